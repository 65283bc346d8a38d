/*
 * Holds an icon view and a text label view, both assigned once in the constructor. There are no
 * bindable variables, so callers set the image and text on these views directly.
 */
package app.ui.binding2;

import android.view.View;

public abstract class ImageLabelBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
  
  public ImageLabelBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.appcompat.widget.AppCompatImageView icon
    , androidx.appcompat.widget.AppCompatTextView label
  ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
