/*
 * Parse subclass for BankAccountType records that exposes the stored type string through a single
 * getter.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("BankAccountType")
public class BankAccountType extends ParseObject {
    public BankAccountType() {
        super("_Automatic");
    }

    public String getType() {
        return getString("type");
    }
}
