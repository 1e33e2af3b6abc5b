/*
 * Screen states: Loading, Success with untyped data, or Error with a throwable.
 */
package com.jallavel.ui.search

sealed class ViewState {
    object Loading : ViewState()
    data class Success(val data: Any) : ViewState()
    data class Error(val throwable: Throwable) : ViewState()
}
