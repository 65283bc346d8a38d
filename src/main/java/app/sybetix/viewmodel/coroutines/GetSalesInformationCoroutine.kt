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
            val saleInfo = viewModel.salesRepository.salesApi.getSaleInfo().await()
            // postValue allows any dispatcher; failures become an ERROR Resource instead of
            // throwing.
            liveData.postValue(Resource(status = ResultStatus.SUCCESS, data = saleInfo))
        }catch (e : Exception){
            liveData.postValue(Resource(status = ResultStatus.ERROR, error = e))
        }
    }
}
