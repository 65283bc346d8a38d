/*
 * Connects the root layout of TutorialMenuWelcome to its onClickTvOk handler with a debounced
 * listener and removes that listener in unbind. The root view is kept here only so unbind can
 * reach it. A missing fl_root makes the constructor throw.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TutorialMenuWelcome_ViewBinding implements Unbinder {
  public TutorialMenuWelcome target;

  public View flRootView;

  @UiThread
  public TutorialMenuWelcome_ViewBinding(final TutorialMenuWelcome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onClickTvOk'");
    flRootView = view;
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
    TutorialMenuWelcome target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
  }
}
