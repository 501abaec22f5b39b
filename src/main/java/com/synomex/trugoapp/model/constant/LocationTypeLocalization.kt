/*
 * Localizes location types: Gson reads a location type string from JSON into one of these
 * constants through its @SerializedName value, and each constant holds the string resource shown
 * for it. The JSON string must match the annotation exactly, including case, spaces and spelling
 * as written here, so "Parking Area" becomes PARKING_AREA while "parking area" or "ParkingArea"
 * does not. Gson gives null for a string that matches no annotation, so code reading this field
 * must handle a missing type. Renaming a constant does not change what is matched, but editing an
 * annotation string does.
 */
package com.synomex.trugoapp.model.constant

import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.R

/**
 * textResource is a string resource id to pass to getString when showing the type.
 */
enum class LocationTypeLocalization(val textResource: Int) {

    @SerializedName("Hotel") HOTEL(R.string.location_type_localization_hotel),
    @SerializedName("ShoppingMall") SHOPPINGMALL(R.string.location_type_localization_shopping_mall),
    @SerializedName("FuelStation") FUELSTATION(R.string.location_type_localization_fuel_station),
    @SerializedName("Hospital") HOSPITAL(R.string.location_type_localization_hospital),
    @SerializedName("Field Parcel") FIELD_PARCEL(R.string.location_type_localization_field_parcel),
    @SerializedName("Cultural Center") CULTURAL_CENTER(R.string.location_type_localization_cultural_center),
    @SerializedName("Municipality") MUNICIPALITY(R.string.location_type_localization_municipality),
    @SerializedName("Goverment Facility") GOVERMENT_FACILITY(R.string.location_type_localization_goverment_facility),
    @SerializedName("Parking Area") PARKING_AREA(R.string.location_type_localization_parking_area),
    @SerializedName("Technology Campus") TECHNOLOGY_CAMPUS(R.string.location_type_localization_technology_campus),
    @SerializedName("University Campus") UNIVERSITY_CAMPUS(R.string.location_type_localization_university_campus),
    @SerializedName("Factory Campus") FACTORY_CAMPUS(R.string.location_type_localization_factory_campus),
    @SerializedName("Chamber of Commerce And Industry") CHAMBER_OF_COMMERCE_AND_INDUSTRY(R.string.location_type_localization_chamber_of_commerce_and_industry),
    @SerializedName("Governership") GOVERNERSHIP(R.string.location_type_localization_governership),
    @SerializedName("Commodity Exchange") COMMODITY_EXCHANGE(R.string.location_type_localization_commodity_exchange),
    @SerializedName("Grocery Store") GROCERY_STORE(R.string.location_type_localization_grocery_store),
    @SerializedName("Motorway Rest Area") MOTORWAY_REST(R.string.location_type_localization_motorway_rest_area),
    @SerializedName("Industrial Zone") INDUSTRIAL_ZONE(R.string.location_type_localization_industrial_zone),
    /**
     * OTHERS is only chosen when the JSON literally says "Others"; unmatched strings still become
     * null.
     */
    @SerializedName("Others") OTHERS(R.string.location_type_localization_others),
    @SerializedName("Airport") AIRPORT(R.string.location_type_localization_airport),
    @SerializedName("AutomotiveDealer") AUTOMOTIVEDEALER(R.string.location_type_localization_automotive_dealer),
    @SerializedName("AutomotiveService") AUTOMOTIVESERVICE(R.string.location_type_localization_automotive_service),
}
