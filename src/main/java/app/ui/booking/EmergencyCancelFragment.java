/*
 * Collects an emergency cancellation: the user must tick the policy icon, enter a comment and
 * emergency details, then confirm in EmergencyCancelDialog. onCreate builds the
 * BookingListViewModel from the injected booking remote source. It also reads the booking and the
 * after-treatment flag from the arguments, so the fragment must be created with those extras. Once
 * the binding exists, bindObservers wires the view model's click events to finishing the activity,
 * opening the detail screen, toggling the tick and submitting. The two response handlers map a
 * resource status to a spinner, an error, or a completion dialog.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function3;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.di.AppComponent;
import app.booking.slideinfo.remote.BookingListViewModel;
import app.booking.slideinfo.remote.BookingListViewModelFactory;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.dialog.MessageDialogFragment;
import app.ui.binding2.FragmentUndoneOtherReasonBinding;
import app.util2.ViewUtils;

public class EmergencyCancelFragment extends BindingFragment<FragmentUndoneOtherReasonBinding> {

    /**
     * Read from the arguments in onCreate; it is false when the extra is absent.
     */
    public boolean isAfterTreatment = false;
    public BookingListViewModel mViewModel;
    public BookingModel booking;

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentUndoneOtherReasonBinding> getBindingInflater() {
        return FragmentUndoneOtherReasonBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull FragmentUndoneOtherReasonBinding binding) {
        bindObservers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes straight from the factory's create call, fed by the component's
        // booking remote source.
        AppComponent appComponent = (AppComponent) AppComponent.create();
        mViewModel = new BookingListViewModelFactory(appComponent.bookingRemoteSource.get())
                .create(BookingListViewModel.class);
        // requireArguments throws IllegalStateException when no arguments were set; a missing
        // extra_booking yields null here.
        booking = (BookingModel) requireArguments().getSerializable("extra_booking");
        isAfterTreatment = requireArguments().getBoolean("extra_is_after_treatment");
    }

    /**
     * Relaunches MainActivity with the from-treatment extra; CLEAR_TOP drops any screens above an
     * existing MainActivity.
     */
    public static void navigateToTreatmentDone(EmergencyCancelFragment layout) {
        Intent intent = new Intent(layout.getContext(), MainActivity.class);
        intent.putExtra("extra_from_treament", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        layout.startActivity(intent);
    }

    /**
     * Opens MainActivity on the reservation tab's DONE sub-tab with no flags, so MainActivity's
     * launch mode decides whether a new instance is stacked.
     */
    public static void navigateToReservationDone(EmergencyCancelFragment layout) {
        Intent intent = new Intent(layout.getContext(), MainActivity.class);
        intent.putExtra("extra_main_tab_name", "TAB_RESERVATION");
        intent.putExtra("extra_sub_tab_name", "DONE");
        layout.startActivity(intent);
    }

    public void handleCancelResponse(Resource cancelResponse) {
        // Status ordinal 0 shows the spinner, 1 hides it and shows the exception, and 2 hides it
        // and shows the completion dialog; the order of the status enum's constants must stay in
        // step with these cases.
        switch (cancelResponse.status.ordinal()) {
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                showError(cancelResponse.exception);
                break;
            case 2:
                hideLoading();
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(getString(R.string.cancellation_procedure_due_to_emergency_situation_has_been_completed));
                // Sends the user to the reservation DONE tab on skip, or on a confirm with the
                // flag set.
                messageDialogFragment.listener = new ReservationDoneCallback(this);
                messageDialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * Same status mapping as handleCancelResponse, but the completion dialog reports to a
     * SheetResultListener.
     */
    public void handleEmergencyResponse(Resource cancelResponse) {
        switch (cancelResponse.status.ordinal()) {
            case 0:
                showLoading();
                break;
            case 1:
                hideLoading();
                showError(cancelResponse.exception);
                break;
            case 2:
                hideLoading();
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(getString(R.string.cancellation_procedure_due_to_emergency_situation_has_been_completed));
                messageDialogFragment.listener = new SheetResultListener(this);
                messageDialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * The emitted value is ignored; each event flips the policy tick, so two events in a row leave
     * it unchanged.
     */
    public void toggleSelected(Integer value) {
        binding.closeIcon.setSelected(!binding.closeIcon.isSelected());
    }

    public void onSubmitClicked(Integer count) {
        // When isClickAllowed refuses, the submit is dropped without any message.
        if (!ViewUtils.isClickAllowed(binding.descriptionText, 300)) {
            return;
        }
        // Checks run in the order tick, comment, details, and the first failure shows its own
        // message and stops. For example, an unticked box with an empty comment only pulses the
        // icon and shows the tick toast.
        if (!binding.closeIcon.isSelected()) {
            playPulseAnimation(binding.closeIcon);
            showToast(getString(R.string.please_tick_the_emergency_policy));
            return;
        }

        String comment = binding.commentInput.getEditableText().toString();
        // trim makes whitespace-only input count as empty, e.g. "   " fails.
        if (TextUtils.isEmpty(comment.trim())) {
            showMessageRes(R.string.please_input_message);
            return;
        }

        String reason = binding.otherReasonInput.getEditableText().toString();
        if (TextUtils.isEmpty(reason.trim())) {
            showMessage(getString(R.string.please_input_emergency_details));
            return;
        }

        // Show the confirmation dialog
        EmergencyCancelDialog dialog = EmergencyCancelDialog.newInstance(binding.commentInput.getEditableText().toString(), binding.otherReasonInput.getEditableText().toString());
        // The listener gets the reason and comment already read above; the dialog itself receives
        // fresh untrimmed reads of the same two fields.
        dialog.setListener(new EmergencyDialogListener(this, reason, comment));
        dialog.show(getChildFragmentManager(), EmergencyCancelDialog.class.getSimpleName());
    }

    public void bindObservers() {
        binding.setUndoneReason(mViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Let the text fields scroll inside the parent until the finger is lifted
        binding.commentInput.setOnTouchListener((view, event) -> {
            // ACTION_MASK strips the pointer index, so only a real ACTION_UP releases the parent;
            // returning false lets the EditText still handle the touch itself.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        binding.otherReasonInput.setOnTouchListener((view, event) -> {
            // Same handling for the emergency details field.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Each click event from listResource finishes the host activity.
        mViewModel.listResource.observeClicks(getViewLifecycleOwner(), v -> requireActivity().finish());
        mViewModel.detailResource.observeClicks(getViewLifecycleOwner(), v -> {
            // Opens the emergency-detail screen in CustomActivity; requestCode 1000 tags the
            // result returned to this fragment.
            Intent intent = new Intent(getContext(), CustomActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.EMERGENCY_DETAIL);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        });
        // actionResource toggles the tick and errorResource runs the submit checks; both pass an
        // Integer that those methods ignore.
        mViewModel.actionResource.observeClicks(getViewLifecycleOwner(), this::toggleSelected);
        mViewModel.errorResource.observeClicks(getViewLifecycleOwner(), this::onSubmitClicked);
    }

    public void playPulseAnimation(View view) {
        // Scales from 1x to 1.5x about the view's centre (pivot 0.5 of its own size) over 1000 ms;
        // with no fill-after set, the view snaps back to normal size at the end.
        Animation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        view.startAnimation(scaleAnimation);
    }
}
