/*
 * Binds to its host the same way the other dialog base does, and also adds itself to the host's
 * activeDialogs list. It tracks whether it is attached. A dismiss requested while detached is
 * stored as pending and replayed in onAttach, so the request is not lost.
 */
package app.ui

import android.content.Context
import app.base2.EventBus
import app.helper.DelayedActionHelper
import androidx.viewbinding.ViewBinding as BaseModel

open class DismissDeferredDialogFragment<T : BaseModel> : BaseDeferredDialogFragment<T>() {
    companion object {}

    lateinit var activity: ChargingBaseFragment<*>
    fun getChargingActivity() = activity
    private lateinit var mDelayedActionHelper: DelayedActionHelper

    /**
     * Set true in onAttach and false in onDetach.
     */
    private var mIsAttached: Boolean = false
    /**
     * Set only by dismiss while detached, and cleared in onAttach.
     */
    private var mIsDismissPending: Boolean = false

    // A dismiss requested while detached is deferred until the next attach
    override fun dismiss() {
        try {
            if (mIsAttached) {
                dismissAllowingStateLoss()
            } else {
                mIsDismissPending = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mIsAttached = true

        if (mIsDismissPending) {
            // The flag is cleared first, so the re-entered dismiss sees mIsAttached true and
            // dismisses directly instead of queuing again.
            mIsDismissPending = false
            dismiss()
        }
    }

    override fun onCreated() {
        activity = context as ChargingBaseFragment<*>
        activity.addApiListener(this)
        // Throws ClassCastException unless the subclass is also a BaseDialog. The removal in
        // onDestroyed makes the same cast.
        activity.activeDialogs.add(this as BaseDialog)
        EventBus.addListener(this)
        mDelayedActionHelper = DelayedActionHelper()

        super.onCreated()
    }

    override fun onDestroyed() {
        super.onDestroyed()

        activity.activeDialogs.remove(this as BaseDialog)
        activity.removeApiListener(this)
        EventBus.removeListener(this)
        // Cancelling the helper stops queued actions from running after destruction.
        mDelayedActionHelper.cancelAll()
    }

    override fun onDetach() {
        super.onDetach()

        mIsAttached = false
    }

    open fun show(activity: BaseActivity<*>) {
        try {
            activity.invokeForegroundAction {
                // Only show while the host activity is still alive
                if (activity != null &&
                        !activity.isDestroyed &&
                        !activity.isFinishing) {
                    show(activity.supportFragmentManager, null)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
