/*
 * Binds a draggable menu item card whose only data variable is a count. setCount stores the value,
 * sets dirty bit 1 and requests a rebind. executeBindings later shows the card only when the count
 * is non-null and writes the count into the title text. invalidateAll sets bit 2, so a full
 * refresh runs the same branch. Views are located once in the constructor and handed to the parent
 * binding, which also declares the count field read here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

public class MenuItemCardBinding3 extends DraggableImagePatternItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 13 are found by view id. Slots 0 to 2 are the layout, card and title views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.clLeft, 3);
        sViewsWithIds.put(R.id.img_check, 4);
        sViewsWithIds.put(R.id.iv_menu_image, 5);
        sViewsWithIds.put(R.id.tvMenuTypeBadge, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_menu_description, 10);
        sViewsWithIds.put(R.id.tv_duration_no_expand, 11);
        sViewsWithIds.put(R.id.rl_expand, 12);
        sViewsWithIds.put(R.id.indicator, 13);
    }

    public long mDirtyFlags = -1L;

    public MenuItemCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MenuItemCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[3],
                (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[4],
                (ExpandableItemIndicator) bindings[13],
                (AppCompatImageView) bindings[5],
                (RelativeLayout) bindings[12],
                (ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]);

        // These are the tagged views mapped into slots 0 to 2. Of them, only card and titleText
        // are written during a bind pass.
        card.setTag(null);
        layout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dataFlag;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setCount call that arrives
            // during the pass therefore sets a fresh bit for the next pass instead of being lost.
            dataFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Number count = this.count;

        boolean visible = false;
        // Mask 3 covers bit 1 (set by setCount) and bit 2 (set by invalidateAll). For example,
        // right after construction the flags are 2, and 2 & 3 = 2, so the card is hidden and the
        // text refreshed even though no count has been set.
        final boolean dataDirty = (dataFlag & 3L) != 0L;
        if (dataDirty) {
            // A null count hides the card. Any non-null number, including 0, makes it visible.
            if (count != null) {
                visible = true;
            }
        }
        if (dataDirty) {
            BindingAdapters.setVisibleIf(card, visible);
            // The count is passed as is, so BindingAdapters.setCountText also receives null when
            // the card is being hidden.
            BindingAdapters.setCountText(titleText, count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // 15 is the variable id this binding accepts for the count. Any other id is rejected by
        // returning false.
        if (15 == variableId) {
            setCount((Number) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Number count) {
        // The field is assigned before the dirty bit is set, so the next executeBindings pass
        // reads the new value.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding about the change, then schedules the bind pass that
        // applies it.
        notifyPropertyChanged(15);

        super.requestRebind();
    }

}
