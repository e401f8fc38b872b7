/*
 * Renders events as list rows showing name, date range, assignment count and a colored active or
 * inactive status, and forwards clicks on active rows to the callback passed in by the owner.
 * ListAdapter compares each submitted list through EventDiffCallback and creates or binds holders
 * only as rows need them. bind rewrites every view on each call, so a recycled holder never shows
 * the previous event's text, color, dimming or enabled state.
 */
package com.zenderel.scanner.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.R
import com.zenderel.scanner.data.models.Event
import com.zenderel.scanner.databinding.ItemEventBinding

class EventsAdapter(
    private val onEventClick: (Event) -> Unit
) : ListAdapter<Event, EventsAdapter.EventViewHolder>(EventDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = ItemEventBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class EventViewHolder(
        private val binding: ItemEventBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(event: Event) {
            binding.apply {
                tvEventName.text = event.name
                tvEventDates.text = "${event.startDate} - ${event.endDate}"
                // Only a count of exactly 1 gets the singular, so 0 reads "0 assignments" and 2
                // reads "2 assignments".
                tvAssignmentCount.text = if (event.assignmentCount == 1) "1 assignment" else "${event.assignmentCount} assignments"

                // Set status
                val statusText = if (event.isActive) "Active" else "Inactive"
                val statusColor = if (event.isActive) {
                    ContextCompat.getColor(root.context, R.color.status_success)
                } else {
                    ContextCompat.getColor(root.context, R.color.status_inactive)
                }

                tvEventStatus.text = statusText
                tvEventStatus.setTextColor(statusColor)

                // Set status indicator icon color
                val drawable = tvEventStatus.compoundDrawablesRelative[0]
                drawable?.setTint(statusColor)

                // Handle click
                root.setOnClickListener {
                    // This check backs up the isEnabled gate set below, so an inactive event never
                    // reaches onEventClick through this listener.
                    if (event.isActive) {
                        onEventClick(event)
                    }
                }

                // Disable click if event is inactive
                root.alpha = if (event.isActive) 1f else 0.6f
                root.isEnabled = event.isActive
            }
        }
    }
}
