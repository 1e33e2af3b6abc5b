package com.jallavel.repository.usda

import com.jallavel.db.model.usda.UsdaFoodDetailResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * fdcId fills the path as decimal text, e.g. 123 gives food/123.
 */
interface UsdaBackendApi {
    /**
     * One food's nutrients per 100 g and its portions; an unknown id fails with an HTTP error.
     */
    @GET("food/{fdcId}")
    fun getUsdaFoodDetailAsync(@Path("fdcId") fdcId: Int): Deferred<UsdaFoodDetailResponse>
}
