/*
 * Lets a list row show one SalonType. The views are fixed in the constructor, and the row's data
 * arrives through setSalonType after inflate, where the concrete subclass can update the views
 * from it.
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

/**
 * Row binding for item_ixtetia_add_salon_type: icon, check mark and name views, plus one bindable
 * SalonType.
 */
public abstract class ItemIxtetiaAddSalonTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Public, but assign through setSalonType; a plain field write leaves out whatever the
   * subclass's setter does.
   */
  @Bindable
  public SalonType salonType;

  public ItemIxtetiaAddSalonTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImage, AppCompatImageView checkImage,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.checkImage = checkImage;
    this.nameText = nameText;
  }

  public abstract void setSalonType(@Nullable SalonType salonType);

  @NonNull
  public static ItemIxtetiaAddSalonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed on to the inflater unchanged.
    return ViewDataBinding.<ItemIxtetiaAddSalonTypeBinding>inflateInternal(inflater, R.layout.item_ixtetia_add_salon_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
