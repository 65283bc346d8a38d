/*
 * Sends a BasicProfile's fields to the tutorial API's basic-profile update and reports loading,
 * the untyped result, or the caught exception to the sink.
 */
package app.sybetix.viewmodel.coroutines

import app.booking.data.BasicProfile
import app.data.model.ScopedResultSink
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import app.util.onLoading

class UpdateBasicProfileContinuation(
    private val viewModel: IxtetiaUpdateInfoViewModel,
    private val profile: BasicProfile,
) : Continuation<Any> {
    override suspend fun invoke(sink: ScopedResultSink<Any>) {
        sink.onLoading()
        try {
            // Arguments are positional, so their order must match updateBasicProfile's parameters.
            // For example, username fills the nickname slot and phonetic fills the additionalName
            // slot.
            val result = viewModel.ixtetiaUpdateInfoRepository.tutorialApi.updateBasicProfile(
                /* avatarId = */ profile.avatarId,
                /* imageId = */ profile.imageId,
                /* fullName = */ profile.fullName,
                /* nickname = */ profile.username,
                /* additionalName = */ profile.phonetic
            ).awaitResult()
            sink.onSuccess(result)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
