/*
 * Drives the exhibitor side end to end against the stub server. It covers login as the exhibitor,
 * the bottom tabs swapping fragments in one container, camera scans turned into leads, the scan
 * log reading them back, and the profile web page. Camera input comes from a QR image that
 * showCamera writes. Timing checks mix real sleeps with advancing the main looper's clock.
 */
package com.zenderel.scanner

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenderel.scanner.di.DatabaseModule
import com.zenderel.scanner.presentation.exhibitor.ExhibitorMainActivity
import com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsFragment
import com.zenderel.scanner.presentation.exhibitor.profile.ExhibitorProfileFragment
import com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The exhibitor's home, scanner, scan logs and profile. */
class ExhibitorTest : AppTest() {

    /**
     * The cast fails the test if this account's login leads anywhere but the exhibitor home.
     */
    private fun home() = logIn("exhibitor@example.com", "booth-pass") as ExhibitorMainActivity

    /**
     * Selecting the item switches tabs. Idling 100 ms lets the fragment transaction run before the
     * container's fragment is read.
     */
    private fun ExhibitorMainActivity.show(item: Int): View {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        idle(100)
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
    }

    /**
     * Scanning counts as started once the stop button becomes enabled.
     */
    private fun View.startScanning() {
        findViewById<View>(R.id.btnStartScan).performClick()
        waitUntil { findViewById<View>(R.id.btnStopScan).isEnabled }
    }

    @Test
    fun homeSwitchesBetweenScannerLogsAndProfileAndLogsOut() {
        val home = home()
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(shown() is ExhibitorScannerFragment)
        home.show(R.id.nav_scan_logs)
        assertTrue(shown() is ExhibitorScanLogsFragment)
        home.show(R.id.nav_profile)
        assertTrue(shown() is ExhibitorProfileFragment)
        home.show(R.id.nav_scanner)
        assertTrue(shown() is ExhibitorScannerFragment)

        shadowOf(home).clickMenuItem(R.id.action_logout)
        assertEquals("LoginActivity", startedNext(home))
        // Logout must also clear the stored login, not only open the login screen.
        assertFalse(home.preferencesManager.isLoggedIn())
    }

    @Test
    fun scannedLeadIsListedAndLogged() {
        val home = home()
        val scanner = home.show(R.id.nav_scanner)
        assertEquals("Scanner: CAMERA", scanner.text(R.id.tvScannerType))
        // The image is set before starting, so the first frame the camera reads already holds
        // GUEST-502.
        showCamera("GUEST-502")
        scanner.startScanning()
        // Waits up to 15 s for the camera result; the stub server maps GUEST-502 to Alan Turing.
        waitUntil(15_000) { scanner.text(R.id.tvScanResults) == "✓ Alan Turing" }
        assertEquals("Scans: 1", scanner.text(R.id.tvScanCount))
        assertEquals("✓ Scanned: Alan Turing", home.text(R.id.tvMessage))

        val logs = home.show(R.id.nav_scan_logs)
        waitUntil { logs.text(R.id.tvScanCount) == "Total Scans: 1" }
        val row = logs.findViewById<RecyclerView>(R.id.recyclerViewScans).row(0)
        assertEquals("Alan Turing", row.text(R.id.tvGuestName))
        assertEquals("alan@example.com", row.text(R.id.tvGuestEmail))
        assertEquals("+44 161 496 0502", row.text(R.id.tvGuestPhone))
        assertEquals("Speaker", row.text(R.id.tvTag))
        // The scan time is shown as month, day and 12-hour time, for example Mar 05, 02:30 PM.
        assertTrue(row.text(R.id.tvScannedAt).matches(Regex("[A-Z][a-z]{2} \\d{2}, \\d{2}:\\d{2} [AP]M")))

        // The scanner tab opens anew after the last one released the camera, and still reads.
        val again = home.show(R.id.nav_scanner)
        showCamera("GUEST-501")
        again.startScanning()
        waitUntil(15_000) { again.text(R.id.tvScanResults) == "✓ Grace Hopper" }
    }

    @Test
    fun scanLogsShowEmptyState() {
        val logs = home().show(R.id.nav_scan_logs)
        waitUntil { logs.findViewById<View>(R.id.tvEmptyState).visibility == View.VISIBLE }
        assertEquals("Total Scans: 0", logs.text(R.id.tvScanCount))
    }

    @Test
    fun sameCodeWithinThreeSecondsIsIgnored() {
        val scanner = home().show(R.id.nav_scanner)
        fun restart() {
            scanner.findViewById<View>(R.id.btnStopScan).performClick()
            scanner.startScanning()
        }
        showCamera("GUEST-500")
        scanner.startScanning()
        waitUntil(15_000) { scanner.text(R.id.tvScanCount) == "Scans: 1" }

        // Restarting clears the camera's own cooldown, so it reads the same code again at once.
        restart()
        // Real time lets the camera read the same code again after the restart. The looper then
        // runs 4.6 s of its clock, yet the count stays at 1, so the repeat within three seconds of
        // the first scan was dropped rather than delayed.
        Thread.sleep(1500)
        idle(600)
        idle(4000)
        assertEquals("Scans: 1", scanner.text(R.id.tvScanCount))

        // With the three-second window now passed, the same code counts a second time.
        restart()
        waitUntil(15_000) { scanner.text(R.id.tvScanCount) == "Scans: 2" }
    }

    @Test
    fun scannerListsTheNewestTen() {
        val scanner = home().show(R.id.nav_scanner)
        // Eleven scans cycle through three codes, so no code follows itself. Scan 11 (i = 10) is
        // codes[1], GUEST-501, which is Grace Hopper. The list keeps the ten newest, with that
        // scan on top.
        val codes = listOf("GUEST-500", "GUEST-501", "GUEST-502")
        showCamera(codes[0])
        scanner.startScanning()
        for (i in 0 until 11) {
            showCamera(codes[i % 3])
            waitUntil(15_000) { scanner.text(R.id.tvScanCount) == "Scans: ${i + 1}" }
        }
        val shown = scanner.text(R.id.tvScanResults).lines()
        assertEquals(10, shown.size)
        assertEquals("✓ Grace Hopper", shown.first())
    }

    @Test
    fun failedRequestCountsAsPending() {
        val scanner = home().show(R.id.nav_scanner)
        // With the server down the lead request fails, so the scan is kept as pending and is not
        // counted.
        server.stop()
        showCamera("GUEST-500")
        scanner.startScanning()
        waitUntil(15_000) { scanner.text(R.id.tvPendingSync) == "Pending: 1" }
        assertEquals(View.VISIBLE, scanner.findViewById<View>(R.id.tvPendingSync).visibility)
        assertEquals("Scans: 0", scanner.text(R.id.tvScanCount))
        // Opens the app database directly through DatabaseModule to check that the unsynced row
        // holds the scanned code.
        val kept = runBlocking { DatabaseModule.provideDatabase(app).scanDao().getUnsyncedScans().first() }
        assertEquals(listOf("GUEST-500"), kept.map { it.qrCode })
    }

    @Test
    fun profileLoadsPageWithTokenAndRetriesAfterError() {
        val home = home()
        val profile = home.show(R.id.nav_profile)
        val web = profile.findViewById<WebView>(R.id.webView)
        // The profile page sits under the stub server's base URL and is loaded with the stored
        // token as a bearer header.
        val url = server.url() + "exhibitor/profile"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(
            "Bearer ${home.preferencesManager.getAuthToken()}",
            shadowOf(web).lastAdditionalHttpHeaders["Authorization"]
        )
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.progressBar).visibility)

        // A hand-built request for the profile URL, marked as the main frame, is passed to the
        // WebView's client as if the page itself had failed.
        val page = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A 500 response shows the error layout, with its status code in the message.
        shadowOf(web).webViewClient.onReceivedHttpError(web, page, WebResourceResponse("text/html", "utf-8", 500, "Error", null, null))
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals("Failed to load profile (HTTP 500)", profile.text(R.id.tvErrorMessage))

        // Retry loads the same URL again, hides the error and shows the WebView.
        profile.findViewById<View>(R.id.btnRetry).performClick()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals(View.VISIBLE, web.visibility)
        // Finishing the page is what hides the progress bar.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.progressBar).visibility)
    }
}
