/*
 * Gives typed access to the card error screen's views. These include three custom customer views
 * for booking info, information and payment method selection. The binding is built from the layout
 * resource that inflate names.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

/**
 * Base binding for the card error screen. Eight views are exposed. barrierDesc, topImage,
 * guideLeft and contactText are accepted but not stored, so code cannot reach them through this
 * binding.
 */
public abstract class FragmentCardErrorAfterTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final CustomerBookingInfoView bookingInfoView;

  @NonNull
  public final IxtetiaInformationView ixtetiaInfoView;

  @NonNull
  public final CustomerPaymentMethodSelectionView paymentMethodView;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The parameter order follows the binding machinery, not the field order. For example,
   * messageText arrives before dateText but is assigned last. Callers never pass these arguments
   * themselves: the concrete binding returned by inflate supplies them. If the constructor
   * signature changes, it must keep matching what that concrete binding passes.
   */
  public FragmentCardErrorAfterTreatmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierDesc, LinearLayoutCompat infoContainer,
      AppCompatTextView titleText, AppCompatImageView topImage, ConstraintLayout contentLayout,
      View guideLeft, AppCompatTextView contactText, AppCompatTextView messageText,
      AppCompatTextView dateText, CustomerBookingInfoView bookingInfoView,
      IxtetiaInformationView ixtetiaInfoView, CustomerPaymentMethodSelectionView paymentMethodView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument as given. Every field is final and marked NonNull, so
    // each view is fixed for the life of the binding.
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.bookingInfoView = bookingInfoView;
    this.ixtetiaInfoView = ixtetiaInfoView;
    this.paymentMethodView = paymentMethodView;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentCardErrorAfterTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding is built for exactly the layout resource named here. Renaming that
    // resource requires changing this reference as well.
    return ViewDataBinding.<FragmentCardErrorAfterTreatmentBinding>inflateInternal(inflater, R.layout.fragment_card_error_after_treament, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
