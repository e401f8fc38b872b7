/*
 * Describes a scanning assignment within an event. Venue, gate and workshop ids are optional
 * targets, and both counts default to zero.
 */
package com.zenderel.scanner.data.models

data class Assignment(
    val id: Long,
    val name: String,
    val description: String?,
    val eventId: Int,
    val type: AssignmentType,
    val venueId: Int? = null,
    val gateId: Int? = null,
    val workshopId: Int? = null,
    val isActive: Boolean,
    val checkedInCount: Int = 0,
    val totalCount: Int = 0,
    val lastScanTime: String? = null
)
