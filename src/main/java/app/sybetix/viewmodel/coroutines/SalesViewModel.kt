/*
 * getBookingsBySale returns a result holder at once. It then fetches the sale's bookings on the IO
 * dispatcher within viewModelScope. Later it posts either a SUCCESS resource with the list or an
 * ERROR resource with the exception.
 */
package app.sybetix.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.ResultLiveData
import app.data.model.Resource
import app.data.model.ResultStatus
import app.repository.SalesRepository
import jp.co.calralix.sybetix.model.gson.sale.SaleBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SalesViewModel(
    val salesRepository: SalesRepository
) : ViewModel() {

    fun getBookingsBySale(saleId : String): LiveData<Resource<List<SaleBooking>>> {
        // The holder is marked loading before the request starts, so observers see loading first.
        val result = ResultLiveData<List<SaleBooking>>().apply { setLoading(0) }


        // The launch is tied to viewModelScope, so clearing the ViewModel cancels the request.
        viewModelScope.launch(Dispatchers.IO) {
           try {
               val response = salesRepository.getBookingsForSales(saleId)
               // postValue is required here because this runs on an IO thread rather than the main
               // thread.
               result.postValue(Resource(ResultStatus.SUCCESS, response, null, null))
           }catch (e : Exception){
               result.postValue(Resource(ResultStatus.ERROR, null, e, null))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as LiveData<Resource<List<SaleBooking>>>
    }

}
