package com.evvelor.scan4MyHealth.network.api

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Api of the app. The backend's address is the system property "scan4myhealth.backend"
 * where it is set (tests and the start point it at the local replacement), else BASE_URL.
 */
object RetrofitClient {
    private const val BASE_URL = "https://backend.server.example/"

    /**
     * Built on first use, so the system property must be set before then. Later changes to it are
     * not seen.
     */
    val instance: Api by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("scan4myhealth.backend") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(Api::class.java)
    }
}
