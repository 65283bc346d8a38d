/*
 * Binds the first tutorial step's title field and turns its root layout into a tap target. A tap
 * posts a toggle event with the fragment's complete-profile and has-menu flags. `unbind` releases
 * the field and listener and throws if called twice.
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

import app.event.ToggleEventBus;
import org.greenrobot.eventbus.EventBus;

public class IxtetiaTutorialStep1Fragment_ViewBinding implements Unbinder {
  public IxtetiaTutorialStep1Fragment target;

  /**
   * Kept so `unbind` can detach its click listener.
   */
  public View rootLayout;

  @UiThread
  public IxtetiaTutorialStep1Fragment_ViewBinding(final IxtetiaTutorialStep1Fragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The whole root layout acts as the confirm button for this step.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClickOk'");
    rootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both flags are read at tap time from the fragment, in the order complete-profile then
        // has-menu.
        EventBus.getDefault().post(new ToggleEventBus(target.completeProfile, target.hasMenu));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaTutorialStep1Fragment target = this.target;
    // A second `unbind` fails, because the target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener releases the handler's reference to the fragment.
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
