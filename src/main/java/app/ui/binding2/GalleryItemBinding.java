/*
 * Binding for the gallery_item layout that exposes its single image view; inflate() creates it
 * through ViewDataBinding with the default binding component.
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

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  public GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast succeeds only when gallery_item is bound to this class. attachToRoot decides
    // whether the inflated view is added to root.
    return (GalleryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
