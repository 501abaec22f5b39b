/*
 * Shows one FAQ answer as HTML in a web view. The question arrives as a serializable intent extra
 * set by start and is read in assignObjects. prepareUI then loads the Turkish or English answer,
 * depending on the selected language.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import app.ui.BaseActivity
import com.synomex.trugoapp.databinding.ActivityFaqDetailBinding
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.entity.FaqQuestion

class FaqDetailActivity : ChargingBaseFragment<ActivityFaqDetailBinding>() {

    private var mFaqQuestion: FaqQuestion? = null

    companion object {
        /**
         * The same key is used to put the question in start and to read it in assignObjects.
         */
        private val EXTRA_FAQ_QUESTION = BaseActivity.nextExtraId()

        fun start(activity: Activity, faqQuestion: FaqQuestion) {
            val intent = Intent(activity, FaqDetailActivity::class.java).apply {
                putExtra(EXTRA_FAQ_QUESTION, faqQuestion)
            }

            activity.startActivity(intent)
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        val extras = if (intent.extras == null) {
            null
        } else {
            intent.extras
        }

        mFaqQuestion = if (extras == null || !extras.containsKey(EXTRA_FAQ_QUESTION)) {
            null
        } else {
            // API 33 and later use the typed getSerializable; older versions cast the result,
            // which gives null when the value is not a FaqQuestion.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(EXTRA_FAQ_QUESTION, FaqQuestion::class.java)
            } else {
                extras.getSerializable(EXTRA_FAQ_QUESTION) as? FaqQuestion
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // SettingsStore is created on first use if no instance exists yet.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(context)
        }
        val selectedLanguage = SettingsStore.instance!!.selectedLanguage

        if (selectedLanguage == LanguageType.TURKISH) {
            // Requires a question with a non-null answer for the selected language: Turkish uses
            // answer_tr, and any other language uses answer_en.
            binding.webView.loadData(mFaqQuestion?.answer_tr!!, "text/html; charset=UTF-8", null)
        } else {
            binding.webView.loadData(mFaqQuestion?.answer_en!!, "text/html; charset=UTF-8", null)
        }

    }

}
