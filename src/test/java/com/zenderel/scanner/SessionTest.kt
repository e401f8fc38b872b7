/*
 * Tests for the session: the splash's routing, log-in and its failure messages, the access denied
 * screen, the stored token on API calls, logout and the settings screen. Routing is checked by
 * role: a scanner goes to MainActivity, an exhibitor to ExhibitorMainActivity, and an organizer to
 * AccessDeniedActivity. Each route is checked once after log-in and again from the splash, which
 * reads the stored session.
 */
package com.zenderel.scanner

import android.view.View
import com.zenderel.scanner.presentation.accessdenied.AccessDeniedActivity
import com.zenderel.scanner.presentation.exhibitor.ExhibitorMainActivity
import com.zenderel.scanner.presentation.main.MainActivity
import com.zenderel.scanner.presentation.settings.SettingsActivity
import com.zenderel.scanner.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The splash, log-in, access denied, the token on every API call and the settings screen, and the
 * session rules they rest on.
 */
class SessionTest : AppTest() {

    @Test
    fun splashOpensLoginWithoutSession() {
        val splash = launch(SplashActivity::class.java)
        // The splash gets 4 s of idle time before the test reads which activity it started.
        idle(4000)
        assertEquals("LoginActivity", startedNext(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loginAndSplashRouteByRole() {
        val routes = listOf(
            Triple("scanner@example.com", "scan-pass", "MainActivity"),
            Triple("exhibitor@example.com", "booth-pass", "ExhibitorMainActivity"),
            Triple("organizer@example.com", "plan-pass", "AccessDeniedActivity")
        )
        for ((email, password, screen) in routes) {
            assertEquals(screen, logIn(email, password).javaClass.simpleName)
            // A fresh splash after each log-in must reach the same screen from the stored session
            // alone.
            val splash = launch(SplashActivity::class.java)
            idle(4000)
            assertEquals(screen, startedNext(splash))
        }
    }

    @Test
    fun loginStoresSessionAndExhibitorEvent() {
        val events = logInAsScanner() as MainActivity
        assertEquals("Welcome, Sam Scanner", events.text(R.id.tvWelcome))

        val home = logIn("exhibitor@example.com", "booth-pass") as ExhibitorMainActivity
        // An exhibitor's event id, 10 here, is stored at log-in.
        assertEquals(10, home.preferencesManager.getExhibitorEventId())
        assertEquals("exhibitor@example.com", home.preferencesManager.getUserEmail())
    }

    @Test
    fun loginShowsWhyItFailed() {
        val login = launch(com.zenderel.scanner.presentation.auth.LoginActivity::class.java)
        fun attempt(email: String, password: String, message: String) {
            login.findViewById<android.widget.EditText>(R.id.etEmail).setText(email)
            login.findViewById<android.widget.EditText>(R.id.etPassword).setText(password)
            login.findViewById<View>(R.id.btnLogin).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == message }
            // A failed attempt starts no screen, so the same login activity is reused for the next
            // case.
            assertNull(startedNext(login))
        }
        attempt("scanner@example.com", "wrong", "Login failed. Please check your credentials.")
        // A correct password is still refused when the exhibitor has no event.
        attempt("newbooth@example.com", "booth-pass", "No event assigned to exhibitor")
        // With the server stopped, the failure is reported as a network error instead of bad
        // credentials.
        server.stop()
        attempt("scanner@example.com", "scan-pass", "Network error. Please check your connection.")
    }

    @Test
    fun accessDeniedShowsAccountAndOnlyLogoutLeaves() {
        val denied = logIn("organizer@example.com", "plan-pass") as AccessDeniedActivity
        assertEquals("organizer@example.com", denied.text(R.id.tvUserEmail))
        assertEquals("Role: organizer", denied.text(R.id.tvUserRole))

        denied.onBackPressed()
        // Back does not leave this screen; only Logout does.
        assertFalse(denied.isFinishing)

        denied.findViewById<View>(R.id.btnLogout).performClick()
        assertEquals("LoginActivity", startedNext(denied))
        assertFalse(denied.preferencesManager.isLoggedIn())
    }

    @Test
    fun apiCallsCarryTheStoredToken() {
        val listed = logInAsScanner().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewEvents)
        // The test waits for all 3 events so that the first screen's loads are finished before the
        // token is replaced.
        waitUntil { listed.adapter!!.itemCount == 3 }
        val preferences = launch(SplashActivity::class.java).preferencesManager
        preferences.setAuthToken("not-the-token")

        val events = launch(MainActivity::class.java)
        waitUntil { events.findViewById<View>(R.id.tvErrorMessage).visibility == View.VISIBLE }
        // The replaced token makes the server answer 401, and that code appears in the error text.
        assertEquals("Failed to load events (HTTP 401)", events.text(R.id.tvErrorMessage))
    }

    @Test
    fun logoutClearsOnlyTheSession() {
        val events = logInAsScanner()
        val preferences = launch(SplashActivity::class.java).preferencesManager
        val deviceId = preferences.getDeviceId()
        preferences.setPreferredScannerType("camera")

        events.findViewById<View>(R.id.btnLogout).performClick()
        waitUntil { startedNext(events) == "LoginActivity" }
        assertFalse(preferences.isLoggedIn())
        assertNull(preferences.getUserRole())
        // Logout removes the role and login but keeps the device id and the preferred scanner.
        assertEquals(deviceId, preferences.getDeviceId())
        assertEquals("camera", preferences.getPreferredScannerType())

        // A token without a user is no session: the events screen sends the user to login.
        preferences.setAuthToken("token")
        assertFalse(preferences.isLoggedIn())
        val again = launch(MainActivity::class.java)
        // With a token but no user, the events screen starts LoginActivity at once.
        assertEquals("LoginActivity", startedNext(again))
    }

    @Test
    fun settingsOpensWithTitleAndUp() {
        val settings = launch(SettingsActivity::class.java)
        assertEquals("Settings", settings.supportActionBar!!.title)
        assertTrue(settings.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
        // The test passes if the Up click is handled or if the activity finishes.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home) || settings.isFinishing)
    }
}
