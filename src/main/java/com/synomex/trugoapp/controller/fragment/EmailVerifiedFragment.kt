/*
 * Last screen of registration. It is shown with FLAG_FRAGMENT_CLEAR_STACK, which clears the
 * fragment stack so the earlier registration screens are not kept beneath it. The continue button
 * sends a registration-done event, and the back button closes the whole activity.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import app.ui.ChargingBaseFragment
import app.ui.BaseActivity
import app.ui.FragmentStackActivity
import app.ui.SimpleCustomFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.FragmentEmailVerifiedBinding

class EmailVerifiedFragment : SimpleCustomFragment<FragmentEmailVerifiedBinding>(), View.OnClickListener {

    companion object {

        /**
         * The id is taken once from BaseActivity.nextEventId(), when the companion object is first
         * initialised.
         */
        val EVENT_REGISTER_OPERATION_DONE = BaseActivity.nextEventId()

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(EmailVerifiedFragment::class.java,
                flags = FragmentStackActivity.FLAG_FRAGMENT_CLEAR_STACK)
        }
    }

    override fun setListeners() = super.setListeners().run {
        setClickListener(binding.btnContinue, this@EmailVerifiedFragment)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnContinue) {
            sendEvent(EVENT_REGISTER_OPERATION_DONE)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back closes the activity instead of returning to the cleared registration screens;
        // returning true reports the press as handled.
        finishActivity()
        return true
    }

}
