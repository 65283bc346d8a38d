/*
 * Binds an image-editing layout of eight views to one EditImageProcessor. Whenever the processor
 * changes or the binding is invalidated, seven click events are read from the processor and
 * attached to seven views. setImageProcessor stores the processor, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits and rebinds
 * all seven views together.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditImageBinding3 extends EditImageBinding2 {

    public EditImageBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No view-id map is passed, so mapBindings fills the eight slots only from views that
        // carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private EditImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Slots 1, 2, 6 and 7 are text views, slots 3 to 5 are GPUImageViews and slot 0 is a
        // LinearLayoutCompat. The superclass keeps them as the fields whose tags are cleared
        // below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[4]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.toolbarTitle.setTag(null);
        this.cancelText.setTag(null);
        this.previewView.setTag(null);
        this.emptyText.setTag(null);
        this.filterPreview.setTag(null);
        this.maskPreview.setTag(null);
        // filterList has its tag cleared but receives no click event in executeBindings.
        this.filterList.setTag(null);
        this.saveText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which the 0x3 mask in executeBindings includes, so the next pass
                // rebinds every click event.
                mDirtyFlags = 0x2L;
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
        // Only the image processor variable is recognized; its value must be an EditImageProcessor
        // or null, otherwise the cast throws.
        if (17 == variableId) {
            setImageProcessor((jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor ImageProcessor) {
        // Null is stored as-is; executeBindings then passes null to every click binding.
        this.mImageProcessor = ImageProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so a concurrent setter's bit is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor imageProcessor = mImageProcessor;
        app.data.model.ClickEventSource resultEvent = null;
        app.data.model.ClickEventSource rotationEvent = null;
        app.data.model.ClickEventSource flipEvent = null;
        app.data.model.ClickEventSource brightnessEvent = null;
        app.data.model.ClickEventSource cropEvent = null;
        app.data.model.ClickEventSource resizeEvent = null;
        app.data.model.ClickEventSource contrastEvent = null;

        // Events are read only when the processor is non-null. With a null processor all seven
        // stay null, and the next block still runs and hands null to each view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (imageProcessor != null) {
                    // read imageProcessor.resultEvent
                    resultEvent = imageProcessor.getResultEvent();
                    // read imageProcessor.rotationEvent
                    rotationEvent = imageProcessor.getRotateEvent();
                    // read imageProcessor.flipEvent
                    flipEvent = imageProcessor.getFlipEvent();
                    // read imageProcessor.brightnessEvent
                    brightnessEvent = imageProcessor.getBrightnessEvent();
                    // read imageProcessor.cropEvent
                    cropEvent = imageProcessor.getCropEvent();
                    // read imageProcessor.resizeEvent
                    resizeEvent = imageProcessor.getResizeEvent();
                    // read imageProcessor.contrastEvent
                    contrastEvent = imageProcessor.getContrastEvent();
                }
        }
        // Pairs are fixed by position: resultEvent goes to toolbarTitle, getRotateEvent's value to
        // cancelText, flip to previewView, brightness to emptyText, crop to filterPreview, resize
        // to maskPreview and contrast to saveText.
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.toolbarTitle, resultEvent);
            app.util.BindingAdapters.bindClickEvent(this.cancelText, rotationEvent);
            app.util.BindingAdapters.bindClickEvent(this.previewView, flipEvent);
            app.util.BindingAdapters.bindClickEvent(this.emptyText, brightnessEvent);
            app.util.BindingAdapters.bindClickEvent(this.filterPreview, cropEvent);
            app.util.BindingAdapters.bindClickEvent(this.maskPreview, resizeEvent);
            app.util.BindingAdapters.bindClickEvent(this.saveText, contrastEvent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageProcessor
        flag 1 (0x2L): null
    flag mapping end*/
}
