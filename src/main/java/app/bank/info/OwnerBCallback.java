/*
 * Forwards a Parse cloud function outcome, the result plus any ParseException, to the static
 * BankInfoFragment.onPersonalSwitched together with the owning fragment.
 */
package app.bank.info;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class OwnerBCallback implements FunctionCallback<Object> {

    public final BankInfoFragment owner;

    public OwnerBCallback(BankInfoFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        BankInfoFragment.onPersonalSwitched(this.owner, result, ex);
    }
}
