/*
 * DiffUtil callback that hands both the identity and the content comparison to the items' own
 * DiffItem methods.
 */
package app.data.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class DiffCallback<T extends DiffItem<T>> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        // DiffUtil compares contents only for pairs this reports as the same row.
        return oldItem.isTheSame(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.areContentsTheSame(newItem);
    }
}
