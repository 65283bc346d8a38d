/*
 * Gives typed access to the invite friend URL fragment's bottom layout, four texts and WebView,
 * plus the InviteFriendProcessor that its layout expressions read. A concrete subclass passes the
 * views in and implements setProcessor, and inflate creates it under an optional parent. Most
 * fields take a view whose parameter has a different name, so read the constructor body to see
 * which view each field holds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.shapeable.ShapeableConstraintLayout;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.sybetix.app.android.R;

public abstract class FragmentInviteFriendUrlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView copyText;

  @NonNull
  public final AppCompatTextView closeText;

  @Bindable
  public InviteFriendProcessor mProcessor;

  @NonNull
  public final WebView webView;

  /**
   * Takes eleven views but keeps six. constraintLayout, the rootLayout parameter,
   * layoutDialogInfo, mTextTitle and groupDialog get no field.
   */
  public FragmentInviteFriendUrlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, LinearLayoutCompat rootLayout,
      LinearLayoutCompat layoutBottom, ShapeableConstraintLayout layoutDialogInfo,
      AppCompatTextView mTextTitle, AppCompatTextView lottieAnimationView, AppCompatTextView mTvDescription,
      AppCompatTextView mBtnCopyUrl, AppCompatTextView mBtnClose, View groupDialog,
      WebView invitationWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The rootLayout field takes layoutBottom, not the parameter that is also named rootLayout.
    this.rootLayout = layoutBottom;
    // titleText holds the view passed as lottieAnimationView, not mTextTitle.
    this.titleText = lottieAnimationView;
    // shareText holds the view passed as mTvDescription.
    this.shareText = mTvDescription;
    // copyText and closeText take mBtnCopyUrl and mBtnClose, in that order.
    this.copyText = mBtnCopyUrl;
    this.closeText = mBtnClose;
    // webView holds the view passed as invitationWebView.
    this.webView = invitationWebView;
  }

  public abstract void setProcessor(@Nullable InviteFriendProcessor processor);

  @NonNull
  public static FragmentInviteFriendUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so with attachToRoot false the caller adds
    // getRoot() itself.
    return ViewDataBinding.<FragmentInviteFriendUrlBinding>inflateInternal(inflater, R.layout.fragment_invite_friend_url, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
