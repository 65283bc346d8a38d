/*
 * Binds a selected flag to an icon image and a label string to a text view inside a constraint
 * layout. setSelected and setLabel, or setVariable with ids 34 and 46, store the value, set bit
 * 0x1 or 0x2 and request a rebind. invalidateAll sets 0x4. executeBindings then takes the bits and
 * updates the icon for mask 0x5 and the text for mask 0x6. No LiveData is observed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

public class LabelBinding extends AreaSimpleBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView textView;

    public long mDirtyFlags = -1;

    public LabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all three slots are filled from views mapBindings finds on its own.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the superclass iconImage that executeBindings updates.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );

        // initialize fields
        iconImage.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        textView = (AppCompatTextView) bindings[1];
        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock before values are read. For example, after
        // only setLabel the flags are 0x2: the 0x5 test fails and the 0x6 test passes, so only the
        // text changes. After invalidateAll the flags are 0x4 and both updates run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.mSelected;
        String label = this.mLabel;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null selected value is passed through to BindingAdapters.setSelected unchanged.
            BindingAdapters.setSelected(this.iconImage, selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, so the first pass applies the current selected value and
            // label even if they were never set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is cast to Boolean and id 46 to String. Any other id returns false with no change.
        if (34 == variableId) {
            setSelected((Boolean) variable);
        } else if (46 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x5, so the text view is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x6, so the icon is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
