/*
 * Hosts the customer reservation screen. Once the binding exists, it turns on its options menu,
 * hides the Up arrow and adds a ReservationFragment to the base activity. It also listens on the
 * parent fragment manager for two fragment results. Those results, and request code 1 from
 * onActivityResult, are passed on to the host activity as RESULT_OK. The reload result also copies
 * its bundle into the result Intent. The close menu item finishes the activity.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.stripe.android.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.AppBaseActivity;
import app.data.model.BindingFragment;
import app.ui.binding2.CustomerReservationFragmentBinding;
import app.customer.reservation.ReservationFragment;

public final class CustomerReservationFragment extends BindingFragment<CustomerReservationFragmentBinding> {
    /**
     * Map from view ids to views. clearViewCache empties it, and onDestroyView calls
     * clearViewCache, so no entries survive the destroyed view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK is forwarded; every other combination is ignored. The
        // activity may be null once the fragment is detached.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Activity activity = getActivity();
            if (!(activity == null)) {
                activity.setResult(resultCode);
            }
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, CustomerReservationFragmentBinding> getBindingInflater() {
        // Every instance of this fragment returns the same shared inflater object.
        return BindingInflater.INSTANCE;
    }

    /**
     * Listener for the "extra_search_nailis_from_reservation" key. It ignores the key and the
     * bundle and only marks the host activity RESULT_OK, with no data.
     */
    public static final void onSearchIxtetiaResult(CustomerReservationFragment customerReservationFragment, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(customerReservationFragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "$noName_1");
        Activity activity = customerReservationFragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Listener for the "extra_reload_reservation" key. It copies every extra from the result
     * bundle into a new Intent, so the activity's result carries them to its caller.
     */
    public static final void onReloadResult(CustomerReservationFragment customerReservationFragment, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(customerReservationFragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "result");
        Activity activity = customerReservationFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Clearing first removes items already in the menu, so the menu holds only what menu_close
        // inflates.
        menu.clear();
        menuInflater.inflate(jp.sybetix.app.android.R.menu.menu_close, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == jp.sybetix.app.android.R.id.menu_item_close) {
            Activity activity = getActivity();
            if (!(activity == null)) {
                activity.finish();
            }
        }
        // Even after finishing the activity, the call still goes to super and returns its answer
        // rather than true.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBindingCreated(CustomerReservationFragmentBinding customerReservationFragmentBinding) {
        Intrinsics.checkNotNullParameter(customerReservationFragmentBinding, "binding");
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        AppBaseActivity appBaseActivity = getBaseActivity();
        if (appBaseActivity != null) {
            ActionBar supportActionBar = appBaseActivity.actionBar;
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
            }
            // The embedded list fragment gets an empty "type" and extra_show_title set to false as
            // its arguments.
            ReservationFragment reservationFragment = new ReservationFragment();
            Intrinsics.checkNotNullParameter("", "type");
            Bundle bundle = new Bundle();
            bundle.putString("type", "");
            bundle.putBoolean("extra_show_title", false);
            reservationFragment.setArguments(bundle);
            // R here is the imported com.stripe.android R, so R.id.parent resolves through that
            // class. The menu resources use the app's own R.
            appBaseActivity.addFragment(R.id.parent, reservationFragment);
        }
        // Both listeners are tied to the view lifecycle owner, so they go away with the view. That
        // means this must run while the view exists. Results must also be set on the same parent
        // fragment manager to arrive here.
        getParentFragmentManager().setFragmentResultListener("extra_search_nailis_from_reservation", getViewLifecycleOwner(), (requestKey, result) -> onSearchIxtetiaResult(this, requestKey, result));
        getParentFragmentManager().setFragmentResultListener("extra_reload_reservation", getViewLifecycleOwner(), (requestKey, result) -> onReloadResult(this, requestKey, result));
    }
}
