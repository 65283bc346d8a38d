/*
 * Parse subclass mapped to the server class named UserBankInfor, exposing only the account number
 * string.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("UserBankInfor")
public class UserBankInfo extends ParseObject {
    public UserBankInfo() {
        super("_Automatic");
    }

    public String getAccountNumber() {
        return getString("accountNumber");
    }
}
