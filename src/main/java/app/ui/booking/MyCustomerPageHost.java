/*
 * Hosts a customer page as a child fragment in R.id.ln_content and forwards activity results,
 * visibility, load checks and pending actions to it. The child is chosen and attached in
 * onViewCreated: CustomerPageFragment when there is no current user id, CustomerPageNewFragment
 * otherwise. When its menu becomes visible through a profile-tab deep link, it takes the first
 * queued sub-screen name and opens the matching screen after 500 ms.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Locale;

import app.customer.page.CustomerPageNewFragment;
import app.salon.result.ActivityResultHandler;
import kotlin.Pair;
import jp.co.calralix.sybetix.activity.CouponListActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

public class MyCustomerPageHost extends BaseFragment implements ActivityResultHandler {

    /**
     * Assigned in onViewCreated. shouldSkipLoad and runPendingAction use it without a check, so
     * they rely on the view having been created.
     */
    public BaseFragment childFragment;
    public View contentView;

    @Override
    public void handleResult(int requestCode, @Nullable Intent data) {
        // Results are passed on only if the child can handle them.
        if (childFragment instanceof ActivityResultHandler) {
            ((ActivityResultHandler) childFragment).handleResult(requestCode, data);
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        return childFragment.shouldSkipLoad();
    }

    @Override
    public void runPendingAction() {
        childFragment.runPendingAction();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (getActivity() == null) return;
        if (childFragment != null) {
            // The pending action is handed to the child and then cleared here, so it passes to the
            // child only once.
            childFragment.pendingAction = pendingAction;
            childFragment.onVisibilityChanged(isVisibleToUser);
            pendingAction = false;
        }

        // The toolbar is shown only while this page is the active, visible one.
        if (isActiveAndVisible()) {
            ((MainActivity) getMainActivity()).setToolbarVisible(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_my_customer_page, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays null when no user is logged in.
        String currentUserId = null;
        if (ParseUser.getCurrentUser() != null) {
            currentUserId = ParseUser.getCurrentUser().getObjectId();
        }

        // A null or empty id selects the older CustomerPageFragment, which then receives that null
        // id.
        if (TextUtils.isEmpty(currentUserId)) {
            CustomerPageFragment fragment = new CustomerPageFragment();
            Bundle x = new Bundle();
            x.putString("extra_user_object_id", currentUserId);
            x.putBoolean("extra_is_my_customer_page", true);
            fragment.setArguments(x);
            childFragment = fragment;
        } else {
            CustomerPageNewFragment fragment = new CustomerPageNewFragment();
            // Same two arguments as the other branch, built with bundleOf and Kotlin pairs.
            Bundle args = BundleKt.bundleOf(new Pair<>("extra_user_object_id", currentUserId), new Pair<>("extra_is_my_customer_page", Boolean.TRUE));
            fragment.setArguments(args);
            childFragment = fragment;
        }

        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of losing it on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.ln_content, childFragment).commitAllowingStateLoss();

        if (isActiveAndVisible()) {
            ((MainActivity) getMainActivity()).setToolbarVisible(true);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                boolean fromDeepLink = bundle.getBoolean("from_deep_link", false);
                String mainTabName = bundle.getString("extra_main_tab_name");
                // The deep-link handling runs only for a logged-in user and the TAB_PROFILE tab.
                if (fromDeepLink && ParseUser.getCurrentUser() != null) {
                    if (!TextUtils.isEmpty(mainTabName) && mainTabName.equals("TAB_PROFILE")) {
                        ArrayList<String> subScreens = bundle.getStringArrayList("sub_screen_list");
                        if (subScreens != null && subScreens.size() > 0) {
                            String subScreenLabel = subScreens.get(0);
                            // The first name is removed from the list read from the arguments. For
                            // example, with [ranking, coupons], ranking opens and coupons remains.
                            subScreens.remove(0);
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Posted to the main looper with a 500 ms delay; the activity is
                            // checked again because the fragment may have detached in the
                            // meantime.
                            handler.postDelayed(() -> {
                                if (getMainActivity() != null) {
                                    // The label is upper-cased with Locale.ENGLISH, so its case
                                    // does not matter and the device locale cannot change the
                                    // match; unknown labels do nothing.
                                    switch (subScreenLabel.toUpperCase(Locale.ENGLISH)) {
                                        case "FRIEND-INVITE":
                                            BindingAdapters.openFriendInvite(getMainActivity(), null);
                                            break;
                                        case "RANKING":
                                            BindingAdapters.openRanking(getMainActivity(), null);
                                            break;
                                        case "COUPONS":
                                            CouponListActivity.Companion.start2(getMainActivity(), new ArrayList<>());
                                            break;
                                    }
                                }
                            }, 500);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }
}
