/*
 * Looks up a product by barcode through the Edamam Retrofit client on a background coroutine. It
 * publishes the outcome, success or failure, as an Event on barcodeFoodLiveData. Its coroutines
 * run in a private scope whose Job is cancelled in onCleared.
 */
package com.jallavel.ui.barcodescanner

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallavel.db.model.openFood.ProductState
import com.jallavel.repository.edamam.EdamamApi
import com.jallavel.repository.edamam.EdamamRetrofitClient
import com.jallavel.utils.Event
import com.jallavel.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BarcodeScannerViewModel : ViewModel() {

    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    private val edamamApi = EdamamRetrofitClient.retrofit().create(EdamamApi::class.java)

    private val _barcodeFoodLiveData = MutableLiveData<Event<Result<ProductState>>>()
    val barcodeFoodLiveData: LiveData<Event<Result<ProductState>>> get() = _barcodeFoodLiveData

    fun searchBarcodeFood(barcode: String) {
        // Runs on Dispatchers.IO, so results go out with postValue rather than setValue.
        viewModelScope.launch {
            try {
                val barcodeFoodResult =
                    edamamApi.getProductByBarcode(barcode, "IIFYM MyFitness").await()
                _barcodeFoodLiveData.postValue(Event(Result.Success(barcodeFoodResult)))
                Log.d("getBarcodeAsync", barcodeFoodResult.toString())
            } catch (e: Exception) {
                Log.d("getBarcodeAsync", e.toString())
                _barcodeFoodLiveData.postValue(Event(Result.Error(e)))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any lookup still in flight when the view model is destroyed.
        viewModelJob.cancel()
    }

}
