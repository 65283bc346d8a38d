/*
 * Binds one station row: the station variable drives the name text and the ixtetia count on both
 * the row and the name view, and the clickListener variable is set on the row. Each setter stores
 * its value, sets its own bit and requests a rebind. executeBindings then copies and clears the
 * flags under the lock. Each group of views is touched only when its own input bit or the
 * invalidate-all bit 0x4 is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.StationModel;

/**
 * Row for one station: name text, ixtetia count and a click listener on the whole row.
 */
public class StationItemBinding extends ItemSearchLineBinding {

    // bindingPostional flag mapping
    private static final long BINDING_POSTIONAL_STATION = 0x1L;
    /**
     * This is the listener bit. With station at 0x1 and invalidate-all at 0x4, the masks below are
     * 0x5 and 0x6.
     */
    private static final long BINDING_POSTIONAL_CLICKLISTENER = 0x2L;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    public StationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so both views are found by their layout tags: the root in slot 0
        // and the name in slot 1. The constructor clears those tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private StationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 39 goes to setStation and id 50 to setClickListener. Other ids return false and
            // change nothing.
            if (39 == variableId) {
                setStation((jp.co.calralix.sybetix.model.gson.StationModel) variable);
            }
            else if (50 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStation(@Nullable StationModel Station) {
        this.station = Station;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a station and a listener set before one pass
            // are both applied.
            mDirtyFlags |= BINDING_POSTIONAL_STATION;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= BINDING_POSTIONAL_CLICKLISTENER;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.model.gson.StationModel station = this.station;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // read station.getName()
        java.lang.String stationName = null;
        // read station.getNumOfIxtetia()
        java.lang.Integer stationNumOfIxtetia = null;
        // After only setClickListener the flags are 0x2, and 0x2 & 0x5 is 0, so the name and count
        // are neither reread nor rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null station the name and count both stay null and are still passed on
                // below.
                if (station != null) {
                    stationName = station.getName();
                    stationNumOfIxtetia = station.getNumOfIxtetia();
                }
        }
        // 0x6 means listener or invalidate-all. A null listener is set as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.constraintRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same count goes to both views. Only the third argument differs: null for the row
            // and TRUE for the name view.
            BindingAdapters.bindIxtetiaCount(this.constraintRoot, stationNumOfIxtetia, null);
            TextViewBindingAdapter.setText(this.nameView, stationName);
            BindingAdapters.bindIxtetiaCount(this.nameView, stationNumOfIxtetia, java.lang.Boolean.TRUE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): station
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
