/*
 * Describes one failed batch scan entry, its QR code and error.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class ExhibitorBatchScanError(
    val index: Int,
    @SerializedName("qr_code")
    val qrCode: String,
    val error: String
)
