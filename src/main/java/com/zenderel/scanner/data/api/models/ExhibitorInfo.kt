package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Exhibitor basic data.
 */
data class ExhibitorInfo(
    val id: Int,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("created_at") val createdAt: String?
)
