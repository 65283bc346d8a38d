/*
 * Lets the user edit their phone number or email, depending on the ScreenType passed in the
 * hosting activity's intent. onBindingCreated reads that mode first, binds the view model, fills
 * the input from the current ParseUser and observes three view-model LiveData. In phone mode, when
 * no country list or chosen country is stored, country codes are fetched and the user's saved
 * phone country is applied. A country picked on another screen comes back through
 * onActivityResult, and the companion helpers give other classes access to the fragment's view
 * model and UI actions.
 */
package app.changephone.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.FetchCountryCodesCoroutine
import app.account.AppBaseActivity
import app.data.model.BindingFragment
import app.data.model.ResultLiveData
import app.di.AppComponent
import app.ui.binding2.FragmentEditPhoneEmailBinding
import app.util2.AnalyticsTracker
import app.util2.AppPreferences
import app.util2.DesignRepository
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.CountryCode
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity
import jp.sybetix.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPhoneEmailFragment() : BindingFragment<FragmentEditPhoneEmailBinding>() {
    private val viewModel: ChangePhoneViewModel by viewModels {
        ChangePhoneViewModelFactory(AppComponent.create().phoneAuthRepository.get())
    }
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditPhoneEmailBinding
        = FragmentEditPhoneEmailBinding::inflate
    override fun onBindingCreated(binding: FragmentEditPhoneEmailBinding) {
        // mode must be set before the binding and the checks below read it, and the intent must
        // carry a ScreenType under this key or the cast fails.
        viewModel.mode = requireActivity().intent?.getSerializableExtra("EXTRA_SCREEN_TYPE") as ChangePhoneEmailActivity.ScreenType
              binding.setViewModel(viewModel)
        if (viewModel.mode == ChangePhoneEmailActivity.ScreenType.EDIT_PHONE)  binding.editEmail.setText(ParseUser.getCurrentUser().getString("phone"))
        else {
            binding.emailLabel.text = getString(R.string.edit_email)
            binding.saveButton.text = getString(R.string.label_email_address_required)
            binding.editPhone.setText(ParseUser.getCurrentUser().email)
        }
        // This is true only in phone mode; it sets progressVisibleInput and gates the country
        // fetch below.
        val inputItem: Boolean = viewModel.mode == ChangePhoneEmailActivity.ScreenType.EDIT_PHONE
        viewModel.progressVisibleInput.value = inputItem
        viewModel.countryPick.observe(viewLifecycleOwner,
                CountryCodeObserver(viewModel,this))
        viewModel.next.observe(viewLifecycleOwner,
                ChangePhoneObserver(this,viewModel))
        viewModel.sendRequestLive.observe(viewLifecycleOwner,
                BackPressObserver(this))
        // Without a stored country, the country list is loaded as the phone sign-up screens load it,
        // and the user's stored phone country is then chosen from it.
        if (inputItem && (AppPreferences.getCountryCodes().size == 0 || AppPreferences.getCountryCode() == null)) {
            val countries = ResultLiveData<CountryCode>()
            // The fetch runs in viewModelScope on the IO dispatcher, so it is tied to the view
            // model rather than to the view.
            viewModel.viewModelScope.launch(Dispatchers.IO) { FetchCountryCodesCoroutine(countries, viewModel, null).invokeSuspend(Unit) }
            countries.observe(viewLifecycleOwner) {
                // The emitted value is not read; the user's stored phoneCountryCode is matched
                // instead, and nothing is set when no country matches.
                DesignRepository.findCountryByPhoneCode(ParseUser.getCurrentUser().getString("phoneCountryCode"))?.let { country ->
                    viewModel.setCountryCode(country)
                    AppPreferences.saveCountryCode(country)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(requireContext())
            .trackScreen("000025", EditPhoneEmailFragment::class.java)
    }
    var requestCode = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for requestCode (100 unless changed) that come back with RESULT_OK are
        // applied, and the picked country is also saved to AppPreferences.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val resultCountryCode = data?.extras?.get("EXTRA_SELECTED_COUNTRY_CODE") as CountryCode
            viewModel.setCountryCode(resultCountryCode)
            AppPreferences.saveCountryCode(resultCountryCode)
        }
    }
    companion object {
        fun refresh(fragment: EditPhoneEmailFragment) {
            fragment.hideLoading()
        }
        fun viewModelFor(fragment: EditPhoneEmailFragment): ChangePhoneViewModel {
            return fragment.viewModel
        }

        /**
         * The hosting activity must be an AppBaseActivity for this cast.
         */
        fun showMessage(fragment: EditPhoneEmailFragment, resourceId: Int) {
            (fragment.activity as AppBaseActivity).showMessage(fragment.getString(resourceId))
        }
        fun reload(fragment: EditPhoneEmailFragment) {
            fragment.dismissKeyboard()
        }
    }

}
