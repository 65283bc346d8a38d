/*
 * Wraps one inflated area result row so AreaAdapter can set its Area and click listener through
 * the holder's binding field.
 */
package app.ui.area;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemSearchResultAreaBinding;

public final class AreaViewHolder extends BindingViewHolder<ItemSearchResultAreaBinding> {
    public AreaViewHolder(@NotNull ItemSearchResultAreaBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
