package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notification.viewmodel.NotificationViewModel;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_sales layout (base SalesBinding): finds the views by id and hands them to the base
 * class, and binds the sales, bank info and transfer history rows (found by tag) to the click sources of the
 * sales summary.
 */
public class SettingBadgeBinding extends SalesBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.summaryLayout, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.totalText, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.dateText, 7);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final AppCompatTextView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;
    @NonNull
    private final AppCompatTextView mboundView10;

    public SettingBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, 1 to 7 from sViewsWithIds, and the three rows 8 to 10 found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SettingBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (LinearLayoutCompat) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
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
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setSalesSummary(@Nullable NotificationViewModel salesSummary) {
        this.mSalesSummary = salesSummary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        NotificationViewModel salesSummary = mSalesSummary;
        app.data.model.ClickEventSource salesSummaryResultState = null;
        app.data.model.ClickEventSource salesSummaryErrorState = null;
        app.data.model.ClickEventSource salesSummaryLoadState = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (salesSummary != null) {
                // read salesSummary.resultState
                salesSummaryResultState = salesSummary.resultState;
                // read salesSummary.errorState
                salesSummaryErrorState = salesSummary.errorState;
                // read salesSummary.loadState
                salesSummaryLoadState = salesSummary.loadState;
            }
            app.util.BindingAdapters.bindClickEvent(this.mboundView8, salesSummaryResultState);
            app.util.BindingAdapters.bindClickEvent(this.mboundView9, salesSummaryErrorState);
            app.util.BindingAdapters.bindClickEvent(this.mboundView10, salesSummaryLoadState);
        }
    }
}
