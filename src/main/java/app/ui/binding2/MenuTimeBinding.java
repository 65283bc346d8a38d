package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

/**
 * Dirty bits: 1 = menu, 2 = menu name, 4 = full rebind.
 */
public class MenuTimeBinding extends SelectedBookingMenuItemBinding {

    public long mDirtyFlags = -1L;

    public MenuTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MenuTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root, Object[] bindings) {
        // Slots go to the superclass in the order 1, 0, 2.
        super(bindingComponent, root[0], 0,
                (AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        nameText.setTag(null);
        priceText.setTag(null);
        durationText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dataFlag;
        synchronized (this) {
            dataFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TempMenu temp = menu;
        String menuName = this.menuName;

        // Mask 5 is the menu or a full rebind; mask 6 is the menu name or a full rebind.
        final boolean dataDirty = (dataFlag & 5L) != 0L;
        final boolean menuDirty = (dataFlag & 6L) != 0L;

        String timeText = null;
        String price = null;
        boolean isVisible = false;
        if (dataDirty) {
            // A null menu counts as 0 minutes with no title, which hides nameText and clears
            // priceText.
            int duration = 0;
            if (temp != null) {
                duration = temp.mTime;
                price = temp.mTitle;
            }
            // For example, mTime 30 formats the minutes string with 30 and leaves nameText
            // visible.
            timeText = nameText.getResources().getString(R.string.minutes, duration);
            isVisible = duration != 0;
        }

        if (dataDirty) {
            TextViewBindingAdapter.setText(nameText, timeText);
            BindingAdapters.setVisibleIf(nameText, isVisible);
            TextViewBindingAdapter.setText(priceText, price);
        }

        if (menuDirty) {
            // durationText receives the menu name.
            TextViewBindingAdapter.setText(durationText, menuName);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setMenu((TempMenu) variable);
        } else if (56 == variableId) {
            setMenuName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(@Nullable TempMenu menu) {
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setMenuName(@Nullable String menuName) {
        this.menuName = menuName;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
}
