/*
 * Abstract data-binding class for fragment_share_instagram with no view fields or variables.
 * inflate builds it with a null root and attachToRoot false, so the returned view has no parent,
 * the caller attaches it, and its views are reached only through getRoot().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ShareInstagramBinding extends ViewDataBinding {
  public ShareInstagramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShareInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShareInstagramBinding>inflateInternal(inflater, R.layout.fragment_share_instagram, null, false, DataBindingUtil.getDefaultComponent());
  }
}
