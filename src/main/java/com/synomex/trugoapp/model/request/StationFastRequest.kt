/*
 * Holds station search filters, every one tagged QUERY_STRING. The amenity flags, text and
 * coordinates are nullable and stay null until set. active_only and page_size are non-null and
 * have defaults.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class StationFastRequest : ApiRequest() {

    /**
     * Non-null with a default of false, so this flag always has a value, unlike the nullable
     * amenity flags.
     */
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var active_only: Boolean = false

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var cafe: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var connector_type: String? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var mall: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var pharmacy: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var playground: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var restaurant: Boolean? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var search: String? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lat: Double? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lon: Double? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var wc: Boolean? = null

    /**
     * Defaults to 10, against 30 in StationListRequest.
     */
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page_size: Int = 10
}
