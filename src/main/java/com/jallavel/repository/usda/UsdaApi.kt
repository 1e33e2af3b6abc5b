package com.jallavel.repository.usda

import com.jallavel.db.model.usda.UsdaResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The String body goes out as given through the scalars converter. A non-2xx answer throws on
 * await.
 */
interface UsdaApi {
    /**
     * Food search; body is the JSON the caller built, e.g. {"generalSearchInput": "apple", ...}.
     */
    @Headers("Content-Type: application/json")
    @POST("foods/search")
    fun searchFoodAsync(@Body body: String): Deferred<UsdaResponse>
}
