package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

// ==================== Exhibitor User Models ====================

data class ExhibitorUserData(
    val id: Int,
    val email: String,
    val name: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val role: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    val exhibitor: ExhibitorInfo? = null,
    @SerializedName("event_ids")
    val eventIds: List<Int> = emptyList()
)
