package com.zenderel.scanner.data.api.models

// Error Response
data class ErrorResponse(
    val message: String,
    val errors: Map<String, List<String>>? = null
)
