/*
 * Connects a CustomerPageFragment to the views of its inflated layout and wires their clicks, as
 * ButterKnife's Unbinder for that fragment. The constructor looks up each required view in source
 * and stores it in a field of the target. For clickable views it also keeps the view in one of the
 * view* fields so unbind can reach it later. Click handlers either forward to the fragment's own
 * methods or, for settings, report and ranking, act directly on the fragment's customer and child
 * fragment manager. The constructor must run on the UI thread once the layout exists, and unbind
 * may run only once after it.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomerRankingActivity;
import jp.co.calralix.sybetix.activity.RankingHelpActivity;
import jp.co.calralix.sybetix.customview.ScrollableLayout;
import jp.co.calralix.sybetix.fragment.dialog.CustomerMenuBottomSheetDialogFragment;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.ui.booking.CustomerMenuListener;
import app.dialog.ConfirmDialogFragment;
import app.dialog.DialogResultHandler;
import app.util2.ViewUtils;

public class CustomerPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; set in the constructor and nulled by unbind, which uses
     * that null to detect a second call.
     */
    public CustomerPageFragment target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. Each anonymous
     * listener captures the fragment, so a listener left attached would keep the fragment
     * reachable from its view.
     */
    public View viewImgMessage;

    public View viewImgSetting;

    public View viewImgReport;

    public View viewTvPoint;

    public View viewTvPointGuest;

    public View viewTvRanking;

    public View viewCoupon1000Yen;

    public View viewCouponInvitation;

    public View viewSignInUp;

    @UiThread
    public CustomerPageFragment_ViewBinding(final CustomerPageFragment target, View source) {
        this.target = target;

        View view;
        target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.customer_page_img_camera, "field 'mImgCamera'", ImageView.class);
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_customer_page_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.customer_page_tv_name, "field 'mTvName'", TextView.class);
        target.mTvFollowing = Utils.findRequiredViewAsType(source, R.id.customer_page_tv_following, "field 'mTvFollowing'", TextView.class);
        target.mTvFollower = Utils.findRequiredViewAsType(source, R.id.customer_page_tv_follower, "field 'mTvFollower'", TextView.class);
        target.mTvAboutMe = Utils.findRequiredViewAsType(source, R.id.customer_page_tv_about_me, "field 'mTvAboutMe'", TextView.class);
        // Views that have both a field and a click method are looked up untyped first and then
        // cast. That one lookup feeds the fragment field, the view* field kept for unbind, and the
        // listener.
        view = Utils.findRequiredView(source, R.id.customer_page_img_message, "field 'mImgMessage' and method 'onClickChat'");
        target.mImgMessage =
                Utils.castView(view, R.id.customer_page_img_message, "field 'mImgMessage'", ImageView.class);
        viewImgMessage = view;
        // DebouncingOnClickListener drops a second click that lands before the main thread has run
        // again after the first, so a quick double tap calls onClickChat once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickChat();
            }
        });

        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.customer_page_tv_follow, "field 'mTvFollow'", TextView.class);
        target.mLnFollow =
                Utils.findRequiredViewAsType(source, R.id.customer_page_ln_follow, "field 'mLnFollow'", LinearLayoutCompat.class);
        target.mFlFollow = Utils.findRequiredViewAsType(source, R.id.customer_page_fl_follow, "field 'mFlFollow'", FrameLayout.class);
        target.mImgFollow = Utils.findRequiredViewAsType(source, R.id.customer_page_img_follow, "field 'mImgFollow'", ImageView.class);
        target.mProgressBarFollow =
                Utils.findRequiredViewAsType(source, R.id.customer_page_progress_bar_follow, "field 'mProgressBarFollow'", ProgressBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.customer_page_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mTabDivider = Utils.findRequiredView(source, R.id.tab_divider, "field 'mTabDivider'");
        target.mCustomerPageDevider = Utils.findRequiredView(source, R.id.customer_page_devider, "field 'mCustomerPageDevider'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.customer_page_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mScrollableLayout =
                Utils.findRequiredViewAsType(source, R.id.customer_page_scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'mImgSetting' and method 'onClickImgSetting'");
        target.mImgSetting = Utils.castView(view, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
        viewImgSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Besides the debounce, ViewUtils.isSingleClick with 300 must also pass before the
                // menu sheet is shown.
                if (ViewUtils.isSingleClick(clickedView, 300)) {
                    // Builds the customer menu sheet and hands it a CustomerMenuListener made from
                    // the fragment. It is then added through the fragment's child fragment
                    // manager, tagged with the sheet class's simple name.
                    CustomerMenuBottomSheetDialogFragment fragment = new CustomerMenuBottomSheetDialogFragment();
                    fragment.menuListener = new CustomerMenuListener(target);
                    FragmentManager manager = target.getChildFragmentManager();
                    // commitAllowingStateLoss lets the add go through even after the fragment's
                    // state has been saved, where a plain commit would throw
                    // IllegalStateException. The sheet may then be missing after a restore.
                    manager.beginTransaction()
                            .add(fragment, CustomerMenuBottomSheetDialogFragment.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.img_report, "field 'mImgReport' and method 'onClickImgReport'");
        target.mImgReport = Utils.castView(view, R.id.img_report, "field 'mImgReport'", ImageView.class);
        viewImgReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (ViewUtils.isSingleClick(clickedView, 300)) {
                    FragmentManager childFragmentManager = target.getChildFragmentManager();
                    // target.customer must already be set when the report icon is tapped. Its
                    // username fills the confirmation text, and the same object goes to
                    // DialogResultHandler.
                    TopIxtetia user = target.customer;
                    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                            SybetixApplication.instance.getString(R.string.msg_confirm_report_user, user.getUsername()));
                    // DialogResultHandler gets the reported customer and the same child fragment
                    // manager the dialog is shown with.
                    dialog.listener = new DialogResultHandler(user, childFragmentManager);
                    dialog.show(childFragmentManager, ConfirmDialogFragment.class.getSimpleName());
                }
            }
        });

        target.mPaddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'mPaddingView'");

        // tvPoint and tvPointGuest both call onClickCurrentPoint, passing the clicked view; that
        // view is the only thing that tells the two apart in the call.
        view = Utils.findRequiredView(source, R.id.tvPoint, "field 'tvPoint' and method 'onClickCurrentPoint'");
        target.tvPoint =
                Utils.castView(view, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        viewTvPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCurrentPoint(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPointGuest, "field 'tvPointGuest' and method 'onClickCurrentPoint'");
        target.tvPointGuest =
                Utils.castView(view, R.id.tvPointGuest, "field 'tvPointGuest'", TextView.class);
        viewTvPointGuest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCurrentPoint(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRanking, "field 'tvRanking' and method 'onClickRanking'");
        target.tvRanking =
                Utils.castView(view, R.id.tvRanking, "field 'tvRanking'", TextView.class);
        viewTvRanking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                if (ViewUtils.isSingleClick(clickedView, 300)) {
                    // Opens the customer's ranking screen only when
                    // getMainActivity().isCurrentUserId accepts the customer's object id.
                    // Otherwise the same label opens the ranking help screen.
                    if (target.getMainActivity().isCurrentUserId(target.customer.getObjectId())) {
                        CustomerRankingActivity.start(target.getContext(), target.customer);
                    } else {
                        RankingHelpActivity.start(target.getContext());
                    }
                }
            }
        });
        target.noLoginLnl = Utils.findRequiredView(source, R.id.no_login_lnl, "field 'noLoginLnl'");
        target.mTvGuestFollowing =
                Utils.findRequiredViewAsType(source, R.id.guest_tv_following, "field 'mTvGuestFollowing'", TextView.class);

        // Both coupon banners and the sign-in text route to onClickLogin with the clicked view.
        view = Utils.findRequiredView(source, R.id.banner_coupon_1000_yen, "field 'coupon1000Yen' and method 'onClickLogin'");
        target.coupon1000Yen =
                Utils.castView(view, R.id.banner_coupon_1000_yen, "field 'coupon1000Yen'", ImageView.class);
        viewCoupon1000Yen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogin(clickedView);
            }
        });

        target.couponVp = Utils.findRequiredViewAsType(source, R.id.couponVp, "field 'couponVp'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.banner_invitation_coupon, "field 'couponInvitation' and method 'onClickLogin'");
        target.couponInvitation = Utils.castView(view, R.id.banner_invitation_coupon, "field 'couponInvitation'", ImageView.class);
        viewCouponInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogin(clickedView);
            }
        });

        // tv_sign_in_up is bound only for its click and no fragment field receives it, so unbind
        // clears just its listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_in_up, "method 'onClickLogin'");
        viewSignInUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogin(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads this.target and nulls it before clearing anything, so a second unbind hits the
        // null check and throws instead of clearing twice.
        CustomerPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the fragment instance no longer holds
        // views from the layout it was bound to.
        target.mImgCamera = null;
        target.mImgAvatar = null;
        target.mTvName = null;
        target.mTvFollowing = null;
        target.mTvFollower = null;
        target.mTvAboutMe = null;
        target.mImgMessage = null;
        target.mTvFollow = null;
        target.mLnFollow = null;
        target.mFlFollow = null;
        target.mImgFollow = null;
        target.mProgressBarFollow = null;
        target.mTabLayout = null;
        target.mTabDivider = null;
        target.mCustomerPageDevider = null;
        target.mViewPager = null;
        target.mScrollableLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mImgSetting = null;
        target.mImgReport = null;
        target.mPaddingView = null;
        target.tvPoint = null;
        target.tvPointGuest = null;
        target.tvRanking = null;
        target.noLoginLnl = null;
        target.mTvGuestFollowing = null;
        target.coupon1000Yen = null;
        target.couponVp = null;
        target.couponInvitation = null;

        // Detaching each listener breaks the reference from the view back to the fragment that the
        // anonymous listener holds. Each view* field is then nulled as well.
        viewImgMessage.setOnClickListener(null);
        viewImgMessage = null;
        viewImgSetting.setOnClickListener(null);
        viewImgSetting = null;
        viewImgReport.setOnClickListener(null);
        viewImgReport = null;
        viewTvPoint.setOnClickListener(null);
        viewTvPoint = null;
        viewTvPointGuest.setOnClickListener(null);
        viewTvPointGuest = null;
        viewTvRanking.setOnClickListener(null);
        viewTvRanking = null;
        viewCoupon1000Yen.setOnClickListener(null);
        viewCoupon1000Yen = null;
        viewCouponInvitation.setOnClickListener(null);
        viewCouponInvitation = null;
        viewSignInUp.setOnClickListener(null);
        viewSignInUp = null;
    }
}
