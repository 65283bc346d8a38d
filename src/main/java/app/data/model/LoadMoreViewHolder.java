/*
 * Holder around a LoadMoreBinding, which BindingListAdapter creates for its footer row.
 */
package app.data.model;

import androidx.annotation.NonNull;

import app.ui.binding2.LoadMoreBinding;

public final class LoadMoreViewHolder extends BindingViewHolder<LoadMoreBinding> {

    public LoadMoreViewHolder(@NonNull LoadMoreBinding binding) {
        super(binding);
    }

}
