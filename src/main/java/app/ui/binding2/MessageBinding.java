/*
 * Binds a message-entry screen: it collects eight views, passes six to the parent binding, keeps
 * the scroll root and one text view itself, and puts click sources from a view model onto four
 * views. Setting the model, directly or through setVariable with id 79, records bit 0x1 and
 * schedules a rebind, while invalidateAll records bit 0x2. executeBindings takes and clears the
 * bits under the instance lock, then, if either bit was set, reads four click sources from the
 * model and hands each to BindingAdapters.bindClickEvent.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import jp.sybetix.app.android.R;

public class MessageBinding extends FragmentUndoneOtherReasonBinding {
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Only slots 5 to 7 come from view ids; slot 0 is the root, and slots 1 to 4 are filled
        // from binding tags in the layout, which the constructor clears afterward.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 5);
        VIEWS_WITH_IDS.put(R.id.etMessageCustomer, 6);
        VIEWS_WITH_IDS.put(R.id.et_message, 7);
    }

    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText5;
    public long mDirtyFlags = -1L;

    public MessageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Eight slots: the root, four tagged views and the three ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, VIEWS_WITH_IDS));
    }

    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Each view filled from a layout binding tag has that tag cleared once it has been mapped.
        this.closeIcon.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.titleText5 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText5.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit; executeBindings handles both bits the same way, so a
            // pending model change is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 79 is the undone-reason variable; any other id returns false, so the caller learns this
        // layout does not declare it.
        if (79 == variableId) {
            setUndoneReason((app.booking.slideinfo.remote.BookingListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUndoneReason(@androidx.annotation.Nullable app.booking.slideinfo.remote.BookingListViewModel UndoneReason) {
        this.undoneReason = UndoneReason;
        // The bit is set under the same lock executeBindings uses to read and clear flags, so a
        // change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 79 before scheduling the rebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter call after this point sets a
            // fresh bit and gets its own pass instead of being absorbed into this one.
            mDirtyFlags = 0;
        }
        app.booking.slideinfo.remote.BookingListViewModel undoneReason = this.undoneReason;
        app.data.model.ClickEventSource errorResource = null;
        app.data.model.ClickEventSource detailResource = null;
        app.data.model.ClickEventSource actionResource = null;
        app.data.model.ClickEventSource listResource = null;

        // Mask 0x3 covers both flags: after setUndoneReason the flags hold 0x1, and 0x1 & 0x3 is
        // 1, so the model values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all four sources stay null and are still passed to the adapter
            // below.
            if (undoneReason != null) {
                // read undoneReason.errorResource
                errorResource = undoneReason.errorResource;
                // read undoneReason.detailResource
                detailResource = undoneReason.detailResource;
                // read undoneReason.actionResource
                actionResource = undoneReason.actionResource;
                // read undoneReason.listResource
                listResource = undoneReason.listResource;
            }
        }
        // Same mask as the reads, so the views are updated whenever the values were fetched, nulls
        // included.
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.closeIcon, errorResource);
            app.util.BindingAdapters.bindClickEvent(this.titleText5, detailResource);
            app.util.BindingAdapters.bindClickEvent(this.titleText, listResource);
            app.util.BindingAdapters.bindClickEvent(this.descriptionText, actionResource);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): undoneReason
        flag 1 (0x2L): null
    flag mapping end*/
}
