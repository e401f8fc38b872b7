/*
 * Declares the Retrofit endpoints the scanner calls: login, the exhibitor profile, events and
 * their assignments, scan submission, help-desk guest lookups, and exhibitor scans. Each function
 * suspends and returns the raw Retrofit Response, so callers must check isSuccessful and the body
 * themselves, because an HTTP error status does not throw. A failed connection or an unreadable
 * body does throw from the call.
 */
package com.zenderel.scanner.data.api

import com.zenderel.scanner.data.api.models.AssignmentsResponse
import com.zenderel.scanner.data.api.models.EventsResponse
import com.zenderel.scanner.data.api.models.ExhibitorScanLogsResponse
import com.zenderel.scanner.data.api.models.ExhibitorScanRequest
import com.zenderel.scanner.data.api.models.ExhibitorScanResponse
import com.zenderel.scanner.data.api.models.ExhibitorUserResponse
import com.zenderel.scanner.data.api.models.GuestInfoRequest
import com.zenderel.scanner.data.api.models.GuestInfoResponse
import com.zenderel.scanner.data.api.models.GuestScanHistoryRequest
import com.zenderel.scanner.data.api.models.GuestScanHistoryResponse
import com.zenderel.scanner.data.api.models.GuestWorkshopsRequest
import com.zenderel.scanner.data.api.models.GuestWorkshopsResponse
import com.zenderel.scanner.data.api.models.LoginRequest
import com.zenderel.scanner.data.api.models.LoginResponse
import com.zenderel.scanner.data.api.models.ScanRequest
import com.zenderel.scanner.data.api.models.ScanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The scanner API. Paths are relative to the base URL; every call but login carries the token
 * that AuthInterceptor adds.
 */
interface ApiService {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @GET("exhibitor/me")
    suspend fun getExhibitorMe(): Response<ExhibitorUserResponse>

    @GET("events")
    suspend fun getActiveEvents(): Response<EventsResponse>

    /**
     * eventId is substituted into the path, so eventId 7 requests events/7/assignments.
     */
    @GET("events/{eventId}/assignments")
    suspend fun getAssignments(@Path("eventId") eventId: Int): Response<AssignmentsResponse>

    @POST("scans")
    suspend fun submitScan(@Body request: ScanRequest): Response<ScanResponse>

    @POST("helpdesk/guest-info")
    suspend fun getGuestInfo(@Body request: GuestInfoRequest): Response<GuestInfoResponse>

    @POST("helpdesk/guest-workshops")
    suspend fun getGuestWorkshops(@Body request: GuestWorkshopsRequest): Response<GuestWorkshopsResponse>

    @POST("helpdesk/guest-scan-history")
    suspend fun getGuestScanHistory(@Body request: GuestScanHistoryRequest): Response<GuestScanHistoryResponse>

    /**
     * This shares its path with getExhibitorScanLogs, and only the HTTP method tells recording a
     * scan apart from reading the logs.
     */
    @POST("exhibitor/scans")
    suspend fun submitExhibitorScan(@Body request: ExhibitorScanRequest): Response<ExhibitorScanResponse>

    /**
     * Both values travel in the query string, and a Kotlin caller that omits page gets page 1, so
     * getExhibitorScanLogs(3) requests exhibitor/scans?event_id=3&page=1.
     */
    @GET("exhibitor/scans")
    suspend fun getExhibitorScanLogs(
        @Query("event_id") eventId: Int,
        @Query("page") page: Int = 1
    ): Response<ExhibitorScanLogsResponse>
}
