/*
 * Clickable text span that opens the notice URL from app constants when tapped and draws in the
 * azure color without an underline.
 */
package p.a.b.a.w.menu.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

import app.booking.data.AppConstants;
import app.util2.AppUtils;

public final class AtoneNoticeSpan extends ClickableSpan {
    /**
     * Used only to resolve a context for the color resource.
     */
    public final CustomerPaymentMethodSelectionView view;

    public AtoneNoticeSpan(final CustomerPaymentMethodSelectionView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View widget) {
        AppUtils.openUrl(AppConstants.noticeUrl);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        // Clears the underline that the ClickableSpan default drawing state turns on.
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(view.getContext(), R.color.blue_azure));
    }
}
