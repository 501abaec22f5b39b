/*
 * A bottom-sheet dialog base that ties itself to a host for its lifetime. onCreated casts the
 * context to ChargingBaseFragment, registers with that host's API listeners and with the EventBus,
 * and creates a delayed-action helper. onDestroyed undoes all three. The remaining methods forward
 * progress, night-mode and request calls to the host and delayed actions to the helper. They work
 * only between onCreated and onDestroyed, while the lateinit fields are set.
 */
package app.ui

import network.ApiRequest
import app.base2.EventBus
import app.helper.DelayedActionHelper
import androidx.viewbinding.ViewBinding as BaseModel

open class BaseDialogFragment<T : BaseModel> : BaseBottomSheet<T>() {
    companion object {
        fun resourceType(): Int = FragmentRegistry.resourceType()
    }

    lateinit var activity: ChargingBaseFragment<*>
    val baseActivity get() = activity
    private lateinit var mDelayedActionHelper: DelayedActionHelper

    override fun dismiss() {
        try {
            // Any exception from the dismiss is printed, not rethrown.
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreated() {
        // Throws ClassCastException unless the context is a ChargingBaseFragment.
        activity = context as ChargingBaseFragment<*>
        activity.addApiListener(this)
        EventBus.addListener(this)
        mDelayedActionHelper = DelayedActionHelper()

        // The fields are set before super.onCreated, so whatever it triggers already sees the host
        // and the helper.
        super.onCreated()
    }

    override fun onDestroyed() {
        super.onDestroyed()

        activity.removeApiListener(this)
        EventBus.removeListener(this)
        // Cancelling the helper stops queued actions from running after destruction.
        mDelayedActionHelper.cancelAll()
    }

    open fun show(activity: BaseActivity<*>) {
        try {
            activity.invokeForegroundAction {
                // Here activity is the parameter, not the field.
                show(activity.supportFragmentManager, null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Because receiveType has a default and comes before the vararg, a positional second argument
     * fills receiveType. Passing data without a receiveType needs named datas.
     */
    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg datas: Any?) {
        EventBus.postEvent(eventId, receiveType, *datas)
    }

    fun cancelDelayedAction(action: () -> Unit) {
        mDelayedActionHelper.cancelDelayed(action)
    }

    fun hideProgressDialog() {
        activity.hideProgressDialog()
    }

    fun invokeDelayedAction(action: () -> Unit, delay: Long) {
        mDelayedActionHelper.invokeDelayed(action, delay)
    }

    fun isNightModeOn(): Boolean {
        return activity.isNightModeOn()
    }

    fun sendRequest(request: ApiRequest, showProgress: Boolean) {
        activity.sendRequest(request, showProgress)
    }

    fun showProgressDialog() {
        activity.showProgressDialog()
    }
}
