package app.ui.station;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.databinding.ItemSearchResultStationBinding;

/**
 * Adapters read the binding field directly to set the station and listener.
 */
public final class StationViewHolder extends BindingViewHolder<ItemSearchResultStationBinding> {

    public StationViewHolder(@NotNull ItemSearchResultStationBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
