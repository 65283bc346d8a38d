/*
 * Runs the six-digit one-time-code screen for phone login, registration, linking and editing; two
 * layouts share it, and remote config picks one of them. On binding it connects the view model's
 * LiveData streams to private handlers, then either sends a new code or restores a pending
 * verification. Each typed digit is copied into its own box. At six digits the code is checked
 * either through a Firebase phone credential or through a check, token and verifyPhone chain on
 * the phone-call path; the firebaseFlow flag picks the path. Success ends in onAuthCompleted, and
 * errors open dialogs whose callbacks either refocus the input or leave the screen.
 */
package app.auth.verifyotp

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.parse.ParseException
import com.parse.ParseUser
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.dialog.LocationGuideListener
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.RemoteConfigManager
import app.util2.ViewUtils
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.booking.data.RecordStatus
import app.event.ChatEventBus
import app.parse.model.AppUser
import app.forceupdate.phone.PhoneVerifyBottomSheet
import app.otp.verify.InputOtpFragment
import app.otp.verify.OtpScreenViews
import app.otp.verify.VerifyOtpFragment
import app.account.AppBaseActivity
import app.di.AppComponent
import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioAccessTokensResponse
import jp.co.calralix.sybetix.model.gson.twilio.response.TwilioVerificationCheckResponse
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import app.util.resourceLiveData
import app.data.model.ResultCallback
import com.google.firebase.auth.PhoneAuthProvider
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the concrete views through the OtpScreenViews getters, such as the six code
 * boxes, the hidden input, the loading view and the resend control. This class only reads and
 * styles those views.
 */
abstract class VerifyOtpBaseFragment<T : ViewDataBinding> : BindingFragment<T>(),
    OtpScreenViews {
    // true while the code is checked through Firebase, false once an OTP was requested by phone call
    var firebaseFlow = true
    /**
     * Index i shows the (i+1)th digit. The list is built in onBindingCreated and cleared in
     * onDestroyView, so it only holds views while a view exists.
     */
    lateinit var listTvOTPCode: ArrayList<AppCompatTextView>

    /**
     * Both buttons of the dialogs that use this listener leave the screen. It serves the
     * send-error dialog and the timeout dialog.
     */
    val g = object : LocationGuideListener {
        override fun onConfirm(tag: String, isNoMoreAsk: Boolean, args: Bundle) {
            dismissScreen()
        }

        override fun onSkip(tag: String) {
            dismissScreen()
        }
    }

    val viewModel: PhoneAuthViewModel by viewModels { AppComponent.create().phoneAuthViewModelFactory() }


    /**
     * The box list must be filled before the phoneInputData observer is attached, because that
     * observer indexes into it.
     */
    override fun onBindingCreated(binding: T) {
        binding.setVariable(79, viewModel)

        listTvOTPCode = arrayListOf(
            getOtpCode1(), getOtpCode2(),
            getOtpCode3(), getOtpCode4(),
            getOtpCode5(), getOtpCode6()
        )

        getEditPhoneButton().setOnClickListener(::onBackButtonClicked)


        viewModel.phoneNumber =
            arguments?.getString("EXTRA_KEY_USER_PHONE_NUMBER")
        // The double-bang means a fragment created without the auth mode argument throws here.
        // newInstance always supplies it.
        val authMode = arguments?.getSerializable("OTP_FROM")!! as AuthMode
        viewModel.authMode = authMode
        // Linking starts with the input already marked valid, unlike the other modes.
        if (authMode == AuthMode.LINK_PHONE) {
            viewModel.isValid.value = true
        }

        // Several streams are routed to handlers whose names differ from the stream names. Follow
        // the wiring here rather than the names: sendClicksData goes back, nextClicksData skips
        // verification, and backClicksData resends the SMS.
        viewModel.sendClicksData.observe(viewLifecycleOwner, ::onBackPressedRequested)
        viewModel.nextClicksData.observe(viewLifecycleOwner, ::observeErrorMessages)
        viewModel.phoneInputData.observe(viewLifecycleOwner) {
            onOtpInputChanged(
                viewModel,
                it
            )
        }
        viewModel.timerFinishedData.observe(
            viewLifecycleOwner,
            ::onTimeout
        )
        viewModel.loadingData.observe(
            viewLifecycleOwner,
            ::onLoadingChanged
        )
        viewModel.sendErrorData.observe(
            viewLifecycleOwner,
            ::onPrimaryError
        )
        viewModel.verifyErrorData.observe(
            viewLifecycleOwner,
            ::onSecondaryError
        )
        // This click source starts the phone-call request and switches the screen off the Firebase
        // path.
        viewModel.phoneHelper.observeClicks(viewLifecycleOwner) {
            onOtpResendRequested(
                viewModel,
                it
            )
        }
        viewModel.backClicksData.observe(viewLifecycleOwner) { onSendSmsRequested(viewModel, it) }
        viewModel.canResendData.observe(viewLifecycleOwner, ::onResendSent)
        viewModel.verifyNavigationData.observe(viewLifecycleOwner) { onAuthCompleted(viewModel, it) }

        // The flag defaults to true when the argument is missing. When SMS is marked expired, the
        // verification is restored and a fresh code is sent even if the caller asked for no
        // request.
        val needSendRequest =
            arguments?.getBoolean("EXTRA_NEED_SEND_REQUEST", true)!!
        if (needSendRequest || AppPreferences.isSmsExpired()) {
            if (AppPreferences.isSmsExpired()) {
                viewModel.restoreVerification()
            }
            viewModel.sendVerificationCode(requireActivity())
        } else {
            viewModel.restoreVerification()
            viewModel.startResendCountdown()
        }

        // This runs once the fragment is resumed, so focus is requested while the input is on
        // screen.
        lifecycleScope.launchWhenResumed {
            showKeyboard(getOtpInput())
            focusAndShowKeyboard(getOtpInput())
        }
    }

    private fun onBackButtonClicked(view: View){
        dismissScreen()
    }


    override fun onDestroyView() {
        // The boxes belong to the destroyed view hierarchy. Dropping them here avoids holding
        // stale views until the next onBindingCreated.
        listTvOTPCode.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(requireContext()).trackScreen("000026", javaClass)
    }

    /**
     * start methods of error
     */

    private fun onPrimaryError(error: Exception?) {
        // Send errors use the listener g, so either dialog button leaves the screen.
        showErrorWithCallback(error, false, g)
    }

    private fun onSecondaryError(error: Exception?) {
        // Verify errors get a callback that holds the exception, and its type decides between
        // retrying and leaving.
        showErrorWithCallback(
            error,
            false, VerifyOtpErrorCallback(error, this)
        )
    }

    /**
     * end methods of error
     */

    /**
     * start methods of loading
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        // The keyboard is hidden through the host that owns it: the enclosing bottom sheet or the
        // AppBaseActivity.
        if (isLoading) {

            if (isInsideBottomSheet()) {
                (parentFragment as PhoneVerifyBottomSheet).hideKeyboard()
            } else {
                (requireActivity() as AppBaseActivity).hideKeyboard()
            }
            getLoadingView().visibility = View.VISIBLE
        } else {
            getLoadingView().visibility = View.GONE
            // Returning focus when loading ends lets the user correct the code straight away.
            focusAndShowKeyboard(getOtpInput())
        }
    }

    /**
     * end methods of loading
     */


    /**
     * start methods of onTimeout
     */

    private fun onTimeout(current: Int?) {
        // A timer tick only matters while a request is still loading. Otherwise the timeout is
        // ignored and no dialog appears.
        if (viewModel.loading.value != true)
            return
        viewModel.setLoading(false)

        showConfirmDialog(getString(R.string.msg_time_out_send_otp), g)
    }

    /**
     * end methods of onTimeout
     */

    /**
     * start methods of onOtpInputChanged
     */

    private fun onOtpInputChanged(viewModel: PhoneAuthViewModel, otpInput: String) {
        /**
         * _ Enable Focus OTP Code or not
         */
        val isFocusStyleEnabled =
            RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()
        // Only the last digit is written on each change. Example: going from "12" to "123" sets
        // box 2 to '3', clears box 3, and with focus styling gives box 3 the focused background
        // and resets box 4. A backspace from "1234" to "123" clears box 3 the same way.
        if (otpInput.isNotEmpty()) {

            listTvOTPCode[otpInput.length - 1].setText("${otpInput[otpInput.length - 1]}")


            if (otpInput.length < 6) {
                listTvOTPCode[otpInput.length].setText("")
                if (isFocusStyleEnabled) {
                    // Box length+1 exists only when length is under 5. At length 5 the last box,
                    // index 5, is the focused one and no next box needs resetting.
                    if (otpInput.length < 5) {
                        listTvOTPCode[otpInput.length + 1].background =
                            resources.getDrawable(
                                R.drawable.drawable_bg_otp_edittext,
                                null
                            )
                    }
                    listTvOTPCode[otpInput.length].background =
                        resources.getDrawable(
                            R.drawable.drawable_bg_otp_edittext_focused,
                            null
                        )
                }


            } else {
                /**
                 * _ Validate Network Connection
                 */
                if (!AppUtils.isNetworkAvailable(requireContext())) {
                    // With no network, six digits are ignored silently. A later edit that reaches
                    // six digits again retries the check.
                    return
                }
                /**
                 *  - 6 Number OTP Code completely
                 */

                if (viewModel.loading.value == true) {
                    // This guard stops a second verification while one is still in flight, for
                    // example when LiveData re-emits the same six digits.
                    return
                }


                if (firebaseFlow) {

                    // The credential pairs the verificationId from the earlier send with the typed
                    // code. The view model signs in with it and reports the outcome through its
                    // own streams.
                    val credential =
                        PhoneAuthProvider.getCredential(
                            viewModel.verificationId,
                            viewModel.phoneInputData.value!!
                        )
                    viewModel.signInWithCredential(credential, "firebase")
                } else {

                    // Loading is switched on here because the check, token and verifyPhone chain
                    // below clears it on every failure branch.
                    viewModel.setLoading(true)
                    resourceLiveData<TwilioVerificationCheckResponse>(
                        viewModel,
                        { viewModel.requestVerificationCheck(
                            viewModel.getInternationalNumber(),
                            viewModel.phoneInputData.value!!,
                            it as ResultCallback<Any>
                        ) }
                    ).observe(viewLifecycleOwner) { i ->
                        onVerificationCheckResult(
                            viewModel,
                            i
                        )
                    }
                }
            }
        } else {
            // An empty input only clears the first box. The other boxes were already cleared one
            // by one as digits were deleted.
            listTvOTPCode[0].setText("")
            if (isFocusStyleEnabled) {
                listTvOTPCode[1].background =
                    resources.getDrawable(R.drawable.drawable_bg_otp_edittext, null)
            }

        }
    }


    /**
     * end methods of onOtpInputChanged
     */

    private fun observeErrorMessages(i: Int?) {
        // Each emission starts a new skipPhoneVerification request and a new observer for its
        // result.
        viewModel.userRepository.skipPhoneVerification().observe(viewLifecycleOwner) { r ->
            onResultStateChanged(r)
        }
    }

    /**
     * start methods of onResultStateChanged
     */
    private fun onResultStateChanged(result: Resource<Boolean>?) {
        when (result!!.status) {
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.SUCCESS -> {
                // On success, the host is assumed to be a PhoneVerifyBottomSheet, which is
                // dismissed.
                hideLoading()
                (parentFragment as PhoneVerifyBottomSheet).dismiss()
            }
            ResultStatus.ERROR -> {
                hideLoading()
                showError(result.exception)
            }
        }
    }
    /**
     * end methods of onResultStateChanged
     */

    /**
     * start methods of onBackPressedRequested
     */

    private fun onBackPressedRequested(int: Int?) {
        // This is the same routing as dismissScreen: a back press goes to the sheet's dialog when
        // the screen is embedded, and to the activity otherwise.
        if (isInsideBottomSheet()) {
            (parentFragment as PhoneVerifyBottomSheet).dialog?.onBackPressed()
        } else {
            requireActivity().onBackPressed()
        }
    }

    private fun isInsideBottomSheet(): Boolean {
        return parentFragment is PhoneVerifyBottomSheet
    }

    /**
     * end methods of onBackPressedRequested
     */

    /**
     * start methods of onSendSmsRequested
     */
    private fun onSendSmsRequested(viewModel: PhoneAuthViewModel, int: Int?) {
        // Asking for an SMS returns the screen to the Firebase path, even if the network check
        // below stops the send.
        firebaseFlow = true
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            return
        }

        val tracker =
            AnalyticsTracker.getInstance(requireContext())
        val phoneNumber =
            viewModel.formatPhoneNumber(requireActivity())
        // The resend is only logged when a formatted number exists. The send happens either way.
        if (!TextUtils.isEmpty(phoneNumber)) {
            val bundle = Bundle()
            bundle.putString("phone_number", phoneNumber)
            tracker.analytics.logEvent(
                AnalyticsEvent.ResendSms.toString(),
                bundle
            )
        }

        viewModel.sendVerificationCode(requireActivity())
    }

    /**
     * end methods of onSendSmsRequested
     */

    /**
     * start methods of onOtpResendRequested
     */

    private fun onOtpResendRequested(viewModel: PhoneAuthViewModel, int: Int?) {
        firebaseFlow = false
        // The resend control is disabled and greyed at once, before the request is made, so a
        // second tap cannot queue another call.
        getResendSms().isEnabled = false
        getResendSms().setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.pinkish_grey
            )
        )
        // The stored deadline is one minute ahead on the elapsedRealtime clock, which counts from
        // boot and does not move with wall-clock changes.
        AppPreferences.putLong2(
            "count_down_send_otp",
            SystemClock.elapsedRealtime() + 60000
        )
        val phoneNumber = viewModel.getInternationalNumber()
        resourceLiveData<String?>(
            viewModel,
            { viewModel.requestPhoneCallVerification(phoneNumber, it as ResultCallback<Any>) }
        ).observe(viewLifecycleOwner) { r ->
            onResendResult(r)
        }
    }

    /**
     * end methods of onOtpResendRequested
     */

    /**
     * start methods of onResendResult
     */
    private fun onResendResult(result: Resource<String?>) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                showToast(getString(R.string.msg_requested_otp_via_phone_call))
                // The countdown restarts only after the call request succeeds. On error the
                // control stays disabled as set in onOtpResendRequested.
                viewModel.startResendCountdown()
                hideLoading()
            }
            ResultStatus.ERROR -> {
                showError(result.exception)
                hideLoading()
            }
            ResultStatus.LOADING -> dismissKeyboard()
        }
    }


    /**
     * end methods of onResendResult
     */

    private fun onVerificationCheckResult(
        viewModel: PhoneAuthViewModel,
        result: Resource<TwilioVerificationCheckResponse>?
    ) {
        // LOADING is not handled because loading was already switched on before the request.
        // SUCCESS with a null valid field only clears loading, with no message.
        if (result!!.status == ResultStatus.SUCCESS) {
            val response = result.data
            val valid = response?.valid
            if (valid != null) {
                if (valid) {
                    // A valid code moves on to the token request and leaves loading on, so the
                    // spinner spans the whole chain.
                    val phoneNumber = viewModel.phoneNumber
                    if (phoneNumber != null) {
                        resourceLiveData<TwilioAccessTokensResponse>(
                            viewModel,
                            { viewModel.requestAccessTokens(phoneNumber, it as ResultCallback<Any>) }
                        )
                            .observe(viewLifecycleOwner) { r -> onAccessTokenResult(viewModel, r) }
                    }
                } else {
                    showMessage(getString(R.string.warn_otp_code_incorrect))
                    viewModel.setLoading(false)
                }

            } else {
                viewModel.setLoading(false)
            }
        } else if (result.status == ResultStatus.ERROR) {
            viewModel.setLoading(false)
            showError(result.exception)
        }
    }

    private fun onAccessTokenResult(
        viewModel: PhoneAuthViewModel,
        result: Resource<TwilioAccessTokensResponse>?
    ) {
        // LOADING is ignored; SUCCESS without a token and ERROR both clear loading.
        when (result!!.status) {
            ResultStatus.SUCCESS -> {
                val response = result.data
                val token = response?.token
                if (token != null) {
                    val nationalNumber = viewModel.getNationalNumber()
                    // verifyPhone receives the view model's loading, verifyError and
                    // verifyNavigation holders, so its outcome reaches onSecondaryError and
                    // onAuthCompleted through those rather than through a return value. Login
                    // passes a null country code; linking passes the stored one. Every other mode,
                    // EDIT included, passes the stored country code and forces REGISTER.
                    when (viewModel.authMode) {
                        AuthMode.LINK_PHONE -> viewModel.userRepository.verifyPhone(
                            nationalNumber,
                            AppPreferences.getCountryCode().phoneCode, token,
                            "twilio",
                            viewModel.authMode, viewModel.loading, viewModel.verifyError,
                            viewModel.verifyNavigation
                        )
                        AuthMode.LOGIN -> viewModel.userRepository.verifyPhone(
                            nationalNumber, null,
                            token,
                            "twilio", viewModel.authMode,
                            viewModel.loading, viewModel.verifyError, viewModel.verifyNavigation
                        )
                        else -> viewModel.userRepository.verifyPhone(
                            nationalNumber, AppPreferences.getCountryCode().phoneCode, token,
                            "twilio",
                            AuthMode.REGISTER, viewModel.loading,
                            viewModel.verifyError, viewModel.verifyNavigation
                        )
                    }
                } else {
                    viewModel.setLoading(false)
                }
            }
            ResultStatus.LOADING -> {
            }
            ResultStatus.ERROR -> {
                viewModel.setLoading(false)
                showError(result.exception)
            }
        }
    }

    /**
     * start methods of onResendSent
     */
    private fun onResendSent(isResend: Boolean) {
        // The toast appears only for a real resend while SMS is not marked expired.
        if (isResend && !AppPreferences.isSmsExpired()) {
            showToast(R.string.msg_otp_code_sent)
        }
    }

    /**
     * end methods of onResendSent
     */

    /**
     * start methods of onAuthCompleted
     */
    private fun onAuthCompleted(viewModel: PhoneAuthViewModel, pNotifyMessage: Int?) {
        // The keyboard and loading are cleared before any branch below, since each branch may
        // finish or restart the host.
        if (isInsideBottomSheet()) {
            (parentFragment as PhoneVerifyBottomSheet).hideKeyboard()
        } else {
            (requireActivity() as AppBaseActivity).hideKeyboard()
        }
        hideLoading()
        when (viewModel.authMode) {
            AuthMode.LOGIN -> {
                // An inactive account is signed out again at once. AuthEventListener then decides
                // what the confirm dialog does.
                if (TextUtils.equals(ParseUser.getCurrentUser().getString("status"), RecordStatus.INACTIVE.toString())) {
                    ParseUser.logOutInBackground()
                    showConfirmDialog(getString(R.string.this_user_has_been_deactive), AuthEventListener(this))
                } else {
                    // The activity is restarted and also finished with RESULT_OK. Installation
                    // linking, the role update and the preference resets follow for the signed-in
                    // user.
                    ViewUtils.restartActivity(requireActivity())
                    viewModel.userRepository.linkInstallationToUser()
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                    showToast(R.string.login_success)
                    AnalyticsTracker.getInstance(context).updateUserRole()
                    (requireActivity() as AppBaseActivity).saveInstallationUser()
                    AppPreferences.clearSearchSettings(AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia)
                    AppPreferences.removeKey("atone_token")
                    AppPreferences.clearSearchHashtagHistory()
                    AppUser.registerUpdateCallback()
                    AppUser.importFollowers()
                }
            }

            AuthMode.LINK_PHONE, AuthMode.EDIT -> {

                // When embedded, the screen dismisses the sheet and restarts the activity. As a
                // full screen, it returns RESULT_OK to the caller instead.
                if (isInsideBottomSheet()) {
                    (parentFragment as PhoneVerifyBottomSheet).dismiss()
                    ViewUtils.restartActivity(requireActivity())
                } else {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                showToast(R.string.msg_link_account_success)
            }

            else -> {
                // The signup analytics event is sent only when the onboarding flag is set and a
                // user exists. The role is logged in lowercase.
                if (AppPreferences.getBooleanOrDefault("EXTRA_FROM_ONBOARDING", false)) {
                    val tracker =
                        AnalyticsTracker.getInstance(requireContext())
                    val currentUser = ParseUser.getCurrentUser()
                    if (currentUser != null) {
                        val role = AppUtils.getUserRole(currentUser)
                        val bundle = Bundle()
                        bundle.putString("role", role.toString().lowercase())
                        tracker.analytics.logEvent(
                            AnalyticsEvent.SignupSmsAuthDone.toString(),
                            bundle
                        )

                    }
                }

                // Unlike the status check in the login branch, this branch shows a message instead
                // of a dialog after signing out an inactive user.
                if (TextUtils.equals(
                        ParseUser.getCurrentUser()
                            .getString("status"),
                        RecordStatus.INACTIVE.toString()
                    )
                ) {
                    ParseUser.logOutInBackground()
                    showMessage(getString(R.string.msg_login_inactive_facebook))
                } else {
                    showToast(R.string.register_success)

                    AnalyticsTracker.getInstance(requireContext()).updateUserRole()
                    AppUser.registerUpdateCallback()
                    AppUser.importFollowers()
                    AppPreferences.removeKey("atone_token")
                    viewModel.userRepository.linkInstallationToUser()
                    // A ChatEventBus event is posted on the default bus before the activity
                    // finishes, so its subscribers see the new account.
                    EventBus.getDefault().post(ChatEventBus())
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * end methods of onAuthCompleted
     */

fun dismissScreen(){
    // This is the single exit used by the edit-phone button, g and VerifyOtpErrorCallback. The
    // back press is routed to the sheet's dialog when the screen sits in one.
    if (isInsideBottomSheet()) {
        (parentFragment as PhoneVerifyBottomSheet).dialog?.onBackPressed()
    } else {
        requireActivity().onBackPressed()
    }
}

    /**
     * Holds the failed exception so the dialog buttons can branch on its type. A ParseException
     * leads to leaving, or to logging out; any other error returns focus to the input for another
     * try.
     */
    class VerifyOtpErrorCallback(
        private val error: Exception?,
        private val fragment: VerifyOtpBaseFragment<*>
    ) :
        LocationGuideListener {



        override fun onConfirm(tag: String, isNoMoreAsk: Boolean, args: Bundle) {
            if (error is ParseException) {
                // Marking SMS as expired makes the next onBindingCreated restore the verification
                // and send a fresh code.
                AppPreferences.setSmsExpired(true)
                if (ParseUser.getCurrentUser() != null && TextUtils.equals(
                        ParseUser.getCurrentUser().getString(
                            "status"
                        ),
                        RecordStatus.PENDING.toString()
                    )
                ) {
                    // Only a pending user with this specific Parse error code is logged out. The
                    // logout is asynchronous, and the activity closes in onLogoutComplete.
                    if (error.code == 9014) {
                        fragment.dismissKeyboard()
                        ParseUser.logOutInBackground(::onLogoutComplete)
                    } else {
                        fragment.dismissScreen()
                    }
                } else {
                    fragment.dismissScreen()
                }
            } else {
                fragment.focusAndShowKeyboard(fragment.getOtpInput())
            }
        }

        /**
         * Skipping follows confirm for non-Parse errors. For Parse errors it always leaves, with
         * no status or code check.
         */
        override fun onSkip(tag: String) {
            if (error is ParseException) {
                AppPreferences.setSmsExpired(true)
                fragment.dismissScreen()
            } else {
                fragment.focusAndShowKeyboard(fragment.getOtpInput())
            }
        }

        /**
         * Runs after the background logout and ignores its exception. The activity is null-checked
         * because the fragment may already be detached.
         */
        fun onLogoutComplete(exception: ParseException?) {
            fragment.hideLoading()
            fragment.activity?.finish()
        }


    }

    /**
     * start methods  of companion object
     */
    companion object VerifyOtpFactory {
        /**
         * Returns one of two layouts sharing this logic, chosen by the same remote-config variant
         * that enables focus styling in onOtpInputChanged.
         */
        fun newInstance(
            phoneNumber: String,
            otpFrom: AuthMode,
            needSendRequest: Boolean
        ): VerifyOtpBaseFragment<*> {

            // These keys must match the ones read in onBindingCreated. The auth mode in particular
            // is required there.
            val args: Bundle = bundleOf(
                "EXTRA_KEY_USER_PHONE_NUMBER" to phoneNumber,
                "OTP_FROM" to otpFrom,
                "EXTRA_NEED_SEND_REQUEST" to needSendRequest
            )
            val inputScreen: Boolean =
                RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()
            val fragment: VerifyOtpBaseFragment<*> = if (inputScreen) {
                InputOtpFragment()
            } else {
                VerifyOtpFragment()
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * end methods  of companion object
     */
}
