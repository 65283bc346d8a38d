/*
 * Binds a station search item made of a root LinearLayoutCompat, a name text and a check box.
 * setStation and setClickListener (ids 39 and 50) store their value, set dirty bit 1 or 2 and
 * schedule a rebind, while invalidateAll sets bit 4. executeBindings reads the station's selected
 * state, count and local name only when bit 1 or 4 is set and the station is non-null; otherwise
 * it binds null text, a null count and an unchecked box. The count goes to both the name text and
 * the root through bindInteger, and the listener goes to the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.StationModel;

public class StationItemBinding2 extends ItemSearchStationBinding {

    @NonNull
    public final AppCompatCheckBox selectedCheckBox;
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * Three slots hold the root and its two children, all located without an id table.
     */
    public StationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private StationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayoutCompat) bindings[0]);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.selectedCheckBox = (AppCompatCheckBox) bindings[2];
        this.selectedCheckBox.setTag(null);
        this.layoutRoot.setTag(null);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (39 == variableId) {
            setStation((StationModel) variable);
        } else if (50 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setStation(@Nullable StationModel Station) {
        this.mStation = Station;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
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
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = false;
        StationModel station2 = this.mStation;
        View.OnClickListener clickListener2 = this.mClickListener;
        // Mask 5 is bit 1 or the full-refresh bit 4; e.g. after setClickListener alone the flags
        // are 2, so this is 0, the station views are left alone and only the listener mask 6
        // fires.
        long stationDirty = 5L & dirtyFlags2;
        Integer numOfIxtetia;
        String nameLocal;
        // A dirty but null station still reaches the view updates below, with empty values that
        // clear the item.
        if (stationDirty != 0 && station2 != null) {
            selected = station2.isSelected();
            numOfIxtetia = station2.getNumOfIxtetia();
            nameLocal = station2.getNameLocal();
        } else {
            nameLocal = null;
            numOfIxtetia = null;
        }
        long listenerDirty = dirtyFlags2 & 6L;
        if (stationDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameLocal);
            BindingAdapters.bindInteger(this.nameText, numOfIxtetia, null);
            // selected stays false unless a non-null station was read, so clearing the station
            // unchecks the box.
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, selected);
            BindingAdapters.bindInteger(this.layoutRoot, numOfIxtetia, null);
        }
        if (listenerDirty != 0) {
            // A null listener removes the click handler from the root.
            this.layoutRoot.setOnClickListener(clickListener2);
        }
    }
}
