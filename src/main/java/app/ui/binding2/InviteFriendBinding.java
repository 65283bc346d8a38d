/*
 * Binding for the invite-friend layout exposing a single FrameLayout, containerLayout, and no
 * bindable variables; instances come from inflate with the caller's parent and attach flag.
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

public abstract class InviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  public InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout params for the root come from root whenever it is non-null, even when attachToRoot is
    // false.
    return (InviteFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
