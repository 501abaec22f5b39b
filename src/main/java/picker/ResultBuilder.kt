package picker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import pickersource.ResultData
import result.ResultOwner

/**
 * Opens the camera or the gallery for an image; the picked image comes back to the activity's
 * onActivityResult as the result intent's data URI.
 */
class ResultBuilder(private val activity: Activity) : ResultOwner {
    var cropEnabled = false
    var maxSizeBytes = 0L
    var maxWidth = 0
    var maxHeight = 0
    var source = ResultData.BOTH

    override var result: ResultData
        get() = source
        set(value) {
            source = value
        }

    override fun deliverResult(requestCode: Int) = launch(requestCode)

    fun launch(requestCode: Int) {
        val intent = if (source == ResultData.CAMERA) {
            Intent(activity, CaptureActivity::class.java)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Limits and cropping are asked of the app that takes or picks the image.
        if (maxSizeBytes > 0) intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeBytes)
        if (cropEnabled) intent.putExtra("crop", "true")
        if (maxWidth > 0) intent.putExtra("outputX", maxWidth)
        if (maxHeight > 0) intent.putExtra("outputY", maxHeight)
        activity.startActivityForResult(intent, requestCode)
    }
}
