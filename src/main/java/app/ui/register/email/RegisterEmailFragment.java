/*
 * Drives the email registration screen on top of AbstractEmailFragment. Besides mapping the base
 * class's view roles onto binding fields, it rewrites the agreement text so that annotated ranges
 * become tappable terms-of-service and privacy-policy links. It also picks the footer label from
 * isEdit, and after the base setup it writes isIxtetiaRegister into the binding's emailValid flag.
 */
package app.ui.register.email;

import android.text.Annotation;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.ui.terms.AbstractEmailFragment;
import app.ui.terms.PrivacyLinkSpanAlt;
import app.ui.terms.TermsLinkSpanAlt;
import app.ui.binding2.FragmentRegisterEmailBinding;

public final class RegisterEmailFragment extends AbstractEmailFragment<FragmentRegisterEmailBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentRegisterEmailBinding> getBindingInflater() {
    return RegisterEmailInflater.INSTANCE;
  }
  
  @Override
  public TextView getNextButton() {
    // The next-button role is filled by this layout's descriptionText.
    return binding.descriptionText;
  }
  
  @Override
  public void setupAgreementText() {
    // When isEdit is true the footer shows label_enter_email; otherwise it shows email_address.
    binding.footerText.setText((isEdit()) ? R.string.label_enter_email
            : R.string.email_address);
    TextView button = getAgreeButton();
    // Copying the text keeps its Annotation spans, which Android builds from annotation tags in
    // the string resource, and gives a copy that link spans can be added to.
    SpannableString spans = new SpannableString(button.getText());
    Annotation[] annotations = spans.getSpans(0, button.getText().length(), Annotation.class);
    Intrinsics.checkNotNullExpressionValue(annotations, "spans");
    int count = annotations.length;

    // Turn the annotated parts of the agreement text into clickable links
    for(int index = 0; index < count; ++index) {
      Annotation annotation = annotations[index];
      TermsLinkSpanAlt term = null;
      PrivacyLinkSpanAlt privacy = null;
      // Each annotation is matched by its value. One tagged term_service that covers characters 15
      // to 20 gets a TermsLinkSpanAlt over exactly 15 to 20, and any other value stays plain text.
      if (annotation.getValue().equals("term_service")) {
        term = new TermsLinkSpanAlt(RegisterEmailFragment.this);
        spans.setSpan(term, spans.getSpanStart(annotation), spans.getSpanEnd(annotation), 18);
      }

      if (annotation.getValue().equals("privacy_policy")) {
        privacy = new PrivacyLinkSpanAlt(RegisterEmailFragment.this);
        spans.setSpan(privacy, spans.getSpanStart(annotation), spans.getSpanEnd(annotation), 18);
      }
    }

    // Without LinkMovementMethod the TextView does not pass taps on to the click spans, so the
    // links would not respond.
    button.setMovementMethod(LinkMovementMethod.getInstance());
    button.setText(spans, TextView.BufferType.SPANNABLE);
  }
  
  @Override
  public void onBindingCreated(FragmentRegisterEmailBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // Attached before the super call so the base setup sees a binding that already holds the view
    // model.
    binding.setModel(getViewModel());
    super.onBindingCreated(binding);
    // This is set after the base setup, taking its value from isIxtetiaRegister.
    binding.setEmailValid(isIxtetiaRegister());
  }
  
  @Override
  public EditText getEmailInput() {
    return binding.emailInput;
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
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }
  
  @Override
  public void clearViewCache() {
    viewCache.clear();
  }
}
