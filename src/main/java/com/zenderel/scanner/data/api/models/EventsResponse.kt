package com.zenderel.scanner.data.api.models

/**
 * Envelope of the events list; data is null when the reply omits it.
 */
data class EventsResponse(
    val success: Boolean,
    val message: String?,
    val data: List<ApiEvent>? = null
)
