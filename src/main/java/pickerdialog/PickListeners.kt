package pickerdialog

import android.content.DialogInterface
import android.view.View
import listeners.ResultListener
import pickersource.ResultData

/**
 * Listeners of the image source dialog: a source row reports its source and closes the dialog;
 * cancel and the negative button report no source.
 */
class CameraPickListener(private val listener: ResultListener, private val dialog: DialogInterface) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onResult(ResultData.CAMERA)
        dialog.dismiss()
    }
}

class GalleryPickListener(private val listener: ResultListener, private val dialog: DialogInterface) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onResult(ResultData.GALLERY)
        dialog.dismiss()
    }
}

class NegativeClickListener(private val listener: ResultListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.onResult(null)
    }
}

class ResultCancelListener(private val listener: ResultListener) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        listener.onResult(null)
    }
}

class DismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
