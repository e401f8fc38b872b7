/*
 * Pairs a guest with their workshop registrations and a count read from the JSON key total_count.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class GuestWorkshopsData(
    val guest: GuestBasicInfo,
    val workshops: List<WorkshopRegistration>,
    @SerializedName("total_count") val totalCount: Int
)
