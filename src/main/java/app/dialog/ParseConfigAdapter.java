/*
 * Adapts a Parse config fetch callback by handing the loaded config, or the error, straight to
 * PaymentSheetFragment.onPaymentConfigLoaded.
 */
package app.dialog;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ParseConfigAdapter implements ConfigCallback {

    public final PaymentSheetFragment fragment;

    public ParseConfigAdapter(PaymentSheetFragment paymentSheetFragment) {
        this.fragment = paymentSheetFragment;
    }

    @Override
    public final void done(ParseConfig config, ParseException e) {
        this.fragment.onPaymentConfigLoaded(config, e);
    }
}
