/*
 * Small date-row item holder that gives BindingItemHolder two text views from
 * AvailableDateItemBinding, a dimension resource and a float value. Unlike LargeDateHeader, which
 * receives its boolean flag from the caller, this holder always passes false.
 */
package app.ixtetia.menu.holder;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.binding2.AvailableDateItemBinding;

public final class SmallDateHeader extends BindingItemHolder<AvailableDateItemBinding> {

    public SmallDateHeader(AvailableDateItemBinding binding) {
        // Pass the binding object to the BindingItemHolder constructor
        super(binding, false);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    // Return the TextView for the day
    @Override
    public TextView getSubtitleView() {
        AppCompatTextView appCompatTextView = ((AvailableDateItemBinding) binding).dateText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvDay");
        return appCompatTextView;
    }

    // Return the TextView for the month
    @Override
    public TextView getMarginView() {
        // The second text view here is countText, while LargeDateHeader returns its statusText
        // instead.
        AppCompatTextView appCompatTextView = ((AvailableDateItemBinding) binding).countText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvMonth");
        return appCompatTextView;
    }

    // Return the dimension resource ID
    @Override
    public int getLayoutRes() {
        // Returns a dimension resource, not a layout resource, despite the method name;
        // LargeDateHeader returns the 1dp margin instead.
        return R.dimen.activity_margin_2dp;
    }

    @Override
    public float getAlpha() {
        // LargeDateHeader returns 13.0f, so the two holders differ by 1.0 in this value.
        return 14.0f;
    }
}
