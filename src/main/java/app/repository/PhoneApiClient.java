/*
 * Adds a coupon for Kotlin suspend callers through a CouponApi service that ApiFactory creates
 * once per instance of this class.
 */
package app.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import app.api.proxy.ApiFactory;
import app.api.service.CouponApi;
import app.util2.AppUtils;

public final class PhoneApiClient {
    @NonNull
    public final CouponApi api = ApiFactory.getInstance().createService(CouponApi.class);

    // 表示言語に応じた言語コードを付けて問い合わせ
    @Nullable
    public final Object checkLocalizedAvailability(@NonNull String code, @NonNull Continuation<? super Boolean> cont) {
        // Only two codes are ever sent: "en" when the app uses an English locale, "ja" for every
        // other locale.
        String lang = AppUtils.isEnglishLocale() ? "en" : "ja";
        return this.api.addCoupon(code, lang).awaitResult(cont);
    }
}
