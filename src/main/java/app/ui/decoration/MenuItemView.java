/*
 * Constraint layout that inflates a booking menu item binding and fills it from a TempMenu. It
 * sets a locale-dependent name, a price text and a menu type label.
 */
package app.ui.decoration;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.type.CustomerKind;
import app.ui.binding2.ItemMenuBookingCategoryBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.TempMenu;

public final class MenuItemView extends ConstraintLayout {

    public final boolean isEnglish = AppUtils.isEnglishLocale();

    public final ItemMenuBookingCategoryBinding binding;

    public MenuItemView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = LayoutInflater.from(context);

        binding = ItemMenuBookingCategoryBinding.inflate(inflater, this, true);
    }

    public final void bindMenu(TempMenu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        binding.setMenu(menu);
        // English locales show category and others show categoryJA. The choice uses the locale
        // captured when the view was created.
        binding.setName(isEnglish ? menu.category : menu.categoryJA);
        // When mTitle equals the object id the price is shown as a percent, otherwise as currency.
        // TextUtils.equals counts two nulls as equal, which picks percent.
        binding.setDescription(
                TextUtils.equals(menu.mTitle, menu.getObjectId())
                        ? AppUtils.formatPercent(menu.mPrice)
                        : AppUtils.formatCurrency(menu.mPrice));

        AppCompatTextView countText = binding.countText;
        CustomerKind menuType = menu.menuType;
        Intrinsics.checkNotNullExpressionValue(menuType, "menu.menuType");
        ViewUtils.setMenuTypeLabel(countText, menuType);
    }
}
