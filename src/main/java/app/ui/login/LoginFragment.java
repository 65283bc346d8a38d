/*
 * Supplies the login screen's views from FragmentLoginBinding to AbstractLoginFragment. The
 * binding inflater and each view getter override its hooks. A map of cached views is emptied when
 * the view is destroyed or when clearViewCache is called.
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

import app.ui.binding2.FragmentLoginBinding;
import app.ui.booking.AbstractLoginFragment;

public final class LoginFragment extends AbstractLoginFragment<FragmentLoginBinding> {

    /**
     * Nothing in this class adds entries; it only clears the map.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginBinding> getBindingInflater() {
        return LoginFragmentBindingInflater.INSTANCE;
    }

    @Override
    public EditText getUsernameInput() {
        // Each getter casts the inherited binding on every call, so it returns the view from
        // whatever binding is current.
        return ((FragmentLoginBinding) binding).etLoginUsername;
    }

    @Override
    public TextView getLoginButton() {
        return ((FragmentLoginBinding) binding).btnLogin;
    }

    @Override
    public EditText getPasswordInput() {
        return ((FragmentLoginBinding) binding).etLoginPassword;
    }

    @Override
    public ImageView getDiscloseImage() {
        return ((FragmentLoginBinding) binding).imgLoginDisclose;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }
    @Override
    public TextView getForgotPasswordView() {
        return ((FragmentLoginBinding) binding).tvLoginForgotPassword;
    }
    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }
}
