/*
 * Connects a GalleryMultiSelectProcessor to the gallery picker screen: seven LiveData values drive
 * texts, colors, enabled states and a background, five click events go to views, and an included
 * panel binding is rebound with it. Each LiveData owns a local field id from 0 to 7, id 3 being
 * the included panel; a change reported through onFieldChange sets the bit of the same number, and
 * returning true makes the base binding request a rebind. executeBindings takes the flags and
 * rereads only the values whose own bit, the processor bit 0x100 or the invalidate-all bit 0x200
 * is set, then writes only the affected views. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the included panel.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.model.ClickEventSource;
import jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor;
import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

@SuppressWarnings("unchecked")
public class GalleryMultiSelectBinding extends GalleryMultiSelectFragmentBinding {

    /**
     * Places the included layout_permission_new under the root at index 0 and puts its binding in
     * slot 12, which the constructor passes on as the TripleTextBinding includedPanel.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, the same count that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"layout_permission_new"},
            new int[] {12},
            new int[] {R.layout.layout_permission_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 and 13 to 19 are found by view id; the remaining slots, apart from 12 for the
        // include, come from binding tags.
        sViewsWithIds.put(R.id.pb_loading, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.llImageDisplay, 15);
        sViewsWithIds.put(R.id.imgCropGallery, 16);
        sViewsWithIds.put(R.id.img_avatar_border, 17);
        sViewsWithIds.put(R.id.cl_current_album, 18);
        sViewsWithIds.put(R.id.rv_local_images, 19);
    }
    /**
     * Held here because the parent takes no parameter for them, yet expressions write to them:
     * mboundView1 gets a click event, mboundView10 the title text and a text color, mboundView9 a
     * color filter.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView9;

    public GalleryMultiSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private GalleryMultiSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable field ids, 0 to 7, are declared, matching the cases in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (jp.co.calralix.sybetix.customview.CropImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[11]
            , (TripleTextBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
        this.doneText.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rotateButton.setTag(null);
        this.buttonBar.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.cancelText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, which every mask in executeBindings contains, so the next
                // pass rereads the processor and all seven LiveData values.
                mDirtyFlags = 0x200L;
        }
        // The included panel is invalidated too, so its own pass also rebinds everything.
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts, since executeBindings runs the panel at the
        // end of this binding's pass.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 57, the id setProcessor reports, is accepted; any other id returns false so
        // the caller knows nothing was stored.
        if (57 == variableId) {
            setProcessor((GalleryMultiSelectProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessor(@Nullable GalleryMultiSelectProcessor Processor) {
        this.mProcessor = Processor;
        synchronized(this) {
            // Bit 0x100 is in every read mask, so a new processor makes the next pass reread every
            // LiveData, move each observer onto the new instance and rebind all click events.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included panel observe its own LiveData as well; LiveData
        // changes reach onFieldChange only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and each case turns a change into the bit
        // of that number; for example slot 5 sets 0x20 and slot 7 sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeProcessorMaxCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProcessorTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProcessorDeleteEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludedPanel((TripleTextBinding) object, fieldId);
            case 4 :
                return onChangeProcessorHintVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProcessorMainColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeProcessorPanelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeProcessorConfirmEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessorMaxCount(androidx.lifecycle.LiveData<java.lang.Integer> ProcessorMaxCount, int fieldId) {
        // LiveData updates arrive with fieldId 0, which marks the flag and returns true; any other
        // fieldId returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorTitle(androidx.lifecycle.LiveData<java.lang.String> ProcessorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorDeleteEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProcessorDeleteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedPanel(TripleTextBinding IncludedPanel, int fieldId) {
        // Bit 0x8 is kept out of the 0x3f7 read mask, so a panel change alone rereads no processor
        // values and is handled only by executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorHintVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProcessorHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorMainColor(androidx.lifecycle.LiveData<java.lang.Integer> ProcessorMainColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorPanelText(androidx.lifecycle.LiveData<java.lang.String> ProcessorPanelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessorConfirmEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ProcessorConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a LiveData update arriving during the
        // pass sets a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor processor = this.mProcessor;
        // Every local starts null, zero or false, so with a null processor each view below
        // receives that default.
        ClickEventSource processorDoneClickEvent = null;
        ClickEventSource processorRotateClickEvent = null;
        ClickEventSource processorButtonBarClickEvent = null;
        ClickEventSource processorHeaderClickEvent = null;
        ClickEventSource processorTitleClickEvent = null;
        androidx.lifecycle.LiveData<java.lang.Integer> processorMaxCount = null;
        androidx.lifecycle.LiveData<java.lang.String> processorTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> processorDeleteEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> processorHintVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> processorMainColor = null;
        androidx.lifecycle.LiveData<java.lang.String> processorPanelText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> processorConfirmEnabled = null;
        java.lang.Integer processorMaxCountGetValue = null;
        int processorMaxCountUnboxed = 0;
        java.lang.String processorTitleGetValue = null;
        java.lang.Boolean processorDeleteEnabledGetValue = null;
        boolean processorHintVisibleGetValue = false;
        int processorMainColorGetValue = 0;
        java.lang.String processorPanelTextGetValue = null;
        java.lang.Boolean processorConfirmEnabledGetValue = null;

        // 0x3f7 is every defined bit except the panel bit 0x8; when only 0x8 is set the whole read
        // step is skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // The click events are plain values, not LiveData, so they are reread only when the
            // processor is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                if (processor != null) {
                    // read Processor click events
                    processorDoneClickEvent = processor.getResetEvent();
                    processorRotateClickEvent = processor.getPickEvent();
                    processorButtonBarClickEvent = processor.getCancelEvent();
                    processorHeaderClickEvent = processor.getErrorEvent();
                    processorTitleClickEvent = processor.getDoneEvent();
                }
            }
            // Each of the following blocks pairs one LiveData bit with 0x300: a maxCount update
            // sets only 0x1, so on that pass just this block and the 0x301 writes run.
            if ((dirtyFlags & 0x301L) != 0) {

                        // read Processor.maxCount
                        processorMaxCount = (processor != null) ? processor.getMaxCountLive() : null;
                        // Observes this LiveData under slot 0, replacing the registration from any
                        // earlier pass; a null LiveData leaves the slot without an observer.
                        updateLiveDataRegistration(0, processorMaxCount);
                        // read Processor.maxCount.getValue()
                        processorMaxCountGetValue = processorMaxCount != null ? processorMaxCount.getValue() : null;
                        // safeUnbox turns a null value into 0, which setTextColor receives further
                        // down.
                        processorMaxCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(processorMaxCountGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                        // read Processor.title
                        processorTitle = (processor != null) ? processor.getTitleTextLive() : null;
                        updateLiveDataRegistration(1, processorTitle);
                        // read Processor.title.getValue()
                        processorTitleGetValue = processorTitle != null ? processorTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                        // read Processor.deleteEnabled
                        processorDeleteEnabled = (processor != null) ? processor.getDeleteEnabledLive() : null;
                        updateLiveDataRegistration(2, processorDeleteEnabled);
                        // read Processor.deleteEnabled.getValue()
                        processorDeleteEnabledGetValue = processorDeleteEnabled != null ? processorDeleteEnabled.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                        // read Processor.hintVisible
                        processorHintVisible = (processor != null) ? processor.getHintVisibleLive() : null;
                        updateLiveDataRegistration(4, processorHintVisible);
                        // read Processor.hintVisible.getValue()
                        processorHintVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(processorHintVisible != null ? processorHintVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                        // read Processor.mainColor
                        processorMainColor = (processor != null) ? processor.getLimitCountLive() : null;
                        updateLiveDataRegistration(5, processorMainColor);
                        // read Processor.mainColor.getValue()
                        processorMainColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(processorMainColor != null ? processorMainColor.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                        // read Processor.panelText
                        processorPanelText = (processor != null) ? processor.getMessageTextLive() : null;
                        updateLiveDataRegistration(6, processorPanelText);
                        // read Processor.panelText.getValue()
                        processorPanelTextGetValue = processorPanelText != null ? processorPanelText.getValue() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                        // read Processor.confirmEnabled
                        processorConfirmEnabled = (processor != null) ? processor.getConfirmEnabledLive() : null;
                        updateLiveDataRegistration(7, processorConfirmEnabled);
                        // read Processor.confirmEnabled.getValue()
                        processorConfirmEnabledGetValue = processorConfirmEnabled != null ? processorConfirmEnabled.getValue() : null;
            }
        }
        // The write masks mirror the read masks, so a view is touched only on a pass that reread
        // its value.
        if ((dirtyFlags & 0x310L) != 0) {
            this.doneText.setEnabled(processorHintVisibleGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // doneText gets the reset event, rotateButton the pick event, buttonBar the cancel
            // event, mboundView1 the error event and titleText the done event.
            BindingAdapters.bindClickEvent(this.doneText, processorDoneClickEvent);
            BindingAdapters.bindClickEvent(this.rotateButton, processorRotateClickEvent);
            BindingAdapters.bindClickEvent(this.buttonBar, processorButtonBarClickEvent);
            BindingAdapters.bindClickEvent(this.mboundView1, processorHeaderClickEvent);
            BindingAdapters.bindClickEvent(this.titleText, processorTitleClickEvent);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.view.View buttonBar = this.buttonBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBar, "view");
            // Example: with a null LiveData value the id is 0, and setBackgroundResource(0)
            // removes the background.
            buttonBar.setBackgroundResource(processorMainColorGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setEnabledState(this.buttonBar, processorDeleteEnabledGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, processorTitleGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: a null maxCount gives setTextColor(0), a fully transparent color, while the
            // null check below skips the color filter so mboundView9 keeps its previous one.
            this.mboundView10.setTextColor(processorMaxCountUnboxed);
            android.widget.ImageView mboundView9 = this.mboundView9;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mboundView9, "view");
            if (processorMaxCountGetValue != null) {
                mboundView9.setColorFilter(processorMaxCountGetValue.intValue());
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The same panel text is written to both cancelText and countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, processorPanelTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, processorPanelTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setEnabledState(this.cancelText, processorConfirmEnabledGetValue);
        }
        // Runs the included panel's pending bindings at the end of every pass, whatever flags were
        // set here.
        executeBindingsOn(includedPanel);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x200, which still
     * reaches every expression.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processor.maxCount
        flag 1 (0x2L): processor.title
        flag 2 (0x4L): processor.deleteEnabled
        flag 3 (0x8L): includedPanel
        flag 4 (0x10L): processor.hintVisible
        flag 5 (0x20L): processor.mainColor
        flag 6 (0x40L): processor.panelText
        flag 7 (0x80L): processor.confirmEnabled
        flag 8 (0x100L): processor
        flag 9 (0x200L): null
    flag mapping end*/
}
