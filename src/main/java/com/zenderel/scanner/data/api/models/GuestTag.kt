/*
 * Holds a guest tag's id and name, with a description that may be null.
 */
package com.zenderel.scanner.data.api.models

data class GuestTag(
    val id: Int,
    val name: String,
    val description: String?
)
