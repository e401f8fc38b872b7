/*
 * Describes a user as received from the API; Gson maps the snake_case JSON keys onto these
 * properties.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class ApiUser(
    val id: Int,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val role: String,
    @SerializedName("is_active")
    val isActive: Boolean = true
)
