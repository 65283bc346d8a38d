/*
 * Relays a Parse cloud function outcome, a result or a ParseException, to onBankSaved on the
 * CompanyBankInfoFragment captured at construction.
 */
package app.bank.info;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class HolderCallback implements FunctionCallback<Object> {

    public final CompanyBankInfoFragment holder;

    public HolderCallback(CompanyBankInfoFragment holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void done(Object result, ParseException ex) {
        this.holder.onBankSaved(result, ex);
    }
}
