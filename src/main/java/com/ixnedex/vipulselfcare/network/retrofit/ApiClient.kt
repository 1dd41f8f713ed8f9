package com.ixnedex.vipulselfcare.network.retrofit

import android.os.Handler
import android.os.Looper

import com.ixnedex.vipulselfcare.helpers.Constants

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client (used by QueryReplyActivity): the REST base of Constants with the Gson
 * converter, made once. Callbacks are delivered on the main thread.
 */
object ApiClient {

    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getClient(): Retrofit? {
        if (retrofit == null) {
            val mainHandler = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(Constants.BaseRest)
                .addConverterFactory(GsonConverterFactory.create())
                // What Retrofit does by itself on a device; stated here because off a device it
                // would call back on its worker thread.
                .callbackExecutor { mainHandler.post(it) }
                .build()
        }
        return retrofit
    }
}
