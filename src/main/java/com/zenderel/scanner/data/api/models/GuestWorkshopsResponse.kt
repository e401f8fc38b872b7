/*
 * Holds a success flag and a message, with optional data that defaults to null.
 */
package com.zenderel.scanner.data.api.models

data class GuestWorkshopsResponse(
    val success: Boolean,
    val message: String,
    val data: GuestWorkshopsData? = null
)
