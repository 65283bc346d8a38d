/*
 * View model for the stations screen that only holds the salon repository it is given, and rejects
 * null.
 */
package app.station.select;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.region.live.SalonRepository;

public final class StationsViewModel extends ViewModel {
  public final SalonRepository repository;

  public StationsViewModel(SalonRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }
}
