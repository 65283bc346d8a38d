/*
 * Binds the caption and image of TutorialMenuFinishFragment and connects the tv_ok view to
 * onClickTvOk through a debounced listener. The OK view has no field in the fragment. It is looked
 * up only to attach the listener and is kept here so unbind can remove it. Any missing id throws
 * at bind time.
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

public class TutorialMenuFinishFragment_ViewBinding implements Unbinder {
  public TutorialMenuFinishFragment target;

  public View tvOkView;

  @UiThread
  public TutorialMenuFinishFragment_ViewBinding(final TutorialMenuFinishFragment target,
      View source) {
    this.target = target;

    target.mTvTutorial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial, "field 'mTvTutorial'", TextView.class);
    target.mImgTutorial = Utils.findRequiredViewAsType(source, R.id.img_tutorial, "field 'mImgTutorial'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickTvOk'");
    tvOkView = view;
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
    TutorialMenuFinishFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets its views be released while the fragment itself lives
    // on.
    target.mTvTutorial = null;
    target.mImgTutorial = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
