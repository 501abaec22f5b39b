/*
 * Fetches one legal text by type and renders its HTML in a WebView. assignObjects reads the
 * LegalTextType from the intent extras. prepareUI uses that type for the toolbar title and
 * configures the WebView. onLayoutReady sends the content request with the type's key as the sub
 * slug, and the reply handler picks the Turkish or English HTML. After each page load,
 * LoginWebViewClient sets the body text colour to match night mode. If the extra is missing, the
 * title and sub slug are both null.
 */
package com.synomex.trugoapp.controller.activity.legaltext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiEndpoint
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.isTurkishLanguage
import com.synomex.trugoapp.databinding.ActivityLegalTextDetailBinding
import com.synomex.trugoapp.model.constant.LegalTextType
import com.synomex.trugoapp.model.request.ContentBySlugRequest
import com.synomex.trugoapp.model.response.ContentBySlugResponse
import base.BaseResponse

class LegalTextDetailActivity : ChargingBaseFragment<ActivityLegalTextDetailBinding>() {

    private var mLegalTextType: LegalTextType? = null

    override fun assignObjects() {
        super.assignObjects()
        val extraLegalTextType = EXTRA_LEGAL_TEXT_TYPE
        // Yields null when there are no extras or the key is absent.
        mLegalTextType = intent.extras?.let { bundle ->
            if (bundle.containsKey(extraLegalTextType)) {
                // On API 33 and later the typed getSerializable is used. Older versions use the
                // deprecated form with a safe cast, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(extraLegalTextType, LegalTextType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(extraLegalTextType) as? LegalTextType
                }
            } else {
                null
            }
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint === ApiEndpoint.CONTENT_BY_SLUG && success) {
            val contentBySlugResponse = baseResponse as ContentBySlugResponse
            // The Turkish HTML is shown only for Turkish. Any other language gets the English
            // HTML.
            val html = if (this.isTurkishLanguage()) {
                contentBySlugResponse.data?.html_tr
            } else {
                contentBySlugResponse.data?.html_en
            }
            // Missing HTML for the chosen language loads an empty string, which leaves a blank
            // page.
            binding.webView.loadDataWithBaseURL(
                null,
                html ?: "",
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendContentBySlugRequest()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(mLegalTextType?.let { getString(it.title) })
        // JavaScript must be on for the colour script that onPageFinished loads through a
        // javascript: URL.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = LoginWebViewClient()
        // Consume long presses so the page content can't be selected
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false
        // A transparent background lets the screen behind the page show through.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun sendContentBySlugRequest() {
        sendRequest(
            request = ContentBySlugRequest().apply {
                // A fixed parent slug; the type's key picks which text inside it is returned.
                content_slug = "legal-contents"
                sub_content_slug = mLegalTextType?.key
                receiver = this@LegalTextDetailActivity
            },
            showProgress = true
        )
    }

    inner class LoginWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Match the page text colour to the current night mode
            val colorText = if (isNightModeOn()) "white" else "black"
            val script = "javascript:document.body.style.setProperty(\"color\", \"$colorText\");"
            view?.loadUrl(script)
        }
    }

    companion object {

        private val EXTRA_LEGAL_TEXT_TYPE = BaseActivity.nextExtraId()

        fun start(activity: Activity, legalTextType: LegalTextType) {
            Intent(activity, LegalTextDetailActivity::class.java).apply {
                putExtra(EXTRA_LEGAL_TEXT_TYPE, legalTextType)
            }.also {
                activity.startActivity(it)
            }
        }

    }

}
