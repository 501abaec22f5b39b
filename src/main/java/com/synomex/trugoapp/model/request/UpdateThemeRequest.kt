/*
 * Carries a theme and disables automatic server error messages at construction.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class UpdateThemeRequest(var theme: String) : ApiRequest() {
    init {
        setShowAutoServerErrorMessageAllowed(false)
    }
}
