package com.synomex.trugoapp.model.request

import network.ApiRequest as BaseRequest

/**
 * It holds the details of the get discount list API request.
 */
class GetDiscountsRequest : BaseRequest()
