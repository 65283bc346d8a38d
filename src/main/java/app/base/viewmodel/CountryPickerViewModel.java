/*
 * Holds the state of a phone-number entry screen: the chosen country, the typed number and whether
 * Next may be pressed. Each mutable holder is exposed through a LiveData field pointing at the
 * same object, and click listeners turn taps into event values for the screen to observe. The
 * constructor picks the starting country from saved preferences. If none is saved, it uses a
 * locale match in the saved country list. formatPhoneNumber joins the chosen phone code with the
 * typed digits.
 */
package app.base.viewmodel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;
import app.util2.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.sybetix.app.android.R;

public class CountryPickerViewModel extends ViewModel {

    /**
     * Only stored by setQuery; nothing in this class reads it.
     */
    public String query = "";
    public final SingleEventLiveData<Integer> countryPickEvent = new SingleEventLiveData();
    public final LiveData<Integer> countryPick;

    public final SingleEventLiveData<Integer> nextEvent = new SingleEventLiveData();

    public final LiveData<Integer> next;
    public final MutableLiveData<String> phoneNumber = new MutableLiveData();
    public final LiveData<String> phoneNumberLive;
    public final MutableLiveData<Boolean> nextEnabled = new MutableLiveData();
    public final LiveData<Boolean> nextEnabledLive;
    public final SingleEventLiveData<Integer> backEvent = new SingleEventLiveData();
    public final LiveData<Integer> back;
    public final MutableLiveData<CountryCode> selectedCountryCode = new MutableLiveData();
    public final LiveData<CountryCode> selectedCountryCodeLive;
    public final View.OnClickListener countryClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener backClickListener;
    public final TextWatcher phoneTextWatcher;
    /**
     * May be null when no list has been saved; the country-code fetch coroutine replaces it with a
     * freshly built list.
     */
    public ArrayList<CountryCode> countryCodes;

    public CountryPickerViewModel(PhoneAuthRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        // Each LiveData field is the same instance as its mutable holder, so a value set on one is
        // what observers of the other receive.
        this.countryPick = this.countryPickEvent;
        this.next = this.nextEvent;
        this.phoneNumberLive = this.phoneNumber;
        this.nextEnabledLive = this.nextEnabled;
        this.back = this.backEvent;
        this.selectedCountryCodeLive = this.selectedCountryCode;
        // Starts empty and disabled, so Next stays off until enough characters are typed.
        this.phoneNumber.setValue("");
        this.nextEnabled.setValue(false);
        // A previously saved country takes priority over the locale fallback below.
        CountryCode countryCode = AppPreferences.getCountryCode();
        if (countryCode != null) {
            this.selectedCountryCode.setValue(countryCode);
        }

        this.countryCodes = AppPreferences.getCountryCodes();
        // Fall back to the country matching the device locale
        if (this.selectedCountryCode.getValue() == null && this.countryCodes != null) {
            Iterable codes = (Iterable) this.countryCodes;
            MutableLiveData selectedCountryCode = this.selectedCountryCode;
            Iterator iterator = codes.iterator();

            CountryCode candidate;
            // Finds the first entry whose country code equals the device locale's country, for
            // example "JP" for a Japan-region locale; if none matches, candidate becomes null.
            while (true) {
                if (iterator.hasNext()) {

                    candidate = (CountryCode) iterator.next();
                    if (!Intrinsics.areEqual(candidate.getCountryCode(), Locale.getDefault().getCountry())) {
                        continue;
                    }
                } else {
                    candidate = null;
                }

                // Runs once after the search: the match, or null, becomes the selection and is
                // saved, so a missing match stores null as well.
                selectedCountryCode.setValue(candidate);
                AppPreferences.saveCountryCode((CountryCode) this.selectedCountryCode.getValue());
                break;
            }
        }

        // Each listener forwards to a static handler with this view model as its first argument;
        // the clicked view is not used.
        this.countryClickListener = (view)-> onCountryClick( CountryPickerViewModel.this ,view);
        this.nextClickListener = (view) -> onNextClick(CountryPickerViewModel.this,view);

        this.backClickListener = (view)  -> onBackClick( CountryPickerViewModel.this,view);

        this.phoneTextWatcher = (TextWatcher)(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged( CharSequence sequence, int start, int before, int count) {
                // Every keystroke copies the full untrimmed text into phoneNumber; trimming
                // happens only in the enable check and in formatPhoneNumber.
                CountryPickerViewModel.this.phoneNumber.setValue(String.valueOf(sequence));
                // Next is enabled only above 9 characters after trimming, so 10 characters enable
                // it and 9 do not.
                CountryPickerViewModel.this.nextEnabled.setValue(StringsKt.trim(String.valueOf(sequence)).toString().length() > 9);
            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });
    }

    /**
     * Builds the display string from one format argument: the selected phone code followed
     * directly by the trimmed number, so "+81" and " 9012345678 " become "+819012345678" before
     * R.string.format_phone_number is applied.
     */
    public final String formatPhoneNumber( Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Object[] arg = new Object[1];
        CountryCode value = (CountryCode)this.selectedCountryCodeLive.getValue();

        // With no country selected, an empty phone code is used.
        arg[0] = Intrinsics.stringPlus(value == null ? "" : value.getPhoneCode(), StringsKt.trim(String.valueOf(this.phoneNumber.getValue())).toString());
        String formatted = activity.getString(R.string.format_phone_number, arg);
        Intrinsics.checkNotNullExpressionValue(formatted, "activity.getString(R.str….value.toString().trim())");

        return formatted;
    }

    /**
     * Changes only the in-memory selection; unlike the constructor's fallback, it does not save to
     * preferences.
     */
    public final void setCountryCode( CountryCode countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.selectedCountryCode.setValue(countryCode);
    }

    public final void setQuery( String query) {
        Intrinsics.checkNotNullParameter(query, "<set-?>");
        this.query = query;
    }

    public static final void onCountryClick( CountryPickerViewModel viewModel,  View view) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The same value is set on every tap; observers react to the event being set, not to the
        // number.
        viewModel.countryPickEvent.setValue(1);
    }

    public static final void onNextClick( CountryPickerViewModel viewModel,  View view) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.nextEvent.setValue(1);
    }

    public static final void onBackClick( CountryPickerViewModel viewModel,  View view) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.backEvent.setValue(1);
    }
}
