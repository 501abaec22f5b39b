/*
 * Request pairing a card_token with an msisdn, both null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetThreeDCardSessionRegisterRequest : ApiRequest()
{
    var card_token : String? = null
    var msisdn : String? = null
}
