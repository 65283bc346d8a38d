/*
 * Horizontal row that inflates its own item layout and shows one menu's category, in English or
 * Japanese, next to a label set from the menu type.
 */
package p.a.b.a.w.menu;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import jp.co.calralix.sybetix.model.gson.TempMenu;

import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.ui.binding2.ItemSelectedBookingMenuTypeCategoryBinding;

public final class MenuItemView extends LinearLayoutCompat {
    public final ItemSelectedBookingMenuTypeCategoryBinding binding;

    /**
     * Read once when the view is built, so a later locale change only reaches rows built
     * afterwards.
     */
    public final boolean preferEnglish = AppUtils.isEnglishLocale();

    public MenuItemView(@NonNull Context context) {
        super(context, null, 0);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = ItemSelectedBookingMenuTypeCategoryBinding.inflate(inflater, this, true);
        setOrientation(HORIZONTAL);
    }

    public void bindMenu(@NonNull TempMenu menu) {
        binding.setText(preferEnglish ? menu.category : menu.categoryJA);
        ViewUtils.setMenuTypeLabel(binding.textValue, menu.menuType);
    }
}
