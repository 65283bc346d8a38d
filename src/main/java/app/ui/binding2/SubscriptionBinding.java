/*
 * Binds a subscription screen: the MotionLayout root and a nested ConstraintLayout come from
 * layout tags, and eight more views are found by id. All of them are passed to the
 * WaitingDoneListBinding superclass. There is no data variable, so the dirty flag only records
 * whether executeBindings has run since construction or the last invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public class SubscriptionBinding extends WaitingDoneListBinding {

    /**
     * The ids take slots 2 to 9, and slots 0 and 1 are the two tagged layouts, so the array size
     * is 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        SubscriptionBinding.sViewsWithIds.put(R.id.vs_error, 2);
        SubscriptionBinding.sViewsWithIds.put(R.id.pb_loading, 3);
        SubscriptionBinding.sViewsWithIds.put(R.id.llSubscription, 4);
        SubscriptionBinding.sViewsWithIds.put(R.id.tv_sentence_1, 5);
        SubscriptionBinding.sViewsWithIds.put(R.id.tv_sentence_2, 6);
        SubscriptionBinding.sViewsWithIds.put(R.id.tvNote, 7);
        SubscriptionBinding.sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        SubscriptionBinding.sViewsWithIds.put(R.id.recyclerview, 9);
    }

    public long dirtyFlags;

    public SubscriptionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts)null, SubscriptionBinding.sViewsWithIds));
    }

    private SubscriptionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)mapBindings[1], (LinearLayoutCompat)mapBindings[4], (MotionLayout)mapBindings[0], (View)mapBindings[3], (RecyclerView)mapBindings[9], (SwipeRefreshLayout)mapBindings[8], (AppCompatTextView)mapBindings[7], (AppCompatTextView)mapBindings[5], (AppCompatTextView)mapBindings[6], (View)mapBindings[2]);
        this.dirtyFlags = -1L;
        // Both fields are inherited, and their tags are cleared only after the array has been
        // unpacked into them.
        this.rootLayout.setTag((Object)null);
        this.motionLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass; requestRebind schedules executeBindings, which clears
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
