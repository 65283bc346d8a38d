/*
 * Looks up area data for one postal code through the area API and reports loading, the resulting
 * map, or the caught exception to the sink.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import app.util.onLoading

class SearchByPostalCodeContinuation(
    private val viewModel: IxtetiaUpdateInfoViewModel,
    private val postalCode: String
) : Continuation<HashMap<String, Any>> {
    override suspend fun invoke(sink: ScopedResultSink<HashMap<String, Any>>) {
        sink.onLoading()
        try {
            // The postal code is sent exactly as given, with no trimming or format check here.
            val result = viewModel.ixtetiaUpdateInfoRepository.areaApi.searchByPostalCode(postalCode).awaitResult()
            sink.onSuccess(result)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
