/*
 * Drives a search bar from a CustomerReservationViewModel: a click listener on the card and three
 * LiveData values (icon visibility, search label and an alpha) feeding their views. The item has
 * bit 0x8, and invalidateAll sets 0x10. Each LiveData is registered in observer slot 0, 1 or 2,
 * and a change to it sets bit 0x1, 0x2 or 0x4 through onFieldChange. Each LiveData's bit is
 * combined with 0x18, so a new item re-reads and re-registers all three values, while a LiveData
 * change touches only its own view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.util.BindingAdapters;
import app.home.CustomerReservationViewModel;
import jp.sybetix.app.android.R;

public class SearchBarBinding extends PanelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon at slot 5 is found by id and gets no value here.
        sViewsWithIds.put(R.id.search_bar_icon, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 reserves the observer slots that updateLiveDataRegistration uses below.
        super(bindingComponent, root, 3,
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[3]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.leftIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerReservationViewModel item = this.item;
        View.OnClickListener onUpcomingClick = null;
        Float iconAlpha = null;
        String searchLabel = null;
        Boolean iconVisible = null;
        // Both the LiveData objects and their current values are kept: the objects for
        // registration, the values for the views.
        LiveData<Boolean> itemIconVisible = null;
        LiveData<String> itemSearchLabel = null;
        LiveData<Float> itemIconAlpha = null;

        // 0x1f is the union of all the bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The click listener is a plain field, so only a new item or a full invalidation
            // re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {

                if (item != null) {
                    // read item.onUpcomingClick
                    onUpcomingClick = item.upcomingClickListener;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.iconVisible
                    itemIconVisible = item.showClear;
                }

                // Registers this binding on the new LiveData in slot 0 and drops the one it
                // replaces; a null item passes null and leaves the slot unobserved. As androidx
                // data binding works, LiveData changes reach onFieldChange only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, itemIconVisible);


                // getValue() can return null before any value has been set, and that null is
                // passed on to setIconVisible.
                if (itemIconVisible != null) {
                    // read item.iconVisible.getValue()
                    iconVisible = itemIconVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (item != null) {
                    // read item.searchLabel
                    itemSearchLabel = item.searchText;
                }

                updateLiveDataRegistration(1, itemSearchLabel);


                if (itemSearchLabel != null) {
                    // read item.searchLabel.getValue()
                    searchLabel = itemSearchLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (item != null) {
                    // read item.iconAlpha
                    itemIconAlpha = item.scrollOffset;
                }

                updateLiveDataRegistration(2, itemIconAlpha);


                if (itemIconAlpha != null) {
                    // read item.iconAlpha.getValue()
                    iconAlpha = itemIconAlpha.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setAlpha is only called from API 11.
            if (getBuildSdkInt() >= 11) {

                // safeUnbox turns a null alpha into 0f, which makes titleText fully transparent; a
                // value of 0.5f shows it half transparent.
                this.titleText.setAlpha(safeUnbox(iconAlpha));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.cardView.setOnClickListener(onUpcomingClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setIconVisible(this.leftIcon, iconVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, searchLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which LiveData changed; an unknown slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemIconVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeItemSearchLabel((LiveData<String>) object, fieldId);
            case 2:
                return onChangeItemIconAlpha((LiveData<Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemIconVisible(LiveData<Boolean> ItemIconVisible, int fieldId) {
        // Only fieldId 0, the whole-object change that LiveData reports, sets the bit; returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSearchLabel(LiveData<String> ItemSearchLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIconAlpha(LiveData<Float> ItemIconAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setItem((CustomerReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CustomerReservationViewModel Item) {
        // Sets only 0x8. Because 0x8 is part of every mask in executeBindings, all three LiveData
        // values and the listener are read again.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
}
