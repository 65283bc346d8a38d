/*
 * Inflates an image view into an expandable item indicator and swaps between expand-less and
 * expand-more icons; init must run before update, because update uses the image view that init
 * stores.
 */
package app.indicator.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

public class ExpandIndicator extends ExpandableItemIndicator.Delegate {
    public AppCompatImageView imageView;

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle, ExpandableItemIndicator view) {
        final View v = LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, view, true);
        imageView = v.findViewById(R.id.image_view);
    }

    @Override
    public void update(boolean expand, boolean animate, boolean white) {
        // Only expand picks the icon, so for example expand true always gives ic_expand_less
        // whatever animate and white are.
        final int resId = expand ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
        imageView.setImageResource(resId);
    }
}
