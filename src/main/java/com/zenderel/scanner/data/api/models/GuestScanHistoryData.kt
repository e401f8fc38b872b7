/*
 * Pairs a guest's basic details with a list of scan sessions and a separately sent total_count
 * value.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class GuestScanHistoryData(
    val guest: GuestBasicInfo,
    val scans: List<ScanSession>,
    @SerializedName("total_count")
    val totalCount: Int
)
