package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.CustomerPaymentInformationView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

/**
 * Cancel-booking screen made of a title and three custom views for booking, payment and ixtetia
 * information.
 */
public abstract class CustomerCancelBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CustomerBookingInfoView bookingInfoView;

  @NonNull
  public final CustomerPaymentInformationView paymentInfoView;

  @NonNull
  public final IxtetiaInformationView ixtetiaInfoView;

  /**
   * Views arrive by position after the three ViewDataBinding arguments; titleText is the fifth
   * argument and the info views follow it in booking, payment, ixtetia order.
   */
  public CustomerCancelBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View spacerView, AppCompatTextView titleText,
      CustomerBookingInfoView bookingInfoView, CustomerPaymentInformationView paymentInfoView,
      IxtetiaInformationView ixtetiaInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bookingInfoView = bookingInfoView;
    this.paymentInfoView = paymentInfoView;
    this.ixtetiaInfoView = ixtetiaInfoView;
  }

  @NonNull
  public static CustomerCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return (CustomerCancelBookingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_cancel_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
