package com.jallavel.repository.usda

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.jallavel.App
import com.jallavel.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit for the food search API, at the usda_base_url setting.
 */
object UsdaRetrofitBuilder {
    /**
     * Builds a new Retrofit on every call. Each base URL must end in a slash, or Retrofit's
     * builder throws.
     */
    fun retrofit(): Retrofit = build(App.instance.getString(R.string.usda_base_url))

    /**
     * Scalars goes ahead of Gson so a String body is sent as it is; answers are read by Gson into
     * Deferred results.
     */
    internal fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}
