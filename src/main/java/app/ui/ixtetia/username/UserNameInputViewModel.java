/*
 * Holds validation state for the user-name field. After each text change, nameWatcher recomputes
 * validity, submit enablement and an error message, and publishes them through read-only LiveData
 * views of the mutable fields. nameEdited lets the fragment mark the next change as programmatic,
 * which skips validation once. submitEnabled is set synchronously, while nameValid and nameError
 * are posted and arrive later on the main thread.
 */
package app.ui.ixtetia.username;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;

public final class UserNameInputViewModel extends ViewModel {

    /**
     * Set by InsertUserNameFragment before it clears the field; the next afterTextChanged consumes
     * and resets it.
     */
    public boolean nameEdited;

    public final MutableLiveData<Boolean> mutableNameValid;

    public final LiveData<Boolean> nameValid;

    public final MutableLiveData<Boolean> mutableSubmitEnabled;

    public final LiveData<Boolean> submitEnabled;

    public final TextWatcher nameWatcher;

    public final MutableLiveData<String> mutableNameError;

    public final LiveData<String> nameError;


    public UserNameInputViewModel() {
        super();
        this.mutableNameValid = new MutableLiveData();
        this.nameValid = this.mutableNameValid;
        this.mutableSubmitEnabled = new MutableLiveData();
        this.submitEnabled = this.mutableSubmitEnabled;
        this.mutableNameError = new MutableLiveData<>();
        this.nameError = this.mutableNameError;
        this.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Consumes the flag: the name is reported valid but submit stays disabled, and no
                // error is posted.
                if (UserNameInputViewModel.this.nameEdited) {
                    UserNameInputViewModel.this.nameEdited = false;
                    UserNameInputViewModel.this.mutableNameValid.postValue(true);
                    UserNameInputViewModel.this.mutableSubmitEnabled.setValue(false);
                } else {
                    // For "", valid and submit are both false and the empty-name error is posted.
                    // A non-empty name that AppUtils.isValidUserName rejects also gives false and
                    // false, with the validation error. An accepted name gives true and true.
                    boolean isNameValid = !TextUtils.isEmpty(String.valueOf(editable));
                    if (isNameValid)
                        isNameValid = AppUtils.isValidUserName(String.valueOf(editable));
                    boolean isSubmitEnabled = isNameValid;
                    UserNameInputViewModel.this.mutableSubmitEnabled.setValue(isSubmitEnabled);
                    UserNameInputViewModel.this.mutableNameValid.postValue(isNameValid);
                    // No error is posted for an accepted name, so nameError keeps whatever message
                    // it last held.
                    if (TextUtils.isEmpty(String.valueOf(editable))) {
                        String emptyUserNameError = SybetixApplication.instance.getString(R.string.label_error_username);
                        UserNameInputViewModel.this.mutableNameError.postValue(emptyUserNameError);
                    } else if (!AppUtils.isValidUserName(String.valueOf(editable))) {
                        String invalidUserNameError = SybetixApplication.instance.getString(R.string.username_validation);
                        UserNameInputViewModel.this.mutableNameError.postValue(invalidUserNameError);
                    }
                }
            }
        };
    }

}
