/*
 * Holds the SalonRepository that AreaListFragment reads to load region data; a null repository is
 * rejected at construction.
 */
package app.area.adapter;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.region.live.SalonRepository;

public final class AreaListViewModel extends ViewModel {
    public final SalonRepository repository;

    public AreaListViewModel(SalonRepository salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository, "repository");
        this.repository = salonRepository;
    }
}
