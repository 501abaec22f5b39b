/*
 * Holds the user's profile fields and turns the stored Base64 picture into a bitmap, using the
 * bundled default photo when that fails.
 */
package com.synomex.trugoapp.model.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.synomex.trugoapp.R

data class UserProfile(
        @JvmField val phone_number: String? = null,
        @JvmField val email: String? = null,
        var picture: String? = null,
        @JvmField val name: String? = null,
        @JvmField val family_name: String? = null
) {
    fun getPhone_number() = phone_number

    fun getEmail() = email

    fun getName() = name

    fun getFamily_name() = family_name

    fun getPicture(context: Context): Bitmap {
        var bitmap: Bitmap? = null
        try {
            val decodedString = Base64.decode(picture, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image, and the fallback below
            // also covers that case.
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            // Undecodable picture: the default photo is used below
        }

        return bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.default_profile_photo)
    }
}
