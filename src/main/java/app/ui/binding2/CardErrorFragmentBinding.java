/*
 * Holds references to the views of the card error screen: date and fee texts, the booking
 * information view, the customer information view and the payment method selection view. The
 * static inflate method creates it from the fragment_card_error_before_4days layout through the
 * data binding runtime. The constructor receives more views than it keeps, including a barrier, a
 * content layout, a chevron image, a separator and a fee label. Only the five fields declared here
 * are stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.co.calralix.sybetix.customview.customer.payment.CustomerPaymentMethodSelectionView;
import jp.sybetix.app.android.R;

public abstract class CardErrorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView feeText;
    @NonNull
    public final CustomerBookingInfoView bookingInfoView;
    @NonNull
    public final IxtetiaInformationView ixtetiaInfoView;
    @NonNull
    public final CustomerPaymentMethodSelectionView paymentSelectionView;

    public CardErrorFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                    Barrier barrier,
                                    LinearLayoutCompat contentLayout, AppCompatTextView dateText,
                                    AppCompatImageView chevron, View dateSeparator,
                                    AppCompatTextView feeText, AppCompatTextView feeLabelText,
                                    CustomerBookingInfoView bookingInfoView,
                                    IxtetiaInformationView ixtetiaInfoView,
                                    CustomerPaymentMethodSelectionView paymentSelectionView) {
        // The superclass records the binding component, the root view and the number of observed
        // local fields before any view is stored.
        super(bindingComponent, root, localFieldCount);

        this.dateText = dateText;
        this.feeText = feeText;

        this.bookingInfoView = bookingInfoView;
        this.ixtetiaInfoView = ixtetiaInfoView;
        this.paymentSelectionView = paymentSelectionView;
    }

    @NonNull
    public static CardErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The cast depends on the runtime returning a binding for this layout. The container
        // supplies layout parameters and only receives the view when attachToParent is true.
        return (CardErrorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_error_before_4days, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
