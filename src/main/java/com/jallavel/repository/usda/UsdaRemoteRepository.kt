package com.jallavel.repository.usda

import com.jallavel.db.model.usda.UsdaResponse
import com.jallavel.utils.Result
import org.json.JSONObject

class UsdaRemoteRepository(private val api: UsdaApi) {
    /**
     * Sends the same body as FoodViewModel.searchUsdaFood. Never throws: any failure, network or
     * parsing, comes back as Result.Error.
     */
    suspend fun search(query: String): Result<UsdaResponse> = try {
        val body = JSONObject()
            .put("generalSearchInput", query)
            .put("sortField", "dataType.keyword")
            .put("sortDirection", "desc")
            .toString()
        // await throws on an HTTP or parsing error, and the catch turns that into Result.Error.
        Result.Success(api.searchFoodAsync(body).await())
    } catch (e: Exception) {
        Result.Error(e)
    }
}
