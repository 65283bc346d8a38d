/*
 * Drives a card with three tappable options, each with an icon and a label, from three Boolean
 * flags and an item view model held in superclass fields. Each setter stores a value, sets one
 * dirty bit, notifies its property id and requests a rebind; setVariable routes the same ids to
 * those setters. executeBindings snapshots and clears the bits, then recomputes only what changed:
 * icon tint and label color become green_teal for a true flag and pinkish_grey otherwise, and each
 * option takes the item's listener but is clickable only while its flag is true.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.menu.viewmodel.IxtetiaPageViewModel;
import jp.sybetix.app.android.R;

public class RemainingStepsBinding extends ToggleOptionsBinding {

    /**
     * Only tvRemainingSteps has an id entry, at slot 10; mapBindings fills the other slots without
     * one, with the card at slot 0.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;
    /**
     * Guarded by synchronized(this): setters OR bits in while executeBindings swaps the whole
     * value for zero, so a bit set during a pass survives to the next one.
     */
    public long dirtyFlags;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatTextView iconOptions111;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatTextView iconOptions3;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final AppCompatTextView iconOptions31;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.tvRemainingSteps, 10);
    }

    public RemainingStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idIndexMap));
    }

    // Views are looked up once and handed on to the superclass constructor.
    private RemainingStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[4], (AppCompatTextView) bindings[10]);
        this.dirtyFlags = -1;
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.iconFirst = (AppCompatImageView) bindings[2];
        this.iconFirst.setTag(null);
        this.iconOptions111 = (AppCompatTextView) bindings[3];
        this.iconOptions111.setTag(null);
        this.iconSecond = (AppCompatImageView) bindings[5];
        this.iconSecond.setTag(null);
        this.iconOptions3 = (AppCompatTextView) bindings[6];
        this.iconOptions3.setTag(null);
        this.iconThird = (AppCompatImageView) bindings[8];
        this.iconThird.setTag(null);
        this.iconOptions31 = (AppCompatTextView) bindings[9];
        this.iconOptions31.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setExpandedFlag(@Nullable Boolean expandedFlag) {
        // Stores into mEnabledFlag and sets bit 4, which executeBindings reads for that field, so
        // this call recolors the third icon and label and updates the second option's clickable
        // state.
        this.mEnabledFlag = expandedFlag;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(75);
        // requestRebind only schedules a pass, so several setters in a row still lead to one
        // executeBindings that sees all their bits.
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(@Nullable Boolean selectedFlag) {
        // Stores into mExpandedFlag under bit 1, which drives the first icon and label colors and
        // whether firstOption is clickable.
        this.mExpandedFlag = selectedFlag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        // Stores into mSelectedFlag under bit 2, which drives the second icon and label colors and
        // whether thirdOption is clickable.
        this.mSelectedFlag = enabledFlag;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable IxtetiaPageViewModel item) {
        // Bit 8 is in masks 25, 26 and 28 but in no color mask, so a new item refetches all three
        // listeners and leaves colors alone.
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 75, 76, 77 and 79 match the ids the setters notify, so the generic and typed paths
        // reach the same fields; any other id returns false with no change, and a value of the
        // wrong type fails at the cast.
        if (76 == variableId) {
            this.setSelectedFlag((Boolean) variable);
        } else if (77 == variableId) {
            this.setEnabledFlag((Boolean) variable);
        } else if (75 == variableId) {
            this.setExpandedFlag((Boolean) variable);
        } else {
            if (79 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setItem((IxtetiaPageViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Snapshot and reset happen in one locked step; the rest of the pass works on the
            // local copy.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1 expandedFlag, 2 selectedFlag, 4 enabledFlag, 8 item, 16 full rebind.
        Boolean expandedFlagLocal = this.mExpandedFlag;
        Boolean selectedFlagLocal = this.mSelectedFlag;
        Boolean enabledFlagLocal = this.mEnabledFlag;
        IxtetiaPageViewModel itemLocal = this.mItem;

        boolean expandedFlagValue;
        int iconFirstColor;
        int iconOptions111Color;
        // Mask 25 is bits 16, 8 and 1. safeUnbox turns a null Boolean into false, so an unset flag
        // shows pinkish_grey and leaves the option unclickable.
        if ((dirtyFlagsLocal & 25L) != 0L) {
            expandedFlagValue = ViewDataBinding.safeUnbox(expandedFlagLocal);
            if ((dirtyFlagsLocal & 17L) != 0L) {
                if (expandedFlagValue) {
                    dirtyFlagsLocal |= 1024L;
                    dirtyFlagsLocal |= 65536L;
                } else {
                    dirtyFlagsLocal |= 512L;
                    dirtyFlagsLocal |= 32768L;
                }
            }

            // Colors resolve only under mask 17; when only the item changed they stay 0 but are
            // never applied, since the apply step uses the same mask. Example:
            // setSelectedFlag(true) leaves dirty 1, 1 & 17 = 1, so both first colors become
            // green_teal.
            if ((dirtyFlagsLocal & 17L) != 0L) {
                iconFirstColor = expandedFlagValue ? ViewDataBinding.getColorFromResource(this.iconFirst, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconFirst, R.color.pinkish_grey);
                iconOptions111Color = expandedFlagValue ? ViewDataBinding.getColorFromResource(this.iconOptions111, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconOptions111, R.color.pinkish_grey);
            } else {
                iconFirstColor = 0;
                iconOptions111Color = 0;
            }
        } else {
            expandedFlagValue = false;
            iconFirstColor = 0;
            iconOptions111Color = 0;
        }

        boolean selectedFlagValue;
        int iconOptions3Color;
        int iconSecondColor;
        // Same scheme for mSelectedFlag: mask 26 is bits 16, 8 and 2, and mask 18 limits color
        // work to a full rebind or bit 2.
        if ((dirtyFlagsLocal & 26L) != 0L) {
            selectedFlagValue = ViewDataBinding.safeUnbox(selectedFlagLocal);
            if ((dirtyFlagsLocal & 18L) != 0L) {
                if (selectedFlagValue) {
                    dirtyFlagsLocal |= 256L;
                    dirtyFlagsLocal |= 4096L;
                } else {
                    dirtyFlagsLocal |= 128L;
                    dirtyFlagsLocal |= 2048L;
                }
            }

            if ((dirtyFlagsLocal & 18L) != 0L) {
                iconOptions3Color = selectedFlagValue ? ViewDataBinding.getColorFromResource(this.iconOptions3, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconOptions3, R.color.pinkish_grey);
                iconSecondColor = selectedFlagValue ? ViewDataBinding.getColorFromResource(this.iconSecond, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconSecond, R.color.pinkish_grey);
            } else {
                iconOptions3Color = 0;
                iconSecondColor = 0;
            }
        } else {
            selectedFlagValue = false;
            iconOptions3Color = 0;
            iconSecondColor = 0;
        }

        boolean enabledFlagValue;
        int iconOptions31Color;
        int iconThirdColor;
        // Same scheme for mEnabledFlag, with masks 28 and 20 built on bit 4.
        if ((dirtyFlagsLocal & 28L) != 0L) {
            enabledFlagValue = ViewDataBinding.safeUnbox(enabledFlagLocal);
            if ((dirtyFlagsLocal & 20L) != 0L) {
                if (enabledFlagValue) {
                    dirtyFlagsLocal |= 64L;
                    dirtyFlagsLocal |= 16384L;
                } else {
                    dirtyFlagsLocal |= 32L;
                    dirtyFlagsLocal |= 8192L;
                }
            }

            if ((dirtyFlagsLocal & 20L) != 0L) {
                iconOptions31Color = enabledFlagValue ? ViewDataBinding.getColorFromResource(this.iconOptions31, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconOptions31, R.color.pinkish_grey);
                iconThirdColor = enabledFlagValue ? ViewDataBinding.getColorFromResource(this.iconThird, R.color.green_teal)
                        : ViewDataBinding.getColorFromResource(this.iconThird, R.color.pinkish_grey);
            } else {
                iconOptions31Color = 0;
                iconThirdColor = 0;
            }
        } else {
            enabledFlagValue = false;
            iconOptions31Color = 0;
            iconThirdColor = 0;
        }

        View.OnClickListener secondOptionClickListener;
        View.OnClickListener firstOptionClickListener;
        View.OnClickListener thirdOptionClickListener;
        // Each listener is fetched only when its own mask matches and the item is non-null,
        // otherwise it is null. Example: dirty 8 after setItem matches 28, 25 and 26, so all three
        // are fetched fresh.
        if ((dirtyFlagsLocal & 31L) != 0L) {
            secondOptionClickListener = (dirtyFlagsLocal & 28L) != 0L && itemLocal != null ? itemLocal.getMyPageClickListener() : null;
            firstOptionClickListener = (dirtyFlagsLocal & 25L) != 0L && itemLocal != null ? itemLocal.getTopClickListener() : null;
            thirdOptionClickListener = (dirtyFlagsLocal & 26L) != 0L && itemLocal != null ? itemLocal.getThirdClickListener() : null;
        } else {
            thirdOptionClickListener = null;
            firstOptionClickListener = null;
            secondOptionClickListener = null;
        }

        if ((dirtyFlagsLocal & 25L) != 0L) {
            // setOnClick installs the listener and sets clickable from the flag, so a false flag
            // keeps firstOption from taking taps even with a listener present.
            ViewBindingAdapter.setOnClick(this.firstOption, firstOptionClickListener, expandedFlagValue);
        }

        if ((dirtyFlagsLocal & 28L) != 0L) {
            // The second option pairs getMyPageClickListener with the mEnabledFlag value, both
            // under mask 28.
            ViewBindingAdapter.setOnClick(this.secondOption, secondOptionClickListener, enabledFlagValue);
        }

        if ((dirtyFlagsLocal & 26L) != 0L) {
            // The third option pairs getThirdClickListener with the mSelectedFlag value under mask
            // 26.
            ViewBindingAdapter.setOnClick(this.thirdOption, thirdOptionClickListener, selectedFlagValue);
        }

        if ((dirtyFlagsLocal & 17L) != 0L) {
            // setImageTintList needs API 21; on older builds the icon keeps its untinted image
            // while the label color still changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconFirst.setImageTintList(Converters.convertColorToColorStateList(iconFirstColor));
            }
            this.iconOptions111.setTextColor(iconOptions111Color);
        }

        if ((dirtyFlagsLocal & 18L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconSecond.setImageTintList(Converters.convertColorToColorStateList(iconSecondColor));
            }
            this.iconOptions3.setTextColor(iconOptions3Color);
        }

        if ((dirtyFlagsLocal & 20L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconThird.setImageTintList(Converters.convertColorToColorStateList(iconThirdColor));
            }
            this.iconOptions31.setTextColor(iconOptions31Color);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask (17, 18, 20, 25, 26, 28, 31), so the next pass recomputes
            // and applies all colors and listeners from the current fields.
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }
}
