/*
 * Listener for the customer page's confirm dialog that logs the user out when they accept.
 * onConfirm, on a confirmation with a signed-in Parse user, starts LogOutHandler through
 * BindingAdapters.liveResource and observes the result on the fragment's view lifecycle.
 * onAccountEvent then refreshes the customer section while the request is loading. On any other
 * status it runs the fragment's refresh, clears shown notifications, removes the user from the
 * device installation and tells MainActivity about the logout. onSkip does nothing.
 */
package app.customer.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.booking.data.PushNotificationManager;
import app.data.model.Resource;
import app.dialog.LocationGuideListener;
import app.repository.CustomerRepository;
import app.repository.LogOutHandler;
import app.repository.LogSaveCallback;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.activity.MainActivity;

import app.util.BindingAdapters;

public final class CustomerLogoutListener implements LocationGuideListener {

    public final CustomerPageNewFragment fragment;

    /**
     * Static and given the fragment explicitly, so the observer lambda in onConfirm can call it
     * for each Resource it receives.
     */
    public static final void onAccountEvent(CustomerPageNewFragment customerPageNewFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(customerPageNewFragment, "this$0");
        switch (resource.status) {
            case LOADING:
                CustomerPageNewFragment.refreshCustomerSection(customerPageNewFragment);
                break;
            // Every non-loading status, success or error alike, takes this path, so the local
            // logout steps run even when the logout request reports an error.
            default:
                CustomerPageNewFragment.runRefresh(customerPageNewFragment);
                // cancelAll removes every notification this app has posted, not just those from
                // bookings.
                PushNotificationManager.getInstance(customerPageNewFragment.getContext()).notificationManager.cancelAll();
                CustomerRepository customerRepository = customerPageNewFragment.getViewModel().getCustomerRepository();
                if (customerRepository == null) {
                    throw null;
                }
                // Detach the signed-out user from this device's installation
                ParseObject currentInstallation = ParseInstallation.getCurrentInstallation();
                currentInstallation.remove("user");
                // The save runs in the background; its outcome goes to LogSaveCallback, not back
                // to this method.
                currentInstallation.saveInBackground(LogSaveCallback.INSTANCE);
                FragmentActivity activity = customerPageNewFragment.getActivity();
                // Any other host activity gets no logout callback.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.onLogout();
                }
                break;
        }
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle data) {
        // A declined dialog, or no current Parse user, leaves everything as it is.
        if (confirmed && ParseUser.getCurrentUser() != null) {
            CustomerPageNewFragment customerPageNewFragment = this.fragment;
            CustomerPageViewModel customerViewModel = CustomerPageNewFragment.getCustomerViewModel(customerPageNewFragment);
            if (customerViewModel.getCustomerRepository() != null) {
                LiveData account = BindingAdapters.liveResource(LogOutHandler.INSTANCE);
                LifecycleOwner viewLifecycleOwner = customerPageNewFragment.getViewLifecycleOwner();
                // Observing with the view's lifecycle owner stops updates once the fragment's view
                // is destroyed.
                account.observe(viewLifecycleOwner, (Observer<Resource>) resource -> onAccountEvent(customerPageNewFragment, resource));
                return;
            }
            throw null;
        }
    }

    @Override
    public void onSkip(String tag) {
    }

    public CustomerLogoutListener(CustomerPageNewFragment customerPageNewFragment) {
        this.fragment = customerPageNewFragment;
    }
}
