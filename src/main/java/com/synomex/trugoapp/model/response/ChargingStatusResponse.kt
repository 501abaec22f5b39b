/*
 * Wraps one ChargingStatus and converts its charging_time text into whole seconds.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.ChargingStatus
import base.BaseResponse
import java.text.SimpleDateFormat
import java.util.TimeZone

@Keep
class ChargingStatusResponse : BaseResponse() {

    @SerializedName("charging_status")
    var charging_status: ChargingStatus? = null
    fun getChargingTimeInSeconds(): Int? {
            // The epoch date is prefixed, so a clock string like "01:30:15" parses in UTC to 5415
            // seconds. A null charging_time gives null.
            return if (charging_status?.charging_time != null) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val time =
                    simpleDateFormat.parse("1970-01-01 ${charging_status?.charging_time}").time / 1000

                time.toInt()
            } else {
                null
            }
        }
}
