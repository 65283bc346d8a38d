/*
 * Binds one suggested-profile list item to a search result item and a click listener. setItem and
 * setClickListener each store their value, set bit 0x1 or 0x2, notify observers and request a
 * rebind. executeBindings then reads and writes the item's fields only when bit 0x1 or the
 * full-invalidate bit 0x4 is set, and applies the listener when bit 0x2 or 0x4 is set. All these
 * methods share mDirtyFlags under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.sybetix.app.android.R;

public class SuggestFollowerItemBinding extends SearchIxtetiaItemBinding  {

    /**
     * Slots 6 to 11 for views found by id. Slots 0 to 5 are not listed here, and the six views
     * whose tags the constructor clears are taken from those slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_suggest_follower_follow, 6);
        sViewsWithIds.put(R.id.ln_suggest_follower_follow, 7);
        sViewsWithIds.put(R.id.img_suggest_follower_follow, 8);
        sViewsWithIds.put(R.id.img_suggest_follower_follow_text, 9);
        sViewsWithIds.put(R.id.progress_bar_suggest_follower, 10);
        sViewsWithIds.put(R.id.ln_suggest_follower_name, 11);
    }

    /**
     * Sets bit 0x1. executeBindings tests it with 0x5, so the item's fields are reread on the next
     * pass while the listener is left alone.
     */
    @Override
    public void setItem(@Nullable SearchIxtetiaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, tested by the 0x6 mask. With only this bit set, 0x2 & 0x5 is 0, so the item
     * views are not rewritten.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * 12 slots: the root at 0 plus slots up to 11, the highest mapped slot.
     */
    public SuggestFollowerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,  12, null, sViewsWithIds));
    }

    private SuggestFollowerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Several share TextView
        // or LinearLayout, so a wrong slot compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.badge.setTag(null);
        this.avatar.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.salonText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is in both masks, 0x5 and 0x6, so a full invalidate rebinds the item views and the
     * listener together.
     */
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

    /**
     * Casts are unchecked, so a value of the wrong type throws ClassCastException. Ids other than
     * 39 and 8 return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as generated in the binding's BR class
        boolean variableSet = true;
        if (39 == variableId) {
            setItem((SearchIxtetiaItem) variable);
        }
        else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside one lock, so a setter that runs after the copy
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: all four strings stay null and the mark flag
        // stays false.
        java.lang.String itemUsername = null;
        java.lang.String itemSalonName = null;
        boolean itemIsMark = false;
        View.OnClickListener clickListener = mClickListener;
        jp.co.calralix.sybetix.model.gson.TopIxtetia item = mItem;
        java.lang.String itemSalonArea = null;
        java.lang.String itemAvatar = null;

        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the fields
        // are read. After setClickListener alone, 0x2 & 0x5 is 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves every local at its default, so the next block passes nulls
                // and false to the adapters instead of keeping the previous item's values.
                if (item != null) {
                    // read item.username
                    itemUsername = item.getUsername();
                    // read item.salonName
                    itemSalonName = item.getSalonName();
                    // read item.isMark()
                    itemIsMark = item.isMark();
                    // read item.salonArea
                    itemSalonArea = item.getSalonArea();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                }
        }
        // Uses the same mask as the read block, so views are written only in passes where their
        // locals were refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            app.util.BindingAdapters.setMarkVisible(this.badge, itemIsMark);
            app.util.BindingAdapters.loadAvatar(this.avatar, itemAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemSalonArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salonText, itemUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, itemSalonName);
        }
        // A null listener is passed through as well, replacing any listener set earlier on
        // infoLayout.
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
