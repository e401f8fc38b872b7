/*
 * Shows a guest's workshop registrations as rows, one per WorkshopRegistration in the list passed
 * to the constructor. Each bind writes the title, description, a start-to-end time range, the
 * capacity and a status badge, and hides the venue line when the workshop has none. Both times
 * pass through formatTime, which returns the raw string when parsing fails.
 */
package com.zenderel.scanner.presentation.helpdesk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenderel.scanner.R
import com.zenderel.scanner.data.api.models.WorkshopRegistration
import com.zenderel.scanner.databinding.ItemWorkshopRegistrationBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorkshopsAdapter(
    private val workshops: List<WorkshopRegistration>
) : RecyclerView.Adapter<WorkshopsAdapter.WorkshopViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkshopViewHolder {
        val binding = ItemWorkshopRegistrationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WorkshopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkshopViewHolder, position: Int) {
        holder.bind(workshops[position])
    }

    override fun getItemCount(): Int = workshops.size

    class WorkshopViewHolder(
        private val binding: ItemWorkshopRegistrationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(registration: WorkshopRegistration) {
            // Workshop title
            binding.tvWorkshopTitle.text = registration.workshop.title

            // Description
            binding.tvWorkshopDescription.text = registration.workshop.description

            // Time
            val startsAt = formatTime(registration.workshop.startsAt)
            // Each end is formatted on its own, so one value that cannot be parsed shows raw while
            // the other is still formatted.
            val endsAt = formatTime(registration.workshop.endsAt)
            binding.tvWorkshopTime.text = "$startsAt - $endsAt"

            // Venue
            if (registration.workshop.venue != null) {
                // Visibility is set in both branches so that a recycled row does not keep an
                // earlier workshop's venue.
                binding.tvWorkshopVenue.text = registration.workshop.venue.name
                binding.tvWorkshopVenue.visibility = View.VISIBLE
            } else {
                binding.tvWorkshopVenue.visibility = View.GONE
            }

            // Capacity
            binding.tvWorkshopCapacity.text = "Capacity: ${registration.workshop.capacity}"

            // Status
            binding.tvWorkshopStatus.text = registration.status.capitalize()
            // The badge match is exact and case-sensitive. "confirmed" and "waitlist" get their
            // own drawables, and any other value, including "Confirmed", gets badge_general. The
            // text above only upper-cases the first letter, so "confirmed" reads "Confirmed".
            binding.tvWorkshopStatus.setBackgroundResource(
                when (registration.status) {
                    "confirmed" -> R.drawable.badge_checkin
                    "waitlist" -> R.drawable.badge_checkout
                    else -> R.drawable.badge_general
                }
            )
        }

        /**
         * Uses the same parsing as the scan-log rows: a UTC timestamp with milliseconds and a
         * literal Z, shown as month, day and 12-hour time in the default time zone.
         */
        private fun formatTime(dateString: String): String {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = inputFormat.parse(dateString)
                val outputFormat = SimpleDateFormat("MMM dd, hh:mm a", Locale.US)
                outputFormat.format(date ?: Date())
            } catch (e: Exception) {
                dateString
            }
        }
    }
}
