package app.sybetix.viewmodel.coroutines

import app.booking.data.IxtetiaTutorial
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

//clear data
suspend fun ClearAllDataCoroutine(
    viewModel: IxtetiaUpdateInfoViewModel
) {
    // Saves a default IxtetiaTutorial; no loading state is emitted, and exceptions reach the
    // caller.
    viewModel.tutorialStepDataStoreManager.saveTutorialStep(IxtetiaTutorial())
}
