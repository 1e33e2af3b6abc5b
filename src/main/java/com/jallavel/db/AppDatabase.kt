/*
 * Gives the app one database instance, built on the first request and then shared by every later
 * caller for its DAOs.
 */
package com.jallavel.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jallavel.db.dao.UsdaFoodDao
import com.jallavel.db.dao.UserDao

/**
 * The app's one Room database; Room builds AppDatabase_Impl, which holds the schema (version 3).
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun usdaFoodDao(): UsdaFoodDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The second check inside the lock means two threads arriving together build only one
         * database; the application context keeps no activity alive through the instance.
         */
        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                ).build().also { INSTANCE = it }
            }
    }
}
