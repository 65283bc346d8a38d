/*
 * Binds a price-change dialog layout to a ChangePriceBottomSheetDialogProcessor. Setting the
 * processor, or a change in either of its two observed LiveData values, sets a bit in dirtyFlags
 * and requests a rebind; executeBindings later reads the processor and pushes the values into the
 * views. Bit 0x1 stands for priceInput, 0x2 for priceValid, 0x4 for the processor itself and 0x8
 * for a full invalidation, and each group of view updates runs only when its mask meets a set bit.
 * Click events and the text watcher reach the buttons, the edit field and both layouts through
 * BindingAdapters, the price text goes to editFirst, and priceValid drives buttonSecond's enabled
 * state.
 */
package app.ui.binding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class ChangePriceBinding extends DialogChangePriceBinding {

    // Views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;

    /**
     * Maps view ids to slots in the array filled by mapBindings: edtUnit goes to slot 5 and
     * edtPrice to slot 6, which the private constructor casts to the text view and the edit text
     * passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.edtUnit, 5);
        viewIdMap.put(R.id.edtPrice, 6);
    }

    // updated value flags.
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills a 7-slot array, slots 0 to 6, from the root's views and hands it to the
     * private constructor; slots 5 and 6 come from viewIdMap.
     */
    public ChangePriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap)
            );
    }
    private ChangePriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable field slots, used by executeBindings for the priceInput
        // (slot 0) and priceValid (slot 1) LiveData registrations.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.editFirst.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.contentLayout.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        // Stores this binding as a tag on the root view so the data binding library can find the
        // binding from the view.
        setRootTag(root);
        // The field initializer has already set dirtyFlags to -1; invalidateAll narrows it to 0x8
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own falls inside every mask that executeBindings tests (0xf, 0xd, 0xe
                // and 0xc), so the next pass rereads and rebinds everything.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings is what clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the same id that setDialogProcessor passes to notifyPropertyChanged; any other id
        // is reported back as not handled.
        if (57 == variableId) {
            setDialogProcessor((jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogProcessor(@Nullable jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor Processor) {
        this.dialogProcessor = Processor;
        synchronized(this) {
            // 0x4 lies in the 0xd, 0xe and 0xc masks, so the next pass rereads every property of
            // the new processor and moves both LiveData registrations onto its objects.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // priceInput and 1 for priceValid. A true result tells the library that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogProcessorPriceInput((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogProcessorPriceValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogProcessorPriceInput(androidx.lifecycle.LiveData<java.lang.String> DialogProcessorPriceInput, int fieldId) {
        // Only fieldId 0 marks priceInput dirty with bit 0x1; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogProcessorPriceValid(androidx.lifecycle.LiveData<java.lang.Boolean> DialogProcessorPriceValid, int fieldId) {
        // Follows the same rule as priceInput, but uses bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock means a change that arrives during
        // this pass sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dialogProcessorPriceInputGet = null;
        jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor dialogProcessor = this.dialogProcessor;
        TextWatcher dialogProcessorPriceTextWatcher = null;
        boolean dialogProcessorPriceValidGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogProcessorPriceValid = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogProcessorPriceInput = null;
        app.data.model.ClickEventSource dialogProcessorCancelEvent = null;
        app.data.model.ClickEventSource dialogProcessorDismissEvent = null;
        app.data.model.ClickEventSource dialogProcessorClickEvent = null;
        app.data.model.ClickEventSource dialogProcessorConfirmEvent = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so priceInput is reread when its value changed, the
            // processor was replaced or everything was invalidated. For example, flags of 0x2
            // (only priceValid changed) skip this block and leave editFirst's text as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialogProcessor != null) {
                        // read dialogProcessor.priceInput
                        dialogProcessorPriceInput = dialogProcessor.getPriceInput();
                    }
                    // Points observer slot 0 at the current priceInput LiveData, so later changes
                    // to it arrive through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, dialogProcessorPriceInput);


                    if (dialogProcessorPriceInput != null) {
                        // read dialogProcessor.priceInput.getValue()
                        dialogProcessorPriceInputGet = dialogProcessorPriceInput.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the priceValid counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialogProcessor != null) {
                        // read dialogProcessor.priceValid
                        dialogProcessorPriceValid = dialogProcessor.getPriceValid();
                    }
                    updateLiveDataRegistration(1, dialogProcessorPriceValid);


                    if (dialogProcessorPriceValid != null) {
                        // read dialogProcessor.priceValid.getValue()
                        dialogProcessorPriceValidGet = ViewDataBinding.safeUnbox(dialogProcessorPriceValid.getValue());
                    }
            }
            // 0xc is 0x4 | 0x8, so the events and the watcher are read only when the processor is
            // replaced or everything is invalidated, never on a LiveData change alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (dialogProcessor != null) {
                        // read dialogProcessor.cancelEvent
                        dialogProcessorCancelEvent = dialogProcessor.getCancelEvent();
                        // read dialogProcessor.dismissEvent
                        dialogProcessorDismissEvent = dialogProcessor.getDismissEvent();
                        // read dialogProcessor.priceTextWatcher
                        dialogProcessorPriceTextWatcher = dialogProcessor.getPriceTextWatcher();
                        // read dialogProcessor.clickEvent
                        dialogProcessorClickEvent = dialogProcessor.getClickEvent();
                        // read dialogProcessor.confirmEvent
                        dialogProcessorConfirmEvent = dialogProcessor.getConfirmEvent();
                    }
            }
        }
        // When the processor is null, every value handed to these adapters is null.
        if ((dirtyFlags & 0xcL) != 0) {

            app.util.BindingAdapters.setClickEvent(this.buttonFirst, dialogProcessorConfirmEvent);
            app.util.BindingAdapters.setClickEvent(this.buttonSecond, dialogProcessorCancelEvent);
            app.util.BindingAdapters.setTextWatcher(this.editFirst, dialogProcessorPriceTextWatcher);
            app.util.BindingAdapters.setClickEvent(this.contentLayout, dialogProcessorDismissEvent);
            app.util.BindingAdapters.setClickEvent(this.rootConstraint, dialogProcessorClickEvent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // buttonSecond is enabled only while priceValid holds true.
            this.buttonSecond.setEnabled(dialogProcessorPriceValidGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // editFirst receives the current priceInput value, which is null when the processor or
            // its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFirst, dialogProcessorPriceInputGet);
        }
    }
}
