/*
 * Binding for one menu row in a booking category list. It keeps the price, name, time, note and
 * count text views, and carries three nullable bindable variables: a name string, a description
 * string and a TempMenu. It also inflates the item_menu_booking_full_category layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public abstract class ItemMenuBookingCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @Nullable
  @Bindable
  public String mDescription;

  @Nullable
  @Bindable
  public TempMenu mMenu;

  @Nullable
  @Bindable
  public String mName;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * After the barrier, the five text views arrive in the order price, name, time, note, count, not
   * in field declaration order. They share one type, so a wrong order compiles but fills the wrong
   * fields.
   */
  public ItemMenuBookingCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatTextView priceText,
      AppCompatTextView nameText, AppCompatTextView timeText, AppCompatTextView noteText,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.countText = countText;
  }

  /**
   * The three setters are independent and implemented by a subclass; each accepts null.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setMenu(@Nullable TempMenu menu);

  public abstract void setDescription(@Nullable String description);

  @NonNull
  public static ItemMenuBookingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMenuBookingCategoryBinding>inflateInternal(inflater, R.layout.item_menu_booking_full_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
