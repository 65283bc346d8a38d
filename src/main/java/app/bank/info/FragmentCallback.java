/*
 * Relays the outcome of a Parse cloud function call to the static
 * BankInfoFragment2.onUpdateBankResult, along with the fragment captured at construction.
 */
package app.bank.info;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class FragmentCallback implements FunctionCallback<Object> {

    public final BankInfoFragment2 fragment;

    public FragmentCallback(BankInfoFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        BankInfoFragment2.onUpdateBankResult(this.fragment, result, ex);
    }
}
