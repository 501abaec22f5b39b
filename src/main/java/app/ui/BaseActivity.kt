/*
 * Base activity that forwards each lifecycle callback to its registered layouts, every shared
 * BaseScreen instance, its own managers and the application object, and hands out process-wide
 * counters for request codes, event ids and extra keys. onCreated assigns a per-class instance id,
 * sets activity, context and currentActivity, and registers with EventBus; onDestroyed removes
 * that registration and cancels pending delayed actions. Actions given to invokeForegroundAction
 * run at once while started, or wait in a queue until onStarted. Activity and permission results
 * reach layouts and screens only when isRecreated is false, and subclasses must be
 * ChargingBaseFragment because several callbacks cast this to it.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.base.BaseLayout
import app.base2.BaseScreen
import app.base2.EventBus
import app.base2.EventBus.ReceiveType
import app.core.NetworkManager
import app.dialog.ProgressDialogFragment
import app.helper.DelayedActionHelper
import androidx.viewbinding.ViewBinding as BaseModel
import app.util.forEachItem
import app.MainApplication as BaseApp
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseActivity<T : BaseModel> : LifecycleActivity<T>() {

    companion object {
        /**
         * Set in onCreated, onResumed and onActivityResult, so it holds whichever instance passed
         * through one of those last.
         */
        var currentActivity: ChargingBaseFragment<*>? = null
        @JvmField
        var isAppInForeground = false

        /**
         * Shared by every instance; getAndIncrement returns the value before the increment, so the
         * first id handed out is 1.
         */
        private val sEventIdGenerator = AtomicInteger(1)
        private val sRequestCodeGenerator = AtomicInteger(1)
        private val sExtraIdGenerator = AtomicInteger(1)

        /**
         * One counter per concrete activity class, created lazily in onCreated; the first instance
         * of a class gets id 1, the second 2.
         */
        private val sActivityIdGeneratorsMap = HashMap<Type, AtomicInteger>()
        internal val sFragmentIdGeneratorsMap = HashMap<Type, AtomicInteger>()

        fun nextRequestCode(): Int {
            return sRequestCodeGenerator.getAndIncrement()
        }

        fun nextEventId(): Int {
            return sEventIdGenerator.getAndIncrement()
        }

        /**
         * The first call returns "extra_1", the next "extra_2".
         */
        fun nextExtraId(): String {
            return "extra_" + sExtraIdGenerator.getAndIncrement()
        }
    }

    private val mActiveDialogs = ArrayList<WideDialogFragment<*>>()
    private val mBaseFragments = ArrayList<FragmentContract<*>>()
    private val mBaseLayouts = ArrayList<BaseLayout<*>>()
    private val mBaseManagers = ArrayList<BaseScreen>()
    private var mProgressDialog: ProgressDialogFragment? = null

    private val mDelayedActionHelper = DelayedActionHelper()
    private var mActivityId = -1
    /**
     * Starts true, so actions passed to invokeForegroundAction before the first onStarted are
     * queued rather than run.
     */
    private var mIsStopped = true

    // Actions queued while the activity is stopped, run on the next start
    private val mWaitingForegroundActions = ArrayList<() -> Unit>()

    lateinit var activity: ChargingBaseFragment<*>
    lateinit var context: Context

    /**
     * Java callers see this as requireActivity; reading it before onCreated throws, because the
     * lateinit property is still unset.
     */
    @JvmName("requireActivity")
    fun getActivity() = activity

    @JvmName("requireContext")
    fun getContext() = context

    /**
     * Does nothing when no dialog is shown; clearing the reference lets showProgressDialog create
     * a fresh one.
     */
    fun hideProgressDialog() {
        mProgressDialog?.let {
            it.dismiss()
            mProgressDialog = null
        }
    }

    /**
     * Returns default when the intent or its extras are null or the key is absent; an absent key
     * and a stored value are told apart by containsKey.
     */
    fun getBooleanArg(key: String, default: Boolean? = null): Boolean? {
        return if (intent?.extras?.containsKey(key) == true) {
            intent?.extras?.getBoolean(key)
        } else default
    }

    fun getStringArg(key: String, default: String? = null): String? {
        return if (intent?.extras?.containsKey(key) == true) {
            intent?.extras?.getString(key)
        } else default
    }

    /**
     * Queued actions run in the order they were added, on the next onStarted.
     */
    fun invokeForegroundAction(action: () -> Unit) {
        if (mIsStopped) {
            mWaitingForegroundActions.add(action)
        } else {
            action.invoke()
        }
    }

    /**
     * Masks uiMode down to the night bits; if resources are null the value is null and the result
     * is false.
     */
    fun isNightModeOn(): Boolean {
        val currentNightMode: Int? = context.getResources()?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Recorded before the recreated check, so it is updated even when forwarding is skipped.
        currentActivity = this as ChargingBaseFragment<*>
        super.onActivityResult(requestCode, resultCode, data)

        if (isRecreated) {
            return
        }

        mBaseLayouts.forEachItem { it.onActivityResult(requestCode, resultCode, data) }
        BaseScreen.instances.forEachItem { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreated() {

        // The first instance of a class creates its counter at 1, so the !! below cannot meet a
        // missing entry.
        if (!sActivityIdGeneratorsMap.containsKey(javaClass))
            sActivityIdGeneratorsMap[javaClass] = AtomicInteger(1)
        val atomicInteger: AtomicInteger? = sActivityIdGeneratorsMap[javaClass]
        mActivityId = atomicInteger!!.andIncrement
        isAppInForeground = true
        // Assigned before super.onCreated so they are already set while it runs.
        context = this@BaseActivity
        activity = this as ChargingBaseFragment<*>
        currentActivity = this as ChargingBaseFragment<*>
        super.onCreated()
        EventBus.addInternalListener(this)
        BaseScreen.instances.forEachItem { it.onMainActivityCreated(activity) }
        mBaseManagers.forEachItem { it.onMainActivityCreated() }
        if (application is BaseApp) {
            (application as BaseApp).onMainActivityCreated(activity)
        }
    }

    override fun onDestroyed() {

        super.onDestroyed()
        EventBus.removeInternalListener(this)
        mBaseLayouts.forEachItem { it.onDestroy() }
        BaseScreen.instances.forEachItem { it.onMainActivityDestroyed(activity) }
        mBaseManagers.forEachItem { it.onMainActivityDestroyed() }
        // Iterates a copy, so the loop is not disturbed if destroy changes mBaseManagers.
        ArrayList(mBaseManagers).forEachItem { it.destroy() }
        mDelayedActionHelper.cancelAll()
        (application as BaseApp).onMainActivityDestroyed(activity)
    }

    public override fun onLayoutReady() {
        super.onLayoutReady()
        BaseScreen.instances.forEachItem { it.onMainActivityLayoutReady(activity) }
        mBaseManagers.forEachItem { it.onMainActivityLayoutReady() }
    }

    public override fun onPaused() {
        super.onPaused()
        // Cleared here so the next onResumed knows the app came back from a pause.
        isAppInForeground = false
        mBaseLayouts.forEachItem { it.onPause() }
        BaseScreen.instances.forEachItem { it.onMainActivityPaused(activity) }
        mBaseManagers.forEachItem { it.onMainActivityPaused() }
        (application as BaseApp).onMainActivityPaused(activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (isRecreated) {
            return
        }

        mBaseLayouts.forEachItem { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        BaseScreen.instances.forEachItem { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    public override fun onResumed() {

        // Only on a return from pause; onCreated sets the flag to true, so the first resume after
        // creation skips the retry. A NetworkManager is created if none exists yet.
        if (!isAppInForeground) {
            if (NetworkManager.instance == null) NetworkManager.instance = NetworkManager()
            NetworkManager.instance!!
                .retryPendingRequests()
        }
        isAppInForeground = true
        currentActivity = this as ChargingBaseFragment<*>
        super.onResumed()
        mBaseLayouts.forEachItem { it.onResume() }
        BaseScreen.instances.forEachItem { it.onMainActivityResumed(activity) }
        mBaseManagers.forEachItem { it.onMainActivityResumed() }
        (application as BaseApp).onMainActivityResumed(activity)
    }

    public override fun onStarted() {
        super.onStarted()
        mIsStopped = false
        // Queued actions run before layouts, screens and managers receive onStart, then the queue
        // is emptied so each runs once.
        mWaitingForegroundActions.forEachItem { it.invoke() }
        mWaitingForegroundActions.clear()
        mBaseLayouts.forEachItem { it.onStart() }
        BaseScreen.instances.forEachItem { it.onMainActivityStarted(activity) }
        mBaseManagers.forEachItem { it.onMainActivityStarted() }
        (application as BaseApp).onMainActivityStarted(activity)
    }

    public override fun onStopped() {
        super.onStopped()
        // From here until the next onStarted, invokeForegroundAction queues instead of running.
        mIsStopped = true
        mBaseLayouts.forEachItem { it.onStop() }
        BaseScreen.instances.forEachItem { it.onMainActivityStopped(activity) }
        mBaseManagers.forEachItem { it.onMainActivityStopped() }
        (application as BaseApp).onMainActivityStopped(activity)
    }

    fun showProgressDialog() {
        // At most one progress dialog; a second call while one is shown does nothing.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogFragment()
            mProgressDialog!!.show(activity)
        }
    }

    open fun triggerBackPress(checkRoot: Boolean = true) {
        // With checkRoot true it always goes back; with false, only when this activity is not the
        // task root.
        if (!isTaskRoot || checkRoot) {
            onBackPressed()
        }
    }

    fun addBaseLayout(baseLayout: BaseLayout<*>) {
        mBaseLayouts.add(baseLayout)
    }

    fun cancelDelayedAction(action: () -> Unit) {
        mDelayedActionHelper.cancelDelayed(action)
    }

    fun cancelRepeatingAction(action: () -> Unit) {
        mDelayedActionHelper.cancelRepeating(action)
    }

    /**
     * Exposes the backing list itself, so callers can change it.
     */
    val activeDialogs: ArrayList<WideDialogFragment<*>>
        get() = mActiveDialogs

    /**
     * Returns the live list typed as read-only, not a copy.
     */
    fun getBaseLayouts(): List<BaseLayout<*>> {
        return mBaseLayouts
    }

    fun getBaseFragments(): List<FragmentContract<*>> {
        return mBaseFragments
    }

    fun invokeDelayedAction(block: () -> Unit, interval: Long) {
        mDelayedActionHelper.invokeDelayed(block, interval)
    }

    /**
     * Both timing values are passed unchanged to the helper, which owns the scheduling;
     * cancelRepeatingAction stops it.
     */
    fun invokeRepeatingAction(action: () -> Unit, delay: Long, millis: Long) {
        mDelayedActionHelper.invokeRepeating(action, delay, millis)
    }

    fun removeBaseLayout(baseLayout: BaseLayout<*>) {
        mBaseLayouts.remove(baseLayout)
    }

    /**
     * The datas are spread into EventBus.postEvent; delivery defaults to ReceiveType.IMMEDIATELY.
     */
    fun sendEvent(eventId: Int, receiveType: ReceiveType = ReceiveType.IMMEDIATELY, vararg datas: Any?) {
        EventBus.postEvent(eventId, receiveType, *datas)
    }

    /**
     * Sets the locale for the whole app through AppCompat; forLanguageTag parses a tag such as
     * "fr" or "pt-BR".
     */
    fun setLocale(lang: String) {
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.create(Locale.forLanguageTag(lang))
        )
    }
}
