/*
 * Turns the outcomes of an Atone payment flow into actions on the BookingDetailFragment given at
 * construction. An error list becomes user messages plus a result log per code. A pending result
 * sends a follow-up request on the UI thread. A redirect stores its token in the fragment's
 * payment request and in preferences. A failure shows a message chosen by the authorization result
 * and logs it. A cancelled payment does nothing.
 */
package app.ui.booking;

import android.text.TextUtils;

import app.payment.dialog.PaymentCallback;
import app.booking.pager.dates.BookingMapTypeToken;
import app.util2.AppPreferences;

import atone.asiantech.vn.atonelibrary.models.Error;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.fragment.BookingDetailFragment;
import jp.sybetix.app.android.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class AtoneCallback implements PaymentCallback {
    public final BookingDetailFragment fragment;

    public AtoneCallback(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaymentSuccess(String event, String transaction, String errors) {
        Gson gson = new Gson();
        // The errors text is read as a JSON array of Error objects; their order decides which
        // error is handled first.
        ArrayList<Error> arrayErrors = gson.fromJson(errors, new TypeToken<List<Error>>() {

        }.getType());
        StringBuilder messageError = new StringBuilder();
        // Errors are handled in list order. The first "EATN0399", or "EATN0396" whose params
        // contain the destination zip code field, shows its own message, logs that code and
        // returns at once. Errors after it are neither logged nor shown. Every other code is
        // logged and joined with ", ".
        for (Error e : arrayErrors) {
            if (TextUtils.equals(e.getCode(), "EATN0399")) {
                fragment.showMessageRes(R.string.msg_atone_error_stop_service);
                BookingDetailFragment.logAtoneResult(fragment, e.getCode(), transaction);
                return;
            }
            if (TextUtils.equals(e.getCode(), "EATN0396")) {
                if (e.getParams().contains("dest_customers[dest_zip_code]")) {
                    fragment.showMessageRes(R.string.msg_atone_error_zip_code);
                    BookingDetailFragment.logAtoneResult(fragment, e.getCode(), transaction);
                    return;
                }
            }
            BookingDetailFragment.logAtoneResult(fragment, e.getCode(), transaction);
            messageError.append(e.getCode()).append(", ");
        }

        // A length of at least 2 means at least one code was appended. The trailing ", " is cut
        // off: codes A and B build "A, B, ", which becomes "A, B", a newline, then the
        // transaction. An empty list shows nothing.
        if (messageError.length() >= 2) {
            String message = messageError.substring(0, messageError.length()-2) + "\n" + transaction;
            fragment.showMessage(message);
        }
    }

    @Override
    public void onPaymentCancelled() {

    }

    @Override
    public void onPaymentPending(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // The "id" value of the pending JSON is the link for the follow-up request. A missing
            // key or malformed JSON throws JSONException, which is only printed, so no request is
            // sent.
            String serviceLink = object.getString("id");
            Runnable runnable = () -> BookingDetailFragment.sendRequestFor(fragment, serviceLink);
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.requireActivity().runOnUiThread(runnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRedirect(String token, String brThirdApp) {
        fragment.paymentRequest.url = token;
        AppPreferences.putString2("atone_token", token);
    }

    @Override
    public void onFailure(String data) {
        // This is a plain substring test on the raw response, so only the exact text
        // "authorization_result":2, with no spaces, selects the price message.
        if (data.contains("\"authorization_result\":2")) {
            String message = fragment.getString(R.string.msg_atone_fail_price);
            fragment.showMessage(message);

            BookingDetailFragment.logAtoneResult(fragment, "authorization_result_2", message);
        } else {
            // The generic failure message is shown first. The parsing below only decides what gets
            // logged.
            fragment.showMessageRes(R.string.msg_atone_fail);

            Type mapType = new BookingMapTypeToken().getType();
            String message = null;
            try {
                Gson gson = new Gson();
                Map<String, Object> responseData = gson.fromJson(data, mapType);

                Object errorMessage = null;
                if (responseData != null) {
                    // The logged message is the first element of the
                    // "authorization_result_ng_message" list, and only when that element is a
                    // String. Otherwise it stays null. An empty list makes first throw, and any
                    // parse exception is swallowed. In every case the result is still logged, with
                    // a null code.
                    Object messageObject = responseData.get("authorization_result_ng_message");
                    if (messageObject instanceof List) {
                        errorMessage = CollectionsKt.first((List<?>) messageObject);
                    }
                }
                if (errorMessage instanceof String) {
                    message = (String) errorMessage;
                }
            } catch (Exception e) {
                // Ignore
            }
            BookingDetailFragment.logAtoneResult(fragment, null, message);
        }
    }
}
