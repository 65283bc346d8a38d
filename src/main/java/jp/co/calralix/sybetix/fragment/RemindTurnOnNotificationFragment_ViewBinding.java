/*
 * Binds the remind-notification fragment's title view, and makes the next view open this app's
 * page in the system notification settings. The constructor fills the fragment's field and sets
 * the listener, and unbind, which may run only once, clears both again.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class RemindTurnOnNotificationFragment_ViewBinding implements Unbinder {
  public RemindTurnOnNotificationFragment target;

  public View nextView;

  @UiThread
  public RemindTurnOnNotificationFragment_ViewBinding(final RemindTurnOnNotificationFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent();
        // The settings screen is chosen by its action string. The two unprefixed extras and the
        // standard APP_PACKAGE extra all identify this app, so the screen can find it whichever
        // key it reads. When the user comes back, the fragment's onStart closes the activity if
        // notifications are on.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", target.getActivity().getPackageName());
        intent.putExtra("app_uid", target.getActivity().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", target.getActivity().getPackageName());
        target.startActivity(intent);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindTurnOnNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
