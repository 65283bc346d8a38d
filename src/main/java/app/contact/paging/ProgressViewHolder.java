/*
 * Holds the inflated load-more binding for one footer row. The binding uses the parent for layout
 * params but is not attached to it, because RecyclerView adds item views itself.
 */
package app.contact.paging;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.BindingViewHolder;
import app.ui.binding2.LoadMoreBinding;

public final class ProgressViewHolder extends BindingViewHolder<LoadMoreBinding> {
    public ProgressViewHolder(ViewGroup viewGroup) {
        super(LoadMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        // This check runs after super because Java requires the super call first; a null parent
        // has already failed at getContext.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(\n            Lay…, parent, false\n        )");
    }
}
