/*
 * Carries the parameters of a booking request across an asynchronous Parse cloud function call
 * that returns a ChangeDateAvailableModel. The constructor captures every value the caller had
 * when the call was made. done then hands those values, together with the result and any
 * ParseException, to the static BookingCalendarActivity.onAvailabilityFetched. The handler
 * therefore works from the same inputs that started the request.
 */
package app.account;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.BookingCalendarActivity;
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;

public final class BookingCalendarCallback implements FunctionCallback<ChangeDateAvailableModel> {

    public final AppBaseActivity activity;
    public final ParseUser user;
    public final String date;
    public final boolean isRecurring;
    /**
     * The caller's list itself is stored, not a copy, so any change made to it before the callback
     * runs is seen by the handler.
     */
    public final ArrayList menuItems;
    public final String staffId;
    public final RecommendPromotion recommendation;
    public final String storeId;
    public final long timestamp;
    public final String note;
    public final String couponCode;

    public BookingCalendarCallback(
            AppBaseActivity activity,
            ParseUser user,
            String date,
            boolean isRecurring,
            ArrayList menuItems,
            String staffId,
            RecommendPromotion recommendation,
            String storeId,
            long timestamp,
            String note,
            String couponCode
    ) {
        this.activity = activity;
        this.user = user;
        this.date = date;
        this.isRecurring = isRecurring;
        this.menuItems = menuItems;
        this.staffId = staffId;
        this.recommendation = recommendation;
        this.storeId = storeId;
        this.timestamp = timestamp;
        this.note = note;
        this.couponCode = couponCode;
    }

    @Override
    public final void done(ChangeDateAvailableModel result, ParseException e) {
        // Parse reports a failure through e, so the handler gets the result and e together and
        // decides which one applies.
        BookingCalendarActivity.onAvailabilityFetched(
                activity,
                user,
                date,
                isRecurring,
                menuItems,
                staffId,
                recommendation,
                storeId,
                timestamp,
                note,
                couponCode,
                (ChangeDateAvailableModel) result,
                e);
    }

}
