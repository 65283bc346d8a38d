package app.nearby.map;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import d.a0.c.Intrinsics;

import app.repository.RemoteServiceHolder;

import q.a.p2.MutableStateFlow;
import q.a.p2.StateFlowKt;
import q.a.p2.d_2;

/**
 * 位置情報を保持するViewModel
 */
public final class LocationViewModel extends ViewModel {
    public final RemoteServiceHolder repository;

    public final MutableStateFlow<Location> locationState;
    public final d_2<Location> location;

    public LocationViewModel(@NotNull RemoteServiceHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        // Starts as null, meaning no location yet; collectors receive null first.
        locationState = StateFlowKt.MutableStateFlow(null);
        // Both fields refer to one flow, so a value set on locationState is what location reports.
        location = locationState;
    }
}
