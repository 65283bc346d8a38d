/*
 * Provides the old login layout's views to AbstractLoginFragment through
 * LoginOldVariantFragmentBindingInflater and the getter overrides. It keeps a map of cached views
 * that is emptied when the view is destroyed or when clearViewCache is called.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.AppBaseActivity;
import app.ui.binding2.LoginOldVariantABinding;
import app.ui.booking.AbstractLoginFragment;

/**
 * Same getters as LoginFragment, but over LoginOldVariantABinding. It also clears the
 * toolbar title and divider once the binding exists.
 */
public final class LoginOldVariantFragment extends AbstractLoginFragment<LoginOldVariantABinding> {

    /**
     * Nothing in this class adds entries; it only clears the map.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, LoginOldVariantABinding> getBindingInflater() {
        return LoginOldVariantFragmentBindingInflater.INSTANCE;
    }

    @Override
    public EditText getUsernameInput() {
        // Each getter casts the inherited binding to LoginOldVariantABinding on every call, so it
        // reads the view from the current binding.
        return ((LoginOldVariantABinding) binding).etLoginUsername;
    }

    @Override
    public void onBindingCreated(LoginOldVariantABinding binding) {
        // The superclass handling runs first, and the toolbar is changed after it.
        super.onBindingCreated(binding);
        AppBaseActivity activity = getMainActivity();
        // When getMainActivity returns null, the toolbar is left as it is.
        if (activity != null) {
            activity.setToolbarTitle(null);
            activity.hideAppBarDivider();
        }
    }

    @Override
    public TextView getLoginButton() {
        return ((LoginOldVariantABinding) binding).btnLogin;
    }

    @Override
    public EditText getPasswordInput() {
        return ((LoginOldVariantABinding) binding).etLoginPassword;
    }

    @Override
    public ImageView getDiscloseImage() {
        return ((LoginOldVariantABinding) binding).imgLoginDisclose;
    }

    @Override
    public void onDestroyView() {
        // The superclass teardown runs before the cache is emptied.
        super.onDestroyView();
        cachedViews.clear();
    }


    @Override
    public TextView getForgotPasswordView() {
        return ((LoginOldVariantABinding) binding).tvLoginForgotPassword;
    }
    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }
}
