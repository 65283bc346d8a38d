/*
 * Binds the two views of TutorialChooseAreaActivity for ButterKnife. The constructor looks up the
 * pager and the page indicator by id in the source view and assigns them to the target's fields,
 * failing if either is missing or of the wrong type. unbind nulls those fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package jp.co.calralix.sybetix.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.InfinitePageIndicator;
import jp.co.calralix.sybetix.customview.TutorialViewPager;
import jp.sybetix.app.android.R;

public final class TutorialChooseAreaActivity_ViewBinding implements Unbinder {
  public TutorialChooseAreaActivity target;

  @UiThread
  public TutorialChooseAreaActivity_ViewBinding(TutorialChooseAreaActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_view_pager, "field 'viewPager'", TutorialViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tutorial_circle_page_indicator, "field 'indicator'", InfinitePageIndicator.class);
  }

  @Override
  public void unbind() {
    TutorialChooseAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
