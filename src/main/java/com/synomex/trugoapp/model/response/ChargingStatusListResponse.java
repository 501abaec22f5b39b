package com.synomex.trugoapp.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.synomex.trugoapp.model.entity.ChargingStatus;

import java.util.List;

import base.BaseResponse;

@Keep
public class ChargingStatusListResponse extends BaseResponse {

    @SerializedName("charging_status_list")
    public List<ChargingStatus> charging_status_list = null;

    /**
     * First entry whose is_complete is exactly false; a null flag does not match, and a null list
     * gives null.
     */
    public ChargingStatus getActiveChargingStatus() {
        if (charging_status_list == null) return null;
        for (ChargingStatus status : charging_status_list) {
            if (Boolean.FALSE.equals(status.is_complete())) return status;
        }
        return null;
    }

    /**
     * Both flags must be true; a null on either skips the entry.
     */
    public ChargingStatus getOccupiedChargingStatus() {
        if (charging_status_list == null) return null;
        for (ChargingStatus status : charging_status_list) {
            if (Boolean.TRUE.equals(status.getOccupation_rule_active()) && Boolean.TRUE.equals(status.is_occupied())) return status;
        }
        return null;
    }
}
