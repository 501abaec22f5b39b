package com.synomex.trugoapp

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseScreen
import app.base2.EventBus
import app.city.SettingsStore
import backend.BackendStandIn
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.view.widget.otp.OtpEditText
import config.ApiConfig
import core.manager.api.ApiManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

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
        newProcess()
        // Android creates the manifest's content providers when the process starts; Robolectric leaves that out.
        val app = RuntimeEnvironment.getApplication()
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** As in a new process: no managers, event listeners, stores or API state left from an earlier run. */
    private fun newProcess() {
        // The old process's network threads end with it: no answer of theirs reaches the new one.
        ApiManager.instance?.restClient?.cache?.run { cancelAll { true }; stop() }
        BaseScreen.instances.toList().forEach { it.destroy() }
        EventBus.listeners.clear()
        EventBus.internalListeners.clear()
        SettingsStore.instance = null
        ApiManager.instance = null
    }

    /** Ends the app's process, as Android does when the user swipes it away (stored settings stay), and starts it again. */
    fun restart(): Activity {
        endProcess()
        return launch()
    }

    /** Ends the app's process: its screens (and their dialogs) destroyed, then what that left on the main looper run. */
    private fun endProcess() {
        stack.asReversed().forEach { if (!it.controller.get().isDestroyed) it.controller.pause().stop().destroy() }
        stack.clear()
        newProcess()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Other apps' activities (camera, gallery) started for a result, oldest first; [answer] replies. */
    val external = ArrayList<Pair<Activity, ShadowActivity.IntentForResult>>()

    /** Intents the app started (not for a result) that none of its own activities answers (dialer, browser), oldest first. */
    val outside = ArrayList<Intent>()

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
        // A new task's screen is created before the old task's screens are destroyed, as Android does.
        val oldTask = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList() else emptyList()
        oldTask.forEach { it.controller.get().finish() }
        stack.lastOrNull()?.controller?.get()?.takeIf { !it.isDestroyed }?.let { stack.last().controller.pause() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        oldTask.asReversed().forEach { if (!it.controller.get().isDestroyed) it.controller.stop().destroy() }
        stack.removeAll(oldTask)
        stack.forEach { if (it.controller.get() !== controller.get() && !it.controller.get().isFinishing) it.controller.stop() }
        stack.add(Entry(controller, caller, requestCode))
    }

    /** One step: runs what is due on the main looper, starts the activities the app asked for, closes finished ones. */
    private fun step() {
        // Runs due tasks until a screen finishes: Android closes it (and resumes the one below) before a network answer
        // that comes later, so that answer does not reach a stopped screen.
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle && stack.none { it.controller.get().let { a -> a.isFinishing && !a.isDestroyed } }) looper.runOneTask()
        // Robolectric records every start, plain or for a result, in two app-wide lists; the second keeps the request
        // code, so it alone is followed. A start for a result comes from the screen on top, and one that follows the start
        // of the app's own screen from that screen (it asked while it was created).
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val top = stack.lastOrNull()?.controller?.get()
        var caller = stack.lastOrNull { !it.controller.get().isFinishing }?.controller?.get() ?: top
        while (top != null && caller != null) {
            val started = shadowOf(top).nextStartedActivityForResult ?: break
            when {
                started.intent.component?.packageName == caller.packageName -> {
                    start(started.intent, caller, started.requestCode)
                    caller = stack.last().controller.get()
                }
                started.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> Unit // answered by the test
                started.requestCode >= 0 -> external.add(caller to started)
                else -> outside.add(started.intent)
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

    /** Runs the app until no request is under way and the main looper has been quiet for a moment (at most 10 s). */
    fun idle() {
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < end) {
            step()
            quiet = if (ApiManager.instance?.activeRequests.isNullOrEmpty()) quiet + 1 else 0
            Thread.sleep(20)
        }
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

    /** The view [id] in the topmost dialog or bottom sheet (a fragment of the current screen) that holds one. */
    fun <V : View> dialogView(id: Int): V = (current as FragmentActivity).supportFragmentManager.fragments.asReversed()
        .firstNotNullOfOrNull { it.view?.findViewById<V>(id) } ?: error("no dialog view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} on ${current.javaClass.simpleName}")

    /** The topmost fragment of type [F] on the current screen, or null. */
    inline fun <reified F : Fragment> fragment(): F? = (current as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it is F } as F?

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    /** Opens what a tap on [pending] opens (a notification's content intent), as Android does. */
    fun tap(pending: PendingIntent) {
        start(shadowOf(pending).savedIntent, null, -1)
        idle()
    }

    /** Answers the oldest [external] request as that app would, with [data] (e.g. the picked image's URI). */
    fun answer(resultCode: Int, data: Intent?) {
        val (caller, forResult) = external.removeAt(0)
        shadowOf(caller).callOnActivityResult(forResult.requestCode, resultCode, data)
        idle()
    }

    /**
     * Logs in through the real login screens, starting the app if it is not running: types [phone] (a +90 number, the
     * default country) into the phone field, presses sign in, types the SMS code the backend sent into the code field,
     * and waits for MainActivity.
     */
    fun signIn(phone: String = BackendStandIn.SEED_PHONE): MainActivity {
        if (stack.isEmpty()) launch()
        until { current.findViewById<View>(R.id.btnSignIn)?.isShown == true }
        view<View>(R.id.phoneInputLayout).findViewById<EditText>(R.id.editText).setText(phone.removePrefix("+90"))
        click(R.id.btnSignIn)
        until { backend.lastOtp(phone) != null && current.findViewById<View>(R.id.otpEditText) != null }
        (view<OtpEditText>(R.id.otpEditText).firstInputView as EditText).setText(backend.lastOtp(phone))
        return screen()
    }

    /** Ends the app's process and stops the backend; a test resets app-wide settings only after this. */
    fun stop() {
        endProcess()
        backend.stop()
    }
}
