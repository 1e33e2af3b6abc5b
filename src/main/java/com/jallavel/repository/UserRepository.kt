package com.jallavel.repository

import com.jallavel.db.dao.UserDao
import com.jallavel.db.entity.User
import kotlinx.coroutines.flow.Flow

/**
 * The user profile, read and written through UserDao. Callers run it off the main thread.
 */
class UserRepository(private val userDao: UserDao) {

    /** The stored user, or null before onboarding has saved one. */
    fun getUser(): User? = userDao.getUser()

    fun insertUser(user: User): Long = userDao.insertUser(user)

    fun updateUser(user: User) = userDao.updateUser(user)

    fun getObserveUser(): Flow<User?> = userDao.getObserveUser()

    /**
     * Same flow as getObserveUser. JvmName keeps this getter from clashing with that method on the
     * JVM.
     */
    val observeUser: Flow<User?>
        @JvmName("observeUserFlow") get() = userDao.getObserveUser()
}
