package app.activity.inject

import androidx.lifecycle.ViewModelProvider
import app.booking.data.IxtetiaTutorial
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

/**
 * Runs after the current user was fetched again: shows the loaded tutorial step, as a first run
 * does directly.
 */
class PickerModeAction(
    private val activity: IxtetiaUpdateInfoActivity,
    private val tutorial: IxtetiaTutorial?
) : () -> Unit {
    override fun invoke() {
        ViewModelProvider(activity)[IxtetiaUpdateInfoViewModel::class.java].tutorialStepLiveData.postValue(tutorial)
    }
}
