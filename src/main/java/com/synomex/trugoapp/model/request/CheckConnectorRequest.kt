/*
 * Request carrying a single connector_id, which stays null until assigned.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class CheckConnectorRequest : ApiRequest() {
    var connector_id: String? = null
}
