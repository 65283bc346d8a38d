/*
 * Binding for the fragment_tutorial_checkout_03 layout, created through inflate(). It declares no
 * view fields, so callers reach the image and the two text views through getRoot().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentTutorialCheckout03Binding extends ViewDataBinding {
  public FragmentTutorialCheckout03Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatTextView subtitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTutorialCheckout03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with DataBindingUtil's default component and casts the result. A ClassCastException
    // follows if the layout is bound to another class.
    return (FragmentTutorialCheckout03Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_checkout_03, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
