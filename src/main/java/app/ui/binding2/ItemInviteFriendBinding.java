/*
 * Binds an invite screen layout to an InviteFriendProcessor. Three LiveData values drive the
 * visibility of two views and the text of one, and three click sources are wired to three text
 * views. executeBindings re-registers observation on each LiveData it reads, so later value
 * changes come back through onFieldChange, set that field's bit and request a rebind. The masks in
 * the flag mapping choose which groups are re-read, so a LiveData change updates only the views
 * that depend on it, while a new processor or a full refresh updates all of them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.model.ClickEventSource;

import app.util.BindingAdapters;

public class ItemInviteFriendBinding extends FragmentInviteFriendUrlBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 through 11 are views reached only by id; the bound views sit in slots 1 to 5 and
        // the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.wvInvitationContent, 6);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvActionInvite, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.sclActionInvite, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llActionShare, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.clCodeInfo, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.viewCodeBackground, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public ItemInviteFriendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemInviteFriendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per LiveData: 0 canInviteData, 1
        // progressVisibilityData and 2 shareMessageData. Slot 6 is a WebView and slot 8 a
        // ShapeableConstraintLayout; each cast must fit the view in its slot.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (jp.co.calralix.sybetix.customview.shapeable.ShapeableConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the mapping tags on the five views that receive bindings and on the root.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.shareText.setTag(null);
        this.titleText.setTag(null);
        this.copyText.setTag(null);
        this.closeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces the all-ones start value and is the bit the mapping lists as null.
                // It lies inside every mask in executeBindings, so all views are rebound.
                mDirtyFlags = 0x10L;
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
        if (31 == variableId) {
            // Id 31 selects the processor; a value of another type makes the cast throw, and other
            // ids return false.
            setProcessor((jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessor(@Nullable jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor Processor) {
        // With a null processor, executeBindings registers null for all three fields, which stops
        // observation, and passes null values to every view.
        this.mProcessor = Processor;
        synchronized(this) {
            // Bit 0x8 is inside all four masks, so a new processor re-reads every LiveData and
            // click source.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local field id matches the registration slot used in executeBindings; the
                // unchecked casts rely on that slot order.
                return onChangeProcessorCanInviteData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProcessorProgressVisibilityData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProcessorShareMessageData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessorCanInviteData(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Only field id 0 counts as a change. Each handler sets its own bit, 0x1, 0x2 or 0x4, so
        // only the views that depend on that LiveData are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorProgressVisibilityData(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorShareMessageData(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and resets the bits atomically, so a LiveData update during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor processor = mProcessor;
        androidx.lifecycle.LiveData<java.lang.Boolean> processorCanInviteData = null;
        ClickEventSource processorSentInvites = null;
        java.lang.String processorShareMessageDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> processorShareMessageData = null;
        ClickEventSource processorFailedInvites = null;
        ClickEventSource processorPendingInvites = null;
        java.lang.Boolean processorProgressVisibilityDataGetValue = null;
        java.lang.Boolean processorCanInviteDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> processorProgressVisibilityData = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the canInviteData bit plus the processor and full-refresh bits. Example: a
            // new canInviteData value sets 0x1, which passes 0x19 but not 0x18, 0x1a or 0x1c, so
            // only rootLayout's visibility is rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (processor != null) {
                        // read processor.canInviteData
                        processorCanInviteData = processor.getCanInviteData();
                    }
                    // Registration runs even when the processor is null, replacing any observer on
                    // the previous LiveData with none.
                    updateLiveDataRegistration(0, processorCanInviteData);


                // getValue returns null while the LiveData holds no value; that null is passed on
                // to the visibility adapter.
                if (processorCanInviteData != null) {
                    // read processor.canInviteData.getValue()
                    processorCanInviteDataGetValue = processorCanInviteData.getValue();
                }
            }
            // Click sources are plain values that are not observed, so they are re-read only on a
            // new processor or a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (processor != null) {
                        // read processor.pendingInvites
                        processorPendingInvites = processor.getPendingInvites();
                        // read processor.sentInvites
                        processorSentInvites = processor.getSentInvites();
                        // read processor.failedInvites
                        processorFailedInvites = processor.getFailedInvites();
                    }
            }
            // 0x1a adds the progressVisibilityData bit 0x2 to the processor and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (processor != null) {
                        // read processor.progressVisibilityData
                        processorProgressVisibilityData = processor.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(1, processorProgressVisibilityData);


                if (processorProgressVisibilityData != null) {
                    // read processor.progressVisibilityData.getValue()
                    processorProgressVisibilityDataGetValue = processorProgressVisibilityData.getValue();
                }
            }
            // 0x1c adds the shareMessageData bit 0x4 to the processor and full-refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (processor != null) {
                        // read processor.shareMessageData
                        processorShareMessageData = processor.getShareMessageData();
                    }
                    updateLiveDataRegistration(2, processorShareMessageData);


                if (processorShareMessageData != null) {
                    // read processor.shareMessageData.getValue()
                    processorShareMessageDataGetValue = processorShareMessageData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // canInviteData's current value drives rootLayout's visibility.
            BindingAdapters.bindVisibility(this.rootLayout, processorCanInviteDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter skips the update when the new text matches what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, processorShareMessageDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // titleText gets pendingInvites, copyText failedInvites and closeText sentInvites.
            BindingAdapters.bindClickEvent(this.titleText, processorPendingInvites);
            BindingAdapters.bindClickEvent(this.copyText, processorFailedInvites);
            BindingAdapters.bindClickEvent(this.closeText, processorSentInvites);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // copyText takes both a click source and progressVisibilityData's visibility, each
            // under its own mask.
            BindingAdapters.bindVisibility(this.copyText, processorProgressVisibilityDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processor.canInviteData
        flag 1 (0x2L): processor.progressVisibilityData
        flag 2 (0x4L): processor.shareMessageData
        flag 3 (0x8L): processor
        flag 4 (0x10L): null
    flag mapping end*/
}
