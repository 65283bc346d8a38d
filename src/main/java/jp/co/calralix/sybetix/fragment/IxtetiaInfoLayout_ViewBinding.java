/*
 * Binds IxtetiaInfoLayout's avatar and forwards taps on the avatar and the message icon to the
 * layout's listener. The salon, name and message views are also looked up as required views, so
 * binding throws if any is missing. Only mImgAvatar is assigned on the target; the salon, name and
 * message views are held only in local variables. Each click handler reads target.listener at tap
 * time, so a listener set after binding still receives taps, and taps with no listener do nothing.
 * unbind detaches both click listeners and throws if called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class IxtetiaInfoLayout_ViewBinding implements Unbinder {

  public IxtetiaInfoLayout target;

  public View avatarView;

  public View messageView;

  @UiThread
  public IxtetiaInfoLayout_ViewBinding(final IxtetiaInfoLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onClickAvatar'");
    target.mImgAvatar = Utils.castView(view, R.id.img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        IxtetiaInfoLayout.Listener listener = target.listener;
        if (listener != null) {
          listener.onAvatarClick();
        }
      }
    });
    TextView tvSalon = Utils.findRequiredViewAsType(source, R.id.tv_salon, "field 'mTvSalon'", TextView.class);
    TextView tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onClickMessage'");
    ImageView imgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        IxtetiaInfoLayout.Listener listener = target.listener;
        if (listener != null) {
          listener.onMessageClick();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaInfoLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both views are required lookups, so they are non-null here whenever the constructor
    // completed.
    avatarView.setOnClickListener(null);
    avatarView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
