/*
 * Binds an image-selection screen to a FlagViewModel and a NavigationEventProcessor, and drives an
 * included layout_ixtetia_insert_info binding. Three Boolean LiveData fields of the view model
 * control the visibility of the title and description rows and whether the submit button is
 * enabled. Click event sources from both objects are attached to the image, preview, text and
 * divider views. Setters and observer callbacks only OR bits into mDirtyFlags, and executeBindings
 * snapshots them, updates the matching views, then runs the included binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileEditBinding2 extends FragmentIxtetiaInputImageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots. The included layout_ixtetia_insert_info under the root (slot 0) lands in slot
        // 9, which is passed to super as the IxtetiaUpdateInfoBinding2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ixtetia_insert_info"},
            new int[] {9},
            new int[] {jp.sybetix.app.android.R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 and 10 to 13 are found by id. Slots 1 to 7 are the tag-located bound views, 9 is
        // the include and 0 is the root.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_profile_title, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_profile_description, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.cl_background_avatar, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.view_top_background_add_avatar, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: 0 firstFlag, 1 the included binding, 2
        // flag, 3 secondFlag, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (app.ui.binding2.IxtetiaUpdateInfoBinding2) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            );
        // The seven views cleared here, plus the root, are the slots not listed in sViewsWithIds.
        this.submitButton.setTag(null);
        this.ixtetiaImage.setTag(null);
        this.imagePreview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 appears in every mask, so a full invalidate refreshes every section.
                // The included binding is invalidated too and rebinds when executeBindingsOn runs
                // at the end of the pass.
                mDirtyFlags = 0x40L;
        }
        imageSelectContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's pass
        // runs it through executeBindingsOn.
        if (imageSelectContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 57 and 47 go to the typed setters; any other id returns false.
        if (57 == variableId) {
            setIxtetiaInput((app.ixtetia.profileimage.FlagViewModel) variable);
        }
        else if (47 == variableId) {
            setNavigationEventProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIxtetiaInput(@Nullable app.ixtetia.profileimage.FlagViewModel IxtetiaInput) {
        this.ixtetiaInput = IxtetiaInput;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x5d, 0x51, 0x50, 0x54 and 0x58. A new view model therefore
            // re-registers its three LiveData fields and re-reads both event sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNavigationEventProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationEventProcessor) {
        this.navigationEventProcessor = NavigationEventProcessor;
        synchronized(this) {
            // Bit 0x20 matches only mask 0x60, which covers the back events and the processor
            // handed to the included binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        this.imageSelectContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a whole-value change, marks anything dirty. Each handler sets the bit of
        // its own local field and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIxtetiaInputFirstFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeImageSelectContainer((app.ui.binding2.IxtetiaUpdateInfoBinding2) object, fieldId);
            case 2 :
                return onChangeIxtetiaInputFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIxtetiaInputSecondFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIxtetiaInputFirstFlag(androidx.lifecycle.LiveData<java.lang.Boolean> IxtetiaInputFirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageSelectContainer(app.ui.binding2.IxtetiaUpdateInfoBinding2 ImageSelectContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in no mask, so a change reported by the included binding skips
                    // every section and only reaches executeBindingsOn. Example: dirtyFlags 0x2
                    // gives 0x2 & 0x5d = 0 and 0x2 & 0x60 = 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIxtetiaInputFlag(androidx.lifecycle.LiveData<java.lang.Boolean> IxtetiaInputFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIxtetiaInputSecondFlag(androidx.lifecycle.LiveData<java.lang.Boolean> IxtetiaInputSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The reset happens under the lock, so bits set during the pass schedule another one
            // instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData ixtetiaInputFirstFlag = null;
        java.lang.Boolean ixtetiaInputFirstFlagGetValue = null;
        app.data.model.ClickEventSource ixtetiaInputFirstEvents = null;
        app.data.model.ClickEventSource ixtetiaInputSecondEvents = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ixtetiaInputFlag = null;
        java.lang.Boolean ixtetiaInputFlagGetValue = null;
        androidx.lifecycle.LiveData ixtetiaInputSecondFlag = null;
        java.lang.Boolean ixtetiaInputSecondFlagGetValue = null;
        app.data.model.ClickEventSource navigationEventProcessorBackEvents = null;
        app.ixtetia.profileimage.FlagViewModel ixtetiaInput = this.ixtetiaInput;
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationEventProcessor = this.navigationEventProcessor;
        boolean ixtetiaInputSecondFlagGetValueBoolean = false;

        // 0x5d joins every bit that requires reading ixtetiaInput: 0x1, 0x4, 0x8, 0x10 and 0x40.
        if (((dirtyFlags & 0x5dL) != 0)) {


            if (((dirtyFlags & 0x51L) != 0)) {

                    if (ixtetiaInput != null) {
                        // read ixtetiaInput.firstFlag
                        ixtetiaInputFirstFlag = ixtetiaInput.mutableFirstFlag;
                    }
                // Registration runs even with null. That drops the observer on the previous
                // LiveData when ixtetiaInput is replaced or cleared.
                updateLiveDataRegistration(0, ixtetiaInputFirstFlag);

                if (ixtetiaInputFirstFlag != null) {
                    // read ixtetiaInput.firstFlag.getValue()
                    ixtetiaInputFirstFlagGetValue = (java.lang.Boolean) ixtetiaInputFirstFlag.getValue();
                }
            }
            if (((dirtyFlags & 0x50L) != 0)) {

                    if (ixtetiaInput != null) {
                        // read ixtetiaInput.firstEvents
                        ixtetiaInputFirstEvents = ixtetiaInput.eventsA;
                        // read ixtetiaInput.secondEvents
                        ixtetiaInputSecondEvents = ixtetiaInput.eventsB;
                    }
            }
            if (((dirtyFlags & 0x54L) != 0)) {

                    if (ixtetiaInput != null) {
                        // read ixtetiaInput.flag
                        ixtetiaInputFlag = ixtetiaInput.flag;
                    }
                updateLiveDataRegistration(2, ixtetiaInputFlag);

                if (ixtetiaInputFlag != null) {
                    // read ixtetiaInput.flag.getValue()
                    ixtetiaInputFlagGetValue = ixtetiaInputFlag.getValue();
                }
            }
            if (((dirtyFlags & 0x58L) != 0)) {

                    if (ixtetiaInput != null) {
                        // read ixtetiaInput.secondFlag
                        ixtetiaInputSecondFlag = ixtetiaInput.mutableSecondFlag;
                    }
                updateLiveDataRegistration(3, ixtetiaInputSecondFlag);

                if (ixtetiaInputSecondFlag != null) {
                    // read ixtetiaInput.secondFlag.getValue()
                    ixtetiaInputSecondFlagGetValue = (java.lang.Boolean) ixtetiaInputSecondFlag.getValue();
                }
                // A null secondFlag or null value unboxes to false, which leaves the submit button
                // disabled.
                ixtetiaInputSecondFlagGetValueBoolean = safeUnbox(ixtetiaInputSecondFlagGetValue);
            }
        }
        // Example: if only setNavigationEventProcessor ran since the last pass, dirtyFlags is
        // 0x20. That matches here and in the later 0x60 block, but in none of the 0x5d sections.
        if (((dirtyFlags & 0x60L) != 0) && (navigationEventProcessor != null)) {
            // read navigationEventProcessor.backEvents
            navigationEventProcessorBackEvents = navigationEventProcessor.getBackEvents();
        }

        if ((dirtyFlags & 0x58L) != 0) {

            this.submitButton.setEnabled(ixtetiaInputSecondFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            app.util.BindingAdapters.bindClickEvent(this.submitButton, navigationEventProcessorBackEvents);
            // The processor reaches the included binding before executeBindingsOn below, so the
            // child binds with the new value in this same pass.
            this.imageSelectContainer.setNavigationProcessor(navigationEventProcessor);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            app.util.BindingAdapters.bindClickEvent(this.ixtetiaImage, ixtetiaInputFirstEvents);
            app.util.BindingAdapters.bindClickEvent(this.imagePreview, ixtetiaInputSecondEvents);
            app.util.BindingAdapters.bindClickEvent(this.titleText, ixtetiaInputFirstEvents);
            app.util.BindingAdapters.bindClickEvent(this.descriptionText, ixtetiaInputSecondEvents);
            app.util.BindingAdapters.bindClickEvent(this.topDivider, ixtetiaInputFirstEvents);
            app.util.BindingAdapters.bindClickEvent(this.bottomDivider, ixtetiaInputSecondEvents);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The title and the top divider share firstFlag, so they are shown or hidden together,
            // just as the description and bottom divider share flag.
            app.util.BindingAdapters.bindVisibility(this.titleText, ixtetiaInputFirstFlagGetValue);
            app.util.BindingAdapters.bindVisibility(this.topDivider, ixtetiaInputFirstFlagGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            app.util.BindingAdapters.bindVisibility(this.descriptionText, ixtetiaInputFlagGetValue);
            app.util.BindingAdapters.bindVisibility(this.bottomDivider, ixtetiaInputFlagGetValue);
        }
        // Runs last, so every value pushed into the included binding above is in place when it
        // binds.
        executeBindingsOn(this.imageSelectContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ixtetiaInput.firstFlag
        flag 1 (0x2L): imageSelectContainer
        flag 2 (0x4L): ixtetiaInput.flag
        flag 3 (0x8L): ixtetiaInput.secondFlag
        flag 4 (0x10L): ixtetiaInput
        flag 5 (0x20L): navigationEventProcessor
        flag 6 (0x40L): null
    flag mapping end*/
}
