/*
 * Parse subclass for BankBranch records giving read-only access to the branch code and branch name
 * strings.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("BankBranch")
public class BankBranch extends ParseObject {
    public BankBranch() {
        super("_Automatic");
    }

    public String getBranchCode() {
        return getString("branchCode");
    }

    public String getBranchName() {
        return getString("branchName");
    }
}
