/*
 * Holder that fixes BindingViewHolder's binding type to ItemHeaderViewHolderBinding and adds no
 * behavior of its own.
 */
package app.data.model;

import androidx.annotation.NonNull;

import app.ui.binding2.ItemHeaderViewHolderBinding;

public final class ItemHeaderViewHolder extends BindingViewHolder<ItemHeaderViewHolderBinding> {

    public ItemHeaderViewHolder(@NonNull ItemHeaderViewHolderBinding binding) {
        super(binding);
    }

}
