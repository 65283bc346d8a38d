/*
 * Loads tutorial progress from the local data store and from the Parse current user at the same
 * time, then reports whichever is further along to a result sink. The sink gets a loading notice
 * first, then one onSuccess with the chosen tutorial or one onError. CurrentTutorialStepLauncher
 * wraps this so a caller holding only a sink can start it.
 */
package app.sybetix.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import app.booking.data.IxtetiaTutorial
import app.data.model.ScopedResultSink
import app.repository.TutorialStateCallback
import app.util.BindingAdapters
import com.parse.ParseUser
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal fun IxtetiaUpdateInfoViewModel.getCurrentTutorialStep(
    callback: ScopedResultSink<IxtetiaTutorial?>
) {
    BindingAdapters.notifyLoading(callback)
    viewModelScope.launch {
        try {
            // coroutineScope ties both asyncs together, so a failure in either cancels the other
            // and is rethrown here, where the catch reports it once.
            coroutineScope {
            val async1 = async {
                ixtetiaTutorialStepDataStoreManager.getTutorialStep()
            }

            val async2 = async {
                // Parse上のカレントユーザーを取り直してステップを取得する
                suspendCoroutine<Int> { continuation ->
                    val currentUser = ParseUser.getCurrentUser()
                    // async2 completes only when TutorialStateCallback resumes this continuation
                    // with the step.
                    currentUser.fetchInBackground(TutorialStateCallback<ParseUser>(continuation))
                }
            }

            val localTutorial = async1.await()
            val parseStep = async2.await()

            // ロジック：ローカルとParseのどちらを採用するか
            // ParseのステップがローカルのDataStoreより進んでいる場合はParseを採用する
            val localStep = localTutorial?.step ?: 0
            val localPhonetic = localTutorial?.phonetic

            // Ties keep the local copy. For example, local 3 and Parse 3 use local, but local 2
            // and Parse 3 use Parse. A missing local tutorial counts as step 0.
            if (localStep >= parseStep) {

                // ローカルの方が正しいと判断した場合
                if (!localPhonetic.isNullOrEmpty()
                    || localTutorial?.fullName?.isNotEmpty() == true
                    || localStep > 0
                    || parseStep > 0) {
                    // When localTutorial is null, nothing is marked and onSuccess receives null.
                    localTutorial?.isInitialized = true
                }
                callback.onSuccess(localTutorial)
            } else {
                // Parseの方が正しいと判断した場合
                val remoteTutorial = IxtetiaTutorial().apply {
                    step = parseStep
                    isInitialized = true
                }
                callback.onSuccess(remoteTutorial)
            }
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}

/**
 * The step above as a suspend block of the sink, for resourceLiveData: the sink receives the
 * current tutorial (null when none is stored).
 */
class CurrentTutorialStepLauncher(private val viewModel: IxtetiaUpdateInfoViewModel) : Continuation<IxtetiaTutorial> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(sink: ScopedResultSink<IxtetiaTutorial>) {
        // Generics are erased at runtime, so this cast only widens the sink's type to the nullable
        // result that getCurrentTutorialStep delivers.
        viewModel.getCurrentTutorialStep(sink as ScopedResultSink<IxtetiaTutorial?>)
    }
}
