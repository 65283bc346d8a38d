/*
 * Drives the basic-profile screen from the status of a profile-update Resource. While the update
 * is pending it shows loading and locks the button. On failure it unlocks the button and shows the
 * error. On success it logs two analytics events, opens the salon-info step and finishes the
 * current activity. ProfileSubmitObserver attaches a new instance to each update's LiveData.
 */
package app.profile.viewmodel;

import androidx.lifecycle.Observer;

import jp.co.calralix.sybetix.activity.CustomActivity;

import app.booking.data.AnalyticsEvent;
import app.data.model.Resource;
import app.ui.binding2.FragmentStep2UpdateUserInfoBinding;
import app.util.CommonUtils;
import app.util2.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStateObserver<T> implements Observer<T> {
    public final UpdateUserInfoFragment fragment;

    public ProfileStateObserver(UpdateUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        Resource resource = (Resource) value;
        AnalyticsTracker tracker;
        // Cases follow the ordinal of resource.status, and any ordinal other than 0, 1 or 2 leaves
        // the screen unchanged.
        switch (resource.status.ordinal()) {
            case 0:

                // Disabling the button blocks further taps on it until the request settles.
                fragment.showLoading();
                // checkNotNull throws NullPointerException if the fragment's view binding is
                // already gone.
                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep2UpdateUserInfoBinding) fragment.binding).button.setEnabled(false);
                break;

            case 1:

                fragment.hideLoading();

                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep2UpdateUserInfoBinding) (fragment.binding)).button.setEnabled(true);
                // The button is re-enabled before the error is shown, so the user can try again.
                fragment.showError(resource.exception);
                break;

            case 2:

                fragment.hideLoading();

                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep2UpdateUserInfoBinding) (fragment.binding)).button.setEnabled(true);

                // Two events are logged in order: the avatar upload first, then the completed
                // basic profile.
                tracker = AnalyticsTracker.getInstance(fragment.getContext());
                tracker.logEvent(AnalyticsEvent.IxtetiaSignupUploadedAvatar);
                tracker = AnalyticsTracker.getInstance(fragment.getContext());
                tracker.logEvent(AnalyticsEvent.IxtetiaSignupCompletedBasicProfile);
                CommonUtils.openCustomActivity(fragment.getContext(), CustomActivity.ScreenType.STEP_3_UPDATE_SALON_INFO);
                // Finishing the hosting activity removes this step, so Back from the salon step
                // does not return here.
                fragment.requireActivity().finish();
        }

    }
}
