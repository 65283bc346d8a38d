/*
 * Binds a LinearLayoutCompat reminder layout with two text views and no variables. mapBindings
 * fills a three-slot array: sViewsWithIds puts tvReminderLater at 1 and tvReminderSet at 2, both
 * go to the superclass in that order, and the root at 0 stays here. The dirty-flag methods only
 * mark and clear a pending pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class ReminderBindingImpl extends ReminderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReminderLater, 1);
        sViewsWithIds.put(R.id.tvReminderSet, 2);
    }

    // views
    @NonNull
    public final LinearLayoutCompat layoutRoot;

    public ReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers root slot 0 plus slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Later comes before set, matching both the slot order and the superclass parameter order.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.layoutRoot = (LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag after mapping.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one pending bit, then schedules a pass.
            mDirtyFlags = 0x1L;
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
        // Any id returns true and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags; neither text view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
