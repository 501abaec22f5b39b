/*
 * Carries a language and disables automatic server error messages at construction.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class UpdateLanguageRequest(var language: String) : ApiRequest() {
    init {
        setShowAutoServerErrorMessageAllowed(false)
    }
}
