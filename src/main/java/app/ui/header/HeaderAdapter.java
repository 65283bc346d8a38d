/*
 * Base for a one-row header section in a RecyclerView, shown or hidden by showHeader and
 * hideHeader. Subclasses set the title in onBindViewHolder; this class only inflates the header
 * layout and leaves binding empty.
 */
package app.ui.header;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import app.ui.binding2.ItemSearchHeaderBinding;

/**
 * ヘッダーのAdapter
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderViewHolder> {

    /**
     * Starts false, so the header has no row until showHeader is called.
     */
    public boolean isHeaderVisible;

    @Override
    public int getItemCount() {
        // The row count is 1 while visible and 0 otherwise; this is the only thing that makes the
        // header appear or disappear.
        return isHeaderVisible ? 1 : 0;
    }

    public final void hideHeader() {
        isHeaderVisible = false;
        // The list re-reads getItemCount only after a notify call, so without it the row would not
        // appear or vanish.
        notifyDataSetChanged();
    }

    public final void showHeader() {
        isHeaderVisible = true;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");

        final ItemSearchHeaderBinding binding = ItemSearchHeaderBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");

        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull HeaderViewHolder holder, int position) {

    }
}
