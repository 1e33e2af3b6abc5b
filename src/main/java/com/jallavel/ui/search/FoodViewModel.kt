/*
 * Runs a remote food search and a remote food-detail lookup, and inserts, updates and deletes two
 * kinds of locally stored food through a repository. Each call launches its own coroutine on the
 * IO dispatcher and posts a Result to LiveData instead of returning one. Search results and food
 * details each get their own LiveData, while every local write or delete reports on one shared
 * event stream. Inserts read the user profile first and give it a random id if its id is empty,
 * then stamp the food with that id. All coroutines belong to one Job, which onCleared cancels.
 */
package com.jallavel.ui.search

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.model.Action
import com.jallavel.db.model.usda.Food
import com.jallavel.db.model.usda.UsdaFoodDetailResponse
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaApi
import com.jallavel.repository.usda.UsdaBackendApi
import com.jallavel.repository.usda.UsdaBackendRetrofit
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRetrofitBuilder
import com.jallavel.utils.Event
import com.jallavel.utils.Result

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class FoodViewModel(private val userRepository: UserRepository, private val usdaLocalRepository: UsdaLocalRepository) : ViewModel(){
    /**
     * This is a plain Job, not a supervisor, so an exception escaping any launched block would
     * cancel it and stop every later launch. Each block here catches Exception, which keeps
     * failures from reaching it.
     */
    private val viewModelJob = Job()
    /**
     * Work launched here runs on the IO dispatcher, so every result goes out through postValue
     * rather than setValue. It is a separate scope tied to viewModelJob, not the lifecycle's own,
     * so it ends when onCleared cancels that job.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    /**
     * Holds the last normalized query from setQuery, compared there to skip repeated values.
     */
    private var _query = MutableLiveData<String>()

    private var _usdaFoodListResult = MutableLiveData<Result<List<Food>>>()
    private var _usdaFoodNutrition = MutableLiveData<Result<UsdaFoodDetailResponse>>()

    val usdaFoodListResult: LiveData<Result<List<Food>>>
        get() = _usdaFoodListResult

    val usdaFoodNutrition : LiveData<Result<UsdaFoodDetailResponse>>
        get() = _usdaFoodNutrition
    private val usdaApi = UsdaRetrofitBuilder.retrofit()
        .create(UsdaApi::class.java)
    private val usdaBackendApi = UsdaBackendRetrofit.retrofit().create(UsdaBackendApi::class.java)

    /**
     * Inserts, updates and deletes of both food kinds all post here. Observers tell them apart
     * only by the Action inside a Success, and an Error does not say which call failed.
     */
    private var _eventObserve = MutableLiveData<Event<Result<Action>>>()
    val eventObserver : LiveData<Event<Result<Action>>>
        get() = _eventObserve

    fun searchUsdaFood(query: String){
        viewModelScope.launch {
            try {
                // For the query "apple" the body carries generalSearchInput "apple", sortField
                // "dataType.keyword" and sortDirection "desc".
                var paramObject = JSONObject()
                paramObject.put("generalSearchInput", query)
                paramObject.put("sortField", "dataType.keyword")
                paramObject.put("sortDirection", "desc")

                // Any exception from the request or from await goes to the catch and is posted as
                // an Error. Overlapping searches post in the order they finish, so a slow earlier
                // search can replace a later one's result.
                var response = usdaApi.searchFoodAsync(paramObject.toString())
                    .await()

                _usdaFoodListResult.postValue(Result.Success(response.foods))
            } catch(e: Exception){
                Log.d("network", e.toString())
                _usdaFoodListResult.postValue(Result.Error(e))
            }
        }


    }

    fun setQuery(originalInput: String) {
        // "  Apple " and "apple" both become "apple", so the second call returns early and
        // observers are not notified again.
        val input = originalInput.lowercase(Locale.getDefault()).trim()
        if (input == _query.value) {
            return
        }
        // Unlike the coroutine results this uses setValue, so setQuery must be called on the main
        // thread.
        _query.value = input
    }

    fun getUsdaFoodDetail(foodId: Int){
        viewModelScope.launch {
            try {
                // Details come from the backend API, not the search API, keyed by the integer food
                // id.
                var response = usdaBackendApi.getUsdaFoodDetailAsync(foodId)
                    .await()

                _usdaFoodNutrition.postValue(Result.Success(response))
            } catch(e: Exception) {
                Log.d("getUsdaFoodDetail", e.toString())
                _usdaFoodNutrition.postValue(Result.Error(e))
            }
        }
    }

    /**
     * Updates and deletes do not read the profile and pass the food to the repository unchanged.
     */
    fun updateUsdaFood(food: UsdaFood){
        viewModelScope.launch {
            try{
                usdaLocalRepository.updateUsdaFood(food)
                _eventObserve.postValue(Event(Result.Success(Action.UPDATE)))
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("updateUsdaFood", e.toString())
            }
        }
    }

    fun deleteUsdaFood(food: UsdaFood){
        viewModelScope.launch {
            try{
                usdaLocalRepository.deleteUsdaFood(food)
                _eventObserve.postValue(Event(Result.Success(Action.DELETE)))
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("deleteUsdaFood", e.toString())
            }
        }
    }

    fun updateCustomFood(food: CustomFood){
        viewModelScope.launch {
            try{
                usdaLocalRepository.updateCustomFood(food)
                _eventObserve.postValue(Event(Result.Success(Action.UPDATE)))
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("insertFood", e.toString())
            }
        }
    }

    fun insertUsdaFood(food: UsdaFood){
        viewModelScope.launch {
            try{
                // A null profile does not throw. It posts an Error carrying "Profile is not set"
                // and stores nothing.
                var user = userRepository.getUser()

                if(user != null) {
                    // A profile without an id gets a new one before the food is stored
                    if (user.userId.isEmpty()) {
                        var userId = UUID.randomUUID().toString()
                        // The profile is saved with its new id before the food is inserted. If the
                        // insert then throws, the profile keeps that id, an Error is posted, and
                        // the next insert reuses the id.
                        userRepository.updateUser(user.copy(userId = userId))
                        usdaLocalRepository.insertUsdaFood(food.copy(userId = userId))
                    } else {
                        usdaLocalRepository.insertUsdaFood(food.copy(userId = user.userId))
                    }

                    // Success is posted only after the insert returns, in both branches.
                    _eventObserve.postValue(Event(Result.Success(Action.INSERT)))
                } else {
                    _eventObserve.postValue(Event(Result.Error( Exception("Profile is not set") ) ))
                }
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("insertFood", e.toString())
            }
        }
    }

    /**
     * Follows the same profile and id steps as insertUsdaFood, but for custom food.
     */
    fun insertCustomFood(food: CustomFood){
        viewModelScope.launch{
            try{
                var user = userRepository.getUser()

                if(user != null) {
                    // A profile without an id gets a new one before the food is stored
                    if (user.userId.isEmpty()) {
                        var userId = UUID.randomUUID().toString()
                        userRepository.updateUser(user.copy(userId = userId))
                        usdaLocalRepository.insertCustomFood(food.copy(userId = userId))
                        _eventObserve.postValue(Event( Result.Success( Action.INSERT) ) )
                    } else {
                        usdaLocalRepository.insertCustomFood(food.copy(userId = user.userId))
                        _eventObserve.postValue(Event(Result.Success(Action.INSERT)))
                    }
                } else {
                    _eventObserve.postValue(Event(Result.Error( Exception("Profile is not set") ) ))
                }
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("insertFood", e.toString())
            }
        }
    }

    fun deleteCustomFood(food: CustomFood){
        viewModelScope.launch {
            try{
                usdaLocalRepository.deleteCustomFood(food)
                _eventObserve.postValue(Event(Result.Success(Action.DELETE)))
            } catch(e: Exception) {
                _eventObserve.postValue(Event(Result.Error(e)))
                Log.d("deleteCustomFood", e.toString())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops any unfinished request or database call, so nothing more
        // is posted once the ViewModel is cleared.
        viewModelJob.cancel()
    }
}
