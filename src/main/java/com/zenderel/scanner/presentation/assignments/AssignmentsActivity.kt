/*
 * Shows the assignments of one event, whose id and name arrive as intent extras, and starts the
 * scanner for a chosen assignment. onCreate reads the extras first, then builds the toolbar, list
 * and refresh controls, and starts two collectors: one pushes the view model's UI state into
 * updateUI, the other pushes its assignment list into the adapter. Tapping a row opens a dialog
 * whose Check In or Check Out button passes the event, the assignment and the chosen direction to
 * ScannerActivity. Loading and refreshing are left to the view model, keyed by eventId.
 */
package com.zenderel.scanner.presentation.assignments

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderel.scanner.data.models.Assignment
import com.zenderel.scanner.databinding.ActivityAssignmentsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssignmentsActivity : Hilt_AssignmentsActivity() {

    private lateinit var binding: ActivityAssignmentsBinding
    private val viewModel: AssignmentsViewModel by viewModels()
    private lateinit var assignmentsAdapter: AssignmentsAdapter

    /**
     * -1 marks a missing event_id extra, and onCreate and onResume skip loading while it holds.
     */
    private var eventId: Int = -1
    private var eventName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get event data from intent
        eventId = intent.getIntExtra("event_id", -1)
        // A missing name falls back to "Event". It must be read before setupToolbar, which copies
        // it into the title only once.
        eventName = intent.getStringExtra("event_name") ?: "Event"

        setupToolbar()
        setupRecyclerView()
        setupUI()
        observeViewModel()

        // Load assignments
        if (eventId != -1) {
            // Because onResume runs right after onCreate, a fresh start calls both loadAssignments
            // here and refreshAssignments there for the same event.
            viewModel.loadAssignments(eventId)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = eventName
            subtitle = "Assignments"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        // The row callback only opens the direction dialog; navigation waits until a dialog button
        // is chosen.
        assignmentsAdapter = AssignmentsAdapter { assignment ->
            // Ask for the scan direction before opening the scanner
            showScanDirectionDialog(assignment)
        }

        binding.recyclerViewAssignments.apply {
            layoutManager = LinearLayoutManager(this@AssignmentsActivity)
            adapter = assignmentsAdapter
        }
    }

    /**
     * Show dialog to select Check In or Check Out before scanning
     */
    private fun showScanDirectionDialog(assignment: Assignment) {
        // The view is inflated with a null parent because the dialog supplies its own container
        // through setView.
        val dialogView = layoutInflater.inflate(com.zenderel.scanner.R.layout.dialog_scan_direction, null)

        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // Set custom dialog background
        alertDialog.window?.setBackgroundDrawableResource(com.zenderel.scanner.R.drawable.dialog_background)

        // Set up button click listeners
        dialogView.findViewById<com.google.android.material.button.MaterialButton>(com.zenderel.scanner.R.id.btnCheckIn).setOnClickListener {
            // Check In and Check Out differ only in the direction string handed to the scanner,
            // and each dismisses the dialog after starting the activity.
            navigateToScanner(assignment, "check_in")
            alertDialog.dismiss()
        }

        dialogView.findViewById<com.google.android.material.button.MaterialButton>(com.zenderel.scanner.R.id.btnCheckOut).setOnClickListener {
            navigateToScanner(assignment, "check_out")
            alertDialog.dismiss()
        }

        dialogView.findViewById<com.google.android.material.button.MaterialButton>(com.zenderel.scanner.R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Navigate to scanner with selected direction
     */
    private fun navigateToScanner(assignment: Assignment, scanDirection: String) {
        // These extra keys are what ScannerActivity receives: the venue, gate and workshop ids
        // come from the tapped assignment, alongside this screen's event id and name.
        val intent = Intent(this, com.zenderel.scanner.presentation.scanner.ScannerActivity::class.java).apply {
            putExtra("event_id", eventId)
            putExtra("event_name", eventName)
            putExtra("assignment_id", assignment.id)
            putExtra("assignment_name", assignment.name)
            putExtra("scan_direction", scanDirection) // "check_in" or "check_out"
            putExtra("venue_id", assignment.venueId) // Pass venue data
            putExtra("gate_id", assignment.gateId) // Pass gate data
            putExtra("workshop_id", assignment.workshopId) // Pass workshop data
        }
        startActivity(intent)
    }

    private fun setupUI() {
        // The swipe gesture and the retry button both call refreshAssignments with the current
        // eventId.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshAssignments(eventId)
        }

        binding.btnRefreshAssignments.setOnClickListener {
            viewModel.refreshAssignments(eventId)
        }
    }

    private fun observeViewModel() {
        // Observe UI state
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the activity is below STARTED, so views
            // are only updated while the screen is visible. The second collector relies on the
            // adapter created in setupRecyclerView.
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }

        // Observe assignments
        lifecycleScope.launchWhenStarted {
            viewModel.assignments.collect { assignments ->
                assignmentsAdapter.submitList(assignments)
            }
        }
    }

    /**
     * Maps one state onto the count label, both loading indicators and the message area.
     */
    private fun updateUI(state: AssignmentsUiState) {
        // Update assignment count
        binding.tvAssignmentCount.text = "${state.assignmentCount} Assignments"

        // Handle loading state
        binding.swipeRefresh.isRefreshing = state.isLoading
        // The full-screen progress bar shows only while loading with nothing listed. For example,
        // isLoading with 3 assignments leaves only the swipe spinner, while isLoading with 0 shows
        // both.
        binding.progressBar.visibility = if (state.isLoading && state.assignmentCount == 0) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }

        // Handle error state
        if (state.errorMessage != null) {
            // An error message takes precedence over the empty text and is shown with the retry
            // button even when assignments are still listed.
            binding.tvErrorMessage.text = state.errorMessage
            binding.tvErrorMessage.visibility = android.view.View.VISIBLE
            binding.btnRefreshAssignments.visibility = android.view.View.VISIBLE
        } else if (state.assignmentCount == 0 && !state.isLoading) {
            // The empty text waits until loading ends, so a first load still in progress does not
            // flash it.
            binding.tvErrorMessage.text = "No assignments found for this event"
            binding.tvErrorMessage.visibility = android.view.View.VISIBLE
            binding.btnRefreshAssignments.visibility = android.view.View.VISIBLE
        } else {
            binding.tvErrorMessage.visibility = android.view.View.GONE
            binding.btnRefreshAssignments.visibility = android.view.View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like the back button, returning to the previous screen.
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Refresh assignments whenever the screen resumes
        if (eventId != -1) {
            // The list is fetched again each time the screen resumes, for example on return from
            // ScannerActivity.
            viewModel.refreshAssignments(eventId)
        }
    }
}
