/*
 * Abstract data-binding class for the item_available_date layout. inflate builds the view tree and
 * a concrete subclass through ViewDataBinding, and the constructor keeps the icon, date and status
 * views as final fields. Two bindable values, a SlotDay and a slot count, are held in public
 * fields that the layout's expressions can read.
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

import jp.co.calralix.sybetix.model.gson.SlotDay;
import jp.sybetix.app.android.R;

public abstract class AvailableDateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @Bindable
  public SlotDay mSlotDay;

  @Bindable
  public Integer mSlotCount;

  public AvailableDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView dateText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @NonNull
  public static AvailableDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<AvailableDateBinding>inflateInternal(inflater, R.layout.item_available_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
