/*
 * A clickable text span for the privacy policy: a tap makes the owning AbstractEmailFragment show
 * the fixed policy address through showMessage, and the fragment's applyLinkStyle sets the span's
 * look.
 */
package app.ui.terms;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {

    public final AbstractEmailFragment fragment;

    public PrivacyLinkSpan(AbstractEmailFragment abstractEmailFragment) {
        this.fragment = abstractEmailFragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The address is fixed here, not read from config.
        AbstractEmailFragment.showMessage(this.fragment, "https://app.example/privacy-policies");
    }

    @Override // android.text.style.CharacterStyle, android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Default link styling comes first so that applyLinkStyle can override any part of it.
        super.updateDrawState(ds);
        AbstractEmailFragment.applyLinkStyle(this.fragment, ds);
    }
}
