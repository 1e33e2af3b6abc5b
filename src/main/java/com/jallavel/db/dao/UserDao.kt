package com.jallavel.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jallavel.db.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("SELECT * FROM users WHERE id=:id")
    fun getUserById(id: String): User

    @Insert
    fun insertUser(user: User): Long

    @Update
    fun updateUser(user: User)

    @Delete
    fun delete(user: User)

    /**
     * Without ORDER BY, which row LIMIT 1 returns is not guaranteed when several users exist.
     * Emits null while no user has been stored.
     */
    @Query("select * from users LIMIT 1")
    fun getObserveUser(): Flow<User?>

    /** Null before any user has been stored. */
    @Query("select * from users LIMIT 1")
    fun getUser(): User?


    /**
     * A Flow of a single User emits only one row even if the table holds several.
     */
    @Query("SELECT * FROM users")
    fun getAllUser(): Flow<User>

}
