/*
 * Base binding for a layout holding a SubsamplingScaleImageView. It keeps no view fields and has
 * no inflate factory.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ScaleImageBinding extends ViewDataBinding {
  public ScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubsamplingScaleImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
