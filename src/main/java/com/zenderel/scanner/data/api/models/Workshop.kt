/*
 * Models a workshop as Gson reads it; start and end times stay raw strings, and venue may be null.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class Workshop(
    val id: Int,
    val title: String,
    val description: String,
    @SerializedName("starts_at")
    val startsAt: String,
    @SerializedName("ends_at")
    val endsAt: String,
    val capacity: Int,
    val venue: WorkshopVenue?
)
