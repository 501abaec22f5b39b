package controller

import android.os.Build

/**
 * The platform API level the app runs on.
 */
object LevelProvider {
    fun currentLevel(): Int = Build.VERSION.SDK_INT
}
