/*
 * Base fragment for the phone-number step of SMS registration; subclasses supply the binding and,
 * through PhoneInputScreen, the phone input. onBindingCreated observes three view model events: a
 * country pick either reopens the OTP screen without a new send or tracks, opens it with a send
 * and records the number as the query. A back event opens a country-code list for a result, which
 * onActivityResult stores in the view model and preferences. When no codes or no chosen code are
 * stored, it also fetches the codes on an IO coroutine and watches that fetch's status.
 */
package app.base.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.auth.verifyotp.AuthMode
import app.auth.verifyotp.VerifyOtpBaseFragment
import app.booking.data.AnalyticsEvent
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultLiveData
import app.di.AppComponent
import app.otp.contract.PhoneInputScreen
import app.otp.verify.InputOtpFragment
import app.otp.verify.VerifyOtpFragment
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.RemoteConfigManager
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.model.gson.CountryCode
import jp.co.calralix.sybetix.view.register_screen.RegisterSMSActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class BaseRegisterSmsFragment<T : ViewDataBinding> : BindingFragment<T>(), PhoneInputScreen {
    /**
     * Ties the country-list launch in the back observer to the check in onActivityResult.
     */
    private val requestCode = 100

    /**
     * Created lazily and scoped to this fragment; the factory gets its repository from
     * AppComponent.
     */
    val viewModel by viewModels<CountryPickerViewModel> {
        CountryPickerViewModelFactory((AppComponent.create() as AppComponent).phoneAuthRepository.get())
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(requireContext()).trackScreen("000023", javaClass)
    }

    override fun onBindingCreated(binding: T) {
        focusAndShowKeyboard(phoneInput)
        viewModel.apply {
            countryPick.observe(viewLifecycleOwner) {
                dismissLoading()

                // refresh the current user, then track the sign-up event
                val currentUser = ParseUser.getCurrentUser()
                // The fetch is asynchronous, so the branch below runs without waiting for
                // onUserFetched.
                currentUser.fetchInBackground { user: ParseUser?, e: ParseException? -> onUserFetched(user, e) }

                // check count down timer
                val countDownEndTimer = AppPreferences.getLong2("count_down_send_otp", 0L)

                // check match phone number
                if (viewModel.selectedCountryCodeLive.value?.phoneCode + phoneInput.text.toString().trim() == viewModel.query && countDownEndTimer - SystemClock.elapsedRealtime() > 0) { // if countDownTimer didn't end
                    // The host must be a RegisterSMSActivity, or this cast throws.
                    val activity = requireActivity() as RegisterSMSActivity
                    val phoneNumber = viewModel.phoneNumberLive.value.toString().trim()
                    // The send flag is false here because a code was already sent for this number
                    // and its countdown has not ended.
                    val arguments = bundleOf(
                        "EXTRA_KEY_USER_PHONE_NUMBER" to phoneNumber,
                        "OTP_FROM" to AuthMode.REGISTER,
                        "EXTRA_NEED_SEND_REQUEST" to false
                    )
                    // Remote config picks the OTP screen: InputOtpFragment for variant B,
                    // otherwise VerifyOtpFragment.
                    val fragment: VerifyOtpBaseFragment<*> =
                        if (RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()) InputOtpFragment() else VerifyOtpFragment()
                    fragment.arguments = arguments
                    activity.showFragment(fragment)
                } else {
                    // Without a network the pick is dropped: no tracking, no navigation and no
                    // change to the query.
                    if (!AppUtils.isNetworkAvailable(requireContext())) return@observe
                    AppPreferences.saveTrackingPhoneNumber(viewModel.selectedCountryCodeLive.value?.phoneCode + phoneInput.text.toString().trim())
                    //track app event
                    val tracker = AnalyticsTracker.getInstance(requireContext())
                    tracker.trackVerifiedSms(viewModel.formatPhoneNumber(requireActivity()))

                    val activity = requireActivity() as RegisterSMSActivity
                    val phoneNumber = viewModel.phoneNumberLive.value.toString().trim()
                    val arguments = bundleOf(
                        "EXTRA_KEY_USER_PHONE_NUMBER" to phoneNumber,
                        "OTP_FROM" to AuthMode.REGISTER,
                        "EXTRA_NEED_SEND_REQUEST" to true
                    )
                    val fragment: VerifyOtpBaseFragment<*> =
                        if (RemoteConfigManager.getInstance().getAuthenticationFlow().isVariantB()) InputOtpFragment() else VerifyOtpFragment()
                    fragment.arguments = arguments
                    activity.showFragment(fragment)
                    // Recording the number after navigating means a repeat with the same number
                    // before the countdown ends takes the branch that skips sending.
                    viewModel.setQuery(viewModel.selectedCountryCodeLive.value?.phoneCode + phoneInput.text.toString().trim())
                }
            }

            next.observe(viewLifecycleOwner) {
                CustomActivity.startScreen(requireContext(), CustomActivity.ScreenType.TERM_CONDITION, Bundle())
            }

            back.observe(viewLifecycleOwner) {
                // The tap is ignored until the country code list has been loaded.
                if (viewModel.countryCodes == null) return@observe
                val intent = Intent(requireContext(), CustomActivity::class.java)
                intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.COUNTRY_CODE_LIST)
                intent.putExtra("EXTRA_COUNTRY_CODE_LIST", viewModel.countryCodes)
                startActivityForResult(intent, requestCode)
            }
        }
        // check have local countryCodes or getDefaultCountryCode
        if (AppPreferences.getCountryCodes().size == 0 || AppPreferences.getCountryCode() == null) {
            val fetchCountryCodesLiveData = ResultLiveData<CountryCode>()
            fetchCountryCodesLiveData.setLoading(0)

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher within viewModelScope, reporting through the live data
                // observed below.
                FetchCountryCodesCoroutine(fetchCountryCodesLiveData, viewModel, null).invokeSuspend(Unit)
            }
            fetchCountryCodesLiveData.observe(viewLifecycleOwner, Observer<Resource<out CountryCode>> { countryCodeResource ->
                // the first status shows the loading state, the other two hide it
                when (countryCodeResource.status.ordinal) {
                    0 -> dismissKeyboard()
                    1 -> hideLoading()
                    2 -> hideLoading()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the country list is handled; a cancelled pick keeps the
        // current code.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The cast assumes a RESULT_OK reply always carries the chosen code; saving it to
            // preferences as well lets later visits skip the fetch if the list is stored too.
            val returnCode = data?.extras?.get("EXTRA_SELECTED_COUNTRY_CODE") as CountryCode
            viewModel.setCountryCode(returnCode)
            AppPreferences.saveCountryCode(returnCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Static, so it reaches analytics through the application context rather than the
         * fragment. It logs the sign-up event with the lowercased role only when a user came back;
         * the exception is not used.
         */
        @JvmStatic
        fun onUserFetched(user: ParseUser?, e: ParseException?) {
                    //track user
                    val tracker = AnalyticsTracker.getInstance(SybetixApplication.getAppContext())
                    if (user != null) {
                        val role = AppUtils.getUserRole(user)
                        val appEvent = Bundle()
                        appEvent.putString("role", role.toString().lowercase())
                        tracker.analytics.logEvent(AnalyticsEvent.SignupSmsAuthInput.toString(), appEvent)
                    }
        }
    }
}
