/*
 * Exercises the invoice profile forms, the charging history detail and the unpaid-debt payment
 * flow, all starting from sign-in. Results are checked both on screen and in the stored user state
 * of the backend. The navigation helpers nest: newInvoice goes through account, which goes through
 * settings, so each one starts from sign-in, and the seed user begins with a single profile
 * aliased Ev. Saved data is read from the invoices and transactions arrays in the seed phone's
 * state. payDebt drives the 3-D payment chain that the last three tests finish in different ways.
 */
package com.synomex.trugoapp

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.synomex.trugoapp.controller.activity.AccountActivity
import com.synomex.trugoapp.controller.activity.ChargingHistoryActivity
import com.synomex.trugoapp.controller.activity.InvoiceActivity
import com.synomex.trugoapp.controller.activity.SettingsActivity
import com.synomex.trugoapp.controller.activity.ThreeDCallbackActivity
import com.synomex.trugoapp.controller.activity.UnpaidInvoicesActivity
import com.synomex.trugoapp.controller.dialog.SendInvoiceSuccessBottomSheet
import com.synomex.trugoapp.view.widget.DefaultInputLayout
import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Invoice profiles, charging history and unpaid debts, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoicesTest {
    /**
     * Created by the field initializer; JUnit makes a new instance of the class for every test
     * method, so tests never share a driver.
     */
    private val d = AppDriver()

    @After
    fun stop() = d.stop()

    private fun settings() {
        d.signIn()
        d.click(R.id.ivSettings)
        d.screen<SettingsActivity>()
    }

    private fun account(): AccountActivity {
        settings()
        d.click(R.id.clAccount)
        // Waits until the Ev row is listed, so callers get a screen whose list has already loaded.
        return d.screen<AccountActivity>().also { d.until { aliases().contains("Ev") } }
    }

    private fun newInvoice(): InvoiceActivity {
        account()
        d.click(R.id.btnAddInvoice)
        return d.screen<InvoiceActivity>()
    }

    /**
     * Reads the profiles directly from the backend's state for the seed phone; the !! fails the
     * test if that user has no state.
     */
    private fun invoices(): List<JsonObject> = d.backend.userState(BackendStandIn.SEED_PHONE)!!.getAsJsonArray("invoices").map { it.asJsonObject }

    /**
     * Returns null while no profile carries the alias; the tests rely on this both to wait for a
     * save and to assert that nothing was saved.
     */
    private fun invoice(alias: String) = invoices().firstOrNull { it["Alias"].asString == alias }

    private fun rows(id: Int, inDialog: Boolean = false): List<View> {
        val list = if (inDialog) d.dialogView<RecyclerView>(id) else d.view<RecyclerView>(id)
        // Only positions that have a bound view holder give a row, because mapNotNull drops the
        // rest; a list without an adapter yields an empty list.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun aliases() = rows(R.id.rvInvoices).map { it.findViewById<TextView>(R.id.tvInvoiceName).text.toString() }

    private fun row(alias: String) = rows(R.id.rvInvoices).first { it.findViewById<TextView>(R.id.tvInvoiceName).text.toString() == alias }

    private fun fill(id: Int, text: String) {
        // The text is set directly on the inner EditText, then the driver idles so the layout's
        // listeners run before the next step.
        d.view<DefaultInputLayout>(id).editText!!.setText(text)
        d.idle()
    }

    /** Opens the city picker through the disabled city field, as a tap does, and takes the first city (Adana, 1). */
    private fun pickFirstCity() {
        d.view<DefaultInputLayout>(R.id.dilCity).findViewById<View>(R.id.vDisable).performClick()
        // The picker's rows are in a dialog's RecyclerView, hence inDialog = true; its first row
        // is the one tapped.
        d.idle()
        (rows(R.id.recyclerView, inDialog = true).first() as ViewGroup).performClick()
        d.idle()
        assertEquals("Adana", d.view<DefaultInputLayout>(R.id.dilCity).getText())
    }

    private fun fillAddress(alias: String) {
        fill(R.id.dilAlias, alias)
        fill(R.id.dilEmail, "fatura@example.com")
        fill(R.id.dilDistrict, "Seyhan")
        fill(R.id.dilAddress1, "Ataturk Cad. No:5")
        // Typed with spaces; addsIndividualInvoiceProfile expects it stored as 01AB123, with the
        // spaces removed.
        fill(R.id.plateNumberLayout, "01 AB 123")
        pickFirstCity()
    }

    private fun fillPerson(dateOfBirth: String) {
        fill(R.id.dilName, "Deniz")
        fill(R.id.dilSurname, "Yilmaz")
        fill(R.id.dilTckn, "10000000146")
        // The date field is a DefaultDateInputLayout, not a DefaultInputLayout, so it is set
        // separately; emptyRequiredFieldShowsItsError passes an empty date and a short one through
        // here.
        d.view<DefaultDateInputLayout>(R.id.defaultDateInputLayout).editText!!.setText(dateOfBirth)
        d.idle()
    }

    private fun pressBack() {
        // Goes through the activity's own back handling, so InvoiceActivity can step in with its
        // unsaved-changes alert.
        d.current.onBackPressed()
        d.idle()
    }

    @Test
    fun addsIndividualInvoiceProfile() {
        newInvoice()
        fillAddress("Is")
        fillPerson("03/05/1990")
        d.click(R.id.btnSave)
        // The save reaches the backend asynchronously, so the test waits for the profile to exist
        // before reading its fields.
        d.until { invoice("Is") != null }
        val saved = invoice("Is")!!
        assertEquals("IND", saved["InvoiceType"].asString)
        assertEquals(1, saved["Province"].asInt)
        // Worked example: the form date 03/05/1990, entered as day/month/year, is stored year
        // first as 1990/05/03, and the first picked city is stored as Province 1.
        assertEquals("1990/05/03", saved["DateOfBirth"].asString)
        assertEquals("10000000146", saved["TurkishIDNumber"].asString)
        assertEquals("01AB123", saved["LicensePlateNumber"].asString)
        pressBack()
        d.screen<AccountActivity>()
        // The list order is checked too: the new profile comes after the seeded Ev.
        d.until { aliases() == listOf("Ev", "Is") }
    }

    @Test
    fun addsCorporateInvoiceProfile() {
        newInvoice()
        // The second tab switches the form to a company profile, whose title and tax fields are
        // filled below and which is saved as ORG instead of IND.
        d.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        d.idle()
        fillAddress("Sirket")
        fill(R.id.dilCompanyTitle, "Yilmaz Lojistik A.S.")
        fill(R.id.dilTaxAdministration, "Seyhan")
        fill(R.id.dilTaxNumber, "1234567890")
        d.click(R.id.btnSave)
        d.until { invoice("Sirket") != null }
        val saved = invoice("Sirket")!!
        assertEquals("ORG", saved["InvoiceType"].asString)
        assertEquals("Seyhan", saved["TaxOffice"].asString)
        assertEquals("1234567890", saved["TaxIDNumber"].asString)
        assertEquals("Yilmaz Lojistik A.S.", saved["BusinessName"].asString)
        pressBack()
        d.screen<AccountActivity>()
        d.until { aliases() == listOf("Ev", "Sirket") }
    }

    @Test
    fun editsInvoiceProfile() {
        account()
        row("Ev").findViewById<View>(R.id.ivEdit).performClick()
        d.screen<InvoiceActivity>()
        // The form is filled from the stored profile after it opens, so the test waits for the
        // stored district to appear before checking the city.
        d.until { d.view<DefaultInputLayout>(R.id.dilDistrict).getText() == "Kadikoy" }
        assertEquals("İstanbul", d.view<DefaultInputLayout>(R.id.dilCity).getText())
        fill(R.id.dilDistrict, "Uskudar")
        d.click(R.id.btnSave)
        d.until { invoice("Ev")!!["District"].asString == "Uskudar" }
        // Fields the edit did not touch, such as the birth date, must come back unchanged after
        // the save.
        assertEquals("1990/05/03", invoice("Ev")!!["DateOfBirth"].asString)
        pressBack()
        d.screen<AccountActivity>()
    }

    @Test
    fun deletesInvoiceProfile() {
        account()
        // Removing asks for confirmation in a dialog, and btnPositive confirms it.
        row("Ev").findViewById<View>(R.id.ivRemove).performClick()
        d.idle()
        d.dialogView<View>(R.id.btnPositive).performClick()
        // Both the list and the backend must end up empty, since the seed user had only Ev.
        d.until { aliases().isEmpty() }
        assertTrue(invoices().isEmpty())
    }

    @Test
    fun backWithUnsavedChangesAsksFirst() {
        newInvoice()
        // Changing a single field is enough for back to raise the unsaved-changes alert.
        fill(R.id.dilDistrict, "Seyhan")
        pressBack()
        assertEquals(d.current.getString(R.string.invoice_activity_back_alert_title), d.dialogView<TextView>(R.id.tvTitle).text.toString())
        // btnNegative keeps the form open; on the second back, btnPositive leaves without saving,
        // so only Ev remains stored.
        d.dialogView<View>(R.id.btnNegative).performClick()
        d.idle()
        assertTrue(d.current is InvoiceActivity)
        pressBack()
        d.dialogView<View>(R.id.btnPositive).performClick()
        d.screen<AccountActivity>()
        assertEquals(listOf("Ev"), invoices().map { it["Alias"].asString })
    }

    @Test
    fun emptyRequiredFieldShowsItsError() {
        newInvoice()
        fillAddress("Is")
        fillPerson("")
        d.click(R.id.btnSave)
        // With an empty date the save is refused: the date field shows its error text, the form
        // stays open and nothing is stored.
        assertEquals("error", d.view<DefaultDateInputLayout>(R.id.defaultDateInputLayout).errorText)
        assertTrue(d.current is InvoiceActivity)
        assertNull(invoice("Is"))

        // A birth date without its full year is refused too, not saved as an empty date.
        fillPerson("05/03/19")
        d.advance(500)
        d.click(R.id.btnSave)
        assertTrue(d.current is InvoiceActivity)
        assertNull(invoice("Is"))
    }

    @Test
    fun chargingHistoryDetailResendsInvoice() {
        d.signIn()
        d.click(R.id.ivHistory)
        d.screen<ChargingHistoryActivity>()
        // Two sessions are listed: the first is unpaid and shows ivError, the second does not.
        d.until { rows(R.id.recyclerView).size == 2 }
        val unpaid = rows(R.id.recyclerView).first()
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.ivError).visibility)
        assertEquals(View.GONE, rows(R.id.recyclerView)[1].findViewById<View>(R.id.ivError).visibility)
        (unpaid as ViewGroup).getChildAt(0).performClick()
        // The detail dialog fills in after it opens, so the test waits for the charge price text
        // before checking the buttons.
        d.until { d.dialogView<TextView>(R.id.tvChargePrice).text.contains("kWs") }
        // An unpaid session offers btnPayNow in its detail; the resend is confirmed when
        // SendInvoiceSuccessBottomSheet appears.
        assertEquals(View.VISIBLE, d.dialogView<View>(R.id.btnPayNow).visibility)
        d.dialogView<View>(R.id.btnResendInvoice).performClick()
        d.until { d.fragment<SendInvoiceSuccessBottomSheet>() != null }
    }

    /** Unpaid debts → detail → pay: the 3-D chain, whose success comes through the callback URL, or through the screen's poll without [callback]. */
    private fun payDebt(callback: Boolean = true): UnpaidInvoicesActivity {
        settings()
        d.click(R.id.clUnpaidInvoices)
        val screen = d.screen<UnpaidInvoicesActivity>()
        // The seed user has exactly one unpaid debt listed here.
        d.until { rows(R.id.recyclerView).size == 1 }
        (rows(R.id.recyclerView).first() as ViewGroup).getChildAt(0).performClick()
        d.until { d.dialogView<TextView>(R.id.tvTotal).text.isNotBlank() }
        // btnPayNow is pressed twice: first in the debt detail, then in the payment dialog once it
        // has loaded the card named Is Karti.
        d.dialogView<View>(R.id.btnPayNow).performClick()
        d.until { d.dialogView<TextView>(R.id.tvCard).text == "Is Karti" }
        d.dialogView<View>(R.id.btnPayNow).performClick()
        val threeD = d.screen<ThreeDCallbackActivity>()
        val web = threeD.findViewById<WebView>(R.id.webView)
        // Firing onPageStarted with the callback URL and its success flag stands for the 3-D page
        // redirecting there; with callback false this is skipped, and only the screen's poll can
        // notice the result.
        if (callback) shadowOf(web).webViewClient.onPageStarted(web, "https://payments.example/web/callback?isthreedoperationsuccessful=true", null)
        d.idle()
        // Returns the unpaid-debts screen so tests can check it after the 3-D flow ends.
        return screen
    }

    /**
     * True while transaction TX1002 still has payment_status 2 in the backend's state; first()
     * throws if that transaction is missing.
     */
    private fun debtOwed() = d.backend.userState(BackendStandIn.SEED_PHONE)!!.getAsJsonArray("transactions")
        .map { it.asJsonObject }.first { it["transaction_id"].asString == "TX1002" }["payment_status"].asInt == 2

    @Test
    fun unpaidDebtRefusedByProviderStaysOwed() {
        // Without setPaymentApproved(true) the backend refuses the payment, even though the
        // callback URL carries a success flag, so the debt stays owed and the list stays visible.
        payDebt()
        d.until { d.dialogView<TextView>(R.id.tvMessage).text == "The payment was not approved" }
        assertTrue(debtOwed())
        assertEquals(View.VISIBLE, d.view<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun unpaidDebtPaidThroughThreeDCallback() {
        d.backend.setPaymentApproved(true)
        payDebt()
        // Success is recognised by the dialog title matching the string resource, not a fixed
        // text.
        d.until { d.dialogView<TextView>(R.id.tvTitle).text == d.current.getString(R.string.unpaid_invoice_pay_bottom_sheet_payment_success_alert_title) }
        assertFalse(debtOwed())
        d.dialogView<View>(R.id.btnPositive).performClick()
        // Confirming the success dialog leaves the list empty, so the empty-state view is shown.
        d.until { d.view<View>(R.id.llEmptyUnpaidInvoices).visibility == View.VISIBLE }
        assertNotNull(d.screen<UnpaidInvoicesActivity>())
    }

    @Test
    fun unpaidDebtPaidWhenTheThreeDPollSeesTheSessionDone() {
        d.backend.setPaymentApproved(true)
        payDebt(callback = false)
        // With no callback fired, advancing 3000 ms gives the 3-D screen's poll a chance to run
        // and find the session approved.
        d.advance(3000)
        d.until { d.dialogView<TextView>(R.id.tvTitle).text == d.current.getString(R.string.unpaid_invoice_pay_bottom_sheet_payment_success_alert_title) }
        assertFalse(debtOwed())
    }
}
