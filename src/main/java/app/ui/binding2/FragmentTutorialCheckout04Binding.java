/*
 * Inflates fragment_tutorial_checkout_04 and exposes only its submit button as a field. Any other
 * view in the layout is reached from getRoot().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentTutorialCheckout04Binding extends ViewDataBinding {

  /**
   * The only view field. Attaching behaviour, for example submitButton.setOnClickListener(v ->
   * ...), is done by the caller, since this class sets none.
   */
  @NonNull
  public final AppCompatButton submitButton;

  public FragmentTutorialCheckout04Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, AppCompatImageView imageView,
      AppCompatTextView titleText, AppCompatTextView textDescription) {
    // Java requires this call first. It records the root view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentTutorialCheckout04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater. With attachToRoot false, the caller
    // adds the returned root view.
    return ViewDataBinding.<FragmentTutorialCheckout04Binding>inflateInternal(inflater, R.layout.fragment_tutorial_checkout_04, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
