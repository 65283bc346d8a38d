/*
 * ViewPager whose swiping can be switched off with setPagingEnabled and whose page changes never
 * animate.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MultiViewPager extends ViewPager {

  public MultiViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean pagingEnabled = true;

  /**
   * With paging disabled, both touch methods return false, so the pager neither intercepts nor
   * scrolls and touches reach its pages.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return pagingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return pagingEnabled && super.onTouchEvent(event);
  }

  @Override
  public void setCurrentItem(int item) {
    // Both overloads force smoothScroll to false, so a requested animation is ignored.
    super.setCurrentItem(item,false);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {

    super.setCurrentItem(item, false);

  }

  public void setPagingEnabled(boolean b) {
    this.pagingEnabled = b;
  }
}
