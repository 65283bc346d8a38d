/*
 * Binds the phone-number registration layout to BaseRegisterSmsFragment and uses phoneNumberEdit
 * as the phone input. The view model is placed on the binding first and the base setup runs next.
 * Then the private-information notice is shown or removed depending on the currently logged-in
 * Parse user.
 */
package app.ui.register.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.parse.ParseUser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.viewmodel.BaseRegisterSmsFragment;
import app.ui.binding2.FragmentRegisterPhoneNumberBinding;
import app.util.BindingAdapters;

public final class RegisterPhoneNumberFragment extends BaseRegisterSmsFragment<FragmentRegisterPhoneNumberBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentRegisterPhoneNumberBinding> getBindingInflater() {
    return RegisterPhoneNumberInflater.INSTANCE;
  }
  
  @Override
  public EditText getPhoneInput() {
    return binding.phoneNumberEdit;
  }
  
  @Override
  public void onBindingCreated(FragmentRegisterPhoneNumberBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    binding.setRegisterPhoneInput(getViewModel());
    super.onBindingCreated(binding);
    // GONE removes the notice from the layout rather than only hiding it. getCurrentUser can be
    // null when no one is logged in, and that null is passed on to the check unchanged.
    binding.tvInfoPrivate.setVisibility(BindingAdapters.isInfoPrivateVisible(ParseUser.getCurrentUser())
            ? View.VISIBLE : View.GONE);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }
  
  @Override
  public void clearViewCache() {
    viewCache.clear();
  }
}
