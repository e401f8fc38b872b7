/*
 * Pairs a venue's id and name, as ScanSession references them.
 */
package com.zenderel.scanner.data.api.models

data class VenueInfo(
    val id: Int,
    val name: String
)
