package app.sybetix.viewmodel.coroutines

import app.booking.data.IxtetiaTutorial
import app.booking.data.SalonSetupStep
import app.data.model.ScopedResultSink
import app.util2.ViewUtils
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import app.util.onLoading

class UpdateSalonProfileAndImageContinuation(
    private val viewModel: IxtetiaUpdateInfoViewModel,
    private val salonProfile: IxtetiaTutorial
) : Continuation<app.data.model.StateContainer<Boolean>> {
    override suspend fun invoke(sink: ScopedResultSink<app.data.model.StateContainer<Boolean>>) {
        sink.onLoading()
        try {
            // Steps run strictly in sequence. A throw stops the remaining steps, and earlier ones
            // are not undone.
            viewModel.ixtetiaUpdateInfoRepository.createBooking(salonProfile)

            // UPDATED_AVATAR is recorded only after createBooking returns.
            viewModel.ixtetiaUpdateInfoRepository.ixtetiaApi.updateAvatarStatus(SalonSetupStep.UPDATED_AVATAR.toString())
                .await()

            viewModel.ixtetiaUpdateInfoRepository.fetchIxtetiaPage(
                salonId = salonProfile.avatarId.orEmpty(),
                imageIds = ViewUtils.splitToList(salonProfile.profileId.orEmpty()),
            )

            // SALON_PROFILE is recorded only after the page fetch succeeds.
            viewModel.ixtetiaUpdateInfoRepository.ixtetiaApi.updateAvatarStatus(SalonSetupStep.SALON_PROFILE.toString())
                .await()
            // True is sent only after all four steps complete.
            sink.onSuccess(true)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
