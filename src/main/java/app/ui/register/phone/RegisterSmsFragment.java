/*
 * Binds the SMS step layout to BaseRegisterSmsFragment, attaching the view model before the base
 * setup runs.
 */
package app.ui.register.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.viewmodel.BaseRegisterSmsFragment;
import app.ui.binding2.RegisterSmsBinding;

public final class RegisterSmsFragment extends BaseRegisterSmsFragment<RegisterSmsBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, RegisterSmsBinding> getBindingInflater() {
    return RegisterSmsInflater.INSTANCE;
  }
  
  @Override
  public void onBindingCreated(RegisterSmsBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // Set first so the binding holds the model during super.onBindingCreated.
    binding.setSmsModel(getViewModel());
    super.onBindingCreated(binding);
  }
  
  @Override
  public EditText getPhoneInput() {
    // The base class's phone-input role is filled by this layout's code entry field, so whatever
    // the base class reads from getPhoneInput comes from codeInput.
    return binding.codeInput;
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
