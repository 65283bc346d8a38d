/*
 * Handles the loaded app config for BookingPaymentFragment. The loading indicator is hidden in
 * every case, then either the "bankTransferInfo" object is handed to the fragment or the error is
 * shown.
 */
package app.ui.booking;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

import org.json.JSONObject;

public class BankTransferConfigCallback implements ConfigCallback {
    public final BookingPaymentFragment fragment;

    public BankTransferConfigCallback(BookingPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseConfig config, ParseException e) {
        fragment.hideLoading();
        if (e == null) {
            JSONObject object = config.getJSONObject("bankTransferInfo");
            fragment.updateBankTransferInfo(object);
        } else {
            fragment.showError(e);
        }
    }
}
