/*
 * Shows one user's profile page: header details, follow counts, a follow button, coupon banners
 * and a pager that holds a single likes tab. onViewCreated builds the pager and tabs, then
 * loadCustomerData either renders straight away when no user id is set or asks CloudApi for the
 * user. Public result methods such as onCustomerLoaded, onConfigLoaded, onFollowed and
 * onUserUpdateResult take a result and a ParseException, and the callback objects they match are
 * built with this fragment. The main shared state is customer, notificationCount and the inherited
 * pendingAction flag: EventBus events either adjust counts in place or set pendingAction, and
 * onResume or runPendingAction then reloads. Guests, meaning no current ParseUser, get a login
 * prompt, a guest following count and a banner taken from remote config.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import bolts.Continuation;
import bolts.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import app.util2.AppUtils;
import app.util2.ScrollPositionChecker;
import app.util2.ViewUtils;
import app.util2.AnalyticsTracker;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookmarkListFragment;
import app.ui.booking.CustomerPageCallback2;
import app.ui.booking.CustomerPageCallback3;
import app.ui.booking.CustomerPageSaveCallback;
import app.ui.booking.CustomerConfigCallback;
import app.ui.booking.LogoutActionCallback;
import app.ui.booking.NotificationCountCallback;
import app.ui.booking.ProfileLoadCallback;
import app.ui.booking.ProfileSaveCallback;
import app.ui.booking.CustomerPageCallback;
import app.dialog.ConfirmDialogFragment;
import app.dialog.CurrentPointDialog;
import app.ui.decoration.BookmarkTabView;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.PlaceholderModel;
import app.booking.data.PostEventHolder;
import app.ui.list.PostPagerAdapter2;
import app.parse.model.Image;
import app.nail.booking.client.data.event.FolloweeCountEvent;
import app.nail.booking.client.data.event.FolloweeUpdateEvent;
import app.nail.booking.client.data.event.FollowEvent;
import app.nail.booking.client.data.event.ReloadEvent;
import app.event.ShareEventBus;
import app.nail.booking.client.data.event.UnfollowEvent;
import app.salon.result.ActivityResultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.CustomerPageActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.MediaPickerActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.adapter.CouponBannerAdapter;
import jp.co.calralix.sybetix.customview.ScrollableLayout;
import jp.co.calralix.sybetix.model.gson.BannerDetail;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.model.gson.NotificationCountModel;
import jp.co.calralix.sybetix.model.gson.RankingModel;
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as an ActivityResultHandler only to pass results on to its child tabs; its own avatar
 * result arrives through onActivityResult.
 */
public class CustomerPageFragment extends BaseFragment implements ActivityResultHandler {
	public static final String TAG = CustomerPageFragment.class.getSimpleName();
	@BindView(R.id.customer_page_tv_name) public TextView mTvName;
	@BindView(R.id.customer_page_tv_about_me) public TextView mTvAboutMe;
	@BindView(R.id.guest_tv_following) public TextView mTvGuestFollowing;
	@BindView(R.id.customer_page_tv_following) public TextView mTvFollowing;
	@BindView(R.id.customer_page_tv_follower) public TextView mTvFollower;
	@BindView(R.id.customer_page_view_pager) public ViewPager mViewPager;
	@BindView(R.id.customer_page_tab_layout) public TabLayout mTabLayout;
	@BindView(R.id.tab_divider) public View mTabDivider;
	@BindView(R.id.customer_page_devider) public View mCustomerPageDevider;
	@BindView(R.id.padding_view) public View mPaddingView;
	@BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.img_customer_page_img_avatar) public CircleImageView mImgAvatar;
	@BindView(R.id.customer_page_fl_follow) public FrameLayout mFlFollow;
	@BindView(R.id.customer_page_ln_follow) public LinearLayoutCompat mLnFollow;
	@BindView(R.id.customer_page_tv_follow) public TextView mTvFollow;
	@BindView(R.id.tvPoint) public TextView tvPoint;
	@BindView(R.id.tvRanking) public TextView tvRanking;
	@BindView(R.id.customer_page_img_follow) public ImageView mImgFollow;
	@BindView(R.id.couponVp) public ViewPager couponVp;
	@BindView(R.id.customer_page_img_camera) public ImageView mImgCamera;
	@BindView(R.id.img_report) public ImageView mImgReport;
	@BindView(R.id.customer_page_img_message) public ImageView mImgMessage;
	@BindView(R.id.img_setting) public ImageView mImgSetting;
	@BindView(R.id.banner_coupon_1000_yen) public ImageView coupon1000Yen;
	@BindView(R.id.banner_invitation_coupon) public ImageView couponInvitation;
	@BindView(R.id.customer_page_progress_bar_follow) public ProgressBar mProgressBarFollow;
	@BindView(R.id.customer_page_scrollable_layout) public ScrollableLayout mScrollableLayout;
	@BindView(R.id.tvPointGuest) public TextView tvPointGuest;
	@BindView(R.id.no_login_lnl) public View noLoginLnl;
	/**
	 * Reset to 0 on swipe refresh; nothing else in this class reads it.
	 */
	public int pageOffset;
	/**
	 * Null until setupViewPager runs; handleResult and runPendingAction check for null before
	 * using it.
	 */
	public PostPagerAdapter2 pagerAdapter;
	/**
	 * Taken from the arguments and replaced with the current user's id by the PlaceholderModel
	 * event. When it is empty, loadCustomerData skips the fetch and renders whatever customer is
	 * already held, which may be null.
	 */
	public String customerObjectId;
	public boolean isMyCustomerPage;
	/**
	 * Drives the follow button text and state. It changes only after a follow or unfollow request
	 * succeeds.
	 */
	public boolean isFollowing;
	/**
	 * Null until a fetch succeeds; a failed fetch keeps the previous value. Several methods
	 * dereference it, so they assume a load has already happened.
	 */
	public CustomerModel customer;
	/**
	 * Compared in the pager's scroll-state listener: only while it is 0 or less does a horizontal
	 * drag turn pull-to-refresh off and on.
	 */
	public int scrollOffset = 0;
	/**
	 * -1 means no tab to restore. reloadData saves the selected tab here, and setupTabs selects it
	 * and resets the field to -1.
	 */
	public int pendingTabPosition = -1;
	/**
	 * Substituted into the pager title when the pager is built, and reset to 0 on swipe refresh.
	 */
	public int likeCount;
	public View rootView;
	/**
	 * Gives the guest point balance in onClickCurrentPoint when no customer is loaded.
	 */
	public NotificationCountModel notificationCount;
	
	/**
	 * Switches the active look of the BookmarkTabView custom views as selection moves; tabs
	 * without a custom view are left unchanged. Reselecting does nothing.
	 */
	public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			if (tab.getCustomView() != null) {
				((BookmarkTabView) tab.getCustomView()).setActive(true);
			}
		}
		
		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			if (tab.getCustomView() != null) {
				((BookmarkTabView) tab.getCustomView()).setActive(false);
			}
		}
		
		@Override
		public void onTabReselected(TabLayout.Tab tab) {
		}
	};
	
	/**
	 * Uses the child fragment manager, so the dialog belongs to this fragment.
	 * LogoutActionCallback gets the fragment so it can act on the user's answer.
	 */
	public static void showLogoutConfirm(CustomerPageFragment fragment) {
		ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(fragment.getString(R.string.log_out_confirm), "");
		confirmDialogFragment.listener = new LogoutActionCallback(fragment);
		confirmDialogFragment.show(fragment.getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
	}
	
	/**
	 * Clears the "user" key on the device's ParseInstallation and saves in the background;
	 * ProfileSaveCallback gets the outcome together with the fragment.
	 */
	public static void removeUserFromInstallation(CustomerPageFragment fragment) {
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		installation.remove("user");
		installation.saveInBackground(new ProfileSaveCallback(fragment));
	}
	
	@Override
	public boolean shouldSkipLoad() {
		// Only true once both the profile and the notification counts have been loaded.
		return customer != null && notificationCount != null;
	}
	
	@Override
	public void runPendingAction() {
		// Reloads this page first, then lets each child tab run its own deferred work through
		// runWhenVisible.
		reloadData();
		if (pagerAdapter != null) {
			for (BaseFragment fragment : pagerAdapter.fragments) {
				fragment.runWhenVisible();
			}
		}
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		// When the page becomes visible, the first tab is told it is visible as well, because a
		// single page sits in the adapter.
		if (visible && pagerAdapter.getCount() > 0 && pagerAdapter.getFragment(0) != null) {
			pagerAdapter.getFragment(0).onVisibilityChanged(true);
		}
		// Another user's page with a reload still pending shows the full-page loader, which
		// refreshUi hides later.
		if (visible && pendingAction && !isMyCustomerPage) {
			ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the one updateHeader uses to start PhotoPickerActivity. The picked
		// File comes from the "extra_file" extra and is wrapped in a ParseFile inside a new Image
		// of type "AVATAR". CustomerPageSaveCallback then gets both the fragment and that Image.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, true);
			Image avatar = new Image();
			avatar.put("type", "AVATAR");
			File localFile = (File) data.getSerializableExtra("extra_file");
			ParseFile parseFile = new ParseFile(localFile);
			avatar.put("data", parseFile);
			avatar.saveInBackground(new CustomerPageSaveCallback(this, avatar));
		} else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			reloadData();
		} else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			reloadData();
		} else if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
			reloadData();
		}
	}
	
	/**
	 * Runs after the avatar Image has been saved. A save error is shown; otherwise
	 * CloudApi.updateAvatar links the image and its task result is handled below.
	 */
	public void onUserUpdateResult(Image image, ParseException e) {
		if (e != null) {
			showErrorOptional(e, true);
		} else {
			CloudApi.updateAvatar(image, new Continuation<Object, Void>() {
				@Override
				public Void then(Task<Object> task) {
					if (task.isCompleted() && task.getError() == null) {
						// A Boolean true result reloads the profile so the new avatar appears.
						if (task.getResult() instanceof Boolean) {
							if ((boolean) task.getResult()) {
								reloadData();
							} else {
								hasFirebaseAuth();
								showError(task.getError());
							}
						} else if (task.getResult() instanceof HashMap) {
							hasFirebaseAuth();
							HashMap<String, String> rcCampaign = (HashMap<String, String>) task.getResult();
							String resultStr = "";
							for (String key : rcCampaign.keySet()) {
								resultStr = resultStr + rcCampaign.get(key) + "\n";
							}
							showMessage(resultStr);
						}
					} else {
						showError(task.getError());
					}
					return null;
				}
			});
		}
		// Hides the loader as soon as updateAvatar has been issued, not when its task finishes.
		ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, false);
	}
	
	/**
	 * On success it flips the state, then swaps the spinner back for the button. On error it
	 * swaps the spinner back and shows the error.
	 */
	public void onUnfollowed(Object obj, ParseException expection) {
		mLnFollow.setVisibility(View.VISIBLE);
		mProgressBarFollow.setVisibility(View.INVISIBLE);
		if (expection == null) {
			isFollowing = false;
			updateFollowButton();
		} else {
			showError(expection);
		}
	}
	
	/**
	 * Mirrors onUnfollowed. The button comes back before the error check, so a failed follow keeps
	 * the old label and isFollowing stays false.
	 */
	public void onFollowed(Object obj, ParseException expection) {
		mLnFollow.setVisibility(View.VISIBLE);
		mProgressBarFollow.setVisibility(View.INVISIBLE);
		if (expection == null) {
			isFollowing = true;
			updateFollowButton();
		} else {
			showError(expection);
		}
	}
	
	@Override
	public void handleResult(int requestCode, @Nullable Intent data) {
		if (pagerAdapter != null) {
			for (BaseFragment fragment : pagerAdapter.fragments) {
				if (fragment instanceof ActivityResultHandler) {
					((ActivityResultHandler) fragment).handleResult(requestCode, data);
				}
			}
		}
	}
	
	/**
	 * Does nothing until customer is loaded. It rebinds both click listeners on every call, so
	 * each one opens the list for the current customer's object id.
	 */
	public final void updateFollowCounts() {
		if (customer == null) {
			return;
		}
		// The "following" text is built from getFollowerCount and the "follower" text from
		// getFolloweeCount. The plural string is used only for counts above 1, so 0 and 1 both use
		// the singular form.
		String followingStr = getString(customer.getFollowerCount() > 1 ? R.string.following_more_number : R.string.following_number, customer.getFollowerCount());
		mTvFollowing.setText(followingStr);
		mTvFollowing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle extras = new Bundle();
				extras.putString("extra_user_object_id", customer.getObjectId());
				CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.LIST_FOLLOWING, extras);
			}
		});
		String followerStr = getString(customer.getFolloweeCount() > 1 ? R.string.follower_more_number : R.string.follower_number, customer.getFolloweeCount());
		mTvFollower.setText(followerStr);
		mTvFollower.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle extras = new Bundle();
				extras.putString("extra_user_object_id", customer.getObjectId());
				CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.LIST_FOLLOWER, extras);
			}
		});
	}
	
	/**
	 * Stores the count as a Long tag, because the Follow and Unfollow event handlers read that tag
	 * back and add or subtract 1. For example, a count of 1 shows the singular text with tag 1; a
	 * FollowEvent makes it 2 and switches to the plural string.
	 */
	public final void updateGuestFollowingCount(long count) {
		mTvGuestFollowing.setVisibility(View.VISIBLE);
		String followingStr = mTvGuestFollowing.getContext().getString(count > 1 ? R.string.following_more_number : R.string.following_number, count);
		mTvGuestFollowing.setText(followingStr);
		mTvGuestFollowing.setTag(count);
		mTvGuestFollowing.setOnClickListener((View v) -> {
			Bundle extras = new Bundle();
			// With no customer loaded, the list screen gets an empty user id.
			extras.putString("extra_user_object_id", customer == null ? "" : customer.getObjectId());
			CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.LIST_FOLLOWING, extras);
		});
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is used without a null check, so the fragment must be created with an
		// arguments Bundle.
		customerObjectId = getArguments().getString("extra_user_object_id");
		isMyCustomerPage = getArguments().getBoolean("extra_is_my_customer_page");
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The report menu is offered only when the viewer has the Ixtetia role.
		if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia){
			inflater.inflate(R.menu.menu_other_customer_page, menu);
			AppUtils.setMenuItemTitleColor(menu.findItem(R.id.menu_item_report));
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Keeps rootView because ViewUtils.showLoading looks up the loader inside it. ButterKnife
		// fills all the @BindView fields from this layout.
		rootView = inflater.inflate(R.layout.fragment_customer_page, container, false);
		ButterKnife.bind(this, rootView);
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_item_message:
				onClickChat();
				break;
			case R.id.menu_item_report:
				// The customer's role is set to Customer before the object is serialized into the
				// report screen's extras.
				customer.setRole(AccountType.Customer.toString());
				Bundle extras = new Bundle();
				extras.putSerializable("extra_parse_user", customer);
				CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.REPOR_USER, extras);
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Subscribe
	public void onEvent(PlaceholderModel event) {
		// Ignores the event while a reload is already pending. If no one is logged in,
		// pendingAction is still set, so the next onResume reloads.
		if (pendingAction) return;
		pendingAction = true;
		if (ParseUser.getCurrentUser() != null) {
			ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, true);
			// Turns this page into the signed-in user's own page: their id, the settings icon
			// shown and the follow button hidden.
			customerObjectId = ParseUser.getCurrentUser().getObjectId();
			reloadData();
			mImgSetting.setVisibility(View.VISIBLE);
			mPaddingView.setVisibility(View.VISIBLE);
			mFlFollow.setVisibility(View.INVISIBLE);
		}
	}
	
	@OnClick public void onClickCurrentPoint(View view) {
		// Ignores taps that come within 300 ms of the last accepted one.
		if (!ViewUtils.allowClick(view, 300)) {
			return;
		}
		ReceivedRewardPointModel reward = new ReceivedRewardPointModel();
		Date pointExpireDate = null;
		int point;
		// A loaded customer supplies the booking points and their expiry date. A guest gets the
		// guest point from the notification counts, or 0 if those have not arrived yet, and no
		// expiry date.
		if (customer != null) {
			pointExpireDate = customer.getBookingPointExpireDate();
			point = customer.getBookingPoint();
		} else {
			point = notificationCount != null ? notificationCount.getGuestPoint() : 0;
		}
		reward.setPoint(point);
		// Shown through getFragmentManager rather than the child manager, unlike the logout
		// dialog.
		FragmentManager fragmentManager = getFragmentManager();
		CurrentPointDialog pointDialog = new CurrentPointDialog();
		pointDialog.setCancelable(false);
		pointDialog.rewardPoint = reward;
		pointDialog.expiredDate = pointExpireDate;
		pointDialog.show(fragmentManager, CurrentPointDialog.class.getSimpleName());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters only in onDestroy while registration happens in onStart, so events keep
		// arriving while the fragment is stopped. The isRegistered checks stop a repeated onStart
		// from registering twice.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Applies reloads that events or swipe refresh asked for. The loader is shown only for
		// other users' pages.
		if (pendingAction) {
			if (!isMyCustomerPage) {
				ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, true);
			}
			reloadData();
		}
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The settings icon is shown only when the viewer is looking at their own id.
		if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), customerObjectId)) {
			mImgSetting.setVisibility(View.VISIBLE);
			mPaddingView.setVisibility(View.VISIBLE);
		}
		mImgCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MediaPickerActivity.class);
				startActivity(intent);
			}
		});
		// A guest on their own page gets the login header, a following count of 0 and then a
		// follow-count request that fills in the real value.
		if (isMyCustomerPage) {
			if (ParseUser.getCurrentUser() == null) {
				updateHeader();
				updateGuestFollowingCount(0);
				CloudApi.countMyFollow(new ProfileLoadCallback(this));
			}
		} else {
			// Logged-in viewers of another user's page never see the report icon; the report
			// option goes through the options menu instead.
			if(ParseUser.getCurrentUser() != null) {
				mImgReport.setVisibility(View.GONE);
			}
		}
		// The pager must have its adapter before setupTabs, because setupWithViewPager creates the
		// tabs from the adapter's pages.
		setupViewPager();
		setupTabs();
		loadCustomerData();
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				likeCount = 0;
				pageOffset = 0;
				pendingAction = true;
				reloadData();
			}
		});
		// When a guest or a Customer-role user views someone else's page, the tabs and posts are
		// hidden and scrolling is turned off, leaving only the header.
		if ( (ParseUser.getCurrentUser() == null ||
				 (ParseUser.getCurrentUser() != null &&
				  AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer)) &&
				!isMyCustomerPage) {
			mScrollableLayout.setDisableScroll(true);
			mTabDivider.setVisibility(View.GONE);
			mCustomerPageDevider.setVisibility(View.GONE);
			mTabLayout.setVisibility(View.GONE);
			mViewPager.setVisibility(View.INVISIBLE);
		}
		mScrollableLayout.setOnScrollListener(new ScrollListener(this));
	}

	/**
	 * The page's scroll listener. ScrollableLayout.scrollTo reads its fragment to store the offset
	 * and to toggle pull-to-refresh.
	 */
	public static final class ScrollListener implements ScrollableLayout.OnScrollListener {
		public final CustomerPageFragment fragment;

		public ScrollListener(CustomerPageFragment fragment) {
			this.fragment = fragment;
		}
	}

	public final void setupViewPager() {
		// getString and getActivity need an attached fragment, so the method returns early before
		// attachment.
		if (!isAdded()) {
			return;
		}

		if( isMyCustomerPage)
		{
			CalligraphyTypefaceSpan mTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf"));
			// Both branches build the same single title from customer_page_likes with likeCount
			// filled in; with likeCount 0 the title gets "0".
			String[] pageTitle = new String[]{String.format(getString(R.string.customer_page_likes), String.valueOf(likeCount))};
			pagerAdapter = new PostPagerAdapter2(mTypefaceSpan, getChildFragmentManager(), pageTitle);

		}
		else
		{
			// On other users' pages the tab indicator color is 0, which means fully transparent.
			mTabLayout.setSelectedTabIndicatorColor(0);
			String[] pageTitle = new String[]{String.format(getString(R.string.customer_page_likes), String.valueOf(likeCount))};
			CalligraphyTypefaceSpan mTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf"));
			pagerAdapter = new PostPagerAdapter2(mTypefaceSpan, getChildFragmentManager(), pageTitle);
		}
		// The single page is a BookmarkListFragment for customerObjectId. It must implement
		// ScrollableViewProvider because of the casts below.
		pagerAdapter.fragments.add(BookmarkListFragment.newInstance(customerObjectId, false));
		mViewPager.setAdapter(pagerAdapter);
		// ScrollableLayout asks this provider whether the inner list can scroll, so the provider
		// is switched to the current page on each page change.
		mScrollableLayout.getHelper().viewProvider = (ScrollPositionChecker.ScrollableViewProvider) pagerAdapter.getFragmentByIndex(0);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {					}
			
			@Override
			public void onPageSelected(int position) {
				mScrollableLayout.getHelper().viewProvider = (ScrollPositionChecker.ScrollableViewProvider) pagerAdapter.fragments.get(position);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				// While scrollOffset is 0 or less, a drag or settle turns pull-to-refresh off so a
				// sideways swipe cannot start a refresh; going idle turns it back on.
				if (scrollOffset <= 0) {
					if (state == ViewPager.SCROLL_STATE_DRAGGING) {
						mSwipeRefreshLayout.setEnabled(false);
					} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
						mSwipeRefreshLayout.setEnabled(false);
					} else {
						mSwipeRefreshLayout.setEnabled(true);
					}
				}
			}
		});
	}

	public final void setupTabs() {
		String[] labels;
		// Both branches give the same single "likes" label.
		if (isMyCustomerPage) {
			labels = new String[]{getString(R.string.label_likes)};
		} else {
			labels = new String[]{getString(R.string.label_likes)};
		}

		// Recreates the tabs from the pager; getTabAt(0) below relies on setupViewPager having
		// added a page.
		mTabLayout.setupWithViewPager(mViewPager);
		if (isMyCustomerPage) {
			for (int i = 0; i < labels.length; i++) {
				BookmarkTabView tabView = new BookmarkTabView(getActivity());
				tabView.setTitle(labels[i]);
				tabView.setNumber(0);
				tabView.setActive(true);
				TabLayout.Tab tab = mTabLayout.getTabAt(i);
				tab.setCustomView(tabView);
			}
		} else {
			BookmarkTabView tabView = new BookmarkTabView(getActivity());
			tabView.setTitle(labels[0]);
			tabView.setNumber(0);
			tabView.setActive(true);
			TabLayout.Tab tab = mTabLayout.getTabAt(0);
			tab.setCustomView(tabView);
		}
		// Added after the custom views exist so the listener can reach them. In this class
		// setupTabs runs only from onViewCreated, so a saved pendingTabPosition is applied only
		// when the view is rebuilt.
		mTabLayout.addOnTabSelectedListener(tabSelectedListener);
		if (pendingTabPosition > -1) {
			mTabLayout.getTabAt(pendingTabPosition).select();
			pendingTabPosition = -1;
		}
	}
	
	public final void updateFollowButton() {
		// The button is shown to guests and to other users, and hidden on the viewer's own
		// profile. customer must already be loaded.
		if (ParseUser.getCurrentUser() == null || !TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), customer.getObjectId())) {
			mLnFollow.setVisibility(View.VISIBLE);
			mProgressBarFollow.setVisibility(View.INVISIBLE);
			if (isFollowing) {
				mImgFollow.setSelected(true);
				mTvFollow.setText(getString(R.string.common_following));
			} else {
				mImgFollow.setSelected(false);
				mTvFollow.setText(getString(R.string.common_follow));
			}
			mFlFollow.setVisibility(View.VISIBLE);
			mLnFollow.setOnClickListener((View v) -> {
				// Without a network connection the tap is ignored and the button stays as it is.
				if (!AppUtils.isNetworkAvailable(getContext())) {
					return;
				}
				// Swaps the button for a spinner until onFollowed or onUnfollowed puts it back.
				// The callback objects are built with this fragment.
				mLnFollow.setVisibility(View.INVISIBLE);
				mProgressBarFollow.setVisibility(View.VISIBLE);
				if (isFollowing) {
					CloudApi.unfollowUser(customer.getObjectId(), new CustomerPageCallback(this));
				} else {
					CloudApi.followUser(customer.getObjectId(), new CustomerPageCallback2(this));
				}
			});
		} else {
			mFlFollow.setVisibility(View.INVISIBLE);
		}
	}

	public final void updateHeader() {
		// With no customer, the login prompt is shown and, on the own page, remote config is
		// fetched for the guest banner handled in onConfigLoaded.
		if (customer == null) {
			noLoginLnl.setVisibility(View.VISIBLE);
			if (isMyCustomerPage) {
				ParseConfig.getInBackground(new CustomerConfigCallback(this));
			}
			return;
		}
		noLoginLnl.setVisibility(View.GONE);
		mImgAvatar.setVisibility(View.VISIBLE);

		String userName = customer.getUsername();
		mTvName.setText(userName);
		// Ranking is shown only to logged-in viewers. The point balance is shown only when the
		// viewer is looking at their own page.
		if (ParseUser.getCurrentUser() != null) {
			tvRanking.setVisibility(View.VISIBLE);
			RankingModel rankingModel = new RankingModel();
			rankingModel.setName(customer.rankName);
			String mRankingName = rankingModel.getRankNameDisplay(SybetixApplication.getAppContext()) + getString(R.string.label_ranking);
			tvRanking.setText(mRankingName);
			tvRanking.setTextColor(ContextCompat.getColor(SybetixApplication.getAppContext(), rankingModel.getColor()));
			ViewCompat.setBackgroundTintList(tvRanking, ColorStateList.valueOf(ContextCompat.getColor(SybetixApplication.getAppContext(), rankingModel.getColor())));
			if (ParseUser.getCurrentUser()!=null&&TextUtils.equals(ParseUser.getCurrentUser().getObjectId(), customerObjectId)) {
				tvPoint.setVisibility(View.VISIBLE);
				tvPoint.setText(String.format(getString(R.string.point_value), AppUtils.formatNumberSafe(customer.getBookingPoint())));
			}
		}
		AppUtils.loadImageOrDefault(getContext(), customer.getAvatar(), mImgAvatar);
		if (!TextUtils.isEmpty(customer.getIntroduction())) {
			// Runs of CR and LF characters collapse into one newline, so "a\r\n\r\nb" shows as
			// "a\nb".
			mTvAboutMe.setText(customer.getIntroduction().replaceAll("[\r\n]+", "\n"));
			mTvAboutMe.setVisibility(View.VISIBLE);
		} else {
			mTvAboutMe.setText("");
			mTvAboutMe.setVisibility(View.GONE);
		}
		mImgMessage.setVisibility(View.GONE);
		ParseUser user = ParseUser.getCurrentUser();
		// The message icon appears only for a logged-in viewer who is not a Customer and is
		// looking at another user.
		if (user != null && !TextUtils.equals(customer.getObjectId(), user.getObjectId()) && AppUtils.getUserRole(user) != AccountType.Customer) {
			mImgMessage.setVisibility(View.VISIBLE);
		}
		// Only the owner can tap the avatar. Request code 2 is the one onActivityResult handles as
		// an avatar pick.
		if (user != null && TextUtils.equals(customer.getObjectId(), user.getObjectId())) {
			mImgAvatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
					intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
					startActivityForResult(intent, 2);
				}
			});
		}
		if (isMyCustomerPage) {
			// On the own page, a non-empty banner list shows the first entry's image in place of
			// the coupon pager; otherwise the coupon pager lists the customer's coupon banners.
			if (!customer.getBannerInfo().isEmpty()) {//show invitation_coupon
				couponVp.setVisibility(View.GONE);
				couponInvitation.setVisibility(View.VISIBLE);
				BannerDetail promotion = (BannerDetail) customer.getBannerInfo().get(0);
				if (!TextUtils.isEmpty(promotion.getBannerImage())) {
					AppUtils.loadImageWithPlaceholder(getActivity(), promotion.getBannerImage(), couponInvitation);
				}
			} else {
				couponVp.setVisibility(View.VISIBLE);
				CouponBannerAdapter couponBannerAdapter = new CouponBannerAdapter(this, customer.getCouponBanners());
				couponVp.setAdapter(couponBannerAdapter);
			}
		}
	}

	/**
	 * Reads the MYPAGE URL from the BANNER_PROMOTION_GUEST object. An empty URL or a missing key
	 * hides the banner, and a missing object leaves the banner unchanged. A fetch error hides it
	 * and shows the error.
	 */
	public void onConfigLoaded(ParseConfig config, ParseException e) {
		if (e == null) {
			JSONObject promotion = config.getJSONObject("BANNER_PROMOTION_GUEST");
			if (promotion != null) {
				try {
					String bannerUrl = promotion.getString("MYPAGE");
					if (TextUtils.isEmpty(bannerUrl)) {
						coupon1000Yen.setVisibility(View.GONE);
					} else {
						AppUtils.loadImage(bannerUrl, coupon1000Yen, R.drawable.banner_coupon_1000_yen);
					}
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
					coupon1000Yen.setVisibility(View.GONE);
				}
			}
		} else {
			coupon1000Yen.setVisibility(View.GONE);
			showError(e);
		}
	}

	public void loadCustomerData() {
		// An empty id means there is nothing to fetch, so the held data is rendered as it is.
		if (TextUtils.isEmpty(customerObjectId)) {
			refreshUi();
		} else {
			CloudApi.getUserInformation(customerObjectId, new CustomerPageCallback3(this));
		}
	}
	
	/**
	 * The exception is not checked; only a non-null result updates the guest following count.
	 */
	public void onTopIxtetiaLoaded(TopIxtetia topIxtetia, ParseException e) {
		if (topIxtetia != null) {
			updateGuestFollowingCount(topIxtetia.getFollowerCount());
		}
	}
	
	/**
	 * Stops both loading indicators, requests fresh notification counts, then renders the header
	 * and follow counts from the current customer.
	 */
	public final void refreshUi() {
		mSwipeRefreshLayout.setRefreshing(false);
		ViewUtils.showLoading(R.id.customer_page_pb_loading, rootView, false);
		CloudApi.getCustomerNotificationCount(customerObjectId, new NotificationCountCallback(this));
		updateHeader();
		updateFollowCounts();
	}

	public void onCustomerLoaded(CustomerModel customerPlaceholder, ParseException e) {
		// A result that arrives after the fragment has left its activity is dropped.
		if (getActivity() == null) {
			return;
		}
		if (e == null) {
			customer = customerPlaceholder;
			if (getActivity() instanceof CustomerPageActivity) {
				((CustomerPageActivity) getActivity()).setToolbarTitle2(customer.getUsername());
			}
		}
		// Runs even on error so the spinners stop; the header then shows the previous customer, or
		// the login prompt if none was loaded.
		refreshUi();
	}

	public void reloadData() {
		if (getActivity() == null) {
			return;
		}
		// Saves the selected tab before reloading. getSelectedTabPosition returns -1 when nothing
		// is selected.
		pendingTabPosition = mTabLayout.getSelectedTabPosition();
		loadCustomerData();
		// Shows 0 until countMyFollow returns the real count.
		updateGuestFollowingCount(0);
		CloudApi.countMyFollow(new ProfileLoadCallback(this));
	}
	
	@Subscribe
	public void onEvent(PostEventHolder postEventHolder) {
		// Only post deletion marks a reload; it runs on the next onResume or runPendingAction.
		if (postEventHolder.eventType == PostEventHolder.PostEvent.DELETE_POST_EVENT) {
			pendingAction = true;
		}
	}
	
	@OnClick public void onClickLogin(View view) {
		int id = view.getId();
		// Every bound click except the invitation banner posts a ShareEventBus event.
		if (id != R.id.banner_invitation_coupon) {
			EventBus.getDefault().post(new ShareEventBus());
		}
		switch (id) {
			case R.id.banner_invitation_coupon:
				if (customer != null && !customer.getBannerInfo().isEmpty()) {
					BannerDetail promotion = (BannerDetail) customer.getBannerInfo().get(0);
					// The banner opens its link only when the target is an app screen; other
					// targets do nothing.
					if (promotion.getLinkTo() != null && (promotion.getLinkTo().isAppScreen())) {
						BindingAdapters.openLink(requireContext(), promotion.getLinkTo(), promotion.getLinkTo().getLocation(), false, null);
					}
				}
				break;
			case R.id.banner_coupon_1000_yen:
				// The 1000-yen banner only logs GuestCouponBannerTap with screen set to "my_page".
				AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
				Bundle params = new Bundle();
				params.putString("screen", "my_page");
				AnalyticsEvent event = AnalyticsEvent.GuestCouponBannerTap;
				tracker.analytics.logEvent(event.toString(), params);
				break;
		}
	}
	
	@OnClick public void onClickChat() {
		// Guests cannot chat. The chat is opened with two ids, the shown customer and the viewer,
		// so customer must already be loaded.
		if (ParseUser.getCurrentUser() == null) {
			return;
		}
		ArrayList<String> users = new ArrayList<>();
		users.add(customer.getObjectId());
		users.add(ParseUser.getCurrentUser().getObjectId());
		BindingAdapters.startChat(getActivity(), null, users, null, customer.getUsername());
	}

	@Subscribe
	public void onEvent(FolloweeUpdateEvent event) {
		// Updates only when the event is about the shown customer; other users' events are
		// ignored.
		if (getActivity() != null && customer != null && TextUtils.equals(event.userId, customer.getObjectId())) {
			customer.setFolloweeCount(event.count);
			updateFollowCounts();
		}
	}

	@Subscribe
	public void onEvent(ReloadEvent event) {
		// Only marks a reload as pending; it is applied on the next onResume or runPendingAction.
		if (getActivity() != null) {
			pendingAction = true;
		}
	}

	@Subscribe
	public void onEvent(FollowEvent event) {
		if (getActivity() != null) {
			// For a logged-in viewer, a follow of the shown customer raises that customer's
			// follower count by 1 in place.
			if (ParseUser.getCurrentUser() != null && TextUtils.equals(event.userId, customer.getObjectId())) {
				customer.setFollowerCount(customer.getFollowerCount() + 1L);
				updateFollowCounts();
			} else if (ParseUser.getCurrentUser() == null && MainActivity.class.isInstance(getMainActivity())
					&& mTvGuestFollowing.getTag() != null) {
				updateGuestFollowingCount((Long) mTvGuestFollowing.getTag() + 1L);
			}
		}
	}

	@Subscribe
	public void onEvent(UnfollowEvent event) {
		if (getActivity() != null) {
			// Mirrors the follow handler, subtracting 1 from the same counts.
			if (ParseUser.getCurrentUser() != null && TextUtils.equals(event.userId, customer.getObjectId())) {
				customer.setFollowerCount(customer.getFollowerCount() - 1L);
				updateFollowCounts();
			} else if (ParseUser.getCurrentUser() == null && MainActivity.class.isInstance(getMainActivity())
					&& mTvGuestFollowing.getTag() != null) {
				updateGuestFollowingCount((Long) mTvGuestFollowing.getTag() - 1L);
			}
		}
	}

	@Subscribe
	public void onEvent(FolloweeCountEvent event) {
		// Matches the event on customerObjectId rather than the loaded customer's id, and assumes
		// customer is already loaded.
		if (getActivity() != null && TextUtils.equals(event.userId, customerObjectId)) {
			customer.setFolloweeCount(event.count);
			updateFollowCounts();
		}
	}

	/**
	 * Read by NotificationCountCallback: true would build pager and tabs on the next count. This
	 * fragment builds them in onViewCreated already, so it stays false.
	 */
	public boolean needsSetup;
}
