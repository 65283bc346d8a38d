package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.ButterKnife;
import jp.sybetix.app.android.R;

/**
 * Booking price summary (menu_booking_layout): the date, the booked menu rows in mLnMenu, the
 * duration and price, coupon, points, earning points and the final price. Its fields are filled by
 * MenuBookingLayout_ViewBinding when the layout is inflated.
 */
public class MenuBookingLayout extends LinearLayout {

    /** Holds the updated-price detail row. */
    public static final class DetailHolder {
        public final View container;

        public DetailHolder(View container) {
            this.container = container;
        }
    }

    public final Context context;
    /** Menu rows are MenuItemView rows unless this is false (then MenuBookingItemLayout rows). */
    public boolean useMenuItemView = true;
    public final DetailHolder detailHolder;

    public TextView tvPointTitle;
    public TextView tvPointPrice;
    public LinearLayout mLnMenu;
    public TextView mTvTotalDuration;
    public TextView mTvDateTime;
    public View mLnAdditionPriceMemo;
    public TextView mTvCouponTitle;
    public TextView mTvCouponPrice;
    public LinearLayout mLnCounponCode;
    public LinearLayout mLnFinalPrice;
    public TextView mTvFinalPriceTitle;
    public TextView mTvFinalPrice;
    public View mDevider;
    public LinearLayoutCompat lnEarningPoint;
    public AppCompatTextView tvEarningPointTitle;
    public LinearLayout llDurationPrice;

    public MenuBookingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.menu_booking_layout, this, true);
        ButterKnife.bind(this, root);
        detailHolder = new DetailHolder(root.findViewById(R.id.llUpdatedPrice));
    }
}
