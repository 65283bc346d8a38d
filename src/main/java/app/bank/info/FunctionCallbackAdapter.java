/*
 * Adapts Parse's FunctionCallback by handing a cloud function's result and exception to
 * BankInfoFragment.onPersonalFallback, together with the fragment given at construction.
 */
package app.bank.info;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FunctionCallbackAdapter implements FunctionCallback<Object> {
    public final BankInfoFragment fragment;

    public FunctionCallbackAdapter(BankInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(Object object, ParseException ex) {
        BankInfoFragment.onPersonalFallback(this.fragment, object, ex);
    }
}
