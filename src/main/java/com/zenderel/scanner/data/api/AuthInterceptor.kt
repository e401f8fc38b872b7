package com.zenderel.scanner.data.api

import android.content.Context
import com.zenderel.scanner.data.preferences.PreferencesManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON and, once a token is stored, sends it as a bearer token with every request.
 */
class AuthInterceptor @Inject constructor(
    private val context: Context,
    private val preferencesManager: PreferencesManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept", "application/json")
        preferencesManager.getAuthToken()?.let { token ->
            request.header("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
