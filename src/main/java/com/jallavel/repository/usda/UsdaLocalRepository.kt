/*
 * Forwards each call unchanged to one UsdaFoodDao, adding no caching, threading or checks.
 */
package com.jallavel.repository.usda

import com.jallavel.db.dao.UsdaFoodDao
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.Water
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Logged USDA foods, custom foods and water, through UsdaFoodDao. Callers run it off the main
 * thread.
 */
class UsdaLocalRepository(private val dao: UsdaFoodDao) {

    /**
     * Returns the Long from the DAO insert unchanged.
     */
    fun insertUsdaFood(food: UsdaFood): Long = dao.insertUsdaFood(food)

    fun updateUsdaFood(food: UsdaFood) = dao.updateUsdaFood(food)

    fun deleteUsdaFood(food: UsdaFood) = dao.deleteUsdaFood(food)

    fun insertCustomFood(food: CustomFood): Long = dao.insertCustomFood(food)

    fun updateCustomFood(food: CustomFood) = dao.updateCustomFood(food)

    fun deleteCustomFood(food: CustomFood) = dao.deleteCustomFood(food)

    fun getUsdaFoodByDate(from: LocalDateTime, to: LocalDateTime): Flow<List<UsdaFood>> =
        dao.getUsdaFoodByDate(from, to)

    fun getCustomFoodByDate(from: LocalDateTime, to: LocalDateTime): Flow<List<CustomFood>> =
        dao.getCustomFoodByDate(from, to)

    fun getWaterByDate(from: LocalDateTime, to: LocalDateTime): Flow<List<Water>> =
        dao.getWaterByDate(from, to)

    /**
     * Returns a plain list read once, unlike the Flow readers, so a caller has to read again to
     * see a later change.
     */
    fun getFavUsdaFood(): List<UsdaFood> = dao.getFavFood()

    /**
     * Also read once, like getFavUsdaFood.
     */
    fun getMyFood(): List<CustomFood> = dao.getMyFood()

    /**
     * Only the name differs from the DAO call; the Long is whatever insertWater returns.
     */
    fun logWater(water: Water): Long = dao.insertWater(water)

    fun deleteWater(water: Water) = dao.deleteWater(water)
}
