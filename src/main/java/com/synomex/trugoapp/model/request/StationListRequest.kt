/*
 * Holds the station list filters, all tagged QUERY_STRING. connector_type takes a list of
 * FilterState.ChargerType values rather than a single String, and page_size defaults to 30.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import app.core.FilterState
import network.ApiRequest
import java.util.ArrayList

class StationListRequest : ApiRequest() {

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var cafe: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var connector_type: ArrayList<FilterState.ChargerType>? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var mall: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var pharmacy: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var playground: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var restaurant: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    @JvmField
    var search: String? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    @JvmField
    var user_lat: Double? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    @JvmField
    var user_lon: Double? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var wc: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page_size: Int = 30

    fun setSearch(value: String?) {
        search = value
    }

    /**
     * Follows the same pattern as setSearch, for user_lat here and user_lon below.
     */
    fun setUser_lat(value: Double?) {
        user_lat = value
    }

    fun setUser_lon(value: Double?) {
        user_lon = value
    }
}
