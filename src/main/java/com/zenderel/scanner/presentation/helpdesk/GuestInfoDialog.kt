/*
 * Shows one guest's record in a full-screen dialog, built from a GuestInfo and optional lists of
 * workshop registrations and scan sessions. onCreate inflates the view binding, stretches the
 * window and then calls setupUI. setupUI fills the text views, maps status codes to labels and
 * badge backgrounds, and hides any card whose data is missing. It then builds two collapsible list
 * sections, each with its own expanded flag. Helpers turn field maps into "Key: value" lines and
 * reformat UTC timestamps for display.
 */
package com.zenderel.scanner.presentation.helpdesk

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenderel.scanner.R
import com.zenderel.scanner.data.api.models.GuestInfo
import com.zenderel.scanner.data.api.models.ScanSession
import com.zenderel.scanner.data.api.models.WorkshopRegistration
import com.zenderel.scanner.databinding.DialogGuestInfoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GuestInfoDialog(
    context: Context,
    private val guestInfo: GuestInfo,
    private val workshops: List<WorkshopRegistration>?,
    private val scanLogs: List<ScanSession>?,
    private val eventId: Int,
    private val onWorkshopsRequested: () -> Unit
) : Dialog(context, R.style.Theme_EvenciaScanner_Dialog_FullScreen) {

    /**
     * Assigned in onCreate before setupUI runs; every setup method reads it, so none may be called
     * earlier.
     */
    private lateinit var binding: DialogGuestInfoBinding
    /**
     * Both flags start false to match the collapsed lists set up below; only the header click
     * listeners change them.
     */
    private var scanLogsExpanded = false
    private var workshopsExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogGuestInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Applied after setContentView so the dialog fills the screen instead of wrapping its
        // content.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        setupUI()
    }

    private fun setupUI() {
        // Close button
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Guest Information
        binding.tvGuestName.text = guestInfo.fullName
        binding.tvGuestEmail.text = guestInfo.email
        binding.tvGuestPhone.text = guestInfo.phone ?: "No phone"

        // Status
        val statusText = when (guestInfo.status) {
            "pending" -> "Pending"
            "approved" -> "Approved"
            "declined" -> "Declined"
            else -> guestInfo.status.capitalize()
        }
        binding.tvStatus.text = statusText

        // Only pending and approved get their own drawables; declined and every unknown status
        // share the general badge.
        binding.tvStatus.setBackgroundResource(
            when (guestInfo.status) {
                "pending" -> R.drawable.badge_checkout
                "approved" -> R.drawable.badge_checkin
                else -> R.drawable.badge_general
            }
        )

        // RSVP Status
        val rsvpText = when (guestInfo.rsvpStatus) {
            "none" -> "No Response"
            "invitation_sent" -> "Invited"
            "yes" -> "Attending"
            "no" -> "Not Attending"
            else -> guestInfo.rsvpStatus.capitalize()
        }
        binding.tvRsvpStatus.text = "RSVP: $rsvpText"

        // Tag
        if (guestInfo.tag != null) {
            binding.tvTag.text = guestInfo.tag.name
            binding.tvTag.visibility = View.VISIBLE
        } else {
            binding.tvTag.visibility = View.GONE
        }

        // Additional Fields
        val additionalFieldsText = buildAdditionalFieldsText(guestInfo.additionalFields)
        // An empty string from the helper means the map was null or empty, so the whole card is
        // hidden.
        if (additionalFieldsText.isNotEmpty()) {
            binding.tvAdditionalFields.text = additionalFieldsText
            binding.cardAdditionalFields.visibility = View.VISIBLE
        } else {
            binding.cardAdditionalFields.visibility = View.GONE
        }

        // RSVP Additional Fields
        val rsvpFieldsText = buildAdditionalFieldsText(guestInfo.rsvpAdditionalFields)
        if (rsvpFieldsText.isNotEmpty()) {
            binding.tvRsvpFields.text = rsvpFieldsText
            binding.cardRsvpFields.visibility = View.VISIBLE
        } else {
            binding.cardRsvpFields.visibility = View.GONE
        }

        // Registration Details
        binding.tvRegisteredAt.text = formatDateTime(guestInfo.registeredAt)
        binding.tvBadgePrintCount.text = "Badge printed ${guestInfo.printBadgeCount} times"

        // The last-print line appears only when a print time exists, and it goes through the same
        // date formatter.
        if (guestInfo.printBadgeAt != null) {
            binding.tvBadgePrintAt.text = "Last: ${formatDateTime(guestInfo.printBadgeAt)}"
            binding.tvBadgePrintAt.visibility = View.VISIBLE
        } else {
            binding.tvBadgePrintAt.visibility = View.GONE
        }

        // Setup Workshops Section
        setupWorkshopsSection()

        // Setup Scan Logs Section
        setupScanLogsSection()
    }

    private fun setupWorkshopsSection() {
        // A null or empty list hides the card and returns before any listener or adapter is
        // attached.
        if (workshops.isNullOrEmpty()) {
            binding.cardWorkshops.visibility = View.GONE
            return
        }

        binding.cardWorkshops.visibility = View.VISIBLE
        // The plural "s" is dropped only for exactly one: 1 gives "1 Workshop", 0 or 3 give
        // "Workshops".
        binding.tvWorkshopCount.text = "${workshops.size} Workshop${if (workshops.size != 1) "s" else ""}"
        binding.recyclerViewWorkshops.visibility = View.GONE
        binding.iconExpandWorkshops.rotation = 0f

        // Click header to expand/collapse
        binding.workshopsHeader.setOnClickListener {
            // Each click flips the flag, shows or hides the list, and animates the arrow to 180°
            // when open or back to 0° over 200 ms.
            workshopsExpanded = !workshopsExpanded
            binding.recyclerViewWorkshops.visibility = if (workshopsExpanded) View.VISIBLE else View.GONE
            binding.iconExpandWorkshops.animate()
                .rotation(if (workshopsExpanded) 180f else 0f)
                .setDuration(200)
                .start()
        }

        // Setup RecyclerView
        val adapter = WorkshopsAdapter(workshops)
        binding.recyclerViewWorkshops.layoutManager = LinearLayoutManager(binding.recyclerViewWorkshops.context)
        binding.recyclerViewWorkshops.adapter = adapter
    }

    private fun setupScanLogsSection() {
        if (scanLogs.isNullOrEmpty()) {
            binding.cardScanLogs.visibility = View.GONE
            return
        }

        binding.cardScanLogs.visibility = View.VISIBLE
        // Mirrors the workshop section, using its own flag, header, icon and adapter.
        binding.tvScanLogCount.text = "${scanLogs.size} Scan${if (scanLogs.size != 1) "s" else ""}"
        binding.recyclerViewScanLogs.visibility = View.GONE
        binding.iconExpandScanLogs.rotation = 0f

        // Click header to expand/collapse
        binding.scanLogsHeader.setOnClickListener {
            scanLogsExpanded = !scanLogsExpanded
            binding.recyclerViewScanLogs.visibility = if (scanLogsExpanded) View.VISIBLE else View.GONE
            binding.iconExpandScanLogs.animate()
                .rotation(if (scanLogsExpanded) 180f else 0f)
                .setDuration(200)
                .start()
        }

        // Setup RecyclerView
        val adapter = ScanLogsAdapter(scanLogs)
        binding.recyclerViewScanLogs.layoutManager = LinearLayoutManager(binding.recyclerViewScanLogs.context)
        binding.recyclerViewScanLogs.adapter = adapter
    }

    private fun buildAdditionalFieldsText(fields: Map<String, Any>?): String {
        // Null and empty maps both yield "", which the caller uses to hide the card.
        if (fields.isNullOrEmpty()) return ""

        // Each key gets a space before every capital letter, is capitalized, and is then trimmed.
        // So "dietaryNeeds" becomes "Dietary Needs" and "FirstName" becomes "First Name" once the
        // leading space is trimmed. Values print via toString, one entry per line, in map order.
        return fields.entries.joinToString("\n") { (key, value) ->
            val formattedKey = key
                .replace(Regex("([A-Z])"), " $1")
                .capitalize()
                .trim()
            "$formattedKey: $value"
        }
    }

    private fun formatDateTime(dateString: String): String {
        return try {
            // Accepts only timestamps with milliseconds and a literal Z, and reads them as UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // If parse returns null, the current time is shown instead.
            val date = inputFormat.parse(dateString) ?: Date()

            // No time zone is set here, so output uses the device's default zone in a 12-hour
            // clock with AM/PM.
            val outputFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
            outputFormat.format(date)
        } catch (e: Exception) {
            // Any parse failure, such as a timestamp without milliseconds, leaves the raw string
            // on screen.
            dateString
        }
    }
}
