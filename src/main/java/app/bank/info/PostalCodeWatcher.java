/*
 * Watches text edits on a BankInfoFragment2 form and clears the title error styling once nameEdit
 * holds exactly seven characters.
 */
package app.bank.info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import jp.sybetix.app.android.R;

import app.ui.binding2.PersonalBankInfoBinding;

public final class PostalCodeWatcher implements TextWatcher {

    public final BankInfoFragment2 fragment;

    /**
     * The Editable argument is unused, and the text is read from nameEdit through the fragment
     * binding, which must be a PersonalBankInfoBinding. Only the cleared state is applied:
     * "1234567" turns the title black and hides errorText, while "123456" leaves the current
     * styling as it was.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Clears the error state once seven characters have been entered
        if (!TextUtils.isEmpty(String.valueOf(((PersonalBankInfoBinding)this.fragment.binding).nameEdit.getText())) && String.valueOf(((PersonalBankInfoBinding)this.fragment.binding).nameEdit.getText()).length() == 7) {
            ((PersonalBankInfoBinding)this.fragment.binding).titleText.setTextColor(BankInfoFragment2.getColorOf(this.fragment, R.color.black));
            ((PersonalBankInfoBinding)this.fragment.binding).errorText.setVisibility(View.GONE);
        }
    }

    public PostalCodeWatcher(BankInfoFragment2 fragment) {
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
