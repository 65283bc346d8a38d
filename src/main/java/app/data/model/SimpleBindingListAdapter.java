/*
 * Base ListAdapter for DiffItem rows whose holders are plain BindingViewHolders, diffed with
 * DiffCallback. Every holder comes from CouponAdapter's binding inflater, so the instance must be
 * a CouponAdapter or onCreateViewHolder throws ClassCastException.
 */
package app.data.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.coupon.CouponAdapter;

public abstract class SimpleBindingListAdapter<T extends DiffItem<T>, B extends ViewDataBinding>
        extends ListAdapter {

    public final Context context;
    public @Nullable ItemClickListener<T> itemClickListener;
    public final LayoutInflater inflater;

    public SimpleBindingListAdapter(Context context) {
        super(new DiffCallback<>());
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {

        // the binding inflater is read from the CouponAdapter subclass
        final ViewDataBinding binding =
                ((CouponAdapter) this).getBindingInflater().invoke(inflater, parent, false);

        // viewType is ignored, so every row gets the same kind of holder.
        return new BindingViewHolder<>(binding);
    }

}
