package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One booked menu row of MenuBookingLayout: the menu name with its type badge, then the duration
 * and the price at the end.
 */
public class MenuBookingItemLayout extends LinearLayout {
    public final Context context;
    public final TextView mTvName;
    public final TextView tvMenuTypeBadge;
    public final TextView mTvDuration;
    public final TextView mTvPrice;

    public MenuBookingItemLayout(Context context) {
        super(context);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvName = new TextView(context);
        addView(mTvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tvMenuTypeBadge = new TextView(context);
        tvMenuTypeBadge.setVisibility(GONE);
        addView(tvMenuTypeBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvDuration = new TextView(context);
        addView(mTvDuration, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvPrice = new TextView(context);
        addView(mTvPrice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
