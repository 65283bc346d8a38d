/*
 * A ViewModel factory that builds SettingSoldaDexViewModel from an API repository and a
 * user-config repository supplied at construction.
 */
package app.soldadex.coroutines;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;

import app.repository.ApiRepository;
import app.repository.UserConfigRepository;

/**
 * Ignores modelClass and always builds SettingSoldaDexViewModel, so asking for any other
 * class fails at the caller's cast.
 */
public final class SettingSoldaDexViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final ApiRepository repository;
  public final UserConfigRepository userConfigRepository;

  public SettingSoldaDexViewModelFactory(ApiRepository repository, UserConfigRepository userConfigRepository) {
    super();
    this.repository = repository;
    this.userConfigRepository = userConfigRepository;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Each call builds a new view model over the same two repository instances. Reusing an
    // existing instance is left to the ViewModelProvider that calls create.
    return (T) new SettingSoldaDexViewModel(repository, userConfigRepository);
  }
}
