package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Assignment as returned by the API; type is check_in, check_out or general.
 */
data class ApiAssignment(
    val id: Long,
    val name: String,
    val description: String?,
    @SerializedName("event_id") val eventId: Int,
    val type: String,
    @SerializedName("venue_id") val venueId: Int?,
    @SerializedName("gate_id") val gateId: Int?,
    @SerializedName("workshop_id") val workshopId: Int?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("checked_in_count") val checkedInCount: Int,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("last_scan_time") val lastScanTime: String?
)
