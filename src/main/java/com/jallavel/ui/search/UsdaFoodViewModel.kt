/*
 * Backs a food search screen: it searches a remote USDA repository for a query, reads saved foods
 * from a local repository by date range, favourites or own entries, and inserts or deletes saved
 * USDA and custom foods. Every piece of work runs in viewModelScope on ioDispatcher, and results
 * reach the UI through postValue on three LiveData streams: search state, local food list state,
 * and one-shot insert or delete outcomes. Search and date-range loads keep their Job so that a
 * newer call replaces the older one. The other calls are not tracked and run independently.
 */
package com.jallavel.ui.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.Action
import com.jallavel.db.model.usda.Food
import com.jallavel.db.model.usda.UsdaResponse
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRemoteRepository
import com.jallavel.utils.Event
import com.jallavel.utils.Result
import java.time.LocalDateTime
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UsdaFoodViewModel(
    private val usdaRemoteRepository: UsdaRemoteRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val userRepository: UserRepository,
    private val usdaLocalRepository: UsdaLocalRepository
) : ViewModel() {

    /**
     * These private stores back the read-only getters below. Writes use postValue because they
     * happen off the main thread, and if several posts arrive before the main thread runs, only
     * the last value is delivered.
     */
    private var _usdaSearchResult = MutableLiveData<ViewState>()
    private var _recentFoodResult = MutableLiveData<RecentFoodState>()
    private var _eventObserve = MutableLiveData<Event<Result<Action>>>()

    var state by Delegates.observable(ViewState()) { _, _, _ -> }

    val usdaSearchResult: LiveData<ViewState>
        get() = _usdaSearchResult

    val recentFoodResult: LiveData<RecentFoodState>
        get() = _recentFoodResult

    val eventObserver: LiveData<Event<Result<Action>>>
        get() = _eventObserve

    /**
     * The default instance is the loading state (isLoading true, no error, empty list), which
     * searchUsdaFood posts before each search.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val foods: List<Food> = emptyList()
    )

    /**
     * foods is typed Any so one state can carry the lists from getFoodBetweenDate, getFavFood and
     * getMyFood, which all post to the same LiveData.
     */
    data class RecentFoodState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val foods: List<Any> = emptyList()
    )

    /**
     * Kept so that a new call can cancel the previous search or date-range collection.
     */
    private var searchJob: Job? = null
    private var recentJob: Job? = null

    fun searchUsdaFood(query: String) {
        // Posting the default state first shows loading at once, before the old job is cancelled
        // or the new request starts.
        _usdaSearchResult.postValue(ViewState())
        // Cancellation is cooperative, so the old search may still finish its repository call; the
        // ensureActive check below covers that case.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(ioDispatcher) {
            val usdaFoodResult = usdaRemoteRepository.search(query)
            // A search replaced by a newer one ends here, so an earlier query's answer can't
            // replace a later one's.
            ensureActive()
            when (usdaFoodResult) {
                is Result.Success<*> -> {
                    _usdaSearchResult.postValue(
                        ViewState().copy(
                            isLoading = false,
                            isError = false,
                            foods = (usdaFoodResult.data as UsdaResponse).foods
                        )
                    )
                }
                // A Loading result posts nothing, so the loading state posted at the start stays
                // in place.
                Result.Loading -> {}
                is Result.Error -> {
                    _usdaSearchResult.postValue(
                        ViewState().copy(
                            isLoading = false,
                            isError = true,
                            foods = emptyList()
                        )
                    )
                }
            }
        }
    }

    /**
     * Only success is reported: the INSERT event is posted after insertUsdaFood returns, while an
     * exception is only logged, so eventObserver receives nothing on failure.
     */
    fun saveUsdaFood(usdaFood: UsdaFood) {
        viewModelScope.launch(ioDispatcher) {
            try {
                usdaLocalRepository.insertUsdaFood(usdaFood)
                _eventObserve.postValue(Event(Result.Success(Action.INSERT)))
            } catch (e: Exception) {
                Log.d("saveUsdaFood", ": $e")
            }
        }
    }

    /**
     * Same flow as saveUsdaFood, but for a CustomFood passed to insertCustomFood.
     */
    fun saveCustomFood(customFood: CustomFood) {
        viewModelScope.launch(ioDispatcher) {
            try {
                usdaLocalRepository.insertCustomFood(customFood)
                _eventObserve.postValue(Event(Result.Success(Action.INSERT)))
            } catch (e: Exception) {
                Log.d("saveCustomFood", ": $e")
            }
        }
    }

    /**
     * Same flow as the save methods, but it posts Action.DELETE on success.
     */
    fun deleteUsdaFood(usdaFood: UsdaFood) {
        viewModelScope.launch(ioDispatcher) {
            try {
                usdaLocalRepository.deleteUsdaFood(usdaFood)
                _eventObserve.postValue(Event(Result.Success(Action.DELETE)))
            } catch (e: Exception) {
                Log.d("deleteUsdaFood", ": $e")
            }
        }
    }

    /**
     * Same flow as deleteUsdaFood, but for a CustomFood.
     */
    fun deleteCustomFood(customFood: CustomFood) {
        viewModelScope.launch(ioDispatcher) {
            try {
                usdaLocalRepository.deleteCustomFood(customFood)
                _eventObserve.postValue(Event(Result.Success(Action.DELETE)))
            } catch (e: Exception) {
                Log.d("deleteCustomFood", ": $e")
            }
        }
    }

    fun getFoodBetweenDate(from: LocalDateTime, to: LocalDateTime) {
        // Captured before recentJob is reassigned. Reading recentJob inside the new coroutine
        // could return the new job itself, and calling cancelAndJoin on it would cancel the
        // coroutine that made the call.
        val previous = recentJob
        recentJob = viewModelScope.launch(ioDispatcher) {
            // Joining waits until the old collector has fully finished, including its catch block,
            // so its final post lands before any emission for the new range.
            previous?.cancelAndJoin()
            try {
                // collect suspends for as long as the flow keeps emitting, so this coroutine stays
                // alive until the next range cancels it (its cancellation posts an error state
                // before the next range posts) or viewModelScope is cancelled. Each emission for
                // the from..to range posts a new non-loading state.
                usdaLocalRepository.getUsdaFoodByDate(from, to).collect {
                    _recentFoodResult.postValue(
                        RecentFoodState(
                            foods = it,
                            isLoading = false,
                            isError = false
                        )
                    )
                }
            } catch (e: Exception) {
                _recentFoodResult.postValue(
                    RecentFoodState(
                        isLoading = false,
                        isError = true,
                        foods = emptyList()
                    )
                )
            }
        }
    }

    /**
     * This is a one-shot read that posts the list once, or an error state. It is not tied to
     * recentJob, so a date-range collection that is still running keeps posting to the same
     * recentFoodResult and can replace this list.
     */
    fun getFavFood() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val favFood: List<Any> = usdaLocalRepository.getFavUsdaFood()
                _recentFoodResult.postValue(
                    RecentFoodState(
                        foods = favFood,
                        isLoading = false,
                        isError = false
                    )
                )
            } catch (e: Exception) {
                _recentFoodResult.postValue(
                    RecentFoodState(
                        isLoading = false,
                        isError = true,
                        foods = emptyList()
                    )
                )
            }
        }
    }

    /**
     * Same shape as getFavFood, reading getMyFood instead; it also shares recentFoodResult with
     * any live date-range collection.
     */
    fun getMyFood() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val myFood: List<Any> = usdaLocalRepository.getMyFood()
                _recentFoodResult.postValue(
                    RecentFoodState(
                        foods = myFood,
                        isLoading = false,
                        isError = false
                    )
                )
            } catch (e: Exception) {
                _recentFoodResult.postValue(
                    RecentFoodState(
                        isLoading = false,
                        isError = true,
                        foods = emptyList()
                    )
                )
            }
        }
    }
}
