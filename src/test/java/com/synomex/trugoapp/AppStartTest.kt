/*
 * Drives the app from a cold launch through SplashActivity and checks which screen it settles on
 * under different starting states: a fresh install, a stopped backend, a stored sign-in, a forced
 * update and a charge left running. Each test builds its own AppDriver and shapes the state before
 * launch or restart, through the backend or a real sign-in. It then waits for the expected
 * activity or dialog. Stopping the driver after every test keeps one test's app and backend state
 * from reaching the next.
 */
package com.synomex.trugoapp

import android.view.View
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.controller.activity.LoginActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.SplashActivity
import com.synomex.trugoapp.controller.activity.charge.ChargingActivity
import com.synomex.trugoapp.model.request.StartChargingRequest
import dialog.MessageDialog
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: SplashActivity's routing from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with a fresh
     * driver.
     */
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun freshInstallOpensLogin() {
        driver.launch()
        driver.screen<LoginActivity>()
    }

    @Test
    fun failedUpdateCheckStillOpensLogin() {
        // With the backend stopped, the update check has nothing to answer it, and the test
        // expects the splash to fall through to login instead of hanging.
        driver.backend.stop()
        driver.launch()
        driver.screen<LoginActivity>()
    }

    @Test
    fun storedSessionOpensMainScreen() {
        driver.signIn()
        // The value of restart() is not used; the MainActivity that screen returns is the one
        // checked.
        val main = driver.restart().let { driver.screen<MainActivity>() }
        assertNotNull(main.findViewById<View>(R.id.flFragmentContainer))
        assertNotNull(main.findViewById<View>(R.id.drawerLayout))
        assertTrue(main.findViewById<View>(R.id.llBottomNavigation).isShown)
    }

    @Test
    fun forcedUpdateStopsAtTheUpdateDialog() {
        // Per the test's name, these versions force an update, so the splash must stop at the
        // MessageDialog and not route any further.
        driver.backend.setAppVersions(3, 2)
        driver.launch()
        driver.until { driver.fragment<MessageDialog>() != null }
        assertTrue(driver.current is SplashActivity)
    }

    @Test
    fun activeChargeResumesFromSplash() {
        // The charge is started by sending the request straight from the signed-in screen, with no
        // UI steps; after idle() lets it complete, the restart must route to ChargingActivity.
        driver.signIn()
        (driver.current as ChargingBaseFragment<*>).sendRequest(StartChargingRequest().apply {
            qr = "IST001-1"
            fleet_id = "FLT-1"
        })
        driver.idle()
        driver.restart()
        driver.screen<ChargingActivity>()
    }
}
