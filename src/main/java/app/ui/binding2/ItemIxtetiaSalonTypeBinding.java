/*
 * Abstract binding for the item_ixtetia_salon_type layout, holding its icon and label views and a
 * bindable SalonType. Callers create it through inflate, which lets the data binding library build
 * the concrete subclass registered for the layout. They then supply the salon type through
 * setSalonType, which that subclass implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.sybetix.app.android.R;

public abstract class ItemIxtetiaSalonTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @Bindable
  public SalonType mSalonType;

  public ItemIxtetiaSalonTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setSalonType(@Nullable SalonType salonType);

  /**
   * Inflates item_ixtetia_salon_type with the default binding component; with a null root,
   * attachToRoot has no effect.
   */
  @NonNull
  public static ItemIxtetiaSalonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemIxtetiaSalonTypeBinding>inflateInternal(inflater, R.layout.item_ixtetia_salon_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
