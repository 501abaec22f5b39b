/*
 * Test screen that holds an OTP input, two buttons and an hCaptcha object. assignObjects builds
 * the hCaptcha object from an i_2 listener wrapped in j_2. prepareUI and setListeners then drive
 * it, and onDestroyed empties the collections that setListeners adds to. mHCaptcha is lateinit, so
 * assignObjects must run before the other overrides, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.synomex.trugoapp.controller.dummy

import android.widget.Toast
import app.ui.ChargingBaseFragment
import app.ui.util.ClickActionListener
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.g_2
import com.hcaptcha.sdk.i_2
import com.hcaptcha.sdk.j_2
import com.synomex.trugoapp.databinding.ActivityComponentBinding
import com.synomex.trugoapp.view.widget.otp.OtpEditText
import dc.a_2
import dc.b_2
import dc.c_2

class ComponentActivity : ChargingBaseFragment<ActivityComponentBinding>() {

    companion object {

    }

    private lateinit var mHCaptcha: com.hcaptcha.sdk.a_2

    override fun assignObjects() {
        super.assignObjects()
        val captchaListener = i_2()
        val captchaCallback = j_2(captchaListener)
        mHCaptcha = com.hcaptcha.sdk.a_2(this, captchaCallback)
    }

    override fun onDestroyed() = super.onDestroyed().run {
        // Empties c, d and e, the three collections that setListeners adds handlers to.
        mHCaptcha.c.clear()
        mHCaptcha.d.clear()
        mHCaptcha.e.clear()
    }

    override fun prepareUI() = super.prepareUI().run {
        mHCaptcha.b()
        // b() runs a second time only when h is still null after the first call.
        if (mHCaptcha.h == null)
            mHCaptcha.b()
        mHCaptcha.f.removeCallbacksAndMessages(null)

        // If h is still null after both calls, b is set to an HCaptchaException carrying g_2.ERROR
        // and a() is called. Otherwise h.d is given g.
        if (mHCaptcha.h == null) {
            mHCaptcha.b = HCaptchaException(g_2.ERROR)
            mHCaptcha.a()
        } else
            mHCaptcha.h!!.d(mHCaptcha.g)
    }

    override fun setListeners() = super.setListeners().run {
        getBinding().otpView.setOtpListener(object : OtpEditText.OtpListener {
            override fun onOTPComplete(otp: String) {
                // The inputs are reset before the toast, but the toast still shows the code
                // because it comes from the callback parameter.
                getBinding().otpView.reset()
                Toast.makeText(context, "The OTP is $otp", Toast.LENGTH_SHORT).show()
            }

            override fun onInteractionListener() {
            }
        })
        getBinding().btnSetError.setOnClickListener(ClickActionListener {

            // Mark every input as erroneous
            val inputs = getBinding().otpView.otpInputs
            // When otpInputs is null, the button does nothing.
            if (inputs != null)
                for (otpInput in inputs)
                    otpInput.setViewState(-1)

        })
        getBinding().btnLogin.setOnClickListener(ClickActionListener {

            getBinding().otpView.reset()

        })

        // a() is called after each of the three adds, so it runs three times in this method.
        mHCaptcha.c.add(c_2 { response -> "hCaptcha success. Token: " + response.a })
        mHCaptcha.a()

        mHCaptcha.d.add(a_2 { e -> "hCaptcha failed: " + e.localizedMessage + "(" + e.a.a + ')' })
        mHCaptcha.a()

        mHCaptcha.e.add(b_2 { })
        mHCaptcha.a()
    }

}
