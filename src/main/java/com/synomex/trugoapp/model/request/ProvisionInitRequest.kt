/*
 * Request carrying a single transaction_id, which stays null until assigned.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class ProvisionInitRequest : ApiRequest()
{
    var transaction_id: String? = null
}
