package com.synomex.trugoapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import config.ApiConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as Android would, under Robolectric: starts the backend stand-in and points the app's API base URL
 * at it, launches the manifest's launcher activity, follows the activities the app starts (with their results),
 * and runs the main looper while the app's network threads answer.
 */
class AppDriver(val backend: BackendStandIn = BackendStandIn.start()) {
    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int)

    private val stack = ArrayList<Entry>()

    init {
        ApiConfig.baseUrl = backend.url()
    }

    val current: Activity get() = stack.last { !it.controller.get().isFinishing }.controller.get()

    /** Starts the app from the launcher, as a tap on its icon does, and runs until the first screen is idle. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        idle()
        return current
    }

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        val name = intent.component?.className ?: return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.controller.get().finish() }
        stack.lastOrNull()?.controller?.get()?.takeIf { !it.isFinishing }?.let { stack.last().controller.pause() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        stack.forEach { if (it.controller.get() !== controller.get() && !it.controller.get().isFinishing) it.controller.stop() }
        stack.add(Entry(controller, caller, requestCode))
    }

    /** One step: runs what is due on the main looper, starts the activities the app asked for, closes finished ones. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break, null, -1)
        for (entry in stack.toList()) {
            val activity = entry.controller.get()
            val shadow = shadowOf(activity)
            while (true) {
                val forResult = shadow.nextStartedActivityForResult ?: break
                if (forResult.intent.component?.packageName == activity.packageName) start(forResult.intent, activity, forResult.requestCode)
            }
        }
        for (entry in stack.toList()) {
            val activity = entry.controller.get()
            if (!activity.isFinishing || activity.isDestroyed) continue
            val top = stack.last() === entry
            entry.controller.pause().stop().destroy()
            if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isFinishing) {
                val shadow = shadowOf(activity)
                shadowOf(entry.caller).callOnActivityResult(entry.requestCode, shadow.resultCode, shadow.resultIntent)
            }
            stack.remove(entry)
            if (top) stack.lastOrNull { !it.controller.get().isFinishing }?.controller?.start()?.resume()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the app until the main looper and the backend are quiet for a moment. */
    fun idle() {
        repeat(15) { step(); Thread.sleep(20) }
    }

    /** Runs the app until [condition] holds, for at most [timeoutMs] of real time; fails otherwise. */
    fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms; screen: ${current.javaClass.simpleName}" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of app time pass (delayed and repeating actions run), then settles. */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        idle()
    }

    /** Waits until the current screen is of type [T] and returns it. */
    inline fun <reified T : Activity> screen(timeoutMs: Long = 10_000): T {
        until(timeoutMs) { current is T }
        return current as T
    }

    fun <V : View> view(id: Int): V = current.findViewById<V>(id) ?: error("no view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} on ${current.javaClass.simpleName}")

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    fun stop() = backend.stop()
}
