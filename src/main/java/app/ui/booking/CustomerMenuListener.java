/*
 * Routes each item picked in the customer menu bottom sheet to the customer page. Most items open
 * a CustomActivity screen of a given ScreenType, logout asks for confirmation first, and the
 * coupon item opens the coupon list with the customer's coupons. The page supplies the activity to
 * launch from, the customer data and the point that receives activity results.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.activity.CouponListActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.co.calralix.sybetix.fragment.dialog.CustomerMenuBottomSheetDialogFragment;

import app.booking.data.AnalyticsEvent;
import app.util2.AnalyticsTracker;

public class CustomerMenuListener implements CustomerMenuBottomSheetDialogFragment.MenuActionListener {
    public final CustomerPageFragment page;

    public CustomerMenuListener(CustomerPageFragment fragment) {
        page = fragment;
    }

    @Override
    public void onLogOut(){
        CustomerPageFragment.showLogoutConfirm(this.page);
    }

    @Override
    public void onListCard() {
        // The card list screen needs no extras, so an empty bundle is passed.
        CustomActivity.startScreen(page.getMainActivity(), CustomActivity.ScreenType.LIST_CARD, new Bundle());
    }

    @Override
    public void onOthers() {
        Bundle bundle = new Bundle();
        // A missing booking point is sent as 0, so the Other screen always receives an int.
        bundle.putInt("extra_customer_point", page.customer.getBookingPoint() == null ? 0 : page.customer.getBookingPoint());
        CustomActivity.startScreen(page.getMainActivity(), CustomActivity.ScreenType.OTHER, bundle);
    }

    @Override
    public void onGuide() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(page.getContext());
        ParseUser currentUser = ParseUser.getCurrentUser();
        Bundle bundle = new Bundle();
        // The current user's role code is logged with the guide tap event before the guide screen
        // opens.
        bundle.putInt("role", tracker.getRoleCode(currentUser));
        tracker.analytics.logEvent(AnalyticsEvent.TappingGuideFromSettings.toString(), bundle);
        CustomActivity.startScreen(page.getMainActivity(), CustomActivity.ScreenType.GUIDE, new Bundle());
    }

    @Override
    public void onIssueCode() {
        // Opens the coupon list from the page, handing it the customer's coupon list.
        CouponListActivity.Companion.startFromFragment(page, page.customer.getCouponlist());
    }

    @Override
    public void onEditProfile() {
        Intent intent = new Intent(page.getMainActivity(), CustomActivity.class);
        // Unlike the other screens, the type goes in the "TYPE_SCREEN_TRANSPARENT" extra so the
        // page can start it for a result.
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.EDIT_PROFILE_CUSTOMER);
        // The outcome returns to the page's onActivityResult with request code 100, separate from
        // the invite screen's 200.
        page.startActivityForResult(intent, 100);
    }

    @Override
    public void onInviteFriend() {
        Intent intent = new Intent(page.getMainActivity(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.INVITE_FRIEND);
        page.startActivityForResult(intent, 200);
    }
}
