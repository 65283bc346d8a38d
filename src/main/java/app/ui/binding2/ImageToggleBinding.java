/*
 * Binds a gallery item with a check image, a text label and a frame, driven by four nullable
 * inputs: checkable, enabled, title and selected. Each setter stores its value, sets its own dirty
 * bit (1, 2, 4 or 8) and schedules a rebind, while invalidateAll sets bit 16. executeBindings
 * tests each input's bit together with bit 16, so a full refresh reapplies every input but a
 * single setter updates only its own view. Selected goes to the check image, title and enabled go
 * to the label, and checkable goes to the frame.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

public class ImageToggleBinding extends ItemGalleryMultiSelectBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Only the gallery image is found by id, in slot 4; mapBindings locates slots 1 to 3
        // without this table, and the constructor clears their tags afterwards.
        viewIndexes.put(R.id.img_gallery, 4);
    }

    public ImageToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private ImageToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[3]);
        this.imageCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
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
        // Ids 37, 32, 51 and 38 route to the four setters, and any other id returns false; each
        // cast throws if the value has the wrong type.
        if (37 == variableId) {
            setCheckable((Boolean) variable);
        } else if (32 == variableId) {
            setEnabled((Boolean) variable);
        } else if (51 == variableId) {
            setTitle((String) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setSelected((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setCheckable(@Nullable Boolean Checkable) {
        this.mCheckable = Checkable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(38);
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
        Boolean checkable = this.mCheckable;
        Boolean enabled = this.mEnabled;
        String title = this.mTitle;
        Boolean selected = this.mSelected;
        // Each mask pairs one input bit with bit 16; e.g. after setTitle alone the flags are 4, so
        // 0x14 & 4 is nonzero and the label text is set, while the other three masks give 0.
        long checkableDirty = 0x11L & dirtyFlags2;
        long enabledDirty = 0x12L & dirtyFlags2;
        long titleDirty = 0x14L & dirtyFlags2;
        // Selected follows the same rule with bits 8 and 16, written inline rather than as a named
        // local.
        if ((dirtyFlags2 & 0x18L) != 0) {
            BindingAdapters.bindBoolean(this.imageCheck, selected);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.textLabel, title);
        }
        // Runs after setText, so when both inputs are dirty the label receives its text before
        // bindBoolean is applied with the enabled value.
        if (enabledDirty != 0) {
            BindingAdapters.bindBoolean(this.textLabel, enabled);
        }
        if (checkableDirty != 0) {
            BindingAdapters.bindBoolean(this.frameLayout, checkable);
        }
    }
}
