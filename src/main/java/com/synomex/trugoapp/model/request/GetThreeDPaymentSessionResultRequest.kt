/*
 * Request pairing a threeDSessionId with an msisdn, both null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetThreeDPaymentSessionResultRequest : ApiRequest()
{
    var threeDSessionId : String? = null
    var msisdn : String? = null
}
