/*
 * Holds the views of an image-adjustment layout: four seek bars for brightness, contrast,
 * saturation and sharpness, value text views for each, two labels and a controls layout. The
 * constructor only stores the views it is given, while the superclass keeps the binding component,
 * the root and the count of observable fields. An EditImageProcessor is exposed as the bindable
 * mImageProcessor, and each subclass supplies setImageProcessor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;

public abstract class ImageEditBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat controlsLayout;
    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;
    @NonNull
    public final AppCompatTextView contrastValue;
    @NonNull
    public final AppCompatSeekBar contrastSeekBar;
    @NonNull
    public final AppCompatTextView sharpnessValue;
    @NonNull
    public final AppCompatTextView brightnessLabel;
    @NonNull
    public final AppCompatTextView contrastLabel;
    @NonNull
    public final AppCompatTextView saturationValue;
    @NonNull
    public final AppCompatTextView brightnessValue;
    @NonNull
    public final AppCompatSeekBar saturationSeekBar;
    @NonNull
    public final AppCompatSeekBar sharpnessSeekBar;
    @Bindable
    public EditImageProcessor mImageProcessor;

    /**
     * Views are matched by position, and the parameter order (labels, layout, seek bars, value
     * texts) differs from the field order above. Swapping two views of the same type still
     * compiles, so callers must keep this order.
     */
    public ImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView brightnessLabel, AppCompatTextView contrastLabel, LinearLayoutCompat controlsLayout, AppCompatSeekBar brightnessSeekBar, AppCompatSeekBar contrastSeekBar, AppCompatSeekBar saturationSeekBar, AppCompatSeekBar sharpnessSeekBar, AppCompatTextView brightnessValue, AppCompatTextView contrastValue, AppCompatTextView saturationValue, AppCompatTextView sharpnessValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessLabel = brightnessLabel;
        this.contrastLabel = contrastLabel;
        this.controlsLayout = controlsLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.sharpnessSeekBar = sharpnessSeekBar;
        this.brightnessValue = brightnessValue;
        this.contrastValue = contrastValue;
        this.saturationValue = saturationValue;
        this.sharpnessValue = sharpnessValue;
    }

    public abstract void setImageProcessor(@Nullable EditImageProcessor imageProcessor);
}
