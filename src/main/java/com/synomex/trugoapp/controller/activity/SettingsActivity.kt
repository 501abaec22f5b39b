/*
 * Settings screen where the user reviews their theme and language, picks new values from dropdowns
 * and saves them. assignObjects seeds mSelectedTheme and mSelectedLanguage from the stored
 * settings. The dropdown callbacks change only those fields and the visible labels, so nothing is
 * sent or stored until the save button is tapped. On save, onClick compares the pending choices
 * with the stored ones, sends an update request and writes the store for each one that differs,
 * and relaunches the app if anything changed. A language change also moves the push topic
 * subscription to the new language.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.city.SettingsStore
import app.core.DropdownPopup
import app.ui.ChargingBaseFragment
import app.ui.util.setClickListener
import com.google.firebase.messaging.FirebaseMessaging
import com.synomex.trugoapp.databinding.ActivitySettingsBinding
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.constant.ThemeType
import com.synomex.trugoapp.model.request.UpdateLanguageRequest
import com.synomex.trugoapp.model.request.UpdateThemeRequest

class SettingsActivity : ChargingBaseFragment<ActivitySettingsBinding>(), View.OnClickListener {

    /**
     * Pending theme choice; it differs from the stored theme only after the user picks another
     * entry and before save.
     */
    private var mSelectedTheme: ThemeType? = null
    /**
     * Pending language choice, held the same way as mSelectedTheme until save.
     */
    private var mSelectedLanguage: LanguageType? = null

    // Keeps only the new-station topic of the selected language subscribed
    private fun refreshFirebaseTopics() {
        // Both topics are dropped first so whichever one was subscribed before is removed, then
        // exactly one is subscribed below.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("NewStationNotif_EN")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("NewStationNotif_TR")

        // Creates the shared store lazily if no instance exists yet; the same pattern recurs in
        // assignObjects and prepareUI.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(this)
        }
        val settingsStore = SettingsStore.instance!!
        // Any language other than TURKISH gets the English topic.
        if (settingsStore.selectedLanguage == LanguageType.TURKISH) {
            FirebaseMessaging.getInstance().subscribeToTopic("NewStationNotif_TR")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("NewStationNotif_EN")
        }
    }

    private fun showAppearanceDropDown() {
        // The list holds titles, and the tapped title is mapped back to a ThemeType with
        // getByTitle.
        val appearanceOptions: List<String> = ThemeType.getAppearanceByResources(context)
        DropdownPopup().showDropdown(
            binding.llTheme,
            appearanceOptions,
            { index: Int ->
                val themeType = ThemeType.getByTitle(context, appearanceOptions[index])
                // Picking the entry that is already selected leaves the pending choice and the
                // label untouched.
                if (themeType != mSelectedTheme) {
                    mSelectedTheme = themeType
                    binding.tvTheme.text = getString(themeType!!.text)
                }
            }
        )
    }

    private fun showLanguageDropDown() {
        val languageOptions: List<String> = LanguageType.getAppearanceByResources(context)
        DropdownPopup().showDropdown(
            binding.llLanguage,
            languageOptions,
            { index: Int ->
                val languageType = LanguageType.getByTitle(context, languageOptions[index])
                // As in the theme dropdown, only a different language updates the pending choice
                // and tvLanguage.
                if (languageType != mSelectedLanguage) {
                    mSelectedLanguage = languageType
                    binding.tvLanguage.text = getString(languageType!!.text)
                }
            }
        )
    }

    override fun assignObjects() {
        super.assignObjects()

        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(context)
        }
        val settingsStore = SettingsStore.instance!!
        // Seeding from the store means an untouched dropdown compares equal on save and triggers
        // no request.
        mSelectedTheme = settingsStore.selectedTheme
        mSelectedLanguage = settingsStore.selectedLanguage
    }

    override fun onClick(view: View?) {
        if (view === binding.clAccount) {
            AccountActivity.start(activity)
        } else if (view === binding.clNotificationSettings) {
            NotificationSettingsActivity.start(activity)
        } else if (view === binding.clPaymentType) {
            PaymentOptionsActivity.start(activity)
        } else if (view === binding.clUnpaidInvoices) {
            UnpaidInvoicesActivity.start(activity)
        } else if (view === binding.llTheme) {
            showAppearanceDropDown()
        } else if (view === binding.llLanguage) {
            showLanguageDropDown()
        } else if (view === binding.btnSave) {
            // Pending choices are compared with what is stored at the moment of saving.
            val settingsStore = SettingsStore.provider.getInstance(context)
            val currentTheme: ThemeType? = settingsStore.selectedTheme
            val currentLanguage: LanguageType = settingsStore.selectedLanguage

            // One flag covers both settings, so changing theme and language together still
            // relaunches only once.
            var isRestartNeeded = false
            // A null stored theme against any picked theme counts as a change.
            if (mSelectedTheme != currentTheme) {
                isRestartNeeded = true

                // The request carries the lowercase text of mSelectedTheme's toString().
                val themeStr: String = mSelectedTheme.toString().lowercase()
                val updateThemeRequest = UpdateThemeRequest(themeStr)
                sendRequest(updateThemeRequest, false)

                settingsStore.putObject("SELECTED_THEME", mSelectedTheme)
            }

            if (mSelectedLanguage != currentLanguage) {
                isRestartNeeded = true

                val updateLangRequest = UpdateLanguageRequest(mSelectedLanguage!!.locale)
                sendRequest(updateLangRequest, false)

                settingsStore.putObject("SELECTED_LANGUAGE", mSelectedLanguage)
                // Runs after putObject because it chooses the topic from
                // settingsStore.selectedLanguage rather than from mSelectedLanguage.
                refreshFirebaseTopics()
            }

            // Relaunch the app from its launcher activity in a fresh task
            if (isRestartNeeded) {
                // getLaunchIntentForPackage can return null; then no relaunch happens, though the
                // new values have already been sent and stored.
                val pm = activity.packageManager
                val launchIntent = pm.getLaunchIntentForPackage(activity.packageName)
                if (launchIntent != null) {
                    // NEW_TASK with CLEAR_TASK discards the current task, so the app starts again
                    // from its launcher screen with the new settings.
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(launchIntent)
                }
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // The theme label follows the current night mode rather than the stored theme.
        if (isNightModeOn()) {
            binding.tvTheme.text = getString(ThemeType.DARK.text)
        } else {
            binding.tvTheme.text = getString(ThemeType.LIGHT.text)
        }

        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(context)
        }
        val settingsStore = SettingsStore.instance!!
        val language = settingsStore.selectedLanguage
        // Any stored language other than TURKISH is labelled English.
        if (language === LanguageType.TURKISH) {
            binding.tvLanguage.text = getString(LanguageType.TURKISH.text)
        } else {
            binding.tvLanguage.text = getString(LanguageType.ENGLISH.text)
        }
    }

    override fun setListeners() {
        super.setListeners()

        // Every view here routes to onClick, which tells them apart by identity.
        binding.clAccount.setClickListener(this)
        binding.clNotificationSettings.setClickListener(this)
        binding.clPaymentType.setClickListener(this)
        binding.clUnpaidInvoices.setClickListener(this)
        binding.llTheme.setClickListener(this)
        binding.llLanguage.setClickListener(this)
        binding.btnSave.setClickListener(this)
    }

    companion object {

        /**
         * Opens the settings screen on top of the given activity.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SettingsActivity::class.java)
            activity.startActivity(intent)
        }

    }
}
