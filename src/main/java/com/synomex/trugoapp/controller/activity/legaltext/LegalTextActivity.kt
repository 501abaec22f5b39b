/*
 * Shows two legal text rows, membership agreement and illumination text, and opens
 * LegalTextDetailActivity for the tapped one. prepareUI fills each row's label from its type's
 * title resource. setListeners registers this class as the click listener on both row roots, and
 * onClick matches the clicked view against those roots to pick the LegalTextType.
 */
package com.synomex.trugoapp.controller.activity.legaltext

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.ChargingBaseFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.ActivityLegalTextBinding
import com.synomex.trugoapp.model.constant.LegalTextType

class LegalTextActivity : ChargingBaseFragment<ActivityLegalTextBinding>(), View.OnClickListener {

    override fun onClick(view: View?) {
        // Matching is done by view identity. A view other than the two row roots does nothing.
        when (view) {
            binding.membershipAgreement.llMain -> {
                LegalTextDetailActivity.start(
                    activity,
                    LegalTextType.MEMBERSHIP_AGREEMENT
                )
            }

            binding.illuminationText.llMain -> {
                LegalTextDetailActivity.start(
                    activity,
                    LegalTextType.ILLUMINATION_TEXT
                )
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.membershipAgreement.tvLegalText.text =
            getString(LegalTextType.MEMBERSHIP_AGREEMENT.title)
        binding.illuminationText.tvLegalText.text =
            getString(LegalTextType.ILLUMINATION_TEXT.title)
    }

    override fun setListeners() {
        super.setListeners()
        binding.membershipAgreement.llMain.setClickListener(this)
        binding.illuminationText.llMain.setClickListener(this)
    }

    companion object {

        fun start(activity: Activity) {
            // The caller is not finished, so pressing back returns to it.
            Intent(activity, LegalTextActivity::class.java).also {
                activity.startActivity(it)
            }
        }

    }

}
