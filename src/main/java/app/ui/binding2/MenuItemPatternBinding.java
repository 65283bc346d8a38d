/*
 * Wraps a menu item layout whose root includes include_menu_item_pattern_b, binding nothing itself
 * and delegating to the included MaterialCardBinding. Pending work, invalidation, the lifecycle
 * owner and execution are all forwarded to that include. This class only tracks its own dirty
 * flags: 0x1 for a change reported by the include and 0x2 for a full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.sybetix.app.android.R;

public class MenuItemPatternBinding extends MenuIxtetiaPageItemPatternBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at 0 hosts the include whose binding lands in slot 1, and
        // the more icon and divider are found by id at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"include_menu_item_pattern_b"},
                new int[] {1},
                new int[] {R.layout.include_menu_item_pattern_b});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public long dirtyFlags = -1L;

    public MenuItemPatternBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemPatternBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (MaterialCardBinding) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 here and invalidates the include, so the next pass rebinds it fully.
            dirtyFlags = 2;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedItem((MaterialCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedItem(MaterialCardBinding IncludedItem, int fieldId) {
        // 0: change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because this binding has no views of its
            // own to update; the include's pass does all the work.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedItem);
    }
}
