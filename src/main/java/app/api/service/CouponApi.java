/*
 * Declares coupon calls: listing a user's coupons, adding one by code and language, and two detail
 * lookups that name the same getCouponDetail function. The two detail methods differ only in which
 * keys they declare. Which one a caller picks therefore decides whether the booking price, date
 * and slot go with the code and ixtetiaId.
 */
package app.api.service;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.coupon.ListMultipleCoupon;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface CouponApi {
    /**
     * The result is a single ListMultipleCoupon object, not a list type.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getCouponListV2)
    ParseRequest<ListMultipleCoupon> getCouponList(
            @KeyedField(key = "userId")
            String userId
    );

    /**
     * Has no ApiMethod marker, reads its result as a Boolean, and sends lang alongside the code.
     */
    @ApiAnnotation(api = ApiFunction.addNewCoupon)
    ParseRequest<Boolean> addCoupon(
            @KeyedField(key = "code")
            String code,
            @KeyedField(key = "lang")
            String lang
    );

    /**
     * getCouponDetail is shared with getCouponDetailForIxtetia. This variant adds price, booking
     * date and slot. bookingPrice is a String sent as "priceBooking".
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getCouponDetail)
    ParseRequest<Coupon> getCouponDetailForBooking(
            @KeyedField(key = "code")
            String code,
            @KeyedField(key = "priceBooking")
            String bookingPrice,
            @KeyedField(key = "ixtetiaId")
            String ixtetiaId,
            @KeyedField(key = "bookingDate")
            String bookingDate,
            @KeyedField(key = "slot")
            String slot
    );

    /**
     * Same function as above, but only code and ixtetiaId are sent.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getCouponDetail)
    ParseRequest<Coupon> getCouponDetailForIxtetia(
            @KeyedField(key = "code")
            String code,
            @KeyedField(key = "ixtetiaId")
            String ixtetiaId
    );
}
