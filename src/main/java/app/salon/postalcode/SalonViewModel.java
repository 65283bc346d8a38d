/*
 * Holds the salon-step repository and turns each edit of a watched text field into an event. The
 * TextWatcher's only active callback posts to textChangedEvent, which is exposed read-only as
 * textChangedLiveData.
 */
package app.salon.postalcode;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.ResultPublisher;

import kotlin.jvm.internal.Intrinsics;

public final class SalonViewModel extends ViewModel {

    public ResultPublisher salonRepository;


    public SalonViewModel(ResultPublisher salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository, "salonRepository");
        this.salonRepository = salonRepository;
    }

    /**
     * This initializer runs before the constructor body, even though it is declared after it.
     */
    public final SingleEventLiveData<Integer> textChangedEvent = new SingleEventLiveData<>();
    public final LiveData<Integer> textChangedLiveData = textChangedEvent;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Only the constant 1 is posted, so observers must read the field themselves, as
            // PostalCodeObserver does. afterTextChanged runs on the main thread, as setValue
            // requires.
            textChangedEvent.setValue(1);
        }
    };

}
