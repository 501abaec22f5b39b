/*
 * Holds the picture value; @JvmField lets the hand-written setPicture exist without a setter
 * clash.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class UpdateUserProfilePictureRequest : ApiRequest() {
    @JvmField
    var picture: String? = null

    fun setPicture(value: String?) {
        picture = value
    }
}
