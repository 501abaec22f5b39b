/*
 * Adds no fields, so it sends only what ApiRequest itself carries.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class GetSavedVehicleDetailRequest : ApiRequest()
