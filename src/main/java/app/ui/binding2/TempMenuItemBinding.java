/*
 * Binds a row from a TempMenu and two strings. The menu supplies a minutes label and a title, the
 * name string fills one text view and shows or hides it, and the description fills another.
 * Setters set bit 0x1 for the menu, 0x2 for the name and 0x4 for the description, and
 * invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock. It then
 * applies masks 0x9, 0xa and 0xc, so each view is rewritten only when its source or the full
 * refresh changed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class TempMenuItemBinding extends ItemMenuBookingCategoryBinding  {

    /**
     * Slots 5 and 6 are found by id; slots 0 to 4 are found by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tvMenuTypeBadge, 5);
        VIEW_IDS.put(R.id.brMenu, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TempMenuItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private TempMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments run as slot 6, then slots 1, 4, 2, 3 and 5, matching its parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-located views have their binding tags cleared; the two found by id are not
        // touched.
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.noteText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44, 5 and 56 map to menu, name and description; any other id returns false.
        if (44 == variableId) {
            setMenu((jp.co.calralix.sybetix.model.gson.TempMenu) variable);
        }
        else if (5 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable jp.co.calralix.sybetix.model.gson.TempMenu Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Snapshots and zeroes the flags under the lock, so a setter running during this pass
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.calralix.sybetix.model.gson.TempMenu menu = mMenu;
        java.lang.String name = mName;
        java.lang.String menuTitle = null;
        int menuTime = 0;
        java.lang.String menuTimeJavaLangString = null;
        boolean menuTimeInt0 = false;
        boolean androidTextTextUtilsIsEmptyMName = false;
        java.lang.String description = mDescription;

        // With a null menu the time stays 0 and the title null, so the minutes string is formatted
        // with 0 and the visibility flag comes out false.
        if ((dirtyFlags & 0x9L) != 0) {
            // The minutes text comes from priceText's resources by formatting R.string.minutes
            // with the time; for a time of 30 the visibility flag is true, since 30 != 0.
            if (menu != null) {
                // read menu.time
                menuTime = menu.mTime;
                // read menu.title
                menuTitle = menu.mTitle;
            }


            // read @string/minutes (menuTime)
            menuTimeJavaLangString = ((priceText.getResources().getString(R.string.minutes, menuTime)));
            // read menu.time != 0
            menuTimeInt0 = (menuTime) != (0);
        }
        // Mask 0xa is the name bit plus the full refresh; visibility follows whether the name is
        // non-empty, so both null and "" give false.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !TextUtils.isEmpty(name)
                androidTextTextUtilsIsEmptyMName = !android.text.TextUtils.isEmpty(name);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // timeText shows the name string, and its visibility follows the name as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, name);
            app.util.BindingAdapters.setVisible(timeText, androidTextTextUtilsIsEmptyMName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // priceText shows the minutes label and is made visible only when the time is nonzero;
            // noteText shows the menu title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, menuTimeJavaLangString);
            app.util.BindingAdapters.setVisible(priceText, menuTimeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, menuTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // nameText shows the description and is rewritten only for a description change or the
            // full refresh, mask 0xc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, description);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
