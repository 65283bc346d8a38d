/*
 * A ViewPager whose swipe paging can be turned off. While pagingEnabled is false, both touch hooks
 * return false without calling the pager's own handling.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class TutorialViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public TutorialViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);

        }
        // Returning false means the pager does not take touches from its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onTouchEvent(ev);

        }
        // The pager does not consume the touch, so drags cannot change pages; changes made in code
        // still work.
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
