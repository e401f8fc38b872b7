/*
 * Checks the scanner account's route from the event list through scan type selection to
 * assignments. It covers which events can be opened, how a failed refresh is shown, and which ids
 * and scan direction travel in each intent to the next screen.
 */
package com.zenderel.scanner

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.presentation.assignments.AssignmentsActivity
import com.zenderel.scanner.presentation.selection.ScanTypeSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The events list, the scan type choice and the assignments. */
class EventsTest : AppTest() {

    @Test
    fun eventsListActiveEventsAndOpenScanType() {
        val events = logInAsScanner()
        val list = events.findViewById<RecyclerView>(R.id.recyclerViewEvents)
        // The stub server returns three events, and the list is read only after all three are
        // bound.
        waitUntil { list.adapter!!.itemCount == 3 }
        // Two of the three events are active, so the count reads 2 while all three stay listed.
        assertEquals("2 Active Events", events.text(R.id.tvEventCount))
        assertEquals("Tech Summit 2026", list.row(0).text(R.id.tvEventName))
        assertEquals("Inactive", list.row(2).text(R.id.tvEventStatus))

        // The inactive third row is disabled, so clicking it starts no screen.
        list.row(2).performClick()
        assertNull(startedNext(events))
        assertFalse(list.row(2).isEnabled)

        list.row(0).performClick()
        val selection = shadowOf(events).nextStartedActivity
        assertEquals(ScanTypeSelectionActivity::class.java.name, selection.component!!.className)
        // The first row, Tech Summit 2026, carries event id 10 to scan type selection.
        assertEquals(10, selection.getIntExtra("event_id", -1))
    }

    @Test
    fun eventsShowErrorsAndRefresh() {
        val events = logInAsScanner()
        val list = events.findViewById<RecyclerView>(R.id.recyclerViewEvents)
        waitUntil { list.adapter!!.itemCount == 3 }

        // Stopping the server makes the sync request fail with an exception. The screen then shows
        // the network message and a refresh button.
        server.stop()
        shadowOf(events).clickMenuItem(R.id.action_sync)
        waitUntil { events.findViewById<View>(R.id.tvErrorMessage).visibility == View.VISIBLE }
        assertEquals("Network error. Please check your connection.", events.text(R.id.tvErrorMessage))
        assertEquals(View.VISIBLE, events.findViewById<View>(R.id.btnRefreshEvents).visibility)
    }

    @Test
    fun scanTypeOpensAssignmentsOrHelpDesk() {
        // Launched directly with the extras the events list sends, so no login is needed; the
        // event name becomes the toolbar title.
        val intent = Intent(app, ScanTypeSelectionActivity::class.java)
            .putExtra("event_id", 10).putExtra("event_name", "Tech Summit 2026")
        val selection = launch(ScanTypeSelectionActivity::class.java, intent)
        assertEquals("Tech Summit 2026", selection.supportActionBar!!.title)

        selection.findViewById<View>(R.id.cardAssignments).performClick()
        val assignments = shadowOf(selection).nextStartedActivity
        assertEquals(AssignmentsActivity::class.java.name, assignments.component!!.className)
        assertEquals(10, assignments.getIntExtra("event_id", -1))

        selection.findViewById<View>(R.id.cardHelpDesk).performClick()
        assertEquals("HelpDeskScannerActivity", startedNext(selection))
    }

    @Test
    fun assignmentsShowTypeAndProgressAndOpenScanner() {
        // Logs in first so that the assignments screen loads event 10 with a session.
        logInAsScanner()
        val assignments = launch(AssignmentsActivity::class.java, Intent().putExtra("event_id", 10))
        val list = assignments.findViewById<RecyclerView>(R.id.recyclerViewAssignments)
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals("3 Assignments", assignments.text(R.id.tvAssignmentCount))
        // Rows keep the server's order and show each assignment's type.
        assertEquals(listOf("Gate", "Check Out", "Workshop"), (0..2).map { list.row(it).text(R.id.tvAssignmentType) })
        assertEquals("0/3", list.row(0).text(R.id.tvProgress))
        assertEquals("No scans yet", list.row(0).text(R.id.tvLastScan))

        // Cancelling the dialog on the second row leaves without starting the scanner.
        list.row(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertNull(startedNext(assignments))

        list.row(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing check in closes the dialog and passes the first row's assignment, venue and
        // gate ids together with the direction.
        dialog.findViewById<View>(R.id.btnCheckIn).performClick()
        assertFalse(dialog.isShowing)
        val scanner = shadowOf(assignments).nextStartedActivity
        assertEquals("check_in", scanner.getStringExtra("scan_direction"))
        assertEquals(1000L, scanner.getLongExtra("assignment_id", -1))
        assertEquals(100, scanner.getIntExtra("venue_id", -1))
        assertEquals(200, scanner.getIntExtra("gate_id", -1))
        // This row has no workshop, so the extra is absent and the default -1 comes back.
        assertTrue(scanner.getIntExtra("workshop_id", -1) == -1)
    }
}
