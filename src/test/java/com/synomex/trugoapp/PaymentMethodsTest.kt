package com.synomex.trugoapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.synomex.trugoapp.controller.activity.AddNewCardActivity
import com.synomex.trugoapp.controller.activity.AddNewGiftCardActivity
import com.synomex.trugoapp.controller.activity.PaymentOptionsActivity
import com.synomex.trugoapp.controller.activity.SettingsActivity
import com.synomex.trugoapp.controller.activity.ThreeDCallbackActivity
import com.synomex.trugoapp.controller.dialog.WebViewBottomSheet
import com.synomex.trugoapp.view.widget.DefaultInputLayout
import com.synomex.trugoapp.view.widget.card.DefaultCardInputLayout
import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Payment methods, from the launcher: Main → Settings → Payment options, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val driver = AppDriver()
    private val callback = "https://payments.example/web/callback?isthreedoperationsuccessful="

    @After
    fun tearDown() = driver.stop()

    private fun string(id: Int, vararg args: Any) = driver.current.getString(id, *args)

    private fun openPaymentOptions(): TabLayout {
        driver.signIn()
        driver.click(R.id.ivSettings)
        driver.screen<SettingsActivity>()
        driver.click(R.id.clPaymentType)
        driver.screen<PaymentOptionsActivity>()
        val tabs = driver.view<TabLayout>(R.id.tabLayout)
        driver.until { tabs.tabCount > 0 }
        return tabs
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun listTexts() = texts(driver.view(R.id.recyclerView))

    private fun input(id: Int, text: String) {
        when (val layout = driver.view<View>(id)) {
            is DefaultCardInputLayout -> layout.cardInput!!.setText(text)
            is DefaultDateInputLayout -> layout.editText!!.setText(text)
            is DefaultInputLayout -> layout.editText!!.setText(text)
        }
        driver.idle()
    }

    private fun messageDialog() = driver.fragment<MessageDialog>()

    private fun dialogMessage() = messageDialog()?.binding?.tvMessage?.text?.toString()

    private fun confirmDialog() {
        messageDialog()!!.binding.btnPositive.performClick()
        driver.idle()
    }

    private fun openAddCardAndFill(number: String, expiry: String, cvv: String = "123"): AddNewCardActivity {
        openPaymentOptions()
        driver.click(R.id.btnNewCard)
        val screen = driver.screen<AddNewCardActivity>()
        input(R.id.dilCardNo, number)
        input(R.id.dilName, "Deniz Yilmaz")
        input(R.id.dilDate, expiry)
        input(R.id.dilCVV, cvv)
        input(R.id.dilCardName, "Yeni Kart")
        driver.click(R.id.btnApproveSave)
        return screen
    }

    /** The provider's 3-D page redirects to the callback URL; the WebView client reads the outcome from it. */
    private fun finishThreeD(query: String) {
        driver.screen<ThreeDCallbackActivity>()
        val webView = driver.view<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.onPageStarted(webView, callback + query, null)
        driver.idle()
    }

    private fun redeem(code: String) {
        openPaymentOptions().getTabAt(2)!!.select()
        driver.idle()
        driver.click(R.id.btnNewGiftCard)
        driver.screen<AddNewGiftCardActivity>()
        input(R.id.dilCardNumber, code)
        driver.click(R.id.btnConfirmSave)
    }

    @Test
    fun paymentOptionsListCardsFleetsAndGiftCards() {
        val tabs = openPaymentOptions()
        assertEquals(
            listOf(
                string(R.string.payment_options_activity_card_tab_label),
                string(R.string.payment_options_activity_fleet_balance_tab_label),
                string(R.string.payment_options_activity_gift_cards_tab_label)
            ),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        driver.until { listTexts().containsAll(listOf("Is Karti", "5528 79** **** 0001", "Kisisel", "4355 08** **** 0002")) }

        tabs.getTabAt(1)!!.select()
        driver.until { "Lojistik Filo" in listTexts() && listTexts().any { "750" in it } }

        tabs.getTabAt(2)!!.select()
        driver.until { driver.view<View>(R.id.btnNewGiftCard).isShown }
        assertTrue(driver.view<View>(R.id.tvEmpty).isShown)
    }

    @Test
    fun addCardWithThreeDSecure() {
        val screen = openAddCardAndFill("4539578763621486", "1230")
        val terms = screen.supportFragmentManager.fragments.filterIsInstance<WebViewBottomSheet>().single()
        assertTrue(shadowOf(terms.binding.webView).lastLoadDataWithBaseURL.data.contains("Card Terms of Use"))

        driver.backend.setPaymentApproved(true)
        finishThreeD("true")
        driver.until { dialogMessage() == string(R.string.add_new_card_activity_successfully_added_card_pop_up_message) }
        confirmDialog()

        driver.screen<PaymentOptionsActivity>()
        driver.until { listTexts().containsAll(listOf("Yeni Kart", "4539 57** **** 1486", "Is Karti", "Kisisel")) }
    }

    @Test
    fun invalidCardNumberAndExpiryShowFieldErrors() {
        openAddCardAndFill("4539578763621487", "0120")
        val cardInput = driver.view<DefaultCardInputLayout>(R.id.dilCardNo).cardInput!!
        assertEquals(R.drawable.edittext_error_bg, shadowOf(cardInput.background).createdFromResId)
        assertNotNull(driver.view<DefaultDateInputLayout>(R.id.dilDate).errorText)
        assertTrue(driver.current is AddNewCardActivity)
        assertEquals(null, messageDialog())
    }

    @Test
    fun paycellErrorCodeShowsItsMessage() {
        openAddCardAndFill("4539578763621486", "1230", cvv = "12")
        driver.until { dialogMessage() == string(R.string.credit_card_error_3007) }
        assertTrue(driver.current is AddNewCardActivity)
    }

    @Test
    fun threeDCancelShowsTheProviderResultCode() {
        openAddCardAndFill("4539578763621486", "1230")
        finishThreeD("false&resultcode=4001")
        driver.until { dialogMessage() == string(R.string.add_new_card_activity_add_card_error_message, "4001") }
        assertTrue(driver.current is AddNewCardActivity)
    }

    @Test
    fun redeemGiftCard() {
        redeem("HEDIYE100")

        driver.screen<PaymentOptionsActivity>()
        driver.until { listTexts().containsAll(listOf("Hediye Karti 100 TL", "HEDIYE100")) }
    }

    @Test
    fun redeemUnknownCodeShowsE0001Inline() {
        redeem("YOK123")

        driver.until { driver.view<TextView>(R.id.tvErrorMessage).text.toString() == string(R.string.e0001) }
        assertTrue(driver.view<View>(R.id.llError).isShown)
        assertTrue(driver.current is AddNewGiftCardActivity)
    }

    @Test
    fun deleteCard() {
        openPaymentOptions()
        driver.until { "Kisisel" in listTexts() }
        val list = driver.view<ViewGroup>(R.id.recyclerView)
        val item = (0 until list.childCount).map { list.getChildAt(it) }.single { "Kisisel" in texts(it) }
        item.findViewById<View>(R.id.ivDelete).performClick()
        driver.idle()
        confirmDialog()

        driver.until { "Kisisel" !in listTexts() && "Is Karti" in listTexts() }
    }
}
