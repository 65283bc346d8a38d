/*
 * Provides the forgot-password variant A layout to the reset-password logic in
 * app.ui.booking.ResetPasswordFragment. That class is named in full because this package has its
 * own ResetPasswordFragment. After the base setup, this fragment clears the host activity's
 * toolbar title and hides its app bar divider.
 */
package app.ui.resetpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.AppBaseActivity;

import app.ui.binding2.FragmentForgotPasswordVariantABinding;

public final class ForgotPasswordVariantAFragment extends app.ui.booking.ResetPasswordFragment<FragmentForgotPasswordVariantABinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentForgotPasswordVariantABinding> getBindingInflater() {
    return ForgotPasswordVariantAInflater.INSTANCE;
  }
  
  @Override
  public void onBindingCreated(FragmentForgotPasswordVariantABinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    super.onBindingCreated(binding);
    AppBaseActivity activity = getMainActivity();
    // The null check skips the toolbar changes when getMainActivity returns null.
    if (activity != null) {
      activity.setToolbarTitle(null);
      activity.hideAppBarDivider();
    }
  }
  
  @Override
  public EditText getEmailInput() {
    return binding.emailInput;
  }
  
  @Override
  public TextView getResetButton() {
    // The reset-button role is filled by labelText.
    return binding.labelText;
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
