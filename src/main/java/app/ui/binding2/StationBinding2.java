/*
 * Binds a station row. The visible flag drives the icon's visibility, the station name goes to a
 * text view, and a ViewStub slot is wrapped in a ViewStubProxy whose inflated binding, once it
 * exists, is bound in the same pass. Setters record the value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then updates only the views whose bit, or the full-refresh bit
 * 0x10, is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StationBinding2 extends StationBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The stub is found by id and placed in slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.vsbSelected, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stationNameText;

    public StationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private StationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.stationNameText.setTag(null);
        // Gives the proxy this binding, which it uses for the binding it creates when the stub is
        // inflated.
        this.detailStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it passes both the 0x12 and 0x14 tests in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids 39 and 32 return true after the cast, so a value of the wrong type still throws
        // ClassCastException; unknown ids return false.
        if (39 == variableId) {
            // not bound in this layout; only the type is checked
            jp.co.calralix.sybetix.model.gson.StationModel stationModel = (jp.co.calralix.sybetix.model.gson.StationModel) variable;
        }
        else if (34 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setStationName((java.lang.String) variable);
        }
        else if (32 == variableId) {
            // not bound in this layout; only the type is checked
            java.lang.Boolean fetchingStation = (java.lang.Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStationName(@Nullable java.lang.String StationName) {
        this.mStationName = StationName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        java.lang.String stationName = mStationName;
        // 0x12 is the visible bit 0x2 plus 0x10. For example, after only setStationName the flags
        // are 0x4, so 0x4 & 0x12 is zero and the icon is left as it was, while 0x4 & 0x14 is
        // non-zero and the name is rewritten.
        if ((dirtyFlags & 0x12L) != 0) {

            app.util.BindingAdapters.setVisible(this.iconImage, visible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationNameText, stationName);
        }
        // getBinding stays null until the stub has been inflated, so before that no child pass
        // runs.
        if (this.detailStub.getBinding() != null) {
            executeBindingsOn(this.detailStub.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
