/*
 * Shows the phone-number entry screen inside the verification bottom sheet and connects its view
 * model to the layout. Once the binding exists, the view model is attached to it, the keyboard is
 * raised on the phone field after the fragment resumes, and four view-model events are handed to
 * observer classes that receive this fragment. A country picked on another screen comes back
 * through onActivityResult, which sends it to the view model and stores it in preferences.
 */
package app.forceupdate.phone

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.data.model.BindingFragment
import app.data.model.Resource
import app.di.AppComponent
import app.ui.binding2.ForceUpdatePhoneBinding
import app.util2.AppPreferences
import jp.co.calralix.sybetix.model.gson.CountryCode

class ForceUpdatePhoneFragment : BindingFragment<ViewBinding>() {

    /**
     * The factory builds the view model with the phone-auth repository taken from the app
     * component, and the model is scoped to this fragment.
     */
    private val viewModel: ForceUpdatePhoneViewModel by viewModels {
        ForceUpdatePhoneViewModelFactory((AppComponent.getInstance() as AppComponent).phoneAuthRepository.get())
    }

    /**
     * onActivityResult only acts on a result whose request code equals this value.
     */
    @JvmField val requestCode = 100

    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ForceUpdatePhoneBinding
        get() = ForceUpdatePhoneBinding::inflate

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        = inflater

    override fun onBindingCreated(binding: ViewBinding) {
        (binding as ForceUpdatePhoneBinding).apply {
            setViewModel(viewModel)
            // launchWhenResumed holds the block until the fragment is resumed, so the keyboard is
            // only requested once the view is on screen.
            lifecycleScope.launchWhenResumed {
                observeUpdatePhone()
            }

            with(viewModel) {
                nextClick.observe(viewLifecycleOwner, VerifyUpdateObserver(this@ForceUpdatePhoneFragment))
                backClick.observe(viewLifecycleOwner, ForceUpdateObserver(this@ForceUpdatePhoneFragment))
                countryPick.observe(viewLifecycleOwner, CountryCodeListObserver(viewModel, this@ForceUpdatePhoneFragment))
                next.observe(viewLifecycleOwner, SendOtpObserver(this@ForceUpdatePhoneFragment, viewModel))
            }
        }
    }

    private fun observeUpdatePhone() {
        showKeyboard((requireBinding() as ForceUpdatePhoneBinding).phoneInput)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different request code or a cancelled pick leaves the current country code as it is.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            (data?.extras?.get("EXTRA_SELECTED_COUNTRY_CODE") as CountryCode).also {
                // The same selected value goes to both the view model and the stored preference.
                viewModel.setCountryCode(it)
                AppPreferences.saveCountryCode(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Back on the first screen goes through the sheet's dialog, as VerifyOtpBaseFragment does.
        @JvmStatic
        fun onClickEvent(fragment: ForceUpdatePhoneFragment) {
            (fragment.parentFragment as PhoneVerifyBottomSheet).dialog?.onBackPressed()
        }
    }
}
