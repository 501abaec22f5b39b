package appversion

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads the installed app's version name and version code.
 */
object VersionReader {
    fun read(context: Context): Pair<String, Long> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return Pair(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    }
}
