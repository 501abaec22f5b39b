/*
 * Base custom view that inflates its ViewBinding by reflection on the first attach and then runs
 * an ordered chain of setup hooks. It gives subclasses a host screen for requests, progress
 * dialogs and back presses. Each attach registers the view with the host and the EventBus, and
 * each detach unregisters it, destroys its BaseScreen objects and cancels delayed actions. Events
 * not marked immediate are held while the view is not visible and replayed once it becomes
 * visible.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import api.ApiEndpoint
import api.ApiListener
import app.ui.ChargingBaseFragment
import controller.LevelProvider
import app.base2.BaseScreen
import app.base2.EventBus
import app.helper.DelayedActionHelper
import network.ApiRequest
import base.BaseResponse
import app.util.AppUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseLayout<T : ViewBinding> : FrameLayout, ApiListener, EventBus.EventListener, EventBus.InternalEventListener {
    private var _binding: T? = null
    /**
     * Null until the first onAttachedToWindow, so reading binding before that throws.
     */
    val binding: T
        get() = _binding!!
    /**
     * The constructors cast the view's context, so that context must be a ChargingBaseFragment or
     * construction throws; in edit mode it is never set, which is why each use in the attach and
     * detach code checks isInEditMode.
     */
    lateinit var activity: ChargingBaseFragment<*>

    @JvmName("requireActivity")
    fun getActivity() = activity
    private var inflated = false
    internal val baseManagers = ArrayList<BaseScreen>()
    /**
     * Starts false, so events that are not immediate are queued until a visibility change reports
     * VISIBLE.
     */
    private var visible = false
    private var pendingEvents = ArrayList<EventBus.Event>()
    private var initPosted = false
    /**
     * Starts true so the first attach calls onFirstAttach; each detach sets it back, so
     * onFirstAttach runs again on every later attach.
     */
    private var detached = true
    private val disposables = DelayedActionHelper()
    /**
     * Repeating actions of this layout; like the other disposables they are cancelled on detach.
     */
    val timer get() = disposables
    private val pendingRunnables = ArrayList<Runnable>()

    companion object {
        // Depth-first search listing each BaseLayout below parentView, a parent before the ones
        // nested in it; parentView itself is not included. Example: BaseLayout A holding
        // BaseLayout B yields [A, B].
        fun findBaseLayouts(parentView: ViewGroup): MutableList<BaseLayout<*>> {
            val baseLayouts = ArrayList<BaseLayout<*>>()

            for (i in 0..<parentView.childCount) {
                val child = parentView.getChildAt(i)
                if (child is BaseLayout<*>) {
                    baseLayouts.add(child)
                }
                if (child is ViewGroup) {
                    baseLayouts.addAll(findBaseLayouts(child))
                }
            }

            return baseLayouts
        }

        // Read from LevelProvider on every access, not stored.
        val defaultLevel: Int
            get() = LevelProvider.currentLevel()
    }

    constructor(context: Context?) : super(context) {
        if (!isInEditMode) {
            activity = getContext() as ChargingBaseFragment<*>
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            activity = getContext() as ChargingBaseFragment<*>
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!inflated) {
            inflated = true
            // Walk up the hierarchy to the class that declares the binding type argument
            var genericSuperclass: Type? = javaClass.genericSuperclass
            // Stops at the first generic superclass; for Foo : BaseLayout<FooBinding> that is
            // BaseLayout<FooBinding>, and its first type argument, FooBinding, is the class
            // inflated below.
            while (genericSuperclass !is ParameterizedType) {
                genericSuperclass = (genericSuperclass as Class<*>).genericSuperclass
            }
            val clazz = (genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

            // Needs the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class;
            // passing false leaves attaching the root to the addView call below.
            val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val inv = method.invoke(null, LayoutInflater.from(context), this, false)
            _binding = inv as T
            addView(binding.root)

            onViewInflated()
            // Hooks run in this order: setupViews, initViews, observeData, setupListeners,
            // attachListeners, onInitialized. onResume is posted once after them, and the queued
            // runnables then run synchronously; inflated is already true, so post no longer
            // queues.
            if (!isInEditMode) {
                setupViews()
                initViews()
                observeData()
                setupListeners()
                attachListeners()
                onInitialized()
                if (!initPosted) {
                    initPosted = true
                    post(Runnable { onResume() })
                }

                for (runnable in pendingRunnables) {
                    runnable.run()
                }

                pendingRunnables.clear()
            }
        }

        // Runs on every attach, so reattaching registers again with the host and the EventBus;
        // onDetachedFromWindow undoes each registration.
        if (!isInEditMode) {
            activity.addBaseLayout(this)
            activity.addApiListener(this)
            EventBus.addInternalListener(this)
        }

        if (detached) {
            detached = false
            onFirstAttach()
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!detached) {
            detached = true
            onDetach()
        }

        if (!isInEditMode) {
            activity.removeBaseLayout(this)
            activity.removeApiListener(this)
            EventBus.removeInternalListener(this)
        }
        // Destroys each BaseScreen in baseManagers, then cancels all actions scheduled through
        // disposables.
        AppUtils.forEachItem<BaseScreen>(
            baseManagers
        ) { obj: BaseScreen -> obj.destroy() }
        disposables.cancelAll()
    }

    final override fun onInternalEventReceive(event: EventBus.Event) {
        // Example: a non-immediate event arriving while an ancestor is GONE is queued, then
        // delivered by onVisibilityChanged once visibility becomes VISIBLE, in arrival order.
        if (event.receiveType == EventBus.ReceiveType.IMMEDIATELY) {
            onEventReceive(event.type, *event.args)
        } else if (this.visible) {
            onEventReceive(event.type, *event.args)
        } else {
            pendingEvents.add(event)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Called for changes on this view and on its ancestors; the visibility argument is used as
        // is, whichever view changed.
        this.visible = visibility == VISIBLE
        if (this.visible) {
            for (event in pendingEvents) {
                onEventReceive(event.type, *event.args)
            }
            pendingEvents.clear()
        }
    }

    open fun onViewInflated() {
    }

    // Runnables posted before inflation are queued and run once the layout is inflated
    final override fun post(runnable: Runnable?): Boolean {
        // Before inflation the runnable is only queued and false is returned; a null runnable is
        // dropped.
        if (inflated) {
            return super.post(runnable)
        }
        if (runnable != null) {
            pendingRunnables.add(runnable)
        }
        return false
    }

    fun addDisposable(action: () -> Unit) {
        // Scheduled with no delay through the same helper whose actions detach cancels.
        disposables.invokeDelayed(action, 0)
    }

    fun getStringRes(@StringRes res: Int): String {
        return context.getString(res)
    }

    fun getString(@StringRes res: Int): String = getStringRes(res)

    fun getFormattedString(@StringRes res: Int, vararg args: Any?): String {
        return context.getString(res, *args)
    }

    fun postDisposableDelayed(action: () -> Unit, delayMs: Long) {
        this.disposables.invokeDelayed(action, delayMs)
    }

    open fun onResume() {
    }

    open fun onStart() {
    }

    open fun onPause() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }

    open fun onDetach() {
    }

    open fun onFirstAttach() {
    }

    open fun setupViews() {
    }

    open fun initViews() {
    }

    open fun attachListeners() {
    }

    open fun onInitialized() {
    }

    open fun setupListeners() {
    }

    override fun onEventReceive(i: Int, vararg args: Any?) {
    }

    /**
     * Defaults to IMMEDIATELY, which listeners deliver even when they are not visible.
     */
    fun sendEvent(i: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg args: Any) {
        EventBus.postEvent(i, receiveType, *args)
    }

    fun triggerBackPress(force: Boolean = true) {
        activity.triggerBackPress(force)
    }

    fun sendRequest2(baseRequest: ApiRequest, cached: Boolean) {
        activity.sendRequest(baseRequest, cached)
    }

    fun sendRequest(request: ApiRequest, showLoading: Boolean = false) = sendRequest2(request, showLoading)

    /**
     * Posts eventId on the EventBus for the screens that wait for it.
     */
    fun showMessage(eventId: Int) = sendEvent(eventId)

    fun setLoading(loading: Boolean) = if (loading) activity.showProgressDialog() else activity.hideProgressDialog()

    open fun observeData() {}

    final override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, fromThisScreen: Boolean) {
    }

    final override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, baseResponse: BaseResponse, fromThisScreen: Boolean) {
    }
}
