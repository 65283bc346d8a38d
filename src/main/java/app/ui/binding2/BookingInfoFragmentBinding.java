/*
 * Holds typed references to the views of the customer booking information screen, plus a bindable
 * view model slot. The static inflate method inflates the booking-info layout through the data
 * binding runtime and casts the result. The runtime returns a concrete subclass, which supplies
 * setViewModel. The constructor only stores the views it needs. The divider view it receives is
 * not kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.booking.slide.SlideBookingInfoViewModel;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.CustomerBookingReviewView;
import jp.co.calralix.sybetix.customview.customer.CustomerPaymentInformationView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

public abstract class BookingInfoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomerBookingInfoView bookingInfoView;
    @NonNull
    public final CustomerPaymentInformationView paymentInfoView;
    @NonNull
    public final CustomerBookingReviewView reviewView;
    @NonNull
    public final IxtetiaInformationView ixtetiaInfoView;
    @NonNull
    public final ViewStubProxy reviewStub;

    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * View model for the layout. It stays null until a value is assigned, and the Bindable mark
     * lets property changes be raised for it.
     */
    @Bindable
    public SlideBookingInfoViewModel mViewModel;

    @NonNull
    public final ScrollView scrollView;

    public BookingInfoFragmentBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView, LinearLayoutCompat contentLayout, View dividerLine, AppCompatTextView nameText, AppCompatTextView priceText, CustomerBookingInfoView bookingInfoView, CustomerPaymentInformationView paymentInfoView, CustomerBookingReviewView reviewView, IxtetiaInformationView ixtetiaInfoView, ViewStubProxy reviewStub) {
        // The superclass records the binding component, the root view and the number of observed
        // local fields before the view references are stored.
        super(bindingComponent, root, localFieldCount);

        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.priceText = priceText;

        this.bookingInfoView = bookingInfoView;
        this.paymentInfoView = paymentInfoView;
        this.reviewView = reviewView;
        this.ixtetiaInfoView = ixtetiaInfoView;
        this.reviewStub = reviewStub;
    }

    @NonNull
    public static BookingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The cast depends on the runtime returning a binding built for
        // fragment_customer_booking_info. The container supplies layout parameters, and it only
        // receives the inflated view when attachToParent is true.
        return (BookingInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_booking_info, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding decides how the view model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable SlideBookingInfoViewModel viewModel);
}
