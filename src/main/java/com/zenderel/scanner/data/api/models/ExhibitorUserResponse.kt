/*
 * Wraps a user reply: a success flag, plus nullable user data and message.
 */
package com.zenderel.scanner.data.api.models

data class ExhibitorUserResponse(
    val success: Boolean,
    val data: ExhibitorUserData? = null,
    val message: String? = null
)
