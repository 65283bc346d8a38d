/*
 * Base binding for a guest notification layout that exposes only its title and message text views;
 * inflate builds it, and a concrete subclass does the binding.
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

public abstract class FragmentGuestNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Keeps the title and message views and passes the component, root and observable-field count to
   * ViewDataBinding.
   */
  public FragmentGuestNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvTitle, AppCompatTextView tvMessage,
      AppCompatImageView button3, AppCompatTextView btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FragmentGuestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentGuestNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_guest_require_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
