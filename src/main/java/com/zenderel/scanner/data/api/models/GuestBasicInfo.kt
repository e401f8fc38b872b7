package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

// ==================== Guest Basic Info ====================

data class GuestBasicInfo(
    val id: Int,
    val uuid: String,
    @SerializedName("full_name")
    val fullName: String,
    val email: String
)
