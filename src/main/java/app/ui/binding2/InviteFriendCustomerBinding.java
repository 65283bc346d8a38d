/*
 * Abstract data-binding class for fragment_invite_friend_customer. It exposes the email input, the
 * avatar, the message text and the invite button as final fields. It also holds two ViewStubProxy
 * wrappers whose layouts are inflated only on demand. One bindable InviteFriendProcessor is stored
 * in a public field and set through an abstract setter that a concrete subclass implements, so the
 * layout's expressions can reach it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.sybetix.app.android.R;

public abstract class InviteFriendCustomerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton inviteButton;

  /**
   * Until the stub is inflated, the proxy holds only the ViewStub. Code should check isInflated()
   * before using its root or binding, and resultStub follows the same rule.
   */
  @NonNull
  public final ViewStubProxy contactStub;

  @NonNull
  public final ViewStubProxy resultStub;

  @Bindable
  public InviteFriendProcessor mInviteFriendProcessor;

  public InviteFriendCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText emailInput, AppCompatImageView avatarImage, NestedScrollView scroll,
      AppCompatTextView messageText, AppCompatButton inviteButton, ViewStubProxy contactStub,
      ViewStubProxy resultStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.inviteButton = inviteButton;
    this.contactStub = contactStub;
    this.resultStub = resultStub;
  }

  public abstract void setInviteFriendProcessor(@Nullable InviteFriendProcessor inviteFriendProcessor);

  @NonNull
  public static InviteFriendCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated with the default binding component from DataBindingUtil, which also creates the two
    // stub proxies passed to the constructor.
    return ViewDataBinding.<InviteFriendCustomerBinding>inflateInternal(inflater, R.layout.fragment_invite_friend_customer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
