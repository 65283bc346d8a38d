/*
 * Binding for the item_view_salon_photo layout that keeps its one image view in photo; inflate()
 * creates it through ViewDataBinding with the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ItemViewSalonPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView photo;

  public ItemViewSalonPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static ItemViewSalonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only when item_view_salon_photo is bound to this class. With attachToRoot
    // true, the inflated view is also added to root.
    return (ItemViewSalonPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_salon_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
