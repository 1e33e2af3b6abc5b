/*
 * Backs a diary screen by running user and food repository calls on a background coroutine scope
 * and publishing each outcome as a Result through LiveData. The food and water date queries keep
 * collecting repository flows, so they post again whenever the underlying data emits. Each new
 * query first cancels and waits for the collector stored in foodJob or waterJob. Writes report a
 * one-shot outcome through eventObserver, wrapped in Event. Every coroutine is a child of one Job,
 * which onCleared cancels.
 */
package com.jallavel.ui.mydiary

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.utils.Event
import com.jallavel.utils.Result
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DiaryViewModel constructor(
    internal val userRepository: UserRepository,
    internal val usdaLocalRepository: UsdaLocalRepository
) : ViewModel() {

    /**
     * Parent of every coroutine launched here, so cancelling it stops running collectors and
     * pending writes together.
     */
    private val diaryViewModelJob = Job()
    /**
     * Work runs on Dispatchers.IO, off the main thread, which is why every LiveData update below
     * uses postValue rather than setValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO + diaryViewModelJob)

    /**
     * Each date query cancels the previous one's collector, so only the latest range posts here.
     */
    internal var _todayFood = MutableLiveData<Result<UserAndMeal>>()
    val todayFood: LiveData<Result<UserAndMeal>>
        get() = _todayFood

    internal var _todayWater = MutableLiveData<Result<Pair<User?,List<Water>>>>()
    val todayWater: LiveData<Result<Pair<User?,List<Water>>>>
        get() = _todayWater

    private var _eventObserve: MutableLiveData<Event<Result<String>>> = MutableLiveData()
    val eventObserver: LiveData<Event<Result<String>>>
        get() = _eventObserve

    private var _user: MutableLiveData<Result<User?>> = MutableLiveData()
    val user: LiveData<Result<User?>>
        get() = _user

    /**
     * Holds the running food collector so the next getFoodBetweenDate call can cancel it.
     */
    private var foodJob: Job? = null

    fun getFoodBetweenDate(from: LocalDateTime, to: LocalDateTime) {
        // The previous collector has ended (its cancellation posts an Error) before this one posts.
        val previous = foodJob
        // The old job is captured in a local first because foodJob is overwritten right away, and
        // the new coroutine still needs it.
        foodJob = scope.launch {
            previous?.cancelAndJoin()
            try {
                // combine emits nothing until all four flows have emitted once, then builds a
                // fresh UserAndMeal from the latest value of each whenever any one emits. collect
                // does not return while the flows stay open, so this block ends only through an
                // exception or cancellation.
                combine(userRepository.observeUser,usdaLocalRepository.getUsdaFoodByDate(from, to),
                    usdaLocalRepository.getCustomFoodByDate(from, to),
                    usdaLocalRepository.getWaterByDate(from, to)
                ) { curr_user, usda, custom, waterList ->  UserAndMeal(curr_user, usda, custom, waterList) }
                    .collect {
                        _todayFood.postValue(Result.Success(it))
                    }
            } catch (e: Exception) {
                _todayFood.postValue(Result.Error(e))
            }
        }
    }

    fun logWater(waterUnit: WaterUnit, water: Water) {
        scope.launch {
            try {
                userRepository.getUser()?.let {
                    // When the chosen unit differs from the stored one, the user is saved with the
                    // new unit before the entry is logged. If getUser returns null, nothing is
                    // written and no event is posted.
                    if (it.waterUnit !== waterUnit) {
                        userRepository.updateUser(it.copy(waterUnit = waterUnit))
                        // The entry is stamped with the current user's id, whatever userId the
                        // caller passed.
                        usdaLocalRepository.logWater(water.copy(userId = it.userId))
                        _eventObserve.postValue(Event(Result.Success("success")))
                    } else {
                        usdaLocalRepository.logWater(water.copy(userId = it.userId))
                        _eventObserve.postValue(Event(Result.Success("success")))
                    }
                }
            } catch (e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("logWater", ": $e")
            }
        }
    }

    /**
     * A failure here is only logged, and observers receive no event either way.
     */
    fun deleteWaterLog(water: Water) {
        scope.launch {
            try {
                usdaLocalRepository.deleteWater(water)
            } catch (e: Exception) {
                Log.d("deleteWaterLog", ": $e")
            }
        }
    }

    fun saveCustomWaterIntake(waterInOunce: Double) {
        scope.launch {
            try {
                // This replaces only waterAmountInOunce on a copy of the stored user. With no
                // user, nothing is saved and no event is posted.
                userRepository.getUser()?.let {
                    userRepository.updateUser(it.copy(waterAmountInOunce = waterInOunce))
                    _eventObserve.postValue(Event(Result.Success("success")))
                }
            } catch (e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("saveCustomWaterIntake", ": $e")
            }
        }
    }


    /**
     * Unlike the flow queries, this posts a single snapshot and must be called again to refresh.
     */
    fun getUser() {
        scope.launch {
            try {
                _user.postValue(Result.Success(userRepository.getUser()))
            } catch (e: Exception) {
                _user.postValue(Result.Error(e))
                Log.d("getUser", ": $e")
            }
        }
    }

    /**
     * Holds the running water collector so getWaterBetweenDate can cancel it on the next call.
     */
    private var waterJob: Job? = null

    fun getWaterBetweenDate(from: LocalDateTime, to: LocalDateTime) {
        // As with food, the previous collector has ended (its cancellation posts an Error) before
        // this one posts.
        val previous = waterJob
        waterJob = scope.launch {
            previous?.cancelAndJoin()
            try {
                // The user is read once, before collecting. Later changes to the user are not
                // reflected in the posted pairs until this method is called again.
                val user = userRepository.getUser()
                usdaLocalRepository.getWaterByDate(from, to)
                    .collect {
                        _todayWater.postValue(Result.Success(Pair(user, it)))
                    }
            } catch (e: Exception) {
                _todayWater.postValue(Result.Error(e))
            }
        }
    }

    /**
     * The given user is saved exactly as passed, and success or failure is reported through
     * eventObserver.
     */
    fun updateUser(user: User) {
        scope.launch {
            try {
                userRepository.updateUser(user)
                _eventObserve.postValue(Event(Result.Success("success")))
            } catch (e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("update user", e.toString())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the shared parent Job, which ends every collector and write launched from scope.
        diaryViewModelJob.cancel()
    }

    /**
     * Combined result of getFoodBetweenDate. user is null when the user flow emits null.
     */
    data class UserAndMeal(val user: User?, val usdaFood: List<UsdaFood>, val customFood: List<CustomFood>,val water:List<Water>)
}
