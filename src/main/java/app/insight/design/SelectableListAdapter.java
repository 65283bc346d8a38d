/*
 * Shows a list of filter options, each bound as a label with a radio button, and marks one option
 * as chosen through a SelectionTracker whose keys are row positions. setItems replaces the list
 * and re-selects the position of selectedItem. Binding then reads the tracker to check the row and
 * may report the item through the ItemClickListener. Labels depend on the item type: a period uses
 * its English or Japanese title by locale, a PostAction uses a string resource, and any other item
 * shows nothing.
 */
package app.insight.design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ItemClickListener;
import app.selection.DetailsProvider;
import app.selection.PositionDetails;
import app.type.PostAction;
import app.ui.binding2.FilterOptionBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod;
import jp.sybetix.app.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Item treated as already chosen; a selected row whose item differs from it is reported to the
     * listener.
     */
    public T selectedItem;

    public ItemClickListener<T> listener;

    public ArrayList<T> items = new ArrayList<>();

    /**
     * Optional; while it is null, rows are bound without selection state and no item is reported.
     */
    public SelectionTracker<Long> selectionTracker;

    public final void setItems(ArrayList<T> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        // The old selection is cleared before the new position is selected, so only one key stays
        // selected.
        SelectionTracker<Long> tracker = this.selectionTracker;
        if (tracker != null) {
            tracker.clearSelection();
        }

        SelectionTracker<Long> tracker1 = this.selectionTracker;
        if (tracker1 != null) {
            // The key is the index of selectedItem in the new list; if the item is absent, indexOf
            // gives -1 and that key is passed to select.
            tracker1.select((long) CollectionsKt.indexOf(items, this.selectedItem));
        }

        // The whole list is rebound, since both the items and the selection may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder<T> intDet = (SelectableViewHolder<T>) holder;
        Intrinsics.checkNotNullParameter(intDet, "holder");
        T item = this.items.get(position);
        FilterOptionBinding binding = intDet.binding;
        String label;
        if (item instanceof PostStatisticPeriod) {
            PostStatisticPeriod period = (PostStatisticPeriod) item;
            // Periods carry both titles, and the English one is used only for an English locale.
            if (AppUtils.isEnglishLocale()) {
                label = period.getTitleEn();
            } else {
                label = period.getTitleJp();
            }
        } else if (item instanceof PostAction) {
            Context context = binding.getRoot().getContext();
            // The label is chosen by enum ordinal: 0 uses the views string, 1 the likes string,
            // and any other value throws NoWhenBranchMatchedException.
            switch (((PostAction) item).ordinal()) {
                case 0:
                    label = context.getString(R.string.sort_views_by_number);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.sort_views_by_number)");
                    break;
                case 1:
                    label = context.getString(R.string.sort_likes_by_number);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.sort_likes_by_number)");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            label = "";
        }

        binding.setLabel(label);
        // The details are set on every bind, so getDetails holds this holder's latest position.
        intDet.detail = new PositionDetails(position);
        FilterOptionBinding binding1 = intDet.binding;
        SelectionTracker<Long> tracker = this.selectionTracker;
        if (tracker != null) {
            Intrinsics.checkNotNullParameter(intDet, "this");
            // The tracker key is the row position as a long, matching the keys set in setItems.
            boolean selected = tracker.isSelected(Long.valueOf(intDet.getDetails().position).longValue());
            binding1.getRoot().setActivated(selected);
            binding1.radioButton.setChecked(selected);
            // Report a newly selected item, or keep the item checked when the selection was cleared
            if (selected && !Intrinsics.areEqual(this.selectedItem, item)) {
                ItemClickListener<T> clickListener = this.listener;
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            } else if (!selected && !tracker.hasSelection()) {
                // Here selected is false, so this checks the radio button.
                binding1.radioButton.setChecked(!selected);
                ItemClickListener<T> clickListener = this.listener;
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = CommonUtils.inflaterFromGroup(parent, "parent");
        FilterOptionBinding binding = FilterOptionBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new SelectableViewHolder<>(binding);
    }

    /**
     * Exposes its row position to the selection library through DetailsProvider.
     */
    public static final class SelectableViewHolder<T> extends RecyclerView.ViewHolder implements DetailsProvider {

        public PositionDetails detail;
        public final FilterOptionBinding binding;

        public SelectableViewHolder(FilterOptionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public PositionDetails getDetails() {
            PositionDetails it = this.detail;
            if (it == null) {
                // Calling getDetails before the first bind throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("mDetail");
            }

            return it;
        }
    }

    /**
     * The initial selection is only stored here; it reaches the tracker when setItems runs with a
     * tracker present.
     */
    public SelectableListAdapter(T initialSelection) {
        this.selectedItem = initialSelection;
    }
}
