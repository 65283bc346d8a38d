package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ixtetia.booking.history.ScheduleViewModel;

import jp.co.calralix.sybetix.BR;
import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_schedule_ixtetia layout (base ScheduleIxtetiaBinding): finds the views by id and hands them to the base
 * class, and binds the month buttons and the title to the click sources of the schedule view model: closeButton goes a
 * month back (pageEvent), backButton a month on (errorEvent), the title back to today (refreshEvent).
 */
public class ScheduleBinding extends ScheduleIxtetiaBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.panel, 6);
        sViewsWithIds.put(R.id.footerText, 7);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (MyScrollablePanel) bindings[6]
                , (AppCompatTextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ScheduleViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleViewModel item = mItem;
        app.data.model.ClickEventSource itemPageEvent = null;
        app.data.model.ClickEventSource itemErrorEvent = null;
        app.data.model.ClickEventSource itemRefreshEvent = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.pageEvent
                itemPageEvent = item.pageEvent;
                // read item.errorEvent
                itemErrorEvent = item.errorEvent;
                // read item.refreshEvent
                itemRefreshEvent = item.refreshEvent;
            }
            app.util.BindingAdapters.bindClickEvent(this.closeButton, itemPageEvent);
            app.util.BindingAdapters.bindClickEvent(this.backButton, itemErrorEvent);
            app.util.BindingAdapters.bindClickEvent(this.titleText, itemRefreshEvent);
        }
    }
}
