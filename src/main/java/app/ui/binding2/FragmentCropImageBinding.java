/*
 * Holds the crop screen's views and inflates the crop layout through the Android Data Binding
 * library. Those views are a CropImageView, a text view, three image buttons and the layout that
 * holds them. The binding declares no variables, so callers work with the views only through these
 * fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.CropImageView;
import jp.sybetix.app.android.R;

public abstract class FragmentCropImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageButton rotateButton;

  @NonNull
  public final AppCompatImageButton rotateLeft;

  @NonNull
  public final AppCompatImageButton rotateRight;

  @NonNull
  public final AppCompatTextView textView;

  public FragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, CropImageView cropImageView,
      AppCompatImageButton rotateLeft, AppCompatImageButton rotateRight,
      AppCompatImageButton rotateButton, LinearLayoutCompat buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in a different order from the fields: the first view parameter, the text
    // view, becomes textView. A caller must keep this order or the fields will point at the wrong
    // views.
    this.textView = appCompatTextView;
    this.cropImageView = cropImageView;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.rotateButton = rotateButton;
    this.buttonLayout = buttonLayout;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Casts the result to this abstract type; the cast holds only when the binding created for the
    // layout extends this class.
    return (FragmentCropImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crop_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
