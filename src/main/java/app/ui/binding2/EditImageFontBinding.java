/*
 * Connects an EditImageProcessor to the click handling of four views. setProcessor stores the
 * processor, sets bit 0x1 and requests a rebind. executeBindings reads the delete, apply, reset
 * and close ClickEventSource values from the processor and passes each one to
 * BindingAdapters.setClickEvent for one view. Bit 0x2, set by invalidateAll, makes the first pass
 * bind all four views even before a processor arrives.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class EditImageFontBinding extends EditImageBinding  {

    /**
     * Only the views at slots 5 and 6 are found by id; slots 0 to 4 are found by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvSize, 5);
        VIEW_IDS.put(R.id.rvFont, 6);
    }

    public EditImageFontBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots in total, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private EditImageFontBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slots
        // 3, 4, 2, 1, 0, 6, 5 are passed in that sequence; reordering them would cast the wrong
        // view into a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Only the five tag-located views have their binding tags cleared; the two found by id are
        // left as they are.
        this.subtitleText.setTag(null);
        this.backButton.setTag(null);
        this.descText.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id accepted; every other id returns false.
        if (17 == variableId) {
            setProcessor((jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor Processor) {
        this.mProcessor = Processor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, so a setProcessor call
        // during this pass sets bit 0x1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor processor = mProcessor;
        app.data.model.ClickEventSource processorDeleteEvent = null;
        app.data.model.ClickEventSource processorApplyEvent = null;
        app.data.model.ClickEventSource processorResetEvent = null;
        app.data.model.ClickEventSource processorCloseEvent = null;

        // Mask 0x3 matches either the processor bit or the full refresh; with a null processor all
        // four events stay null and are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (processor != null) {
                // read processor.deleteEvent
                processorDeleteEvent = processor.getDeleteEvent();
                // read processor.applyEvent
                processorApplyEvent = processor.getApplyEvent();
                // read processor.resetEvent
                processorResetEvent = processor.getResetEvent();
                // read processor.closeEvent
                processorCloseEvent = processor.getCloseEvent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairing is fixed here: subtitleText gets the delete event, backButton close,
            // descText reset and toolbar apply.
            app.util.BindingAdapters.setClickEvent(this.subtitleText, processorDeleteEvent);
            app.util.BindingAdapters.setClickEvent(this.backButton, processorCloseEvent);
            app.util.BindingAdapters.setClickEvent(this.descText, processorResetEvent);
            app.util.BindingAdapters.setClickEvent(this.toolbar, processorApplyEvent);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
