package com.jallavel.repository.edamam

import com.jallavel.db.model.openFood.ProductState
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The Deferred completes only on an HTTP success; a non-2xx answer throws on await, while status 0
 * does not.
 */
interface EdamamApi {
    /**
     * Product for a barcode; status 0 in the answer means none. userAgent is sent as User-Agent.
     */
    @GET("product/{barcode}")
    fun getProductByBarcode(
        @Path("barcode") barcode: String,
        @Header("User-Agent") userAgent: String
    ): Deferred<ProductState>
}
