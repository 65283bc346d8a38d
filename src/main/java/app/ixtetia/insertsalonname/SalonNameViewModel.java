/*
 * Holds the state behind the salon name input: a TextWatcher meant for the field updates two
 * LiveData flags, filled and enabled, after each edit. Setting programmaticEdit before a change
 * makes the next edit report filled true and enabled false without reading the text.
 */
package app.ixtetia.insertsalonname;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SalonNameViewModel extends ViewModel {
    /**
     * Observers read these through the read-only filled and enabled views assigned in the
     * constructor.
     */
    public final MutableLiveData<Boolean> filledMutable = new MutableLiveData<>();
    public final LiveData<Boolean> filled;
    public final MutableLiveData<Boolean> enabledMutable = new MutableLiveData<>();
    public final LiveData<Boolean> enabled;
    /**
     * Set true just before a change the fragment makes itself; the watcher resets it on the next
     * afterTextChanged, so it covers exactly one edit.
     */
    public boolean programmaticEdit;
    public final TextWatcher textWatcher;

    public SalonNameViewModel() {
        Intrinsics.checkNotNullParameter(filledMutable, "<this>");
        this.filled = filledMutable;
        Intrinsics.checkNotNullParameter(enabledMutable, "<this>");
        this.enabled = enabledMutable;
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A change made by the fragment itself is consumed once and not treated as input.
                if (programmaticEdit) {
                    programmaticEdit = false;
                    filledMutable.postValue(Boolean.TRUE);
                    enabledMutable.setValue(Boolean.FALSE);
                } else {
                    // Example: "  " trims to empty, so both flags become false, while " Salon "
                    // trims to "Salon", so both become true. enabled is set at once, but filled is
                    // posted and updates on a later main-loop pass.
                    boolean isFilled = !TextUtils.isEmpty(StringsKt.trim(String.valueOf(editable)).toString());
                    enabledMutable.setValue(isFilled);
                    filledMutable.postValue(isFilled);
                }
            }
        };
    }
}
