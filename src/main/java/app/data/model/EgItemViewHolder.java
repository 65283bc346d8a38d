package app.data.model;

import app.ui.binding2.ItemHeaderViewHolderBinding;

/**
 * Holder for a plain header row; it only keeps its binding.
 */
public final class EgItemViewHolder extends BindingViewHolder<ItemHeaderViewHolderBinding> {
    public EgItemViewHolder(ItemHeaderViewHolderBinding binding) {
        super(binding);
    }
}
