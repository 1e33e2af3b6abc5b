package com.jallavel.repository.usda

import com.jallavel.App
import com.jallavel.R
import retrofit2.Retrofit

/**
 * Retrofit for the food detail API, at the usda_backend_base_url setting.
 */
object UsdaBackendRetrofit {
    /**
     * Builds a new Retrofit on every call, and App.instance must already be set.
     */
    fun retrofit(): Retrofit = UsdaRetrofitBuilder.build(App.instance.getString(R.string.usda_backend_base_url))
}
