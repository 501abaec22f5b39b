/*
 * Where a picked image comes from: the camera or the gallery.
 */
package com.synomex.trugoapp.model.constant

enum class ImagePickerType {
    CAMERA,
    GALLERY
}
