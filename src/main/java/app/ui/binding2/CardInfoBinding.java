/*
 * Binds a card-selection layout. Three click sources are attached to two cards and an options
 * container, and the selected index is formatted into a text view. Each setter stores its value,
 * sets that value's bit in mDirtyFlags under the object lock, announces the change and requests a
 * rebind. executeBindings then takes and clears all bits at once and updates only the views whose
 * bits were set. Bit 0x10, set by invalidateAll, forces every view to refresh.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class CardInfoBinding extends CardSelectionBinding {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Maps vDivider's view id to slot 5 of the bindings array; the constructor hands that slot
        // to the superclass as its plain View.
        VIEW_IDS.put(R.id.vDivider, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public CardInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array (indices 0 to 5) with the views this
        // binding needs; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Slot 3 is the LinearLayoutCompat, slots 2 and 1 are the two MaterialCardViews and slot 5
        // is the divider; the local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.optionsContainer.setTag(null);
        this.secondCard.setTag(null);
        this.firstCard.setTag(null);

        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x10; every mask in executeBindings
                // includes it, so the next pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a queued change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is routed through setSelectedIndex, so both paths set bit 0x4. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (19 == variableId) {
            this.secondCommand = (app.data.model.ClickEventSource) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else if (20 == variableId) {
            this.thirdCommand = (app.data.model.ClickEventSource) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        else if (12 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            this.firstCommand = (app.data.model.ClickEventSource) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else {
            // Unknown ids leave all state untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        // A null index is allowed; executeBindings unboxes it with safeUnbox, which turns null
        // into 0.
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running meanwhile sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.model.ClickEventSource secondCommand = this.secondCommand;
        app.data.model.ClickEventSource thirdCommand = this.thirdCommand;
        java.lang.Integer selectedIndex = this.selectedIndex;
        app.data.model.ClickEventSource firstCommand = this.firstCommand;
        java.lang.String selectedIndexText = null;

        // Mask 0x14 covers selectedIndex (0x4) and full invalidation (0x10). For example, after
        // setSelectedIndex(3) the flags are 0x4, so the text is formatted from 3 and set, and the
        // three click bindings are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
                // format the unboxed selected index for display
                selectedIndexText = app.util2.AppUtils.formatNumber(androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex));
        }
        // Each click binding checks its own bit plus 0x10: secondCommand (0x1) goes to
        // optionsContainer, thirdCommand (0x2) to secondCard, and firstCommand (0x8) to firstCard.
        if ((dirtyFlags & 0x11L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.optionsContainer, secondCommand);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.secondCard, thirdCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.firstCard, firstCommand);
        }
        // Uses the same 0x14 mask as the formatting step, so the text set here is always the value
        // just formatted.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, selectedIndexText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondCommand
        flag 1 (0x2L): thirdCommand
        flag 2 (0x4L): selectedIndex
        flag 3 (0x8L): firstCommand
        flag 4 (0x10L): null
    flag mapping end*/
}
