/*
 * Credentials that the login call sends as its request body.
 */
package com.zenderel.scanner.data.api.models

data class LoginRequest(
    val email: String,
    val password: String
)
