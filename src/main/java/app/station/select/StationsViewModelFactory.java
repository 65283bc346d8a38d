/*
 * Factory that lets the view model provider build a stations view model around a shared salon
 * repository.
 */
package app.station.select;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.region.live.SalonRepository;

public final class StationsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final SalonRepository repository;

  public StationsViewModelFactory(SalonRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // The requested class is not consulted: every call returns a new StationsViewModel holding the
    // same repository.
    return (T)new StationsViewModel(this.repository);
  }
}
