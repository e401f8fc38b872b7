/*
 * Binds exhibitor scan log items into RecyclerView rows. ListAdapter works out list changes with
 * ScanLogDiffCallback, which matches rows by id and rebinds a row only when its item is not equal
 * to the old one. Each row shows the guest's name, email, phone and optional tag, with fallback
 * text when the guest is missing, and the scan time from formatTime.
 */
package com.zenderel.scanner.presentation.exhibitor.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenderel.scanner.data.api.models.ExhibitorScanLogItem
import com.zenderel.scanner.databinding.ItemExhibitorScanLogBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ExhibitorScanLogsAdapter :
    ListAdapter<ExhibitorScanLogItem, ExhibitorScanLogsAdapter.ScanLogViewHolder>(ScanLogDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanLogViewHolder {
        val binding = ItemExhibitorScanLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScanLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScanLogViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ScanLogViewHolder(
        private val binding: ItemExhibitorScanLogBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExhibitorScanLogItem) {
            val guest = item.guest
            // With a null guest the row reads "Unknown Guest", an empty email and "No phone".
            binding.tvGuestName.text = guest?.fullName ?: "Unknown Guest"
            binding.tvGuestEmail.text = guest?.email ?: ""
            binding.tvGuestPhone.text = guest?.phone ?: "No phone"
            // Set both ways, since holders are recycled.
            if (guest?.tag != null) {
                // guest is known non-null here, because guest?.tag != null only passes when both
                // exist.
                binding.tvTag.text = guest.tag.name
                binding.tvTag.visibility = View.VISIBLE
            } else {
                binding.tvTag.visibility = View.GONE
            }
            binding.tvScannedAt.text = formatTime(item.scannedAt)
        }

        /**
         * Same rules as the help-desk lists: UTC with milliseconds in, local time out, and the raw
         * text when it does not parse.
         */
        private fun formatTime(dateString: String): String {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                // A value matching the pattern comes out as short month, day and 12-hour time in
                // the device's default zone; one with no milliseconds, such as one ending in
                // ":00Z", throws a ParseException and is shown raw.
                SimpleDateFormat("MMM dd, hh:mm a", Locale.US).format(inputFormat.parse(dateString)!!)
            } catch (e: Exception) {
                dateString
            }
        }
    }

    private class ScanLogDiffCallback : DiffUtil.ItemCallback<ExhibitorScanLogItem>() {
        override fun areItemsTheSame(oldItem: ExhibitorScanLogItem, newItem: ExhibitorScanLogItem) = oldItem.id == newItem.id

        /**
         * Same id but a different item by equals makes DiffUtil rebind that row in place rather
         * than remove and insert it.
         */
        override fun areContentsTheSame(oldItem: ExhibitorScanLogItem, newItem: ExhibitorScanLogItem) = oldItem == newItem
    }
}
