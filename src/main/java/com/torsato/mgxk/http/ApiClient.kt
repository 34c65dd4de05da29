/*
 * Builds one shared OkHttpClient and, from it, two lazily created Retrofit proxies: one for
 * ApiService and one for LawService. Every call passes through RequestInterceptor, then
 * ErrorResponseInterceptor, then the logging interceptor, in the order they were added. The
 * logging level is fixed once, when the object is first initialised.
 */
package com.torsato.mgxk.http

import android.content.pm.ApplicationInfo
import com.evnotro.lon.utils.CrashHandlerApplication
import runtime.strings.cipher.cipher.StringDecoder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // This reads the running app's ApplicationInfo, so CrashHandlerApplication.application
        // must be set before ApiClient is first touched. A debuggable build logs full bodies; any
        // other build logs nothing.
        val debuggable = CrashHandlerApplication.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
    }

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(RequestInterceptor())
        .addInterceptor(ErrorResponseInterceptor())
        .addInterceptor(loggingInterceptor).build()

    /**
     * The SYNCHRONIZED lazy builds the Retrofit instance on the first access to baseService and
     * reuses it afterwards, and concurrent first accesses build it only once.
     */
    private val baseServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode("", ""))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    val baseService: ApiService
        get() = baseServiceLazy.value

    private val apiServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

        Retrofit.Builder()
            .baseUrl(StringDecoder.decode("", ""))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LawService::class.java)
    }

    /**
     * Returns the same LawService proxy on every call. Both proxies share client, so they share
     * its timeouts and interceptors.
     */
    fun getApiService(): LawService {
        return apiServiceLazy.value
    }
}
