/*
 * Hands ViewModelProvider a FoodViewModel built from the user and local USDA repositories passed
 * to the factory, making a new instance on every create call.
 */
package com.jallavel.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository

class FoodViewModelFactory(
    private val userRepository: UserRepository,
    private val usdaLocalRepository: UsdaLocalRepository,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FoodViewModel(userRepository, usdaLocalRepository) as T
    }
}
