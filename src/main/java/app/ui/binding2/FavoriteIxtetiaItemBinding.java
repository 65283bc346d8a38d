/*
 * Binds item_favorite_ixtetia to one TopIxtetia variable and exposes the circular avatar view that
 * the constructor receives. A caller builds it with inflate and then passes data to setIxtetia,
 * which a subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the avatar is exposed as a view. The ixtetia variable may be null; set it through
 * setIxtetia rather than the public field.
 */
public abstract class FavoriteIxtetiaItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia;
  
  public FavoriteIxtetiaItemBinding(Object bindingComponent, View root, int localFieldCount
    , de.hdodenhof.circleimageview.CircleImageView avatar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
  }
  public abstract void setIxtetia(@Nullable jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia);
  @NonNull
  public static FavoriteIxtetiaItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for item_favorite_ixtetia must extend this class. With
    // attachToRoot false, root only supplies layout parameters and the view is not added to it.
    return (FavoriteIxtetiaItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.item_favorite_ixtetia, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
