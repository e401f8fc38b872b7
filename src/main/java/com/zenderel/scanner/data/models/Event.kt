/*
 * Holds an event with its dates as strings and an assignment count that defaults to zero.
 */
package com.zenderel.scanner.data.models

data class Event(
    val id: Int,
    val name: String,
    val description: String?,
    val startDate: String,
    val endDate: String,
    val isActive: Boolean,
    val location: String?,
    val assignmentCount: Int = 0
)
