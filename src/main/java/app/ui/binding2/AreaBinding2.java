/*
 * Binds an Area item layout made of a root ConstraintLayout, a name text view and a view stub
 * found by id. Passing an area through setVariable or setArea stores it, sets dirty bit 1 and
 * schedules a rebind. executeBindings then copies the area's name into nameText and runs the
 * bindings of the stub's layout once that layout exists. Bit 4 is the full-refresh bit set by
 * invalidateAll, so the first pass writes the text even when no area was set, leaving it null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.sybetix.app.android.R;

public class AreaBinding2 extends ItemAreaBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but invalidateAll at the end of construction replaces it with 4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    static {
        viewIndexes.put(R.id.vsbSelected, 2);
    }

    public AreaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private AreaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                new ViewStubProxy((ViewStub) bindings[2]));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 39 routes to setArea, and id 32 is taken without effect; any other id returns false,
        // so the caller learns the variable does not belong to this layout.
        if (39 != variableId) {
            if (32 != variableId) {
                return false;
            }
            // Accepted for the layout's selection flag but not bound to any view.
            Boolean isSelected = (Boolean) variable;
        } else {
            setArea((Area) variable);
        }
        return true;
    }

    @Override
    public void setArea(@Nullable Area Area) {
        this.mArea = Area;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        String areaName;
        long dirtyFlags2;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Area area2 = this.mArea;
        // Mask 5 joins bit 1 (area set) and bit 4 (full refresh); e.g. after setArea alone the
        // flags are 1 and 1 & 5 = 1, so the name is read, while a null area gives null text.
        if ((dirtyFlags2 & 5) == 0 || area2 == null) {
            areaName = null;
        } else {
            areaName = area2.getName();
        }
        if ((dirtyFlags2 & 5) != 0) {
            TextViewBindingAdapter.setText(this.nameText, areaName);
        }
        // The stub has a binding only after it has been inflated, so nested bindings run only in
        // that case.
        if (this.viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStub.getBinding());
        }
    }
}
