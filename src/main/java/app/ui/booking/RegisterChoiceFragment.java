/*
 * Login fragment shown from a booking flow; it reuses the login logic of AbstractLoginFragment and
 * supplies the views that logic needs from a FragmentLoginFromBookingBinding. The getters map
 * base-class roles onto specific binding fields. Both onBindingCreated overloads run the base
 * setup, then route clicks on the title, the help text and the Facebook row to onClick. onClick
 * sends both register buttons to the SMS registration screen, and a finished login posts a
 * ToastEventBus event.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import jp.sybetix.app.android.R;

import app.event.ToastEventBus;
import app.ui.binding2.FragmentLoginFromBookingBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen opened from a booking, with buttons leading to registration.
 */
public class RegisterChoiceFragment extends AbstractLoginFragment {

    @Override
    @NonNull
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginFromBookingBinding> getBindingInflater() {
        return FragmentLoginFromBookingBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding viewBinding) {
        FragmentLoginFromBookingBinding binding = (FragmentLoginFromBookingBinding) viewBinding;
        // super.setupViews runs first; titleText, helpText and the Facebook button then get this
        // fragment as their click listener.
        super.onBindingCreated(binding);
        binding.titleText.setOnClickListener(this);
        binding.helpText.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.ln_login_fb).setOnClickListener(this);
    }

    @Override
    @NonNull
    public EditText getUsernameInput() {
        // Supplies the binding's passwordInput as the username field, while getPasswordInput below
        // supplies emailInput; the role of each field follows these getters, not the view ids.
        return ((FragmentLoginFromBookingBinding) this.binding).passwordInput;
    }

    @Override
    public void onBindingCreated(@NonNull ViewDataBinding viewBinding) {
        FragmentLoginFromBookingBinding binding = (FragmentLoginFromBookingBinding) viewBinding;
        // Same wiring as the ViewBinding overload above, so the two must be kept in step when
        // clicks are added or removed.
        super.onBindingCreated(binding);
        binding.titleText.setOnClickListener(this);
        binding.helpText.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.ln_login_fb).setOnClickListener(this);
    }

    @Override
    public void onLoginFinished() {
        EventBus.getDefault().post(new ToastEventBus());
    }

    @Override
    @NonNull
    public TextView getForgotPasswordView() {
        return ((FragmentLoginFromBookingBinding) this.binding).errorText;
    }

    @Override
    @NonNull
    public EditText getPasswordInput() {
        return ((FragmentLoginFromBookingBinding) this.binding).emailInput;
    }

    @Override
    @NonNull
    public ImageView getDiscloseImage() {
        return ((FragmentLoginFromBookingBinding) this.binding).visibilityIcon;
    }

    @Override
    public void onClick(View view) {
        // The base handler sees every click first; the register checks below add to it and do not
        // replace it.
        super.onClick(view);
        int id = view.getId();
        if (id != R.id.btn_customer_register) {
            if (id == R.id.btn_ixtetia_register) {
                // Both register button ids lead to openRegisterSms, and any other id gets only the
                // base handling.
                getBaseActivity().openRegisterSms();
            }
        } else {
            getBaseActivity().openRegisterSms();
        }
    }

    @Override
    @NonNull
    public TextView getLoginButton() {
        return ((FragmentLoginFromBookingBinding) this.binding).subtitleText;
    }

    @Override
    public boolean isFillUserMode() {
        return true;
    }
}
