/*
 * Shows a guest's scan sessions as rows, one per ScanSession in the list passed to the
 * constructor. onCreateViewHolder inflates a row binding, and onBindViewHolder hands the session
 * at that position to the holder's bind. bind fills in the session id, check-in and check-out
 * times, a status badge, the venue, the gates and the scanner users. Optional sections are hidden
 * when their fields are null. Timestamps go through formatTime, which falls back to the raw text
 * when parsing fails.
 */
package com.zenderel.scanner.presentation.helpdesk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenderel.scanner.R
import com.zenderel.scanner.data.api.models.ScanSession
import com.zenderel.scanner.databinding.ItemScanLogBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The list is read directly by position and is never replaced, so the rows change only when a new
 * adapter is set.
 */
class ScanLogsAdapter(
    private val scanLogs: List<ScanSession>
) : RecyclerView.Adapter<ScanLogsAdapter.ScanLogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanLogViewHolder {
        val binding = ItemScanLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScanLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScanLogViewHolder, position: Int) {
        holder.bind(scanLogs[position])
    }

    override fun getItemCount(): Int = scanLogs.size

    class ScanLogViewHolder(
        private val binding: ItemScanLogBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each optional section sets its visibility in both branches because holders are recycled;
         * otherwise a row that showed a venue earlier would keep showing it for a session without
         * one.
         */
        fun bind(scanLog: ScanSession) {
            // Session ID
            binding.tvSessionId.text = "Session #${scanLog.id}"

            // Check-in time
            val checkinText = if (scanLog.checkinAt != null) {
                "Check-in: ${formatTime(scanLog.checkinAt)}"
            } else {
                "Check-in: N/A"
            }
            binding.tvCheckinTime.text = checkinText

            // Checkout time and status
            if (scanLog.checkoutAt != null) {
                // A non-null checkoutAt alone decides the status: the session is Completed and its
                // checkout row is shown, otherwise it is Active and the row is hidden.
                binding.layoutCheckout.visibility = View.VISIBLE
                binding.tvCheckoutTime.text = "Check-out: ${formatTime(scanLog.checkoutAt)}"
                binding.tvScanStatus.text = "Completed"
                binding.tvScanStatus.setBackgroundResource(R.drawable.badge_general)
            } else {
                binding.layoutCheckout.visibility = View.GONE
                binding.tvScanStatus.text = "Active"
                binding.tvScanStatus.setBackgroundResource(R.drawable.badge_checkin)
            }

            // Venue information
            if (scanLog.venue != null) {
                binding.layoutVenue.visibility = View.VISIBLE
                binding.tvVenue.text = "Venue: ${scanLog.venue.name}"
            } else {
                binding.layoutVenue.visibility = View.GONE
            }

            // Gates information
            if (scanLog.checkinGate != null || scanLog.checkoutGate != null) {
                binding.layoutGates.visibility = View.VISIBLE
                // The separator is added only after a gate-in part, so a session with just a
                // checkout gate reads "Gate Out: name" with no leading bar.
                val gatesText = buildString {
                    if (scanLog.checkinGate != null) {
                        append("Gate In: ${scanLog.checkinGate.name}")
                    }
                    if (scanLog.checkoutGate != null) {
                        if (isNotEmpty()) append(" | ")
                        append("Gate Out: ${scanLog.checkoutGate.name}")
                    }
                }
                binding.tvGates.text = gatesText
            } else {
                binding.layoutGates.visibility = View.GONE
            }

            // Scanner users information
            if (scanLog.scannerUser != null || scanLog.checkoutScannerUser != null) {
                binding.layoutScannerUsers.visibility = View.VISIBLE
                // Built the same way as the gates text; with both users set it reads "Scanned by:
                // A | Out: B".
                val usersText = buildString {
                    if (scanLog.scannerUser != null) {
                        append("Scanned by: ${scanLog.scannerUser.name}")
                    }
                    if (scanLog.checkoutScannerUser != null) {
                        if (isNotEmpty()) append(" | ")
                        append("Out: ${scanLog.checkoutScannerUser.name}")
                    }
                }
                binding.tvScannerUsers.text = usersText
            } else {
                binding.layoutScannerUsers.visibility = View.GONE
            }
        }

        /**
         * Parses a UTC timestamp with milliseconds and a literal Z, then shows it as month, day
         * and 12-hour time in the device's default time zone, since only the input format is set
         * to UTC. Any text that does not match that exact pattern, such as one without
         * milliseconds, throws and is returned unchanged.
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
