/*
 * Holds an email and phone number for email verification, both nullable.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class SendEmailVerificationRequest : ApiRequest() {
    var email: String? = null
    var phoneNumber: String? = null
}
