/*
 * Drives the info-update tutorial. It posts whether the fetched user has a staff id and an active
 * avatar, saves the current tutorial step and mirrors it into LiveData, and can reset the saved
 * step to the user-name screen. Posted values reach observers later, on the main thread.
 */
package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.data.IxtetiaTutorial
import app.parse.model.AppUser
import app.type.ScreenField
import app.repository.ApiRepository
import app.repository.MainRepository
import app.tutorial.datastore.TutorialStepDataStore
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IxtetiaUpdateInfoViewModel(
    internal val ixtetiaUpdateInfoRepository: MainRepository,
    internal val ixtetiaTutorialStepDataStoreManager: TutorialStepDataStore,
    internal val settingUserRepository: ApiRepository
) : ViewModel() {

    internal val tutorialStepDataStoreManager get() = ixtetiaTutorialStepDataStoreManager

    val errorLiveData = MutableLiveData<Exception>()

    internal val tutorialStepLiveData = MutableLiveData<IxtetiaTutorial>()
    val tutorialStep: LiveData<IxtetiaTutorial> = tutorialStepLiveData
    var isFirstRun = true
    internal val staffRegisteredLiveData = MutableLiveData<Boolean>()
    val staffRegistered: LiveData<Boolean> = staffRegisteredLiveData

    /**
     * Starts as false, so observers see an unconfigured salon until a user has been fetched.
     */
    private val salonConfiguredLiveData = MutableLiveData(false)
    val salonConfigured: LiveData<Boolean> = salonConfiguredLiveData

    internal val progressLiveData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressLiveData

    /**
     * Expects the user to be an AppUser. With a null user nothing is posted, and nextStep always
     * runs, possibly before observers see the posted values.
     */
    fun onUserFetched(nextStep: () -> Unit, currentUser: ParseUser?, error: ParseException?) {
        if (currentUser != null) {
            staffRegisteredLiveData.postValue(currentUser["CBStaffId"] != null)
            salonConfiguredLiveData.postValue((currentUser as AppUser).getActiveAvatar() != null)
        }
        nextStep()
    }

    /**
     * The step is posted only after its save returns, so the LiveData does not run ahead of the
     * store. A null step is passed through.
     */
    fun saveCurrentTutorialStep(tutorial: IxtetiaTutorial?) {
        viewModelScope.launch(Dispatchers.IO) {
            ixtetiaTutorialStepDataStoreManager.saveTutorialStep(tutorial)
            tutorialStepLiveData.postValue(tutorial)
        }
    }

    /**
     * Keeps only the full name, phonetic and user name from the stored step and moves it back to
     * the user-name screen; other fields take IxtetiaTutorial defaults. If no step is stored,
     * nothing is written. nextFlow runs when the job ends, whether it finished, failed or was
     * cancelled.
     */
    fun clearSalonInformation(nextFlow: (() -> Unit)?) {
        try {
            val job = viewModelScope.launch {
                ixtetiaTutorialStepDataStoreManager.getTutorialStep()?.let {
                    val nextTutorialStep =
                        IxtetiaTutorial().apply {
                            step = ScreenField.INPUT_USER_NAME.ordinal
                            fullName = it.fullName
                            phonetic = it.phonetic
                            userName = it.userName
                        }
                    ixtetiaTutorialStepDataStoreManager.saveTutorialStep(nextTutorialStep)
                }
            }

            job.invokeOnCompletion {
                nextFlow?.invoke()
            }
        } catch (e: Exception) {
            // failures while starting the job are ignored
        }
    }


}
