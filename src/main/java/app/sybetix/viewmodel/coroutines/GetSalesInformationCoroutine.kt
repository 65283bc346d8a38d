/*
 * Fetches sale information through the view model's repository. It posts a SUCCESS resource with
 * the data, or an ERROR resource carrying the exception.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ResultLiveData
import app.data.model.Resource
import app.data.model.ResultStatus
import jp.co.calralix.sybetix.model.gson.sale.SaleInfo

class GetSalesInformationCoroutine(
    private val viewModel: SalesViewModel,
    private val liveData: ResultLiveData<SaleInfo>
) {

    suspend fun execute() {
        try {
            val saleInfo = viewModel.salesRepository.historyPaymentApi.getSalesInformation().awaitResult()
            // postValue is used, so this can run off the main thread.
            liveData.postValue(Resource(ResultStatus.SUCCESS, saleInfo, null, null))
        }catch (e : Exception){
            liveData.postValue(Resource(ResultStatus.ERROR, null, e, null))
        }
    }
}
