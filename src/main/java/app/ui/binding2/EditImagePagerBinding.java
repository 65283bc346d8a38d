/*
 * Exposes three views of an image-editing pager page: a text input, a GPUImageView that renders
 * images through the GPUImage library's filters, and a MotionImageVIew, all kept in final fields.
 * inflate builds the page from R.layout.fragment_edit_image_pager.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.calralix.sybetix.customview.MotionImageVIew;
import jp.sybetix.app.android.R;

public abstract class EditImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final jp.co.calralix.sybetix.customview.MotionImageVIew motionImageView;

    @NonNull
    public final GPUImageView imageView;

    public EditImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputField, GPUImageView imageView,
            MotionImageVIew motionImageView) {
        // Fields are assigned once here; the binding holds no bindable model, so it serves only as
        // typed access to these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.imageView = imageView;
        this.motionImageView = motionImageView;
    }

    @NonNull
    public static EditImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same inflate contract as the other bindings here: root and attachToRoot go straight to
        // the inflater.
        return ViewDataBinding.<EditImagePagerBinding>inflateInternal(inflater, R.layout.fragment_edit_image_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
