/*
 * Request type that adds no fields to its ApiRequest base class.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class ContentSlugGroupsRequest : ApiRequest()
