/*
 * Renders Assignment items as list rows and reports taps through the onAssignmentClick callback
 * supplied by the owning screen. It extends ListAdapter, so callers pass whole lists to submitList
 * and AssignmentDiffCallback decides which rows change. Each row is inflated once in
 * onCreateViewHolder and refilled by bind, which sets the name, a type badge, a progress text, a
 * last-scan line, a status color and the click listener.
 */
package com.zenderel.scanner.presentation.assignments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.R
import com.zenderel.scanner.data.models.Assignment
import com.zenderel.scanner.data.models.AssignmentType
import com.zenderel.scanner.databinding.ItemAssignmentBinding

class AssignmentsAdapter(
    private val onAssignmentClick: (Assignment) -> Unit
) : ListAdapter<Assignment, AssignmentsAdapter.AssignmentViewHolder>(AssignmentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        val binding = ItemAssignmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssignmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        // getItem reads from the list most recently submitted.
        holder.bind(getItem(position))
    }

    inner class AssignmentViewHolder(
        private val binding: ItemAssignmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on each call because holders are recycled across items; skipping one
         * would leave stale data from an earlier row.
         */
        fun bind(assignment: Assignment) {
            binding.apply {
                tvAssignmentName.text = assignment.name
                tvAssignmentDescription.text = assignment.description ?: "No description"

                // Set assignment type badge with different styling
                when (assignment.type) {
                    // CHECK_IN rows that have a gateId are labelled Gate but keep the check-in
                    // badge and colors.
                    AssignmentType.CHECK_IN -> {
                        // CHECK_IN can be either "Check In" or "Gate" based on gate_id
                        val label = if (assignment.gateId != null) "Gate" else "Check In"
                        tvAssignmentType.text = label
                        tvAssignmentType.setBackgroundResource(R.drawable.badge_checkin)
                        tvAssignmentType.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.badge_checkin_text
                            )
                        )
                    }
                    AssignmentType.CHECK_OUT -> {
                        tvAssignmentType.text = "Check Out"
                        tvAssignmentType.setBackgroundResource(R.drawable.badge_checkout)
                        tvAssignmentType.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.badge_checkout_text
                            )
                        )
                    }
                    // GENERAL assignments are shown with the Workshop label.
                    AssignmentType.GENERAL -> {
                        tvAssignmentType.text = "Workshop"
                        tvAssignmentType.setBackgroundResource(R.drawable.badge_general)
                        tvAssignmentType.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.badge_general_text
                            )
                        )
                    }
                }

                // Show progress
                val progressText = if (assignment.totalCount > 0) {
                    "${assignment.checkedInCount}/${assignment.totalCount}"
                } else {
                    "${assignment.checkedInCount} scans"
                }
                // With a known total the text is a ratio, so 12 of 40 gives 12/40. A total of 0 or
                // less falls back to a bare count such as 5 scans.
                tvProgress.text = progressText

                // Show last scan time
                tvLastScan.text = assignment.lastScanTime?.let {
                    "Last scan: ${formatTime(it)}"
                } ?: "No scans yet"

                // Set status color
                val statusColor = if (assignment.isActive) {
                    androidx.core.content.ContextCompat.getColor(root.context, R.color.status_success)
                } else {
                    androidx.core.content.ContextCompat.getColor(root.context, R.color.status_inactive)
                }
                // Active assignments get the success color on the status view; all others get the
                // inactive color.
                viewStatus.setBackgroundColor(statusColor)

                // Click listener
                root.setOnClickListener {
                    // The listener is replaced on each bind and captures this call's assignment,
                    // so a recycled row reports the item it currently shows.
                    onAssignmentClick(assignment)
                }
            }
        }

        /**
         * Keeps the first 16 characters of an ISO 8601 timestamp, which are the date plus hours
         * and minutes, and turns the T into a space. A string shorter than 16 characters makes
         * substring throw, and the catch then returns it unchanged.
         */
        private fun formatTime(timeString: String): String {
            return try {
                // Cut the ISO 8601 timestamp down to minutes and drop the "T" separator
                timeString.substring(0, 16).replace("T", " ")
            } catch (e: Exception) {
                timeString
            }
        }
    }
}
