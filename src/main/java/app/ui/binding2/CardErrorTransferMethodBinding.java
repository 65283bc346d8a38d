package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the include_card_error_transfer_method layout: the bank account to transfer
 * to (holder, number, type, bank and branch) and the mail note. It has no variables.
 */
public abstract class CardErrorTransferMethodBinding extends ViewDataBinding {
    @NonNull
    public final TextView etAccountHolder;

    @NonNull
    public final TextView etAccountNumber;

    @NonNull
    public final TextView transferMailTxt;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBranchName;

    @NonNull
    public final TextView tvAccountName;

    public CardErrorTransferMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView etAccountHolder,
            TextView etAccountNumber,
            TextView transferMailTxt,
            TextView tvAccountType,
            TextView tvBankName,
            TextView tvBranchName,
            TextView tvAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccountHolder = etAccountHolder;
        this.etAccountNumber = etAccountNumber;
        this.transferMailTxt = transferMailTxt;
        this.tvAccountType = tvAccountType;
        this.tvBankName = tvBankName;
        this.tvBranchName = tvBranchName;
        this.tvAccountName = tvAccountName;
    }
}
