/*
 * Room queries for the food diary, covering USDA foods, custom foods and water entries. It has
 * inserts, updates and deletes, one-off reads of favourites, and date-range reads returned as
 * Flows that re-emit when the table changes.
 */
package com.jallavel.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.Water
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

@Dao
interface UsdaFoodDao {

    @Query("SELECT * FROM food_entries WHERE id=:id")
    fun getFoodById(id: String): UsdaFood

    /**
     * FavFoodItem is the column that UsdaFood.isFavourite maps to, with true stored as 1.
     */
    @Query("SELECT * FROM food_entries WHERE FavFoodItem=1")
    fun getFavFood(): List<UsdaFood>

    /**
     * Returns the SQLite rowid, not the entity's String UUID primary key.
     */
    @Insert
    fun insertUsdaFood(food: UsdaFood): Long

    @Update
    fun updateUsdaFood(food: UsdaFood)

    /**
     * BETWEEN includes both ends, so a midnight-to-midnight range also matches entries made
     * exactly at the next midnight.
     */
    @Query("select * from food_entries where dateCreated BETWEEN :startDate and :endDate")
    fun getUsdaFoodByDate(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<UsdaFood>>

    @Insert
    fun insertCustomFood(food: CustomFood): Long

    @Insert
    fun insertWater(water: Water): Long

    @Delete
    fun deleteWater(water: Water)

    @Query("select * from customFood where dateCreated BETWEEN :startDate and :endDate")
    fun getCustomFoodByDate(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<CustomFood>>

    /**
     * Read once rather than observed, so later changes to favourites are not seen until it is
     * called again.
     */
    @Query("select * from customFood where favourite=1")
    fun getMyFood(): MutableList<CustomFood>

    @Delete
    fun deleteUsdaFood(food: UsdaFood)

    @Delete
    fun deleteCustomFood(food: CustomFood)

    @Update
    fun updateCustomFood(food: CustomFood)

    @Query("select * from waterEntity where dateTime BETWEEN :startDate and :endDate")
    fun getWaterByDate(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<Water>>

    @Query("select * from  waterEntity where dateTime BETWEEN :startDate and :endDate")
    fun getWaterByDateFlow(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<Water>>
}
