/*
 * Connects CardErrorBefore4DaysLayout to its inflated views, including the countdown text, and
 * handles taps on its root. The constructor fills the three text fields and attaches a debounced
 * click listener to ln_root. On each tap the listener reads the layout's current cardError and its
 * card-change ids, so setCardError must run before the first tap. unbind nulls the fields, which
 * the layout's timer checks before writing, and removes the listener. A second unbind throws
 * IllegalStateException.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.activity.CreditCardErrorActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;

import app.booking.data.NotificationKind;

public class CardErrorBefore4DaysLayout_ViewBinding implements Unbinder {
    public CardErrorBefore4DaysLayout target;
    public View rootView;

    @UiThread
    public CardErrorBefore4DaysLayout_ViewBinding(CardErrorBefore4DaysLayout target,
                                                  View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field" +
                " 'mTvCountDown'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'",
                TextView.class);
        // rootView is kept so unbind can detach the listener. The description string is only used
        // in the error raised when ln_root is missing.
        rootView = Utils.findRequiredView(source, R.id.ln_root, "method 'onClickFlRoot'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A single booking needing a card change opens its detail, several open the list.
                if (target.cardError.getBookingCardChangeIds().size() == 1) {
                    Intent intent = new Intent(target.getContext(), CreditCardErrorActivity.class);
                    // Only the first id is sent, and in this branch it is the only one. For
                    // example, ids [7] open the detail for booking 7 with the card-change alert
                    // type.
                    intent.putExtra("extra_booking_id", target.cardError.getBookingCardChangeIds().get(0));
                    intent.putExtra("extra_alert_type", NotificationKind.CARD_CHANGE.toString());
                    target.context.startActivity(intent);
                } else {
                    // Taken for zero ids as well as for two or more, so an empty list opens the
                    // list screen.
                    CommonUtils.startActivityWithBundle(target.getContext(), CustomActivity.ScreenType.LIST_CARD_ERROR_BEFORE_4_DAYS);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardErrorBefore4DaysLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCountDown = null;
        target.mTvNumber = null;
        // The listener captured the layout, so removing it drops that reference and stops taps
        // after unbind.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
