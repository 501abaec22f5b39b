/*
 * Request holding one language string, which stays null until assigned.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetTermOfServiceContentRequest : ApiRequest() {
    var language: String? = null
}
