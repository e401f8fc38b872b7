/*
 * Shows the scan-type choice for one event. onCreate reads the event id and name from the
 * launching intent before setupToolbar and setupUI run. The toolbar shows the name, and each of
 * two cards opens a different scanning screen, passing on the same two extras. The click handlers
 * read the fields when a card is clicked.
 */
package com.zenderel.scanner.presentation.selection

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenderel.scanner.databinding.ActivityScanTypeSelectionBinding
import com.zenderel.scanner.presentation.assignments.AssignmentsActivity
import com.zenderel.scanner.presentation.helpdesk.HelpDeskScannerActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanTypeSelectionActivity : Hilt_ScanTypeSelectionActivity() {

    private lateinit var binding: ActivityScanTypeSelectionBinding
    /**
     * Stays -1 when the launching intent carries no event_id, and that -1 is forwarded unchanged
     * to either next screen.
     */
    private var eventId: Int = -1
    private var eventName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanTypeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get event data from intent
        eventId = intent.getIntExtra("event_id", -1)
        // A missing name falls back to "Event", so both the toolbar title and the forwarded extra
        // always have a value.
        eventName = intent.getStringExtra("event_name") ?: "Event"

        setupToolbar()
        setupUI()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = eventName
            subtitle = "Select Scan Type"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupUI() {
        // Assignments card
        binding.cardAssignments.setOnClickListener {
            val intent = Intent(this, AssignmentsActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("event_name", eventName)
            }
            startActivity(intent)
        }

        // Help Desk card
        binding.cardHelpDesk.setOnClickListener {
            val intent = Intent(this, HelpDeskScannerActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("event_name", eventName)
            }
            startActivity(intent)
        }
    }

    /**
     * The Up arrow behaves like Back and returns to the previous screen rather than a declared
     * parent; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
