/*
 * Binds TutorialScheduleStep1Fragment's prompt text and top spacer, and connects the
 * fl_tap_schedule area to onClickTapSchedule through a debounced listener. The spacer is bound as
 * a plain View, with no type check. The tap area is kept only so unbind can remove its listener.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TutorialScheduleStep1Fragment_ViewBinding implements Unbinder {
  public TutorialScheduleStep1Fragment target;

  public View tapScheduleView;

  @UiThread
  public TutorialScheduleStep1Fragment_ViewBinding(final TutorialScheduleStep1Fragment target,
      View source) {
    this.target = target;

    target.mTvTapTheButton = Utils.findRequiredViewAsType(source, R.id.tv_tap_the_button, "field 'mTvTapTheButton'", TextView.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    View view;
    view = Utils.findRequiredView(source, R.id.fl_tap_schedule, "method 'onClickTapSchedule'");
    tapScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTapSchedule();
      }
    });
  }

  @Override

  @CallSuper
  public void unbind() {
    TutorialScheduleStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a later unbind throws instead of
    // running twice.
    this.target = null;

    target.mTvTapTheButton = null;
    target.mViewTop = null;

    tapScheduleView.setOnClickListener(null);
    tapScheduleView = null;
  }
}
