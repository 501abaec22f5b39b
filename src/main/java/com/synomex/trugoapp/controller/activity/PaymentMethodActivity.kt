/*
 * Declares a screen type on ChargingBaseFragment with an empty companion object and no behavior.
 */
package com.synomex.trugoapp.controller.activity

import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.databinding.ActivityPaymentMethodBinding

class PaymentMethodActivity : ChargingBaseFragment<ActivityPaymentMethodBinding>() {
    companion object
}
