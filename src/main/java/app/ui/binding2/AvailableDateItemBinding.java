/*
 * Holds view handles and two bindable variables for one available-date item: an icon, a date text
 * and a count text, plus a slot count and a slot day. The class is abstract, so a concrete
 * subclass fills the three final fields through the constructor, and the static inflate builds the
 * item from its layout.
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

public abstract class AvailableDateItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Boxed so it can be null, and the constructor never assigns it, so it stays null until
   * something sets it.
   */
  @Bindable
  public Integer mSlotCount;

  @Bindable
  public SlotDay mSlotDay;

  /**
   * Views are matched by position: the image view becomes iconImage, then the two text views
   * become dateText and countText in that order.
   */
  public AvailableDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView44, AppCompatTextView textView89, AppCompatTextView textView90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = imageView44;
    this.dateText = textView89;
    this.countText = textView90;
  }

  @NonNull
  public static AvailableDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the ixtetia-page available date item. Pass the parent as root with attachToRoot
    // false so the item receives that parent's layout parameters.
    return ViewDataBinding.<AvailableDateItemBinding>inflateInternal(inflater, R.layout.item_available_date_ixtetia_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
