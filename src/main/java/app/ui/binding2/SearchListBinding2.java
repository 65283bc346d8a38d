/*
 * Hands the two click events of an IxtetiaViewModel to views through
 * BindingAdapters.bindClickEvent. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, each
 * requesting a rebind; executeBindings takes and clears both bits and rebinds the two events
 * whenever either was set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

/**
 * Binds two IxtetiaViewModel click events, to clearButton and filterBar. No LiveData is observed.
 */
@SuppressWarnings("unchecked")
public class SearchListBinding2 extends IxtetiaHistoryFragmentBinding {

    /**
     * Slots 4 to 11 are found by view id; slots 0 to 3 hold the views tagged for binding in the
     * layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_no_data, 4);
        sViewsWithIds.put(R.id.vs_error, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.fl_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.sort_txt, 11);
    }
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public SearchListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SearchListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
        );
        this.clearButton.setTag(null);
        this.filterBar.setTag(null);
        // frameContainer from slot 2 and the root RelativeLayout from slot 0 are held here because
        // the parent constructor takes no parameter for them.
        this.frameContainer = (android.widget.FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit, which lies inside the 0x3 mask
                // of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 79, the id setViewModel reports; false tells the caller nothing was
        // stored.
        if (79 == variableId) {
            setViewModel((app.booking.viewmodel.IxtetiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.booking.viewmodel.IxtetiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setViewModel during this pass sets
        // a new bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.model.ClickEventSource viewModelSecondaryEvents = null;
        app.data.model.ClickEventSource viewModelPrimaryEvents = null;
        app.booking.viewmodel.IxtetiaViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel both events stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.secondaryEvents
                    viewModelSecondaryEvents = viewModel.secondaryEvents;
                    // read viewModel.primaryEvents
                    viewModelPrimaryEvents = viewModel.primaryEvents;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // secondaryEvents goes to clearButton and primaryEvents to filterBar.
            BindingAdapters.bindClickEvent(this.clearButton, viewModelSecondaryEvents);
            BindingAdapters.bindClickEvent(this.filterBar, viewModelPrimaryEvents);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
