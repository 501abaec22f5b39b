package picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Has the camera save its photo into a cache file and hands that file's URI back as the result's
 * data, as the gallery does; the camera itself returns only a thumbnail.
 */
class CaptureActivity : Activity() {
    private lateinit var output: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = File(cacheDir, "camera/photo.jpg").apply { parentFile?.mkdirs() }
        output = FileProvider.getUriForFile(this, "$packageName.picker", file)
        if (savedInstanceState == null) {
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtras(intent).putExtra(MediaStore.EXTRA_OUTPUT, output)
            startActivityForResult(camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        setResult(resultCode, if (resultCode == RESULT_OK) Intent().setData(output) else null)
        finish()
    }
}
