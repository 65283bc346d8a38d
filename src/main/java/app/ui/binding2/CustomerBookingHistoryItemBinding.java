/*
 * Binding for one customer booking history row: an avatar, a container, an icon and seven text
 * views for title, date, price, status, time, menu and note, each a final field set once in the
 * constructor. No bindable variables are declared, so the row's content is set by writing to these
 * view fields directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class CustomerBookingHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Argument order differs from field order: iconImage comes last, after noteText, while its field
   * is declared third; callers passing views by position must follow this parameter list, not the
   * field list.
   */
  public CustomerBookingHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, LinearLayout container,
      AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView priceText,
      AppCompatTextView statusText, AppCompatTextView timeText, AppCompatTextView menuText,
      AppCompatTextView noteText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
    this.titleText = titleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.menuText = menuText;
    this.noteText = noteText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static CustomerBookingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to the inflater, so passing true adds the row to root at
    // once, which a RecyclerView adapter must not do.
    return (CustomerBookingHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.customer_booking_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
