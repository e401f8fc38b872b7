/*
 * Builds the HTTP stack for the API. One OkHttp client applies 30-second connect, read and write
 * timeouts and passes every request through the injected AuthInterceptor. A Retrofit instance over
 * that client uses Gson for request and response bodies, and Retrofit generates the ApiService
 * implementation from the interface. All three are singletons, so every caller shares one client,
 * connection pool and service. baseUrl is evaluated on each access, but Retrofit takes its value
 * only once, when provideRetrofit first runs.
 */
package com.zenderel.scanner.di

import android.content.Context
import com.zenderel.scanner.data.api.ApiService
import com.zenderel.scanner.data.api.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The API's base URL: the system property scanner.api.url when set, else the production
     * server.
     */
    val baseUrl: String
        get() = System.getProperty("scanner.api.url") ?: "https://scanner.example/api/"
    
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply {
                // As an application interceptor, it runs once per call before the request is sent.
                addInterceptor(authInterceptor)
            }
            .build()
    }
    
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in '/', so an override set through
        // the system property must keep the trailing slash or build() throws.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
