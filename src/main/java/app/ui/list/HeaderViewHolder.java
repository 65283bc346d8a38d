package app.ui.list;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemHeaderViewHolderBinding;

/**
 * Holder for the header row of the booking list.
 */
public final class HeaderViewHolder extends BindingViewHolder<ItemHeaderViewHolderBinding> {

    public HeaderViewHolder(ItemHeaderViewHolderBinding binding) {
        super(binding);
    }
}
