/*
 * Supplies ViewModelProvider with a UsdaFoodViewModel built from the two USDA repositories, the
 * user repository and the IO and main dispatchers held by this factory.
 */
package com.jallavel.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.repository.usda.UsdaRemoteRepository

import kotlinx.coroutines.CoroutineDispatcher

class UsdaFoodViewModelFactory(
    private val usdaRemoteRepository: UsdaRemoteRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
    private val usdaLocalRepository: UsdaLocalRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never checked, so every call returns a new UsdaFoodViewModel
        // cast to T.
        return UsdaFoodViewModel(usdaRemoteRepository, ioDispatcher, mainDispatcher, userRepository, usdaLocalRepository) as T
    }

}
