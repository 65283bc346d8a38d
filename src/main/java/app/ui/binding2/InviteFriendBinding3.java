/*
 * Base binding for an invite friend layout that keeps three text views and a @Bindable
 * InviteFriendProcessor; it declares no inflate method and no processor setter.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

public abstract class InviteFriendBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView inviteTitleText;

  @NonNull
  public final AppCompatTextView inviteMessageText;

  @NonNull
  public final AppCompatTextView inviteButtonText;

  @Bindable
  public InviteFriendProcessor mProcessor;

  /**
   * The views arrive positionally; inviteTitleText, inviteMessageText and inviteButtonText are the
   * fifth to seventh view arguments.
   */
  public InviteFriendBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar2, AppCompatImageView ivAvatar, AppCompatTextView tvBackNetworks,
      AppCompatTextView tvNetworks2, AppCompatTextView inviteTitleText, AppCompatTextView inviteMessageText,
      AppCompatTextView inviteButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteTitleText = inviteTitleText;
    this.inviteMessageText = inviteMessageText;
    this.inviteButtonText = inviteButtonText;
  }
}
