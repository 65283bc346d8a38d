/*
 * Shows a personal bank-account form, fills it from a stored UserBankInfo and, when editing is
 * allowed, checks it and sends it to a Parse cloud function. onCreate reads the arguments before
 * the view exists. onBindingCreated copies the stored branch, bank, account type, account number
 * and names into the views and into the bank, branch and accountType fields, then either locks
 * every field or wires the pickers, watchers and save button. Those three fields are the state
 * shared by the handlers: the click handlers pass them to the picker screens, and onSaveClick
 * reads them to build the request. onUpdateBankResult handles a cloud reply, posting a
 * FlagEventBus event and finishing the activity on success.
 */
package app.bank.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseException;
import com.parse.ParseObject;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.SearchBranchActivity;
import jp.sybetix.app.android.R;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.SerializableTwoStringsB;
import app.booking.data.StringPair;
import app.data.model.BindingFragment;
import app.event.FlagEventBus;
import app.parse.model.Bank;
import app.parse.model.BankAccountType;
import app.parse.model.BankBranch;
import app.parse.model.UserBankInfo;
import app.ui.binding2.PersonalBankInfoBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import com.parse.ParseCloud;

public final class BankInfoFragment2 extends BindingFragment {

    /**
     * Saved account read from the "extra_user_bank_infor" argument in onCreate; it stays null when
     * the fragment has no arguments, and the form then starts empty.
     */
    public UserBankInfo userBankInfo;

    /**
     * Read from "extra_allow_edit" with a default of false. When false, every field is locked and
     * the save button hidden; when true, the listeners are wired instead.
     */
    public boolean allowEdit;
    /**
     * Emptied in onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set once in the constructor and handed out by getBindingInflater.
     */
    public final Function3<LayoutInflater, ViewGroup, Boolean, PersonalBankInfoBinding> bindingInflater;
    /**
     * Selected bank: value2 holds its objectId, which is sent as bankId, and value1 holds its
     * name. While it is null, onBranchCodeClick refuses to open the branch search and onSaveClick
     * fails validation.
     */
    public SerializableTwoStringsB bank;
    /**
     * Selected branch: first is the branch code and second the branch name. onBankNameClick sets
     * it back to null, so a branch has to be picked again after the bank changes.
     */
    public StringPair branch;
    /**
     * Selected account type; its objectId is sent as accountType.
     */
    public BankAccountType accountType;

    /**
     * Resolves a color resource against the fragment's context; requireContext throws if the
     * fragment is not attached.
     */
    public static final  int getColorOf(BankInfoFragment2 fragment, int resId) {
        return ContextCompat.getColor(fragment.requireContext(), resId);
    }

    /**
     * Before opening the bank list, clears the branch field and the two views that show the branch
     * code and name, because the old branch belongs to the previous bank. The current bank is
     * passed as "extra_bank_name" only when one is set.
     */
    public static final void onBankNameClick(BankInfoFragment2 fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((PersonalBankInfoBinding) fragment.binding).saveText.setText("");
        ((PersonalBankInfoBinding) fragment.binding).accountText.setText("");
        fragment.branch = null;
        Bundle bundle = new Bundle();
        if (fragment.bank != null) {
            bundle.putSerializable("extra_bank_name", fragment.bank);
        }
        CustomActivity.startScreen(fragment.getMainActivity(), CustomActivity.ScreenType.LIST_BANK, bundle);
    }

    /**
     * Opens the account-type list, putting the current type under "EXTRA_ACCOUNT_TYPE" only when
     * one is selected.
     */
    public static final void onAccountTypeClick(BankInfoFragment2 fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = new Bundle();
        if (fragment.accountType != null) {
            bundle.putParcelable("EXTRA_ACCOUNT_TYPE", fragment.accountType);
        }
        CustomActivity.startScreen(fragment.getMainActivity(), CustomActivity.ScreenType.LIST_ACCOUNT_TYPE, bundle);
    }

    /**
     * The branch search needs a bank. With one selected, it starts SearchBranchActivity with the
     * bank's objectId and the current branch pair, which may be null. Otherwise it only shows a
     * message asking for the bank first.
     */
    public static final void onBranchCodeClick(BankInfoFragment2 fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.bank != null) {
            Intent intent = new Intent(fragment.getActivity(), SearchBranchActivity.class);
            SerializableTwoStringsB bank = fragment.bank;
            Intrinsics.checkNotNull(bank);
            intent.putExtra("extra_bank_id", bank.value2);
            intent.putExtra("extra_branch_code", fragment.branch);
            fragment.startActivity(intent);
            return;
        }
        fragment.showMessage(fragment.getString(R.string.please_select_bank_name_first));
    }

    /**
     * Checks every field even after an earlier one fails, so all errors are marked at once, and
     * sends the request only when all checks pass.
     */
    public static final void onSaveClick(final  BankInfoFragment2 fragment, View it) {
        // Labels are reset to black and the note, help and error texts hidden first, so marks left
        // by a previous attempt disappear once their field is fixed.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((PersonalBankInfoBinding) fragment.binding).branchText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).hintText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).holderText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).cancelText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).titleText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).emailText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).phoneText.setTextColor(fragment.getColorCompat(R.color.black));
        ((PersonalBankInfoBinding) fragment.binding).noteText.setVisibility(View.GONE);
        ((PersonalBankInfoBinding) fragment.binding).helpText.setVisibility(View.GONE);
        ((PersonalBankInfoBinding) fragment.binding).errorText.setVisibility(View.GONE);
        // Any failing check below clears this flag; the request is built only if it is still true.
        var isValid = true;
        if (fragment.bank == null) {
            ((PersonalBankInfoBinding) fragment.binding).branchText.setTextColor(fragment.getColorCompat(R.color.red));
            isValid = false;
        }
        if (fragment.accountType == null) {
            ((PersonalBankInfoBinding) fragment.binding).hintText.setTextColor(fragment.getColorCompat(R.color.red));
            isValid = false;
        }
        // accountText shows the branch code, so when it is empty no branch was picked; both
        // holderText and cancelText turn red.
        if (TextUtils.isEmpty(((PersonalBankInfoBinding) fragment.binding).accountText.getText().toString())) {
            ((PersonalBankInfoBinding) fragment.binding).holderText.setTextColor(fragment.getColorCompat(R.color.red));
            ((PersonalBankInfoBinding) fragment.binding).cancelText.setTextColor(fragment.getColorCompat(R.color.red));
            isValid = false;
        }
        var accountNumber = String.valueOf(((PersonalBankInfoBinding) fragment.binding).nameEdit.getText());
        // The account number must be at least 7 characters. For example, "123456" (6) fails and
        // marks titleText and errorText, while "1234567" passes.
        if (TextUtils.isEmpty(accountNumber) || !TextUtils.isEmpty(accountNumber) && accountNumber.length() < 7) {
            ((PersonalBankInfoBinding) fragment.binding).titleText.setTextColor(fragment.getColorCompat(R.color.red));
            ((PersonalBankInfoBinding) fragment.binding).errorText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // Labelled block: the break skips the error marking only when bankEdit, sent as firstName,
        // is non-empty and accepted by AppUtils.isValidName. Empty or rejected input falls through
        // and marks emailText and noteText.
        firstNameCheck: {
            if (!TextUtils.isEmpty(String.valueOf(((PersonalBankInfoBinding) fragment.binding).bankEdit.getText()))) {
                if (AppUtils.isValidName(String.valueOf(((PersonalBankInfoBinding) fragment.binding).bankEdit.getText()))) {
                    break firstNameCheck;
                }
            }

            ((PersonalBankInfoBinding) fragment.binding).emailText.setTextColor(fragment.getColorCompat(R.color.red));
            ((PersonalBankInfoBinding) fragment.binding).noteText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // Same check for accountEdit, which is sent as lastName; a failure marks phoneText and
        // helpText.
        lastNameCheck: {
            if (!TextUtils.isEmpty(String.valueOf(((PersonalBankInfoBinding) fragment.binding).accountEdit.getText()))) {
                if (AppUtils.isValidName(String.valueOf(((PersonalBankInfoBinding) fragment.binding).accountEdit.getText()))) {
                    break lastNameCheck;
                }
            }
            ((PersonalBankInfoBinding) fragment.binding).phoneText.setTextColor(fragment.getColorCompat(R.color.red));
            ((PersonalBankInfoBinding) fragment.binding).helpText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (!isValid) {
            return;
        }
        // requireParentFragment throws if this fragment is not nested, and the cast fails if the
        // parent is not a BankInfoFragment.
        var bankInfoRef = ((BankInfoFragment) fragment.requireParentFragment()).bankInfo;
        var bankInfo = (ParseObject) bankInfoRef;
        // "PERSONAL" is sent unless the parent's bank info already has a type
        var type = (bankInfo != null && bankInfo.getString("type") != null) ? null : "PERSONAL";
        var bankPair = fragment.bank;
        // bank and accountType cannot be null here, because the checks above return early in that
        // case.
        Intrinsics.checkNotNull(bankPair);
        var bankId = bankPair.value2;
        BankAccountType bankAccountType = fragment.accountType;
        Intrinsics.checkNotNull(bankAccountType);
        var accountTypeId = bankAccountType.getObjectId();
        var branchPair = fragment.branch;
        Intrinsics.checkNotNull(branchPair);
        var branchCode = branchPair.first;
        var branchNamePair = fragment.branch;
        Intrinsics.checkNotNull(branchNamePair);
        var branchName = branchNamePair.second;
        var accountNumberStr = String.valueOf(((PersonalBankInfoBinding) fragment.binding).nameEdit.getText());
        // Both names are trimmed before sending. The account number is sent as typed, and in
        // editable mode its key listener admits only digits.
        var firstNameStr = StringsKt.trim((CharSequence) String.valueOf(((PersonalBankInfoBinding) fragment.binding).bankEdit.getText())).toString();
        var lastNameStr = StringsKt.trim((CharSequence) String.valueOf(((PersonalBankInfoBinding) fragment.binding).accountEdit.getText())).toString();
        fragment.showLoading();
        var callback = new FragmentCallback(fragment);
        // Starts from CloudApi.buildBaseParams and adds the form values. "type" is added only when
        // the parent's record has none.
        var contraints = CloudApi.buildBaseParams();
        contraints.put("bankId", bankId);
        if (type != null) {
            contraints.put("type", type);
        }
        contraints.put("accountType", accountTypeId);
        contraints.put("branchCode", branchCode);
        contraints.put("accountNumber", accountNumberStr);
        contraints.put("lastName", lastNameStr);
        contraints.put("firstName", firstNameStr);
        contraints.put("branchName", branchName);
        if (!TextUtils.isEmpty(null)) {
            contraints.put("accountHolder", null);
        }
        if (!TextUtils.isEmpty(null)) {
            contraints.put("photoId", null);
        }
        // All fields are nested under the single key "bankInfor" before the UpdateBankForIxtetia
        // cloud function is called in the background.
        var params = new HashMap();
        params.put("bankInfor", contraints);
        ParseCloud.callFunctionInBackground(ApiFunction.UpdateBankForIxtetia.toString(), params, callback);
    }

    /**
     * Acts only while the fragment still has an activity and is added, because a reply that
     * arrives after the screen has gone has nothing to update. Success needs both a null exception
     * and a non-null response. It then hides the keyboard, posts FlagEventBus(true) on the default
     * EventBus and finishes the host activity. Otherwise showError receives the exception, which
     * is null when only the response was missing.
     */
    public static final void onUpdateBankResult(BankInfoFragment2 fragment, Object response, ParseException ex) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        var isAlive = (fragment.getActivity() == null || !fragment.isAdded()) ? false : true;
        if (isAlive) {
            fragment.hideLoading();
            if (ex == null && response != null) {
                ViewUtils.hideKeyboard(fragment.getActivity());

                EventBus.getDefault().post(new FlagEventBus(true));
                fragment.requireActivity().finish();
                return;
            }
            fragment.showError(ex);
        }
    }

    /**
     * disableEditing installs this on every locked view, so a tap shows the warning instead of
     * opening a picker.
     */
    public static final void onLockedFieldClick(BankInfoFragment2 fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showMessageRes(R.string.warn_cannot_change_data_joined_salon);
    }

    /**
     * Repeats the account number rule from onSaveClick when the field loses focus, so the error
     * appears before saving. Unlike onSaveClick, an empty field clears the error here; only 1 to 6
     * characters turn it red, so "" is black and "12345" is red.
     */
    public static final void onAccountNumberFocusChange(BankInfoFragment2 fragment, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            return;
        }
        boolean invalid = !TextUtils.isEmpty(String.valueOf(((PersonalBankInfoBinding) fragment.binding).nameEdit.getText()));
        if (invalid) {
            var text = String.valueOf(((PersonalBankInfoBinding) fragment.binding).nameEdit.getText());
            invalid = text.length() < 7;
        }
        if (invalid) {
            ((PersonalBankInfoBinding) fragment.binding).titleText.setTextColor(fragment.getColorCompat(R.color.red));
            ((PersonalBankInfoBinding) fragment.binding).errorText.setVisibility(View.VISIBLE);
        } else {
            ((PersonalBankInfoBinding) fragment.binding).titleText.setTextColor(fragment.getColorCompat(R.color.black));
            ((PersonalBankInfoBinding) fragment.binding).errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PersonalBankInfoBinding> getBindingInflater() {
        return bindingInflater;
    }

    /**
     * Nothing is copied unless userBankInfo exists and AppUtils.isAvailable accepts its
     * "bankBranch"; otherwise the form stays empty. The bank and the account type are taken only
     * when isDataAvailable reports their objects as loaded. The form is then locked or wired
     * depending on allowEdit.
     */
    @Override
    public void onBindingCreated(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (userBankInfo != null) {
            Intrinsics.checkNotNull(userBankInfo);
            var bankBranch = (BankBranch) userBankInfo.get("bankBranch");
            if (AppUtils.isAvailable(bankBranch)) {
                branch = new StringPair();
                var branch1 = branch;
                Intrinsics.checkNotNull(branch1);
                branch1.first = bankBranch.getBranchCode();
                branch1 = branch;
                Intrinsics.checkNotNull(branch1);
                branch1.second = bankBranch.getBranchName();
                ((PersonalBankInfoBinding) this.binding).accountText.setText(bankBranch.getBranchCode());
                ((PersonalBankInfoBinding) this.binding).saveText.setText(bankBranch.getBranchName());
                // The bank comes from the branch's "bankId" entry, not from userBankInfo itself.
                var bankInfo = (Bank) bankBranch.get("bankId");
                if (bankInfo != null && bankInfo.isDataAvailable()) {
                    bank = new SerializableTwoStringsB();
                    ((PersonalBankInfoBinding) this.binding).bankNameText.setText(bankInfo.getBankName());
                    var bank1 = bank;
                    Intrinsics.checkNotNull(bank1);
                    bank1.value2 = bankInfo.getObjectId();
                    bank1 = bank;
                    Intrinsics.checkNotNull(bank1);
                    bank1.value1 = bankInfo.getBankName();
                }
                var accountTypeInfo = (BankAccountType) userBankInfo.get("accountType");
                if (accountTypeInfo != null && accountTypeInfo.isDataAvailable()) {
                    ((PersonalBankInfoBinding) this.binding).labelText.setText(accountTypeInfo.getType());
                    accountType = accountTypeInfo;
                }
                if (accountTypeInfo != null && accountTypeInfo.isDataAvailable()) {
                    ((PersonalBankInfoBinding) this.binding).labelText.setText(accountTypeInfo.getType());
                    accountType = accountTypeInfo;
                }
                ((PersonalBankInfoBinding) this.binding).nameEdit.setText(userBankInfo.getAccountNumber().toString());
                ((PersonalBankInfoBinding) this.binding).accountEdit.setText(userBankInfo.getString("lastName"));
                ((PersonalBankInfoBinding) this.binding).bankEdit.setText(userBankInfo.getString("firstName"));
            }
        }
        // setEditable(true) changes nothing; only false locks the fields.
        if (allowEdit) {
            setEditable(true);
        } else {
            setEditable(false);
        }
        // Editable mode: a digits-only account number, watchers on the three text fields, the
        // focus check, and click listeners for the bank, type and branch pickers and for save.
        if (allowEdit) {
            ((PersonalBankInfoBinding) binding).nameEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            ((PersonalBankInfoBinding) this.binding).bankEdit.addTextChangedListener(new PrimaryFieldWatcher(this));
            var sec = ((PersonalBankInfoBinding) this.binding).accountEdit;
            var watcher = new SecondaryFieldWatcher(this);
            sec.addTextChangedListener(watcher);
            sec = ((PersonalBankInfoBinding) this.binding).nameEdit;
            sec.setOnFocusChangeListener((v, hasFocus) -> onAccountNumberFocusChange(this, v, hasFocus));
            ((PersonalBankInfoBinding) this.binding).nameEdit.addTextChangedListener(new PostalCodeWatcher(this));
            LinearLayoutCompat buttonLayout = ((PersonalBankInfoBinding) this.binding).buttonLayout;
            buttonLayout.setOnClickListener(v -> onBankNameClick(this, v));
            LinearLayoutCompat formLayoutx = ((PersonalBankInfoBinding) this.binding).formLayout;
            formLayoutx.setOnClickListener(v -> onAccountTypeClick(this, v));
            RelativeLayout containerRelativeLayout = ((PersonalBankInfoBinding) this.binding).container;
            containerRelativeLayout.setOnClickListener(v -> onBranchCodeClick(this, v));
            ((PersonalBankInfoBinding) this.binding).footerText.setOnClickListener(v -> onSaveClick(this, v));
        }
    }

    /**
     * Locking removes the key listeners from the three edit texts, gives the three picker rows and
     * those edit texts the warning click from onLockedFieldClick, and hides the save button.
     * Passing true does nothing, so a lock cannot be undone through this method.
     */
    public final void setEditable(boolean isEditable) {
        if (!isEditable) {
            LinearLayoutCompat lnBankName = ((PersonalBankInfoBinding) this.binding).buttonLayout;
            Intrinsics.checkNotNullExpressionValue(lnBankName, "binding.lnBankName");
            disableEditing(lnBankName);
            LinearLayoutCompat lnAccountType = ((PersonalBankInfoBinding) this.binding).formLayout;
            Intrinsics.checkNotNullExpressionValue(lnAccountType, "binding.lnAccountType");
            disableEditing(lnAccountType);
            RelativeLayout lnBranchCode = ((PersonalBankInfoBinding) this.binding).container;
            Intrinsics.checkNotNullExpressionValue(lnBranchCode, "binding.lnBranchCode");
            disableEditing(lnBranchCode);
            AppCompatEditText etAccountNumber = ((PersonalBankInfoBinding) this.binding).nameEdit;
            Intrinsics.checkNotNullExpressionValue(etAccountNumber, "binding.etAccountNumber");
            disableEditing(etAccountNumber);
            AppCompatEditText etLastName = ((PersonalBankInfoBinding) this.binding).accountEdit;
            Intrinsics.checkNotNullExpressionValue(etLastName, "binding.etLastName");
            disableEditing(etLastName);
            AppCompatEditText etFirstName = ((PersonalBankInfoBinding) this.binding).bankEdit;
            Intrinsics.checkNotNullExpressionValue(etFirstName, "binding.etFirstName");
            disableEditing(etFirstName);
            ((PersonalBankInfoBinding) this.binding).footerText.setVisibility(View.GONE);
        }
    }

    /**
     * A null key listener stops typing in an EditText. The click listener is replaced on any view,
     * so a tap shows the warning instead.
     */
    public final void disableEditing(View v) {
        if (v instanceof EditText) {
            ((EditText) v).setKeyListener(null);
        }
        v.setOnClickListener(view -> onLockedFieldClick(this, view));
    }

    /**
     * Runs before the view is created, so onBindingCreated can rely on these values. Without
     * arguments, userBankInfo stays null and allowEdit false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userBankInfo = requireArguments().getParcelable("extra_user_bank_infor");
            allowEdit = requireArguments().getBoolean("extra_allow_edit", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public BankInfoFragment2() {
        bindingInflater = PersonalBindingInflater.INSTANCE;
    }
}
