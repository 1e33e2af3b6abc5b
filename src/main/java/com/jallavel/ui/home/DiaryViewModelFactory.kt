/*
 * Builds the home DiaryViewModel from the given Application and UserRepository; create ignores
 * modelClass, so this factory only suits DiaryViewModel.
 */
package com.jallavel.ui.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jallavel.repository.UserRepository

class DiaryViewModelFactory(
        val application: Application,
        private val userRepository: UserRepository
) : ViewModelProvider.NewInstanceFactory(){

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DiaryViewModel(application, userRepository) as T
    }

}
