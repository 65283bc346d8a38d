package app.ixtetia.menu.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.binding2.AvailableDateBinding;

public final class LargeDateHeader extends BindingItemHolder<AvailableDateBinding> {
    /**
     * hasPastBooking goes straight to BindingItemHolder; unlike SmallDateHeader, the margin text
     * comes from statusText and the alpha is 13.0f instead of 14.0f.
     */
    public LargeDateHeader(AvailableDateBinding binding, boolean hasPastBooking) {
        // Pass the binding and hasPastBooking parameters to the parent constructor
        super(binding, hasPastBooking);
        // Runs only after super has received the binding, since the super call must come first.
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    // Return the TextView for the day
    @Override
    public TextView getSubtitleView() {
        AppCompatTextView appCompatTextView = ((AvailableDateBinding) binding).dateText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDay");
        return appCompatTextView;
    }

    // Return the TextView for the month
    @Override
    public TextView getMarginView() {
        AppCompatTextView appCompatTextView = ((AvailableDateBinding) binding).statusText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvMonth");
        return appCompatTextView;
    }

    // Return the dimension resource ID
    @Override
    public int getLayoutRes() {
        return R.dimen.activity_margin_1dp;
    }

    @Override
    public float getAlpha() {
        return 13.0f;
    }
}
