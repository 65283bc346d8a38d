/*
 * Holds state for a sign-up form field that must contain an email address. Each mutable holder is
 * also exposed through a read-only LiveData field that points to the same object. nameWatcher
 * copies every text change into nameText and recomputes enabledState with AppUtils.isEmailValid,
 * so the enabled flag follows each keystroke. Click listeners emit one-shot events for open, next
 * and back, and the form starts with empty text, disabled, and not loading.
 */
package app.ui.terms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SignupViewModel extends ViewModel {
    /**
     * The same object as enabledState, exposed as read-only.
     */
    public final LiveData<Boolean> enabledLive;
    public final MutableLiveData<Boolean> enabledState;
    /**
     * Unlike the other events, backEvent has no read-only alias.
     */
    public final SingleEventLiveData<Integer> backEvent;
    public final View.OnClickListener backClickListener;
    public final LiveData<Integer> openLive;
    public final SingleEventLiveData<Integer> openEvent;
    public final View.OnClickListener openClickListener;
    public final LiveData<Boolean> loadingLive;
    public final SingleEventLiveData<Boolean> loadingEvent;
    public final LiveData<Integer> nextEventLive;
    public final SingleEventLiveData<Integer> nextEvent;
    public final View.OnClickListener nextClickListener;
    public final LiveData<String> nameTextLive;
    public final MutableLiveData<String> nameText;
    public final TextWatcher nameWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
        }

        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The text is stored on every change, before validity is checked.
            SignupViewModel.this.nameText.setValue(String.valueOf(sequence));
            // Validity is recomputed from the full current text, so deleting characters can turn
            // the flag back to false.
            SignupViewModel.this.enabledState.setValue(AppUtils.isEmailValid(sequence));
        }
    };
    public final PhoneAuthRepository repository;

    public SignupViewModel(PhoneAuthRepository phoneAuthRepository) {
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.repository = phoneAuthRepository;
        SingleEventLiveData<Integer> singleEventLiveData = new SingleEventLiveData<>();
        this.nextEvent = singleEventLiveData;
        this.nextEventLive = singleEventLiveData;
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        this.enabledState = mutableLiveData;
        this.enabledLive = mutableLiveData;
        MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>();
        this.nameText = mutableLiveData2;
        this.nameTextLive = mutableLiveData2;
        SingleEventLiveData<Boolean> singleEventLiveData2 = new SingleEventLiveData<>();
        this.loadingEvent = singleEventLiveData2;
        this.loadingLive = singleEventLiveData2;
        SingleEventLiveData<Integer> singleEventLiveData3 = new SingleEventLiveData<>();
        this.openEvent = singleEventLiveData3;
        this.openLive = singleEventLiveData3;
        this.backEvent = new SingleEventLiveData<>();
        // Open and next emit 1, while back emits -1.
        this.openClickListener = view -> this.openEvent.setValue(1);
        this.nextClickListener = new View.OnClickListener() {

            public void onClick(View view) {
                SignupViewModel.this.nextEvent.setValue(1);
            }
        };
        this.backClickListener = view -> this.backEvent.setValue(-1);
        // MutableLiveData.setValue must run on the main thread, so the view model has to be
        // constructed there.
        mutableLiveData2.setValue("");
        mutableLiveData.setValue(Boolean.FALSE);
        singleEventLiveData2.setValue(Boolean.FALSE);
    }

    public final void setLoading(boolean isLoading) {
        // Same main-thread rule as setValue; another thread would need postValue instead.
        this.loadingEvent.setValue(isLoading);
    }
}
