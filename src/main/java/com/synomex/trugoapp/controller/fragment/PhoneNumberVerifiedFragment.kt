/*
 * Shows a confirmation screen once a phone number is verified. Its continue button opens
 * EmailVerificationFragment and closes this fragment. OtpFragment reaches it through the companion
 * show method.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.FragmentPhoneNumberVerifiedBinding

class PhoneNumberVerifiedFragment : SimpleCustomFragment<FragmentPhoneNumberVerifiedBinding>(), View.OnClickListener {

    override fun onClick(view: View?) {
        // Clicks from any other view are ignored.
        if (view == binding.btnContinue) {
            EmailVerificationFragment.show(activity)
            finish()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnContinue.setClickListener(this)
    }

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(PhoneNumberVerifiedFragment::class.java)
        }
    }
}
