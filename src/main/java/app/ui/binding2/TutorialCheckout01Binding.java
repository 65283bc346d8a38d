/*
 * Binds the fragment_tutorial_checkout_01 layout of one image and four text views, exposing none
 * of them as fields.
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

public abstract class TutorialCheckout01Binding extends ViewDataBinding {
  public TutorialCheckout01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText) {
    // The image and text arguments are not stored; only the root reaches ViewDataBinding, so
    // callers reach children through getRoot.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TutorialCheckout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_tutorial_checkout_01 with the default binding component.
    return ViewDataBinding.<TutorialCheckout01Binding>inflateInternal(inflater, R.layout.fragment_tutorial_checkout_01, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
