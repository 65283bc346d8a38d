/*
 * Represents a coupon parsed by Gson, with its code, validity window, minimum booking price,
 * value, availability flag and a reason code from the server. Reason codes become localized
 * messages through Android string resources, using the instance's price and dates where a message
 * needs them. A static variant serves callers that hold only the code. getUsableCode chooses
 * between the displayed code and the real one, and hideCode is a local flag used through its
 * getter and setter.
 */
package jp.co.calralix.sybetix.model.gson;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Date;

import jp.sybetix.app.android.R;

import com.google.gson.annotations.SerializedName;

import app.util2.DateHelper;
import app.util2.DesignRepository;

public class Coupon implements Serializable {
    @SerializedName("bannerExpired")
    @Nullable
    public String bannerExpired;

    @SerializedName("code")
    public String code;

    @SerializedName("endTime")
    public Date endTime;

    @SerializedName("image")
    public String image;

    @SerializedName("isAvailable")
    public boolean isAvailable;

    @SerializedName("minBookingPrice")
    public int minBookingPrice;

    @SerializedName("objectId")
    public String objectId;

    /**
     * Optional second code read from the realCouponCode key. When present, getUsableCode returns
     * it in place of code.
     */
    @SerializedName("realCouponCode")
    @Nullable
    public String realCode;

    @SerializedName("reason")
    public String reason;

    @SerializedName("startTime")
    public Date startTime;

    @SerializedName("value")
    public long value;

    /**
     * Not annotated, so Gson would fill it only from a key literally named hideCode. Otherwise it
     * starts false until setHideCode changes it.
     */
    public boolean hideCode = false;

    /**
     * Static form for a bare reason code. It maps the invalid-coupon codes and the same-ixtetia
     * code, but has no price or date cases because those need an instance's fields. Returns "" for
     * null and the code itself when it is unknown.
     */
    @NonNull
    public static String getLocalizedReason(Context context, String reasonCode) {
        if (reasonCode == null) {
            return "";
        }
        switch (reasonCode) {
            case "COUPON_NOT_EXISTS":
            case "COUPON_LIMIT_QUANTITY":
            case "COUPON_IXTETIA_LIMIT_QUANTITY":
            case "COUPON_CUSTOMER_LIMIT_QUANTITY":
            case "COUPON_EXPIRED":
                return context.getString(R.string.message_error_coupon_invalid);
            case "CANNOT_USE_SAME_IXTETIA":
                return context.getString(R.string.error_coupon_only_used_once_ixtetia);
            default:
                break;
        }
        return reasonCode;
    }

    @Nullable
    public String getBannerExpired() {
        return this.bannerExpired;
    }

    public String getCode() {
        return code;
    }

    public Date getEndTime() {
        return endTime;
    }

    public boolean getHideCode() {
        return hideCode;
    }

    public String getImage() {
        return image;
    }

    public int getMinBookingPrice() {
        return minBookingPrice;
    }

    public String getObjectId() {
        return objectId;
    }

    @Nullable
    public String getRealCode() { return realCode; }

    /**
     * Instance form of the reason lookup. Unlike the static one, it also handles the two price
     * reasons, filling the message with minBookingPrice formatted as currency. It also handles the
     * effective-date reason, filling the message with startTime and endTime formatted as UTC month
     * and day. A null reason gives an empty string, and any unknown code is returned as is.
     */
    public String getReasonMessage(Context context) {
        if (reason == null) return "";
        switch (reason) {
            case "PRICE_MUST_LESS_THAN_OR_EQUAL":
            case "PRICE_MUST_GREATER_THAN_OR_EQUAL":
                return context.getString(R.string.message_error_total_price_not_enough, DesignRepository.formatCurrency(minBookingPrice));
            case "COUPON_NOT_EXISTS":
                return context.getString(R.string.message_error_coupon_invalid);
            case "COUPON_NOT_IN_EFFECTIVE_DATE":
                return context.getString(R.string.message_error_coupon_not_in_effective_date,
                        DateHelper.formatUtcDate(startTime, "MM月 dd日"),
                        DateHelper.formatUtcDate(endTime, "MM月 dd日"));
            case "CANNOT_USE_SAME_IXTETIA":
                return context.getString(R.string.error_coupon_only_used_once_ixtetia);
            // These four share the generic invalid-coupon message with COUPON_NOT_EXISTS, the same
            // as in the static lookup.
            case "COUPON_LIMIT_QUANTITY":
            case "COUPON_IXTETIA_LIMIT_QUANTITY":
            case "COUPON_CUSTOMER_LIMIT_QUANTITY":
            case "COUPON_EXPIRED":
                return context.getString(R.string.message_error_coupon_invalid);
            default:
                return reason;
        }
    }

    /**
     * For example, code ABC with realCode null returns ABC, and with realCode XYZ it returns XYZ.
     */
    public String getUsableCode() {
        return getRealCode() == null ? getCode() : getRealCode();
    }

    public long getValue() {
        return value;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Only a missing coupon or the same-ixtetia rule fail here. Limit, expiry, date and price
     * reasons still return true.
     */
    public boolean isIxtetiaLogicValid() {
        if (this.reason == null) return true;
        else return !(this.reason.equals("COUPON_NOT_EXISTS") || this.reason.equals("CANNOT_USE_SAME_IXTETIA"));
    }

    public void setHideCode(boolean hideCode) {
        this.hideCode = hideCode;
    }
}
