/*
 * Drives the app from sign-in or the launcher through its content screens under Robolectric and
 * checks what each one shows. It covers the FAQ's grouped questions and answer page, and the legal
 * texts both as screens and as bottom sheets opened from links in the registration and card-entry
 * forms. It also covers the About us and Advantages web pages and the support centre's dial and
 * copy actions. Each test starts from a new AppDriver made in start, and stop releases it. The
 * private helpers wrap the steps that recur: drawer navigation, reading list rows, tapping the one
 * link in a text view, and reading the topmost WebViewBottomSheet's title and HTML.
 */
package com.synomex.trugoapp

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.FragmentStackActivity
import com.synomex.trugoapp.controller.activity.AddNewCardActivity
import com.synomex.trugoapp.controller.activity.FaqActivity
import com.synomex.trugoapp.controller.activity.FaqDetailActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.PaymentOptionsActivity
import com.synomex.trugoapp.controller.activity.SettingsActivity
import com.synomex.trugoapp.controller.activity.SupportCenterActivity
import com.synomex.trugoapp.controller.activity.WebViewActivity
import com.synomex.trugoapp.controller.activity.legaltext.LegalTextActivity
import com.synomex.trugoapp.controller.activity.legaltext.LegalTextDetailActivity
import com.synomex.trugoapp.controller.dialog.WebViewBottomSheet
import com.synomex.trugoapp.controller.fragment.RegisterFragment
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FAQ, legal texts (screens and sheets), About us / Advantages pages and the support centre, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * Assigned anew by start before every test; being lateinit, it throws if a member reads it
     * before start has run.
     */
    private lateinit var driver: AppDriver

    @Before
    fun start() {
        driver = AppDriver()
    }

    /**
     * JUnit runs this after every test, including one whose assertion threw, so the driver is
     * always stopped.
     */
    @After
    fun stop() = driver.stop()

    /** Opens the side drawer with the toolbar's menu button and taps [item]. */
    private fun drawer(item: Int) {
        // The drawer items only exist on screen once the menu is open, so the menu click has to
        // come first.
        driver.click(R.id.ivMenu)
        driver.click(item)
    }

    /**
     * FaqDetailActivity, LegalTextDetailActivity and WebViewActivity are all read through this one
     * id, looked up on the driver's current screen.
     */
    private fun web(): WebView = driver.view(R.id.webView)

    /**
     * Reads only the rows that are currently child views, not the adapter's whole count; for a
     * list with two laid-out rows it returns their two texts in on-screen order.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Taps the link that highlightLink put into the text view [view]. */
    private fun clickLink(view: TextView) {
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        // single() throws when the text holds no ClickableSpan or more than one, which fails the
        // test at once; idling afterwards lets the sheet that the click opens appear.
        driver.idle()
    }

    /** The title and the HTML of the topmost WebViewBottomSheet. */
    private fun sheet(): Pair<String, String?> {
        // The sheet appears after the click rather than during it, so the test waits for the
        // fragment first; requireView would throw on a fragment that has no view yet.
        driver.until { driver.fragment<WebViewBottomSheet>() != null }
        val view = driver.fragment<WebViewBottomSheet>()!!.requireView()
        // lastLoadDataWithBaseURL stays null until the sheet has loaded HTML, so the second
        // element can be null and the tests compare the whole pair at once.
        return view.findViewById<TextView>(R.id.tvTitle).text.toString() to
                shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data
    }

    @Test
    fun faqListsGroupsExpandsOneAndShowsAnAnswer() {
        driver.signIn()
        drawer(R.id.llFrequentlyAskedQuestions)
        val list = driver.screen<FaqActivity>().findViewById<RecyclerView>(R.id.recyclerView)
        // The groups load after the screen opens, so the test waits for exactly two group rows
        // before reading their titles.
        driver.until { list.childCount == 2 }
        assertEquals(listOf("Charging", "Payment"), texts(list, R.id.tvFaqTitle))
        // Each group row holds its own nested RecyclerView of questions; the lambda looks it up
        // again on every call, so it sees the row as it is bound at that moment.
        val questions = { row: Int -> list.getChildAt(row).findViewById<RecyclerView>(R.id.recyclerView) }
        // The first group starts open; opening the second closes it.
        driver.until { questions(0).isShown && questions(0).childCount == 2 }
        // Compared as sets, so the order of questions inside a group is not checked.
        assertEquals(setOf("How do I start charging?", "How do I stop charging?"), texts(questions(0), R.id.tvFaqSubItem).toSet())
        list.getChildAt(1).findViewById<View>(R.id.llMain).performClick()
        driver.idle()
        assertEquals(listOf(false, true), listOf(questions(0).isShown, questions(1).isShown))
        // This is a list comparison, so it checks that the second group holds exactly this one
        // question.
        assertEquals(listOf("Which cards are accepted?"), texts(questions(1), R.id.tvFaqSubItem))

        // Tapping the question opens FaqDetailActivity, which shows the answer through loadData,
        // so lastLoadData is read rather than the base-URL variant.
        questions(1).getChildAt(0).performClick()
        driver.screen<FaqDetailActivity>()
        assertEquals("Visa, Mastercard and Troy.", shadowOf(web()).lastLoadData.data)
    }

    @Test
    fun legalTextsShowTheMembershipAgreementAndThePrivacyNotice() {
        driver.signIn()
        drawer(R.id.llLegalText)
        // Each triple holds the menu row id, the title shown both on that row and on the detail
        // screen, and the HTML the detail page loads; every entry goes through the same open,
        // check and back cycle.
        for ((row, title, html) in listOf(
            Triple(R.id.membershipAgreement, "Membership agreement", "<h3>Membership Agreement</h3><p>Membership Agreement text.</p>"),
            Triple(R.id.illuminationText, "Privacy notice", "<h3>Privacy Notice</h3><p>Privacy Notice text.</p>"))) {
            // Looked up again on each pass, because ivBack at the end of the previous pass
            // returned to this menu.
            val menu = driver.screen<LegalTextActivity>()
            assertEquals(title, menu.findViewById<View>(row).findViewById<TextView>(R.id.tvLegalText).text.toString())
            menu.findViewById<View>(row).performClick()
            driver.screen<LegalTextDetailActivity>()
            // The HTML arrives after the detail screen opens, so the test waits for the first
            // loadDataWithBaseURL before comparing.
            driver.until { shadowOf(web()).lastLoadDataWithBaseURL != null }
            assertEquals(html, shadowOf(web()).lastLoadDataWithBaseURL.data)
            assertEquals(title, driver.view<TextView>(R.id.tvTitle).text.toString())
            driver.click(R.id.ivBack)
        }
    }

    @Test
    fun registrationShowsThePrivacyNoticeAndTheMembershipAgreementInASheet() {
        driver.launch()
        driver.click(R.id.llCrateAccount)
        // RegisterFragment is shown inside a FragmentStackActivity; the test waits until it is the
        // current fragment and has a view, because requireView on the next line would throw before
        // that.
        driver.until { ((driver.current as FragmentStackActivity<*>).currentFragment as? RegisterFragment)?.view != null }
        val register = ((driver.current as FragmentStackActivity<*>).currentFragment as RegisterFragment).requireView()

        clickLink(register.findViewById(R.id.tvProcessPersonalData))
        assertEquals("Privacy Notice" to "<h3>Privacy Notice</h3><p>Privacy Notice text.</p>", sheet())
        // The first sheet is dismissed and the driver idled, so that the next sheet() call finds
        // the membership sheet rather than this one.
        driver.fragment<WebViewBottomSheet>()!!.dismiss()
        driver.idle()
        clickLink(register.findViewById(R.id.tvPTermsOfMembershipAgreement))
        assertEquals("Membership Agreement" to "<h3>Membership Agreement</h3><p>Membership Agreement text.</p>", sheet())
    }

    @Test
    fun cardEntryShowsTheTermsAndThePaymentPrivacyNoticeInASheet() {
        driver.signIn()
        driver.click(R.id.ivSettings)
        driver.screen<SettingsActivity>()
        driver.click(R.id.clPaymentType)
        driver.screen<PaymentOptionsActivity>()
        // The test waits until btnNewCard is shown before clicking it, since the options screen
        // fills in after it opens.
        driver.until { driver.current.findViewById<View>(R.id.btnNewCard)?.isShown == true }
        driver.click(R.id.btnNewCard)
        driver.screen<AddNewCardActivity>()
        // The card terms open by themselves; the link opens the payment privacy notice.
        assertEquals("Terms of service", sheet().first)
        // Closes the terms sheet that opened on its own, so the next sheet() call reads the sheet
        // opened by the link.
        driver.fragment<WebViewBottomSheet>()!!.dismiss()
        driver.idle()
        clickLink(driver.view(R.id.tvPaycellIlluminationText))
        assertEquals("Payment Privacy Notice" to "<h3>Payment Privacy Notice</h3><p>Payment Privacy Notice text.</p>", sheet())
    }

    @Test
    fun guestMenuOpensAboutUsAndAdvantagesPages() {
        driver.launch()
        // Entering as a guest checks these two pages from the drawer of a user who is not signed
        // in.
        driver.click(R.id.btnGuest)
        driver.screen<MainActivity>()
        for ((item, title, url) in listOf(
            Triple(R.id.llAboutUs, "About us", "https://brand.example/about"),
            Triple(R.id.llAdvantages, "Advantages", "https://brand.example/app"))) {
            // Each pass ends with ivBack and a wait for MainActivity, so the next drawer call
            // starts from the same screen.
            drawer(item)
            driver.screen<WebViewActivity>()
            // These pages are loaded by URL rather than by HTML data, so lastLoadedUrl is the
            // value checked.
            assertEquals(url, shadowOf(web()).lastLoadedUrl)
            assertEquals(title, driver.view<TextView>(R.id.tvTitle).text.toString())
            driver.click(R.id.ivBack)
            driver.screen<MainActivity>()
        }
    }

    @Test
    fun supportCentreDialsTheShownNumberAndCopiesTheEmail() {
        driver.signIn()
        drawer(R.id.llSupportCenter)
        val support = driver.screen<SupportCenterActivity>()
        driver.click(R.id.btnCall)
        // single() requires the call button to leave exactly one entry in driver.outside.
        val dial = driver.outside.single()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected URI is built from the number the screen shows, so the test passes only when
        // the dialled number is exactly the text displayed.
        assertEquals("tel:" + driver.view<TextView>(R.id.tvPhone).text, dial.data.toString())

        driver.click(R.id.ibCopyEmail)
        // The clipboard is read through the support activity's context; the !! on primaryClip
        // fails the test if the copy left nothing there.
        val clip = (support.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(driver.view<TextView>(R.id.tvEmail).text.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun legalTextTheServerDoesNotHaveShowsItsErrorAndNoPage() {
        // Removing this content key before sign-in makes the membership agreement request fail, so
        // the detail screen receives an error instead of a page.
        driver.backend.removeContent("legal-contents/uyelik-sozlesmesi")
        driver.signIn()
        drawer(R.id.llLegalText)
        driver.screen<LegalTextActivity>().findViewById<View>(R.id.membershipAgreement).performClick()
        driver.screen<LegalTextDetailActivity>()
        // The error is shown as a MessageDialog; the test waits for it, then checks its message
        // and that the web view never received HTML.
        driver.until { driver.fragment<MessageDialog>() != null }
        assertEquals("Content not found", driver.dialogView<TextView>(R.id.tvMessage).text.toString())
        assertNull(shadowOf(web()).lastLoadDataWithBaseURL)
    }
}
