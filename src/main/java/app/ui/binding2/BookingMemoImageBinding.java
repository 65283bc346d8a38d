/*
 * Binds the item_booking_memo_image layout: inflate builds the view tree, and the constructor
 * keeps its one image view as memoImage, next to a bindable memo text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class BookingMemoImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView memoImage;

  /**
   * Marked Bindable so data binding can track it as a property; it is null until something assigns
   * it.
   */
  @Bindable
  public String mMemoText;

  public BookingMemoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView memoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoImage = memoImage;
  }

  @NonNull
  public static BookingMemoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout parameters unless attachToRoot
    // is true, in which case the new view is also added to root.
    return ViewDataBinding.<BookingMemoImageBinding>inflateInternal(inflater, R.layout.item_booking_memo_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
