/*
 * Runs UserRepository calls on a background coroutine scope and publishes each outcome as a Result
 * in LiveData. Every launch goes through scope, and onCleared cancels its parent Job. getUser
 * posts a single read to user. getObserveUser keeps collecting a repository flow into userEvent.
 * updateUser and insertUser both report to event.
 */
package com.jallavel.ui.home

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jallavel.db.entity.User
import com.jallavel.repository.UserRepository
import com.jallavel.utils.Event
import com.jallavel.utils.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DiaryViewModel(
        application: Application,
        private val userRepository: UserRepository
) : AndroidViewModel(application) {

    private val viewModelJob = Job()
    /**
     * With Dispatchers.IO every block runs off the main thread, which is why each update uses
     * postValue instead of assigning value.
     */
    private val scope = CoroutineScope(Dispatchers.IO + viewModelJob)

    private var _user = MutableLiveData<Result<User?>>()
    val user : LiveData<Result<User?>> get() = _user

    private var _userEvent = MutableLiveData<Event<Result<User?>>>()
    val userEvent : LiveData<Event<Result<User?>>> get() = _userEvent

    private var _event = MutableLiveData<Result<String>>()
    val event : LiveData<Result<String>> get() = _event

    fun getObserveUser(){
        scope.launch {

            try {

                // collect suspends while the flow keeps emitting, so this coroutine lives until
                // the flow ends, throws or scope is cancelled; each call starts another collector.
                userRepository.getObserveUser().collect {
                    _userEvent.postValue(Event(Result.Success(it)))
                }

            }catch (e : Exception){
                // Once an exception lands here the collection has stopped and nothing restarts it.
                _userEvent.postValue(Event(Result.Error(e)))
            }

        }
    }

    fun getUser(){
        scope.launch {

            try {
                _user.postValue(Result.Success(userRepository.getUser()))
            }catch (e : Exception){
                _user.postValue(Result.Error(e))
            }

        }
    }


    fun updateUser(user: User){
        scope.launch {

            try {
                userRepository.updateUser(user)
                // Updates and inserts post the same literal to _event, so an observer cannot tell
                // which write succeeded.
                _event.postValue(Result.Success("success"))
            }catch (e : Exception){
                _event.postValue(Result.Error(e))
                Log.d("update user", e.toString())
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent Job also stops the long-running flow collector started by
        // getObserveUser.
        viewModelJob.cancel()
    }

    fun insertUser(user: User) {
        scope.launch {
            try {
                userRepository.insertUser(user)
                _event.postValue(Result.Success("success"))
            }catch (e : Exception){
                _event.postValue(Result.Error(e))
                Log.d("insertUser", e.toString())
            }

        }
    }

}
