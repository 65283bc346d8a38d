/*
 * Fetches page data for a tutorial profile's avatar id and image ids, then reports loading, true,
 * or the caught exception to the sink. The fetch is the same one
 * UpdateSalonProfileAndImageContinuation performs, but without the profile save or the tutorial
 * step markers.
 */
package app.sybetix.viewmodel.coroutines

import app.booking.data.IxtetiaTutorial
import app.data.model.ScopedResultSink
import app.util2.ViewUtils
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import app.util.onLoading

class UpdateUserImageContinuation(
    private val viewModel: IxtetiaUpdateInfoViewModel,
    private val profile: IxtetiaTutorial,
) : Continuation<Boolean> {
    override suspend fun invoke(sink: ScopedResultSink<Boolean>) {
        sink.onLoading()
        try {
            // A null avatarId or profileId is turned into an empty string before use.
            viewModel.ixtetiaUpdateInfoRepository.fetchIxtetiaPage(
                /* salonId = */ profile.avatarId.orEmpty(),
                /* imageIds = */ ViewUtils.splitToList(profile.profileId.orEmpty()),
            )
            // Any return value of fetchIxtetiaPage is discarded, so success carries only true.
            sink.onSuccess(true)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
