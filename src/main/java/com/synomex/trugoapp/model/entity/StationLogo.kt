/*
 * Describes a brand's logo and map marker. Its URLs are built on ApiConfig.baseUrl, and transient
 * fields cache the downloaded bitmaps with flags marking each download as done.
 */
package com.synomex.trugoapp.model.entity

import android.graphics.Bitmap
import config.ApiConfig
import java.util.Locale

data class StationLogo(
    val id: Int,
    val name: String,
    val country_code: String,
    val party_id: String,
    val brand: String,
    val theme: String,
    @Transient var logoBitmap: Bitmap? = null,
    @Transient @JvmField var markerBitmap: Bitmap? = null,
    @Transient var isLogoBitmapDownloaded: Boolean = false,
    @Transient var isMarkerBitmapDownloaded: Boolean = false) {

    fun getMarkerBitmap() = markerBitmap

    val isLight: Boolean
        get() = this.theme == "light"

    /**
     * Any theme other than exactly "light" counts as dark.
     */
    val isDark: Boolean
        get() = !this.isLight

    val logoUrl: String
        get() = ApiConfig.baseUrl + brand

    /**
     * Spaces and dots become underscores before lowercasing, so name "A.B Charge" with theme
     * "light" gives "a_b_charge_light.png".
     */
    val markerUrl: String
        get() = ApiConfig.baseUrl + "mobile-map-markers/" + name.replace(" ", "_").replace(".", "_").lowercase(Locale.ROOT) +
                '_' + theme + ".png"
}
