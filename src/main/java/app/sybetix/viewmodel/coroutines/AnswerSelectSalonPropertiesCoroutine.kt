/*
 * Sends the selected salon properties to the questionnaire answers API. The sink gets a loading
 * signal first, then either the response or the caught exception.
 */
package app.sybetix.viewmodel.coroutines

import app.data.model.ScopedResultSink
import app.util.emitLoading
import jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel

class AnswerSelectSalonPropertiesCoroutine(
    private val viewModel: AddSalonPropertiesViewModel,
    private val selectedProperties: List<String>,
    private val collector: ScopedResultSink<Any>
) {
    suspend fun execute() {
        // Loading is emitted before the request, so observers see it before any result.
        collector.emitLoading()
        try {
            val response = viewModel.repository.userQuestionnaireAnswersApiService.answerUpdateSalonPropertiesPopup(selectedProperties).awaitResult()
            collector.onSuccess(response)
        } catch (e: Exception) {
            collector.onError(e)
        }
    }
}
