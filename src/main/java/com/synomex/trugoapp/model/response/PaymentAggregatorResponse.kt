/*
 * Groups paycell, cards_data and fleet payment data in one response and lists the cards' campaign
 * names.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.CardsData
import com.synomex.trugoapp.model.entity.FleetData
import com.synomex.trugoapp.model.entity.PaycellData
import base.BaseResponse

@Keep
class PaymentAggregatorResponse : BaseResponse() {

    @SerializedName("paycell_data")
    var paycell_data: PaycellData? = null

    @SerializedName("cards_data")
    var cards_data: ArrayList<CardsData>? = null

    @SerializedName("fleet_data")
    var fleet_data: FleetData? = null

    /**
     * Built fresh on each read from the campaign_name values of cards_data, in list order,
     * skipping nulls. A null cards_data gives an empty list.
     */
    val giftCardNames: ArrayList<String> get() {
        val names = ArrayList<String>()
        cards_data?.map {it.campaign_name}?.forEach {
            if(it != null) names.add(it)
        }
        return names
    }

}
