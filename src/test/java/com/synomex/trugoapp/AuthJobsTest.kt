/*
 * Walks the authentication flows through the real screens: phone login with an OTP, registration
 * with phone and e-mail verification, guest mode, sign-out and account deletion. Private helpers
 * work on the fragment on top of the current FragmentStackActivity: they type into fields, pick a
 * country, tap buttons and then idle the driver so the results settle. OTP codes and verification
 * state come from the backend through lastOtp, markEmailVerified and userState. Outcomes are
 * checked on both sides: in the backend's user record and in the SettingsStore keys
 * AUTHENTICATION_RESULT and USER_SUB, which must be set after a login and cleared after a sign-out
 * or deletion.
 */
package com.synomex.trugoapp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CountryAdapter
import app.city.SettingsStore
import app.ui.FragmentStackActivity
import backend.BackendStandIn
import com.synomex.trugoapp.controller.activity.AccountActivity
import com.synomex.trugoapp.controller.activity.LoginActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.SettingsActivity
import com.synomex.trugoapp.controller.activity.charge.ChargeQrCodeActivity
import com.synomex.trugoapp.controller.dialog.DeleteAccountDialog
import com.synomex.trugoapp.controller.fragment.EditEmailFragment
import com.synomex.trugoapp.controller.fragment.EmailVerificationFragment
import com.synomex.trugoapp.controller.fragment.EmailVerifiedFragment
import com.synomex.trugoapp.controller.fragment.LoginFragment
import com.synomex.trugoapp.controller.fragment.OtpFragment
import com.synomex.trugoapp.controller.fragment.PhoneNumberVerifiedFragment
import com.synomex.trugoapp.controller.fragment.RegisterFragment
import com.synomex.trugoapp.controller.fragment.VerificationFailedFragment
import com.synomex.trugoapp.view.widget.DefaultInputLayout
import com.synomex.trugoapp.view.widget.otp.OtpEditText
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-up, login, OTP, e-mail verification, guest mode, sign-out and account deletion, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * Assigned fresh in start() before each test; backend reads through it, so it must not be used
     * before start() runs.
     */
    private lateinit var driver: AppDriver
    private val backend: BackendStandIn get() = driver.backend
    /** A German number, registered through the country list of the phone field. */
    private val newPhone = "+4915112345678"

    @Before
    fun start() {
        driver = AppDriver()
    }

    @After
    fun stop() = driver.stop()

    /**
     * Reads string resources from the app, so the text on screen is compared with what the app
     * actually shows, not with a copied literal.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Reads what the app persisted under a key; the tests treat null as "not stored".
     */
    private fun stored(key: String) = SettingsStore.getInstance(RuntimeEnvironment.getApplication()).getString(key)

    /**
     * Null when the current activity is not a FragmentStackActivity or has no Fragment on top, so
     * callers can wait on it safely.
     */
    private fun fragment(): Fragment? = (driver.current as? FragmentStackActivity<*>)?.currentFragment as? Fragment

    /**
     * Waits until the top fragment is of type F and returns it; the cast cannot fail once the wait
     * has passed.
     */
    private inline fun <reified F : Fragment> onFragment(): F {
        driver.until { fragment() is F }
        return fragment() as F
    }

    /** A view of the fragment on top (hidden fragments below keep their views). */
    private fun <V : View> fview(id: Int): V = fragment()!!.requireView().findViewById<V>(id)

    /**
     * Every interaction helper ends with idle() so that work posted by the click is done before
     * the next step looks at the screen.
     */
    private fun clickF(id: Int) {
        fview<View>(id).performClick()
        driver.idle()
    }

    /**
     * Writes through the EditText inside the DefaultInputLayout, the way a user would type, so the
     * field's own listeners run.
     */
    private fun input(id: Int, text: String) {
        fview<DefaultInputLayout>(id).editText!!.setText(text)
        driver.idle()
    }

    /** Types [digits] (the number without its country code) into the phone field. */
    private fun phone(digits: String) {
        // The phone field's inner EditText takes only the national digits; the country code comes
        // from the country picker.
        fview<View>(R.id.phoneInputLayout).findViewById<EditText>(R.id.editText).setText(digits)
        driver.idle()
    }

    /** Opens the country list from the phone field and taps the row of [name]. */
    private fun pickCountry(name: String) {
        // Opens the country list, scrolls the row into view and only then taps its view holder,
        // because a RecyclerView only binds rows near the visible range.
        fview<View>(R.id.phoneInputLayout).findViewById<View>(R.id.llCountryCode).performClick()
        driver.idle()
        val list = fview<View>(R.id.countrySelectionLayout).findViewById<RecyclerView>(R.id.recyclerView)
        // Gives -1 if the name is not in the list; the !! on the view holder then fails the test
        // at this point.
        val index = (list.adapter as CountryAdapter).currentList.indexOfFirst { it.name == name }
        list.scrollToPosition(index)
        driver.idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        driver.idle()
    }

    /**
     * Sets the whole code on the first input box of the OtpEditText.
     */
    private fun otp(code: String) {
        (fview<OtpEditText>(R.id.otpEditText).firstInputView as EditText).setText(code)
        driver.idle()
    }

    /** Waits for the alert showing the text of [messageId] on the current screen and returns it. */
    private fun dialog(messageId: Int): MessageDialog {
        // Takes the last MessageDialog whose message matches, so a newer alert wins over an older
        // one still in the fragment manager.
        val find = { (driver.current as AppCompatActivity).supportFragmentManager.fragments.lastOrNull { it is MessageDialog && it.message == string(messageId) } }
        driver.until { find() != null }
        return find() as MessageDialog
    }

    private fun loginScreen() {
        // Every flow that starts at login launches the app cold and waits both for LoginActivity
        // and for its LoginFragment.
        driver.launch()
        driver.screen<LoginActivity>()
        onFragment<LoginFragment>()
    }

    /** Registers [newPhone] with [email] up to the e-mail verification step. */
    private fun registerUntilEmailVerification(email: String) {
        loginScreen()
        clickF(R.id.llCrateAccount)
        onFragment<RegisterFragment>()
        input(R.id.dilName, "Ada")
        input(R.id.dilSurname, "Yilmaz")
        input(R.id.dilEmail, email)
        pickCountry("Germany")
        // Germany plus these digits make up newPhone: "+49" followed by "15112345678" gives
        // "+4915112345678", the key the OTP is then looked up by.
        phone("15112345678")
        clickF(R.id.btnCreateAccount)
        onFragment<OtpFragment>()
        // The code the backend recorded as sent to newPhone is typed, so the test never has to
        // know how codes are made.
        otp(backend.lastOtp(newPhone))
        onFragment<PhoneNumberVerifiedFragment>()
        clickF(R.id.btnContinue)
        onFragment<EmailVerificationFragment>()
    }

    @Test
    fun logInWithPhoneAndOtp() {
        // signIn() returns MainActivity; after it, the bottom navigation is visible and the stored
        // USER_SUB must equal the backend user's userSub.
        val main = driver.signIn()
        val user = backend.userState(BackendStandIn.SEED_PHONE)!!
        assertTrue(main.binding.llBottomNavigation.visibility == View.VISIBLE)
        assertNotNull(stored("AUTHENTICATION_RESULT"))
        assertEquals(user.get("userSub").asString, stored("USER_SUB"))
        assertEquals("en", user.get("language").asString)
    }

    @Test
    fun wrongOtpShowsTheError() {
        loginScreen()
        // Drops the "+90" prefix, since the phone field wants the number without its country code.
        phone(BackendStandIn.SEED_PHONE.removePrefix("+90"))
        clickF(R.id.btnSignIn)
        onFragment<OtpFragment>()
        val sent = backend.lastOtp(BackendStandIn.SEED_PHONE)!!
        // Picks a code that surely differs from the one sent: if "000000" was sent, "111111" is
        // typed, otherwise "000000".
        otp(if (sent == "000000") "111111" else "000000")
        val error = fview<TextView>(R.id.tvError)
        assertEquals(string(R.string.otp_fragment_server_error_message), error.text.toString())
        assertTrue(error.isShown)
        // The wrong code is emptied from the boxes for retyping.
        assertEquals("", (fview<OtpEditText>(R.id.otpEditText).firstInputView as EditText).text.toString())
        assertTrue(fragment() is OtpFragment)
        // A failed OTP must not leave a stored session behind.
        assertNull(stored("AUTHENTICATION_RESULT"))
    }

    @Test
    fun registerThroughEmailVerificationThenLogIn() {
        registerUntilEmailVerification("ada@example.com")
        backend.markEmailVerified("ada@example.com")
        // Marking the address verified is not enough on its own: one second of app time must pass
        // before the screen changes to EmailVerifiedFragment.
        driver.advance(1_000)
        onFragment<EmailVerifiedFragment>()
        clickF(R.id.btnContinue)
        onFragment<LoginFragment>()
        val user = backend.userState(newPhone)!!
        // Both flags must be true in the backend record, and USER_SUB is already stored before the
        // first login.
        assertTrue(user.get("phone_verified").asBoolean && user.get("email_verified").asBoolean)
        assertEquals(user.get("userSub").asString, stored("USER_SUB"))
        pickCountry("Germany")
        phone("15112345678")
        clickF(R.id.btnSignIn)
        onFragment<OtpFragment>()
        otp(backend.lastOtp(newPhone)!!)
        driver.screen<MainActivity>()
    }

    @Test
    fun verificationTimeoutResendsThenEditsTheEmail() {
        registerUntilEmailVerification("ada@example.com")
        // With no verification, 180 000 ms of app time (three minutes) lead to
        // VerificationFailedFragment; the test then resends and runs the same timeout a second
        // time.
        driver.advance(180_000)
        onFragment<VerificationFailedFragment>()
        assertEquals("ada@example.com", fview<TextView>(R.id.tvEmail).text.toString())
        clickF(R.id.btnSendActivationLink)
        onFragment<EmailVerificationFragment>()
        driver.advance(180_000)
        onFragment<VerificationFailedFragment>()
        clickF(R.id.btnEditEmail)
        onFragment<EditEmailFragment>()
        // An address without a domain shows the field's own error and is not sent (the backend would answer with an alert).
        input(R.id.dilEmail, "ada.yilmaz@posta")
        clickF(R.id.btnSendUrl)
        assertEquals(string(R.string.register_fragment_email_error_label), fview<DefaultInputLayout>(R.id.dilEmail).error)
        // Checks that no MessageDialog exists at all, which shows that the bad address never
        // reached the backend.
        assertNull((driver.current as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { it is MessageDialog })
        input(R.id.dilEmail, "ada.yilmaz@example.com")
        // Retyping takes longer than the half second in which a second tap counts as a double tap.
        driver.advance(500)
        clickF(R.id.btnSendUrl)
        onFragment<EmailVerificationFragment>()
        // The edited address must land both in the backend user record and in the app's
        // REGISTER_EMAIL setting.
        assertEquals("ada.yilmaz@example.com", backend.userState(newPhone)!!.get("email").asString)
        assertEquals("ada.yilmaz@example.com", stored("REGISTER_EMAIL"))
        backend.markEmailVerified("ada.yilmaz@example.com")
        driver.advance(1_000)
        onFragment<EmailVerifiedFragment>()
    }

    @Test
    fun continueAsGuest() {
        loginScreen()
        clickF(R.id.btnGuest)
        val main = driver.screen<MainActivity>()
        // A guest gets no bottom navigation, sees the create-account text and has no stored
        // authentication.
        assertTrue(main.binding.llBottomNavigation.visibility != View.VISIBLE)
        assertNotNull(main.findViewById<View>(R.id.tvCreateAccountDescription))
        assertNull(stored("AUTHENTICATION_RESULT"))
    }

    @Test
    fun chargeButtonAsksGuestToLogInThenCharges() {
        loginScreen()
        clickF(R.id.btnGuest)
        driver.screen<MainActivity>()
        driver.click(R.id.ivCharge)
        // As a guest, the charge button asks to log in first; the positive button leads to login.
        dialog(R.string.main_activity_charge_pop_up_message).binding.btnPositive.performClick()
        driver.screen<LoginActivity>()
        onFragment<LoginFragment>()
        phone(BackendStandIn.SEED_PHONE.removePrefix("+90"))
        clickF(R.id.btnSignIn)
        onFragment<OtpFragment>()
        otp(backend.lastOtp(BackendStandIn.SEED_PHONE)!!)
        // After a login that began from the charge prompt, the app goes on to the QR screen and
        // not to MainActivity.
        driver.screen<ChargeQrCodeActivity>()
        assertNotNull(stored("AUTHENTICATION_RESULT"))
    }

    @Test
    fun signOut() {
        driver.signIn()
        driver.click(R.id.llSignOut)
        // Sign-out takes effect only after the confirmation alert, and both stored keys must then
        // be cleared.
        dialog(R.string.logged_in_side_menu_layout_sign_out_alert_message).binding.btnPositive.performClick()
        driver.screen<LoginActivity>()
        assertNull(stored("AUTHENTICATION_RESULT"))
        assertNull(stored("USER_SUB"))
    }

    /**
     * Signs in and goes from Settings to Account, taps delete and approves the newest
     * DeleteAccountDialog, then idles; each test checks its own outcome.
     */
    private fun deleteAccount() {
        driver.signIn()
        driver.click(R.id.ivSettings)
        driver.screen<SettingsActivity>()
        driver.click(R.id.clAccount)
        driver.screen<AccountActivity>()
        driver.click(R.id.btnDeleteAccount)
        val confirm = (driver.current as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().last()
        confirm.binding.btnApprove.performClick()
        driver.idle()
    }

    @Test
    fun deleteAccount_logsOutAndRestarts() {
        deleteAccount()
        driver.screen<LoginActivity>()
        // A successful deletion removes the user from the backend, so userState returns null.
        assertNull(backend.userState(BackendStandIn.SEED_PHONE))
        assertNull(stored("AUTHENTICATION_RESULT"))
    }

    @Test
    fun deleteAccount_errorE01ShowsItsMessage() {
        // With deletion set to fail, the error E01 alert must show, and the app must stay on
        // AccountActivity with both the backend user and the stored session kept.
        backend.setDeleteAccountFails(true)
        deleteAccount()
        dialog(R.string.account_activity_delete_account_error_message_e01)
        assertTrue(driver.current is AccountActivity)
        assertNotNull(backend.userState(BackendStandIn.SEED_PHONE))
        assertNotNull(stored("AUTHENTICATION_RESULT"))
    }

    @Test
    fun emptyOrUnknownPhoneNumber() {
        loginScreen()
        // Tapping sign-in with an empty number shows the error in the field's title, and no OTP is
        // sent.
        clickF(R.id.btnSignIn)
        val label = fview<View>(R.id.phoneInputLayout).findViewById<TextView>(R.id.tvTitle)
        assertEquals(string(R.string.login_fragment_telephone_number_error_label), label.text.toString())
        assertNull(backend.lastOtp(BackendStandIn.SEED_PHONE))
        phone("5550000000")
        driver.advance(500) // the button ignores a second tap within half a second
        clickF(R.id.btnSignIn)
        // A number the backend does not know gets the e0001 alert, and the app stays on
        // LoginFragment.
        dialog(R.string.login_error_message_e0001)
        assertTrue(fragment() is LoginFragment)
    }
}
