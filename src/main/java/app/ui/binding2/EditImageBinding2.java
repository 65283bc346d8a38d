/*
 * Exposes the views of an image-editing screen and carries an EditImageProcessor for the layout's
 * expressions. The views are a toolbar title, cancel and save texts, three GPUImageView surfaces,
 * a filter list and an empty-state text. Every view argument is stored in the final field of the
 * same name, and setImageProcessor is how the processor is supplied.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;

public abstract class EditImageBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Main GPUImageView preview. filterPreview and maskPreview below are separate GPUImageView
   * instances, so a filter or image set on one does not appear on the others.
   */
  @NonNull
  public final GPUImageView previewView;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final GPUImageView filterPreview;

  @NonNull
  public final GPUImageView maskPreview;

  @NonNull
  public final LinearLayoutCompat filterList;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Processor read by the layout. Set it through setImageProcessor so the concrete subclass sees
   * the change; a direct field write bypasses it.
   */
  @Bindable
  public EditImageProcessor mImageProcessor;

  public EditImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView toolbarTitle, AppCompatTextView cancelText, GPUImageView previewView,
      AppCompatTextView saveText, GPUImageView filterPreview, GPUImageView maskPreview,
      LinearLayoutCompat filterList, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTitle = toolbarTitle;
    this.cancelText = cancelText;
    this.previewView = previewView;
    this.saveText = saveText;
    this.filterPreview = filterPreview;
    this.maskPreview = maskPreview;
    this.filterList = filterList;
    this.emptyText = emptyText;
  }

  public abstract void setImageProcessor(@Nullable EditImageProcessor imageProcessor);
}
