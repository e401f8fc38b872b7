package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Exhibitor mode data models
 */
data class ExhibitorEventData(
    val id: Int,
    val name: String,
    val slug: String,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
