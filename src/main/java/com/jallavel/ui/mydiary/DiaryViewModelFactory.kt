/*
 * Supplies the mydiary DiaryViewModel with a UserRepository and a UsdaLocalRepository; create
 * never reads modelClass and always returns that type through an unchecked cast.
 */
package com.jallavel.ui.mydiary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository

class DiaryViewModelFactory(
        private val userRepository: UserRepository,
        private val usdaLocalRepository: UsdaLocalRepository
) : ViewModelProvider.NewInstanceFactory(){

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DiaryViewModel(userRepository, usdaLocalRepository) as T
    }

}
