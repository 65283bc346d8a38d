package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ItemSearchResultAreaBinding;

import jp.co.calralix.sybetix.BR;
import jp.co.calralix.sybetix.model.gson.Area;
import jp.sybetix.app.android.R;

/**
 * Binding of the item_search_result_area layout (base ItemSearchResultAreaBinding): the row is one
 * text view, which shows the area's name, carries the area as its tag and takes the click listener.
 * Dirty bits: 1 = area, 2 = click listener, 4 = full rebind.
 */
public class ItemSearchResultAreaBindingImpl extends ItemSearchResultAreaBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final AppCompatTextView nameText;

    public ItemSearchResultAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemSearchResultAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (AppCompatTextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.area == variableId) {
            setArea((Area) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArea(@Nullable Area area) {
        this.mArea = area;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Area area = mArea;
        View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x6L) != 0) {
            this.nameText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read area.wards; a null area leaves the text as it was.
            if (area != null) {
                this.nameText.setText(area.getWards());
            }
            this.nameText.setTag(area);
        }
    }
}
