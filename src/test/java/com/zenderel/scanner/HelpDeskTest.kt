/*
 * Tests for the help desk screen for event 10, where a scanned code is looked up. A known guest
 * opens a GuestInfoDialog with details, workshops and scan history; an unknown code opens an error
 * dialog and an error line. helpDesk opens the screen, checks that the built-in scanner was chosen
 * and starts scanning, and each test sends its code only after that. The first test checks the
 * same guest in at an entrance scanner first, so the dialog has a history to show.
 */
package com.zenderel.scanner

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.presentation.helpdesk.GuestInfoDialog
import com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerActivity
import com.zenderel.scanner.presentation.scanner.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The help desk looks a scanned guest up. */
class HelpDeskTest : AppTest() {

    private fun helpDesk(): HelpDeskScannerActivity {
        val desk = launch(HelpDeskScannerActivity::class.java, Intent().putExtra("event_id", 10))
        assertEquals("Scanner: Built-in Scanner", desk.text(R.id.tvScannerType))
        desk.findViewById<View>(R.id.btnStartScan).performClick()
        // The stop button turning enabled shows that scanning has started; each test calls
        // deviceScan only after this.
        waitUntil { desk.findViewById<View>(R.id.btnStopScan).isEnabled }
        return desk
    }

    @Test
    fun scannedGuestShowsInfoWorkshopsAndHistory() {
        logInAsScanner()
        // Check the guest in first, so there is a history to show.
        val entrance = Robolectric.buildActivity(
            ScannerActivity::class.java,
            Intent().putExtra("event_id", 10).putExtra("scan_direction", "check_in").putExtra("venue_id", 100)
        ).setup()
        entrance.get().findViewById<View>(R.id.btnStartScan).performClick()
        idle(100)
        deviceScan("GUEST-500")
        waitUntil { entrance.get().text(R.id.tvPendingSync) == "✓ Checked in: Ada Lovelace" }
        // The entrance screen is paused and stopped before the help desk opens, so only the help
        // desk is in the foreground when GUEST-500 is scanned again.
        entrance.pause().stop()

        val desk = helpDesk()
        deviceScan("GUEST-500")
        // The dialog appears only once the lookup has finished, so the test waits on the type of
        // the latest dialog.
        waitUntil { ShadowDialog.getLatestDialog() is GuestInfoDialog }
        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("Ada Lovelace", text(R.id.tvGuestName))
        assertEquals("Approved", text(R.id.tvStatus))
        assertEquals("VIP", text(R.id.tvTag))
        assertTrue(text(R.id.tvAdditionalFields).contains("Dietary Needs: Vegetarian"))
        assertEquals("Guest: Ada Lovelace", desk.text(R.id.tvLastScan))

        assertEquals("2 Workshops", text(R.id.tvWorkshopCount))
        val workshops = dialog.findViewById<View>(R.id.recyclerViewWorkshops)
        // The workshop list starts collapsed and the header click expands it, while the count of 2
        // is shown either way.
        assertEquals(View.GONE, workshops.visibility)
        dialog.findViewById<View>(R.id.workshopsHeader).performClick()
        assertEquals(View.VISIBLE, workshops.visibility)
        val workshop = (workshops as RecyclerView).row(0)
        assertEquals("AI Workshop", workshop.text(R.id.tvWorkshopTitle))
        assertEquals("Confirmed", workshop.text(R.id.tvWorkshopStatus))

        // The one scan is the entrance check-in above, which is why its row shows Main Hall and
        // Sam Scanner.
        assertEquals("1 Scan", text(R.id.tvScanLogCount))
        dialog.findViewById<View>(R.id.scanLogsHeader).performClick()
        val session = dialog.findViewById<RecyclerView>(R.id.recyclerViewScanLogs).row(0)
        assertEquals("Active", session.text(R.id.tvScanStatus))
        assertEquals("Venue: Main Hall", session.text(R.id.tvVenue))
        assertEquals("Scanned by: Sam Scanner", session.text(R.id.tvScannerUsers))

        dialog.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun unknownCodeShowsErrorDialog() {
        logInAsScanner()
        val desk = helpDesk()
        deviceScan("NOBODY")
        // Waits until the latest dialog has the platform message view, as an AlertDialog has,
        // rather than waiting on a dialog class.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Guest not found.", message.text.toString())
        assertEquals("Error: Guest not found.", desk.text(R.id.tvLastScan))
    }
}
