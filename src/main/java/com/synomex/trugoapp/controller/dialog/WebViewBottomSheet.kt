/*
 * Shows a title and an HTML string inside a bottom sheet web view. prepareUI calls refreshUI,
 * which sets the title, configures the WebView and loads the HTML. Once a page finishes loading,
 * the inner client runs a script that sets the body text colour to match night mode. The setters
 * return the sheet, so calls can be chained.
 */
package com.synomex.trugoapp.controller.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.BottomSheetFragment
import com.synomex.trugoapp.databinding.BottomSheetWebViewBinding

/**
 * refreshUI reads mTitle and mHtmlContent only when prepareUI runs, so call setTitle and
 * setHtmlContent before the sheet is shown. A later call does not reload the page.
 */
class WebViewBottomSheet : BottomSheetFragment<BottomSheetWebViewBinding>() {

    private var mTitle: String? = null
    private var mHtmlContent: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun refreshUI() = getBinding().run {
        tvTitle.text = mTitle

        // Prepare WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        getBinding().webView.webViewClient = LoginWebViewClient()
        // A long-click listener that returns true consumes the long press, which keeps text
        // selection and the context menu from appearing.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false
        // A transparent background lets the sheet show through, which is why onPageFinished sets a
        // text colour that contrasts with the current theme.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // With no HTML content the WebView is configured but left empty; a null base URL means
        // relative links in the HTML have nothing to resolve against.
        if (mHtmlContent != null)
            webView.loadDataWithBaseURL(null, mHtmlContent, "text/html", "utf-8", null)

    }

    fun setHtmlContent(htmlContent: String?): WebViewBottomSheet {
        this.mHtmlContent = htmlContent
        return this
    }

    fun setTitle(title: String?): WebViewBottomSheet {
        this.mTitle = title
        return this
    }

    internal inner class LoginWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // This runs after every page finish, so each load gets the colour again, for example
            // white in night mode and black otherwise.
            val textColor = if (isNightModeOn()) "white" else "black"
            view?.loadUrl("javascript:document.body.style.setProperty(\"color\", \"$textColor\");")

        }
    }

    override fun prepareUI() = super.prepareUI().run {
        refreshUI()
    }

}
