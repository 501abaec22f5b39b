/*
 * Exercises the charging flow end to end through real activities: entering or scanning a connector
 * code, payment selection, live charging values, ending the charge, summary, occupation fee,
 * invoice, card or 3-D payment, and unpaid debts. Each test starts signed in. The startCharge,
 * endCharge and invoicePreview helpers chain the screens in this order, and each one waits until
 * its screen has loaded data before returning. Backend switches such as setPaymentApproved and
 * setCalculationFails are set before the charge to pick the branch, and the backend's transaction
 * record is read afterwards to check the stored payment_status. App time is moved forward with
 * advance() wherever the app waits on a timer.
 */
package com.synomex.trugoapp

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.items.QrCodeReaderLayout
import backend.BackendStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.synomex.trugoapp.controller.activity.AddNewGiftCardActivity
import com.synomex.trugoapp.controller.activity.InvoicePreviewActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.OccupationFeeActivity
import com.synomex.trugoapp.controller.activity.ThreeDCallbackActivity
import com.synomex.trugoapp.controller.activity.UnpaidInvoicesActivity
import com.synomex.trugoapp.controller.activity.charge.ChargePaymentActivity
import com.synomex.trugoapp.controller.activity.charge.ChargeQrCodeActivity
import com.synomex.trugoapp.controller.activity.charge.ChargingActivity
import com.synomex.trugoapp.controller.activity.charge.TerminatedChargeSuccessfullyActivity
import com.synomex.trugoapp.controller.dialog.EndChargingDialog
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The charging chain, from the charge button on the map to the final invoice, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChargingJobsTest {
    private lateinit var driver: AppDriver
    private val backend: BackendStandIn get() = driver.backend

    /**
     * Runs before each test, so every test begins on the signed-in main screen with a new driver.
     */
    @Before
    fun signIn() {
        driver = AppDriver()
        driver.signIn()
    }

    @After
    fun stop() = driver.stop()

    private fun text(view: android.widget.TextView) = view.text.toString()

    private fun dialog() = driver.fragment<MessageDialog>()

    /** The backend's record of the charge started last. */
    private fun transaction() = backend.userState(BackendStandIn.SEED_PHONE)!!.getAsJsonArray("transactions").last().asJsonObject

    /** Charge button on the map, then the connector code typed on the QR screen. */
    private fun enterCode(code: String): ChargeQrCodeActivity {
        // The map's charge button opens the QR screen; the code is typed into its manual field and
        // approved, so no camera is needed.
        driver.click(R.id.ivCharge)
        val qr = driver.screen<ChargeQrCodeActivity>()
        qr.binding.etCodeInput.setText(code)
        qr.binding.btnApprove.performClick()
        driver.idle()
        return qr
    }

    /** Types [code], lets [choose] pick the payment on the payment screen, and starts charging. */
    private fun startCharge(code: String, choose: (ChargePaymentActivity) -> Unit = {}): ChargingActivity {
        enterCode(code)
        val payment = driver.screen<ChargePaymentActivity>()
        // Starting before the invoice alias, card name and price have loaded could act on an empty
        // payment screen, so all three must be non-empty first.
        driver.until {
            listOf(payment.binding.includeInvoice.tvInvoiceAlias, payment.binding.includeCard.tvPayWithCardName, payment.binding.tvElectricityPrice).all { it.text.isNotEmpty() }
        }
        choose(payment)
        payment.binding.btnStartCharge.performClick()
        val charging = driver.screen<ChargingActivity>()
        // The energy fee text shows up only after the first live values arrive, so the returned
        // screen already has data to assert on.
        driver.until { charging.binding.tvEnergyFee.text.isNotEmpty() }
        return charging
    }

    /** End on the charging screen, confirmed in the dialog. */
    private fun endCharge(): TerminatedChargeSuccessfullyActivity {
        val charging = driver.screen<ChargingActivity>()
        charging.binding.btnEndCharging.performClick()
        driver.idle()
        // Ending takes two taps: the screen's button opens EndChargingDialog, and only its own
        // button ends the charge.
        driver.fragment<EndChargingDialog>()!!.binding.btnEndCharging.performClick()
        return driver.screen<TerminatedChargeSuccessfullyActivity>()
    }

    /** Lets app time pass a second at a time until [condition] holds. */
    private fun advanceUntil(condition: () -> Boolean) {
        // Checks up to 30 times, one second of app time apart, so at most 30 s pass; exceptions
        // from the condition count as false, and the last check fails with the current screen's
        // name.
        repeat(30) {
            if (runCatching(condition).getOrDefault(false)) return
            driver.advance(1000)
        }
        assertTrue("condition not met; screen: ${driver.current.javaClass.simpleName}", condition())
    }

    /** Lets the summary's 3 s (and any occupation fee) pass until the invoice, or the 3-D screen it opens, is on top. */
    private fun advanceToInvoice() = advanceUntil { driver.current is InvoicePreviewActivity || driver.current is ThreeDCallbackActivity }

    /**
     * Either an invoice or a 3-D screen ends the wait; screen<InvoicePreviewActivity>() then
     * requires the invoice, and the total must be filled in.
     */
    private fun invoicePreview(): InvoicePreviewActivity {
        advanceToInvoice()
        val invoice = driver.screen<InvoicePreviewActivity>()
        driver.until { invoice.binding.tvTotal.text.isNotEmpty() }
        return invoice
    }

    @Test
    fun scannedConnectorCodeOpensPaymentWithStationPrice() {
        // The camera permission is granted so the QR reader view is set up, and the scan is fed
        // straight into the reader's barcodeResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        driver.click(R.id.ivCharge)
        val qr = driver.screen<ChargeQrCodeActivity>()
        val reader = qr.binding.flQrCodeReaderContainer.getChildAt(0) as QrCodeReaderLayout
        reader.barcodeResult(BarcodeResult(Result("IST003-1", null, null, BarcodeFormat.QR_CODE), null))

        val payment = driver.screen<ChargePaymentActivity>()
        driver.until { payment.binding.tvElectricityPrice.text.isNotEmpty() && payment.binding.includeInvoice.tvInvoiceAlias.text.isNotEmpty() && payment.binding.includeCard.tvPayWithCardName.text.isNotEmpty() }
        // The scanned code is copied into the manual input field, and the payment screen shows the
        // station, its price and the default card and invoice.
        assertEquals("IST003-1", text(qr.binding.etCodeInput))
        assertEquals("Besiktas Sahil Otel", text(payment.binding.tvStationName))
        assertEquals("6.9 TRY", text(payment.binding.tvElectricityPrice))
        assertEquals("Is Karti", text(payment.binding.includeCard.tvPayWithCardName))
        assertEquals("Ev", text(payment.binding.includeInvoice.tvInvoiceAlias))
    }

    @Test
    fun connectorOutOfServiceShowsTheE0007Dialog() {
        val qr = enterCode("IST002-2")
        driver.until { dialog() != null }
        assertEquals(qr.getString(R.string.e0007), dialog()!!.message)
        assertTrue(driver.current is ChargeQrCodeActivity)
    }

    @Test
    fun unknownConnectorCodeShowsTheInlineError() {
        val qr = enterCode("XYZ-9")
        driver.until { qr.binding.tvInvalidCodeMessage.visibility == View.VISIBLE }
        assertTrue(driver.current is ChargeQrCodeActivity)
    }

    @Test
    fun cardChargeShowsLiveEnergyPricePowerAndTimer() {
        val charging = startCharge("IST003-1")
        assertEquals("0.18 kWh", text(charging.binding.tvTransferredEnergy))
        assertEquals("1.26 TRY", text(charging.binding.tvEnergyFee))
        assertEquals("11.0 kW", text(charging.binding.tvInstantEnergyTransfer))
        // Turns the "mm:ss" or "hh:mm:ss" timer text into seconds by folding each part times 60;
        // for example, "01:05" gives 0*60+1 = 1, then 1*60+5 = 65.
        val seconds = { text(charging.binding.tvChargeRate).split(":").fold(0) { total, part -> total * 60 + part.toInt() } }
        val started = seconds()

        driver.advance(10_000)
        // After ten seconds of app time, the energy and fee must have moved on from the first
        // sample.
        driver.until { text(charging.binding.tvTransferredEnergy) == "0.37 kWh" }
        assertEquals("2.53 TRY", text(charging.binding.tvEnergyFee))
        assertTrue(seconds() > started)
    }

    @Test
    fun fleetChargeShowsDiscountedPriceAndStateOfCharge() {
        // The second tab selects the fleet; its discounted price of 12.15 is 90% of 13.5, and the
        // live fee uses it: 3.0 kWh times 12.15 gives 36.45 TRY.
        val charging = startCharge("IST004-1") { payment ->
            payment.binding.tabLayout.getTabAt(1)!!.select()
            driver.until { payment.binding.tvDiscountedPrice.visibility == View.VISIBLE }
            assertEquals("13.5 TRY", text(payment.binding.tvElectricityPrice))
            assertEquals("12.15 TRY", text(payment.binding.tvDiscountedPrice))
            assertEquals("Lojistik Filo", text(payment.binding.includeFleet.tvFleetName))
        }
        assertEquals("45%", text(charging.binding.tvChargeRate))
        assertEquals("3.0 kWh", text(charging.binding.tvTransferredEnergy))
        assertEquals("36.45 TRY", text(charging.binding.tvEnergyFee))
    }

    @Test
    fun giftCardChargeEndsInAnInvoiceWithoutCardPayment() {
        startCharge("IST005-1") { payment ->
            payment.binding.includeGiftCard.rbPayWithGiftCard.performClick()
            payment.binding.includeGiftCard.btnAddGiftCard.performClick()
            val redeem = driver.screen<AddNewGiftCardActivity>()
            // A gift card code is redeemed on AddNewGiftCardActivity, and the wait holds until the
            // app is back on payment with the card's name filled in.
            redeem.binding.dilCardNumber.findViewById<android.widget.EditText>(R.id.etInput).setText("HEDIYE100")
            redeem.binding.btnConfirmSave.performClick()
            driver.until { driver.current is ChargePaymentActivity && payment.binding.includeGiftCard.tvPayWithGiftCardCode.text.isNotEmpty() }
            assertEquals("Hediye Karti 100 TL", text(payment.binding.includeGiftCard.tvPayWithGiftCardCode))
        }
        endCharge()
        val invoice = invoicePreview()
        assertEquals(invoice.getString(R.string.invoice_preview_activity_payment_method_gift_card), text(invoice.binding.tvPaymentMethod))
        assertEquals("2.9 TRY", text(invoice.binding.tvTotal))
        // After idling, no payment dialog may appear, and the backend records payment status 4 for
        // this gift card charge.
        driver.idle()
        assertEquals(null, dialog())
        assertEquals(4, transaction().get("payment_status").asInt)
    }

    @Test
    fun stoppedCardChargeShowsSummaryAndIsPaidOnTheInvoice() {
        // Card payments are approved only when the test turns this on; without it, the
        // refused-payment branch runs.
        backend.setPaymentApproved(true)
        startCharge("IST003-1")
        val summary = endCharge()
        // The summary fills in after a delay, so advanceUntil moves app time forward until the
        // energy text appears.
        advanceUntil { summary.binding.tvTransferredEnergy.text.isNotEmpty() }
        assertEquals("0.18 kWs", text(summary.binding.tvTransferredEnergy))
        assertEquals("00:01:00", text(summary.binding.tvChargingTime))

        // With payment approved, the invoice shows the credit card method and the success alert;
        // the backend records payment status 1, and the alert's button leads back to the main
        // screen.
        val invoice = invoicePreview()
        assertEquals("1.26 TRY", text(invoice.binding.tvTotal))
        assertEquals(invoice.getString(R.string.invoice_preview_activity_payment_method_credit_card), text(invoice.binding.tvPaymentMethod))
        driver.until { dialog() != null }
        assertEquals(invoice.getString(R.string.invoice_preview_activity_successfully_payment_process_message), dialog()!!.message)
        assertEquals(1, transaction().get("payment_status").asInt)
        dialog()!!.binding.btnPositive.performClick()
        driver.screen<MainActivity>()
    }

    @Test
    fun refusedCardPaymentShowsTheErrorAndLeavesTheChargeUnpaid() {
        startCharge("IST003-1")
        endCharge()
        invoicePreview()
        driver.until { dialog() != null }
        assertEquals("The payment was not approved", dialog()!!.message)
        // Without approval, the alert shows the backend's refusal text and the backend records
        // payment status 2.
        assertEquals(2, transaction().get("payment_status").asInt)
    }

    @Test
    fun cardWithoutThreeDValidationPaysThroughTheThreeDScreen() {
        backend.setPaymentApproved(true)
        startCharge("IST003-1") { payment ->
            payment.binding.includeCard.llPayWithCardSelect.performClick()
            // The card picker opens as a popup; its content view's first child is the list, and
            // the row at index 1 selects the card named Kisisel.
            val list = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ViewGroup
            list.getChildAt(1).performClick()
            assertEquals("Kisisel", text(payment.binding.includeCard.tvPayWithCardName))
        }
        endCharge()
        advanceToInvoice()
        val threeD = driver.screen<ThreeDCallbackActivity>()
        val webView = threeD.binding.webView
        // Starting a page load at the callback URL with isthreedoperationsuccessful=true is enough
        // for the 3-D screen to finish and hand over to the invoice.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://payments.example/web/callback?isthreedoperationsuccessful=true", null)
        driver.until { driver.current is InvoicePreviewActivity && dialog() != null }
        assertEquals(threeD.getString(R.string.invoice_preview_activity_successfully_payment_process_message), dialog()!!.message)
        assertEquals(1, transaction().get("payment_status").asInt)
    }

    @Test
    fun occupiedConnectorAfterTheChargeLeadsToTheOccupationFeeAndAParkingInvoice() {
        backend.setPaymentApproved(true)
        startCharge("IST001-1")
        endCharge()
        // The IST001-1 connector stays occupied after the charge, so the flow passes through
        // OccupationFeeActivity before it reaches the invoice.
        advanceUntil { driver.current is OccupationFeeActivity }
        val fee = driver.current as OccupationFeeActivity
        driver.until { fee.binding.tvChargingTime.text.isNotEmpty() }
        assertEquals("00:01:00", text(fee.binding.tvChargingTime))
        val invoice = invoicePreview()
        assertEquals(View.VISIBLE, invoice.binding.llParkingDetail.visibility)
        // The parking detail row is shown with its own price, apart from the charging price.
        assertEquals("9 TRY", text(invoice.binding.tvParkingPrice))
    }

    @Test
    fun parkingChargeShowsItsChargingPriceApartFromTheParkingFee() {
        startCharge("IST001-1")
        endCharge()
        advanceUntil { driver.current is OccupationFeeActivity }
        val invoice = invoicePreview()
        // The total adds the two parts: 2.75 TRY for charging plus the 9 TRY parking fee gives
        // 11.75 TRY.
        assertEquals("2.75 TRY", text(invoice.binding.tvChargingPrice))
        assertEquals("11.75 TRY", text(invoice.binding.tvTotal))
        // The card payment is refused, so the charge is left as a debt, whose detail splits it alike.
        driver.until { dialog() != null }
        // After the refusal alert, leaving the invoice returns to main, and the unpaid charge then
        // shows up under Settings, Unpaid invoices.
        invoice.onBackPressed()
        driver.screen<MainActivity>()
        driver.click(R.id.ivSettings)
        driver.click(R.id.clUnpaidInvoices)
        val debts = driver.screen<UnpaidInvoicesActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        // Two debts are expected; the one priced 11.75 TRY is chosen by its price, not by its
        // position.
        driver.until { debts.adapter?.itemCount == 2 }
        val debt = (0..1).map { debts.findViewHolderForAdapterPosition(it)!!.itemView }.first { it.findViewById<TextView>(R.id.tvPrice).text == "11.75 TRY" }
        (debt as ViewGroup).getChildAt(0).performClick()
        // The debt detail opens in a dialog, and its total and charge price must split the same
        // way as on the invoice.
        driver.until { driver.dialogView<TextView>(R.id.tvTotal).text.isNotEmpty() }
        assertEquals("11.75 TRY", text(driver.dialogView(R.id.tvTotal)))
        assertEquals("2.75 TRY", text(driver.dialogView(R.id.tvChargePrice)))
    }

    /**
     * Native graphics mode lets draw() produce real pixels, so the bar can be checked pixel by
     * pixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun summaryBatteryBarIsFilledUpToTheStateOfChargeOnly() {
        startCharge("IST004-1")
        val summary = endCharge()
        advanceUntil { summary.binding.tvBattery.text.isNotEmpty() }
        val bar = summary.binding.pbSoc
        val pixels = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertTrue(text(summary.binding.tvBattery) != "%100")
        // The middle pixel of the top row is fully transparent while the bottom row is drawn, so
        // the bar is filled from the bottom only part of the way.
        assertEquals(0, pixels.getPixel(bar.width / 2, 0))
        assertTrue(pixels.getPixel(bar.width / 2, bar.height - 1) != 0)
    }

    @Test
    fun activeAndOccupiedSessionsResumeFromTheSplash() {
        startCharge("IST001-1")
        // A restart during the charge must reopen ChargingActivity with the backend's live values;
        // after the charge ends, a restart on the occupied connector opens the occupation fee
        // screen.
        driver.restart()
        val charging = driver.screen<ChargingActivity>()
        driver.until { charging.binding.tvTransferredEnergy.text.isNotEmpty() }
        assertEquals("1.1 kWh", text(charging.binding.tvTransferredEnergy))
        endCharge()
        driver.restart()
        driver.screen<OccupationFeeActivity>()
    }

    @Test
    fun chargeButtonResumesActiveAndOccupiedSessionsAfterACalculationError() {
        startCharge("IST001-1")
        // Leaving the charging screen with back keeps the charge running, and the charge button on
        // the map must return to it.
        driver.current.onBackPressed()
        driver.screen<MainActivity>()
        driver.click(R.id.ivCharge)
        driver.screen<ChargingActivity>()

        // With the calculation set to fail, ending the charge shows the calculation error alert,
        // and its button goes back to main.
        backend.setCalculationFails(true)
        endCharge()
        driver.until { dialog() != null }
        assertEquals(driver.current.getString(R.string.invoice_preview_activity_calculation_error_message), dialog()!!.message)
        dialog()!!.binding.btnPositive.performClick()
        driver.screen<MainActivity>()
        // Once calculation works again, the charge button resumes the session at the occupation
        // fee screen.
        backend.setCalculationFails(false)
        driver.click(R.id.ivCharge)
        driver.screen<OccupationFeeActivity>()
    }
}
