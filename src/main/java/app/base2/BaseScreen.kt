/*
 * A base for objects that work beside a layout or the current activity and stay subscribed to the
 * EventBus while alive. Both constructors end in initialize, which creates the delayed-action
 * helper, adds the object to the shared instances list and the EventBus, and then calls
 * onInitialize. destroy reverses each of those registrations once and then calls onDestroyed. The
 * object's activity comes from its layout when one was given, and otherwise from
 * BaseActivity.currentActivity. The open hooks do nothing here, so subclasses override only the
 * ones they need.
 */
package app.base2

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import api.ApiEndpoint
import api.ApiListener
import app.MainApplication
import app.base.BaseLayout
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.helper.DelayedActionHelper
import network.ApiRequest
import base.BaseResponse

open class BaseScreen : EventBus.EventListener, ApiListener {
    companion object {
        /**
         * Holds each object from initialize until destroy, shared by all subclasses.
         */
        val instances = ArrayList<BaseScreen>()
    }

    var bindingLayout: BaseLayout<*>? = null
        private set
    /**
     * Assigned in initialize, so it exists before onInitialize runs under either constructor.
     */
    lateinit var mDelayedActionHelper: DelayedActionHelper
    /**
     * Makes destroy run its teardown at most once, however often it is called.
     */
    var isDestroyed = false
        private set

    constructor() {
        // Leaves bindingLayout null, so getActivity falls back to the current activity.
        initialize()
    }

    open fun onInitialize() = Unit

    open fun onDestroyed() = Unit

    open fun onTokenReceived(token: String) = Unit

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    open fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) = Unit

    /**
     * Lifecycle steps of the current activity, passed on by BaseActivity: with the activity to
     * every instance, and without it to the screens the activity owns.
     */
    open fun onMainActivityCreated(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityStarted(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityResumed(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityLayoutReady(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityPaused(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityStopped(activity: ChargingBaseFragment<*>? = null) = Unit

    open fun onMainActivityDestroyed(activity: ChargingBaseFragment<*>? = null) = Unit

    fun getActivity(): ChargingBaseFragment<*>? {
        // Returns null only when there is no layout and no current activity.
        return if (bindingLayout != null) bindingLayout!!.activity else BaseActivity.currentActivity
    }

    fun getString2(@StringRes id: Int): String {
        return getContext().getString(id)
    }

    /**
     * Uses the application context, so getString2 works even when getActivity returns null.
     */
    fun getContext(): Context = MainApplication.getContext()

    /**
     * The helper and listener are set up before onInitialize, so subclass code there can schedule
     * actions and receive events.
     */
    fun initialize() {
        mDelayedActionHelper = DelayedActionHelper()
        instances.add(this)
        EventBus.addListener(this)
        onInitialize()
    }

    constructor(bindingLayout: BaseLayout<*>) {
        // Assigned before initialize, so onInitialize already sees the layout's activity.
        this.bindingLayout = bindingLayout
        bindingLayout.baseManagers.add(this)
        initialize()
    }

    fun destroy() {
        if (!isDestroyed) {
            isDestroyed = true
            bindingLayout?.baseManagers?.remove(this)
            instances.remove(this)
            EventBus.removeListener(this)
            // Cancels pending delayed actions, so none fires after onDestroyed.
            mDelayedActionHelper.cancelAll()
            onDestroyed()
        }
    }

    override fun onEventReceive(type: Int, vararg args: Any?) = Unit

    /**
     * Final, so subclasses cannot override this hook.
     */
    final override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) = Unit

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint, baseResponse: BaseResponse, hasReceiver: Boolean
    ) = Unit

    override fun onApiResponseReceiveRegardlessOfReceiver(
        endpoint: ApiEndpoint, baseResponse: BaseResponse, hasReceiver: Boolean
    ) = Unit

    fun sendEvent(
        type: Int,
        receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY,
        vararg args: Any?
    ) {
        EventBus.postEvent(type, receiveType, *args)
    }

    fun sendRequest(request: ApiRequest, showDialog: Boolean) {
        // Throws when no activity can be resolved.
        getActivity()!!.sendRequest(request, showDialog)
    }
}
