/*
 * Makes a tap on the tutorial's root layout close the main activity without an exit animation,
 * then post an ErrorEventBus event on the default EventBus. No fields are bound, so unbind only
 * detaches the listener, and a second call throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

import app.event.ErrorEventBus;

public class TutorialFinishFragment_ViewBinding implements Unbinder {
  public TutorialFinishFragment target;

  public View rootClickView;

  @UiThread
  public TutorialFinishFragment_ViewBinding(final TutorialFinishFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClickTvOk'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getMainActivity().finish();
        target.getMainActivity().overridePendingTransition(0, 0);
        // finish only schedules the close, so this post still runs and reaches the default bus's
        // current subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ErrorEventBus());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
