/*
 * Binding for the second checkout tutorial page. It keeps no view fields and only inflates
 * fragment_tutorial_checkout_02.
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

public abstract class TutorialCheckout02Binding extends ViewDataBinding {
  /**
   * The icon, title and description views are received in that order, and none of them is stored.
   */
  public TutorialCheckout02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImageView, AppCompatTextView titleText,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TutorialCheckout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the tutorial page.
    return ViewDataBinding.<TutorialCheckout02Binding>inflateInternal(inflater, R.layout.fragment_tutorial_checkout_02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
