package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import api.ApiEndpoint
import api.ApiListener
import app.base2.EventBus
import androidx.viewbinding.ViewBinding as BaseModel
import network.ApiRequest
import base.BaseResponse

/**
 * Inflates the binding given as the first type argument and maps the platform callbacks to the
 * steps below, as BaseBottomSheet does for bottom sheets:
 * onCreated - createViews - assignObjects - setListeners - prepareUI - onLayoutReady.
 * A recreated activity (one restored from a saved state after its process ended) gets its layout but none of the
 * steps; one rebuilt in the same process for a configuration change (night mode, locale) runs them all again.
 */
abstract class LifecycleActivity<T : BaseModel> : AppCompatActivity(),
    ApiListener,
    EventBus.InternalEventListener {

    private var mBinding: T? = null

    var isRecreated = false
        private set

    /**
     * Throws if read before onCreate has inflated the binding.
     */
    val binding: T
        get() = mBinding!!

    @JvmName("requireBinding")
    fun getBinding(): T = binding

    // Inflates the binding class given as the first type argument through its static inflate method
    private fun prepareBinding() {
        val type = bindingClass(this)
        @Suppress("UNCHECKED_CAST")
        mBinding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }

    private fun initialize() = runSteps(binding.root, {
        createViews()
        assignObjects()
        setListeners()
        prepareUI()
    }) { onLayoutReady() }

    protected open fun onCreated() {}

    protected open fun createViews() {}

    protected open fun assignObjects() {}

    protected open fun setListeners() {}

    protected open fun prepareUI() {}

    protected open fun onLayoutReady() {}

    protected open fun onStarted() {}

    protected open fun onResumed() {}

    protected open fun onPaused() {}

    protected open fun onStopped() {}

    protected open fun onDestroyed() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRecreated = savedInstanceState != null && lastNonConfigurationInstance == null
        prepareBinding()
        setContentView(binding.root)
        if (!isRecreated) {
            onCreated()
            initialize()
        }
    }

    final override fun onStart() {
        super.onStart()
        if (!isRecreated) {
            onStarted()
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!isRecreated) {
            onResumed()
        }
    }

    final override fun onPause() {
        super.onPause()
        if (!isRecreated) {
            onPaused()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!isRecreated) {
            onStopped()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (!isRecreated) {
            onDestroyed()
        }
    }

    override fun onInternalEventReceive(event: EventBus.Event) {
        onEventReceive(event.type, *event.args)
    }

    open fun onEventReceive(eventId: Int, vararg args: Any?) {}

    override fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest) {}

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {}

    override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {}
}
