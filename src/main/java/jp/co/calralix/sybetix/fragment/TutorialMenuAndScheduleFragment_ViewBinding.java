/*
 * Binds TutorialMenuAndScheduleFragment's views to its fields and sends taps on both sections to
 * its onClick; unbind undoes all of it. The constructor looks up each view by id inside the source
 * view and throws if one is missing or has the wrong type. It keeps both clickable views so unbind
 * can later detach their listeners. unbind works once, and a second call throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class TutorialMenuAndScheduleFragment_ViewBinding implements Unbinder {
  public TutorialMenuAndScheduleFragment target;

  public View flMenuSectionView;

  public View flScheduleSectionView;

  @UiThread
  public TutorialMenuAndScheduleFragment_ViewBinding(final TutorialMenuAndScheduleFragment target,
      View source) {
    this.target = target;

    target.tvTutorialMenu = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_menu, "field 'tvTutorialMenu'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flMenuSection, "field 'flMenuSection' and method 'onClick'");
    target.flMenuSection = Utils.castView(view, R.id.flMenuSection, "field 'flMenuSection'", FrameLayout.class);
    flMenuSectionView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after an earlier one, which
    // limits starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flScheduleSection, "field 'flScheduleSection' and method 'onClick'");
    // The schedule section is cast only to check its type. The fragment has no field for it, so
    // this binding alone keeps the reference.
    Utils.castView(view, R.id.flScheduleSection, "field 'flScheduleSection'", FrameLayout.class);
    flScheduleSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override

  @CallSuper
  public void unbind() {
    TutorialMenuAndScheduleFragment target = this.target;
    // target doubles as the bound flag. Because it is nulled first, a repeated unbind throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTutorialMenu = null;
    target.flMenuSection = null;

    flMenuSectionView.setOnClickListener(null);
    flMenuSectionView = null;
    flScheduleSectionView.setOnClickListener(null);
    flScheduleSectionView = null;
  }
}
