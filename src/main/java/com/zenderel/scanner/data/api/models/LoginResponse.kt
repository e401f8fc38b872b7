/*
 * Holds a token, a user and expires_in, matched to JSON keys by their property names.
 */
package com.zenderel.scanner.data.api.models

data class LoginResponse(
    val token: String,
    val user: ApiUser,
    val expires_in: Int
)
