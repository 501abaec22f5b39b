package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetCardTokenRequest  : ApiRequest() {

    /**
     * Starts as an empty Card, so the setters below work without any setup.
     */
    var card: Card? = Card()

    /**
     * The setters use ?., so they do nothing once card has been set to null.
     */
    fun setExpireDateYear(value: String) {
        card?.expire_date_year = value
    }

    fun setExpireDateMonth(value: String) {
        card?.expire_date_month = value
    }

    fun setCreditCardNo(value: String) {
        card?.credit_card_no = value
    }

    fun setCvcNo(value: String) {
        card?.cvc_no = value
    }
    class Card {
        var expire_date_year:String? = null
        var expire_date_month:String? = null
        var credit_card_no:String? = null
        var cvc_no:String? = null
    }
}
