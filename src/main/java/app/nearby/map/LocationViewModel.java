/*
 * Keeps a nullable device location in a state flow that starts holding null, and keeps the remote
 * service holder it was built with; outside code reads the flow through location.
 */
package app.nearby.map;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.repository.RemoteServiceHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 位置情報を保持するViewModel
 */
public final class LocationViewModel extends ViewModel {
    public final RemoteServiceHolder repository;

    /**
     * The writable flow; location below is the same object typed as read-only, so observers see
     * every value set here.
     */
    public final MutableStateFlow<Location> locationState;
    public final StateFlow<Location> location;

    public LocationViewModel(@NotNull RemoteServiceHolder repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        locationState = StateFlowKt.MutableStateFlow(null);
        location = locationState;
    }
}
