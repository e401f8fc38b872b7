/*
 * Reply envelope for a guest lookup, where data is null when no guest object comes back.
 */
package com.zenderel.scanner.data.api.models

data class GuestInfoResponse(
    val success: Boolean,
    val message: String,
    val data: GuestInfo? = null
)
