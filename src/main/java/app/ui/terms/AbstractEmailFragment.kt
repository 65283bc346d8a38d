/*
 * Shared base for the email entry screen used in sign-up and in email editing, with navigation
 * driven by live events from a SignupViewModel. Once the binding exists, onBindingCreated reads
 * mode flags from the host activity's intent, fills and configures the form, builds the tappable
 * agreement text and subscribes to the view model's next, close and back events. A next event
 * sends the trimmed email to the repository. The companion result handlers then turn each resource
 * status into loading state, an error message, an activity result or a launch of the verification
 * screen. From attach to destroy the fragment also listens on the default EventBus and closes its
 * activity on any chat event.
 */
package app.ui.terms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.booking.data.AccountType
import app.booking.data.AnalyticsEvent
import app.event.ChatEventBus
import app.data.model.BindingFragment
import app.data.model.Resource
import app.di.AppComponent
import app.ui.register.email.AddEmailFragment
import app.ui.register.email.EmailRegisterView
import app.ui.register.email.RegisterEmailFragment
import app.util2.ABVariant
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.activity.VerifyEmailActivity
import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity
import jp.co.calralix.sybetix.view.login_screen.NewLoginActivity
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * T is the data binding type of the concrete layout; createForAbConfig below picks which subclass
 * is shown.
 */
abstract class AbstractEmailFragment<T : ViewDataBinding> : BindingFragment<T>(), EmailRegisterView {
    /**
     * When true, the screen edits the current user's email: it prefills the field, hides the
     * agreement text, runs the exists check instead of verification and returns the email as an
     * activity result. It is set from the intent in onBindingCreated.
     */
    var isEdit: kotlin.Boolean = false
    /**
     * Chooses the Ixtetia role over Customer for the sign-up analytics event.
     */
    var isIxtetiaRegister: kotlin.Boolean = false
    private var fromBookingCalendar: kotlin.Boolean = false
    /**
     * Created lazily per fragment through a factory that takes the phone auth repository from the
     * AppComponent singleton.
     */
    val viewModel: SignupViewModel by viewModels {
        SignupViewModelFactory((AppComponent.getInstance() as AppComponent).phoneAuthRepository.get())
    }

    /**
     * Appends text and, only when a span is given, marks exactly the appended range as clickable
     * and bold. Example: if the builder holds 12 chars and "Terms" (5 chars) is appended, both
     * spans cover 12 to 17, end exclusive. Without a span the text stays plain.
     */
    fun appendSpan(spannable: SpannableStringBuilder, text: kotlin.String, clickableSpan: ClickableSpan?) {
        val start: Int = spannable.length
        spannable.append(text)
        val end: Int = start + text.length
        if (clickableSpan != null) {
            spannable.setSpan(clickableSpan, start, end, 0)
            // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading onto text appended next.
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onBindingCreated(binding: T) {
        focusAndShowKeyboard(getEmailInput())
        val currentActivity = activity
        // With no activity or intent, both flags keep their current values, which start as false.
        if (currentActivity != null) {
            val intent = currentActivity.getIntent()
            if (intent != null) {
                isEdit = intent.getBooleanExtra("EXTRA_IS_EDIT", false)
                isIxtetiaRegister = intent.getBooleanExtra("extra_ixtetia_register", false)
            }
        }
        if (isEdit) {
            // The cursor is placed after the prefilled email so typing continues at its end.
            getEmailInput().setText(ParseUser.getCurrentUser().getEmail())
            getEmailInput().setSelection(ParseUser.getCurrentUser().getEmail().length)

            // hidden while editing
            getAgreeButton().setVisibility(if (isEdit) View.GONE else View.VISIBLE)
        }
        // The booking calendar flow shows the login link and a booking-specific button label;
        // every other entry hides the link.
        this.fromBookingCalendar = activity?.getIntent()?.getBooleanExtra("EXTRA_FROM_BOOKING_CALENDAR", false) ?: false
        if (fromBookingCalendar) {
            getMoveToLoginLink().setVisibility(View.VISIBLE)
            getNextButton().setText(getString(R.string.text_button_process_register_to_booking))
        } else {
            getMoveToLoginLink().setVisibility(View.GONE)
            getNextButton().setText(getString(R.string.text_button_agree_go_next))
        }
        setupAgreementText()
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again on the next binding.
        viewModel.nextEventLive.observe(getViewLifecycleOwner(), { handleNextClick(it) })
        viewModel.openLive.observe(getViewLifecycleOwner(), { onCloseRequested(it) })
        viewModel.backEvent.observe(getViewLifecycleOwner(), { onLoginRedirect(it) })
    }

    fun handleNextClick(value: Int?) {
        // Offline taps return without any message or loading change.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            return
        }
        if (isEdit) {
            val viewModel = this.viewModel
            // The edit path asks the repository whether the email exists; handleEditEmailResult
            // finishes the activity with the email on success.
            viewModel.repository.checkEmailExists(viewModel.nameText.value?.trim()!!)
                .observe(getViewLifecycleOwner(), { resource -> handleEditEmailResult(viewModel, this, resource) })
        } else {
            // The register path logs SignupEmailInput with the role set to the lowercased toString
            // of the chosen AccountType. It then requests a verification email in REGISTER mode.
            val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(requireContext())
            val role: AccountType = if (isIxtetiaRegister) AccountType.Ixtetia else AccountType.Customer
            val bundle: Bundle = Bundle()
            bundle.putString("role", role.toString().lowercase())
            tracker.analytics.logEvent(AnalyticsEvent.SignupEmailInput.toString(), bundle)
            val viewModel = this.viewModel
            viewModel.repository.requestEmailVerification(viewModel.nameText.value.toString().trim(), VerifyEmailActivity.ScreenType.REGISTER)
                .observe(getViewLifecycleOwner(), { resource -> handleVerifyEmailResult(viewModel, this, resource) })
        }
    }

    /**
     * The event value is ignored; loading is hidden before the host activity closes.
     */
    fun onCloseRequested(value: Int?) {
        dismissLoading()
        requireActivity().finish()
    }

    fun onLoginRedirect(value: Int?) {
        dismissLoading()
        // The host must be an AddEmailActivity, otherwise this cast throws.
        val addEmailActivity = activity as AddEmailActivity
        val target: Intent = Intent(addEmailActivity, NewLoginActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing login activity to the front and removes the
        // activities above it, instead of stacking a new copy.
        target.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addEmailActivity.finishOnOkLauncher
            .launch(target)
    }

    /**
     * Joins five strings into one sentence in which only the terms and privacy pieces are tappable
     * links.
     */
    open fun setupAgreementText() {
        val byClicking: String = getString(R.string.text_agree_by_clicking)
        val termOfService: String = getString(R.string.text_agree_term_of_service)
        val asWellAs: String = getString(R.string.text_agree_as_well_as)
        val privacyPolicy: String = getString(R.string.text_agree_privacy_policy)
        val youAgree: String = getString(R.string.text_agree_you_agree)
        val view: TextView = getAgreeButton()
        val builder = SpannableStringBuilder()
        appendSpan(builder, byClicking, null)
        appendSpan(builder, termOfService, TermsLinkSpan(this))
        appendSpan(builder, asWellAs, null)
        appendSpan(builder, privacyPolicy, PrivacyLinkSpan(this))
        appendSpan(builder, youAgree, null)
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance())
        view.setText(builder, TextView.BufferType.SPANNABLE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard is needed because EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy, not onDestroyView, means events also arrive while the view
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatEventBus) {
        // Runs on the main thread, and any ChatEventBus event closes the host activity.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showMessage(fragment: AbstractEmailFragment<*>, message: kotlin.String?) {
            // The fragment argument is unused; the message is passed straight to AppUtils.openUrl.
            AppUtils.openUrl(message)
        }

        @JvmStatic
        fun applyLinkStyle(fragment: AbstractEmailFragment<*>, ds: TextPaint) {
            // Link text gets the green_teal colour and an underline.
            ds.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.green_teal))
            ds.isUnderlineText = true
        }

        @JvmStatic
        fun createForAbConfig(abConfig: ABVariant): AbstractEmailFragment<out ViewDataBinding> {
            // Variant B gets RegisterEmailFragment and every other variant gets AddEmailFragment.
            return if (abConfig.isVariantB()) RegisterEmailFragment() else AddEmailFragment()
        }

        fun handleEditEmailResult(viewModel: SignupViewModel, fragment: AbstractEmailFragment<*>, resource: Resource<*>) {
            // The branches depend on the status enum being declared in the order loading, error,
            // success; any other ordinal matches no branch and does nothing.
            when (resource.status.ordinal) {
                // loading
                0 -> {
                    viewModel.setLoading(true)
                    fragment.dismissLoading()
                }
                // error
                1 -> {
                    viewModel.setLoading(false)
                    val error = resource.exception as? ParseException
                    // A ParseException with code 9017 shows the fixed warning, and any other
                    // exception, Parse or not, goes to showError. Both cases refocus the input so
                    // the user can correct it.
                    if (error != null && error.code == 9017) {
                        fragment.showMessageRes(R.string.warn_cannot_use_this_email)
                    } else {
                        fragment.showError(resource.exception)
                    }
                    fragment.focusAndShowKeyboard(fragment.getEmailInput())
                }
                // success
                2 -> {
                    viewModel.setLoading(false)
                    // The trimmed text of the input field is sent back to the caller under
                    // EXTRA_EMAIL before the activity closes.
                    fragment.requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("EXTRA_EMAIL", fragment.getEmailInput().text.toString()
                            .trim())
                    )
                    fragment.requireActivity().finish()
                }
            }
        }

        fun handleVerifyEmailResult(viewModel: SignupViewModel, fragment: AbstractEmailFragment<*>, resource: Resource<*>) {
            when (resource.status.ordinal) {
                // loading
                0 -> {
                    viewModel.setLoading(true)
                    fragment.dismissLoading()
                }
                // error
                1 -> {
                    viewModel.setLoading(false)
                    val error = resource.exception as? ParseException
                    if (error != null && error.code == 9017) {
                        fragment.showMessageRes(R.string.warn_cannot_use_this_email)
                    } else {
                        fragment.showError(resource.exception)
                    }
                    fragment.focusAndShowKeyboard(fragment.getEmailInput())
                }
                // success
                2 -> {
                    viewModel.setLoading(false)
                    // If the repository reports LOGIN, the email is handled as an existing
                    // account: the login is tracked and verification opens in LOGIN mode. Any
                    // other value opens it in REGISTER mode. Both launches happen only inside
                    // AddEmailActivity; other hosts get no navigation.
                    if (resource.data == VerifyEmailActivity.ScreenType.LOGIN.name) {
                        AnalyticsTracker.getInstance(fragment.requireContext()).trackLogin(fragment.viewModel.nameTextLive.value.toString().trim())
                        if (fragment.getActivity() is AddEmailActivity) {
                            // The Ixtetia flag is read again from the intent rather than from the
                            // field, and defaults to false.
                            val isIxtetiaRegisterTemp: kotlin.Boolean =
                                fragment.requireActivity().getIntent().getBooleanExtra("extra_ixtetia_register", false)
                            val bundle: Bundle = bundleOf(
                                "EXTRA_EMAIL" to fragment.viewModel
                                    .nameTextLive.value.toString().trim(),
                                "EXTRA_SCREEN_TYPE" to VerifyEmailActivity.ScreenType.LOGIN,
                                "extra_ixtetia_register" to isIxtetiaRegisterTemp
                            )
                            (fragment.getActivity() as AddEmailActivity).launchActivity(
                                VerifyEmailActivity::class.java,
                                bundle
                            )
                        }
                    } else if (fragment.getActivity() is AddEmailActivity) {
                        val isIxtetiaRegisterTemp: kotlin.Boolean = fragment.requireActivity().getIntent()
                            .getBooleanExtra("extra_ixtetia_register", false)
                        val bundle: Bundle = bundleOf(
                            "EXTRA_EMAIL" to fragment.viewModel
                                .nameTextLive.value.toString().trim(),
                            "EXTRA_SCREEN_TYPE" to VerifyEmailActivity.ScreenType.REGISTER,
                            "extra_ixtetia_register" to isIxtetiaRegisterTemp
                        )
                        (fragment.getActivity() as AddEmailActivity).launchActivity(
                            VerifyEmailActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        }
    }
}
