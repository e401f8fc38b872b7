/*
 * Holds one tag: an integer id paired with a name string.
 */
package com.zenderel.scanner.data.api.models

data class ExhibitorTag(
    val id: Int,
    val name: String
)
