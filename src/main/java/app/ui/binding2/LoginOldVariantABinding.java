/*
 * Holds the views of a login form, two text inputs, an icon and two text views, taken from
 * R.layout.fragment_login_old_variant_a by inflate. It carries no bindable model, so reading the
 * inputs and handling taps happen in the code that uses these fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class LoginOldVariantABinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etLoginPassword;

    @NonNull
    public final AppCompatEditText etLoginUsername;

    @NonNull
    public final AppCompatImageView imgLoginDisclose;

    @NonNull
    public final AppCompatTextView tvLoginForgotPassword;

    @NonNull
    public final AppCompatTextView btnLogin;

    public LoginOldVariantABinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatEditText emailInput,
            AppCompatEditText passwordInput, AppCompatImageView showPasswordIcon,
            AppCompatTextView submitText) {
        // Each field is tied to one view for the binding's lifetime, since all are final and set
        // only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = titleText;
        this.etLoginPassword = emailInput;
        this.etLoginUsername = passwordInput;
        this.imgLoginDisclose = showPasswordIcon;
        this.tvLoginForgotPassword = submitText;
    }

    @NonNull
    public static LoginOldVariantABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false gives the view root's layout parameters without
        // adding it to root.
        return ViewDataBinding.<LoginOldVariantABinding>inflateInternal(inflater, R.layout.fragment_login_old_variant_a, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
