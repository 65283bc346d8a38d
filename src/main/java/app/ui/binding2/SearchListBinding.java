/*
 * Hands a search-list layout's views to IxtetiaRequestBinding and binds two ClickEventSource
 * objects from an IxtetiaViewModel to two of those views. setViewModel stores the model and marks
 * a rebind. executeBindings then takes the flags and passes the model's primaryEvents to
 * backButton and its secondaryEvents to emptyLayout through BindingAdapters.bindClickEventSource.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.viewmodel.IxtetiaViewModel;
import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

/**
 * Binds IxtetiaViewModel click sources. Dirty bit 0x1 is the view model, 0x2 is full invalidation.
 */
public class SearchListBinding extends IxtetiaRequestBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 4 to 11. Slots 0 to 3 are views with no entry here, among them the root
        // (0), the image button (1) and searchFrame (2).
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_no_data, 4);
        viewsWithIds.put(R.id.pb_loading, 5);
        viewsWithIds.put(R.id.vs_error, 6);
        viewsWithIds.put(R.id.fl_search, 7);
        viewsWithIds.put(R.id.et_search, 8);
        viewsWithIds.put(R.id.swipe_refresh_layout, 9);
        viewsWithIds.put(R.id.recyclerview, 10);
        viewsWithIds.put(R.id.img_sort, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout searchFrame;
    // dirty flag
    public long dirtyFlags = -1L;

    public SearchListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    private SearchListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 3 reaches the superclass as a LinearLayoutCompat. Slots 0 and 2 stay here as
        // rootLayout and searchFrame.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[8], (FrameLayout) bindings[7], (AppCompatImageButton) bindings[1],
                (LinearLayoutCompat) bindings[3], (View) bindings[5], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[9],
                (View) bindings[4], (View) bindings[6], (View) bindings[11]);
        backButton.setTag(null);
        emptyLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        searchFrame = (FrameLayout) bindings[2];
        searchFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 also drops a pending bit 1. Nothing is lost, because executeBindings
            // treats both bits the same.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 79 matches the id that setViewModel announces. Any other id returns false.
        if (79 == variableId) {
            setViewModel((IxtetiaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final IxtetiaViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing inside the view model is observed; only setViewModel causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickEventSource viewModelEmptyView = null;
        ClickEventSource viewModelHeaderBar = null;
        IxtetiaViewModel viewModel = this.mViewModel;

        // Either bit leads here, so even a full invalidation with no model rebinds, passing null
        // sources.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // The local names do not follow the fields they receive: viewModelEmptyView holds
                // primaryEvents, and viewModelHeaderBar holds secondaryEvents.
                if (viewModel != null) {
                    // read viewModel.headerBar
                    viewModelEmptyView = viewModel.primaryEvents;
                    // read viewModel.emptyView
                    viewModelHeaderBar = viewModel.secondaryEvents;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // backButton is bound to primaryEvents and emptyLayout to secondaryEvents. With a null
            // view model, both receive null.
            BindingAdapters.bindClickEventSource(this.backButton, viewModelEmptyView);
            BindingAdapters.bindClickEventSource(this.emptyLayout, viewModelHeaderBar);
        }
    }
}
