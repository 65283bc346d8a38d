/*
 * Completes a booking after the user confirms the dialog, then logs the purchase and opens the
 * thank-you screen. onConfirm dismisses the keyboard and calls CloudApi.finishBookingWithPrice
 * with status DONE and the addition price and caption stored on the fragment, using onPurchaseDone
 * as the continuation. On success, onPurchaseDone builds one event map from the booking's menus,
 * coupon, revenue and client, logs it to AppsFlyer and to AnalyticsTracker, then starts
 * ThanksYouActivity. On failure, it hides loading and shows the task error.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.parse.ParseUser;
import bolts.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.ThanksYouActivity;
import jp.co.calralix.sybetix.fragment.WaitingDoneDetailFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;

import app.booking.data.CloudApi;
import app.dialog.LocationGuideListener;
import app.util2.AnalyticsTracker;

public class WaitingDoneListener implements LocationGuideListener {

    public final WaitingDoneDetailFragment fragment;

    public WaitingDoneListener(WaitingDoneDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String action, boolean confirm, Bundle valueBundle) {
        if (confirm) {
            // isPurchase is the inverse of mTvYes's selected state, so a selected yes option sends
            // false.
            boolean isPurchase = !fragment.mTvYes.isSelected();
            fragment.dismissKeyboard();
            CloudApi.finishBookingWithPrice(
                fragment.booking.getObjectId(),
                "DONE", "",
                isPurchase,
                fragment.priceAddition,
                fragment.caption,
                this::onPurchaseDone);
        }
    }

    @Override
    public void onSkip(String action) {
    }

    public Void onPurchaseDone(Task task) {
        // Success requires a completed task, no error and a non-null result. Anything else,
        // including a completed task with a null result, takes the error branch.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            // Log purchase event
            BookingModel booking = fragment.booking;
            // Revenue prefers the entered addition price over the booking price: "2000" gives 2000
            // even when the booking price is 5000. With no addition text and no booking or price,
            // revenue is 0.
            long price = !TextUtils.isEmpty(fragment.priceAddition)
                ? Long.parseLong(fragment.priceAddition)
                : booking != null && booking.getPrice() != null ? booking.getPrice().longValue() : 0L;
            if (booking != null) {
                List<String> contentList = new ArrayList<>();
                List<Integer> priceList = new ArrayList<>();
                // Titles and prices are collected separately. A menu with a null price still adds
                // its title, so af_content can be longer than af_price and the arrays need not
                // line up by index.
                if (booking.getMenuBookings() != null) {
                    for (TempMenu m : booking.getMenuBookings()) {
                        if (m != null) {
                            contentList.add(m.getmTitle());
                            if (m.getmPrice() != null) priceList.add(m.getmPrice().intValue());
                        }
                    }
                }

                HashMap<String, Object> eventValue = new HashMap<>();
                eventValue.put("af_content", contentList.toArray(new String[contentList.size()]));
                eventValue.put("af_price", priceList.toArray(new Integer[priceList.size()]));
                eventValue.put("af_currency", "JPY");
                if (booking.getCoupon() != null) {
                    // The coupon value is added only when the booking has a coupon. Likewise, the
                    // customer username is added only when the booking has a client.
                    eventValue.put("coupon_value", booking.getCoupon().getValue());
                }
                eventValue.put("af_revenue", price);

                if (booking.getClient() != null) {
                    eventValue.put("customer_username", booking.getClient().getUsername());
                }

                AppsFlyerLib.getInstance().logEvent(SybetixApplication.getAppContext(),
                    "completed_purchase", eventValue);

                // ixtetia_username is added only for a signed-in user with a non-empty username.
                String sybetixUser = ParseUser.getCurrentUser() != null
                    ? ParseUser.getCurrentUser().getUsername()
                    : null;
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(SybetixApplication.getAppContext());
                // The same event map feeds both loggers. buildParamsBundle turns it into a Bundle
                // before the username key is added.
                Bundle bundle = tracker.buildParamsBundle(eventValue);
                if (!TextUtils.isEmpty(sybetixUser)) {
                    bundle.putString("ixtetia_username", sybetixUser);
                }
                tracker.analytics.logEvent("completed_purchase", bundle);
            }

            // Starts after the logging and also runs when booking is null, passing on the
            // fragment's booking and addition price.
            ThanksYouActivity.start(fragment.getMainActivity(),
                fragment.booking,
                fragment.priceAddition);
        } else {
            fragment.hideLoading();
            fragment.showError(task.getError());
        }

        // The continuation is typed Void, so it returns null on both paths.
        return null;
    }
}
