/*
 * Binds a booking menu entry whose layout has several root views to a TempMenu and a menu name
 * string. setMenu and setMenuName each store their value, set their dirty bit and request a
 * rebind. executeBindings then rebuilds the minutes text, its visibility and the title from the
 * menu, and the description text from the name. invalidateAll sets bit 0x4 as a full refresh, and
 * both masks include that bit.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

public class MenuTimeBindingImpl extends LayoutItemBookingMenuBinding {

    public MenuTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps three views across all the roots with no id table. The parent gets roots[0] as its
        // root, while setRootTag tags every root with this binding.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }
    private MenuTimeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 becomes nameText, slot 0 becomes priceText and slot 2 becomes descriptionText,
        // following the parent constructor's parameter order.
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(roots);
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
        // An id other than 44 or 56 returns false, which tells the caller this binding has no such
        // variable.
        if (44 == variableId) {
            setMenu((jp.co.calralix.sybetix.model.gson.TempMenu) variable);
        }
        else if (56 == variableId) {
            setMenuName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable jp.co.calralix.sybetix.model.gson.TempMenu Menu) {
        this.menu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setMenuName(@Nullable java.lang.String MenuName) {
        this.menuName = MenuName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
        jp.co.calralix.sybetix.model.gson.TempMenu menu = this.menu;
        java.lang.String menuName = this.menuName;
        java.lang.String nameTextAndroidStringMinutesMenuTime = null;
        boolean menuTimeNotEqual0 = false;
        int menuTime = 0;
        java.lang.String menuTitle = null;

        // 0x5 is menu's bit 0x1 plus the refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // If menu is null, the time stays 0 and the title stays null. The minutes text is
                // still built for 0, setVisible gets false, and the price view is given a null
                // title.
                if (menu != null) {
                    // read menu.time
                    menuTime = menu.mTime;
                    // read menu.title
                    menuTitle = menu.mTitle;
                }

                // read nameText.Android.string.minutes.menuTime
                nameTextAndroidStringMinutesMenuTime = nameText.getResources().getString(R.string.minutes, menuTime);
                // read menuTime != 0
                menuTimeNotEqual0 = (menuTime) != (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextAndroidStringMinutesMenuTime);
            // The menu title is written into the view held as priceText, not into nameText.
            BindingAdapters.setVisible(this.nameText, menuTimeNotEqual0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, menuTitle);
        }
        // 0x6 is menuName's bit 0x2 plus 0x4, so changing only the name leaves the name and price
        // views as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, menuName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): menuName
        flag 2 (0x4L): null
    flag mapping end*/
}
