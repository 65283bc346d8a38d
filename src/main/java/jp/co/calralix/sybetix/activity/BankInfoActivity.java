/*
 * Hosts the bank transfer registration screen and feeds it values that arrive through new intents.
 * onCreate reuses the fragment restored into the content container, or creates one. onNewIntent
 * then applies at most one value per intent, checking for a bank name, then an account type, then
 * a branch code. It writes that value into the personal or the company sub-fragment, chosen by
 * which of the two header icons is selected. Writing a value sets the sub-fragment's field, shows
 * its text and turns the related label black.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.bank.info.BankInfoFragment;
import app.bank.info.BankInfoFragment2;
import app.bank.info.CompanyBankInfoFragment;
import app.booking.data.SerializableTwoStringsB;
import app.booking.data.StringPair;
import app.parse.model.BankAccountType;
import app.ui.binding2.FragmentBankInfoBinding;
import app.ui.binding2.FragmentCompanyBankInfoBinding;
import app.ui.binding2.PersonalBankInfoBinding;

public class BankInfoActivity extends AppBaseActivity {
    public BankInfoFragment contentFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Override
    public String getTitleText() {
        // The title is a fixed literal rather than a string resource.
        return "振込先登録";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the framework has already re-attached the fragment, so it is looked up in the
        // container instead of creating a second one.
        if (savedInstanceState != null) {
            this.contentFragment = (BankInfoFragment) getSupportFragmentManager().findFragmentById(R.id.ixtetia_page_fl_content);
        }
        // Reached on first launch, and also on restore when the container is empty; replace rather
        // than add keeps the container to a single fragment.
        if (this.contentFragment == null) {
            this.contentFragment = new BankInfoFragment();
            // Bundle.EMPTY is a shared immutable empty bundle, so the fragment starts with no
            // arguments.
            this.contentFragment.setArguments(Bundle.EMPTY);
            replaceFragment(R.id.ixtetia_page_fl_content, this.contentFragment);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getExtras() returns null when the intent carries no extras, so such an intent changes
        // nothing.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String key = "extra_bank_name";
            // Bank name is tested first; the return below means an intent carrying several of
            // these keys applies only the first one found.
            if (bundle.get(key) != null) {
                SerializableTwoStringsB bankName = (SerializableTwoStringsB) intent.getExtras().getSerializable(key);
                BankInfoFragment bankInfoFragment = this.contentFragment;
                // A selected right icon routes the value to the personal form and a selected left
                // icon to the company form; with neither selected, or with the sub-fragment not
                // yet created, the value is dropped.
                if (((FragmentBankInfoBinding) bankInfoFragment.binding).rightIcon.isSelected()) {
                    BankInfoFragment2 bankInfoFragment2 = bankInfoFragment.personalFragment;
                    if (bankInfoFragment2 != null) {
                        Intrinsics.checkNotNullParameter(bankName, "bankName");
                        // Choosing a bank discards any branch stored earlier and recolors the
                        // branch text black.
                        bankInfoFragment2.bank = bankName;
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).bankNameText.setText(bankInfoFragment2.bank.value1);
                        bankInfoFragment2.branch = null;
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).branchText.setTextColor(bankInfoFragment2.getColorCompat(R.color.black));
                    }
                } else if (((FragmentBankInfoBinding) bankInfoFragment.binding).leftIcon.isSelected()) {
                    CompanyBankInfoFragment companyBankInfoFragment = bankInfoFragment.companyFragment;
                    if (companyBankInfoFragment != null) {
                        // The company form gets the same update: store the bank, show its first
                        // value, clear the branch and blacken its label.
                        companyBankInfoFragment.bankInfo = bankName;
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text3.setText(companyBankInfoFragment.bankInfo.value1);
                        companyBankInfoFragment.branch = null;
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text4.setTextColor(companyBankInfoFragment.getColorCompat(R.color.black));
                    }
                }
                return;
            }
            bundle = intent.getExtras();
            key = "EXTRA_ACCOUNT_TYPE";
            // Account type is applied only when no bank name was present; its getType() text is
            // shown and the hint recolored black, leaving bank and branch untouched.
            if (bundle.get(key) != null) {
                BankAccountType bankAccountType = (BankAccountType) intent.getExtras().getParcelable(key);
                BankInfoFragment bankInfoFragment = this.contentFragment;
                if (((FragmentBankInfoBinding) bankInfoFragment.binding).rightIcon.isSelected()) {
                    BankInfoFragment2 bankInfoFragment2 = bankInfoFragment.personalFragment;
                    if (bankInfoFragment2 != null) {
                        Intrinsics.checkNotNullParameter(bankAccountType, "bankAccountType");
                        bankInfoFragment2.accountType = bankAccountType;
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).labelText.setText(bankInfoFragment2.accountType.getType());
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).hintText.setTextColor(bankInfoFragment2.getColorCompat(R.color.black));
                    }
                } else if (((FragmentBankInfoBinding) bankInfoFragment.binding).leftIcon.isSelected()) {
                    CompanyBankInfoFragment companyBankInfoFragment = bankInfoFragment.companyFragment;
                    if (companyBankInfoFragment != null) {
                        companyBankInfoFragment.accountType = bankAccountType;
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text12.setText(companyBankInfoFragment.accountType.getType());
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text2.setTextColor(companyBankInfoFragment.getColorCompat(R.color.black));
                    }
                }
                return;
            }
            bundle = intent.getExtras();
            key = "extra_branch_code";
            if (bundle.get(key) != null) {
                // Branch code is the last case; its first string fills one text, its second string
                // fills another, and two labels turn black.
                StringPair stringPair = (StringPair) intent.getExtras().getSerializable(key);
                BankInfoFragment bankInfoFragment = this.contentFragment;
                if (bankInfoFragment == null) {
                    throw null;
                } else if (((FragmentBankInfoBinding) bankInfoFragment.binding).rightIcon.isSelected()) {
                    BankInfoFragment2 bankInfoFragment2 = bankInfoFragment.personalFragment;
                    if (bankInfoFragment2 != null) {
                        // checkNotNullParameter throws if the value is null; the earlier get(key)
                        // check already ensures the stored object is non-null.
                        Intrinsics.checkNotNullParameter(stringPair, "branchCode");
                        bankInfoFragment2.branch = stringPair;
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).accountText.setText(bankInfoFragment2.branch.first);
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).saveText.setText(stringPair.second);
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).cancelText.setTextColor(bankInfoFragment2.getColorCompat(R.color.black));
                        ((PersonalBankInfoBinding) bankInfoFragment2.binding).holderText.setTextColor(bankInfoFragment2.getColorCompat(R.color.black));
                    }
                } else if (((FragmentBankInfoBinding) bankInfoFragment.binding).leftIcon.isSelected()) {
                    CompanyBankInfoFragment companyBankInfoFragment = bankInfoFragment.companyFragment;
                    if (companyBankInfoFragment != null) {
                        Intrinsics.checkNotNullParameter(stringPair, "branchCode");
                        companyBankInfoFragment.branch = stringPair;
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text5.setText(companyBankInfoFragment.branch.first);
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text7.setText(stringPair.second);
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text8.setTextColor(companyBankInfoFragment.getColorCompat(R.color.black));
                        ((FragmentCompanyBankInfoBinding) companyBankInfoFragment.binding).text6.setTextColor(companyBankInfoFragment.getColorCompat(R.color.black));
                    }
                }
            }
        }
    }
}
