/*
 * Card-token request that keeps all card data in a nested Card object and exposes its four fields
 * through delegating properties.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetCardTokenRequest  : ApiRequest() {

    /**
     * If this is set to null, every delegating setter below does nothing and every getter returns
     * null.
     */
    var card: Card? = Card()

    var expireDateYear: String?
        get() = card?.expire_date_year
        set(value) { card?.expire_date_year = value }

    var expireDateMonth: String?
        get() = card?.expire_date_month
        set(value) { card?.expire_date_month = value }

    var creditCardNo: String?
        get() = card?.credit_card_no
        set(value) { card?.credit_card_no = value }

    var cvcNo: String?
        get() = card?.cvc_no
        set(value) { card?.cvc_no = value }
    class Card {
        var expire_date_year:String? = null
        var expire_date_month:String? = null
        var credit_card_no:String? = null
        var cvc_no:String? = null
    }
}
