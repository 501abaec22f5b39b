/*
 * Keeps station logos with their decoded bitmaps and picks one for a station by brand and the
 * current night mode. loadLogos walks the logos in turn and gets a logo bitmap and a marker bitmap
 * for each through loadBitmap. loadBitmap tries a PNG in the app's external pictures folder
 * "StationLogos3", else downloads the image and writes it there. Downloads run on the IO
 * dispatcher inside loadImageFromUrl, whose callback is turned back into a suspend result. icons
 * is filled and the caller notified on the main thread. Factory lazily holds the single instance.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import app.base2.BaseScreen
import app.evtetra.startSpan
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
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class StationLogoManager : BaseScreen() {

    companion object {

        val factory = Factory()

        private var current: StationLogoManager? = null

        val instance: StationLogoManager
            @JvmName("instance") get() = factory.instance

        fun getInstance(): StationLogoManager = factory.instance
    }

    val icons = arrayListOf<StationLogo>()

    /**
     * Prefers a logo matching both brand and theme ("dark" in night mode, otherwise "light"), then
     * falls back to the first logo of that brand. It returns null if neither exists or the match
     * has no bitmap.
     */
    fun findLogo(station: Station): Bitmap? {
        val nightModeOn = getActivity()!!.isNightModeOn()

        return icons.firstOrNull { it.name == station.brand && it.theme == (if (nightModeOn) "dark" else "light") }?.logoBitmap
            ?: icons.firstOrNull { it.name == station.brand }?.logoBitmap
    }

    /**
     * Fetches each logo's logo and marker bitmaps (disk cache first, else the URL, then cached on
     * disk), keeps the logos in icons and calls onLoaded on the main thread.
     */
    suspend fun loadLogos(logos: List<StationLogo>, onLoaded: () -> Unit) {
        val context = getContext()
        // Logos are handled one after another, each awaiting its logo download and then its marker
        // download.
        for (logo in logos) {
            logo.logoBitmap = loadBitmap(context, logo.logoUrl, "${logo.id}_logo.png")
            logo.isLogoBitmapDownloaded = logo.logoBitmap != null
            logo.markerBitmap = loadBitmap(context, logo.markerUrl, "${logo.id}_marker.png")
            logo.isMarkerBitmapDownloaded = logo.markerBitmap != null
        }
        withContext(Dispatchers.Main) {
            // New logos are appended to icons, not replacing earlier entries.
            icons.addAll(logos)
            onLoaded()
        }
    }

    private suspend fun loadBitmap(context: Context, url: String, fileName: String): Bitmap? {
        loadLogoFromDisk(context, fileName)?.let { return it }
        // Suspends until loadImageFromUrl calls back on the main thread with the bitmap, or with
        // null after any failure.
        val bitmap = suspendCoroutine { continuation -> loadImageFromUrl(url) { continuation.resume(it) } }
        if (bitmap != null) {
            saveLogoToDisk(context, bitmap, fileName)
        }
        return bitmap
    }

    fun loadLogoFromDisk(context: Context, fileName: String): Bitmap? {
        val cacheDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "StationLogos3")
        val file = File(cacheDir, fileName)

        // A missing file, or one BitmapFactory cannot decode, yields null, and loadBitmap then
        // downloads the image.
        return if (file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else null
    }

    fun loadImageFromUrl(url: String, onLoaded: (Bitmap?) -> Unit) {
        // A new scope is made for each call, independent of this screen's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            var bitmap: Bitmap? = null
            var connection: HttpURLConnection? = null
            try {
                val request = URL(url)
                val urlConnection = request.openConnection()
                startSpan(urlConnection)
                connection = urlConnection as HttpURLConnection
                connection.doInput = true
                connection.connect()

                bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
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
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality argument of 100 does not change the output.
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
        /**
         * Creates the single instance on first access and returns the same one afterwards.
         */
        val instance: StationLogoManager
            get() {
                if (StationLogoManager.current == null) {
                    StationLogoManager.current = StationLogoManager()
                }
                return StationLogoManager.current!!
            }

        fun get(): StationLogoManager = instance
    }
}
