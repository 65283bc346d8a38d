/*
 * Holds the contact form's events and the repository used to send it. Phone clicks, email clicks
 * and each text edit push the value 1 into their own SingleEventLiveData; the value carries no
 * data, and only the arrival of an event matters. Each mutable stream is also exposed as a plain
 * LiveData field that points at the same object, so observers can subscribe without being able to
 * post. The submit observer reads the repository straight from this object when the form is sent.
 */
package app.contact.inquiry;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.core.livedata.SingleEventLiveData;
import app.repository.BooleanResultRepository;

public final class ContactViewModel extends ViewModel {
    /**
     * Not final: the constructor sets it, and it is read directly as viewModel.repository when a
     * ticket is sent.
     */
    public BooleanResultRepository repository;
    public final SingleEventLiveData<Integer> phoneSelection = new SingleEventLiveData<>();
    public final LiveData<Integer> phoneSelectionEvents = phoneSelection;
    public final SingleEventLiveData<Integer> emailSelection = new SingleEventLiveData<>();
    public final LiveData<Integer> emailSelectionEvents = emailSelection;
    public final SingleEventLiveData<Integer> inputChanges = new SingleEventLiveData<>();
    public final LiveData<Integer> inputChangeEvents = inputChanges;
    public final View.OnClickListener onPhoneClick = view -> onPhoneClicked(this, view);
    public final View.OnClickListener onEmailClick = view -> onEmailClicked(this, view);
    /**
     * Only afterTextChanged posts an event, once for each edit of whatever field this watcher is
     * attached to; the other two callbacks do nothing.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            ContactViewModel.this.inputChanges.setValue(1);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };

    public ContactViewModel(BooleanResultRepository booleanResultRepository) {
        Intrinsics.checkNotNullParameter(booleanResultRepository, "contactSupportRepository");
        this.repository = booleanResultRepository;
    }

    /**
     * Static so that the click-listener lambdas can pass in the owning view model; the clicked
     * view is ignored.
     */
    public static final void onPhoneClicked(ContactViewModel viewModel, View view) {
        viewModel.phoneSelection.setValue(1);
    }

    public static final void onEmailClicked(ContactViewModel viewModel, View view) {
        viewModel.emailSelection.setValue(1);
    }
}
