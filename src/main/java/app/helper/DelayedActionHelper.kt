package app.helper

import android.os.Handler
import android.os.Looper

/**
 * Runs actions later on the main thread and keeps them until they run or are cancelled, so an
 * owner can drop all of its pending work with cancelAll when it goes away.
 */
class DelayedActionHelper {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mDelayedActions = ArrayList<Pair<() -> Unit, Runnable>>()
    private val mRepeatingActions = ArrayList<Pair<() -> Unit, Runnable>>()

    /**
     * Runs action once after millis. Each call schedules one more run.
     */
    fun invokeDelayed(action: () -> Unit, millis: Long) {
        lateinit var entry: Pair<() -> Unit, Runnable>
        entry = action to Runnable {
            mDelayedActions.remove(entry)
            action()
        }
        mDelayedActions.add(entry)
        mHandler.postDelayed(entry.second, millis)
    }

    /**
     * Runs action after delay and then every millis until it is cancelled.
     */
    fun invokeRepeating(action: () -> Unit, delay: Long, millis: Long) {
        val runnable = object : Runnable {
            override fun run() {
                action()
                if (mRepeatingActions.any { it.second === this }) mHandler.postDelayed(this, millis)
            }
        }
        mRepeatingActions.add(action to runnable)
        mHandler.postDelayed(runnable, delay)
    }

    /**
     * Drops every pending run of action scheduled by invokeDelayed.
     */
    fun cancelDelayed(action: () -> Unit) {
        cancel(mDelayedActions, action)
    }

    fun cancelRepeating(action: () -> Unit) {
        cancel(mRepeatingActions, action)
    }

    fun cancelAll() {
        (mDelayedActions + mRepeatingActions).forEach { mHandler.removeCallbacks(it.second) }
        mDelayedActions.clear()
        mRepeatingActions.clear()
    }

    private fun cancel(entries: ArrayList<Pair<() -> Unit, Runnable>>, action: () -> Unit) {
        entries.filter { it.first == action }.forEach {
            mHandler.removeCallbacks(it.second)
            entries.remove(it)
        }
    }
}
