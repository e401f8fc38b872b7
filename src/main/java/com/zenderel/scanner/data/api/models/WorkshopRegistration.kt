/*
 * Gson-parsed workshop registration: snake_case JSON keys map to camelCase fields, and
 * summaryEmailSentAt may be null.
 */
package com.zenderel.scanner.data.api.models

import com.google.gson.annotations.SerializedName

data class WorkshopRegistration(
    val id: Int,
    val status: String,
    @SerializedName("registered_at") val registeredAt: String,
    @SerializedName("summary_email_sent_at") val summaryEmailSentAt: String?,
    val workshop: Workshop
)
