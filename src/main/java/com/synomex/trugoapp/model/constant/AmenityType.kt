/*
 * Maps amenity keys to their display string and icon resources for station detail screens.
 */
package com.synomex.trugoapp.model.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.synomex.trugoapp.R

/**
 * Each constant pairs a lowercase key used for lookup with a string resource and a drawable
 * resource.
 */
enum class AmenityType(val key: String, @StringRes val displayName: Int, @DrawableRes val icon: Int) {
    WC("wc", R.string.amenity_wc, R.drawable.station_detail_wc_icon),
    CAFE("cafe", R.string.amenity_cafe, R.drawable.station_detail_cafe_icon),
    MALL("mall", R.string.amenity_mall, R.drawable.station_detail_mall_icon),
    /**
     * KIDS_WC has its own key and label but shares the WC icon, so changing that drawable changes
     * both.
     */
    KIDS_WC("kids_wc", R.string.amenity_kids_wc, R.drawable.station_detail_wc_icon),
    CAR_WASH("car_wash", R.string.amenity_car_wash, R.drawable.station_detail_car_wash_icon),
    PHARMACY("pharmacy", R.string.amenity_pharmacy, R.drawable.station_detail_pharmacy_icon),
    REST_AREA("rest_area", R.string.amenity_rest_area, R.drawable.station_detail_rest_area_icon),
    OIL_CHANGE("oil_change", R.string.amenity_oil_change, R.drawable.station_detail_oil_change_icon),
    PLAYGROUND("playground", R.string.amenity_playground, R.drawable.station_detail_playground_icon),
    RESTAURANT("restaurant", R.string.amenity_restaurant, R.drawable.station_detail_restaurant_icon),
    SHOP_STORE("shop_store", R.string.amenity_shop_store, R.drawable.station_detail_shop_store_icon),
    HANDICAPPED("handicapped", R.string.amenity_handicapped, R.drawable.station_detail_handicapped_icon);

    companion object {
        /**
         * Matches the key exactly and is case-sensitive; an unmatched key such as "Cafe" or ""
         * gives null, so callers must handle a missing amenity.
         */
        fun getByKey(key: String) =
            values().firstOrNull { it.key == key }
    }
}
