/*
 * Binds layout_item_selected_booking_menu to a menu name string and a TempMenu object, and exposes
 * its name, price and duration text views. A caller builds it with inflate and then sets both
 * variables through the abstract setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SelectedBookingMenuItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public java.lang.String menuName;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.TempMenu menu;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
  
  public SelectedBookingMenuItemBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.appcompat.widget.AppCompatTextView nameText
    , androidx.appcompat.widget.AppCompatTextView priceText
    , androidx.appcompat.widget.AppCompatTextView durationText
  ) {
    // The arguments arrive as name, price, duration. All three share one type, so their order
    // alone decides which view lands in which field.
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.durationText = durationText;
  }
  public abstract void setMenuName(@Nullable java.lang.String menuName);
  public abstract void setMenu(@Nullable jp.co.calralix.sybetix.model.gson.TempMenu menu);
  @NonNull
  public static SelectedBookingMenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for this layout must extend this class. With
    // attachToRoot false, root only supplies layout parameters.
    return (SelectedBookingMenuItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.layout_item_selected_booking_menu, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
