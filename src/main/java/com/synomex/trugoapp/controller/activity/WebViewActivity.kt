/*
 * Opens a given web address in a web view under a given title. start passes both values as extras,
 * assignObjects reads them back, and prepareUI configures the view and loads the address. The
 * inner client shows a progress dialog while each page loads.
 */
package com.synomex.trugoapp.controller.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.databinding.ActivityWebViewBinding

class WebViewActivity : ChargingBaseFragment<ActivityWebViewBinding>() {

    companion object {

        private val EXTRA_TITLE = nextExtraId()
        private val EXTRA_WEB_URL = nextExtraId()

        fun start(activity: ChargingBaseFragment<*>, title: String, webUrl: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_WEB_URL, webUrl)
            activity.startActivity(intent)
        }
    }

    private var mTitle: String? = null
    private var mWebUrl: String? = null

    override fun assignObjects() {
        super.assignObjects()
        mTitle = getStringArg(EXTRA_TITLE)
        mWebUrl = getStringArg(EXTRA_WEB_URL)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUI() {
        super.prepareUI()
        // JavaScript and DOM storage are turned on. Long presses are consumed, so no selection or
        // context menu appears over the page.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.toolbar.setTitle(mTitle)
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false
        binding.webView.webViewClient = CustomWebViewClient()
        // Throws when no address extra is present. start always supplies one.
        binding.webView.loadUrl(mWebUrl!!)
    }

    // region Inner classes
    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Each page start shows the progress dialog, and onPageFinished hides it again.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressDialog()
        }
    }
    // endregion

}
