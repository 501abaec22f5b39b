/*
 * Hosts the login fragments and decides where the user goes once login succeeds. Started from the
 * splash screen, it marks the intent, finishes the splash, and opens MainActivity after login.
 * Started for a result, it reports RESULT_CANCELED unless login completes, in which case it
 * reports RESULT_OK and closes. After a successful login it sends the current theme and language
 * to the server before navigating. A completed registration brings the login fragment back.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synomex.trugoapp.controller.fragment.EmailVerifiedFragment
import com.synomex.trugoapp.controller.fragment.LoginFragment
import com.synomex.trugoapp.controller.fragment.OtpFragment
import com.synomex.trugoapp.databinding.ActivityLoginBinding
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.constant.ThemeType
import com.synomex.trugoapp.model.request.UpdateLanguageRequest
import com.synomex.trugoapp.model.request.UpdateThemeRequest
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import java.util.Locale

class LoginActivity : ChargingBaseFragment<ActivityLoginBinding>() {

    companion object {
        private val EXTRA_IS_STARTED_FROM_SPLASH: String

        init {
            EXTRA_IS_STARTED_FROM_SPLASH = nextExtraId()
        }

        fun startFromSplash(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(EXTRA_IS_STARTED_FROM_SPLASH, true)
            activity.startActivity(intent)

            // The splash screen finishes after launching login, so it is not left behind it.
            activity.finish()
        }

        fun startFromLoginManager(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, LoginActivity::class.java)

            // No splash extra is set, so mIsStartedFromSplash stays false and login ends by
            // returning a result.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var mIsStartedFromSplash = false

    override fun assignObjects() {
        super.assignObjects()

        mIsStartedFromSplash = intent.getBooleanExtra(EXTRA_IS_STARTED_FROM_SPLASH, false)
    }

    override fun createViews() {
        super.createViews()

        LoginFragment.show(this)
    }

    override val fragmentContainer: View get() = binding.flFragmentContainer

    override fun onCreated() {
        super.onCreated()

        // Cancel is the default result, so closing the screen before login completes reports
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onEventReceive(eventType: Int, vararg args: Any?) {
        super.onEventReceive(eventType, *args)

        if (eventType == EmailVerifiedFragment.EVENT_REGISTER_OPERATION_DONE) {
            LoginFragment.show(this)
        }
        else if (eventType == OtpFragment.EVENT_LOGIN_OPERATION_DONE) {
            // Both update requests are sent before navigation and their responses are not waited
            // for.
            sendUpdateThemeAndLanguageRequests()

            if (mIsStartedFromSplash) {
                MainActivity.start(activity)
            } else {
                activity.setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun sendUpdateThemeAndLanguageRequests() {
        val themeType: ThemeType
        if (isNightModeOn()) {
            themeType = ThemeType.DARK
        } else {
            themeType = ThemeType.LIGHT
        }

        // Lazily creates the shared settings instance
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(context)
        }
        val languageType: LanguageType = SettingsStore.instance!!.getSelectedLanguage()

        // Lowercasing with Locale.ROOT keeps the enum's string form the same whatever the device
        // locale is.
        val updateThemeRequest = UpdateThemeRequest(themeType.toString().lowercase(
            Locale.ROOT))
        sendRequest(updateThemeRequest, false)

        val updateLangRequest = UpdateLanguageRequest(languageType.getLocale())
        sendRequest(updateLangRequest, false)
    }

}
