/*
 * Abstract application base class whose onCreate sets up shared state in a fixed order. It first
 * stores the application as a static context, then creates the activeActivities list that
 * ActivityTracker maintains, then copies some dimension resources into AppStatics. Last, it
 * subscribes to EventBus and registers the tracker. The API and event callbacks are final and
 * empty, so subclasses respond to activity steps only through the open onMainActivity methods.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.activity.AppStatics

import com.synomex.trugoapp.R

import app.base2.EventBus

import api.ApiEndpoint
import api.ApiListener

import network.ApiRequest
import base.BaseResponse

import java.util.ArrayList
import java.util.HashMap

abstract class MainApplication : Application(), ApiListener, EventBus.EventListener {

    companion object ContextHolder {
        /**
         * This is lateinit, so calling getContext before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        fun getContext(): Context {
            return appContext
        }
    }
    /**
     * ActivityTracker adds and removes entries here. It must be assigned in onCreate before any
     * activity callback reaches the tracker.
     */
    lateinit var activeActivities: ArrayList<Activity>

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else so that getContext already works for the rest of
        // onCreate.
        appContext = this
        HashMap<String, Any>()
        HashMap<Int, Any>()
        activeActivities = ArrayList()
        // These sizes are read from resources once, at startup, and stored in AppStatics.
        AppStatics.zeroPadding = resources.getDimensionPixelSize(R.dimen.zero_padding)
        resources.getDimensionPixelSize(R.dimen.smallest_padding)
        AppStatics.verySmallPadding = resources.getDimensionPixelSize(R.dimen.very_small_padding)
        AppStatics.mVerySmallPadding = resources.getDimensionPixelSize(R.dimen.m_very_small_padding)
        resources.getDimensionPixelSize(R.dimen.small_padding)
        AppStatics.mediumPadding = resources.getDimensionPixelSize(R.dimen.medium_padding)
        resources.getDimensionPixelSize(R.dimen.large_padding)
        AppStatics.veryLargePadding = resources.getDimensionPixelSize(R.dimen.very_large_padding)
        resources.getDimensionPixelSize(R.dimen.huge_padding)
        resources.getDimensionPixelSize(R.dimen.giant_padding)
        resources.getDimension(R.dimen.very_small_text_size)
        resources.getDimension(R.dimen.small_text_size)
        resources.getDimension(R.dimen.medium_text_size)
        resources.getDimension(R.dimen.large_text_size)
        resources.getDimension(R.dimen.very_large_text_size)
        resources.getDimension(R.dimen.huge_text_size)
        resources.getDimension(R.dimen.giant_text_size)
        resources.getDimensionPixelSize(R.dimen.smallest_icon)
        resources.getDimensionPixelSize(R.dimen.very_small_icon)
        resources.getDimensionPixelSize(R.dimen.small_icon)
        resources.getDimensionPixelSize(R.dimen.medium_icon)
        resources.getDimensionPixelSize(R.dimen.large_icon)
        resources.getDimensionPixelSize(R.dimen.very_large_icon)
        resources.getDimensionPixelSize(R.dimen.huge_icon)
        resources.getDimensionPixelSize(R.dimen.giant_icon)
        // Subscribes this application to EventBus, whose events are delivered to onEventReceive.
        EventBus.addListener(this)
        // The tracker is registered last, after activeActivities exists, so its add and remove
        // calls never reach an uninitialized list.
        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }

    /**
     * Because these are final, subclasses cannot override these ApiListener callbacks, and here
     * they take no action.
     */
    final override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
    }
    
    final override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
    
    }

    final override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
    
    }

    /**
     * This is final and has an empty body. Entries in args may be null, as the Any? type allows.
     */
    final override fun onEventReceive(eventId: Int, vararg args: Any?) {
    

    }

    /**
     * Lifecycle steps of the app's current activity, passed on by BaseActivity. They do nothing
     * unless a subclass overrides them.
     */
    open fun onMainActivityCreated(activity: Activity) {}

    open fun onMainActivityStarted(activity: Activity) {}

    open fun onMainActivityResumed(activity: Activity) {}

    open fun onMainActivityPaused(activity: Activity) {}

    open fun onMainActivityStopped(activity: Activity) {}

    open fun onMainActivityDestroyed(activity: Activity) {}
}
