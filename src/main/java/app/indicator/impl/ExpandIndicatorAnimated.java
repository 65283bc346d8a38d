/*
 * Inflates an image view into an expandable item indicator and, on each update, picks one of eight
 * drawables from the animate, expand and white flags. Animated updates set a transition drawable
 * and start it, while plain updates set a static end-state icon; init must run first because
 * update uses the image view it stores.
 */
package app.indicator.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ExpandIndicatorAnimated extends ExpandableItemIndicator.Delegate {
    public AppCompatImageView imageView;

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle, ExpandableItemIndicator view) {
        final View v = LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, view, true);
        imageView = v.findViewById(R.id.image_view);
    }

    @Override
    public void update(boolean expand, boolean animate, boolean white) {
        // With animate set, the drawable runs from the current state to the target. For example,
        // expand true and white false gives ic_expand_more_to_expand_less. It is cast to
        // Animatable and started right after being set, so each transition resource has to be
        // animatable or the cast throws.
        if (animate) {
            int resId;

            if (expand) {
                resId = white ? R.drawable.ic_expand_more_to_expand_less_white : R.drawable.ic_expand_more_to_expand_less;
            } else {
                resId = white ? R.drawable.ic_expand_less_to_expand_more_white : R.drawable.ic_expand_less_to_expand_more;
            }
            imageView.setImageResource(resId);
            ((Animatable) imageView.getDrawable()).start();
        } else {
            // Without animation the end-state icon is shown directly, for example expand false and
            // white true gives ic_expand_more_white.
            int resId;

            if (expand) {
                resId = white ? R.drawable.ic_expand_less_white : R.drawable.ic_expand_less;
            } else {
                resId = white ? R.drawable.ic_expand_more_white : R.drawable.ic_expand_more;
            }
            imageView.setImageResource(resId);
        }
    }
}
