/*
 * Creates the thank-you view model with the repository given at construction. modelClass is
 * ignored, so every request gets a ThankYouViewModel whatever class is asked for.
 */
package app.booking.thankyou;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.HomeRepository;

public final class ThankYouViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final HomeRepository repository;

    public ThankYouViewModelFactory(HomeRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ThankYouViewModel(repository);
    }
}
