/*
 * Holds stations and offers a copy ordered with favourites first.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Station
import base.BaseResponse

@Keep
class NewStationListResponse : BaseResponse() {
    @SerializedName("stations")
    var stations: List<Station>? = null

    /**
     * The descending comparison orders true, then false, then null, because compareValues ranks
     * null lowest. sortedWith is stable, so ties keep their input order.
     */
    val sortedList get() = stations?.sortedWith { o1, o2 ->
        compareValues(o2.is_favourite, o1.is_favourite)
    }
}
