package com.jallavel.repository.edamam

import com.jallavel.App
import com.jallavel.R
import com.jallavel.repository.usda.UsdaRetrofitBuilder
import retrofit2.Retrofit

/**
 * Retrofit for the barcode lookup, at the edamam_base_url setting.
 */
object EdamamRetrofitClient {
    /**
     * Builds a new Retrofit on every call and reads App.instance, so it must not run before
     * App.onCreate.
     */
    fun retrofit(): Retrofit = UsdaRetrofitBuilder.build(App.instance.getString(R.string.edamam_base_url))
}
