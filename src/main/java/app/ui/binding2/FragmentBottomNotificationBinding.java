/*
 * Base binding for a bottom notification layout that keeps no view references, so callers reach
 * its views only through the root view; inflate builds it from that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentBottomNotificationBinding extends ViewDataBinding {
  /**
   * Forwards the binding component, root and local field count to ViewDataBinding.
   */
  public FragmentBottomNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btn_get_app) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentBottomNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_bottom_notification_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
