package clicks

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one this listener passed on is at least
 * MIN_CLICK_INTERVAL ms old, so a double tap does not run an action twice.
 */
abstract class DebouncedClickListener : View.OnClickListener {
    companion object {
        const val MIN_CLICK_INTERVAL = 500L
    }

    private var mLastClickTime = -MIN_CLICK_INTERVAL

    abstract fun onDebouncedClick(v: View?)

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
            mLastClickTime = now
            onDebouncedClick(v)
        }
    }
}
