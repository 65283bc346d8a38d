/*
 * Connects CardErrorAfterTreamentLayout to its inflated views and handles taps on its root. The
 * constructor fills the three text fields and attaches a debounced click listener to ln_root. On
 * each tap the listener reads the layout's current cardError, so setCardError must run before the
 * first tap or the handler fails on null. unbind clears the fields and removes the listener. After
 * that, another unbind throws IllegalStateException.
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

public class CardErrorAfterTreamentLayout_ViewBinding implements Unbinder {
    public CardErrorAfterTreamentLayout target;
    public View rootView;

    @UiThread
    public CardErrorAfterTreamentLayout_ViewBinding(CardErrorAfterTreamentLayout target,
                                                    View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'mTvTitle'", TextView.class);
        target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header,
                "field 'mTvHeader'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number,
                "field 'mTvNumber'", TextView.class);
        // rootView is kept so unbind can remove the listener. The description string only matters
        // in the error raised when ln_root is missing.
        rootView = Utils.findRequiredView(source, R.id.ln_root, "method 'onClickLnRoot'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A single failed booking opens its detail, several open the list.
                if (target.cardError.getBookingPaymentErrorIds().size() == 1) {
                    Intent intent = new Intent(target.getContext(), CreditCardErrorActivity.class);
                    // Only the first id is sent, and in this branch it is the only one. For
                    // example, ids [42] open the detail for booking 42.
                    intent.putExtra("extra_booking_id", target.cardError.getBookingPaymentErrorIds().get(0));
                    intent.putExtra("extra_alert_type", NotificationKind.ERROR_PAYMENT.toString());
                    // target.context is the Context that was passed to the layout's constructor.
                    target.context.startActivity(intent);
                } else {
                    // Taken for zero ids as well as for two or more, so an empty list opens the
                    // list screen.
                    CommonUtils.startActivityWithBundle(target.getContext(), CustomActivity.ScreenType.LIST_CARD_ERROR_AFTER_TREATMENT);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardErrorAfterTreamentLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvHeader = null;
        target.mTvNumber = null;
        // The listener captured the layout, so removing it drops that reference and stops later
        // taps from running on a layout whose fields are cleared.
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
