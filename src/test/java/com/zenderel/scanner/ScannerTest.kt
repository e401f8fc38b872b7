/*
 * Tests for attendance scanning at a check-in point for event 10. They cover how a scan is
 * submitted and shown, refusals that carry the server's reason, the 50-line limit on the result
 * list, how the scanner source is chosen and switched, Zebra DataWedge setup and reads, and camera
 * reads with their cooldown. checkIn launches the scanner screen with a fixed assignment, venue
 * and gate, start waits until scanning is on, and awaitStatus waits up to 15 s for the status
 * line. preferredScanner is always called before the screen it should affect is launched.
 */
package com.zenderel.scanner

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.presentation.assignments.AssignmentsActivity
import com.zenderel.scanner.presentation.scanner.ScannerActivity
import com.zenderel.scanner.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Attendance scanning from each scanner source, and its rules. */
class ScannerTest : AppTest() {

    private fun checkIn(): ScannerActivity {
        val intent = Intent().putExtra("event_id", 10).putExtra("assignment_id", 1000L)
            .putExtra("scan_direction", "check_in").putExtra("venue_id", 100).putExtra("gate_id", 200)
        return launch(ScannerActivity::class.java, intent)
    }

    private fun ScannerActivity.start() {
        findViewById<View>(R.id.btnStartScan).performClick()
        waitUntil { findViewById<View>(R.id.btnStopScan).isEnabled }
    }

    private fun ScannerActivity.awaitStatus(status: String) =
        waitUntil(15_000) { text(R.id.tvPendingSync) == status }

    /**
     * SplashActivity is launched here only to reach its preferencesManager. The stored type is
     * what the next launched scanner screen is tested against.
     */
    private fun preferredScanner(type: String) =
        launch(SplashActivity::class.java).preferencesManager.setPreferredScannerType(type)

    @Test
    fun checkInScanIsSubmittedAndShown() {
        logInAsScanner()
        val assignments = launch(AssignmentsActivity::class.java, Intent().putExtra("event_id", 10))
        assignments.findViewById<RecyclerView>(R.id.recyclerViewAssignments).row(0).performClick()
        // Clicking the assignment row opens a dialog, and its check-in button starts the scanner
        // screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCheckIn).performClick()
        val scanner = next(assignments) as ScannerActivity
        assertEquals("Scanner: Built-in Scanner", scanner.text(R.id.tvScannerType))
        assertTrue(scanner.findViewById<View>(R.id.btnStartScan).isEnabled)
        assertFalse(scanner.findViewById<View>(R.id.btnStopScan).isEnabled)

        scanner.start()
        assertFalse(scanner.findViewById<View>(R.id.btnStartScan).isEnabled)
        deviceScan("GUEST-500")
        scanner.awaitStatus("✓ Checked in: Ada Lovelace")
        // The format is total, then accepted and refused. One accepted read gives 1 (✓1 ✗0).
        assertEquals("Scans: 1 (✓1 ✗0)", scanner.text(R.id.tvScanCount))
        assertEquals("✓ GUEST-500", scanner.text(R.id.tvScanResults))
        assertEquals("Checked in: Ada Lovelace", scanner.text(R.id.tvMessage))

        val refreshed = launch(AssignmentsActivity::class.java, Intent().putExtra("event_id", 10))
        val row = refreshed.findViewById<RecyclerView>(R.id.recyclerViewAssignments).row(0)
        // The reopened list shows the assignment's progress as 1/3 after one check-in. The test
        // waits because the row fills in after launch.
        waitUntil { row.text(R.id.tvProgress) == "1/3" }
        assertTrue(row.text(R.id.tvLastScan).startsWith("Last scan: "))

        scanner.findViewById<View>(R.id.btnClearResults).performClick()
        assertEquals("", scanner.text(R.id.tvScanResults))
        scanner.findViewById<View>(R.id.btnStopScan).performClick()
        waitUntil { scanner.findViewById<View>(R.id.btnStartScan).isEnabled }

        shadowOf(scanner).clickMenuItem(R.id.action_settings)
        // The settings menu item starts MainActivity and finishes the scanner screen.
        assertEquals("MainActivity", startedNext(scanner))
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun refusedScansShowTheServersReasonAndListKeepsFifty() {
        logInAsScanner()
        val scanner = checkIn()
        scanner.start()
        deviceScan("GUEST-500")
        scanner.awaitStatus("✓ Checked in: Ada Lovelace")
        deviceScan("GUEST-500")
        scanner.awaitStatus("✗ Ada Lovelace is already checked in.")
        assertEquals("Ada Lovelace is already checked in.", scanner.text(R.id.tvMessage))

        for (i in 1..50) deviceScan("CODE-$i")
        // The tallies count all 52 scans: 1 accepted and 51 refused, which are the repeat plus all
        // 50 CODE-i. The number after Scans: stops at 50.
        waitUntil(30_000) { scanner.text(R.id.tvScanCount) == "Scans: 50 (✓1 ✗51)" }
        val results = scanner.text(R.id.tvScanResults).lines()
        // The list is newest first and keeps 50 lines. Of 52 reads, both GUEST-500 lines drop off,
        // so CODE-50 is first and CODE-1 is last.
        assertEquals(50, results.size)
        assertEquals("✓ CODE-50", results.first())
        assertEquals("✓ CODE-1", results.last())
    }

    @Test
    fun scannerFollowsPreferenceThenBestAvailable() {
        logInAsScanner()
        fun chosen(): String = checkIn().text(R.id.tvScannerType)
        assertEquals("Scanner: Built-in Scanner", chosen())
        preferredScanner("zebra")
        // Zebra is preferred, but the DataWedge package is missing, so the built-in scanner is
        // still chosen.
        assertEquals("Scanner: Built-in Scanner", chosen())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.symbol.datawedge" })
        assertEquals("Scanner: Zebra DataWedge", chosen())
        preferredScanner("camera")
        val camera = checkIn()
        assertEquals("Scanner: Camera Scanner", camera.text(R.id.tvScannerType))
        // When the camera is chosen, its preview container is shown.
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.cameraContainer).visibility)
    }

    @Test
    fun switchScannerMenuMovesToTheNextScanner() {
        logInAsScanner()
        preferredScanner("camera")
        val scanner = checkIn()
        assertEquals("Scanner: Camera Scanner", scanner.text(R.id.tvScannerType))
        val menu = scanner.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_switch_scanner).isVisible)

        shadowOf(scanner).clickMenuItem(R.id.action_switch_scanner)
        // From the camera, the switch moves to the built-in scanner and hides the camera
        // container.
        waitUntil { scanner.text(R.id.tvScannerType) == "Scanner: Built-in Scanner" }
        assertEquals(View.GONE, scanner.findViewById<View>(R.id.cameraContainer).visibility)
    }

    @Test
    fun zebraDataWedgeProfileAndResults() {
        logInAsScanner()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.symbol.datawedge" })
        preferredScanner("zebra")
        val scanner = checkIn()
        val profile = shadowOf(app).broadcastIntents.filter { it.action == "com.symbol.datawedge.api.ACTION" }
        // The first DataWedge API broadcast creates the SampleVendorScanner profile, and the
        // second carries its configuration.
        assertEquals("SampleVendorScanner", profile[0].getStringExtra("com.symbol.datawedge.api.CREATE_PROFILE"))
        assertTrue(profile[1].hasExtra("com.symbol.datawedge.api.SET_CONFIG"))

        scanner.start()
        // A read arrives as a broadcast of this action with the code in the DataWedge data_string
        // extra.
        app.sendBroadcast(
            Intent("com.samplevendor.scanner.SCAN").putExtra("com.symbol.datawedge.data_string", "GUEST-502")
        )
        scanner.awaitStatus("✓ Checked in: Alan Turing")
    }

    @Test
    fun cameraDecodesWhatItSeesOnceAndThenANewCode() {
        logInAsScanner()
        preferredScanner("camera")
        // The camera already sees GUEST-501 when scanning starts, so the first read needs no
        // further setup.
        showCamera("GUEST-501")
        val scanner = checkIn()
        scanner.start()
        scanner.awaitStatus("✓ Checked in: Grace Hopper")

        // The same code in front of the camera is not read again within its cooldown.
        idle(4000)
        // The camera's frame thread runs on wall-clock time. This real sleep gives it room to hand
        // over more frames of the same code, and the count staying at 1 shows they were not read
        // again.
        Thread.sleep(500)
        idle(1000)
        assertEquals("Scans: 1 (✓1 ✗0)", scanner.text(R.id.tvScanCount))

        showCamera("GUEST-502")
        scanner.awaitStatus("✓ Checked in: Alan Turing")
        assertEquals("Scans: 2 (✓2 ✗0)", scanner.text(R.id.tvScanCount))

        // Stopped right after a read, the camera stays stopped once its pause is over.
        scanner.findViewById<View>(R.id.btnStopScan).performClick()
        // A new code shown after Stop has to stay unread through the same waits, so the count
        // stays at 2.
        showCamera("GUEST-500")
        idle(4000)
        Thread.sleep(500)
        idle(1000)
        assertEquals("Scans: 2 (✓2 ✗0)", scanner.text(R.id.tvScanCount))
    }
}
