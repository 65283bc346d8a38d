/*
 * Binds a card whose content is an included layout with its own binding. The constructor maps the
 * card root and the included layout, links the child and marks everything dirty. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each also act on that child.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import jp.sybetix.app.android.R;

public class MenuItemCardBinding extends ItemMenuIxtetiaPageTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    public final ConstraintLayoutBinding mboundView0;
    @NonNull
    public final MaterialCardView cardView;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the card, includes include_menu_item at slot 1. The table size of 2 matches the
        // two slots mapBindings is asked for.
        sIncludes.setIncludes(0, new String[]{"include_menu_item"}, new int[]{1}, new int[]{R.layout.include_menu_item});
        sViewsWithIds = null;
    }

    public MenuItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        // Must be assigned before invalidateAll at the end, which calls mboundView0.invalidateAll.
        mboundView0 = (ConstraintLayoutBinding) bindings[1];
        setContainedBinding(mboundView0);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The card has no expressions of its own, so after clearing its flag it only runs the
        // child's pending bindings.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the card, even when the card's
        // own flag is clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as the card.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
