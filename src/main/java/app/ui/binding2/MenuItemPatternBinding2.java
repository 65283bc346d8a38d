/*
 * Concrete binding for a menu row whose root RelativeLayout holds an included rating layout, an
 * img_more image and a divider. Construction maps the four views into an array, passes them to the
 * MenuIxtetiaPatternBinding parent, clears the root's tag, attaches the binding to the root and
 * marks everything dirty. mDirtyFlags records pending work: bit 0x1 when the included binding
 * reports a change, bit 0x2 after invalidateAll. executeBindings clears the flags and then runs
 * the included binding, which is all the binding work it does.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuItemPatternBinding2 extends MenuIxtetiaPatternBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in total. Slot 0, the root, includes
        // include_menu_item_pattern_c, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_item_pattern_c"},
            new int[] {1},
            new int[] {jp.sybetix.app.android.R.layout.include_menu_item_pattern_c});
        // These views are found by id: img_more goes to slot 2 and divider to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_more, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.divider, 3);
    }

    public MenuItemPatternBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuItemPatternBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable is tracked, the included item binding
        // as field 0. The array slots are passed to the parent in the order 3, 2, 1, 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (RatingItemBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // This clears the tag that the mapping step read from this view.
        this.container.setTag(null);
        // This links the binding to root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so 0x2 replaces any earlier 0x1; a full
                // rebind covers both.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, because its views are part of this row.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the method returns true if either
        // binding has work waiting.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers start and stop with this one.
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id falls through to false.
                return onChangeItemBinding((RatingItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBinding(RatingItemBinding ItemBinding, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending 0x2 from invalidateAll, and returning true asks for a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during the run sets a fresh bit.
            mDirtyFlags = 0;
        }
        // This runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(itemBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
