/*
 * Binding for the book-now change confirmation layout that exposes no view fields or variables, so
 * it serves only to inflate the layout and hand back its root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ChangeBookNowConfirmationBinding extends ViewDataBinding {
  public ChangeBookNowConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChangeBookNowConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return (ChangeBookNowConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_book_now_confirmation, null, false, DataBindingUtil.getDefaultComponent());
  }
}
