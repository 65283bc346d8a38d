/*
 * Forwards a Parse cloud function outcome, the result plus any ParseException, to the static
 * BankInfoFragment.onCompanySwitched together with the owning fragment.
 */
package app.bank.info;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class OwnerACallback implements FunctionCallback<Object> {

    public final BankInfoFragment owner;

    public OwnerACallback(BankInfoFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        BankInfoFragment.onCompanySwitched(this.owner, result, ex);
    }
}
