/*
 * Binds the title field of the profile tutorial fragment and makes its root layout clickable. A
 * tap posts a schedule event carrying the fragment's `hasMenu` flag. `unbind` clears the field and
 * the listener, and may run only once.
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

import app.event.ScheduleEventBus;
import org.greenrobot.eventbus.EventBus;

public class IxtetiaTutorialProfileFragment_ViewBinding implements Unbinder {
  public IxtetiaTutorialProfileFragment target;

  /**
   * Kept so `unbind` can detach its click listener.
   */
  public View rootLayout;

  @UiThread
  public IxtetiaTutorialProfileFragment_ViewBinding(final IxtetiaTutorialProfileFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The root layout is the tap target for the whole page.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClickLlRoot'");
    rootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The flag is read at tap time, so it reflects the value set in `onCreate`.
        EventBus.getDefault().post(new ScheduleEventBus(target.hasMenu));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaTutorialProfileFragment target = this.target;
    // A repeated `unbind` throws instead of silently passing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener drops the anonymous handler's reference to the fragment.
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
