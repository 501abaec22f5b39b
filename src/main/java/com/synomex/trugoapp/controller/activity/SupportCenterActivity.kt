/*
 * Support screen offering two actions on the contact details shown in its layout: the call button
 * opens the dialer with the displayed phone number, and the copy button puts the displayed email
 * address on the clipboard. Both views route to onClick, which tells them apart by identity.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivitySupportCenterBinding

class SupportCenterActivity : ChargingBaseFragment<ActivitySupportCenterBinding>(), View.OnClickListener {

    override fun onClick(view: View?) {
        if (view === binding.btnCall) {
            val activity = activity
            val phone = binding.tvPhone.text.toString()
            // ACTION_DIAL only prefills the dialer; the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            activity.startActivity(intent)
        } else if (view === binding.ibCopyEmail) {
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from a string resource; the copied text is whatever tvEmail
            // currently shows.
            val clipData: ClipData = ClipData.newPlainText(
                getString(R.string.support_center_activity_email_title),
                binding.tvEmail.text.toString()
            )
            clipboard.setPrimaryClip(clipData)
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnCall.setOnClickListener(this)
        binding.ibCopyEmail.setOnClickListener(this)
    }

    companion object {

        /**
         * Opens the support screen on top of the given activity.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SupportCenterActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
