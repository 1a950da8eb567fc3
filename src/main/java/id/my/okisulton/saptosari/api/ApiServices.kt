package id.my.okisulton.saptosari.api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit service the screens call. The base URL comes from the system property
 * "saptosari.api.url", or the API stub server on this machine when it is unset.
 */
object ApiServices {

    private val baseUrl = System.getProperty("saptosari.api.url") ?: "http://127.0.0.1:8080/"

    /**
     * Retrofit posts callbacks to the main thread by itself only on a Dalvik VM, so the executor
     * does it: every callback runs on the main looper, where the activities touch views.
     */
    val endpoint: ApiEndpoint by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiEndpoint::class.java)
    }
}
