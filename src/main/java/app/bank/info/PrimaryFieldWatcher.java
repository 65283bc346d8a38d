/*
 * Re-checks bankEdit after every edit on a BankInfoFragment2 form and sets the emailText colour
 * and noteText visibility from the result. Input passes only when it is non-empty and
 * AppUtils.isKatakanaText accepts it, and each failure restores the red state.
 */
package app.bank.info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import jp.sybetix.app.android.R;

import app.ui.binding2.PersonalBankInfoBinding;

import app.util2.AppUtils;

public final class PrimaryFieldWatcher implements TextWatcher {

    public final BankInfoFragment2 fragment;

    /**
     * The text comes from bankEdit via the fragment binding, not from the Editable passed in, so
     * the binding must be a PersonalBankInfoBinding. The empty check runs first, so clearing the
     * field takes the red branch without calling isKatakanaText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The label turns red and the error shows while the input is empty or not accepted
        if (!TextUtils.isEmpty(String.valueOf(((PersonalBankInfoBinding)this.fragment.binding).bankEdit.getText())) && AppUtils.isKatakanaText(String.valueOf(((PersonalBankInfoBinding)this.fragment.binding).bankEdit.getText()))) {
            ((PersonalBankInfoBinding)this.fragment.binding).emailText.setTextColor(BankInfoFragment2.getColorOf(this.fragment, R.color.black));
            ((PersonalBankInfoBinding)this.fragment.binding).noteText.setVisibility(View.GONE);
        } else {
            ((PersonalBankInfoBinding)this.fragment.binding).emailText.setTextColor(BankInfoFragment2.getColorOf(this.fragment, R.color.red));
            ((PersonalBankInfoBinding)this.fragment.binding).noteText.setVisibility(View.VISIBLE);
        }
    }

    public PrimaryFieldWatcher(BankInfoFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
