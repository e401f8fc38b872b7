/*
 * Pairs a gate's integer id with its name string.
 */
package com.zenderel.scanner.data.api.models

data class GateInfo(
    val id: Int,
    val name: String
)
