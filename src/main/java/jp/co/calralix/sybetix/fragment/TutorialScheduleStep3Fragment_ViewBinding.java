/*
 * Binds TutorialScheduleStep3Fragment's title and connects the tv_ok view to onClickTvOk through a
 * debounced listener. The OK view is kept only so unbind can detach it, and any missing id throws
 * at bind time.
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

public class TutorialScheduleStep3Fragment_ViewBinding implements Unbinder {
  public TutorialScheduleStep3Fragment target;

  public View okView;

  @UiThread
  public TutorialScheduleStep3Fragment_ViewBinding(final TutorialScheduleStep3Fragment target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickTvOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvOk();
      }
    });
  }

  @Override

  @CallSuper
  public void unbind() {
    TutorialScheduleStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a second unbind throws.
    this.target = null;

    target.mTvTitle = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
