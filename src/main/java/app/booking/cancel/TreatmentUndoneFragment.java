/*
 * Runs the screen where a booking is marked as not done. The user picks who caused it, then
 * confirms, closes the activity or starts a date change. newInstance puts the booking into the
 * arguments, and onCreate reads it back into the booking field. onBindingCreated then gets the
 * inflated binding, wires the click handlers, fills the booking and customer views and preselects
 * a reason. The booking field is shared with CustomerInfoListener, which reads it on every tap, so
 * it must be set in onCreate before any view is bound.
 */
package app.booking.cancel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.ChangeBookingCalendarActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.booking.data.BookingStatus;
import app.data.model.BindingFragment;
import app.ui.binding2.TreatmentUndoneBinding;
import app.util2.AppPreferences;

public final class TreatmentUndoneFragment extends BindingFragment {
    /**
     * Null when the arguments are missing or hold something other than a BookingModel; every use
     * below checks for that.
     */
    public BookingModel booking;
    /**
     * Only ever cleared here, in clearViewCache and onDestroyView, so no view outlives the
     * fragment's view.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    /**
     * The booking travels as a Serializable under "extra_booking", the same key onCreate reads and
     * the follow-up screens receive.
     */
    public static final TreatmentUndoneFragment newInstance(BookingModel bookingModel) {
        Intrinsics.checkNotNullParameter(bookingModel, "booking");
        TreatmentUndoneFragment treatmentUndoneFragment = new TreatmentUndoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_booking", bookingModel);
        treatmentUndoneFragment.setArguments(bundle);
        return treatmentUndoneFragment;
    }

    /**
     * Maps the checked reason to a follow-up screen and opens it with the booking. For example,
     * rb_becuz_of_ixtetia opens UNDONE_IXTETIA_CANCEL and rb_none_of_them opens EMERGENCY_CANCEL.
     */
    public static final void onCancelReasonConfirm(TreatmentUndoneFragment treatmentUndoneFragment, View view) {
        CustomActivity.ScreenType screenType;
        Intrinsics.checkNotNullParameter(treatmentUndoneFragment, "this$0");
        ViewBinding binding = treatmentUndoneFragment.binding;
        // The binding only exists while the view does; a click after the view is destroyed would
        // fail here.
        Intrinsics.checkNotNull(binding);
        int checkedRadioButtonId = ((TreatmentUndoneBinding) binding).radioGroup.getCheckedRadioButtonId();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_booking", treatmentUndoneFragment.booking);
        if (checkedRadioButtonId == R.id.rb_becuz_of_customer) {
            screenType = CustomActivity.ScreenType.UNDONE_NO_VISIT;
        } else if (checkedRadioButtonId == R.id.rb_becuz_of_ixtetia) {
            screenType = CustomActivity.ScreenType.UNDONE_IXTETIA_CANCEL;
        } else if (checkedRadioButtonId != R.id.rb_none_of_them) {
            return;
        } else {
            screenType = CustomActivity.ScreenType.EMERGENCY_CANCEL;
        }
        CustomActivity.startScreen(treatmentUndoneFragment.getContext(), screenType, bundle);
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    public static final void onCloseClick(TreatmentUndoneFragment treatmentUndoneFragment, View view) {
        Intrinsics.checkNotNullParameter(treatmentUndoneFragment, "this$0");
        Activity activity = treatmentUndoneFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Starts the availability check for a new date when there is a booking. In every case it hides
     * the tutorial bubble and stores the flag, so the bubble stays hidden on later visits.
     */
    public static final void onChangeDateClick(TreatmentUndoneFragment treatmentUndoneFragment, TreatmentUndoneBinding treamentUndoneBinding, View view) {
        Intrinsics.checkNotNullParameter(treatmentUndoneFragment, "this$0");
        Intrinsics.checkNotNullParameter(treamentUndoneBinding, "$this_apply");
        BookingModel bookingModel = treatmentUndoneFragment.booking;
        if (bookingModel != null) {
            AppBaseActivity mainActivity = treatmentUndoneFragment.getMainActivity();
            // Unlike the other handlers, this one does not skip a null main activity; it stops
            // here instead.
            Intrinsics.checkNotNullExpressionValue(mainActivity, "baseActivity");
            ChangeBookingCalendarActivity.BookingLauncher.INSTANCE.checkAvailability(mainActivity, bookingModel);
        }
        View bubble = treamentUndoneBinding.bubble;
        Intrinsics.checkNotNullExpressionValue(bubble, "bbChangeDateUndone");
        bubble.setVisibility(View.GONE);
        AppPreferences.putBoolean2("setting_show_tutorial_change_date", true);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, TreatmentUndoneBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        TreatmentUndoneBinding treamentUndoneBinding = (TreatmentUndoneBinding) viewBinding;
        Intrinsics.checkNotNullParameter(treamentUndoneBinding, "binding");
        // Clicking dateText confirms the reason, titleText closes the screen and timeText starts
        // the date change.
        treamentUndoneBinding.dateText.setOnClickListener(v -> onCancelReasonConfirm(this, v));
        treamentUndoneBinding.titleText.setOnClickListener(v -> onCloseClick(this, v));
        treamentUndoneBinding.timeText.setOnClickListener(v -> onChangeDateClick(this, treamentUndoneBinding, v));
        BookingModel bookingModel = this.booking;
        // The booking and customer sections are filled only when there is a booking with a client;
        // otherwise they keep their layout defaults.
        if (!(bookingModel == null || bookingModel.getClient() == null)) {
            BookingModel bookingModel2 = this.booking;
            // A null canPayment counts as false.
            boolean canPayment = bookingModel2 == null ? false : Intrinsics.areEqual(bookingModel2.getCanPayment(), Boolean.TRUE);
            boolean paymentEnabled = true;
            // Payment stays enabled if the booking can be paid or its status is WAITING_DONE. For
            // example, canPayment false with status WAITING_DONE gives true, and canPayment false
            // with any other status gives false.
            if (!(canPayment || Intrinsics.areEqual(this.booking != null ? this.booking.getStatus() : null, BookingStatus.WAITING_DONE.toString()))) {
                paymentEnabled = false;
            }
            treamentUndoneBinding.bookingInfo.bind(this.booking, paymentEnabled);
            treamentUndoneBinding.customerInfo.bindIxtetia(this.booking != null ? this.booking.getClient() : null);
            treamentUndoneBinding.customerInfo.setRepeatIcon(this.booking != null ? this.booking.getBookingIconUrl() : null);
            // The customer card here always hides that element and takes its clicks through
            // CustomerInfoListener.
            treamentUndoneBinding.customerInfo.setMelroZaVisible(false);
            treamentUndoneBinding.customerInfo.setOnClickListener(new CustomerInfoListener(this));
        }
        BookingModel bookingModel3 = this.booking;
        if (bookingModel3 != null) {
            // Only a WAITING_DONE booking that allows no-visit cancel enables the undone option
            // and preselects the customer reason. Otherwise the option is dimmed to half alpha,
            // the note is shown and the ixtetia reason is preselected. Without a booking nothing
            // is checked, so confirm does nothing until the user picks a reason.
            if (Intrinsics.areEqual(BookingStatus.WAITING_DONE.toString(), bookingModel3.getStatus()) && bookingModel3.getCanNoVisitCancel()) {
                treamentUndoneBinding.undoneRadio.setEnabled(true);
                treamentUndoneBinding.undoneRadio.setAlpha(1.0f);
                treamentUndoneBinding.noteText.setVisibility(View.GONE);
                treamentUndoneBinding.radioGroup.check(R.id.rb_becuz_of_customer);
            } else {
                treamentUndoneBinding.undoneRadio.setEnabled(false);
                treamentUndoneBinding.undoneRadio.setAlpha(0.5f);
                treamentUndoneBinding.noteText.setVisibility(View.VISIBLE);
                treamentUndoneBinding.radioGroup.check(R.id.rb_becuz_of_ixtetia);
            }
        }
        View view = treamentUndoneBinding.bubble;
        Intrinsics.checkNotNullExpressionValue(view, "binding.bbChangeDateUndone");
        // The tutorial bubble follows the stored preference, which onChangeDateClick sets once the
        // user has used the date change.
        view.setVisibility(!AppPreferences.shouldShowChangeDateTutorial() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Serializable serializable;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            serializable = null;
        } else {
            serializable = arguments.getSerializable("extra_booking");
        }
        // A value of another type is treated like a missing one, leaving booking null.
        this.booking = serializable instanceof BookingModel ? (BookingModel) serializable : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared with the view, because the next onCreateView builds new views.
        this.cachedViews.clear();
    }
}
