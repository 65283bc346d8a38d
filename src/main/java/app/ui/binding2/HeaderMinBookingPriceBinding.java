/*
 * Binds the header_min_booking_price layout, which exposes a single text view for the minimum
 * price. It has no bindable variables, so the text is set on the view directly. inflate creates
 * the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class HeaderMinBookingPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView minPriceText;

  public HeaderMinBookingPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView minPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minPriceText = minPriceText;
  }

  @NonNull
  public static HeaderMinBookingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take layout parameters from that
    // parent without being added to it.
    return (HeaderMinBookingPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_min_booking_price, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
