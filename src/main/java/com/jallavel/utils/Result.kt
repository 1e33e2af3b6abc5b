package com.jallavel.utils

/**
 * A value loaded in the background: still loading, loaded, or failed with its exception.
 */
sealed class Result<out R> {

    /**
     * Loading and Error hold no value, so they are typed Nothing and fit a Result of any type.
     */
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
