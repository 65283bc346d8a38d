/*
 * Presents a bottom sheet inflated from ContactUsFragmentBinding, whose view model is built by a
 * factory fed with the app component's boolean result repository. setupBinding hands the view
 * model to the layout and routes its phone selection, email selection and input change events to
 * observer objects that each receive this dialog. In onCreate, before the view is set up,
 * supportType is read from the arguments when they exist, and otherwise it keeps its VERIFY_LOGIN
 * default.
 */
package app.contact.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.AppBaseActivity
import app.data.model.BaseBindingBottomSheet
import app.ui.binding2.ContactUsFragmentBinding
import app.di.AppComponent
import app.dialog.LocationGuideListener
import app.auth.verifyotp.VerificationType

class VerifyOtpDialog :
    BaseBindingBottomSheet<ContactUsFragmentBinding>() {

    val viewModel: ContactViewModel by viewModels {
        ContactViewModelFactory(
            (AppComponent.getInstance() as AppComponent).booleanResultRepository.get()
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ContactUsFragmentBinding =
        ContactUsFragmentBinding::inflate

    override fun getPeekHeight(): Int {
        // Multiplying before dividing keeps integer precision, so a 2000 px screen gives 1800 px,
        // whereas 9 / 10 alone would be 0.
        return getScreenHeight() * 9 / 10
    }

    var supportType: VerificationType = VerificationType.VERIFY_LOGIN

    override fun setupBinding(binding: ContactUsFragmentBinding) {
        binding.setViewModel(viewModel)
        // Needed so that LiveData used in the layout's binding expressions updates with the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.phoneSelectionEvents.observe(
            viewLifecycleOwner,
            FragmentRefreshObserver(this)
        )

        viewModel.emailSelectionEvents.observe(
            viewLifecycleOwner,
            InquirySubmitObserver(this)
        )

        viewModel.inputChangeEvents.observe(
            viewLifecycleOwner,
            SubmitEnabledObserver(this)
        )
    }

    // Called from the LiveData observers.
    fun refreshData() {
        hideKeyboard()
    }

    fun showMessage(resourceId: Int) {
        val message = resources.getString(resourceId)
        (requireActivity() as AppBaseActivity).showMessage(message)
    }

    val callback = object : LocationGuideListener {
        override fun onConfirm(key: String, locationEnabled: Boolean, result: Bundle) {
            // Confirming closes the sheet only when location is enabled, and skipping always
            // closes it.
            if (locationEnabled) {
                dismiss()
            }
        }

        override fun onSkip(key: String) {
            dismiss()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as AppBaseActivity).hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            supportType =
                requireArguments().getSerializable("SUPPORT_TYPE") as VerificationType
        }

    }

}
