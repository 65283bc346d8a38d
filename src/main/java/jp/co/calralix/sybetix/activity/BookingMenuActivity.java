/*
 * Lets a customer choose booking menus, and their options, for one ixtetia user, then hands the
 * choice to BookingCalendarActivity. Start-up is a chain of async steps. The user is fetched if
 * only its id was passed, checkBookingAvailability asks the cloud whether booking is open and may
 * check a recommended coupon, and loadMenus and fetchMenuGroups gather the menus that
 * onMenuDataLoaded puts in a BookingMenuFragment. The fragment listener callbacks add
 * MenuHistoryEntry records to selectedMenus and set hasCouponApplied. The promotion to show is
 * kept in the activity's own intent: setPromotionToDisplay writes it and updateCouponApplicability
 * reads it back.
 */
package jp.co.calralix.sybetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.account.AppBaseActivity;
import app.account.BookingMenuCallback;
import app.account.BookingMenuObjectCallback;
import app.booking.data.CloudApi;
import app.booking.data.MenuGroups;
import app.booking.data.MenuHistoryEntry;
import app.booking.data.MenuItem2;
import app.di.AppComponent;
import app.booking.pager.dates.BookingDates;
import app.coupon.CouponViewModel;
import app.ixtetia.menu.booking.GetBookedMenuCoroutine;
import app.ixtetia.menu.booking.MenuDetailViewModelFactory;
import app.ixtetia.menu.booking.MenuViewModel;
import app.repository.PhoneApiClient;
import app.repository.CouponValidityLoader;
import app.data.model.Resource;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.fragment.BookingMenuFragment;
import jp.co.calralix.sybetix.fragment.BookingMenuOptionFragment;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

/**
 * 予約メニュー選択画面
 */
public class BookingMenuActivity extends AppBaseActivity implements BookingMenuFragment.MenuSelectionListener, BookingMenuOptionFragment.OptionSelectionListener {

    public static final String TAG = BookingMenuActivity.class.getSimpleName();
    /**
     * Starts as the intent extra, but a cloud response carrying "isSoldaDex" overrides it with the
     * negated value; it is passed on to the menu fragment and the calendar.
     */
    public boolean isRequestBooking;
    /**
     * True while the option panel is open; onBackPressed ignores back presses while it is set.
     */
    public boolean isOptionShowing;
    /**
     * Option lists keyed by a menu's normal id, taken from menuGroups.menusByCategory; a non-null
     * entry means that menu has options to pick.
     */
    public HashMap<String, ArrayList<TempMenu>> menuListByNormalId;
    public ArrayList<TempMenu> menuList;
    public ParseUser parseUser;
    /**
     * Optional preselected menu from the intent; it is compared with each menu's object id and
     * also used as a key into menuListByNormalId.
     */
    public String menuNormalId;
    public BookingMenuFragment menuFragment;
    public BookingMenuOptionFragment menuOptionFragment;
    public TextView selectDaytimeButton;
    public View optionBackground;
    /**
     * Set from the intent only when the menu style is not 0, and reset to null when coupon
     * validation fails or reports the coupon unusable.
     */
    @Nullable
    public RecommendPromotion recommendPromotion = null;

    public final MenuViewModel menuViewModel;
    /**
     * Decides two things: whether the promotion flow runs at all (getMenuStyle) and whether a
     * coupon fits a given menu (isCouponApplicable).
     */
    public final app.viewmodel.coupon.CouponViewModel couponChecker = ((AppComponent) AppComponent.getInstance()).createPushNotifier().createViewModel();

    public BookingMenuActivity() {
        final AppComponent injector = (AppComponent) AppComponent.getInstance();
        menuViewModel = new MenuDetailViewModelFactory(injector.ixtetiaRepository.get()).create(MenuViewModel.class);
    }

    /**
     * One entry per chosen menu, with its option when one was picked; the select-daytime button is
     * enabled only while this list has entries, and the calendar receives it.
     */
    public ArrayList<MenuHistoryEntry> selectedMenus = new ArrayList<>();
    public boolean showMenuDesc = false;
    /**
     * Whether some selected menu already qualifies for the coupon; while true, onMenuChecked stops
     * showing the promotion for later menus.
     */
    public boolean hasCouponApplied = false;
    public String markIconUrl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // All extras are read before super.onCreate, and getExtras() is dereferenced with no null
        // check, so the starting intent must carry extras.
        parseUser = (ParseUser) getIntent().getExtras().getParcelable("extra_parse_user");
        isRequestBooking = getIntent().getExtras().getBoolean("extra_is_request_booking");
        showMenuDesc = getIntent().getExtras().getBoolean("EXTRA_SHOW_MENU_DESC");

        menuNormalId = getIntent().getExtras().getString("extra_menu_normal_object_id");
        markIconUrl = getIntent().getExtras().getString("EXTRA_MARK_ICON_URL");
        super.onCreate(savedInstanceState);
        setLoading(true);
        // With no user object, its id is looked up in the background first; otherwise the
        // availability check starts at once.
        if (parseUser == null) {
            // No user was passed in, so fetch it by its id first
            String ixtetiaObjectId = getIntent().getExtras().getString("extra_user_object_id");
            ParseUser
                    .getQuery()
                    .getInBackground(ixtetiaObjectId, (GetCallback) new BookingMenuObjectCallback(this));
        } else {
            checkBookingAvailability();
        }

        optionBackground = findViewById(R.id.reservation_menu_fl_menu_option_bg);

    }

    /**
     * ネイリスト予約対応可否や可の場合の割引有無などを取得する
     */
    public final void checkBookingAvailability() {
        // The exit-preview control shows only when isCurrentUser reports true for this ixtetia
        // user.
        setExitPreviewVisible(isCurrentUser(parseUser));
        toolbar.setTitle(getResources().getString(R.string.please_select_a_menu));
        CloudApi.checkIxtetiaCanBook(parseUser.getObjectId(), false, new FunctionCallback<HashMap<String, Object>>() {
            @Override
            public void done(HashMap<String, Object> response, ParseException e) {
                if (e == null) {
                    // For example, "isSoldaDex" = true makes this a normal booking
                    // (isRequestBooking = false); without the key, the intent value stays.
                    if (response.containsKey("isSoldaDex")) {
                        isRequestBooking = !(Boolean) response.get("isSoldaDex");
                    }
                    if ((Boolean) response.get("isAvailable")) {

                        // Menu style 0 skips the promotion: both the stored and the displayed
                        // promotion are cleared before the menus load.
                        if (couponChecker.getMenuStyle() == 0) {
                            getIntent().putExtra("extra_recommend_promotion", (Serializable) null);
                            setPromotionToDisplay(null);
                            loadMenus();
                        } else {
                            recommendPromotion = (RecommendPromotion) getIntent().getSerializableExtra("extra_recommend_promotion");
                            //Check coupon validity

                            if (recommendPromotion != null && recommendPromotion.getCoupon() != null) {
                                Coupon coupon = recommendPromotion.getCoupon();
                                String ixtetiaObjectId = getIntent().getExtras().getString("extra_user_object_id");
                                PhoneApiClient repository = couponRepository.repository;
                                String usableCode = coupon.getUsableCode();
                                // The validity result is observed with the activity as lifecycle
                                // owner, and onCouponResult calls loadMenus once the result is
                                // final.
                                BindingAdapters.liveData(new CouponValidityLoader(repository, usableCode, ixtetiaObjectId))
                                        .observe(
                                                BookingMenuActivity.this, result -> onCouponResult((Resource<Boolean>) result));
                            } else {
                                getIntent().putExtra("extra_recommend_promotion", (Serializable) null);
                                setPromotionToDisplay(null);
                                loadMenus();
                            }
                        }
                    } else {
                        //This ixtetia has turned off availability
                        onBackPressed();
                    }
                } else {
                    // Hides the spinner before the error is reported, because no later step will
                    // run to hide it.
                    setLoading(false);
                    handleError(e, true, null);
                }
            }
        });
    }

    public final CouponViewModel couponRepository =
            ((AppComponent) AppComponent.getInstance()).couponViewModelFactory().create(CouponViewModel.class);

    /**
     * Settles which promotion to keep. LOADING waits, and ERROR or SUCCESS each call loadMenus
     * once, so menu loading never depends on the coupon check succeeding.
     */
    public void onCouponResult(Resource<Boolean> resource) {
        switch (resource.status) {
            case LOADING:
                break;
            // A failed check is handled like an unusable coupon: the promotion is dropped from the
            // field and from both intent extras.
            case ERROR: {
                recommendPromotion = null;
                getIntent().putExtra("extra_recommend_promotion", (Serializable) null);
                setPromotionToDisplay(null);
                loadMenus();
            }
            break;
            case SUCCESS: {
                Boolean isAvailable = resource.data;
                // resource.data is unboxed here; true keeps the promotion in recommendPromotion
                // and puts it in the display extra.
                if (isAvailable) {
                    setPromotionToDisplay(recommendPromotion);
                } else {
                    recommendPromotion = null;
                    getIntent().putExtra("extra_recommend_promotion", (Serializable) null);
                    setPromotionToDisplay(null);
                }
                loadMenus();
            }
            break;
        }
    }

    /**
     * Runs GetBookedMenuCoroutine for this user and sends each status to onMenusLoaded; it is
     * called again from onActivityResult when a reload is requested.
     */
    public final void loadMenus() {
        BindingAdapters
                .<ArrayList<TempMenu>>resourceLiveData(menuViewModel, new GetBookedMenuCoroutine(menuViewModel, parseUser.getObjectId(), null))
                .observe(BookingMenuActivity.this, BookingMenuActivity.this::onMenusLoaded);

    }

    /**
     * Every final status ends in fetchMenuGroups; only the seed list differs. It is empty on error
     * or on an empty result, and holds the booked menus otherwise.
     */
    public void onMenusLoaded(Resource<ArrayList<TempMenu>> resource) {
        setLoading(true);
        switch (resource.status) {
            case LOADING:
                setLoading(true);
                break;
            case ERROR: {
                ArrayList<TempMenu> cachedArrayList = new ArrayList<>();
                CloudApi.fetchMenuGroups(parseUser.getObjectId(), (FunctionCallback) new BookingMenuCallback(this, cachedArrayList));
            }
            break;
            case SUCCESS: {
                if (resource.data == null || resource.data.isEmpty()) {
                    ArrayList<TempMenu> cachedArrayList = new ArrayList<>();
                    CloudApi.fetchMenuGroups(parseUser.getObjectId(), (FunctionCallback) new BookingMenuCallback(this, cachedArrayList));
                } else {
                    loadMenusInto(resource.data);

                }
            }
            break;
        }
    }

    /**
     * Seeds fetchMenuGroups with the booked menus so onMenuDataLoaded can put them ahead of the
     * fetched ones.
     */
    public final void loadMenusInto(ArrayList<TempMenu> cachedArrayList) {
        CloudApi.fetchMenuGroups(parseUser.getObjectId(), (FunctionCallback) new BookingMenuCallback(this, cachedArrayList));
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            findViewById(R.id.pb_loading_menu).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pb_loading_menu).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reservation_menu;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * A missing user or a lookup error closes the screen; otherwise the stored user feeds the
     * availability check.
     */
    public void onUserLoaded(ParseUser user, ParseException e) {
        if (user == null || e != null) {
            setLoading(false);
            onBackPressed();
        } else {
            this.parseUser = user;
            checkBookingAvailability();
        }
    }

    /**
     * Builds the menu list and the menu fragment once the groups arrive. A non-empty seed list
     * becomes menuList with the fetched menus appended; for example, 2 booked plus 3 fetched gives
     * 5 entries with the booked ones first.
     */
    public void onMenuDataLoaded(ArrayList<TempMenu> cachedArrayList, MenuGroups menuGroups, ParseException exception) {
        setLoading(false);
        if (exception == null && menuGroups != null) {
            if (cachedArrayList == null || cachedArrayList.isEmpty()) {
                menuList = menuGroups.menus;
            } else {
                menuList = cachedArrayList;
                cachedArrayList.addAll(menuGroups.menus);
            }

            // Needed before the preselection below, which looks up the preselected menu's option
            // list.
            menuListByNormalId = menuGroups.menusByCategory;
            selectDaytimeButton = findViewById(R.id.reservation_menu_btn_select_daytime);
            // The button listener is set only after menus load, so a click always has parseUser
            // and the current selectedMenus.
            selectDaytimeButton.setOnClickListener(v2 -> {
                String locale = BindingAdapters.getLocale(BookingMenuActivity.this);
                String deviceId = BindingAdapters.getDeviceId(BookingMenuActivity.this);
                AnalyticsTracker.getInstance(v2.getContext()).trackChoseMenuBooking(parseUser.getObjectId(), locale, isRequestBooking, deviceId);
                // Derived from every selected entry and passed to the calendar with them.
                long latestDuration = BookingDates.latestBookingTimeMillis(selectedMenus);


                // Passes "extra_recommend_promotion", the promotion kept after validation (null
                // once dropped), not the display extra.
                BookingCalendarActivity.fetchAvailability(BookingMenuActivity.this, parseUser, menuNormalId, isRequestBooking,
                        getIntent().getExtras().getString("extra_firebase_type"), selectedMenus, markIconUrl, latestDuration,
                        (RecommendPromotion) getIntent().getSerializableExtra("extra_recommend_promotion"),
                        BindingAdapters.getDeviceId(BookingMenuActivity.this), BindingAdapters.getLocale(BookingMenuActivity.this));


            });

            // With a preselected id, the matching menu is checked and priced before the fragment
            // is built, so the fragment opens with it selected.
            if (!TextUtils.isEmpty(menuNormalId)) {
                ArrayList<TempMenu> menusFromGroup = menuListByNormalId.get(menuNormalId);
                boolean matched = false;
                for (TempMenu menuItem : menuList) {
                    if (TextUtils.equals(menuItem.mObjectId, menuNormalId)) {
                        matched = true;
                        menuItem.mIsChecked = true;
                        // The discounted price uses the promotion as validated above, which may be
                        // null.
                        menuItem.discountPrice = AppUtils.calculateDiscountedPrice(menuItem, recommendPromotion);
                        // 選択されたメニューに枝がある場合は枝選択へ
                        if (menusFromGroup == null) {
                            //The menu chosen has no branches. It's the last level
                            menuFragment = BookingMenuFragment.newInstance(menuList, menuNormalId, isRequestBooking, showMenuDesc);
                            // This menu has no option list, so onMenuChecked records it at once
                            // and the button can be enabled.
                            replaceFragment(R.id.reservation_menu_fl_content, menuFragment);
                            onMenuChecked(menuItem);
                            selectDaytimeButton.setEnabled(true);

                        } else {
                            menuFragment = BookingMenuFragment.newInstance(menuList, menuNormalId, isRequestBooking, showMenuDesc);

                            replaceFragment(R.id.reservation_menu_fl_content, menuFragment);
                            // An option list exists, so onMenuChecked opens the option panel, and
                            // the button waits until an option is chosen or declined.
                            onMenuChecked(menuItem);
                        }
                    }
                }
                // An id that matches no menu falls back to the plain list with nothing
                // preselected.
                if (!matched) {
                    menuFragment = BookingMenuFragment.newInstance(menuList, "", isRequestBooking, showMenuDesc);
                    replaceFragment(R.id.reservation_menu_fl_content, menuFragment);
                }
            } else {
                menuFragment = BookingMenuFragment.newInstance(menuList, "", isRequestBooking, showMenuDesc);
                replaceFragment(R.id.reservation_menu_fl_content, menuFragment);
            }

        } else {
            handleError(exception, true, null);
        }
    }

    @Override
    public void onDestroy() {
        // Both fragments are removed before super.onDestroy, and their fields are cleared.
        if (menuFragment != null) {
            removeFragment(menuFragment);
            menuFragment = null;
        }
        if (menuOptionFragment != null) {
            removeFragment(menuOptionFragment);
            menuOptionFragment = null;
        }
        super.onDestroy();
    }

    /**
     * ----------------
     * ----------------
     * 予約メニュー/オプション選択
     *
     * ----------------
     * ----------------
     */

    @Override
    public void onOptionSelected(TempMenu menuItem) {
        // Handles a picked option: it closes the option panel and records a single entry that
        // pairs the option with its main menu.
        actionBar.setDisplayHomeAsUpEnabled(true);
        BookingMenuOptionFragment fragment = menuOptionFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.menu_bottom_to_top, R.anim.menu_top_to_bottom);
        // commitAllowingStateLoss lets the removal go through even after the instance state has
        // been saved.
        transaction.remove(fragment).commitAllowingStateLoss();

        setOptionVisible(false);
        showAppBarDivider();
        isOptionShowing = false;
        MenuHistoryEntry temp = new MenuHistoryEntry();

        // Past menus are skipped. If several current menus share the normal id, the last one fills
        // the entry's main-menu fields.
        for (TempMenu mainMenu : menuList) {
            if (TextUtils.equals(mainMenu.mMenuNormalId, menuItem.mMenuNormalId)) {
                if (!mainMenu.isPastMenu) {
                    temp.title = mainMenu.mMenuNormalId;
                    temp.primaryMenu = new MenuItem2(mainMenu);
                    temp.note = mainMenu.getParentCategoryName();
                    // Keep the later of the two update dates
                    Date updatedAt = mainMenu.updatedAt;
                    // Both dates must be non-null, since compareTo dereferences them; the entry
                    // gets whichever is later.
                    Date selectedUpdatedAt = menuItem.updatedAt;
                    if (updatedAt.compareTo(selectedUpdatedAt) < 0) {
                        updatedAt = selectedUpdatedAt;
                    }
                    temp.date = updatedAt;
                    applyCouponIfMatches(mainMenu);
                }
            }
        }
        temp.subtitle = menuItem.mMenuOptionId;
        temp.secondaryMenu = new MenuItem2(menuItem);
        selectedMenus.add(temp);
        // The option is checked separately from its main menu, so a coupon can match by the option
        // alone.
        applyCouponIfMatches(menuItem);


        selectDaytimeButton.setEnabled(true);
    }

    @Override
    public void onMenuChecked(TempMenu menuItem) {
        // Opens the option panel when the checked menu has an option list, and records the menu
        // directly when it does not.
        String menuNormalId = menuItem.mMenuNormalId;
        ArrayList<TempMenu> options = menuListByNormalId.get(menuNormalId);
        if (options != null) {
            // Clears earlier option ticks so the panel opens with nothing chosen.
            for (TempMenu tempMenu : options) {
                tempMenu.mIsChecked = false;

            }
            isOptionShowing = true;
            if (recommendPromotion != null && recommendPromotion.getCoupon() != null) {
                // The promotion is shown only when it does not fit this menu and no selected menu
                // has used it yet; otherwise it is hidden. For example, if an earlier pick already
                // applied the coupon, it stays hidden.
                if (!couponChecker.isCouponApplicable(menuItem, recommendPromotion.getCoupon()) && !hasCouponApplied) {
                    setPromotionToDisplay(recommendPromotion);
                } else {
                    setPromotionToDisplay(null);
                }
            }
            BookingMenuOptionFragment fg = new BookingMenuOptionFragment();
            Bundle bundle = new Bundle();
            // The option fragment receives the options list and the normal id in its arguments.
            bundle.putSerializable("extra_list_menu", options);
            bundle.putString("extra_menu_normal_id", menuNormalId);
            fg.setArguments(bundle);
            menuOptionFragment = fg;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.menu_bottom_to_top, R.anim.menu_top_to_bottom);
            transaction.replace(R.id.reservation_menu_fl_menu_option, fg, null).commitAllowingStateLoss();


            // Fades in the dim background behind the panel.
            setOptionVisible(true);
        } else {
            //No options for this chosen item. Just let it go as selected.

            MenuHistoryEntry temp = new MenuHistoryEntry();
            // The entry has no secondary menu, which marks a selection without an option.
            temp.title = menuItem.mMenuNormalId;
            temp.primaryMenu = new MenuItem2(menuItem);
            temp.note = menuItem.getParentCategoryName();

            temp.date = menuItem.updatedAt;
            selectedMenus.add(temp);
            applyCouponIfMatches(menuItem);
            selectDaytimeButton.setEnabled(true);
        }
    }

    @Override
    public void onCancel(String selectedMenuObjectId) {
        // Closes the panel without recording anything and unticks the main menu that opened it,
        // then refreshes the list.
        removeFragment(menuOptionFragment);
        setOptionVisible(false);
        isOptionShowing = false;
        BookingMenuFragment adapter = menuFragment;
        // The adapter may still be null, and then only the panel is closed.
        if (adapter.adapter != null) {
            MenuAdapter menuAdapter = (MenuAdapter) adapter.adapter;
            for (TempMenu menuItem : adapter.menus) {
                if (TextUtils.equals(menuItem.mObjectId, selectedMenuObjectId)) {
                    menuItem.mIsChecked = false;
                }
            }
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires menuFragment to be set, because a matching coupon posts 1 to its
     * promotionDisplayLiveData. A match also sets hasCouponApplied and hides the promotion.
     */
    public final void applyCouponIfMatches(@NonNull TempMenu mainMenu) {
        if (recommendPromotion != null && recommendPromotion.getCoupon() != null) {
            if (couponChecker.isCouponApplicable(mainMenu, recommendPromotion.getCoupon())) {
                hasCouponApplied = true;
                setPromotionToDisplay(null);
                menuFragment.promotionDisplayLiveData.setValue(1);
            }
        }
    }

    @Override
    public void onNoOffSelected(TempMenu menuItem) {
        // The user declined any option, so each current menu with this normal id is recorded with
        // no secondary menu.
        actionBar.setDisplayHomeAsUpEnabled(true);
        removeFragment(menuOptionFragment);
        setOptionVisible(false);
        showAppBarDivider();
        isOptionShowing = false;
        // The menu passed in is checked here, and each matching main menu is checked again inside
        // the loop.
        applyCouponIfMatches(menuItem);
        for (TempMenu mainMenu : menuList) {
            if (TextUtils.equals(mainMenu.mMenuNormalId, menuItem.mMenuNormalId)) {
                if (!mainMenu.isPastMenu) {
                    MenuHistoryEntry temp = new MenuHistoryEntry();
                    temp.title = mainMenu.mMenuNormalId;
                    temp.primaryMenu = new MenuItem2(mainMenu);
                    temp.note = mainMenu.getParentCategoryName();
                    temp.date = mainMenu.updatedAt;
                    selectedMenus.add(temp);
                    applyCouponIfMatches(mainMenu);
                }
            }
        }
        selectDaytimeButton.setEnabled(true);
    }

    /**
     * Recomputes hasCouponApplied from what remains selected, then refreshes the promotion and the
     * discounted prices shown in the menu list.
     */
    public final void updateCouponApplicability() {
        if (selectedMenus.isEmpty()) {
            hasCouponApplied = false;

        } else {
            if (recommendPromotion == null || recommendPromotion.getCoupon() == null) {
                hasCouponApplied = false;

            } else {
                Coupon couponData = recommendPromotion.getCoupon();
                // One qualifying entry is enough. For example, with a minimum of 5000, a main
                // price of 4000 and an option price of 6000 qualify through the option, and the
                // loop stops there.
                for (MenuHistoryEntry menuItem : selectedMenus) {
                    // A selected menu qualifies when its menu or option price reaches the coupon's minimum
                    int minBookingPrice = couponData.getMinBookingPrice();
                    MenuItem2 primaryMenu = menuItem.primaryMenu;
                    boolean primaryApplicable = primaryMenu != null && primaryMenu.price != null
                            && primaryMenu.price.intValue() >= minBookingPrice;
                    MenuItem2 secondaryMenu = menuItem.secondaryMenu;
                    boolean secondaryApplicable = secondaryMenu != null && secondaryMenu.price != null
                            && secondaryMenu.price.intValue() >= minBookingPrice;
                    hasCouponApplied = primaryApplicable || secondaryApplicable;

                    if (hasCouponApplied) break;
                }
            }
        }
        // The recommended promotion is put back in the display extra, and the adapter reads it
        // below.
        setPromotionToDisplay(recommendPromotion);
        boolean hasCouponApplied = this.hasCouponApplied;
        BookingMenuFragment menusFragment = menuFragment;
        // The fragment's activity intent holds the display extra written just above.
        if (menusFragment.getActivity() != null) {
            Intent intent = menusFragment.getActivity().getIntent();
            RecommendPromotion recommendPromotion = (RecommendPromotion) intent.getSerializableExtra("extra_recommend_promotion_to_display");
            menusFragment.recommendPromotion = recommendPromotion;
            ((MenuAdapter) menusFragment.adapter).recommendPromotion = recommendPromotion;
        }
        boolean hasDiscountApplied = false;
        List<TempMenu> availableMenus = menusFragment.menus;
        for (TempMenu menuItem : availableMenus) {
            if (menuItem.mIsChecked) {
                // Only ticked menus are repriced, using the adapter's promotion at this point of
                // the loop.
                menuItem.discountPrice = AppUtils.calculateDiscountedPrice(menuItem, ((MenuAdapter) menusFragment.adapter).recommendPromotion);
                if (menuItem.discountPrice != null) {

                    hasDiscountApplied = true;
                    if (hasCouponApplied) {
                        ((MenuAdapter) menusFragment.adapter).recommendPromotion = null;
                    }
                }
            }
        }
        // Together with the clearing inside the loop, an applied coupon always ends with the
        // adapter holding no promotion.
        if (!hasDiscountApplied && hasCouponApplied) {
            ((MenuAdapter) menusFragment.adapter).recommendPromotion = null;
        }
        menusFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMenuUnchecked(TempMenu removed) {
        // A null menu leaves the selection as it is.
        if (removed == null) {
            return;
        }
        // Iterates over a copy so entries can be removed from selectedMenus inside the loop
        // without a ConcurrentModificationException.
        for (MenuHistoryEntry menuItem : (ArrayList<MenuHistoryEntry>) selectedMenus.clone()) {
            if (TextUtils.equals(menuItem.title, removed.mMenuNormalId)) {
                selectedMenus.remove(menuItem);
                // Every entry whose title equals the unchecked menu's normal id is removed, and
                // the coupon state is recomputed after each removal.
                updateCouponApplicability();
                TextUtils.isEmpty(menuItem.subtitle);
            }
        }
        if (selectedMenus.isEmpty()) selectDaytimeButton.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled calendar result (request code 100) that asks for a reload resets the whole
        // selection and fetches the menus again.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            if (data != null && data.getBooleanExtra("extra_reload", false)) {
                if (menuFragment != null) {
                    removeFragment(menuFragment);
                }
                // Selection and coupon state are reset before loadMenus, so the rebuilt list
                // starts empty and the button stays disabled.
                selectedMenus.clear();
                hasCouponApplied = false;
                setPromotionToDisplay(recommendPromotion);
                if (selectDaytimeButton != null) selectDaytimeButton.setEnabled(false);
                loadMenus();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while options are showing, and this includes the toolbar home button,
        // which calls this method.
        if (!isOptionShowing) {
            super.onBackPressed();
        }
    }

    public final void setPromotionToDisplay(@Nullable RecommendPromotion promotion) {
        // Stores the promotion, or null, in this activity's own intent rather than in a field, so
        // code holding the intent can read it.
        getIntent().putExtra("extra_recommend_promotion_to_display", promotion);
    }

    public final void setOptionVisible(final boolean isVisible) {
        Transition transition = new Fade();
        // The fade targets views with id image inside the background's parent, and its duration
        // comes from a resource.
        transition.setDuration(getResources().getInteger(R.integer.duration_menu_booking));
        transition.addTarget(R.id.image);
        TransitionManager.beginDelayedTransition((ViewGroup) optionBackground.getParent(), transition);
        optionBackground.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics on each resume.
        AnalyticsTracker.getInstance(getApplicationContext()).trackCurrentScreen(this, "000014", BookingMenuActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard before the back handling, which may keep the screen open while
            // options are showing.
            ViewUtils.hideKeyboard(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
