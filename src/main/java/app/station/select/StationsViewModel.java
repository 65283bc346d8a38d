package app.station.select;

import androidx.lifecycle.ViewModel;

import d.a0.c.Intrinsics;

import app.region.live.SalonRepository;

/**
 * Holds the salon repository for the stations screen.
 */
public final class StationsViewModel extends ViewModel {
  public final SalonRepository repository;

  public StationsViewModel(SalonRepository repository) {
    Intrinsics.g(repository, "repository");
    this.repository = repository;
  }
}
