// Local stand-in for the atone payment SDK (atone.asiantech.vn.atonelibrary), a vendor library no registry here
// serves. Only the payment model the app reads: the app fills it with Gson from the CreateCheckSumAtone reply and
// reads the amount and the shop transaction number. Nothing here pays (the SDK's payment dialog classes sit in the
// app's own tree, package app.payment.dialog).
package atone.asiantech.vn.atonelibrary.models;

import com.google.gson.annotations.SerializedName;

/**
 * Entity of payment: one atone payment request as the server signed it.
 */
public class Payment {

    /** Total amount in yen. */
    @SerializedName("amount")
    public int amount;

    /** The merchant's transaction number for this payment. */
    @SerializedName("shop_transaction_no")
    public String shopTransactionNo;

    public int getAmount() {
        return amount;
    }

    public String getShopTransactionNo() {
        return shopTransactionNo;
    }
}
