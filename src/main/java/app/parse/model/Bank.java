/*
 * Parse subclass for Bank records whose only accessor reads the bankName string, which is null
 * when unset.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Bank")
public class Bank extends ParseObject {
    public Bank() {
        super("_Automatic");
    }

    public String getBankName() {
        return getString("bankName");
    }
}
