/*
 * Binds an image-filter editing panel to an EditImageProcessor: two text labels become click
 * sources and four seek bars follow progress observers. setImageProcessor, called directly or
 * through setVariable id 17, stores the processor and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags. When either bit is set, it reads six
 * values from the processor and hands them to BindingAdapters, passing nulls when no processor is
 * stored.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.ClickEventSource;
import app.data.model.SeekBarObserver.ProgressChangeObserver;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;
import jp.sybetix.app.android.R;

public class EditImageFilterBinding extends ImageEditBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // The four filter texts are found by id into slots 7 to 10 of the eleven-slot bindings
        // array; slots 0 to 6 have no entry here.
        viewIndexMap.put(R.id.tv_smooth_filter, 7);
        viewIndexMap.put(R.id.tv_tone_filter, 8);
        viewIndexMap.put(R.id.tv_sharpness_filter, 9);
        viewIndexMap.put(R.id.tv_brightness_filter, 10);
    }

    /**
     * -1 sets every bit, so the panel reports pending bindings before its first pass; bit 0x1
     * marks a new processor and bit 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;

    public EditImageFilterBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private EditImageFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are cast to seek bars and slots 5 and 6 to texts; a layout whose views sit
        // in other slots fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (LinearLayoutCompat) bindings[0],
                (AppCompatSeekBar) bindings[4],
                (AppCompatSeekBar) bindings[3],
                (AppCompatSeekBar) bindings[1],
                (AppCompatSeekBar) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8]);
        this.brightnessLabel.setTag(null);
        this.contrastLabel.setTag(null);
        this.controlsLayout.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.contrastSeekBar.setTag(null);
        this.saturationSeekBar.setTag(null);
        this.sharpnessSeekBar.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds all six controls from whatever processor is stored at
        // that time.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17: variable id of the image processor
        if (17 == variableId) {
            // A value that is not an EditImageProcessor throws ClassCastException here; null is
            // stored, and on the next pass all six adapters receive null.
            setImageProcessor((EditImageProcessor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageProcessor(@Nullable EditImageProcessor ImageProcessor) {
        this.mImageProcessor = ImageProcessor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags inside the lock means a processor set while this pass
            // runs keeps bit 0x1 for the next one.
            this.dirtyFlags = 0;
        }
        ProgressChangeObserver imageProcessorColorParams = null;
        ProgressChangeObserver imageProcessorSharpenParams = null;
        ProgressChangeObserver imageProcessorContrastParams = null;
        ClickEventSource imageProcessorBlurEvent = null;
        ProgressChangeObserver imageProcessorBlurParams = null;
        ClickEventSource imageProcessorSharpenEvent = null;
        EditImageProcessor imageProcessor = this.mImageProcessor;

        // Example: fresh from invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so all six
        // getters run once; with nothing dirty the pass binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (imageProcessor != null) {
                    // read imageProcessor.colorParams
                    imageProcessorColorParams = imageProcessor.getColorParams();
                    // read imageProcessor.sharpenParams
                    imageProcessorSharpenParams = imageProcessor.getSharpenParams();
                    // read imageProcessor.contrastParams
                    imageProcessorContrastParams = imageProcessor.getContrastParams();
                    // read imageProcessor.blurParams
                    imageProcessorBlurParams = imageProcessor.getBlurParams();
                    // read imageProcessor.blurEvent
                    imageProcessorBlurEvent = imageProcessor.getBlurEvent();
                    // read imageProcessor.sharpenEvent
                    imageProcessorSharpenEvent = imageProcessor.getSharpenEvent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindClickEvent(this.brightnessLabel, imageProcessorBlurEvent);
            BindingAdapters.bindClickEvent(this.contrastLabel, imageProcessorSharpenEvent);
            // Pairings follow the processor's getters, not the seek bar names: blur params go to
            // brightnessSeekBar, sharpen to contrastSeekBar, color to saturationSeekBar and
            // contrast to sharpnessSeekBar.
            BindingAdapters.bindSeekBar(this.brightnessSeekBar, imageProcessorBlurParams);
            BindingAdapters.bindSeekBar(this.contrastSeekBar, imageProcessorSharpenParams);
            BindingAdapters.bindSeekBar(this.saturationSeekBar, imageProcessorColorParams);
            BindingAdapters.bindSeekBar(this.sharpnessSeekBar, imageProcessorContrastParams);
        }
    }
}
