package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Guest attached to an exhibitor scan.
 */
data class ExhibitorGuest(
    val id: Int,
    val uuid: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("full_name") val fullName: String,
    val email: String,
    val phone: String?,
    val status: String,
    val tag: ExhibitorTag? = null
)
