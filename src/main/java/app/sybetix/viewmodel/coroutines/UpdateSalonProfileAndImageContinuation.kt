/*
 * Runs the salon setup as one sink operation in four steps. It saves the salon profile, marks the
 * UPDATED_AVATAR tutorial step, fetches the page for the avatar and split profile ids, and then
 * marks SALON_PROFILE. The steps run strictly in order, and the first exception skips the rest and
 * goes to onError. Steps that already finished are not undone.
 */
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
) : Continuation<Boolean> {
    override suspend fun invoke(sink: ScopedResultSink<Boolean>) {
        sink.onLoading()
        try {
            viewModel.ixtetiaUpdateInfoRepository.updateSalonProfile(salonProfile)

            // The step is sent as the enum constant's toString() text.
            viewModel.ixtetiaUpdateInfoRepository.tutorialApi.updateIxtetiaTutorialProcess(SalonSetupStep.UPDATED_AVATAR.toString())
                .awaitResult()

            // A null avatarId or profileId becomes an empty string before the call, and profileId
            // is split into a list by ViewUtils.splitToList.
            viewModel.ixtetiaUpdateInfoRepository.fetchIxtetiaPage(
                salonProfile.avatarId.orEmpty(),
                ViewUtils.splitToList(salonProfile.profileId.orEmpty()),
            )

            viewModel.ixtetiaUpdateInfoRepository.tutorialApi.updateIxtetiaTutorialProcess(SalonSetupStep.SALON_PROFILE.toString())
                .awaitResult()
            // Only true is reported, and no step's result is passed on.
            sink.onSuccess(true)
        } catch (exception: Exception) {
            sink.onError(exception)
        }
    }
}
