/*
 * Supplies the reset-password layout to app.ui.booking.ResetPasswordFragment, which has the same
 * simple name as this class and so is written in full. It keeps the base onBindingCreated
 * unchanged. It maps the email role to passwordInput and the reset-button role to titleText.
 */
package app.ui.resetpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.Map;


import app.ui.binding2.ResetPasswordBinding;

public final class ResetPasswordFragment extends app.ui.booking.ResetPasswordFragment<ResetPasswordBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, ResetPasswordBinding> getBindingInflater() {
    return ResetPasswordInflater.INSTANCE;
  }
  
  @Override
  public TextView getResetButton() {
    return binding.titleText;
  }
  
  @Override
  public EditText getEmailInput() {
    return binding.passwordInput;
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
