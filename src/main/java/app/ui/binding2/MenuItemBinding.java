/*
 * Connects a menu item layout of eight views to superclass fields and binds no data itself.
 * mapBindings fills slots 0 to 7, and the private constructor passes all of them, including the
 * root ConstraintLayout in slot 0, to the superclass. executeBindings only clears the flag that
 * invalidateAll sets, so the binding is pending until its first pass. setVariable accepts any id
 * without storing anything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class MenuItemBinding extends ConstraintLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are looked up by layout id; slot 0, the root, is found by mapBindings
        // without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu_image, 1);
        sViewsWithIds.put(R.id.tvMenuTypeBadge, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_menu_description, 6);
        sViewsWithIds.put(R.id.tv_book, 7);
    }

    public long mDirtyFlags = -1;

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: root 0, image 1, then text views 7, 4, 6, 2, 5,
        // 3. Slot 0 becomes the inherited rootLayout whose tag is cleared below.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

        // initialize fields
        rootLayout.setTag(null);

        // Links root back to this binding so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Bit 0x1 makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, known or not; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }
}
