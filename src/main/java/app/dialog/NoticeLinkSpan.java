/*
 * Clickable span that opens the notice URL from AppConstants when tapped and draws its text in
 * blue with no underline. The colour comes from the hosting PaymentSheetFragment's context, so the
 * span should only be drawn while that fragment is attached; requireContext throws otherwise.
 */
package app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.booking.data.AppConstants;
import app.util2.AppUtils;

public final class NoticeLinkSpan extends ClickableSpan {
    public final PaymentSheetFragment host;

    @Override
    public void onClick(final View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        String noticeUrl = AppConstants.noticeUrl;
        AppUtils.openUrl(noticeUrl);
    }

    public NoticeLinkSpan(final PaymentSheetFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(host.requireContext(), R.color.blue_azure));
    }
}
