/*
 * Pairs a scanner user's id and name, as ScanSession references them.
 */
package com.zenderel.scanner.data.api.models

data class ScannerUserInfo(
    val id: Int,
    val name: String
)
