/*
 * Exposes coupon rules to the UI: whether a menu's price meets a coupon's minimum booking price,
 * and which menu style the remote config selects.
 */
package app.viewmodel.coupon;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.TempMenu;

import app.util2.RemoteConfigManager;

public final class CouponViewModel extends ViewModel {
    public final CouponRepository repository;

    public CouponViewModel(CouponRepository couponRepository) {
        Intrinsics.checkNotNullParameter(couponRepository, "repository");
        this.repository = couponRepository;
    }

    public final boolean isCouponApplicable(TempMenu menu, Coupon coupon) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(coupon, "coupon");
        // The minimum is inclusive, so a menu priced 3000 passes a coupon whose minimum is 3000.
        return menu.getIntPrice() >= coupon.getMinBookingPrice();
    }

    public final int getMenuStyle() {
        if (this.repository != null) {
            RemoteConfigManager Companion = RemoteConfigManager.Companion;
            // The remote value is a long narrowed to int, so only values within int range come
            // back unchanged.
            return (int) RemoteConfigManager.getInstance().getRemoteConfig().getLong("select_menu_style");
        }
        throw null;
    }
}
