/*
 * Shows a list of scan logs with pull-to-refresh, a loading spinner, an empty-state message, a
 * total count and error snackbars. onViewCreated sets up the list, the refresh gesture and two
 * flow collectors before asking the view model to load, so the first emissions find the adapter
 * and views ready. Rows flow from scanLogs straight into the adapter, while visibility and text
 * follow the separate uiState flow. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zenderel.scanner.presentation.exhibitor.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zenderel.scanner.databinding.FragmentExhibitorScanLogsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExhibitorScanLogsFragment : Hilt_ExhibitorScanLogsFragment() {

    private var _binding: FragmentExhibitorScanLogsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: ExhibitorScanLogsViewModel by viewModels()
    /**
     * Assigned in setupRecyclerView, which must run before the scanLogs collector calls
     * submitList.
     */
    private lateinit var adapter: ExhibitorScanLogsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExhibitorScanLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupUI()
        observeViewModel()

        // Load scan logs initially
        viewModel.loadScanLogs()
    }

    private fun setupRecyclerView() {
        adapter = ExhibitorScanLogsAdapter()
        binding.recyclerViewScans.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@ExhibitorScanLogsFragment.adapter
        }
    }

    private fun setupUI() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshScanLogs()
        }
    }

    private fun observeViewModel() {
        // Observe UI state
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                updateUI(state)
            }
        }

        // Observe scan logs
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scanLogs.collect { scanLogs ->
                adapter.submitList(scanLogs)
            }
        }
    }

    private fun updateUI(state: ExhibitorScanLogsUiState) {
        // Update loading state
        binding.swipeRefresh.isRefreshing = state.isLoading
        // The full-screen spinner shows only on a load with no rows yet; with 5 rows loaded, only
        // the swipe indicator spins.
        binding.progressBar.visibility = if (state.isLoading && state.scanLogCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Update empty state
        if (state.scanLogCount == 0 && !state.isLoading) {
            binding.tvEmptyState.visibility = View.VISIBLE
            binding.recyclerViewScans.visibility = View.GONE
        } else {
            binding.tvEmptyState.visibility = View.GONE
            binding.recyclerViewScans.visibility = View.VISIBLE
        }

        // Update scan count
        binding.tvScanCount.text = "Total Scans: ${state.scanLogCount}"

        // Handle error
        state.errorMessage?.let { error ->
            Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment itself lives
        // on.
        _binding = null
    }
}
