/*
 * Shows a salon invitation, bolds the salon name inside the invitation text, and routes three
 * view-model click events to going back, reloading, or the tutorial dialog. Each join request made
 * through loadInvitation is observed as a resource, and its status drives the loading and error
 * handling. A success with isAccept true shows a confirm dialog. A success with isAccept false
 * refreshes the current user, then either returns a result to the tutorial caller or starts
 * MainActivity and posts a salon-connection event.
 */
package app.invitation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.data.model.BindingFragment
import app.data.model.Resource
import app.di.AppComponent
import app.event.SalonConnectionChangedEventBus
import app.repository.JoinSalonInvitationFunction
import app.ui.binding2.FragmentAcceptSalonInvitationBinding
import app.util2.AppUtils
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.model.gson.NotifyParams
import jp.co.calralix.sybetix.model.gson.SalonManagedInfo
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import org.greenrobot.eventbus.EventBus

class AcceptSalonInvitationFragment : BindingFragment<FragmentAcceptSalonInvitationBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAcceptSalonInvitationBinding
        = FragmentAcceptSalonInvitationBinding::inflate

    private val viewModel: SalonInvitationViewModel by viewModels { SalonViewModelFactory(AppComponent.create().salonRepository.get()) }

    override fun onBindingCreated(binding: FragmentAcceptSalonInvitationBinding) {
        binding.setViewModel(viewModel)

        // Both arguments must be present. A missing object id becomes an empty string, but the
        // notify-params extra is required, because the cast to non-null NotifyParams throws when
        // it is absent.
        viewModel.text = requireArguments().getString("EXTRA_OBJECT_ID", "")
        viewModel.notifyParams = (requireArguments().getSerializable("extra_notify_params") as NotifyParams)

        val name = viewModel.notifyParams?.salonName ?: ""
        val text = SybetixApplication.getAppContext().getString(R.string.format_salon_name_accept_salon_invitation, name)
        val spannableStringBuilder = SpannableString(text)
        // If the name is not found in the formatted text, indexOf returns -1 and the bold span
        // starts at 0 instead. Example: the name "Ab" in "Join Ab" gives index 5 and a span over
        // 5..7. An empty name gives a zero-length span at 0.
        val index = spannableStringBuilder.indexOf(name)
        val start = if (index >= 0) {
            index
        } else {
            0
        }
        spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewModel.spannedText = spannableStringBuilder

        mainActivity?.hideLoading()

        // backEvent goes back, messages reloads with isAccept true, and actions opens the dialog or
        // loads with isAccept false.
        viewModel.backEvent.observeClicks(viewLifecycleOwner) { navigateBack() }

        viewModel.messages.observeClicks(viewLifecycleOwner) { reloadInvitation() }
        viewModel.actions.observeClicks(viewLifecycleOwner) { showTutorialDialog() }
    }

    private fun navigateBack() {
        requireActivity().onBackPressed()
    }

    private fun reloadInvitation() {
        loadInvitation(true)
    }

    private fun showTutorialDialog() {
        // The user's tutorialProcess string is mapped to a step index. Users below that step skip
        // the dialog and join directly with isAccept false.
        val profileStep = AppUtils.getProfileStepIndex(ParseUser.getCurrentUser().getString("tutorialProcess"))
        // 4 is the HAD_MENU setup step
        val salonInfo: SalonManagedInfo? = if (profileStep >= 4) {
            viewModel.notifyParams?.managedInfo
        } else {
            loadInvitation(false)
            return
        }

        // Setting isCancelable to false stops a back press or an outside touch from dismissing the
        // dialog.
        AcceptSalonInvitationDialog().apply {
            this.salonInfo = salonInfo

            isCancelable = false

            this.callback = RefreshOnConfirmCallback(this@AcceptSalonInvitationFragment)
        }.show(childFragmentManager, AcceptSalonInvitationDialog::class.java.simpleName)
    }

    /**
     * Reads only the host activity's extras, not the fetch result. When there are no extras, it
     * returns without navigating.
     */
    private fun onUserFetched(user: ParseUser?, e: ParseException?) {
        val intent = activity?.intent
        if (intent != null) {
            val bundle: Bundle = intent.extras ?: return
            // When opened from the tutorial, the activity finishes with RESULT_OK and a completion
            // flag. Otherwise MainActivity is started with the salon name and NEW_TASK plus
            // CLEAR_TOP, a connected event is posted, and this screen goes back.
            if (bundle.getBoolean("extra_is_from_tutorial", false)) {
                val resultIntent = Intent(
                ).apply {
                    putExtra("is_completed_accept_salon_invitation", true)
                }
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            } else {
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.putExtra("extra_join_salon", true)
                mainIntent.putExtra("extra_salon_name", viewModel.notifyParams?.salonName)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(mainIntent)
                EventBus.getDefault().post(SalonConnectionChangedEventBus(true))
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Requires notifyParams to be set, because it is force-unwrapped. Each call creates and
     * observes a new LiveData tied to the view lifecycle, so repeated clicks start separate join
     * requests.
     */
    internal fun loadInvitation(isAccept: Boolean = false) {
        viewModel.salonRepository.run {
            BindingAdapters.liveResource<Boolean>(JoinSalonInvitationFunction(viewModel.text, viewModel.notifyParams!!, isAccept))
                    .observe(viewLifecycleOwner) { onInvitationResult(isAccept, it) }
        }
    }

    /**
     * LOADING only dismisses the keyboard. ERROR hides loading and shows the exception.
     * SUCCESS depends on isAccept.
     */
    private fun onInvitationResult(isAccept: Boolean, resource: Resource<*>) {

        when (resource.status) {
            app.data.model.ResultStatus.LOADING -> {
                dismissKeyboard()

            }

            app.data.model.ResultStatus.ERROR -> {
                hideLoading()
                showError(resource.exception)
            }
            // isAccept is passed through from loadInvitation. The reload path therefore confirms
            // with a dialog whose callback goes back, while the other path refreshes the user
            // before navigating.
            app.data.model.ResultStatus.SUCCESS -> {
                hideLoading()
                if (isAccept) {
                    showConfirmDialog(getString(R.string.msg_reject_salon_invitation, viewModel.notifyParams?.salonName), BackPressCallback(this@AcceptSalonInvitationFragment))
                } else {
                    // fetchInBackground reloads the current user from the server and calls back
                    // with either the user or an exception.
                    ParseUser.getCurrentUser()
                            .fetchInBackground<ParseUser> { user, e ->
                                onUserFetched(user, e)
                            }
                }
            }
            else -> {
            }
        }
    }
}
