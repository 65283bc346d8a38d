package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;

import app.booking.data.SerializableTwoStringsB;

/**
 * Turns one page of the other-bank list into rows for OtherBankListFragment. Each entry is a map
 * holding "objectId" and "bankName": value2 takes the objectId and value1 the display name, the
 * same pair ListBankFragment builds. Results arriving after the fragment detached are dropped.
 */
public final class BankListCallback implements FunctionCallback<ArrayList<HashMap<String, String>>> {
    public final OtherBankListFragment fragment;

    public BankListCallback(OtherBankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ArrayList<HashMap<String, String>> result, ParseException e) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (e != null) {
            fragment.showErrorOptional(e, false);
            return;
        }
        ArrayList<SerializableTwoStringsB> banks = new ArrayList<>();
        if (result != null) {
            for (HashMap<String, String> item : result) {
                SerializableTwoStringsB bank = new SerializableTwoStringsB();
                bank.value2 = item.get("objectId");
                bank.value1 = item.get("bankName");
                banks.add(bank);
            }
        }
        fragment.appendItems(banks);
    }
}
