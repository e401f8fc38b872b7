package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Event as returned by the API; the dates stay raw strings.
 */
data class ApiEvent(
    val id: Int,
    val name: String,
    val description: String?,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("is_active") val isActive: Boolean,
    val location: String?,
    @SerializedName("assignments_count") val assignmentsCount: Int = 0
)
