/*
 * Holds the state of the phone and email edit screen: the typed value, a progress flag, a one-shot
 * send event and the user's saved country code. The saved code is applied to the country picker
 * base class on construction.
 */
package app.changephone.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.parse.ParseUser;

import app.base.viewmodel.CountryPickerViewModel;
import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;
import app.util2.AppPreferences;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity;

public final class ChangePhoneViewModel extends CountryPickerViewModel {
    public ChangePhoneEmailActivity.ScreenType mode = ChangePhoneEmailActivity.ScreenType.EDIT_PHONE;
    /**
     * Mirrors each edit into phoneNumberInput and enables the next action only while the text
     * passes the email check.
     */
    public final TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            phoneNumberInput.setValue(String.valueOf(text));
            nextEnabled.setValue(AppUtils.isEmailValid(text));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }
    };
    public final PhoneAuthRepository userRepository;
    public final MutableLiveData<String> phoneNumberInput = new MutableLiveData<>();
    public final LiveData<String> phoneNumberLive = phoneNumberInput;
    public final MutableLiveData<Boolean> progressVisibleInput = new MutableLiveData<>();
    public final LiveData<Boolean> progressVisibleLive = progressVisibleInput;
    public final SingleEventLiveData<Integer> sendRequest = new SingleEventLiveData<>();
    public final LiveData<Integer> sendRequestLive = sendRequest;
    /**
     * Looked up from the current Parse user's phoneCountryCode during field initialization, which
     * runs after the super constructor and before the body below. A missing current user makes
     * construction throw.
     */
    public final CountryCode countryCode = AppUtils.findCountryByPhoneCode(ParseUser.getCurrentUser().getString("phoneCountryCode"));
    /**
     * Each click posts 1; observers react to the event, not to the value.
     */
    public final View.OnClickListener sendClickListener = view -> sendRequest.setValue(1);

    public ChangePhoneViewModel(final PhoneAuthRepository userRepository) {
        super(userRepository);
        this.userRepository = userRepository;

        progressVisibleInput.setValue(true);

        // When the lookup finds nothing, the picker and the saved preferences are left untouched.
        if (countryCode != null) {
            setCountryCode(countryCode);
            AppPreferences.saveCountryCode(countryCode);
        }
    }
}
