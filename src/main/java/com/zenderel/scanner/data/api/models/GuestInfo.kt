/*
 * Holds one guest record decoded from JSON by Gson; each @SerializedName maps a snake_case key
 * onto a camelCase property, and timestamps stay as raw strings with no parsing here.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Values in the two extra-field maps keep Gson's generic types, so JSON numbers arrive as Double
 * and nested objects as maps.
 */
data class GuestInfo(
    val id: Int,
    val uuid: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("full_name")
    val fullName: String,
    val email: String,
    val phone: String?,
    val status: String,
    @SerializedName("rsvp_status")
    val rsvpStatus: String,
    val source: String?,
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("registered_at")
    val registeredAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("print_badge_count")
    val printBadgeCount: Int,
    @SerializedName("print_badge_at")
    val printBadgeAt: String?,
    val tag: GuestTag?,
    @SerializedName("additional_fields")
    val additionalFields: Map<String, Any>?,
    @SerializedName("rsvp_additional_fields")
    val rsvpAdditionalFields: Map<String, Any>?
)
