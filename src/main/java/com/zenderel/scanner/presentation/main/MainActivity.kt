/*
 * Home screen that lists the user's events and sends the user either to scan type selection or to
 * login. onCreate wires the list, the refresh and logout controls, and three collectors on the
 * view model's flows, then asks the view model to check auth status. uiState drives the header,
 * loading and empty or error views, events feeds the adapter, and both navigationEvent and an
 * unauthenticated state lead to LoginActivity. A refresh is requested from pull-to-refresh, the
 * retry button, the sync menu item and every onResume.
 */
package com.zenderel.scanner.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderel.scanner.R
import com.zenderel.scanner.databinding.ActivityMainBinding
import com.zenderel.scanner.presentation.auth.LoginActivity
import com.zenderel.scanner.presentation.selection.ScanTypeSelectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * viewModels() scopes the view model to this activity, so the same instance and its state
     * survive configuration changes such as rotation.
     */
    private val viewModel: MainViewModel by viewModels()
    private lateinit var eventsAdapter: EventsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        setupRecyclerView()
        setupUI()
        observeViewModel()

        // Check authentication
        viewModel.checkAuthStatus()
    }

    private fun setupRecyclerView() {
        // Only events the adapter lets through, which are the active ones, reach this lambda, and
        // their id and name travel as extras under the keys "event_id" and "event_name".
        eventsAdapter = EventsAdapter { event ->
            // Navigate to scan type selection when event is clicked
            val intent = Intent(this, ScanTypeSelectionActivity::class.java)
            intent.putExtra("event_id", event.id)
            intent.putExtra("event_name", event.name)
            startActivity(intent)
        }

        binding.recyclerViewEvents.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = eventsAdapter
        }
    }

    private fun setupUI() {
        // Pull to refresh
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshEvents()
        }

        // Manual refresh button
        binding.btnRefreshEvents.setOnClickListener {
            viewModel.refreshEvents()
        }

        // Logout button
        binding.btnLogout.setOnClickListener {
            viewModel.logout()
        }
    }

    private fun observeViewModel() {
        // Observe UI state
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }

        // Observe events
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { events ->
                eventsAdapter.submitList(events)
            }
        }

        // Observe navigation events
        lifecycleScope.launchWhenStarted {
            viewModel.navigationEvent.collect { navEvent ->
                when (navEvent) {
                    is MainNavigationEvent.NavigateToLogin -> {
                        navigateToLogin()
                    }
                }
            }
        }
    }

    private fun updateUI(state: MainUiState) {
        // Update welcome message
        binding.tvWelcome.text = "Welcome, ${state.userName ?: "Scanner"}"

        // Update event count
        binding.tvEventCount.text = "${state.eventCount} Active Events"

        // Update loading state
        binding.swipeRefresh.isRefreshing = state.isLoading
        // The full-screen spinner appears only while loading with no events yet, and once rows
        // exist the swipe indicator alone signals a refresh.
        binding.progressBar.visibility = if (state.isLoading && state.eventCount == 0) View.VISIBLE else View.GONE

        // Show error if any
        if (state.errorMessage != null) {
            binding.tvErrorMessage.text = state.errorMessage
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.btnRefreshEvents.visibility = View.VISIBLE
        } else if (state.eventCount == 0 && !state.isLoading) {
            binding.tvErrorMessage.text = "No active events found"
            binding.tvErrorMessage.visibility = View.VISIBLE
            binding.btnRefreshEvents.visibility = View.VISIBLE
        } else {
            binding.tvErrorMessage.visibility = View.GONE
            binding.btnRefreshEvents.visibility = View.GONE
        }

        // Check if user is authenticated
        if (!state.isAuthenticated && !state.isCheckingAuth) {
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // finish removes this screen from the back stack, so pressing Back on the login screen
        // does not return to the event list.
        finish()
    }

    /**
     * onResume also follows onCreate, so the first launch requests a refresh here as well as on
     * every later return.
     */
    override fun onResume() {
        super.onResume()
        // Refresh events when returning to the activity
        viewModel.refreshEvents()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_sync is handled here, and any other item goes to the superclass so its
        // default handling still applies.
        return when (item.itemId) {
            R.id.action_sync -> {
                viewModel.refreshEvents()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
