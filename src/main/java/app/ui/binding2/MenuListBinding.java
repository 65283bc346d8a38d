/*
 * Binds a menu list screen: a swipe-refresh RecyclerView, loading and no-data views, an error
 * layout, an add-menu button and a ViewStub for a create-menu suggestion. The stub's proxy is
 * handed to the parent binding. With no layout variables, the only binding work is clearing the
 * invalidate bit. Once the suggestion stub has been inflated, its nested binding also runs in the
 * same pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class MenuListBinding extends FragmentTabIxtetiaMenuBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 10. Slots 0 and 1 are the constraint root and the frame layout,
        // which have no id entry here, giving the array size 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewNoDataIxtetia, 2);
        sViewsWithIds.put(R.id.view_no_data, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.menu_recycler_view, 6);
        sViewsWithIds.put(R.id.vs_error, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
        sViewsWithIds.put(R.id.btnAddMenu, 9);
        sViewsWithIds.put(R.id.vsCreateMenuSuggestion, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.FrameLayout frameRoot;

    public MenuListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 10 is wrapped in a ViewStubProxy before the parent gets it. This
        // lets it be inflated later and report its binding through getBinding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        // The proxy uses its containing binding when the stub inflates, so the inflated layout is
        // bound with this binding's component.
        this.vsCreateMenuSuggestion.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts fully set, and this narrows it to 0x1. Any nonzero value is
                // what hasPendingBindings reports.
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
        // Any id is accepted and ignored, since this layout declares no variables.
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
        // the inflated stub layout is bound together with this one
        if (vsCreateMenuSuggestion.getBinding() != null) {
            executeBindingsOn(vsCreateMenuSuggestion.getBinding());
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
