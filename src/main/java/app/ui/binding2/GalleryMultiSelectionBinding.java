/*
 * Exposes the root constraint layout of the gallery multi-selection activity layout, and provides
 * a factory that inflates that layout into a new binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class GalleryMultiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public GalleryMultiSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root view is left for the
    // caller to place, for example as an activity's content view. It uses the app-wide default
    // binding component.
    return ViewDataBinding.<GalleryMultiSelectionBinding>inflateInternal(inflater, R.layout.activity_gallery_multi_selection, null, false, DataBindingUtil.getDefaultComponent());
  }
}
