/*
 * Connects the add-email layout to the shared email-form logic in AbstractEmailFragment. The base
 * class gets its binding from the shared AddEmailInflater. Each view getter then maps one of the
 * base class's roles onto a field of that binding: the email field to emailField, agree text to
 * titleText, login link to subtitleText and next button to submitButton.
 */
package app.ui.register.email;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.terms.AbstractEmailFragment;
import app.ui.binding2.AddEmailFragmentBinding;

public final class AddEmailFragment extends AbstractEmailFragment<AddEmailFragmentBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, AddEmailFragmentBinding> getBindingInflater() {
    return AddEmailInflater.INSTANCE;
  }
  
  @Override
  public TextView getNextButton() {
    return binding.submitButton;
  }
  
  @Override
  public void onBindingCreated(AddEmailFragmentBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // Done before the super call so the binding already holds the view model while the base setup
    // runs.
    binding.setViewModel(getViewModel());
    super.onBindingCreated(binding);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }
  
  @Override
  public EditText getEmailInput() {
    return binding.emailField;
  }
  
  @Override
  public TextView getAgreeButton() {
    return binding.titleText;
  }
  
  @Override
  public TextView getMoveToLoginLink() {
    return binding.subtitleText;
  }
  
  @Override
  public void clearViewCache() {
    viewCache.clear();
  }
}
