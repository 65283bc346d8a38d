/*
 * Binds an expandable menu row layout that has no bound variables: it only looks up the row's
 * views by id and hands them to the parent binding type. The static id table tells mapBindings
 * which slot of the 15-entry array each view lands in. The private constructor then casts the
 * slots to their widget types in the order the parent constructor expects, and keeps slot 0 as the
 * root LinearLayoutCompat. No expression reads data, so executeBindings only clears the dirty
 * flags, and invalidateAll and the initial flag value only schedule such an empty pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ExpandableMenuItemBindingImpl extends ExpandableItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a layout view id to its slot in the bindings array. Slots 1 to 14 are
        // taken here, and slot 0 is not listed because it is read as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rl_root, 2);
        sViewsWithIds.put(R.id.rl_left, 3);
        sViewsWithIds.put(R.id.img_check, 4);
        sViewsWithIds.put(R.id.drag_handle, 5);
        sViewsWithIds.put(R.id.tmp_view, 6);
        sViewsWithIds.put(R.id.img_more, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tvMenuTypeBadge, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_duration_no_expand, 11);
        sViewsWithIds.put(R.id.rl_expand, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.tv_duration, 14);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ExpandableMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized at 15 so every slot from 0 to 14 fits; an id table entry of 15 or
        // more would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ExpandableMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException; for example slot 5, the drag handle, must be a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag left on the root after mapping. setRootTag then records this
        // binding on the root view so DataBindingUtil can find it again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with nothing bound, that pass just resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and the mapping below ties it to no variable; any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
