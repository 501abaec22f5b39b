/*
 * Runs user journeys end to end under Robolectric: a fresh AppDriver is built before each test,
 * screens are driven by clicking real views and waiting with until, and results are checked both
 * on screen and in what the backend stored for the seed user, read through user. The screen
 * helpers chain: settings signs in and opens settings, account continues from there and waits for
 * the profile to load, and addVehicleScreen continues into the catalogue, so every test reaches a
 * screen the same way. Night mode and application locales are reset after each test because the
 * theme and language tests change both for the whole app.
 */
package com.synomex.trugoapp

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import app.city.SettingsStore
import app.sidemenu.LoggedInSideMenu
import app.view.items.SavedVehicleItemView
import app.view.items.VehicleItemView
import backend.BackendStandIn
import com.google.firebase.messaging.RemoteMessage
import com.synomex.trugoapp.controller.activity.AccountActivity
import com.synomex.trugoapp.controller.activity.AddVehicleActivity
import com.synomex.trugoapp.controller.activity.FaqActivity
import com.synomex.trugoapp.controller.activity.FeesActivity
import com.synomex.trugoapp.controller.activity.LoginActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.NewStationActivity
import com.synomex.trugoapp.controller.activity.NotificationSettingsActivity
import com.synomex.trugoapp.controller.activity.NotificationsActivity
import com.synomex.trugoapp.controller.activity.SettingsActivity
import com.synomex.trugoapp.controller.activity.SplashActivity
import com.synomex.trugoapp.controller.activity.SupportCenterActivity
import com.synomex.trugoapp.controller.activity.WebViewActivity
import com.synomex.trugoapp.controller.activity.legaltext.LegalTextActivity
import com.synomex.trugoapp.controller.dialog.VehicleDetailBottomSheet
import com.synomex.trugoapp.service.TrugoNotificationService
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Account, vehicles, settings, notifications, push and the side menu, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Replaced before every test; the default argument of AppDriver starts a new backend each
     * time, and the backend getter always reads through the current driver.
     */
    private lateinit var driver: AppDriver
    private val backend: BackendStandIn get() = driver.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        driver = AppDriver()
    }

    @After
    fun stop() {
        driver.stop()
        // The driver is stopped first, as AppDriver.stop requires, and only then is the app-wide
        // night mode put back to follow the system, undoing what the theme test applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Reads one field of the seed user's record from the backend and treats a JSON null like a
     * missing key, so a test can wait for user(key) != null until the app has sent that field; the
     * !! fails the test if the backend has no record for the seed phone.
     */
    private fun user(key: String) = backend.userState(BackendStandIn.SEED_PHONE)!!.get(key)?.takeIf { !it.isJsonNull }

    /**
     * Gives only the children RecyclerView has laid out, not the adapter's item count, which is
     * why the paging checks read adapter.itemCount instead.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Null until the current screen holds a MessageDialog fragment, so tests poll it with until.
     */
    private fun dialog(): MessageDialog? = driver.fragment<MessageDialog>()

    private fun settings(): SettingsActivity {
        // signIn launches the app when nothing is running, so settings works from a fresh driver.
        driver.signIn()
        driver.click(R.id.ivSettings)
        return driver.screen()
    }

    private fun account(): AccountActivity {
        settings()
        driver.click(R.id.clAccount)
        val account = driver.screen<AccountActivity>()
        // The name is filled from a profile request, so once it is non-empty the profile answer
        // has arrived and the other fields can be read.
        driver.until { account.binding.tvName.text.isNotEmpty() }
        return account
    }

    /** Account → add vehicle; the first page of the catalogue is listed. */
    private fun addVehicleScreen(): AddVehicleActivity {
        account()
        driver.click(R.id.btnAddVehicle)
        val add = driver.screen<AddVehicleActivity>()
        // Waits for the first catalogue page to be laid out, so openFirst has a row to tap.
        driver.until { rows(add.binding.recyclerView).isNotEmpty() }
        return add
    }

    /** Opens the detail sheet of the first vehicle row of [list]. */
    private fun openFirst(list: RecyclerView): VehicleDetailBottomSheet {
        // The click goes to the row's llRoot child rather than to the row itself, and the sheet is
        // used only once its view exists, since its binding is read right after.
        rows(list).first().findViewById<View>(R.id.llRoot).performClick()
        driver.until { driver.fragment<VehicleDetailBottomSheet>()?.view != null }
        return driver.fragment()!!
    }

    /** Searches the catalogue for [search], adds the first match with [plate] and returns to the account screen. */
    private fun addVehicle(search: String, plate: String): AccountActivity {
        val add = addVehicleScreen()
        add.binding.editText.setText(search)
        // One second of app time lets the debounced search go out, after which exactly one
        // catalogue match is expected.
        driver.advance(1_000)
        driver.until { rows(add.binding.recyclerView).size == 1 }
        val sheet = openFirst(add.binding.recyclerView)
        sheet.binding.etPlate.editText!!.setText(plate)
        sheet.binding.btnAddVehicle.performClick()
        val account = driver.screen<AccountActivity>()
        // Saving returns to AccountActivity, whose vehicle list fills from a later request, so the
        // rows are waited for.
        driver.until { rows(account.binding.rvVehicles).isNotEmpty() }
        return account
    }

    @Test
    fun profileShowsUserAndInvoiceProfiles() {
        val account = account()
        assertEquals("Deniz Yilmaz", account.binding.tvName.text.toString())
        assertEquals(BackendStandIn.SEED_PHONE, account.binding.tvTelephoneNumber.text.toString())
        assertEquals("deniz@example.com", account.binding.tvEmail.text.toString())
        // Invoice profiles arrive apart from the name, so their count is polled; the seed user has
        // one invoice profile and no vehicles.
        driver.until { account.binding.rvInvoices.adapter!!.itemCount == 1 }
        assertEquals(0, account.binding.rvVehicles.adapter!!.itemCount)
    }

    /**
     * Encodes an 8x8 bitmap as PNG bytes, a real image the app can decode; the suppliers below
     * call it on each open, so every read gets a new stream.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** Account → photo → the camera permission allowed → the source dialog's [row]; gives the app that opens. */
    private fun choosePhotoSource(row: Int): Intent {
        // Unlike account(), this does not sign in, so callers must sign in before calling it.
        driver.click(R.id.ivSettings)
        driver.click(R.id.clAccount)
        val account = driver.screen<AccountActivity>()
        driver.click(R.id.flPhoto)
        // The system asks for the camera; the user allows it.
        val asked = shadowOf(account).lastRequestedPermission
        // Only the camera permission is asked for, whichever source is picked afterwards.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is recorded on the application and the result callback is called by hand; the
        // driver leaves the permission request intent for the test to answer in this way.
        account.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        driver.idle()
        // The source chooser is a platform Dialog, not a fragment, so it is found through
        // ShadowDialog; row is lytGalleryPick or lytCameraPick.
        ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
        driver.idle()
        // single fails unless exactly one other app was started for a result, and its intent lets
        // callers check the action and extras before answering.
        return driver.external.single().second.intent
    }

    @Test
    fun changePhotoUploadsThePickedImageAndUpdatesTheMenuAvatar() {
        val main = driver.signIn()
        assertEquals(Intent.ACTION_GET_CONTENT, choosePhotoSource(R.id.lytGalleryPick).action)

        // The gallery hands back one picked image.
        val image = Uri.parse("content://gallery.example/images/7")
        // Registering the URI with the shadow content resolver makes the app's reads of it return
        // the PNG bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { ByteArrayInputStream(png()) }
        // Answers the gallery request recorded in driver.external, with the picked URI as the
        // result data.
        driver.answer(Activity.RESULT_OK, Intent().setData(image))

        // The upload is complete once the backend holds a picture for the seed user.
        driver.until { user("picture") != null }
        // The side menu is found by walking up the parents of llNotifications to the first
        // LoggedInSideMenu, not by its own id.
        val menu = main.findViewById<View>(R.id.llNotifications).let { generateSequence(it.parent) { p -> p.parent } }
            .filterIsInstance<LoggedInSideMenu>().first()
        assertEquals(View.VISIBLE, menu.binding.ivProfile.visibility)
        assertNotNull(menu.binding.ivProfile.drawable)
    }

    @Test
    fun photoTakenWithTheCameraIsUploaded() {
        driver.signIn()
        val camera = choosePhotoSource(R.id.lytCameraPick)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera saves the photo where it is asked to, and its answer carries no data.
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The supplier is registered for the EXTRA_OUTPUT URI taken from the app's own capture
        // intent, so the app's read of that URI gets the PNG.
        shadowOf(app.contentResolver).registerInputStreamSupplier(output) { ByteArrayInputStream(png()) }
        driver.answer(Activity.RESULT_OK, null)
        driver.until { user("picture") != null }
    }

    @Test
    fun addVehicleSearchesThePagedCatalogueAndSavesThePlate() {
        val add = addVehicleScreen()
        val list = add.binding.recyclerView
        // Pages of five: the second loads while the end of the list is in view, the third on scrolling there.
        driver.until { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        // Scrolling to item 9, the last of the ten, loads the third page of two items: 5 + 5 + 2
        // gives twelve.
        driver.until { list.adapter!!.itemCount == 12 }

        // Typing searches only after a one-second pause.
        add.binding.editText.setText("tesla")
        driver.advance(500)
        // At 500 ms no search has been sent, so the twelve unfiltered items remain.
        assertEquals(12, list.adapter!!.itemCount)
        // Another 600 ms makes 1,100 ms, past the one-second pause, so the search goes out and two
        // matches replace the twelve.
        driver.advance(600)
        driver.until { list.adapter!!.itemCount == 2 }
        assertEquals("Tesla Model 3", (rows(list).first() as VehicleItemView).binding.tvName.text.toString())

        val sheet = openFirst(list)
        // Typed in lowercase with spaces; the saved row below shows it uppercased with the spaces
        // removed.
        sheet.binding.etPlate.editText!!.setText("34 ev 123")
        sheet.binding.btnAddVehicle.performClick()
        val account = driver.screen<AccountActivity>()
        driver.until { rows(account.binding.rvVehicles).size == 1 }
        assertEquals("34EV123", (rows(account.binding.rvVehicles).single() as SavedVehicleItemView).binding.tvName.text.toString())
    }

    @Test
    fun emptyPlateIsNotSent() {
        val add = addVehicleScreen()
        val sheet = openFirst(add.binding.recyclerView)
        // With the plate left empty, the tap must keep the user on AddVehicleActivity with the
        // sheet still added.
        sheet.binding.btnAddVehicle.performClick()
        driver.idle()
        assertTrue(driver.current is AddVehicleActivity)
        assertTrue(sheet.isAdded)
        // The field's error text is compared with the literal text error.
        assertEquals("error", sheet.binding.etPlate.error)
    }

    @Test
    fun removeVehicle() {
        // The vehicle is added first, so the same sheet opens for an owned vehicle and its button
        // reads as delete.
        val account = addVehicle("leaf", "06 ABC 06")
        val sheet = openFirst(account.binding.rvVehicles)
        assertEquals(app.getString(R.string.add_vehicle_bottom_sheet_delete_button), sheet.binding.btnAddVehicle.text.toString())
        sheet.binding.btnAddVehicle.performClick()
        // Deletion is complete once the account list's adapter is empty.
        driver.until { account.binding.rvVehicles.adapter!!.itemCount == 0 }
    }

    /** Picks [label] in the drop-down that the last tap opened. */
    private fun pick(label: String) {
        val popup = shadowOf(app).latestPopupWindow
        // Searches the last popup breadth first, one level of children per sequence step, ending
        // at the first level with no children; the first TextView whose text equals label is
        // clicked, and first throws if none matches.
        generateSequence(listOf(popup.contentView)) { views -> views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().first { it.text == label }.performClick()
        driver.idle()
    }

    /** Settings: picks [label] in the drop-down of [row], saves, and waits for the map screen of the relaunched app. */
    private fun saveSetting(row: Int, label: String): MainActivity {
        // before is kept because saving relaunches into a new MainActivity, and comparing by
        // identity avoids returning the old map screen.
        val before = driver.signIn()
        driver.click(R.id.ivSettings)
        driver.screen<SettingsActivity>()
        driver.click(row)
        pick(label)
        driver.click(R.id.btnSave)
        driver.until { driver.current is MainActivity && driver.current !== before }
        return driver.current as MainActivity
    }

    @Test
    fun languageIsSavedAndTheAppRestartsInIt() {
        saveSetting(R.id.llLanguage, app.getString(R.string.language_turkish))
        // The backend receives the language code tr.
        driver.until { user("language")?.asString == "tr" }
        assertEquals("TURKISH", SettingsStore.getInstance(app).selectedLanguage.name)
        // The relaunch asks Android for Turkish as the app's own locale (applying it to the screens is the system's part).
        assertEquals("tr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun themeIsSavedAndTheAppRestartsInIt() {
        val main = saveSetting(R.id.llTheme, app.getString(R.string.appearance_dark_theme))
        // The backend receives the theme value dark.
        driver.until { user("theme")?.asString == "dark" }
        assertEquals("DARK", SettingsStore.getInstance(app).selectedTheme!!.name)
        // The relaunched screen's own configuration is night mode, so the dark theme is applied
        // there, not only stored.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun notificationSettingsAreLoadedAndEachToggleIsSaved() {
        settings()
        driver.click(R.id.clNotificationSettings)
        val screen = driver.screen<NotificationSettingsActivity>()
        // Both switches start checked from the loaded settings, so once both are checked the load
        // is done.
        driver.until { screen.binding.dsbEmail.isChecked && screen.binding.dsbChargingOperations.isChecked }
        screen.binding.dsbEmail.performClick()
        // One tap on email saves Email as false while SMS stays true, so only the toggled key
        // changes.
        driver.until { user("notification_settings")!!.asJsonObject["Email"].asBoolean.not() }
        assertTrue(user("notification_settings")!!.asJsonObject["SMS"].asBoolean)
    }

    @Test
    fun turningAppNotificationsOffAsksFirst() {
        settings()
        driver.click(R.id.clNotificationSettings)
        val screen = driver.screen<NotificationSettingsActivity>()
        driver.until { screen.binding.dsbApp.isChecked }

        screen.binding.dsbApp.performClick()
        driver.until { dialog() != null }
        // Declining the confirmation leaves the switch checked and Application still true in the
        // backend.
        dialog()!!.binding.btnNegative.performClick()
        driver.idle()
        assertTrue(screen.binding.dsbApp.isChecked)
        assertTrue(user("notification_settings")!!.asJsonObject["Application"].asBoolean)

        screen.binding.dsbApp.performClick()
        driver.until { dialog() != null }
        // Confirming saves Application as false; the new-station switch is then disabled and
        // unchecked, yet NewStationOpens stays true in the backend record.
        dialog()!!.binding.btnPositive.performClick()
        driver.until { !user("notification_settings")!!.asJsonObject["Application"].asBoolean }
        driver.until { !screen.binding.dsbNewStation.isEnabled }
        assertFalse(screen.binding.dsbNewStation.isChecked)
        assertTrue(user("notification_settings")!!.asJsonObject["NewStationOpens"].asBoolean)

        // With app notifications off, saving another switch keeps the stored topics.
        screen.binding.dsbSms.performClick()
        driver.until { !user("notification_settings")!!.asJsonObject["SMS"].asBoolean }
        assertTrue(user("notification_settings")!!.asJsonObject["NewStationOpens"].asBoolean)
    }

    @Test
    fun inboxListsTheUsersNotifications() {
        driver.signIn()
        driver.click(R.id.llNotifications)
        val inbox = driver.screen<NotificationsActivity>()
        // The seed user has two notifications, both laid out as rows.
        driver.until { rows(inbox.binding.recyclerView).size == 2 }
        val first = rows(inbox.binding.recyclerView).first()
        assertEquals("Charging completed", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tvMessage).text.startsWith("Levent Is Merkezi"))
    }

    @Test
    fun pushMessageShowsANotificationWhoseTapOpensTheApp() {
        driver.signIn()
        val service = Robolectric.buildService(TrugoNotificationService::class.java).create().get()
        // The service is built by Robolectric rather than started by the platform, and the message
        // carries only data keys, title and message, which become the notification's title and
        // text.
        service.onMessageReceived(RemoteMessage.Builder("fcm").addData("title", "New station").addData("message", "Kadikoy is open").build())

        // single fails unless the app posted exactly one notification.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New station", shadowOf(shown).contentTitle)
        assertEquals("Kadikoy is open", shadowOf(shown).contentText)
        // tap starts the content intent's saved intent with no caller; the app may land on the
        // splash screen first, so either is accepted before MainActivity is waited for.
        driver.tap(shown.contentIntent)
        assertTrue(driver.current is SplashActivity || driver.current is MainActivity)
        driver.screen<MainActivity>()
    }

    @Test
    fun deviceTokenIsStoredAndSentAfterLogin() {
        driver.launch()
        val service = Robolectric.buildService(TrugoNotificationService::class.java).create().get()
        // The token comes before login, with only the launched screens running.
        service.onNewToken("token-1")
        driver.idle()
        // The token is kept in SettingsStore under FCM_TOKEN and is found in the backend's record
        // only after signIn.
        assertEquals("token-1", SettingsStore.getInstance(app).getString("FCM_TOKEN"))
        driver.signIn()
        driver.until { user("device_token")?.asString == "token-1" }

        // A token renewed while the user is logged in goes to the backend at once.
        service.onNewToken("token-2")
        driver.until { user("device_token")?.asString == "token-2" }
    }

    @Test
    fun guestMenuRowsOpenTheirScreens() {
        driver.launch()
        // The guest button may not be shown right after launch, so it is polled for before the
        // click.
        driver.until { driver.current.findViewById<View>(R.id.btnGuest)?.isShown == true }
        driver.click(R.id.btnGuest)
        driver.screen<MainActivity>()
        // Each pair is a menu row and the activity it must open; llAboutUs and llAdvantages both
        // open WebViewActivity, and btnCreateAccount leads a guest to LoginActivity.
        listOf(
            R.id.llFees to FeesActivity::class.java, R.id.llSupportCenter to SupportCenterActivity::class.java,
            R.id.llAboutUs to WebViewActivity::class.java, R.id.llAdvantages to WebViewActivity::class.java,
            R.id.btnCreateAccount to LoginActivity::class.java,
        ).forEach { (row, screen) -> opens(row, screen) }
    }

    @Test
    fun memberMenuRowsOpenTheirScreens() {
        driver.signIn()
        // Profile, notifications, new stations, FAQ and legal text are checked here; the about,
        // advantages and create-account rows are checked only for guests.
        listOf(
            R.id.ivProfile to AccountActivity::class.java, R.id.llNotifications to NotificationsActivity::class.java,
            R.id.llNewStations to NewStationActivity::class.java, R.id.llFees to FeesActivity::class.java,
            R.id.llFrequentlyAskedQuestions to FaqActivity::class.java, R.id.llLegalText to LegalTextActivity::class.java,
            R.id.llSupportCenter to SupportCenterActivity::class.java,
        ).forEach { (row, screen) -> opens(row, screen) }
    }

    /** Taps the menu row [row] on the map screen, waits for [screen] and goes back. */
    private fun opens(row: Int, screen: Class<out Activity>) {
        driver.click(row)
        driver.until { screen.isInstance(driver.current) }
        // Finishing the opened screen acts as going back: the driver's next step destroys it and
        // resumes the screen below, and screen then waits for MainActivity to be current again.
        driver.current.finish()
        driver.screen<MainActivity>()
    }
}
