/*
 * Horizontal LinearLayoutCompat that inflates the booking menu type category layout into itself
 * through its binding, attached directly. It records once, at construction, whether the locale is
 * English.
 */
package app.ui.decoration;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding2.LayoutItemBookingMenuTypeCategoryBinding;
import app.util2.AppUtils;

public final class HorizontalItemView extends LinearLayoutCompat {

    public final boolean isEnglish = AppUtils.isEnglishLocale();

    public final LayoutItemBookingMenuTypeCategoryBinding binding;

    public HorizontalItemView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LayoutItemBookingMenuTypeCategoryBinding.inflate(inflater, this, true);
        setOrientation(HORIZONTAL);
    }
}
