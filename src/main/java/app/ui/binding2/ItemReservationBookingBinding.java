/*
 * Binding for the item_reservation_booking layout that exposes its button, avatar, container, text
 * views, icons, layouts and divider as final fields. inflate() builds it through ViewDataBinding
 * with the default binding component. The constructor only copies references; no variables or
 * bound expressions are declared here, so callers set text and listeners on the fields directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class ItemReservationBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Fourteen of the sixteen view arguments are stored. durationText becomes dateText, and every
   * other kept view goes to the field of the same name. topLine and bottomLine stay reachable only
   * through the view tree. divider is typed as a plain View, so only View methods are available on
   * it.
   */
  public ItemReservationBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topLine, AppCompatButton button, CircleImageView avatar,
      LinearLayout container, AppCompatTextView durationText, AppCompatTextView nameText,
      AppCompatTextView priceText, AppCompatTextView statusText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, ConstraintLayout topLayout, LinearLayoutCompat infoLayout,
      ConstraintLayout bottomLayout, View bottomLine, View divider,
      AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatar = avatar;
    this.container = container;
    this.nameText = nameText;
    this.priceText = priceText;
    this.dateText = durationText;
    this.statusText = statusText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topLayout = topLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.noteText = noteText;
  }

  @NonNull
  public static ItemReservationBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates item_reservation_booking with the default component and casts the result. The cast
    // holds only when that layout is bound to this class, and attachToRoot decides whether the
    // view is added to root.
    return (ItemReservationBookingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_reservation_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
