/*
 * Hosts one full-screen fragment inside a single activity, choosing it from a ScreenType enum
 * carried in the intent extras under TYPE_SCREEN_TRANSPARENT. The static start helpers add that
 * key to the caller's bundle and launch the activity. onCreate reads the key, builds the matching
 * BaseFragment and sets up the toolbar, title, status bar and keyboard mode for it. It then hands
 * the fragment every intent extra and places it in the content container, or finishes when no
 * fragment was built. The chosen screenType and currentFragment stay in fields that later steer
 * the search bar, back handling, menu items and result forwarding. The activity is registered with
 * the default EventBus from onStart until onDestroy and finishes itself whenever a MenuEventBus
 * event is posted.
 */
package jp.co.calralix.sybetix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.fragment.AddMenuFragment;
import jp.co.calralix.sybetix.fragment.CreditCardExplainFragment;
import jp.co.calralix.sybetix.fragment.CreditCardGuideFragment;
import jp.co.calralix.sybetix.fragment.EditAreaFragment;
import jp.co.calralix.sybetix.fragment.EditEmailFragment;
import jp.co.calralix.sybetix.fragment.EditProfileFragment;
import jp.co.calralix.sybetix.fragment.EmergencyDetailFragment;
import jp.co.calralix.sybetix.fragment.FollowListFragment;
import jp.co.calralix.sybetix.fragment.GuideFragment;
import jp.co.calralix.sybetix.fragment.InputCouponFragment;
import jp.co.calralix.sybetix.fragment.ListAccountTypeFragment;
import jp.co.calralix.sybetix.fragment.ListBankFragment;
import jp.co.calralix.sybetix.fragment.ListCardErrorAfterTreatmentFragment;
import jp.co.calralix.sybetix.fragment.ListCardErrorBefore4DaysFragment;
import jp.co.calralix.sybetix.fragment.ListCardFragment;
import jp.co.calralix.sybetix.fragment.ListHiragaraFragment;
import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;
import jp.co.calralix.sybetix.fragment.OtherIxtetiaRegistrationFragment;
import jp.co.calralix.sybetix.fragment.RankingTutorialFragment;
import jp.co.calralix.sybetix.fragment.RemindTurnOnNotificationFragment;
import jp.co.calralix.sybetix.fragment.ResendEmailFragment;
import jp.co.calralix.sybetix.fragment.TermConditionFragment;
import jp.co.calralix.sybetix.fragment.UndoneIxtetiaCancelFragment;
import jp.co.calralix.sybetix.fragment.UndoneNovisitFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.sybetix.app.android.R;

import app.ui.booking.WebContentFragment;
import app.ui.booking.UserLikesFragment;
import app.ui.booking.DateTimeSettingFragment;
import app.dialog.ConfirmDialogFragment;
import app.ui.booking.AddMenuDialogListener;
import app.ui.booking.BookmarkListFragment;
import app.ui.booking.NotificationSettingFragment;
import app.ui.booking.LinkDetailFragment;
import app.ui.booking.ChangeBookingConfirmFragment;
import app.ui.booking.EmergencyCancelFragment;
import app.ui.booking.SoldaDexSettingFragment;
import app.ui.booking.BaseFragment;
import app.ui.booking.TutorialChangeDateFragment;
import app.ui.booking.DeclineMessageListFragment;
import app.ui.booking.CouponCodeExplanationFragment;
import app.ui.booking.ReportUserFragment;
import app.ui.booking.EditMenuFragment;
import app.ui.booking.BranchSelectFragment;
import app.ui.booking.CancelPolicyFragment2;
import app.ui.booking.BankInfoFragment;
import app.ui.booking.ProfileEditFragment;
import app.ui.booking.OtherBankListFragment;
import app.ui.booking.ScheduleFragment;
import app.ui.booking.CropImageFragment;
import app.booking.data.AnalyticsEvent;
import app.booking.data.AccountType;
import app.booking.data.ParseArea;
import app.booking.data.SerializableFiveStrings;
import app.booking.data.SerializableTwoStringsB;
import app.parse.model.BankAccountType;
import app.event.MenuEventBus;
import app.util2.AnalyticsTracker;
import app.util2.ABVariant;
import app.util2.ViewUtils;
import app.util2.AppUtils;
import app.booking.thankyou.ThankYouBookingFragment;
import app.salon.result.ActivityResultHandler;
import app.hilt.fragment.InviteFriendFragment;
import app.hilt.fragment.InviteUrlFragment;
import app.model.salon.SalonInvitationFragment;
import app.ixtetia.bindings.SearchFragment;
import app.auth.onboarding.OnboardingFragment;
import app.settings.UnsubscribeStepOneFragment;
import app.settings.UnsubscribeReasonFragment;
import app.settings.UnsubscribeConfirmFragment;
import app.settings.SettingsFragment;
import app.customer.design.DesignListFragment;
import app.customer.design.RecentlyViewedDesignsFragment;
import app.profile.viewmodel.UpdateUserInfoFragment;
import app.salon.postalcode.SalonStep3Fragment;
import app.ui.editlocation.EditLocationFragment;
import app.ui.contact.ContactUsFragment2;
import app.sales.management.SalesManagementFragment;
import app.account.BaseCustomActivity;
import app.account.AppBaseActivity;
import app.ui.binding2.FragmentInviteFriendUrlBinding;
import app.ui.binding2.FragmentSearchIxtetiaBinding;
import app.ui.terms.AbstractEmailFragment;
import app.invitation.AcceptSalonInvitationFragment;
import app.ixtetia.banner.BannerDetailFragment;
import app.postflow.RecommendPostFragment;
import app.ui.sale.booking.detail.SaleBookingDetailFragment;
import app.melroza.ixtetia.MelroZaIxtetiaFragment;
import app.history.ixtetia.view.HistoryViewingIxtetiaFragment;
import app.view.favorite.FavoriteNailistsFragment;
import app.nearby.map.SearchNearbyIxtetiaFragment;
import app.search.ixtetia.IxtetiaSearchResultFragment;
import app.autoMessage.confirmation.AutoMessageFragment;
import p.a.b.a.m0.z.ixtetia.IxtetiaListFragment;
import app.soldadex.coroutines.SettingSoldaDexFragment;
import app.base.viewmodel.CountryPickerFragment;
import app.home.CustomerReservationFragment;
import app.area.adapter.AreaListFragment;
import p.invitation.code.InvitationCodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomActivity extends BaseCustomActivity {
    /**
     * Values travel in intents as Serializable enums, which serialize by name, so renaming a
     * constant changes what an already-built intent resolves to. SEARCH_IXTETIA_BY_AREA,
     * FILTER_DESIGN and UN_SUBSCRIBED_DETAIL_STEP_CONFIRM have no case in onCreate, so launching
     * them leaves no fragment and the activity finishes at once.
     */
    public enum ScreenType {
        /**
         * EDIT_PROFILE and EDIT_PROFILE_CUSTOMER show different fragments under the same
         * edit-profile title.
         */
        EDIT_PROFILE,
        EDIT_PROFILE_CUSTOMER,
        CROP_IMAGE,
        NAIL_LIST_SCHEDULE,
        ADD_MENU,
        EDIT_MENU,
        /**
         * LIST_FOLLOWING and LIST_FOLLOWER fall through to one FollowListFragment, so inside this
         * activity the only thing separating them is the TYPE_SCREEN_TRANSPARENT value among the
         * extras the fragment gets as arguments.
         */
        LIST_FOLLOWING,
        LIST_FOLLOWER,
        LIST_LOVERS,
        GUIDE,
        OTHER,
        LIST_CARD,
        CANCEL_RESERVATION_TERM,
        TERM_CONDITION,
        CONTACT_US,
        SALES,
        SALES_MANAGEMENT,
        LIST_BANK,
        LIST_HIRAGANA,
        LIST_OTHER_BANK,
        LIST_ACCOUNT_TYPE,
        LIST_BRANCH_CODE,
        EDIT_LOCATION,
        SEARCH_IXTETIA_BY_AREA,
        SEARCH_IXTETIA_BY_CURRENT_LOCATION,
        SEARCH_IXTETIA_RESULT,
        EDIT_AREA,
        EDIT_EMAIL,
        EDIT_PROFILE_EMAIL,
        OTHER_IXTETIA_REGISTRATION,
        REMIND_TURN_ON_NOTIFICATION,
        UNDONE_NO_VISIT,
        UNDONE_IXTETIA_CANCEL,
        EMERGENCY_CANCEL,
        EMERGENCY_DETAIL,
        RESEND_EMAIL,
        CREDIT_CARD_EXPLAIN,
        LIST_CARD_ERROR_BEFORE_4_DAYS,
        LIST_CARD_ERROR_AFTER_TREATMENT,

        STEP_2_UPDATE_USER_INFO,
        STEP_3_UPDATE_SALON_INFO,

        LIST_OF_ALL_AREA,

        SEARCH_IXTETIA,

        FILTER_DESIGN,

        LIST_TAG_MENU,

        WEBVIEW,

        RANKING_TUTORIAL,

        INPUT_COUPON,

        COUPON_EXPLAINATION,

        /**
         * A REQUEST_SENT screen cannot be left with back: onBackPressed and canNavigateBack both
         * send the user to the main screen through ThankYouBookingFragment instead.
         */
        REQUEST_SENT,

        CREDIT_CARD_GUIDE,

        BANNER_IMAGE_DETAIL,
        ANNOUNCEMENT_DETAIL,

        CONFIRM_CHANGE_DATE_BOOKING,
        TUTORIAL_CHANGE_DATE,

        MENU_SETTING_DIRECT_BOOKING,
        MENU_SETTING_DATE_BOOKING,

        MENU_SETTING_LIKES_DESIGN,
        /**
         * Unlike most cases, the report screen does not change toolbar visibility; it only sets
         * the title and keeps the window from resizing for the keyboard.
         */
        REPOR_USER,
        MENU_SETTING_NOTIFICATION,

        SET_RECOMMEND_POST,

        /**
         * INVITE_FRIEND, both card-error lists and AUTO_MESSAGE are the types startScreen launches
         * with NEW_TASK and CLEAR_TOP.
         */
        INVITE_FRIEND,
        AUTHENTICATE,
        ADD_INVITATION_CODE,
        COUNTRY_CODE_LIST,
        WAIT_SALON_INVITATION,
        ACCEPT_SALON_INVITATION,

        /**
         * The three handled unsubscribe steps each receive all intent extras as arguments and
         * change neither toolbar visibility nor title.
         */
        UN_SUBSCRIBED_DETAIL_STEP01,
        UN_SUBSCRIBED_DETAIL_STEP02,
        UN_SUBSCRIBED_DETAIL_STEP03,
        UN_SUBSCRIBED_DETAIL_STEP_CONFIRM,
        CUSTOMER_RESERVATION,

        HISTORY_CUSTOMER_VIEWING_IXTETIA,
        SALE_BOOKING_DETAIL,
        PAST_RESERVATION_IXTETIA,

        CUSTOMER_FAVORITE_NAILISTS,
        CUSTOMER_FAVORITE_DESIGNS,
        CUSTOMER_RECENTLY_VIEWED_DESIGNS,
        SETTING_DIRECT_BOOKING,
        AUTO_MESSAGE,
        REQUEST_DECLINE_MESSAGE,

        /**
         * NAILISTS_MAP requires extras carrying IXTETIA_LIST_TYPE, because onCreate dereferences
         * getExtras() for it.
         */
        NAILISTS_MAP
    }

    /**
     * Set once in onCreate from the intent and read afterwards by back, menu, search-bar and popup
     * handling. If the intent lacks TYPE_SCREEN_TRANSPARENT it stays null, and the switch in
     * onCreate throws NullPointerException on the null enum.
     */
    public ScreenType screenType;
    /**
     * Holds the fragment built for screenType, or after a recreation the instance the
     * FragmentManager restored. It stays null only when onCreate finishes without showing a
     * screen.
     */
    public BaseFragment currentFragment = null;
    /**
     * Starts the activity from any context without a result. The caller's bundle must not be null
     * and is changed in place by adding TYPE_SCREEN_TRANSPARENT before its contents are copied
     * into the intent extras.
     */
    public static void startScreen(Context context, ScreenType screenType, Bundle data) {
        Intent intent = new Intent(context, CustomActivity.class);
        data.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(data);
        // For these four types setFlags replaces all flags with NEW_TASK plus CLEAR_TOP. NEW_TASK
        // allows a launch from a non-activity context, and CLEAR_TOP removes activities above an
        // existing CustomActivity in the target task.
        if (screenType == ScreenType.INVITE_FRIEND
                || screenType == ScreenType.LIST_CARD_ERROR_BEFORE_4_DAYS
                || screenType == ScreenType.LIST_CARD_ERROR_AFTER_TREATMENT
                || screenType == ScreenType.AUTO_MESSAGE) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // setFlags overwrites rather than adds, but this type is not in the list above, so the two
        // flag branches never meet.
        if(screenType == ScreenType.SEARCH_IXTETIA_BY_CURRENT_LOCATION) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult with request code 1. A null or
     * detached fragment makes the call a silent no-op, since starting an activity from a fragment
     * that is not attached throws IllegalStateException.
     */
    public static void startScreenForResult(Fragment fragment, ScreenType screenType, Bundle data) {
        if (fragment == null ||!fragment.isAdded()) return;
        Intent intent = new Intent(SybetixApplication.getAppContext(), CustomActivity.class);
        data.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(data);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Activity variant of startScreenForResult: the result returns to the given activity with
     * request code 1, and there is no attachment check.
     */
    public static void startScreenFromActivity(AppBaseActivity activity, ScreenType screenType, Bundle data) {
        Intent intent = new Intent(activity, CustomActivity.class);
        data.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(data);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * When the application tracks a current activity, the launch goes through it for a result with
     * request code 1, inside its task. Only when none is tracked does it fall back to the given
     * context with FLAG_ACTIVITY_NEW_TASK, which Android requires when a non-activity context
     * starts an activity.
     */
    public static void startScreenInNewTask(Context context, ScreenType screenType, Bundle data) {
        Intent intent = new Intent(context, CustomActivity.class);
        data.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(data);
        ComponentActivity currentActivity = SybetixApplication.instance.currentActivity;
        if (currentActivity != null) {
            currentActivity.startActivityForResult(intent, 1);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the same intent as the start helpers but does not launch it, for callers that start
     * it themselves. The caller's bundle is still changed in place.
     */
    public static Intent createScreenIntent(Context context, ScreenType screenType, Bundle data) {
        Intent intent = new Intent(context, CustomActivity.class);
        data.putSerializable("TYPE_SCREEN_TRANSPARENT", screenType);
        intent.putExtras(data);
        return intent;
    }

    /**
     * These two flags are read from extras only for NAIL_LIST_SCHEDULE and otherwise keep their
     * default of false.
     */
    public boolean fromTutorialSchedule;
    public boolean showSchedulePopup;
    /**
     * Set from extra_preview_mode. It suppresses the toolbar title for CANCEL_RESERVATION_TERM and
     * CREDIT_CARD_GUIDE and is passed to setExitPreviewVisible at the end of onCreate.
     */
    public boolean previewMode = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These calls and the screenType lookup run before super.onCreate, so their effects and
        // tutorialCheckEnabled are already in place when the base class's onCreate runs.
        requestWindowTransitions();
        disableSharedElementOverlay();

        previewMode = getIntent().getBooleanExtra("extra_preview_mode", false);

        screenType = (ScreenType) getIntent().getSerializableExtra("TYPE_SCREEN_TRANSPARENT");
        // The listed types turn tutorialCheckEnabled off, and every other type leaves the
        // inherited value as it was. The flag has to be set before super.onCreate further down.
        if (screenType == ScreenType.UNDONE_NO_VISIT ||
                screenType == ScreenType.EMERGENCY_CANCEL ||
                screenType == ScreenType.EMERGENCY_DETAIL ||
                screenType == ScreenType.UNDONE_IXTETIA_CANCEL ||
                screenType == ScreenType.REMIND_TURN_ON_NOTIFICATION ||
                screenType == ScreenType.RESEND_EMAIL ||
                screenType == ScreenType.EDIT_EMAIL ||
                screenType == ScreenType.EDIT_PROFILE_EMAIL ||
                screenType == ScreenType.RANKING_TUTORIAL ||
                screenType == ScreenType.COUPON_EXPLAINATION ||
                screenType == ScreenType.CONTACT_US ||
                screenType == ScreenType.CONFIRM_CHANGE_DATE_BOOKING ||
                screenType == ScreenType.BANNER_IMAGE_DETAIL ||
                screenType == ScreenType.ANNOUNCEMENT_DETAIL ||
                screenType == ScreenType.SET_RECOMMEND_POST ||
                screenType == ScreenType.ACCEPT_SALON_INVITATION) {
            tutorialCheckEnabled = false;
        }

        super.onCreate(savedInstanceState);
        // The toolbar icon is hidden for every screen; the cases below only toggle toolbar
        // visibility and set titles.
        setToolbarIconVisible(false);


        // The switch follows super.onCreate because toolbar and actionBar come from the base
        // activity. actionBar is null-checked before titles are set, and a null screenType throws
        // here.
        switch (screenType) {
            case EDIT_PROFILE :
                currentFragment = new EditProfileFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.title_edit_profile));
                }
                break;
            case EDIT_PROFILE_CUSTOMER:
                currentFragment = new ProfileEditFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.title_edit_profile));
                }
                break;
            case CROP_IMAGE :
                currentFragment = new CropImageFragment();
                break;
            case NAIL_LIST_SCHEDULE :

                // Both flags end up false when there are no extras, and also when a key is
                // missing, because Bundle.getBoolean returns false for an absent key.
                fromTutorialSchedule = false;
                showSchedulePopup = false;
                if (getIntent().getExtras() != null) {
                    fromTutorialSchedule = getIntent().getExtras().getBoolean("extra_from_tutorial_schedule");
                    showSchedulePopup  =getIntent().getExtras().getBoolean("extra_show_pop_up_schedule_setting");
                }
                boolean finalFromTutorialSchedule = fromTutorialSchedule;
                boolean finalShowSchedulePopup = showSchedulePopup;

                ScheduleFragment fragment = new ScheduleFragment();
                Bundle args = new Bundle();
                args.putBoolean("extra_from_tutorial_schedule", finalFromTutorialSchedule);
                args.putBoolean("extra_show_pop_up_schedule_setting", finalShowSchedulePopup);
                fragment.setArguments(args);

                currentFragment = fragment;
                break;
            case ADD_MENU :
                // Reset each time ADD_MENU opens. onBackPressed ignores back for ADD_MENU while
                // this is true.
                menuSaved = false;

                AddMenuFragment addMenuFragment = new AddMenuFragment();
                Bundle data = new Bundle();
                data.putBoolean("extra_from_tutorial_menu", false);
                addMenuFragment.setArguments(data);
                currentFragment = addMenuFragment;

                // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard
                // opens, so the menu form layout stays fixed.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                break;
            case EDIT_MENU:
                currentFragment = new EditMenuFragment();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                break;

            case LIST_FOLLOWING:
            case LIST_FOLLOWER:
                currentFragment = new FollowListFragment();
                break;

            case LIST_LOVERS:
                currentFragment = new UserLikesFragment();
                break;
            case GUIDE:
                currentFragment = new GuideFragment();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.guide));
                break;

            case OTHER:
                currentFragment = new SettingsFragment();
                // SettingsFragment gets the full intent extras, the same bundle the shared step
                // after the switch hands to every fragment.
                currentFragment.setArguments(getIntent().getExtras());
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.other));
                break;
            case LIST_CARD:
                currentFragment = new ListCardFragment();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.label_list_card));
                break;
            case CANCEL_RESERVATION_TERM:
                currentFragment = new CancelPolicyFragment2();
                toolbar.setVisibility(View.VISIBLE);
                // In preview mode the policy screen keeps its visible toolbar but gets no title.
                if(actionBar != null && !previewMode) actionBar.setTitle(getString(R.string.cancel_reservation_policy));
                break;
            case TERM_CONDITION:
                currentFragment = new TermConditionFragment();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.term_of_service));
                break;

            case CONTACT_US:
                currentFragment = new ContactUsFragment2();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.contact_us));
                break;
            case SALES:
                // SALES dereferences getExtras() directly, so it needs extras. Each flag reads as
                // false when its key is absent.
                Bundle param = getIntent().getExtras();
                boolean showNumberUpdateBankInfo = param.getBoolean("extra_show_number_update_bank_info");
                boolean isAllowEdit = param.getBoolean("extra_allow_edit");

                BankInfoFragment bankInfoFragment = new BankInfoFragment();
                Bundle args1 = new Bundle();
                args1.putBoolean("extra_show_number_update_bank_info", showNumberUpdateBankInfo);
                args1.putBoolean("extra_allow_edit", isAllowEdit);
                bankInfoFragment.setArguments(args1);
                currentFragment = bankInfoFragment;

                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.sales_management));
                break;
            case SALES_MANAGEMENT:
                currentFragment = new SalesManagementFragment();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.txt_sales_detail));
                break;
            case LIST_BANK:
                Bundle listBankParam = getIntent().getExtras();
                ListBankFragment listBankFragment = new ListBankFragment();
                listBankFragment.setArguments(listBankParam);
                currentFragment = listBankFragment;
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle("銀行の選択");
                break;
            case LIST_HIRAGANA:
                Bundle listHiraganaParam = getIntent().getExtras();
                ListHiragaraFragment listHiraganaFragment = new ListHiragaraFragment();
                listHiraganaFragment.setArguments(listHiraganaParam);
                currentFragment = listHiraganaFragment;
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle("");
                break;
            case LIST_OTHER_BANK:
                Bundle listOtherBankParam = getIntent().getExtras();
                OtherBankListFragment otherBankListFragment = new OtherBankListFragment();
                otherBankListFragment.setArguments(listOtherBankParam);
                currentFragment = otherBankListFragment;
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle("");

                // initial search bar
                String searchHint = getString(R.string.bank_info_bank_name);
                // Shows the toolbar search field. Text typed there filters this screen's bank list
                // in place, through the watcher set up in setupSearchBar.
                setupSearchBar(searchHint);
                break;
            case LIST_ACCOUNT_TYPE:
                // Without extras, or with extras but no EXTRA_ACCOUNT_TYPE, the fragment is given
                // an empty argument bundle here.
                if (getIntent().getExtras() != null) {
                    BankAccountType bankAccountType = getIntent().getExtras().getParcelable("EXTRA_ACCOUNT_TYPE");
                    ListAccountTypeFragment listAccountTypeFragment = new ListAccountTypeFragment();
                    Bundle args2 = new Bundle();
                    if (bankAccountType != null) {
                        args2.putParcelable("EXTRA_ACCOUNT_TYPE", bankAccountType);
                    }
                    listAccountTypeFragment.setArguments(args2);
                    currentFragment = listAccountTypeFragment;
                } else {
                    ListAccountTypeFragment listAccountTypeFragment = new ListAccountTypeFragment();
                    Bundle args2 = new Bundle();
                    listAccountTypeFragment.setArguments(args2);
                    currentFragment = listAccountTypeFragment;
                }
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle("");
                break;

            case LIST_BRANCH_CODE:
                Bundle branchSelectParam = getIntent().getExtras();
                BranchSelectFragment listBranchFragment = new BranchSelectFragment();
                listBranchFragment.setArguments(branchSelectParam);
                currentFragment = listBranchFragment;
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle("");
                break;

            case EDIT_LOCATION:
                if (getIntent().getExtras() != null) {
                    // geoPoint is null when the key is absent and is passed to newInstance as is.
                    ParseGeoPoint geoPoint = getIntent().getExtras().getParcelable("extra_parse_geo_point");
                    currentFragment = EditLocationFragment.newInstance(geoPoint);
                } else {
                    currentFragment = new EditLocationFragment();
                }
                toolbar.setVisibility(View.GONE);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_607d8d));
                // The status bar colour is set on every API level. Clearing the system UI flags is
                // limited to Marshmallow and above, the level where the light-status-bar flag
                // exists.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Disable statusBar icon style light
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
                hideAppBarDivider();
                break;
            case SEARCH_IXTETIA_BY_CURRENT_LOCATION:
                currentFragment = new SearchNearbyIxtetiaFragment();
                toolbar.setVisibility(View.VISIBLE);
                break;
            case SEARCH_IXTETIA_RESULT:
                // The raw intent extras are passed to newInstance unchanged, including when they
                // are null.
                currentFragment = IxtetiaSearchResultFragment.newInstance(getIntent().getExtras());
                toolbar.setVisibility(View.VISIBLE);
                break;
            case EDIT_AREA:
                if (getIntent().getExtras() != null) {
                    ParseArea parseArea = getIntent().getExtras().getParcelable("extra_current_area");
                    EditAreaFragment editAreaFragment = new EditAreaFragment();
                    // When no current area is present, this case sets no argument bundle of its
                    // own.
                    if (parseArea != null) {
                        Bundle param1 = new Bundle();
                        param1.putParcelable("extra_current_area", parseArea);
                        editAreaFragment.setArguments(param1);
                    }

                    currentFragment = editAreaFragment;
                } else {
                    currentFragment = new EditAreaFragment();
                }
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.salon_area));
                break;
            case EDIT_EMAIL:
                currentFragment = new EditEmailFragment();
                toolbar.setVisibility(View.VISIBLE);
                if(actionBar != null) actionBar.setTitle(getString(R.string.edit_email));
                break;
            case EDIT_PROFILE_EMAIL:
                currentFragment = AbstractEmailFragment.createForAbConfig(new ABVariant(""));
                // The flag is written into the activity's own intent before the shared step after
                // the switch copies the extras. The email fragment therefore sees EXTRA_IS_EDIT as
                // true, and a restart from this intent keeps it.
                getIntent().putExtra("EXTRA_IS_EDIT", true);
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                // ADJUST_RESIZE shrinks the window's content area to fit above the soft keyboard
                // instead of letting the keyboard cover it.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                break;
            case OTHER_IXTETIA_REGISTRATION:
                currentFragment = new OtherIxtetiaRegistrationFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.light_pink));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Disable statusBar icon style light
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
                break;
            case REMIND_TURN_ON_NOTIFICATION:
                currentFragment = new RemindTurnOnNotificationFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.orange));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Disable statusBar icon style light
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
                break;
            case UNDONE_NO_VISIT:
                // UNDONE_NO_VISIT, UNDONE_IXTETIA_CANCEL and EMERGENCY_CANCEL need extras to be
                // present; getExtras() is dereferenced directly.
                BookingModel bm = (BookingModel) getIntent().getExtras().getSerializable("extra_booking");
                UndoneNovisitFragment undoneNovisitFragment = new UndoneNovisitFragment();
                Bundle param2 = new Bundle();
                param2.putSerializable("extra_booking", bm);
                undoneNovisitFragment.setArguments(param2);
                currentFragment = undoneNovisitFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.undone));
                break;
            case UNDONE_IXTETIA_CANCEL:
                BookingModel bookingModel = (BookingModel) getIntent().getExtras().getSerializable("extra_booking");
                UndoneIxtetiaCancelFragment undoneIxtetiaCancelFragment = new UndoneIxtetiaCancelFragment();
                Bundle params = new Bundle();
                params.putSerializable("extra_booking", bookingModel);
                undoneIxtetiaCancelFragment.setArguments(params);
                currentFragment = undoneIxtetiaCancelFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.undone));
                break;
            case EMERGENCY_CANCEL:
                BookingModel bm1 = (BookingModel) getIntent().getExtras().getSerializable("extra_booking");
                boolean isAfterTreatment = getIntent().getExtras().getBoolean("extra_is_after_treatment");
                EmergencyCancelFragment emergencyCancelFragment = new EmergencyCancelFragment();
                Bundle param3 = new Bundle();
                param3.putSerializable("extra_booking", bm1);
                param3.putBoolean("extra_is_after_treatment", isAfterTreatment);
                emergencyCancelFragment.setArguments(param3);
                currentFragment = emergencyCancelFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.title_mergency_cancel));
                break;
            case EMERGENCY_DETAIL:
                currentFragment = new EmergencyDetailFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.emergency_detail));
                break;
            case RESEND_EMAIL:
                currentFragment = new ResendEmailFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case CREDIT_CARD_EXPLAIN:
                hideAppBarDivider();
                currentFragment = new CreditCardExplainFragment();
                toolbar.setVisibility(View.GONE);
                break;
            case LIST_CARD_ERROR_BEFORE_4_DAYS:
                currentFragment = new ListCardErrorBefore4DaysFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null)
                    actionBar.setTitle(getString(R.string.booking_status_CARD_ERROR));
                break;
            case LIST_CARD_ERROR_AFTER_TREATMENT:
                currentFragment = new ListCardErrorAfterTreatmentFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null)
                    actionBar.setTitle(getString(R.string.booking_status_CARD_ERROR));
                break;

            case STEP_2_UPDATE_USER_INFO:
                // getParcelableExtra returns null when the user extra is missing, and that null is
                // forwarded unchanged.
                ParseUser user = getIntent().getParcelableExtra("extra_parse_user");
                UpdateUserInfoFragment updateUserInfoFragment = new UpdateUserInfoFragment();
                Bundle args2 = new Bundle();
                args2.putParcelable("extra_parse_user", user);
                updateUserInfoFragment.setArguments(args2);
                currentFragment = updateUserInfoFragment;
                toolbar.setVisibility(View.GONE);
                break;
            case STEP_3_UPDATE_SALON_INFO:
                currentFragment = new SalonStep3Fragment();
                toolbar.setVisibility(View.GONE);
                break;
            case LIST_OF_ALL_AREA:
                // LIST_OF_ALL_AREA needs extras, because getExtras() is dereferenced without a
                // check.
                SerializableFiveStrings serializableFiveStrings = (SerializableFiveStrings) getIntent().getExtras().getSerializable("extra_area_result");
                AreaListFragment areaListFragment = new AreaListFragment();
                Bundle args3 = new Bundle();
                args3.putSerializable("extra_area_result", serializableFiveStrings);
                areaListFragment.setArguments(args3);
                currentFragment = areaListFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.title_salon_area));
                break;
            case SEARCH_IXTETIA:
                SearchFragment searchFragment = new SearchFragment();
                Bundle params35 = new Bundle();
                searchFragment.setArguments(params35);
                currentFragment = searchFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle("ネイリストを探す");
                }
                break;
            case LIST_TAG_MENU:
                // The user object id is stored under extra_menu_normal_object_id, a different key
                // from the one it was read from.
                String userObjectId = getIntent().getStringExtra("extra_user_object_id");
                ListTagMenuFragment listTagMenuFragment = new ListTagMenuFragment();
                Bundle params4 = new Bundle();
                params4.putString("extra_menu_normal_object_id", userObjectId);
                listTagMenuFragment.setArguments(params4);
                currentFragment = listTagMenuFragment;

                String searchHint1 = "メニューを検索";
                // For this screen each change in the search text is passed to
                // ListTagMenuFragment.loadMenus.
                setupSearchBar(searchHint1);
                break;
            case WEBVIEW:
                // WEBVIEW needs extras for the title. url and html are each optional and are only
                // copied into the arguments when present.
                String title = getIntent().getExtras().getString("extra_title");
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(title);
                }

                String url = getIntent().getStringExtra("extra_url");
                String html = getIntent().getStringExtra("extra_html_content");

                WebContentFragment webContentFragment = new WebContentFragment();
                Bundle params5 = new Bundle();
                if (url != null) params5.putString("extra_url", url);
                if (html != null) params5.putString("extra_html_content", html);
                webContentFragment.setArguments(params5);
                currentFragment = webContentFragment;
                break;

            case RANKING_TUTORIAL:
                currentFragment = new RankingTutorialFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;

            case INPUT_COUPON:
                currentFragment = new InputCouponFragment();
                currentFragment.setArguments(getIntent().getExtras());
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.title_input_coupon_screen));
                break;
            case COUPON_EXPLAINATION:
                currentFragment = new CouponCodeExplanationFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(R.string.about_promotional_codes);
                break;
            case REQUEST_SENT:
                currentFragment = new ThankYouBookingFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    // The flag defaults to true, so a launch without it shows the manual-request
                    // completion title. Up is turned off because leaving this screen goes to the
                    // main screen instead.
                    if(getIntent().getBooleanExtra("extra_is_request_booking", true)){
                        actionBar.setTitle(getResources().getString(R.string.booking_manual_completed));
                    }else{
                        actionBar.setTitle(getResources().getString(R.string.booking_completed));
                    }
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
                break;
            case CREDIT_CARD_GUIDE:
                currentFragment = new CreditCardGuideFragment();
                toolbar.setVisibility(View.VISIBLE);
                // In preview mode the guide keeps its visible toolbar but gets no title.
                if (actionBar != null && !previewMode) actionBar.setTitle(getString(R.string.those_who_do_not_have_a_credit_card));
                break;

            case BANNER_IMAGE_DETAIL:
                BannerDetailFragment bannerDetailFragment = new BannerDetailFragment();
                Bundle params6 = new Bundle();
                bannerDetailFragment.setArguments(params6);
                currentFragment = bannerDetailFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.title_banner_detail);
                }
                break;

            case ANNOUNCEMENT_DETAIL:
                currentFragment = new LinkDetailFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.title_banner_detail);
                }
                break;

            case CONFIRM_CHANGE_DATE_BOOKING:
                ChangeBookingConfirmFragment changeBookingConfirmFragment = new ChangeBookingConfirmFragment();
                changeBookingConfirmFragment.setArguments(getIntent().getExtras());
                currentFragment = changeBookingConfirmFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.title_change_booking_calendar));
                break;

            case TUTORIAL_CHANGE_DATE:
                TutorialChangeDateFragment tutorialChangeDateFragment = new TutorialChangeDateFragment();
                currentFragment = tutorialChangeDateFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.title_tutorial_change_date));
                break;
            case MENU_SETTING_DIRECT_BOOKING:
                // The raw intent extras, which may be null, are handed to newInstance.
                currentFragment = SoldaDexSettingFragment.newInstance(getIntent().getExtras());
                toolbar.setVisibility(View.VISIBLE);
                break;
            case MENU_SETTING_DATE_BOOKING:
                Bundle args4 = new Bundle();

                DateTimeSettingFragment dateTimeSettingFragment = new DateTimeSettingFragment();
                dateTimeSettingFragment.setArguments(args4);
                currentFragment = dateTimeSettingFragment;
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.label_menu_date_time_setting));
                break;

            case MENU_SETTING_LIKES_DESIGN:
                currentFragment = BookmarkListFragment.newInstance("", true);
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) actionBar.setTitle(getString(R.string.label_likes_design));
                break;

            case REPOR_USER:
                ReportUserFragment reportUserFragment = new ReportUserFragment();
                currentFragment = reportUserFragment;
                if (actionBar != null) actionBar.setTitle(getString(R.string.label_report));
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                break;

            case MENU_SETTING_NOTIFICATION:
                NotificationSettingFragment notificationSettingFragment = new NotificationSettingFragment();
                currentFragment = notificationSettingFragment;
                toolbar.setVisibility(View.VISIBLE);
                break;
            case SET_RECOMMEND_POST:
                currentFragment = new RecommendPostFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;

            case INVITE_FRIEND:
                currentFragment = new InviteFriendFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    // The title depends on the current user's account type; any type other than
                    // Ixtetia gets the friend-invite title.
                    AccountType accountType = AppUtils.getAccountType(ParseUser.getCurrentUser());
                    if (accountType == AccountType.Ixtetia) {
                        actionBar.setTitle(R.string.txt_invite_guests);
                    } else {
                        actionBar.setTitle(getString(R.string.toolbar_title_invite_friend));
                    }
                }
                break;
            case AUTHENTICATE:
                currentFragment = new OnboardingFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;
            case ADD_INVITATION_CODE:
                currentFragment = new InvitationCodeFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;
            case COUNTRY_CODE_LIST:
                currentFragment = new CountryPickerFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.title_country_code_list));
                }
                break;
            case WAIT_SALON_INVITATION:
                // The tutorial flag defaults to false. The SalonInvitationFragment stored in
                // currentFragment gets it through the intent extras handed over after the switch.
                boolean isFromTutorial = getIntent().getBooleanExtra("extra_is_from_tutorial", false);
                Fragment salonInvitationFragment = new SalonInvitationFragment();
                salonInvitationFragment.setArguments(BundleKt.bundleOf(new Pair<>("extra_is_from_tutorial", isFromTutorial)));
                currentFragment = new SalonInvitationFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;
            case ACCEPT_SALON_INVITATION:
                currentFragment = new AcceptSalonInvitationFragment();
                toolbar.setVisibility(View.GONE);
                hideAppBarDivider();
                break;
            case UN_SUBSCRIBED_DETAIL_STEP01:
                currentFragment = new UnsubscribeStepOneFragment();
                // All intent extras are passed as arguments here, and again by the shared step
                // after the switch.
                currentFragment.setArguments(getIntent().getExtras());
                break;
            case UN_SUBSCRIBED_DETAIL_STEP02:
                currentFragment = new UnsubscribeReasonFragment();
                currentFragment.setArguments(getIntent().getExtras());
                break;
            case UN_SUBSCRIBED_DETAIL_STEP03:
                currentFragment = new UnsubscribeConfirmFragment();
                currentFragment.setArguments(getIntent().getExtras());
                break;
            case CUSTOMER_RESERVATION:
                currentFragment = new CustomerReservationFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.your_reservation);
                }
                break;

            case HISTORY_CUSTOMER_VIEWING_IXTETIA:
                currentFragment = new HistoryViewingIxtetiaFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    // HISTORY_CUSTOMER_VIEWING_IXTETIA needs extras to be present. Without the
                    // map-pin flag, the history title is used.
                    if (getIntent().getExtras().getBoolean("EXTRA_SHOW_MAP_PIN_ICON", false)){
                        actionBar.setTitle(R.string.txt_recently_viewed_nailists);
                    } else {
                        actionBar.setTitle(R.string.title_history_customer_viewing_ixtetia);
                    }
                }
                break;

            case SALE_BOOKING_DETAIL:
                currentFragment = new SaleBookingDetailFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.txt_sales_detail_breakdown);
                }
                break;
            case PAST_RESERVATION_IXTETIA:
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    // Only the two ids are copied into the new bundle; a missing key becomes a
                    // null value under the same name.
                    String ixtetiaId = extras.getString("extra_ixtetia_id");
                    String customerId = extras.getString("extra_customer_id");
                    Bundle data1 = BundleKt.bundleOf(new Pair<>("extra_ixtetia_id", ixtetiaId),
                            new Pair<>("extra_customer_id", customerId));
                    currentFragment = new MelroZaIxtetiaFragment();
                    currentFragment.setArguments(data1);
                }
                break;

            case CUSTOMER_FAVORITE_NAILISTS:
                currentFragment = new FavoriteNailistsFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.txt_my_favorite_nailists);
                }
                break;

            case CUSTOMER_FAVORITE_DESIGNS:
                currentFragment = new DesignListFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.txt_my_favorite_designs);
                }
                break;
            case CUSTOMER_RECENTLY_VIEWED_DESIGNS:
                currentFragment = new RecentlyViewedDesignsFragment();
                toolbar.setVisibility(View.VISIBLE);
                if (actionBar != null) {
                    actionBar.setTitle(R.string.txt_recently_viewed_designs);
                }
                break;

            case SETTING_DIRECT_BOOKING:
                currentFragment = SettingSoldaDexFragment.newInstance();
                toolbar.setVisibility(View.VISIBLE);
                break;

            case AUTO_MESSAGE:
                currentFragment = new AutoMessageFragment();
                toolbar.setVisibility(View.VISIBLE);
                break;
            case REQUEST_DECLINE_MESSAGE:
                currentFragment = new DeclineMessageListFragment();
                toolbar.setVisibility(View.VISIBLE);
                break;
            case NAILISTS_MAP:
                // Needs extras. The list type is copied under the same key it was read from.
                IxtetiaListFragment.ListType type = (IxtetiaListFragment.ListType) getIntent().getExtras().getSerializable("IXTETIA_LIST_TYPE");
                Bundle ixtetiaListArgs = new Bundle();
                ixtetiaListArgs.putSerializable("IXTETIA_LIST_TYPE", type);
                IxtetiaListFragment ixtetiaListFragment = new IxtetiaListFragment();
                ixtetiaListFragment.setArguments(ixtetiaListArgs);
                currentFragment = ixtetiaListFragment;
                toolbar.setVisibility(View.VISIBLE);
                break;
        }

        if (currentFragment != null) {
            // setArguments replaces whatever bundle the fragment held with the intent extras,
            // including TYPE_SCREEN_TRANSPARENT. getExtras() returns null when the intent carries
            // none.
            currentFragment.setArguments(getIntent().getExtras());
            // After a recreation the FragmentManager has already re-attached the fragment saved
            // with the old instance, so adding the new one would stack a duplicate. The restored
            // instance of the same class becomes currentFragment, and the freshly built one is
            // dropped.
            BaseFragment restored = savedInstanceState != null ? findRestoredFragment(currentFragment.getClass()) : null;
            if (restored != null) {
                currentFragment = restored;
            } else if (screenType == ScreenType.NAIL_LIST_SCHEDULE || screenType == ScreenType.LIST_TAG_MENU) {
                replaceFragment(R.id.ixtetia_page_fl_content, currentFragment);
            } else {
                addFragment(R.id.ixtetia_page_fl_content, currentFragment);
            }
        } else {
            // Covers both unmatched screen types and PAST_RESERVATION_IXTETIA without extras.
            finish();
        }
        // The preview flag is handed to the base activity after the fragment is in place,
        // whichever branch ran.
        setExitPreviewVisible(previewMode);
    }

    /**
     * Returns the first fragment in the activity's FragmentManager whose runtime class equals type
     * exactly; subclasses do not match. The cast holds because the only caller passes the class of
     * a BaseFragment.
     */
    private BaseFragment findRestoredFragment(Class<?> type) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return (BaseFragment) f;
        }
        return null;
    }

    /**
     * Shows the toolbar search field with the given hint and wires it up. The delete button clears
     * the text, and every change toggles that button. For LIST_TAG_MENU and LIST_OTHER_BANK the
     * change also filters the list; other types only get the button toggle. Each call adds another
     * TextWatcher, and onCreate calls it once per screen.
     */
    public final void setupSearchBar(String searchHint) {
        FrameLayout searchBar = toolbar.findViewById(R.id.fl_toolbar_search);
        EditText searchInput = toolbar.findViewById(R.id.et_search);
        searchInput.setHint("");
        ImageButton deleteButton = toolbar.findViewById(R.id.ib_delete);
        // Clearing the text fires afterTextChanged, which hides the button and reruns the filter
        // with an empty keyword.
        deleteButton.setOnClickListener(v -> searchInput.setText(""));
        searchInput.setHint(searchHint);
        searchBar.setVisibility(View.VISIBLE);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats both null and zero length as empty, so a single space
                // counts as text and keeps the delete button visible.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
                // The casts rely on onCreate, or the restored-fragment lookup, placing a
                // ListTagMenuFragment for LIST_TAG_MENU and an OtherBankListFragment for
                // LIST_OTHER_BANK in currentFragment.
                if (currentFragment != null && screenType == ScreenType.LIST_TAG_MENU) {
                    ((ListTagMenuFragment)currentFragment).loadMenus(s.toString());
                }else if(currentFragment != null && screenType == ScreenType.LIST_OTHER_BANK){
                    // Filter the bank list by the typed name
                    OtherBankListFragment otherBankListFragment = (OtherBankListFragment) currentFragment;
                    String keyword = s.toString();
                    // The filter rebuilds filteredBanks in place from allBanks. While
                    // filteredBanks is null, the keystroke changes nothing in the list.
                    ArrayList<SerializableTwoStringsB> filteredBanks = otherBankListFragment.filteredBanks;
                    if (filteredBanks != null) {
                        filteredBanks.clear();
                        for (SerializableTwoStringsB bank : otherBankListFragment.allBanks) {
                            // String.contains is case-sensitive and matches the empty string.
                            // Keyword "" keeps every non-null bank, while keyword "ab" keeps a
                            // value1 of "xabz" but not one of "AB".
                            if (bank != null && bank.value1.contains(keyword)) {
                                otherBankListFragment.filteredBanks.add(bank);
                            }
                        }
                        otherBankListFragment.adapter.notifyDataSetChanged();
                        // The empty view with the common no-data text shows exactly when no bank
                        // matched the keyword.
                        ViewUtils.showEmptyView(otherBankListFragment.emptyView, otherBankListFragment.filteredBanks.isEmpty(),
                                otherBankListFragment.getString(R.string.common_no_data));
                    }
                }
            }
        });

    }

    @Override
    public boolean canNavigateBack() {
        // REQUEST_SENT sends the user to the main screen and reports that ordinary back navigation
        // is not allowed; every other type allows it.
        if (screenType == ScreenType.REQUEST_SENT) {
            if (currentFragment instanceof ThankYouBookingFragment) {
                ((ThankYouBookingFragment) currentFragment).navigateToMain();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onConnected() {
        // Delegated to whichever fragment onCreate built or restored for this screen.
        currentFragment.runWhenVisible();
    }

    /**
     * Set false when ADD_MENU opens. It is public, so code outside this class may set it, and
     * while it is true on ADD_MENU back presses are ignored.
     */
    public boolean menuSaved;

    @Override
    public void finishAfterTransition() {
        // Calls plain finish, so the shared-element return transition that finishAfterTransition
        // would normally play is skipped.
        super.finish();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        // Runs when an activity started from here with a scene transition returns. The result code
        // and data go to every attached fragment that implements ActivityResultHandler, in
        // FragmentManager order.
        super.onActivityReenter(resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof ActivityResultHandler) {
                ((ActivityResultHandler) f).handleResult(resultCode, data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with RESULT_OK restarts this screen from its own intent, including any
        // extras added to it since launch. Pending transitions are zeroed around finish, and
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the new instance's animation.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);
        } else if (requestCode == 1000
                && resultCode == Activity.RESULT_OK) {
            // Request 1000 closes this screen only when the child reports a completed salon
            // invitation. In that case all of the child's extras are passed back with RESULT_OK;
            // any other outcome keeps the screen open.
            if (data != null && data.getBooleanExtra("is_completed_accept_salon_invitation", false)) {
                Intent intent = new Intent();
                intent.putExtras(data);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checks run in order and the first branch that returns wins; only a fall-through reaches
        // super.onBackPressed. On ADD_MENU after a save, back does nothing.
        if (screenType == ScreenType.ADD_MENU && menuSaved) return;

        // The two update steps and the invitation-code screen cannot be left with back at all.
        if (screenType == ScreenType.STEP_2_UPDATE_USER_INFO || screenType == ScreenType.STEP_3_UPDATE_SALON_INFO || screenType == ScreenType.ADD_INVITATION_CODE) return;

        if (screenType == ScreenType.SETTING_DIRECT_BOOKING) {
            // The return value is unused, and flagCache is accessed statically afterwards.
            AnalyticsTracker.getInstance(this);
            // Resetting this flag, or clearing the whole cache for AUTO_MESSAGE below, happens
            // before the screen closes. Neither branch returns, so back continues with the later
            // checks.
            AnalyticsTracker.flagCache.put(AnalyticsEvent.ViewAutomaticMessageSettingScreen.toString(), Boolean.FALSE);
        }

        if (screenType == ScreenType.AUTO_MESSAGE) {
            AnalyticsTracker.getInstance(this);
            AnalyticsTracker.flagCache.clear();
        }

        // Disable back button when request booking success
        if (screenType == ScreenType.REQUEST_SENT) {
            if (currentFragment instanceof ThankYouBookingFragment) {
                ((ThankYouBookingFragment) currentFragment).navigateToMain();
            }
            return;
        }

        if (screenType == ScreenType.SEARCH_IXTETIA) {
            // The cast holds because SEARCH_IXTETIA always creates a SearchFragment. While the
            // keyword panel is open, back closes the panel and resets the input instead of
            // leaving.
            SearchFragment fragment = (SearchFragment) currentFragment;
            // The keyword panel is a child fragment of SearchFragment. Back only closes the screen
            // once that panel is hidden.
            if (fragment.getKeywordFragment().isVisible()) {
                FragmentSearchIxtetiaBinding binding = (FragmentSearchIxtetiaBinding) fragment.binding;
                binding.searchInput.setText("");
                binding.titleText.setVisibility(View.GONE);
                binding.clearIcon.setVisibility(View.GONE);
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // commitAllowingStateLoss lets the hide go through even after state has been
                // saved, at the cost that the hide may not be restored.
                fragment.getChildFragmentManager().beginTransaction().hide(fragment.getKeywordFragment()).commitAllowingStateLoss();
                fragment.getSearchViewModel().keywordVisible.setValue(false);
                return;
            }
        }

        // The menu form is not closed directly. A confirmation dialog is added to the fragment's
        // child manager, and its AddMenuDialogListener receives the user's choice. The check also
        // requires the fragment to be an AddMenuFragment.
        if ((screenType == ScreenType.ADD_MENU || screenType == ScreenType.EDIT_MENU) && currentFragment instanceof AddMenuFragment) {
            AddMenuFragment fragment = (AddMenuFragment) currentFragment;
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("", fragment.getString(R.string.msg_cancel_create_menu));
            AddMenuDialogListener listener = new AddMenuDialogListener(fragment);
            dialog.listener = listener;
            fragment.getChildFragmentManager().beginTransaction().add(dialog, ConfirmDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
            return;
        }

        if (screenType == ScreenType.ACCEPT_SALON_INVITATION) {
            // RESULT_FIRST_USER with the back flag lets the caller tell a dismissal from the
            // RESULT_OK completion path. This branch does not return, so the screen still finishes
            // below.
            Intent intent = new Intent();
            intent.putExtra("extra_salon_invitation_press_back", true);
            setResult(RESULT_FIRST_USER, intent);
        }

        if(screenType == ScreenType.NAIL_LIST_SCHEDULE) {
            // The schedule screen always reports RESULT_OK when left with back.
            setResult(RESULT_OK);
        }

        if (screenType == ScreenType.INVITE_FRIEND) {
            // For a fragment hosted by the activity, getParentFragmentManager is the activity's
            // manager, and the URL detail fragment is looked up there by tag. While its page has
            // moved off the start URL, back steps the web view back and re-posts the invite state
            // instead of closing.
            FragmentManager fragmentManager = currentFragment.getParentFragmentManager();
            InviteUrlFragment inviteUrlFragment = (InviteUrlFragment) fragmentManager.findFragmentByTag("TAG_INVITE_FRIEND_DETAIL_URL");
            if (inviteUrlFragment != null && inviteUrlFragment.isUrlChanged()) {
                FragmentInviteFriendUrlBinding urlBinding = (FragmentInviteFriendUrlBinding) inviteUrlFragment.binding;
                urlBinding.webView.goBack();
                InviteFriendProcessor processor = (InviteFriendProcessor) inviteUrlFragment.viewModelLazy.getValue();
                processor.getCanInvite().postValue(inviteUrlFragment.isUrlChanged());
                return;
            }
        }

        // When this screen is the only activity in its task, for example after a NEW_TASK launch,
        // SplashActivity is started first so that finishing does not leave the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the menu form any toolbar item, including Up, hides the keyboard and goes through
        // onBackPressed. It therefore gets the same saved-menu check and confirmation dialog as
        // the back key.
        if ((screenType == ScreenType.ADD_MENU || screenType == ScreenType.EDIT_MENU) && currentFragment instanceof AddMenuFragment) {
            ViewUtils.hideKeyboard(CustomActivity.this);
            onBackPressed();
            return true;
        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the subscription active while the activity is stopped in
        // the back stack.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs every time the screen returns to the
        // foreground, and registering the same subscriber twice throws an EventBusException.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(MenuEventBus event) {
        // Every CustomActivity still registered finishes on any MenuEventBus post, including
        // instances stopped behind others.
        finish();
    }

    @Override
    public void showCheckInPopup() {
        // No check-in popup appears over the salon invitation acceptance screen; every other type
        // uses the base behaviour.
        if (screenType == ScreenType.ACCEPT_SALON_INVITATION) {
            return;
        }
        super.showCheckInPopup();
    }

    @Override
    public int getLayoutRes() {
        // One layout serves every screen type; onCreate places fragments into its
        // ixtetia_page_fl_content container.
        return R.layout.activity_ixtetia_page;
    }

    @Override
    public String getTitleText() {
        // The base title is empty; the per-screen titles are set on the action bar by the switch
        // in onCreate.
        return "";
    }
}
