/*
 * Carries the outcome of a guest lookup to the screen: either the guest with optional workshop and
 * scan-log lists, or an error message.
 */
package com.zenderel.scanner.presentation.helpdesk

import com.zenderel.scanner.data.api.models.GuestInfo
import com.zenderel.scanner.data.api.models.ScanSession
import com.zenderel.scanner.data.api.models.WorkshopRegistration

sealed class GuestInfoEvent {
    data class ShowGuestInfo(
        val guestInfo: GuestInfo,
        val workshops: List<WorkshopRegistration>?,
        val scanLogs: List<ScanSession>?
    ) : GuestInfoEvent()

    data class Error(val message: String) : GuestInfoEvent()
}
