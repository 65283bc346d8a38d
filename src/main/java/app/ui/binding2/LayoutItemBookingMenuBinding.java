/*
 * Binding type for a booking menu row with name, price and description texts and two bindable
 * variables, a TempMenu and a String. setPrice is a second entry point to the String variable: it
 * forwards to setMenuName, so both names reach the same setter of the concrete subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public abstract class LayoutItemBookingMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @Bindable
  public TempMenu menu;

  @Bindable
  public String menuName;

  public LayoutItemBookingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView priceText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
  }

  public abstract void setMenu(@Nullable TempMenu menu);

  public abstract void setMenuName(@Nullable String menuName);

  /** The same variable under its BR name (BR.price = 56, the id setMenuName notifies). */
  public void setPrice(@Nullable String price) {
    // setPrice("3,000") is exactly setMenuName("3,000"); calls through either name reach one
    // setter, so the later call decides what it last received.
    setMenuName(price);
  }

  @NonNull
  public static LayoutItemBookingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutItemBookingMenuBinding>inflateInternal(inflater, R.layout.layout_item_booking_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
