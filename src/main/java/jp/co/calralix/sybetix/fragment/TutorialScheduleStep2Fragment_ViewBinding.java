/*
 * Binds TutorialScheduleStep2Fragment's guide image and prompt text, and sends taps on view_next
 * to onClickTvNext through a debounced listener. Each lookup throws if the id is missing or the
 * view has the wrong type, so a layout change shows up at bind time. The next view is held only so
 * unbind can detach its listener.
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

import jp.sybetix.app.android.R;

public class TutorialScheduleStep2Fragment_ViewBinding implements Unbinder {
  public TutorialScheduleStep2Fragment target;

  public View nextView;

  @UiThread
  public TutorialScheduleStep2Fragment_ViewBinding(final TutorialScheduleStep2Fragment target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mTvTapToRegisterSchedule = Utils.findRequiredViewAsType(source, R.id.tv_tap_to_register_schedule, "field 'mTvTapToRegisterSchedule'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_next, "method 'onClickTvNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvNext();
      }
    });
  }

  @Override

  @CallSuper
  public void unbind() {
    TutorialScheduleStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing fields twice.
    this.target = null;

    target.mImageView = null;
    target.mTvTapToRegisterSchedule = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
