/*
 * Binds a RelativeLayout root that contains an included include_menu_item layout, whose own
 * ConstraintLayoutBinding is kept as mboundView1 and driven from this binding. It has no variables
 * of its own. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the child, so the included layout is invalidated, checked, observed and rebound
 * together with its parent.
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

@SuppressWarnings("unchecked")
public class IncludeMenuItemBindingImpl extends MenuIxtetiaPageItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. setIncludes(0, ...) records that the root in slot 0 holds the
        // include tagged "include_menu_item", whose binding goes into slot 1 using layout
        // include_menu_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_item"},
            new int[] {1},
            new int[] {R.layout.include_menu_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_more, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    @Nullable
    public final ConstraintLayoutBinding mboundView1;

    public IncludeMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches the slot count given to IncludedLayouts: the root, the include, img_more
        // and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Slot 1 holds the child binding that mapBindings created for the include, not a plain
        // view.
        this.mboundView1 = (ConstraintLayoutBinding) bindings[1];
        // Links the child to this binding so that its rebinds run as part of this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so the first pass binds the included layout too.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner, or LiveData it observes would have no owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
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
        // Runs the child's bindings within this pass after the local flag is cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
