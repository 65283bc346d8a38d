/*
 * Supplies the contact form's view model: create returns a new ContactViewModel built on the
 * repository passed in, without looking at the requested class.
 */
package app.contact.inquiry;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.BooleanResultRepository;

public final class ContactViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final BooleanResultRepository repository;

    public ContactViewModelFactory(BooleanResultRepository booleanResultRepository) {
        Intrinsics.checkNotNullParameter(booleanResultRepository, "contactSupportRepository");
        this.repository = booleanResultRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Each call builds a new instance; the ViewModelProvider's store decides whether later
        // lookups reuse it.
        return (T) new ContactViewModel(this.repository);
    }
}
