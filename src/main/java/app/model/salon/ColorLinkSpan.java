/*
 * A clickable text span that sends taps on to the invitation view model's join event listener and
 * draws its text in a color resource taken from the given context.
 */
package app.model.salon;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

public final class ColorLinkSpan extends ClickableSpan {
    public final SalonInvitationViewModel salonViewModel;
    public final Context context;

    public ColorLinkSpan(SalonInvitationViewModel salonInvitationViewModel, Context context) {
        this.salonViewModel = salonInvitationViewModel;
        this.context = context;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Tapping the text calls the same click listener the join event exposes, so it acts like
        // that control.
        this.salonViewModel.joinEvent.clickListener.onClick(widget);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base call applies the default link look (link color and underline), and the color
        // set next then replaces only the color.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.context, R.color.green_teal));
    }
}
