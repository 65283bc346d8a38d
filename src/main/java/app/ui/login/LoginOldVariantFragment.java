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
import app.ui.binding2.FragmentLoginOldVariantABinding;
import app.ui.booking.AbstractLoginFragment;

/**
 * Same getters as LoginFragment, but over FragmentLoginOldVariantABinding. It also clears the
 * toolbar title and divider once the binding exists.
 */
public final class LoginOldVariantFragment extends AbstractLoginFragment<FragmentLoginOldVariantABinding> {

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginOldVariantABinding> getBindingInflater() {
        return LoginOldVariantFragmentBindingInflater.INSTANCE;
    }

    @Override
    public EditText getUsernameInput() {
        return ((FragmentLoginOldVariantABinding) binding).etLoginUsername;
    }

    @Override
    public void onBindingCreated(FragmentLoginOldVariantABinding binding) {
        // Super runs first so the base setup on the binding finishes before the toolbar is
        // changed.
        super.onBindingCreated(binding);
        AppBaseActivity activity = getMainActivity();
        // With no host activity the toolbar is left unchanged, and nothing here throws.
        if (activity != null) {
            activity.setToolbarTitle(null);
            activity.hideAppBarDivider();
        }
    }

    @Override
    public TextView getLoginButton() {
        return ((FragmentLoginOldVariantABinding) binding).btnLogin;
    }

    @Override
    public EditText getPasswordInput() {
        return ((FragmentLoginOldVariantABinding) binding).etLoginPassword;
    }

    @Override
    public ImageView getDiscloseImage() {
        return ((FragmentLoginOldVariantABinding) binding).imgLoginDisclose;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so no views from the destroyed layout stay cached.
        cachedViews.clear();
    }


    @Override
    public TextView getForgotPasswordView() {
        return ((FragmentLoginOldVariantABinding) binding).tvLoginForgotPassword;
    }
    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }
}
