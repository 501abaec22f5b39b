package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import app.base2.BaseScreen
import app.tracing.startSpan
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.entity.StationLogo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Holds station logos in memory. Its disk cache is the "StationLogos3" folder under the app's
 * external pictures directory.
 */
class StationLogoManager : BaseScreen() {

    companion object {

        val factory = Factory()

        private var instance: StationLogoManager? = null
    }

    val logos = arrayListOf<StationLogo>()

    /**
     * Prefers the brand's logo for the current theme, then any logo of that brand. Returns null
     * when the brand has none.
     */
    fun findLogo(station: Station): Bitmap? {
        val nightModeOn = activity.isNightModeOn()

        return logos.firstOrNull { it.name == station.brand && it.theme == (if (nightModeOn) "dark" else "light") }?.logoBitmap
            ?: logos.firstOrNull { it.name == station.brand }?.logoBitmap
    }

    fun loadLogoFromDisk(context: Context, fileName: String): Bitmap? {
        // Must use the same folder as saveLogoToDisk. A missing or undecodable file gives null.
        val cacheDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StationLogos3")
        val file = File(cacheDir, fileName)

        return if (file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else null
    }

    fun loadImageFromUrl(url: String, onLoaded: (Bitmap?) -> Unit) {
        // The download runs on IO. onLoaded always runs on Main, with null after any error.
        CoroutineScope(Dispatchers.IO).launch {
            var bitmap: Bitmap? = null
            try {
                val request = URL(url)
                val urlConnection = request.openConnection()
                urlConnection.startSpan()
                val connection = urlConnection as HttpURLConnection
                connection.doInput = true
                connection.connect()

                bitmap = BitmapFactory.decodeStream(connection.inputStream)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                onLoaded(bitmap)
            }
        }
    }

    fun saveLogoToDisk(context: Context, bitmap: Bitmap, fileName: String) {
        val cacheDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StationLogos3")

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val file = File(cacheDir, fileName)

        var fos: FileOutputStream? = null
        try {
            // PNG is lossless, so the quality value is ignored. Errors are printed and not
            // rethrown.
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }
    }

    class Factory {
        val instance: StationLogoManager
            get() {
                if (StationLogoManager.instance == null) {
                    StationLogoManager.instance = StationLogoManager()
                }
                return StationLogoManager.instance!!
            }
    }
}
