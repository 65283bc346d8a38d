/*
 * Holds the invitation-code screen's state: the typed text, a button-enabled flag and one-shot
 * events for navigation and progress, each pair being a mutable field and a LiveData alias of the
 * same object. The click listener raises navigate with 1 and the text watcher copies each text
 * change into searchText; the fragment reads those and drives setButtonEnabled and progressEvent.
 */
package p.invitation.code;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;

/**
 * サロンへ参加（招待コード入力）画面の ViewModel　クラス
 *
 * @see InvitationCodeFragment
 */

public final class InvitationCodeViewModel extends ViewModel {
    public final SingleEventLiveData<Integer> navigateEvent;
    /**
     * Read-only aliases point at the same objects as their mutable fields, so writes through
     * either side reach the same observers.
     */
    public final LiveData<Integer> navigate;

    public final MutableLiveData<String> searchText;

    public final LiveData<String> searchTextLive;

    public final SingleEventLiveData<Boolean> buttonEnabledEvent;

    public final LiveData<Boolean> buttonEnabled;

    public final SingleEventLiveData<Boolean> progressEvent;

    public final View.OnClickListener clickListener;

    public final TextWatcher textWatcher;


    public final PhoneAuthRepository userRepository;

    public InvitationCodeViewModel(PhoneAuthRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.navigateEvent = new SingleEventLiveData<>();
        this.navigate = navigateEvent;
        this.searchText = new MutableLiveData<>();
        this.searchTextLive = searchText;
        this.buttonEnabledEvent = new SingleEventLiveData<>();
        this.buttonEnabled = buttonEnabledEvent;
        this.progressEvent = new SingleEventLiveData<>();

        // Starting at "" rather than null means the fragment's empty-input path joins without
        // verification until the user types.
        this.searchText.setValue("");
        // The button starts disabled; only setButtonEnabled changes it.
        this.buttonEnabledEvent.setValue(false);

        // Any click raises navigate; the clicked view is ignored.
        clickListener = view -> onNavigateClick(this, view);
        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text on every change, so searchText tracks the field; String.valueOf
                // turns a null sequence into "null".
                searchText.setValue(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
    }

    public static final void onNavigateClick(InvitationCodeViewModel viewModel, final View view) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The value 1 is the only one sent, and the fragment does not read it.
        viewModel.navigateEvent.setValue(1);
    }

    public final void setButtonEnabled(boolean enabled) {
        buttonEnabledEvent.setValue(enabled);
    }
}
