package com.zenderel.scanner.data.api.models

/**
 * Envelope of an event's assignments; data is null when the reply omits it.
 */
data class AssignmentsResponse(
    val success: Boolean,
    val message: String?,
    val data: List<ApiAssignment>? = null
)
