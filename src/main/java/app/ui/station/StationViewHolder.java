/*
 * Wraps one inflated station result row so StationAdapter can set its station and listener through
 * the holder's binding field.
 */
package app.ui.station;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.StationSearchResultItemBinding;

public final class StationViewHolder extends BindingViewHolder<StationSearchResultItemBinding> {

    public StationViewHolder(@NotNull StationSearchResultItemBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
