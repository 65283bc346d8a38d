/*
 * Maps the views of a menu item row and binds one variable, an item count, to three of them.
 * setItemCount, or setVariable with id 15, stores the count, sets bit 0x1 in dirtyFlags and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings copies and clears
 * dirtyFlags under the lock. If either bit was set, it passes whether the count is non-null to
 * BindingAdapters.setVisible for the card. It also sets or clears a strikethrough foreground on
 * the frame, and writes the count into the title text. dirtyFlags is shared by the setters and
 * executeBindings, and every access synchronizes on this.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

public class MenuItemBinding4 extends ListGroupItemDraggableDesignImagePatternCBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to their slots in the array from
        // mapBindings. Slots 0 to 3 hold the views found by their layout tags, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLeft, 4);
        sViewsWithIds.put(R.id.img_check, 5);
        sViewsWithIds.put(R.id.iv_menu_image, 6);
        sViewsWithIds.put(R.id.tvMenuTypeBadge, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_menu_description, 11);
        sViewsWithIds.put(R.id.tv_duration_no_expand, 12);
        sViewsWithIds.put(R.id.rl_expand, 13);
        sViewsWithIds.put(R.id.indicator, 14);
    }

    // 0x1: itemCount changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public MenuItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the mapped array, one slot per view, indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // The views are mapped once, before the superclass is constructed.
    private MenuItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor takes, so a layout whose view
        // at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[4],
                (MaterialCardView) bindings[2],
                (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[5],
                (ExpandableItemIndicator) bindings[14],
                (AppCompatImageView) bindings[6],
                (RelativeLayout) bindings[13],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[8]);
        // The layout tags that mapBindings used to find these four views are cleared once they are
        // mapped.
        this.cardRoot.setTag(null);
        this.frameRoot.setTag(null);
        this.layoutContent.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes all three views even if
        // setItemCount is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop a pending 0x1 bit, which does not matter
                // because 0x2 alone passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to show this layout has no such variable. A value that is not
        // a Number throws ClassCastException.
        if (15 == variableId) {
            setItemCount((Number) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCount(@Nullable Number itemCount) {
        this.mItemCount = itemCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding
            // leaves its bit set for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean textJavaLangObjectNull = false;
        java.lang.Number itemCountJavaLangNumber = null;
        Drawable frameRootForegroundAndroidAppCompatResourcesGetDrawableFrameRootGetContextR2Drawable0 = null;

        itemCountJavaLangNumber = mItemCount;

        // 0x3 covers the count bit and the full-rebind bit. For example, after setItemCount(3) the
        // flags are 0x1, 0x1 & 0x3 is 1, and the views are updated. With neither bit set, nothing
        // is written.
        if ((dirtyFlags & 0x3L) != 0) {

                textJavaLangObjectNull = (itemCountJavaLangNumber) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(textJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // a price is struck through while an item count is shown
            frameRootForegroundAndroidAppCompatResourcesGetDrawableFrameRootGetContextR2Drawable0 = ((textJavaLangObjectNull) ? (AppCompatResources.getDrawable(this.frameRoot.getContext(), R.drawable.drawable_price_strikethrough)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A count of 0 is still non-null, so true is passed; only a null count passes false.
            BindingAdapters.setVisible(this.cardRoot, textJavaLangObjectNull);
            // For a null count the drawable is null, which removes a strikethrough left by an
            // earlier non-null count.
            this.frameRoot.setForeground(frameRootForegroundAndroidAppCompatResourcesGetDrawableFrameRootGetContextR2Drawable0);
            BindingAdapters.setNumberText(this.textTitle, itemCountJavaLangNumber);
        }
    }
}
