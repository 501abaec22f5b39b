/*
 * Hosts a bottom sheet whose view comes from a ViewBinding class named by the subclass's type
 * argument, which onCreateView inflates reflectively. When the host activity is not recreated,
 * onCreateView runs onCreated and then the createViews, assignObjects, setListeners and prepareUI
 * steps. It also registers a one-shot layout listener that later calls onLayoutReady. The final
 * lifecycle overrides forward to the open hooks only under that same not-recreated condition, read
 * once per view creation. The binding property is usable only after onCreateView has assigned it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import api.ApiEndpoint
import api.ApiListener
import app.base2.EventBus
import androidx.viewbinding.ViewBinding as BaseModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import network.ApiRequest
import base.BaseResponse
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Functions that are called from initialize() represent the analogies like
 * createViews - Create required views
 * assignObjects - Assign and initialize required Objects
 * setListeners - Set required listeners
 * prepareUI - Prepare for any ui work
 */
open class BaseBottomSheet<T: BaseModel>: BottomSheetDialogFragment(),
    ApiListener,
    EventBus.EventListener {

    private var mBinding: T? = null
    /**
     * Set in onCreateView from the host activity; when true, every open hook below is skipped.
     */
    private var mIsActivityRecreated = false
    private var vgFragmentContainer: ViewGroup? = null
    private var vgRoot: ViewGroup? = null

    /**
     * Removes itself on the first global layout so onLayoutReady fires only once, then posts the
     * call so it runs after the current layout pass completes.
     */
    class LayoutReadyListener(
        val group: ViewGroup,
        val bottomSheet: BaseBottomSheet<*>
    ): ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            group.viewTreeObserver?.removeOnGlobalLayoutListener(
                this
            )
            group.post {
                bottomSheet.onLayoutReady()
            }
        }
    }

    private fun listenOnLayoutReady() {
        vgRoot?.also {
            it.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutReadyListener(it, this)
            )
        }
    }

    // Inflates the binding class given as the first type argument through its static inflate method
    private fun prepareBinding() {
        // Climbs from the runtime class to the nearest generic superclass. For class Sub :
        // MySheet() with MySheet : BaseBottomSheet<SheetBinding>(), it skips MySheet and stops at
        // BaseBottomSheet<SheetBinding>, so index 0 gives SheetBinding.
        var genericSuperclass: Type? = javaClass.genericSuperclass
        while (genericSuperclass !is ParameterizedType) {
            genericSuperclass = (genericSuperclass as Class<*>).genericSuperclass
        }
        val type = (genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method: Method =
            ((type as Class<*>).getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ))
        // The receiver is null because inflate is static; attachToParent is false so the root
        // comes back detached and the fragment framework attaches the returned view itself.
        val binding = method.invoke(
            null, LayoutInflater.from(context), vgFragmentContainer, false
        ) as T
        this.mBinding = binding
        this.vgRoot = binding.root as ViewGroup
    }

    /**
     * Step 1
     * */
    open fun onCreated() {

    }

    private fun initialize() {
        createViews()
        assignObjects()
        setListeners()
        prepareUI()
        listenOnLayoutReady()
    }

    /**
     * Step 2
     * After @onCreated
     * */
    open fun createViews() {


    }

    /**
     * Step 3
     * After @createViews
     * */
    open fun assignObjects() {


    }

    /**
     * Step 4
     * After @assignObjects
     * */
    open fun setListeners() {


    }

    /**
     * Step 5
     * After @setListeners
     * */
    open fun prepareUI() {

    }


    /**
     * Step 6
     * After @prepareUI, when layout is good to go
     * */
    open fun onLayoutReady() {


    }

    /**
     * When the bottom sheet gets paused
     * */
    open fun onPaused() {


    }

    /**
     * When the bottom sheet gets resumed
     * */
    open fun onResumed() {


    }

    /**
     * When the bottom sheet gets stopped
     * */
    open fun onStopped() {


    }

    /**
     * When the bottom sheet gets started
     * */
    open fun onStarted() {


    }

    /**
     * When the bottom sheet's view gets destroyed
     * */
    open fun onDestroyed() {

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        mIsActivityRecreated = (activity as BaseActivity<*>).isRecreated
        vgFragmentContainer = container
        prepareBinding()
        // On a recreated activity neither the setup steps nor the layout listener run, so
        // onLayoutReady is never called for this view.
        if (!mIsActivityRecreated) {
            onCreated()
            initialize()
        }
        return vgRoot
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!mIsActivityRecreated) {
            onDestroyed()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        if (!mIsActivityRecreated) {
            onPaused()
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!mIsActivityRecreated) {
            onResumed()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!mIsActivityRecreated) {
            onStopped()
        }
    }

    final override fun onStart() {
        super.onStart()
        if (!mIsActivityRecreated) {
            onStarted()
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView assigns it.
     */
    val binding: T
        get() = mBinding!!

    /**
     * The JVM name avoids a clash with the property's own getBinding getter.
     */
    @JvmName("requireBinding")
    fun getBinding() = binding

    /**
     * No-op defaults for the API and event callbacks; subclasses override the ones they need.
     */
    override fun onApiResponseReceiveRegardlessOfReceiver(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {

    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {

    }

    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {

    }

    override fun onEventReceive(receivedId: Int, vararg args: Any?) {

    }
}
