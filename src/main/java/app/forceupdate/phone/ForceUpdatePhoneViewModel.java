/*
 * Holds the phone entry state for a country picker screen and turns the next and back button
 * clicks into events. Each listener writes 1 into its SingleEventLiveData, and the matching
 * read-only LiveData field exposes that same object to observers, so a click reaches observers
 * through the next or back stream.
 */
package app.forceupdate.phone;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.viewmodel.CountryPickerViewModel;
import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdatePhoneViewModel extends CountryPickerViewModel {
    public final PhoneAuthRepository userRepository;
    public final LiveData<Integer> backClick;
    public final SingleEventLiveData<Integer> nextClickEvent;
    public final View.OnClickListener backClickListener;
    public final LiveData<Integer> nextClick;
    public final SingleEventLiveData<Integer> backClickEvent;
    public final View.OnClickListener nextClickListener2;

    public ForceUpdatePhoneViewModel(PhoneAuthRepository phoneAuthRepository) {
        super(phoneAuthRepository);
        // The null check runs only after the repository has already been handed to the superclass
        // constructor.
        Intrinsics.checkNotNullParameter(phoneAuthRepository, "userRepository");
        this.userRepository = phoneAuthRepository;
        this.nextClickEvent = new SingleEventLiveData();
        // Same object as nextClickEvent, typed as LiveData so observers see it without its setter.
        LiveData liveData = this.nextClickEvent;
        this.nextClick = liveData;
        this.backClickEvent = new SingleEventLiveData();
        LiveData liveData2 = this.backClickEvent;
        this.backClick = liveData2;
        this.nextClickListener2 = view -> onNextClick(this, view);
        this.backClickListener = view -> onBackClick(this, view);
    }

    /**
     * The value is always 1; observers react to the event arriving, not to its content.
     */
    public static final void onNextClick(ForceUpdatePhoneViewModel forceUpdatePhoneViewModel, View view) {
        Intrinsics.checkNotNullParameter(forceUpdatePhoneViewModel, "this$0");
        forceUpdatePhoneViewModel.nextClickEvent.setValue(Integer.valueOf(1));
    }

    public static final void onBackClick(ForceUpdatePhoneViewModel forceUpdatePhoneViewModel, View view) {
        Intrinsics.checkNotNullParameter(forceUpdatePhoneViewModel, "this$0");
        forceUpdatePhoneViewModel.backClickEvent.setValue(Integer.valueOf(1));
    }
}
