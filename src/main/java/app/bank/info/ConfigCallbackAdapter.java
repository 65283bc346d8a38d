/*
 * Adapts Parse's ConfigCallback by forwarding the loaded ParseConfig and any exception to the
 * CompanyBankInfoFragment given at construction, through its onConfigLoaded.
 */
package app.bank.info;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class ConfigCallbackAdapter implements ConfigCallback {
    public final CompanyBankInfoFragment fragment;

    public ConfigCallbackAdapter(CompanyBankInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseConfig config, ParseException ex) {
        this.fragment.onConfigLoaded(config, ex);
    }
}
