/*
 * Runs a login screen that accepts either an email address or a phone number and reacts to Next,
 * Back and Skip events from PhoneLoginViewModel. For a valid email, it asks the user repository
 * for email verification and then starts VerifyEmailActivity through the host activity's launcher.
 * For a phone number, it either goes straight to OTP entry without sending a new code, if the same
 * input is still inside its countdown, or it first calls a cloud function to check the account and
 * then opens OTP entry with sending requested. Subclasses supply the binding and the input field
 * through PhoneMailEditProvider. Skip opens LoginActivity for a result, and onActivityResult
 * finishes the host activity when that result is OK.
 */
package app.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.auth.verifyotp.AuthMode
import app.auth.verifyotp.VerifyOtpBaseFragment
import app.booking.data.AnalyticsEvent
import app.booking.data.ApiFunction
import app.booking.data.CloudApi
import app.booking.data.MapForwardingCallbackB
import com.parse.ParseCloud
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.event.ChatEventBus
import app.otp.verify.InputOtpFragment
import app.otp.verify.VerifyOtpFragment
import app.repository.PhoneAuthRepository
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.RemoteConfigManager
import com.parse.FunctionCallback
import com.parse.facebook.ParseFacebookUtils
import jp.co.calralix.sybetix.activity.LoginActivity
import jp.co.calralix.sybetix.activity.VerifyEmailActivity
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity
import jp.sybetix.app.android.R

abstract class AbstractLoginFragment<T : ViewDataBinding> : BindingFragment<T>(), PhoneMailEditProvider {

    /**
     * Used both when Skip starts LoginActivity and when onActivityResult matches the returned
     * result.
     */
    private val requestCode = 1000
    /**
     * The factory builds a new AppComponent and takes its phone auth repository; this runs only
     * once, when the delegate is first read.
     */
    val viewModel by viewModels<PhoneLoginViewModel> {
        val component = AppComponent.create() as AppComponent
        PhoneLoginViewModelFactory(component.phoneAuthRepository.get())
    }

    override fun onBindingCreated(binding: T) {
        with(viewModel) {
            nextClickEventLive.observe(viewLifecycleOwner) {
                // Input is rejected only when it is neither a valid email nor a match for the
                // phone pattern; null fails both checks.
                if (!AppUtils.isEmailValid(viewModel.inputTextLive.value) && viewModel.inputTextLive.value.let { it == null || !Patterns.PHONE.matcher(it).matches() }) {
                    showMessageRes(R.string.warn_phone_number_email_invalid_format)
                    return@observe
                }
                // Email is tested first, so input that passes both checks takes the email route.
                if (AppUtils.isEmailValid(viewModel.inputTextLive.value)) {
                    // Without a network connection this branch does nothing and shows no message.
                    if (AppUtils.isNetworkAvailable(requireContext())) {
                        viewModel.userRepository
                            .requestEmailVerification(viewModel.inputText.value.toString().trim(), VerifyEmailActivity.ScreenType.LOGIN)
                            .observe(viewLifecycleOwner) {
                                when (it.status) {
                                    ResultStatus.SUCCESS -> {
                                        viewModel.setLoading(false)
                                        // A result equal to the REGISTER screen type name is
                                        // treated as the email not being registered, so the user
                                        // is warned and does not move on.
                                        if (it.data == VerifyEmailActivity.ScreenType.REGISTER.name) {
                                            showMessageRes(R.string.warn_email_not_exist)
                                        } else {
                                            AnalyticsTracker.getInstance(requireContext()).trackLogin(viewModel.inputTextLive.value.toString().trim())
                                            // Navigation happens only in NewLoginActivity; in any
                                            // other host the login is tracked and nothing else
                                            // follows.
                                            if (activity is NewLoginActivity) {
                                                val email = viewModel.inputTextLive.value.toString().trim()
                                                val extras = bundleOf(
                                                    "EXTRA_EMAIL" to email,
                                                    "EXTRA_SCREEN_TYPE" to VerifyEmailActivity.ScreenType.LOGIN
                                                )

                                                val intent = Intent((activity as NewLoginActivity), VerifyEmailActivity::class.java).apply {
                                                    putExtras(extras)
                                                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                }

                                                (activity as NewLoginActivity).loginLauncher.launch(intent)
                                            }
                                        }
                                    }
                                    ResultStatus.ERROR -> {
                                        viewModel.setLoading(false)
                                        showError(it.exception)
                                    }
                                    ResultStatus.LOADING -> {
                                        viewModel.setLoading(true)
                                        dismissLoading()
                                    }
                                }

                            }
                    }
                } else {
                    // The stored value is compared against elapsedRealtime as a deadline, and the
                    // default of 0 counts as expired. For example, a deadline of 90000 checked at
                    // 60000 leaves 30000 ms, so no new code is sent.
                    val countDownTime = AppPreferences.getLong2("count_down_send_otp", 0L)
                    // Both conditions must hold: the trimmed text must equal lastInput, which is
                    // set only after a successful check, and the countdown must not have expired.
                    if (getPhoneMailEditText().text.toString().trim() == viewModel.lastInput && countDownTime - SystemClock.elapsedRealtime() > 0) {
                        val mode = AuthMode.LOGIN
                        val phone = viewModel.inputTextLive.value.toString().trim()
                        // EXTRA_NEED_SEND_REQUEST is false here and true in the success path
                        // below, which tells the OTP screen whether to send a code itself.
                        val bundle = bundleOf("EXTRA_KEY_USER_PHONE_NUMBER" to phone, "OTP_FROM" to mode, "EXTRA_NEED_SEND_REQUEST" to false)
                        // The remote config authentication flow picks which OTP screen to use; the
                        // same choice is repeated in the success path.
                        val inputOtpFragment: VerifyOtpBaseFragment<*> = if (RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()) {
                            InputOtpFragment()
                        } else {
                            VerifyOtpFragment()
                        }
                        inputOtpFragment.arguments = bundle
                        (requireActivity() as NewLoginActivity).showFragment(inputOtpFragment)
                    } else {
                        // The typed number is saved for tracking before any network check, even
                        // when offline.
                        AppPreferences.saveTrackingPhoneNumber(getPhoneMailEditText().text.toString().trim());

                        if (AppUtils.isNetworkAvailable(requireContext())) {
                            val phoneNumber = viewModel.getFullPhoneNumber()
                            // A local LiveData links the Parse callback to the observer below; it
                            // starts in LOADING so the first value the observer sees turns loading
                            // on.
                            val mutableLiveData = MutableLiveData<Resource<Boolean>>()
                            val loadingStatus = Resource<Boolean>(ResultStatus.LOADING, null, null, 0)
                            mutableLiveData.value = loadingStatus

                            // The callback passes the result and exception to
                            // PhoneAuthRepository.handleBooleanResult together with the LiveData
                            // that the observer below watches.
                            val f = FunctionCallback<Boolean> { result, exception ->
                                PhoneAuthRepository.handleBooleanResult(
                                    mutableLiveData,
                                    result,
                                    exception
                                )
                            }
                            val params = CloudApi.buildBaseParams()
                            params.put("phone", phoneNumber)
                            // The check is sent with the full phone number, while the OTP screen
                            // later gets the raw trimmed input.
                            ParseCloud.callFunctionInBackground(
                                ApiFunction.CheckAccountWithPhone.toString(),
                                params,
                                MapForwardingCallbackB(f)
                            )
                            // The observer is added after the call has started; because LiveData
                            // gives a new observer its latest value, a result that arrived first
                            // is not lost. Each Next click creates its own LiveData and observer.
                            mutableLiveData.observe(viewLifecycleOwner) { result ->
                                when (result.status) {
                                    ResultStatus.SUCCESS -> {
                                        viewModel.setLoading(false)
                                        // On success the phone number is tracked twice: through
                                        // trackVerifiedSms and, when it is not empty, as a Login
                                        // analytics event.
                                        AnalyticsTracker.getInstance(requireContext()).trackVerifiedSms(viewModel.getFullPhoneNumber())
                                        val tracker = AnalyticsTracker.getInstance(requireContext())
                                        val phoneNumber = viewModel.getFullPhoneNumber()
                                        if (!TextUtils.isEmpty(phoneNumber)) {
                                            val bundle = Bundle().apply { putString("phone_number", phoneNumber) }
                                            tracker.analytics.logEvent(AnalyticsEvent.Login.toString(), bundle)
                                        }

                                        val mode = AuthMode.LOGIN
                                        val phone = viewModel.inputTextLive.value.toString().trim()
                                        val bundle = bundleOf("EXTRA_KEY_USER_PHONE_NUMBER" to phone, "OTP_FROM" to mode, "EXTRA_NEED_SEND_REQUEST" to true)
                                        val inputOtpFragment: VerifyOtpBaseFragment<*> = if(RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()) {
                                            InputOtpFragment()
                                        } else {
                                            VerifyOtpFragment()
                                        }
                                        inputOtpFragment.arguments = bundle
                                        (requireActivity() as NewLoginActivity).showFragment(inputOtpFragment)
                                        // Recording lastInput here is what allows the next Next
                                        // click with the same text to skip the check while the
                                        // countdown runs.
                                        viewModel.lastInput = getPhoneMailEditText().text.toString().trim()
                                    }
                                    ResultStatus.ERROR -> {
                                        viewModel.setLoading(false)
                                        showError(result.exception)
                                    }
                                    ResultStatus.LOADING -> {
                                        // LOADING sets the view model's loading state but calls
                                        // dismissLoading, so no separate loading dialog stays
                                        // visible.
                                        viewModel.setLoading(true)
                                        dismissLoading()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Back finishes the whole host activity, not just this fragment.
            backClickEventLive.observe(viewLifecycleOwner) {
                dismissLoading()
                requireActivity().finish()
            }
            skipClickEventLive.observe(viewLifecycleOwner) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Uses the deprecated result API; the answer arrives in onActivityResult under
                // requestCode.
                startActivityForResult(intent, requestCode)
            }
            // Focus and the keyboard are requested each time a binding is created, so the input
            // field is ready at once.
            getPhoneMailEditText().requestFocus()
            showKeyboard(getPhoneMailEditText())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to ParseFacebookUtils first, whatever its request code.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The event is posted as sticky, so subscribers that register after this activity
            // finishes still receive it.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(ChatEventBus())
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, using the concrete subclass as the class.
        AnalyticsTracker.getInstance(requireContext()).trackScreen("000024", this::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
