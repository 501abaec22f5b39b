package app.view.items

import android.content.Context
import app.base.BaseLayout
import app.base2.EventBus
import app.ui.BaseActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.synomex.trugoapp.databinding.LayoutQrCodeReaderBinding

/**
 * Camera preview of the connector-code screen. Each startScanning reads one QR code and posts its
 * text as MESSAGE_CODE_QR_CODE_RECEIVED; the screen starts scanning again when it wants another.
 */
class QrCodeReaderLayout(context: Context) : BaseLayout<LayoutQrCodeReaderBinding>(context), BarcodeCallback {

    companion object {
        val MESSAGE_CODE_QR_CODE_RECEIVED = BaseActivity.nextEventId()
    }

    fun startScanning() {
        // Queued until the layout is inflated on attach.
        post {
            binding.barcodeView.decodeSingle(this)
            binding.barcodeView.resume()
        }
    }

    override fun barcodeResult(result: BarcodeResult) {
        sendEvent(MESSAGE_CODE_QR_CODE_RECEIVED, EventBus.ReceiveType.IMMEDIATELY, result.text)
    }
}
