/*
 * Carries a workshop venue's id and name as a plain data holder.
 */
package com.zenderel.scanner.data.api.models

data class WorkshopVenue(
    val id: Int,
    val name: String
)
