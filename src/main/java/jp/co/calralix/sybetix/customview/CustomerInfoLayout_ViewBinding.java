/*
 * Connects CustomerInfoLayout's annotated fields to the views of its inflated layout and installs
 * their click handlers, then undoes all of it in unbind. The constructor looks up each id in the
 * source view and fails if an id is missing or has the wrong type. It keeps the clickable views in
 * its own fields so unbind can still clear their listeners after the target's fields are nulled.
 * Avatar and message taps go to the target's Listener, the call tap goes to onClickCall, and the
 * ranking tap opens the ranking help screen.
 */
package jp.co.calralix.sybetix.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.activity.RankingHelpActivity;
import jp.sybetix.app.android.R;

public class CustomerInfoLayout_ViewBinding implements Unbinder {
  private CustomerInfoLayout target;

  private View avatarView;

  private View messageView;

  private View callView;
  private View rankingView;

  @UiThread
  public CustomerInfoLayout_ViewBinding(final CustomerInfoLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onClickAvatar'");
    target.mImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener drops rapid repeat taps. The target's listener is read on each tap,
    // so one set later with setListener still receives it, and a null one makes the tap a no-op.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CustomerInfoLayout.Listener listener = target.listener;
        if (listener != null) {
          listener.onAvatarClick();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onClickMessage'");
    target.mImgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", AppCompatImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CustomerInfoLayout.Listener listener = target.listener;
        if (listener != null) {
          listener.onMessageClick();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'mImgCall' and method 'onClickCall'");
    target.mImgCall = Utils.castView(view, R.id.img_call, "field 'mImgCall'", AppCompatImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes straight to the target's method, which reads the phone number from the call icon's
        // tag.
        target.onClickCall();
      }
    });
    target.ivRepeaterIcon = Utils.findRequiredViewAsType(source, R.id.ivRepeaterIcon, "field 'ivRepeaterIcon'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvName'", AppCompatTextView.class);
    target.mTvCustomerFullName = Utils.findRequiredViewAsType(source, R.id.tv_customer_fullname, "field 'mTvCustomerFullName'", AppCompatTextView.class);
    target.mTvCustomerPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_customer_phonetic, "field 'mTvCustomerPhonetic'", AppCompatTextView.class);
    target.mTvCustomerAge = Utils.findRequiredViewAsType(source, R.id.tv_customer_age, "field 'mTvCustomerAge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cvRanking, "field 'cvRanking' and method 'onClickRanking'");
    target.cvRanking = Utils.castView(view, R.id.cvRanking, "field 'cvRanking'", MaterialCardView.class);
    rankingView = view;
    // This default makes the ranking card open the help screen; setShowCustomerRankingDescription
    // on the target replaces or removes this listener on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        RankingHelpActivity.launch(target.getContext());
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoLayout target = this.target;
    // A second unbind throws here instead of running again, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAvatar = null;
    target.mImgMessage = null;
    target.mImgCall = null;
    target.ivRepeaterIcon = null;
    target.mTvName = null;
    target.mTvCustomerFullName = null;
    target.mTvCustomerPhonetic = null;
    target.mTvCustomerAge = null;
    target.cvRanking = null;
    target.tvRanking = null;

    // Listeners are cleared through the kept view references because the target's fields were just
    // set to null; this also drops the handlers' hold on the target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    callView.setOnClickListener(null);
    callView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
  }
}
