/*
 * Holds one lazily built ApiService and rebuilds it whenever App.instance is a different object
 * from the one it was built with. The rebuild is needed because the interceptor and the callback
 * executor both keep that application.
 */
package com.bridara.sigmon2021.api

import androidx.core.content.ContextCompat
import com.bridara.sigmon2021.App
import com.bridara.sigmon2021.util.EnvConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one ApiService of the running application. The system property sigmon.api.url, when set,
 * replaces EnvConfig.BASE_URL (the start command and the tests point it at the stub server).
 */
object RetrofitClient {

    private var application: App? = null
    private lateinit var service: ApiService

    /**
     * The rename keeps this getter from clashing on the JVM with getInstance() below, so Java
     * callers see apiService().
     */
    @get:JvmName("apiService")
    val instance: ApiService
        @Synchronized get() {
            val app = App.instance
            // This compares identity, and application starts null, so the first call always
            // builds.
            if (application !== app) {
                service = create(app)
                application = app
            }
            return service
        }

    fun getInstance(): ApiService = instance

    private fun create(app: App): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(app))
            .build()
        // A base URL with a path must end in a slash, or baseUrl throws.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("sigmon.api.url") ?: EnvConfig.BASE_URL)
            .client(client)
            // Callbacks run on the main thread, as Retrofit does on a device by itself.
            .callbackExecutor(ContextCompat.getMainExecutor(app))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
