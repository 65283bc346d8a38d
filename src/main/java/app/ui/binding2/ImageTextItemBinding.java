/*
 * Abstract base for an image-and-text item binding; subclasses provide the layout-specific binding
 * methods, and the constructor forwards the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemImg, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
