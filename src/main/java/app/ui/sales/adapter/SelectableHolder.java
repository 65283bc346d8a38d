/*
 * Holds a simple area row and, on a tap filtered through singleClickListener, reports the holder's
 * absolute adapter position to an IntCallback. The selectable flag is stored here but not read by
 * this class.
 */
package app.ui.sales.adapter;

import app.data.model.BindingViewHolder;
import app.ui.binding2.AreaSimpleBinding;
import app.ui.callback.IntCallback;
import app.util.BindingAdapters;

import kotlin.Unit;

public final class SelectableHolder extends BindingViewHolder<AreaSimpleBinding> {
    public final boolean selectable;
    public final IntCallback listener;

    public SelectableHolder(AreaSimpleBinding binding,
                            boolean selectable,
                            IntCallback listener) {
        super(binding);
        this.selectable = selectable;
        this.listener = listener;
        binding.getRoot().setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            if (this.listener != null) {
                // The position is read at click time, so it reflects moves made since binding.
                // RecyclerView may report NO_POSITION when it is not yet computed.
                this.listener.accept(getAbsoluteAdapterPosition());
            }
            return Unit.INSTANCE;
        }, 1));
    }
}
