package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import api.ApiEndpoint
import api.ApiListener
import app.base2.EventBus
import androidx.viewbinding.ViewBinding as BaseModel
import network.ApiRequest
import base.BaseResponse

/**
 * The dialog side of the lifecycle contract BaseBottomSheet follows: the binding given as the
 * first type argument is inflated by reflection and returned as the view, and unless the host
 * activity was recreated the steps run in order:
 * onCreated - createViews - assignObjects - setListeners - prepareUI - onLayoutReady.
 */
open class BaseDeferredDialogFragment<T : BaseModel> : DialogFragment(),
    ApiListener,
    EventBus.EventListener {

    private var mBinding: T? = null
    private var mIsActivityRecreated = false

    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    val binding: T
        get() = mBinding!!

    // Inflates the binding class given as the first type argument through its static inflate method
    private fun prepareBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val type = bindingClass(this)
        val method = type.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        mBinding = method.invoke(null, inflater, container, false) as T
    }

    private fun initialize() = runSteps(binding.root, {
        createViews()
        assignObjects()
        setListeners()
        prepareUI()
    }) { onLayoutReady() }

    open fun onCreated() {}

    open fun createViews() {}

    open fun assignObjects() {}

    open fun setListeners() {}

    open fun prepareUI() {}

    open fun onLayoutReady() {}

    open fun onStarted() {}

    open fun onResumed() {}

    open fun onPaused() {}

    open fun onStopped() {}

    open fun onDestroyed() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a BaseActivity. After recreation the binding is still inflated, but the
        // steps and the lifecycle hooks are skipped.
        mIsActivityRecreated = (requireActivity() as BaseActivity<*>).isRecreated
        prepareBinding(inflater, container)
        if (!mIsActivityRecreated) {
            onCreated()
            initialize()
        }
        return binding.root
    }

    final override fun onStart() {
        super.onStart()
        if (!mIsActivityRecreated) {
            onStarted()
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!mIsActivityRecreated) {
            onResumed()
        }
    }

    final override fun onPause() {
        super.onPause()
        if (!mIsActivityRecreated) {
            onPaused()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!mIsActivityRecreated) {
            onStopped()
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!mIsActivityRecreated) {
            onDestroyed()
        }
    }

    override fun onEventReceive(type: Int, vararg args: Any?) {}

    override fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest) {}

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {}

    override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {}
}
