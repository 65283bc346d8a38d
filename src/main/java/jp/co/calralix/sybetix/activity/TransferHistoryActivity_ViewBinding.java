/*
 * Binds TransferHistoryActivity's annotated fields from a given root view. It wires the back and
 * next arrows to move the pager by one page with smooth scrolling, staying between 0 and the last
 * index of years. unbind clears the fields and listeners and may run only once.
 */
package jp.co.calralix.sybetix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import jp.sybetix.app.android.R;

public class TransferHistoryActivity_ViewBinding implements Unbinder {
  public TransferHistoryActivity target;

  public View viewImgBack;

  public View viewImgNext;

  @UiThread
  public TransferHistoryActivity_ViewBinding(final TransferHistoryActivity target, View view) {
    this.target = target;

    // The same variable is reused for each clickable view; the viewImgBack and viewImgNext fields
    // keep the references so unbind can detach their listeners.
    View clickView;
    target.mLayout = Utils.findRequiredView(view, R.id.root, "field 'mLayout'");
    target.mTvHeader = Utils.findRequiredViewAsType(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.img_back, "field 'mTvBack' and method 'onClickButtonBack'");
    target.mTvBack = Utils.castView(clickView, R.id.img_back, "field 'mTvBack'", ImageView.class);
    viewImgBack = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Steps back only when past the first page.
        if (target.mViewPager.getCurrentItem() > 0) {
          target.mViewPager.setCurrentItem(target.mViewPager.getCurrentItem()-1, true);
        }
      }
    });
    clickView = Utils.findRequiredView(view, R.id.img_next, "field 'mTvNext' and method 'onClickButtonNext'");
    target.mTvNext = Utils.castView(clickView, R.id.img_next, "field 'mTvNext'", ImageView.class);
    viewImgNext = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads target.years, which is set only after the years call succeeds.
        if (target.mViewPager.getCurrentItem() < (target.years.size() - 1)) {
          target.mViewPager.setCurrentItem(target.mViewPager.getCurrentItem()+1, true);
        }
      }
    });
    // Assigned last, but the click handlers read it only when clicked, after the constructor has
    // finished.
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferHistoryActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvHeader = null;
    target.mTvBack = null;
    target.mTvNext = null;
    target.mViewPager = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
  }
}
