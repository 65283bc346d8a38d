/*
 * Binds a dialog layout to an AddSalonPropertiesProcessor. The processor's visible LiveData
 * decides whether the button is enabled, and its salon and cancel ClickEventSource values become
 * click handlers on the button and the description text. Setting a processor or a change in the
 * observed LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose inputs changed. The
 * constructor ends with invalidateAll so that the first pass refreshes everything.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.model.ClickEventSource;
import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

public class AddSalonTypeBinding extends DialogAddSalonTypeBinding  {



    /**
     * Maps ids of views that carry no binding expression to their slots in the array filled by
     * mapBindings. Slots 0 to 2 hold the root, the button and the description text, whose tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    /**
     * Bit 0x1 marks a change in the visible LiveData, 0x2 a newly set processor and 0x4 a full
     * invalidation. The starting value of -1 has every bit set.
     */
    public long mDirtyFlags = -1;
    static {
        viewIdIndexes.put(R.id.lb_loading, 3);
        viewIdIndexes.put(R.id.title_add_salon_type, 4);
        viewIdIndexes.put(R.id.guide_add_salon_type, 5);
        viewIdIndexes.put(R.id.rv_salon_type, 6);
        viewIdIndexes.put(R.id.guide_add_salon_type_in_my_page, 7);
    }


    @NonNull
    public final ConstraintLayout rootLayout;
    public AddSalonTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 8 views, one for each index from 0 to 7, which the
        // private constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    private AddSalonTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which executeBindings
        // uses for the visible LiveData.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        // Clearing the tags used to find these views during mapping means setRootTag leaves the
        // root as the only tagged view and marks it as belonging to this binding.
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and the 0x6 masks in executeBindings, so a full
                // invalidation refreshes the enabled state and both click handlers.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (57 == variableId) {
            setProcessor((jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessor(@Nullable jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor Processor) {
        this.mProcessor = Processor;
        synchronized(this) {
            // 0x2 passes both masks, so a new processor re-reads visible, moves the LiveData
            // registration to it and rebinds both click events.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId returns false and
                // causes no rebind.
                return onChangeProcessorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ProcessorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, and (0x1 & 0x6) is 0, so a visibility change updates
                    // setEnabled but leaves the click handlers as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor Processor = mProcessor;
        java.lang.Boolean processorVisibleAndroidxLifecycleLiveDataInternalBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ProcessorVisible = null;
        ClickEventSource processorCancelEvent = null;
        ClickEventSource processorSalonEvent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Processor != null) {
                    // read Processor.visible
                    ProcessorVisible = Processor.getVisible();
                }
                // Registering null when there is no processor or no LiveData drops the observer on
                // slot 0, so an earlier processor's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, ProcessorVisible);


                if (ProcessorVisible != null) {
                    // read Processor.visible.getValue()
                    processorVisibleAndroidxLifecycleLiveDataInternalBoolean = ProcessorVisible.getValue();
                }
            if ((dirtyFlags & 0x6L) != 0) {



                    if (Processor != null) {
                        // read Processor.cancelEvent
                        processorCancelEvent = Processor.getCancelEvent();
                        // read Processor.salonEvent
                        processorSalonEvent = Processor.getSalonEvent();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false. The button therefore stays disabled while
            // visible is missing or holds no value.
            this.button.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(processorVisibleAndroidxLifecycleLiveDataInternalBoolean));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null processor both events stay null and are passed to setClickEvent as null.
            BindingAdapters.setClickEvent(this.button, processorSalonEvent);
            BindingAdapters.setClickEvent(this.descriptionText, processorCancelEvent);
        }
    }
}
