/*
 * Runs the booking confirmation step: the customer checks or enters their name, phonetic reading
 * and phone, picks a saved card, ATONE or PAYPAY, may apply a coupon or points, and sends the
 * booking through CloudApi. Loading is a chain of callbacks: onCreateView fetches the current
 * user, onBookingStatusFetched sets hasBooking and starts the payment-config, price-info and
 * coupon loads, and onPaymentInfoResult and onPaymentMethodsChanged each rebind the screen once
 * both priceInfo and cards exist. The send buttons are enabled only when formValid, from
 * validateInput, and paymentValid, from updateSendEnabled, are both true, merged in sendEnabled.
 * Submitting either opens a confirm dialog directly or first saves changed profile values through
 * submitCustomerInfo; a PAYPAY result arrives as request code 101 and calls sendBookingRequest.
 * Callback and listener classes, DialogResultListener among them, are built with this fragment and
 * use its public fields and methods.
 */
package jp.co.calralix.sybetix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Annotation;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atone.asiantech.vn.atonelibrary.models.Payment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import bolts.Task;

import kotlin.collections.CollectionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.AddCardActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.adapter.CardBaseAdapter;
import jp.co.calralix.sybetix.customview.MenuBookingDetailLayout;
import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;
import jp.co.calralix.sybetix.model.gson.BookingDetailInfo;
import jp.co.calralix.sybetix.model.gson.BookingPointDetail;
import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;


import app.payment.dialog.PaymentCallback;
import app.payment.dialog.PaymentDialogManager;

import app.ui.list.CardAdapter;
import app.ui.binding2.FragmentBookingDetailBinding2;
import app.ui.binding2.TwoTextBinding;
import app.di.AppComponent;
import app.ui.booking.AtoneCallback;
import app.ui.booking.BaseFragment;
import app.ui.booking.BookingDetailActionListener;
import app.ui.booking.BookingDetailCallback;
import app.ui.booking.BookingDetailCallback2;
import app.ui.booking.BookingDetailCallback3;
import app.ui.booking.BookingDetailCallback4;
import app.ui.booking.BookingDetailCloseListener;
import app.ui.booking.BookingDetailContinuation;
import app.ui.booking.BookingDetailDoneCallback;
import app.ui.booking.BookingDetailFinishListener;
import app.ui.booking.BookingDetailLoadCallback;
import app.ui.booking.DialogConfirmListener;
import app.ui.booking.ItemFieldExtractor;
import app.ui.booking.ResultFinishListener;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.dialog.PaymentSheetFragment;
import app.dialog.PhoneEditDialogFragment;
import app.core.livedata.SingleEventLiveData;
import app.booking.data.AccountType;
import app.booking.data.AppConstants;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.booking.data.MenuHistoryEntry;
import app.booking.data.SerializableTwoStrings;
import app.event.LoginEventBus;
import app.parse.model.AppUser;
import app.parse.model.Booking;
import app.parse.model.Profile;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.DateHelper;
import app.util2.RemoteConfigManager;
import app.util2.ViewUtils;
import nail.app.base.core.viewmodel.booking.payment.FetchCardsBlock;
import app.booking.payment.PaymentConfigFetcher;
import nail.app.base.core.viewmodel.booking.payment.FetchPriceInfoBlock;
import app.booking.payment.BookingDetailViewModel;
import app.booking.payment.PaymentViewModelFactory;
import app.coupon.CouponViewModel;
import p.a.b.a.viewmodel.work.BookingReminderViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.BindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/**
 * Lifecycle order matters here: onCreate reads the arguments and registers the process observer,
 * onCreateView binds views and installs the LiveData observers, onViewCreated installs the ATONE
 * payment callback, and onStart registers for EventBus; onDestroyView and onDestroy undo the
 * callback, EventBus and observer registrations.
 */
public class BookingDetailFragment extends BaseFragment {
    public static final String TAG = BookingDetailFragment.class.getSimpleName();

    /**
     * One listener instance is handed to PhoneEditDialogFragment and PaymentSheetFragment through
     * their static fields; DialogResultListener tells the results apart by the dialog TAG and
     * writes straight into this fragment's fields.
     */
    public LocationGuideListener dialogListener = new DialogResultListener(this);

    // payment
    static final String METHOD_ATONE = "ATONE";
    /**
     * Payment method codes compared against paymentMethod and the view model's recentPayment; any
     * other string matches no switch case, so the panels keep whatever visibility they had.
     */
    static final String METHOD_ONLINE = "ONLINE";
    static final String METHOD_PAYPAY = "PAYPAY";

    /**
     * Set to null in onDestroyView; getRoot(), tvTitle, spacer and includeHeader are read through
     * it, so those reads must happen while the view exists.
     */
    public FragmentBookingDetailBinding2 binding;
    public View rootView;
    /**
     * Built by calling the factory directly in onCreate; its paymentMethod, cards and
     * recentPayment LiveData feed the observers installed in onCreateView.
     */
    public BookingDetailViewModel viewModel;
    /**
     * Switched on and off by appLifecycleObserver when the whole app goes to the background or
     * comes back.
     */
    public BookingReminderViewModel reminderViewModel;

    // common
    @BindView(R.id.llBookingPolicyStyleA)
    public LinearLayoutCompat llBookingPolicyStyleA;
    /**
     * The style A and style B policy rows are shown one at a time: onCreateView picks one, and
     * onBookingStatusFetched may hide B again when the header stub takes its place.
     */
    @BindView(R.id.llBookingPolicyStyleB)
    public LinearLayoutCompat llBookingPolicyStyleB;
    @BindView(R.id.tvPolicyStyleB)
    public AppCompatTextView tvPolicyStyleB;

    //include navigation ixtetia
    @BindView(R.id.their_info_view)
    public View mIxtetiaInfoView;
    /**
     * Shown with the bank info row when hasBooking is true, with mIxtetiaInfoView as the
     * alternative when it is false; tapping it opens the contact edit dialog.
     */
    @BindView(R.id.ixtetia_info_root)
    public LinearLayoutCompat mIxtetiaInfoRoot;
    @BindView(R.id.tvIxtetiaName)
    public AppCompatTextView mTvIxtetiaName;
    @BindView(R.id.tvIxtetiaSalonName)
    public AppCompatTextView mTvIxtetiaSalonName;
    @BindView(R.id.imgAvatar)
    public CircleImageView mImgAvatar;
    //ixtetia bank info
    @BindView(R.id.ixtetia_bank_info_root)
    public LinearLayoutCompat mIxtetiaBankInfoRoot;
    /**
     * Shown and hidden together with rbPayPay by the paymentMethod observer.
     */
    @BindView(R.id.dividerPayPay)
    public View dividerPayPay;

    /**
     * Add-card row; it is visible while no payment method is resolved and hidden once one is, as
     * set in onPaymentInfoResult and onBookingStatusFetched.
     */
    @BindView(R.id.booking_tv_add_credit_card)
    public View mPaymentMethodView;

    /**
     * Read-only payment summaries used when hasBooking is true; bindPaymentSection shows at most
     * one of the three.
     */
    @BindView(R.id.atoneView)
    public View mAtoneView;
    @BindView(R.id.cardView)
    public View mCardView;
    @BindView(R.id.payPayView)
    public View mPayPayView;

    //BookingMenuInfo
    @BindView(R.id.menu_booking)
    public MenuBookingDetailLayout mMenuBookingLayout;

    /**
     * Shows cancelDate from priceInfo; bindSummary hides its parent row when the key is absent.
     */
    @BindView(R.id.tvCancelationFeeDate)
    public AppCompatTextView mTvCancelationFeeDate;

    /**
     * Its selected state stands for the user ticking the cancel policy; onSubmitClick reads it.
     */
    @BindView(R.id.imgIconCancelPolicy)
    public ImageView mImgCancelPolicy;

    /**
     * Target of scrollToView and scrollToBottom; accumulateOffset stops summing offsets when it
     * reaches this view.
     */
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;

    /**
     * Cleared and re-checked in onPaymentMethodsChanged; every check change reaches
     * onRadioButtonCheckChanged.
     */
    @BindView(R.id.paymentMethodRg)
    public RadioGroup paymentMethodRg;

    @BindView(R.id.booking_payment_online_rb)
    public RadioButton rbOnline;

    @BindView(R.id.booking_payment_atone_rb)
    public RadioButton rbAtone;

    @BindView(R.id.rbPaymentPayPay)
    public RadioButton rbPayPay;

    /**
     * Expanded panel under the ATONE choice; onActivityResult reads its visibility to restore the
     * ATONE radio button after the add-card screen is cancelled.
     */
    @BindView(R.id.paymentAtoneLnl)
    public View paymentAtoneLnl;

    /**
     * Card list panel; onActivityResult treats its GONE state as meaning no card row is shown.
     */
    @BindView(R.id.paymentOnlineLnl)
    public View paymentOnlineLnl;

    /**
     * Starts with null items; onPaymentMethodsChanged and bindPaymentSection replace them with the
     * current cards list.
     */
    public CardAdapter cardAdapter;

    /**
     * Read from the EXTRA_MARK_ICON_URL argument and loaded into markIcon with Glide.
     */
    public String markIconUrl;
    @BindView(R.id.markIcon)
    public AppCompatImageView markIcon;

    @BindView(R.id.mLLAddCoupon)
    public LinearLayoutCompat mLLAddCoupon;

    /**
     * Nested scrolling is turned off in onCreateView so the list moves with the outer
     * NestedScrollView.
     */
    @BindView(R.id.mRvCardList)
    public RecyclerView mRvCardList;

    /**
     * Made INVISIBLE while cards reload after one is added, and VISIBLE again in refreshUi.
     */
    @BindView(R.id.mMainContent)
    public LinearLayoutCompat mLnRoot;

    /**
     * The three error labels, edit fields and check icons below are driven by validateInput and
     * the three TextWatchers.
     */
    @BindView(R.id.mTvErrorFullName)
    public TextView mTvErrorFullName;

    @BindView(R.id.mEtCustomerName)
    public EditText mEtCustomerName;

    @BindView(R.id.iv_check_full_name)
    public ImageView ivCheckName;

    @BindView(R.id.mTvErrorPhonetic)
    public TextView mTvErrorPhonetic;
    @BindView(R.id.mEtPhonetic)
    public EditText mEtPhonetic;
    @BindView(R.id.iv_check_name_full_name_phonetic)
    public ImageView ivCheckPhonetic;

    @BindView(R.id.mTvErrorPhoneNumber)
    public TextView mTvErrorPhoneNumber;
    @BindView(R.id.mEtPhoneNumber)
    public EditText mEtPhoneNumber;
    @BindView(R.id.iv_check_phone_number)
    public ImageView ivCheckPhone;

    /**
     * Shows usedPoint, or zero when none is used, as set by bindPointSection.
     */
    @BindView(R.id.tvSelectedPoint)
    public AppCompatTextView tvSelectedPoint;

    @BindView(R.id.mIbtDeleteCoupon)
    public AppCompatImageButton mIbtDeleteCoupon;
    @BindView(R.id.mTvCouponPrice)
    public AppCompatTextView mTvCouponPrice;
    /**
     * Two send buttons with one handler; sendEnabled sets both, and refreshUi hides this one when
     * cancelPolicyAccepted is true.
     */
    @BindView(R.id.booking_tv_send_request)
    public AppCompatTextView mTvSendRequest;
    @BindView(R.id.booking_tv_send_request_style_B)
    public AppCompatTextView TvSendRequestStyleB;

    /**
     * Divider shown and hidden together with the bank info row.
     */
    @BindView(R.id.dividerInputPoint)
    public View mDividerInputPoint;

    /**
     * ViewState to enable/disable send booking request button
     * **/
    public final SingleEventLiveData<Boolean> sendButtonEnabledData = new SingleEventLiveData<>();
    // 変更 label ⇔ confirm
    public final SingleEventLiveData<String> sendButtonLabelData = new SingleEventLiveData<>();
    /**
     * Current payment code, or null when none is chosen; updated by the recentPayment observer,
     * onPaymentInfoResult and DialogResultListener, and sent with the booking.
     */
    public String paymentMethod = METHOD_ONLINE;
    /**
     * Charge id from the PayPay charge response; it stays empty for other methods and is sent with
     * every booking request.
     */
    public String chargeId = "";
    /**
     * Order id returned by PayPayActivity under request code 101; sent with the booking.
     */
    public String paypayOrderId = "";

    // data
    public ArrayList<MenuHistoryEntry> menus;
    /**
     * value2 is the booking date and value1 the slot: bindSummary parses value2 plus the slot's
     * clock time as yyyy-MM-dd HH:mm, and sendBookingRequest parses value1 as an int.
     */
    public SerializableTwoStrings availableTime;
    /**
     * The ixtetia user being booked; when getMainActivity().isCurrentUser(parseUser) is true the
     * screen runs in preview mode and booking actions show notices instead.
     */
    public ParseUser parseUser;
    /**
     * Read from the fetched user's hasBooking field; true shows read-only summaries and skips form
     * validation on submit, false shows the editable form and the card list.
     */
    public boolean hasBooking = false;

    /**
     * Picks the send label, the confirm message and the reservation type reported to analytics.
     */
    public boolean isRequest;
    /**
     * Parsed from priceInfo's cancelPolicy entry and passed to the policy screen and the booking
     * request.
     */
    public ConfigOptions.CancelPolicyType cancelPolicyType;
    /**
     * Latest point calculation from the server; passed to the ATONE checksum request.
     */
    public BookingPointDetail pointDetail;
    /**
     * Set to TRUE in onCreateView; it selects policy style B there, hides mTvSendRequest in
     * refreshUi and is unboxed in onSubmitClick.
     */
    public Boolean cancelPolicyAccepted;
    /**
     * fullName, phonetic and phone hold the saved profile values; onSubmitClick compares the edit
     * fields against them to decide whether the profile must be saved first.
     */
    public String fullName;
    public String phonetic;
    public String phone;
    /**
     * Point balance from onCustomerModelResult; the full-point switch is set checked when the
     * chosen points equal it.
     */
    public int currentPoint;
    /**
     * Points applied to this booking, zero meaning none; the switch listener refuses points while
     * a coupon is selected.
     */
    public int usedPoint = 0;
    /**
     * Price returned by the point calculation; bindSummary derives the point discount as
     * totalPrice minus this value.
     */
    public int priceAfterPoint = 0;
    /**
     * Limit taken from priceInfo's maxPointCanUse; turning the full-point switch on applies
     * exactly this amount.
     */
    public int maxPointCanUse = 0;
    /**
     * Argument extra; when it is 0, sendBookingRequest replaces it with the current time in
     * milliseconds before sending.
     */
    public long latestMenuChangeMoment;

    /**
     * Coupons the customer holds; only whether it is empty is used, to choose the placeholder text
     * in bindCouponSection.
     */
    public ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * Selected coupon or null; it can come from a recommended promotion, an EventBus post, the
     * coupon screen or the coupon dialog, and applyCoupon or onCouponResult clear it when it does
     * not qualify.
     */
    public Coupon coupon;
    /**
     * Built when the fragment object is constructed, before onCreate; applyCoupon uses it to
     * validate the selected coupon.
     */
    public CouponViewModel apiService = ((AppComponent) AppComponent.getInstance()).couponViewModelFactory()
            .create(CouponViewModel.class);
    /**
     * ATONE payment parsed in onPaymentResult; sendBookingRequest sends it and logAtoneResult
     * reads its amount, so it must be set before that call.
     */
    public Payment payment;
    /**
     * Becomes true after trackFormStatus runs, so onPaymentMethodsChanged reports the form status
     * at most once per fragment instance.
     */
    public boolean creditNoticeSent = false;
    /**
     * Created in onViewCreated with the ATONE token as url; sendBookingRequest reads url and
     * onPaymentResult hands the object to PaymentDialogManager.
     */
    public PaymentDialogManager.PaymentInfo paymentRequest;
    // credit card
    public ArrayList<CreditCard2> cards;
    /**
     * Card used for online payment; null until cards load, after a tap on an id that matches no
     * card, or after the selected card is deleted.
     */
    public CreditCard2 selectedCard;

    /**
     * Read-only customer summary filled by bindCustomerFields.
     */
    @BindView(R.id.tvCustomerName)
    public AppCompatTextView tvCustomerName;
    @BindView(R.id.tvCustomerPhone)
    public AppCompatTextView tvCustomerPhone;

    /**
     * The arrow shows when no points are used and the delete button when some are, as set by
     * bindPointSection.
     */
    @BindView(R.id.ivArrowPoint)
    public ImageView ivArrowPoint;
    @BindView(R.id.IbDeletePoint)
    public AppCompatImageButton IbDeletePoint;

    /**
     * Checked means use maxPointCanUse points; its listener in onCreateView handles the conflict
     * with a coupon.
     */
    @BindView(R.id.switchFullPoint)
    public SwitchCompat switchFullPoint;
    @BindView(R.id.tvCurrentPoint)
    public AppCompatTextView tvCurrentPoint;

    /**
     * Payment note shown only while no payment method is resolved.
     */
    @BindView(R.id.tvPaymentAnnotation)
    public AppCompatTextView tvPaymentAnnotation;

    /**
     * Price data from FetchPriceInfoBlock, null until onPaymentInfoResult succeeds; the keys read
     * here are totalPrice, spendTime, cancelDate, maxPointCanUse and cancelPolicy, and
     * bindSummary, applyFullPoint and applyCoupon dereference it without a null check.
     */
    public HashMap<String, Object> priceInfo;
    /**
     * Result of the last validateInput call, one half of the send condition.
     */
    public final SingleEventLiveData<Boolean> formValid = new SingleEventLiveData<>();
    /**
     * Result of the last updateSendEnabled call, the other half of the send condition.
     */
    public final SingleEventLiveData<Boolean> paymentValid = new SingleEventLiveData<>();
    /**
     * True only when both halves are true; observed in onCreateView to enable the send buttons.
     */
    public final MediatorLiveData<Boolean> sendEnabled = new MediatorLiveData<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppComponent component = (AppComponent) AppComponent.getInstance();
        PaymentViewModelFactory factory = new PaymentViewModelFactory();
        // Each fragment instance gets a fresh view model from the factory; no ViewModelProvider is
        // involved.
        viewModel = factory.create(BookingDetailViewModel.class);
        reminderViewModel = component.bookingReminderViewModelFactory().create(BookingReminderViewModel.class);
        // The arguments bundle must be present; every booking input below is read from it.
        Bundle bundle = getArguments();
        // Menus, slot and ixtetia user are later dereferenced without null checks by bindSummary,
        // sendBookingRequest and the analytics calls.
        menus = (ArrayList<MenuHistoryEntry>) bundle.getSerializable("extra_list_request_menu");
        availableTime = (SerializableTwoStrings) bundle.getSerializable("extra_available_time");
        parseUser = bundle.getParcelable("extra_parse_user");
        isRequest = getArguments().getBoolean("extra_is_request_booking");
        markIconUrl = getArguments().getString("EXTRA_MARK_ICON_URL");
        // Defaults to 0 when absent, which sendBookingRequest treats as unset.
        latestMenuChangeMoment = getArguments().getLong("extra_latest_menu_change_moment");
        // A promotion passed to the hosting activity pre-selects its coupon; applyCoupon later
        // checks it against the loaded price.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            RecommendPromotion promotion = (RecommendPromotion) intent.getSerializableExtra("extra_recommend_promotion");
            if (promotion != null) {
                coupon = promotion.getCoupon();
            }
        }
        // Registered on the process lifecycle rather than the fragment's, so it stays active
        // across view recreation until onDestroy removes it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View binding and ButterKnife bind the same root, so the binding fields and the @BindView
        // fields refer to the same views.
        binding = FragmentBookingDetailBinding2.inflate(inflater, container, false);
        rootView = binding.getRoot();
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRvCardList.setNestedScrollingEnabled(false);
        mRvCardList.setLayoutManager(layoutManager);
        mRvCardList.setHasFixedSize(true);
        // Adapter
        cardAdapter = new CardAdapter(getContext(), null);
        cardAdapter.itemClickListener = cardClickListener;
        // Delete taps go through a confirmation dialog before the card is removed.
        cardAdapter.deleteListener = this::confirmDeleteCard;
        mRvCardList.setAdapter(cardAdapter);

        // The current user is refreshed in the background; the callback receives this fragment so
        // later steps can run when the fetch finishes.
        ParseObject user = ParseUser.getCurrentUser();
        user.fetchInBackground(new BookingDetailDoneCallback(this));

        mEtCustomerName.addTextChangedListener(nameWatcher);
        // The phone field is editable, digit-only and watched only with hasFirebaseAuth();
        // otherwise a null key listener blocks typing, and validateInput and submitCustomerInfo
        // leave the phone out.
        if (hasFirebaseAuth()) {
            mEtPhoneNumber.addTextChangedListener(phoneWatcher);
            mEtPhoneNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            // 電話番号入力禁止
            mEtPhoneNumber.setKeyListener(null);
        }

        mEtPhonetic.addTextChangedListener(phoneticWatcher);
        // The same label goes to both send buttons and to sendButtonLabelData, which the style-B
        // header button observes.
        String confirm = getString(isRequest ? R.string.send_request : R.string.label_confirm_booking);
        mTvSendRequest.setText(confirm);
        TvSendRequestStyleB.setText(confirm);
        sendButtonLabelData.setValue(confirm);
        // Points and a coupon cannot be combined, so with a coupon the switch is forced off.
        // Turning it on asks the server to price maxPointCanUse points; turning it off resets
        // usedPoint to 0 and rebinds locally with no server call.
        switchFullPoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (coupon != null) {
                showMessageRes(R.string.msg_only_use_point_or_coupon);
                switchFullPoint.setChecked(false);
            } else {
                if (switchFullPoint.isChecked()) {
                    usedPoint = maxPointCanUse;
                    this.dismissKeyboard();
                    applyFullPoint();
                } else {
                    usedPoint = 0;
                    bindSummary();
                    bindPointSection();
                }
            }
        });

        cancelPolicyAccepted = Boolean.TRUE;
        // With cancelPolicyAccepted TRUE, style B gets the clickable policy link and style A is
        // hidden.
        if (cancelPolicyAccepted != null && cancelPolicyAccepted) {
            applyPolicyLink(tvPolicyStyleB);
            llBookingPolicyStyleB.setVisibility(View.VISIBLE);
            llBookingPolicyStyleA.setVisibility(View.GONE);
        } else {
            llBookingPolicyStyleB.setVisibility(View.GONE);
            llBookingPolicyStyleA.setVisibility(View.VISIBLE);
        }
        // Glide ties the icon load to this fragment's lifecycle.
        Glide.with(this).load(markIconUrl).into(markIcon);
        // Either source re-runs updateSendEnabledState, which reads both current values itself, so
        // the emitted value it is passed does not matter.
        sendEnabled.addSource(formValid, this::updateSendEnabledState);
        sendEnabled.addSource(paymentValid, this::updateSendEnabledState);
        // Observed with the view lifecycle; each emission enables or disables both send buttons
        // and republishes the value for the header button.
        sendEnabled.observe(getViewLifecycleOwner(), enabled -> {
            mTvSendRequest.setEnabled(enabled);
            TvSendRequestStyleB.setEnabled(enabled);
            sendButtonEnabledData.setValue(enabled);
        });
        // when payment method available
        viewModel.paymentMethod.observe(getViewLifecycleOwner(), methodEnable -> {
            ViewKt.setVisible(rbOnline, methodEnable.getOnlineStatus());
            ViewKt.setVisible(rbAtone, methodEnable.getAtoneStatus());
            ViewKt.setVisible(rbPayPay, methodEnable.getPaypayStatus());
            ViewKt.setVisible(dividerPayPay, methodEnable.getPaypayStatus());
        });
        // when card list changed
        viewModel.cards.observe(getViewLifecycleOwner(), this::onPaymentMethodsChanged);
        // when payment method changed
        viewModel.recentPayment.observe(getViewLifecycleOwner(), method -> {
            paymentMethod = method;
            if (method == null) {
                mPaymentMethodView.setVisibility(View.VISIBLE);
                paymentAtoneLnl.setVisibility(View.GONE);
                paymentOnlineLnl.setVisibility(View.GONE);
            } else {
                switch (method) {
                    case METHOD_ONLINE:
                        paymentOnlineLnl.setVisibility(View.VISIBLE);
                        paymentAtoneLnl.setVisibility(View.GONE);
                        break;
                    case METHOD_ATONE:
                        paymentAtoneLnl.setVisibility(View.VISIBLE);
                        paymentOnlineLnl.setVisibility(View.GONE);
                        break;
                    case METHOD_PAYPAY:
                        paymentAtoneLnl.setVisibility(View.GONE);
                        paymentOnlineLnl.setVisibility(View.GONE);
                        break;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        super.onDestroy();
        // Unregistering here rather than in onStop means Coupon events are still delivered while
        // the fragment is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        PaymentCallback atoneCallback = PaymentDialogManager.getInstance().callback;
        // The payment dialog manager is a singleton; its callback is cleared only when it is the
        // AtoneCallback made for this fragment, so a callback registered by another screen stays
        // in place.
        if (atoneCallback instanceof AtoneCallback && ((AtoneCallback) atoneCallback).fragment == this) {
            PaymentDialogManager.getInstance().callback = null;
        }
        super.onDestroyView();
    }

    /**
     * Receives a Coupon posted on the default EventBus while registered, replaces the selection
     * and refreshes the summary and coupon row without re-validating the coupon against the price.
     */
    @Subscribe
    public void onEvent(Coupon couponResponse) {
        coupon = couponResponse;
        bindSummary();
        bindCouponSection();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs for both checking and unchecking, and only a check changes the method. Choosing online
     * with no saved card opens the add-card screen as request 100, except in preview mode, where a
     * notice is shown and the method returns before updateSendEnabled.
     */
    @OnCheckedChanged({
            R.id.booking_payment_online_rb,
            R.id.booking_payment_atone_rb,
            R.id.rbPaymentPayPay})
    public void onRadioButtonCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.booking_payment_online_rb: {
                    if (cards == null || cards.isEmpty()) {
                        if (getMainActivity().isCurrentUser(parseUser)) {
                            showMessageRes(R.string.can_not_tap_here);
                            return;
                        }
                        openAddCard(null);
                    } else {
                        // With cards present, the online choice takes effect at once through the
                        // view model's recentPayment.
                        viewModel.mutableRecentPayment.setValue(METHOD_ONLINE);
                    }
                    break;
                }
                case R.id.booking_payment_atone_rb:
                    viewModel.mutableRecentPayment.setValue(METHOD_ATONE);
                    break;
                case R.id.rbPaymentPayPay:
                    viewModel.mutableRecentPayment.setValue(METHOD_PAYPAY);
                    break;
            }
        }
        updateSendEnabled();
    }

    /**
     * ATONE and PAYPAY need nothing more. For online or no method, a booked user needs a selected
     * card and a new user needs at least one card; for example, paymentMethod null, hasBooking
     * false and two cards give true.
     */
    public final void updateSendEnabled() {
        boolean valid = TextUtils.equals(paymentMethod, METHOD_ATONE) || TextUtils.equals(paymentMethod, METHOD_PAYPAY);
        if (!valid) {
            if (hasBooking) {
                valid = selectedCard != null;
            } else {
                valid = cards != null && !cards.isEmpty();
            }
        }
        paymentValid.setValue(valid);
    }

    /**
     * Static bridge that DialogResultListener calls after every dialog result.
     */
    public static void refreshSendState(BookingDetailFragment fragment) {
        fragment.updateSendEnabled();
    }

    /**
     * Static bridge that reloads the customer's coupons and point balance through
     * fetchCardSettings.
     */
    public static void fetchCustomerCoupons(BookingDetailFragment fragment) {
        fragment.fetchCardSettings();
    }

    /**
     * Static bridge the TextWatchers call with byClick false, so typing updates the errors without
     * scrolling.
     */
    public static boolean validateForm(BookingDetailFragment fragment, boolean byClick) {
        return fragment.validateInput(byClick);
    }

    /**
     * Reports an ATONE payment error with the menu titles, the customer and ixtetia ids, the slot,
     * points, coupon code and payment amount; menus, availableTime, parseUser and payment must all
     * be set.
     */
    public static void logAtoneResult(BookingDetailFragment fragment, String type, String message) {
        ArrayList<MenuHistoryEntry> menus = fragment.menus;
        // collectionSizeOrDefault presizes the id list to menus.size() because menus is a
        // Collection.
        ArrayList<String> menuIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menus, 10));
        for (MenuHistoryEntry menu : menus) {
            menuIds.add(menu.title);
        }
        String customerId = ParseUser.getCurrentUser().getObjectId();
        String ixtetiaId = fragment.parseUser.getObjectId();
        String slot = fragment.availableTime.value1;
        Integer usedPoint = fragment.usedPoint;
        Coupon coupon = fragment.coupon;
        CloudApi.trackPaymentError(type, message, menuIds, customerId, ixtetiaId, slot, usedPoint,
                coupon != null ? coupon.getCode() : null, fragment.payment.getAmount());
    }

    @OnClick({
            R.id.booking_tv_add_credit_card,
            R.id.booking_tv_send_request,
            R.id.booking_tv_send_request_style_B})
    public void onClick(View view) {
        // The add-card row shows a notice in preview mode; both send buttons share onSubmitClick.
        switch (view.getId()) {
            case R.id.booking_tv_add_credit_card:
                if (getMainActivity().isCurrentUser(parseUser)) {
                    showMessageRes(R.string.can_not_tap_here);
                } else {
                    openAddCard(view);
                }
                break;
            case R.id.booking_tv_send_request:
            case R.id.booking_tv_send_request_style_B:
                onSubmitClick(view);
                break;
        }
    }

    public final void onSubmitClick(View view) {
        // Repeated taps that ViewUtils.isClickAllowed rejects for the 300 window are ignored.
        if (!ViewUtils.isClickAllowed(view, 300)) {
            return;
        }
        // Only the editable form, shown when hasBooking is false, is validated; a failed check
        // also scrolls to the first bad field.
        if (!hasBooking) {
            boolean valid = validateInput(true);
            if (!valid) {
                return;
            }
        }
        // If the policy is neither accepted by default nor ticked, a dialog asks for it, and
        // closing that dialog scrolls to the bottom of the screen.
        if (!cancelPolicyAccepted && !mImgCancelPolicy.isSelected()) {
            showConfirmDialog(getString(R.string.please_accept_cancel_reservation_policy),
                    new ScrollDialogListener(this));
            return;
        }
        // A booked user submits the stored profile values, and nothing happens if any of them is
        // empty.
        if (hasBooking) {
            if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(phonetic) && !TextUtils.isEmpty(phone)) {
                submitCustomerInfo(fullName, phonetic, phone);
            }
        } else {
            String newFullName = mEtCustomerName.getText().toString();
            String newPhonetic = mEtPhonetic.getText().toString();
            String newPhone = mEtPhoneNumber.getText().toString();
            // Unchanged fields skip the profile update and go straight to the confirm dialog; any
            // change is saved first through submitCustomerInfo.
            if (TextUtils.equals(newFullName, fullName)
                    && TextUtils.equals(newPhone, phone)
                    && TextUtils.equals(newPhonetic, phonetic)) {
                confirmBooking();
            } else {
                submitCustomerInfo(newFullName, newPhonetic, newPhone);
            }
        }
    }

    @OnClick(R.id.tvPolicyStyleA)
    public void onClickCancelPolicy() {
        Bundle bundle = new Bundle();
        // The preview flag is true when the ixtetia is viewing their own page.
        bundle.putBoolean("extra_preview_mode", getMainActivity().isCurrentUser(parseUser));
        bundle.putParcelable("extra_parse_user", parseUser);
        bundle.putSerializable("extra_type_cancel_policy", cancelPolicyType);
        CustomActivity.startScreen(getMainActivity(), CustomActivity.ScreenType.CANCEL_RESERVATION_TERM, bundle);
    }

    /**
     * Null values count as false, so the buttons stay disabled until both checks have run; for
     * example, formValid true with paymentValid unset gives false.
     */
    public final void updateSendEnabledState(Boolean valid) {
        Boolean newValid = paymentValid.getValue();
        if (newValid == null) {
            newValid = false;
        }
        Boolean newForm = formValid.getValue();
        if (newForm == null) {
            newForm = false;
        }
        sendEnabled.setValue(newForm && newValid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles four request codes: 100 from openAddCard, 101 from PayPayActivity, and 1005 and
        // 104, which return a coupon and a point choice.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // reload the card list
                ViewUtils.setLoading(rootView, true);
                mLnRoot.setVisibility(View.INVISIBLE);
                loadPaymentMethods();
                // In the non-preview path the reload finishes later, so this check sees the card
                // list from before the new card was added.
                if (cards != null && !cards.isEmpty()) {
                    rbOnline.setChecked(true);
                }
                // Online is selected whether or not the old list had cards.
                viewModel.mutableRecentPayment.setValue(METHOD_ONLINE);
            } else {
                // when not add any card
                if (paymentOnlineLnl.getVisibility() == View.GONE) { // no card's item
                    rbOnline.setChecked(false);
                }
                if (paymentAtoneLnl.getVisibility() == View.VISIBLE) {
                    ((RadioButton) requireView().findViewById(R.id.booking_payment_atone_rb)).setChecked(true);
                }
            }
        } else if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                // A returned coupon replaces the selection without a server check.
                coupon = (Coupon) data.getSerializableExtra("extra_coupon");
                bindSummary();
                bindCouponSection();
            } else {
                // If the coupon screen added a coupon without selecting one, the held coupons are
                // reloaded.
                if (data != null && data.getBooleanExtra("extra_is_add_coupon", false)) {
                    fetchCardSettings();
                }
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            // setChecked runs first and may fire the switch listener, which sets usedPoint itself;
            // usedPoint is assigned afterwards so this applyFullPoint call sends the amount chosen
            // on the point screen.
            int selectedUsedPoint = data.getIntExtra("extra_booking_point", 0);
            switchFullPoint.setChecked(selectedUsedPoint == currentPoint);
            usedPoint = selectedUsedPoint;
            this.dismissKeyboard();
            applyFullPoint();
        } else if (requestCode == 101) {
            // A non-OK result or missing data shows a failure message; otherwise the order id is
            // stored and the booking is sent with no card id.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    paypayOrderId = data.getStringExtra("extra_paypay_order_id");
                    sendBookingRequest(null);
                } else {
                    showMessage(getString(R.string.transaction_failed));
                }
            } else {
                showMessage(getString(R.string.transaction_failed));
            }
        }
    }

    /**
     * Called for every new card list. Preview mode only checks online. Otherwise an online choice
     * with no cards is cleared, the screen rebinds once priceInfo exists, and a new user's radio
     * group is reset with online re-checked when any card exists, which re-enters
     * onRadioButtonCheckChanged.
     */
    public void onPaymentMethodsChanged(ArrayList cards) {
        // selectedCard becomes the first card accepted by ItemFieldExtractor.INSTANCE, or null
        // when none is.
        selectedCard = (CreditCard2) CollectionsKt.firstOrNull(cards, ItemFieldExtractor.INSTANCE);
        this.cards = cards;
        CardAdapter adapter = cardAdapter;
        adapter.items = cards;
        adapter.notifyDataSetChanged();
        if (getMainActivity().isCurrentUser(parseUser)) {
            rbOnline.setChecked(true);
        } else {
            if (cards.isEmpty() && TextUtils.equals(paymentMethod, METHOD_ONLINE)) {
                paymentMethodRg.clearCheck();
                viewModel.mutableRecentPayment.setValue(null);
            }
            if (priceInfo != null) {
                refreshUi();
            }
            if (hasBooking) {
                updateSendEnabled();
            } else {
                // The form-status analytics event goes out for customers at most once, guarded by
                // creditNoticeSent.
                if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer && !creditNoticeSent) {
                    trackFormStatus();
                }
                paymentMethodRg.clearCheck();
                rbOnline.setChecked(!this.cards.isEmpty());
            }
        }
    }

    public static void scrollToBottom(BookingDetailFragment fragment) {
        // Scrolls by the distance from the viewport's bottom edge to the last child's bottom plus
        // padding; e.g. child bottom 2000, padding 16, scrollY 500 and height 1200 give a scroll
        // of 316.
        View child = fragment.mScrollView.getChildAt(fragment.mScrollView.getChildCount() - 1);
        int top = child.getBottom() + fragment.mScrollView.getPaddingBottom();
        int y = fragment.mScrollView.getScrollY();
        int depth = fragment.mScrollView.getHeight() + y;
        fragment.mScrollView.smoothScrollBy(0, top - depth);
    }

    public final void confirmBooking() {
        // Preview mode only shows a notice. Otherwise the confirm dialog is added with
        // commitAllowingStateLoss, so adding it after the state is saved does not throw; its
        // listener receives this fragment.
        if (getMainActivity().isCurrentUser(parseUser)) {
            showMessageRes(R.string.exit_preview_mode_alert);
        } else {
            String message = isRequest ? getString(R.string.send_request_confirm) : getString(R.string.msg_confirm_booking);
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(message, "");
            dialog.listener = new BookingDetailActionListener(this);
            getChildFragmentManager().beginTransaction()
                    .add(dialog, ConfirmDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public Void onBookingResponse(String cardId, Task task) {
        // When the request was made without a card id but a card is selected, that card is made
        // the default before the result is handled.
        if (TextUtils.isEmpty(cardId) && selectedCard != null) {
            CloudApi.setDefaultCard(selectedCard.id, BookingDetailContinuation.instance);
        }
        hideLoading();
        if (!task.isCompleted() || task.getError() != null || task.getResult() == null) {
            if (task.getError() != null && task.getError() instanceof ParseException) {
                // A declined card is recognised by comparing the error message with a string
                // resource, before any error code is checked.
                if (TextUtils.equals(task.getError().getMessage(), getString(R.string.text_card_was_declined))) {
                    showMessageRes(R.string.your_card_was_declined);
                } else {
                    final ParseException exception = (ParseException) task.getError();
                    String errorMsg;
                    // Codes 152 and 9006 share one dialog path, with 9006 replacing the server
                    // text by the invalid-time message; 9023 passes an Intent with extra_reload
                    // true to ResultFinishListener.
                    switch (exception.getCode()) {
                        case 152:
                        case 9006:
                            errorMsg = exception.getMessage();
                            if (exception.getCode() == 9006) {
                                errorMsg = getString(R.string.invalid_booking_time);
                            }
                            showDialogWithOptions(errorMsg, false, new BookingDetailFinishListener(this));
                            break;
                        case 9005:
                            errorMsg = getString(R.string.message_error_request_booking_coupon_invalid);
                            showDialogWithOptions(errorMsg, false, new BookingDetailCloseListener(this));
                            break;
                        case 9018:
                            showMessageRes(R.string.error_coupon_only_used_once_ixtetia);
                            break;

                        case 137:
                            showMessageRes(R.string.error_message_booking_slot_was_confirmed);
                            break;

                        case 8001:
                            showMessageRes(R.string.error_message_booking_slot_was_duplicate);
                            break;

                        case 9023:
                            Intent i = new Intent();
                            i.putExtra("extra_reload", true);
                            errorMsg = getString(R.string.error_booking_menu_price_changed);
                            showConfirmDialog(errorMsg, new ResultFinishListener(this, i));
                            break;

                        default:
                            showError(task.getError());
                            break;
                    }
                }
            }
        } else {
            // Analytics are skipped in preview mode; totalPrice is read from priceInfo, so the
            // price info must have loaded.
            if (!getMainActivity().isCurrentUser(parseUser)) {
                String type = getArguments() != null ? getArguments().getString("extra_firebase_type") : "";
                Number totalPrice = (Number) priceInfo.get("totalPrice");
                String sender = ParseUser.getCurrentUser().getUsername();
                String receiverId = parseUser.getObjectId();
                AnalyticsTracker.getInstance(getContext()).trackRequest(type, !isRequest, totalPrice, "JPY", coupon, sender, receiverId, BindingAdapters.getPageName(getActivity()));
                String reservationType = isRequest ? "standard" : "auto_confirmed";
                AnalyticsTracker.getInstance(getContext()).trackSendReservation(receiverId, ParseUser.getCurrentUser().getObjectId(), reservationType);
            }
            EventBus.getDefault().post(new LoginEventBus());
            openRequestSent();
            // The task's result is the booking sent.
            Booking sentBooking = (Booking) task.getResult();
        }
        // Returns null because the callback is a Void continuation.
        return null;
    }

    public static void sendRequestFor(BookingDetailFragment fragment, String cardId) {
        fragment.sendBookingRequest(cardId);
    }

    /**
     * Builds the booking from the current fields: card ids, ATONE payment and token url, date,
     * slot, menus, profile values, coupon id, policy, points, menu-change time, method and PayPay
     * ids. paymentRequest must already exist from onViewCreated, and Integer.parseInt throws if
     * the slot is not numeric.
     */
    public final void sendBookingRequest(String selectedCardId) {
        this.dismissKeyboard();
        // cardPaymentId is the selected card and is sent separately from the selectedCardId
        // argument, which the PayPay path passes as null.
        String cardPaymentId = selectedCard != null ? selectedCard.id : null;
        if (latestMenuChangeMoment == 0L) {
            latestMenuChangeMoment = Calendar.getInstance().getTimeInMillis();
        }
        CloudApi.createBookingRequest(selectedCardId, payment, paymentRequest.url, parseUser.getObjectId(),
                availableTime.value2, Integer.parseInt(availableTime.value1), menus, cardPaymentId,
                fullName, phone, phonetic, coupon != null ? coupon.getObjectId() : null, cancelPolicyType,
                usedPoint, latestMenuChangeMoment, paymentMethod, paypayOrderId, chargeId, task -> onBookingResponse(selectedCardId, task));
    }

    public final void openRequestSent() {
        // Nothing opens without an ixtetia user; the sent screen gets the same date, slot and
        // request flag.
        if (parseUser == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_parse_user", parseUser);
        bundle.putString("extra_date_booking", availableTime.value2);
        bundle.putString("extra_time_booking", availableTime.value1);
        bundle.putBoolean("extra_is_request_booking", isRequest);
        CustomActivity.startScreen(getContext(), CustomActivity.ScreenType.REQUEST_SENT, bundle);
    }

    /**
     * Checks name, phonetic and phone in that order, shows or hides each error label and, when
     * byClick, scrolls only to the first failing field. Phonetic must be non-empty hiragana and,
     * with hasFirebaseAuth(), the phone must be exactly 11 characters; the result is also
     * published to formValid.
     */
    public final boolean validateInput(boolean byClick) {
        boolean isCompletedForm = true;
        String fullName = mEtCustomerName.getText().toString();
        String phonetic = mEtPhonetic.getText().toString();
        String phone = mEtPhoneNumber.getText().toString();
        boolean scroll = false;
        if (TextUtils.isEmpty(fullName)) {
            mTvErrorFullName.setVisibility(View.VISIBLE);
            isCompletedForm = false;
            if (byClick) {
                scrollToView(mEtCustomerName);
                scroll = true;
            }
        } else {
            mTvErrorFullName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phonetic) && AppUtils.isHiraganaText(phonetic)) {
            mTvErrorPhonetic.setVisibility(View.GONE);
        } else {
            mTvErrorPhonetic.setVisibility(View.VISIBLE);
            isCompletedForm = false;
            if (byClick && !scroll) {
                scrollToView(mEtPhonetic);
                scroll = true;
            }
        }

        // Without hasFirebaseAuth() the phone is not checked at all.
        if (hasFirebaseAuth()) {
            if (phone.length() != 11) {
                mTvErrorPhoneNumber.setVisibility(View.VISIBLE);
                isCompletedForm = false;
                if (byClick && !scroll) {
                    // The phone check comes last, so scroll does not need updating here.
                    scrollToView(mEtPhoneNumber);
                }
            } else {
                mTvErrorPhoneNumber.setVisibility(View.GONE);
            }
        }
        formValid.setValue(isCompletedForm);
        return isCompletedForm;
    }

    public final void scrollToView(View view) {
        Point point = new Point();
        // The target y is the view's top measured within the scroll view's content, found by
        // walking up the parent chain.
        accumulateOffset(mScrollView, view.getParent(), view, point);
        mScrollView.smoothScrollTo(0, point.y);
    }

    // Sums the offsets of the view up to the given ancestor
    public final void accumulateOffset(ViewGroup superParent, ViewParent parent, View view, Point result) {
        // Adds the view's left and top, then recurses with its parent until that parent is
        // superParent, so the last offset added is that of superParent's direct child; e.g. a
        // field at top 40 in a layout at top 300 directly under the scroll view gives y = 340. The
        // view must sit below superParent.
        ViewGroup parentGroup = (ViewGroup) parent;
        result.x += view.getLeft();
        result.y += view.getTop();
        if (!parentGroup.equals(superParent)) {
            accumulateOffset(superParent, parentGroup.getParent(), parentGroup, result);
        }
    }

    public final void showPreviewBlocked() {
        showMessageRes(R.string.can_not_tap_here);
    }

    public final void trackFormStatus() {
        // Sends one of four labels with "000016": all three profile values plus cards give
        // form_credit_ok, a missing value with cards gives credit_ok, a missing value without
        // cards gives form_credit_ng, and complete values without cards give form_ok. cards must
        // not be null.
        if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(phonetic)
                && cards.size() > 0) {
            AnalyticsTracker.getInstance(getContext()).trackScreenTransitionWithInput(
                    "000016",
                    "form_credit_ok");
        } else if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(phonetic)) {
            if (cards.size() > 0) {
                AnalyticsTracker.getInstance(getContext()).trackScreenTransitionWithInput(
                        "000016",
                        "credit_ok");
            } else {
                AnalyticsTracker.getInstance(getContext()).trackScreenTransitionWithInput(
                        "000016",
                        "form_credit_ng");
            }
        } else {
            AnalyticsTracker.getInstance(getContext()).trackScreenTransitionWithInput(
                    "000016",
                    "form_ok");
        }
        creditNoticeSent = true;
    }

    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each row's tag holds its card id; the tapped card is flagged selected and every
            // other card cleared, and an id that matches no card leaves selectedCard null.
            String id = (String) view.getTag();
            // change card selected
            selectedCard = null;
            for (CreditCard2 card : cards) {
                if (TextUtils.equals(id, card.id)) {
                    card.isSelected = true;
                    selectedCard = card;
                } else {
                    card.isSelected = false;
                }
            }
            cardAdapter.notifyDataSetChanged();
        }
    };

    public void confirmDeleteCard(CreditCard2 card) {
        // last4 fills the message format; the dialog listener receives both this fragment and the
        // card to delete.
        String message = String.format(getString(R.string.do_you_want_to_delete_card), card.last4);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(message, "");
        dialog.listener = new DialogConfirmListener(this, card);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    public static Void consumeTaskError(Task task) {
        if (task.isCompleted()) {
            task.getError();
        }
        return null;
    }

    public static void submitCardPayment(BookingDetailFragment fragment, String cardId) {
        fragment.dismissKeyboard();
        // Deletes the card on the server and passes the outcome to onBookingCreated with the same
        // id.
        CloudApi.deleteCard(cardId, task -> fragment.onBookingCreated(cardId, task));
    }

    public Void onBookingCreated(String cardId, Task task) {
        // On success the card list is reloaded, clearing selectedCard first when it was the
        // deleted card; on failure the loading indicator is hidden and the error shown.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            if (selectedCard != null && TextUtils.equals(cardId, selectedCard.id)) {
                selectedCard = null;
            }
            loadPaymentMethods();
        } else {
            hideLoading();
            showError(task.getError());
        }
        return null;
    }

    public final void submitCustomerInfo(String name, String phonetic, String phone) {
        this.dismissKeyboard();
        // Without hasFirebaseAuth() the phone is sent as null. Otherwise its length must equal one
        // of two integer resources, or an error is shown and nothing is sent;
        // BookingDetailCallback4 receives this fragment for the result.
        if (!hasFirebaseAuth()) {
            phone = null;
        }
        if (phone != null) {
            int minLength = getResources().getInteger(R.integer.length_phone_minimum);
            int maxLength = getResources().getInteger(R.integer.length_phone_required);
            int length = phone.length();
            if (length != minLength && length != maxLength) {
                hideLoading();
                showMessageRes(R.string.label_error_phone_number);
                return;
            }
        }
        CloudApi.updateUserInfo(CloudApi.buildNameParams(name, phonetic, phone), new BookingDetailCallback4(this));
    }

    public final void loadPaymentMethods() {
        boolean isPreview = getMainActivity().isCurrentUser(parseUser);

        // Preview mode injects one dummy card through mutableCards, which reaches
        // onPaymentMethodsChanged through the cards observer; otherwise a fetch starts and is
        // observed with the view lifecycle, each call adding a new LiveData and observer.
        if (isPreview) {
            BookingDetailViewModel model = viewModel;
            CreditCard2 card = model.createDummyCard();
            model.mutableCards.setValue(CollectionsKt.arrayListOf(new CreditCard2[]{card}));
            rbOnline.setChecked(true);
        } else {
            BookingDetailViewModel model = viewModel;
            BindingAdapters.resourceLiveData(model, new FetchCardsBlock(model, null)).observe(getViewLifecycleOwner(), this::onCardListResult);
        }
    }

    public void onCardListResult(Resource cardResource) {
        // LOADING is ignored. SUCCESS with null data posts an empty list, so
        // onPaymentMethodsChanged gets an empty list rather than null; both outcomes clear the
        // loading state on the binding root, which must still exist.
        switch (cardResource.status) {
            case ERROR:
                ViewUtils.setLoading(binding.getRoot(), false);
                hideLoading();
                showError(cardResource.exception);
                break;
            case SUCCESS:
                ViewUtils.setLoading(binding.getRoot(), false);
                hideLoading();
                BookingDetailViewModel model = viewModel;
                ArrayList<CreditCard2> cardList = (ArrayList<CreditCard2>) cardResource.data;
                model.mutableCards.setValue(cardList == null ? new ArrayList<>() : cardList);
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final void bindSummary() {
        mTvIxtetiaName.setText(parseUser.getString("username"));
        AppUtils.loadUserAvatarOrDefault(getContext(), parseUser, mImgAvatar, null);
        Profile profile = (Profile) parseUser.get("profile");
        if (profile != null && profile.isDataAvailable()) {
            mTvIxtetiaSalonName.setText(profile.getString("salonName"));
        }
        //load data
        String cancelDate = (String) priceInfo.get("cancelDate");
        int time = (Integer) priceInfo.get("spendTime");
        Number totalPrice = (Number) priceInfo.get("totalPrice");
        if (cancelDate != null) {
            // Hyphens in the cancel date are shown as slashes; without a date the whole row is
            // hidden.
            cancelDate = cancelDate.replace("-", "/");
            mTvCancelationFeeDate.setText(cancelDate);
        } else {
            View labelCancelationFee = (View) mTvCancelationFeeDate.getParent();
            labelCancelationFee.setVisibility(View.GONE);
        }
        //load booking menus info
        try {
            //get booking menu date, time
            SimpleDateFormat originFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String hours = AppUtils.slotToTime(availableTime.value1);
            String startTimeString = availableTime.value2 + " " + hours;
            Date startDate = originFormat.parse(startTimeString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            String bookingStartTime;
            Date date = calendar.getTime();
            if (AppUtils.isEnglish()) {
                bookingStartTime = DateHelper.formatDate(date, "yyyy/MM/dd (EEE) HH:mm ~");
            } else {
                bookingStartTime = DateHelper.formatDate(date, "yyyy\u5e74MM\u6708dd\u65e5 (EEE) HH:mm ~");
            }
            if (totalPrice != null) {
                Long couponPrice = coupon != null ? Long.valueOf(coupon.getValue()) : null;
                int couponDifferent = 0;
                if (usedPoint > 0) {
                    // The point discount is the gap between the total and the post-point price,
                    // e.g. 5000 and 4200 give 800.
                    couponDifferent = totalPrice.intValue() - priceAfterPoint;
                }
                ArrayList<TempMenu> array = AppUtils.toTempMenus(menus);
                mMenuBookingLayout.updateSummary(array, bookingStartTime, time, totalPrice, couponPrice, priceAfterPoint, couponDifferent);
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        long price = coupon != null ? coupon.getValue() : 0L;
        Number couponPrice = price;
        int pointDiscount = 0;
        if (usedPoint > 0) {
            // totalPrice must be present whenever points are used.
            pointDiscount = Objects.requireNonNull(totalPrice).intValue() - priceAfterPoint;
        }
        // set discount data: earned points are shown to customers only
        if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer) {
            // priceInfo is converted to JSON and back to read it as BookingDetailInfo.
            BookingDetailInfo info = new Gson().fromJson(new Gson().toJson(priceInfo), BookingDetailInfo.class);
            if (info != null && info.getTotalPrice() != null && info.getEarnPointRate() != null) {
                mMenuBookingLayout.binding.tvEarnPointLabel.setText(mMenuBookingLayout.getResources().getString(R.string.earning_point));
                StringBuilder builder = new StringBuilder();
                Number pointBase = info.getTotalPrice();
                // A coupon takes precedence over the point discount when deciding the base; only
                // one of them is subtracted.
                if (couponPrice.intValue() > 0) {
                    pointBase = pointBase.intValue() - couponPrice.intValue();
                } else if (pointDiscount > 0) {
                    pointBase = pointBase.intValue() - pointDiscount;
                }
                double floor;
                // Earned points are floor(earnRate × base), with the base first multiplied by the
                // bonus rate when there is one; e.g. total 5000, a 500 coupon and rate 0.1 give
                // floor(0.1 × 4500) = 450, or 900 with bonus rate 2.
                if (info.getBonusPointRate() != null) {
                    float baseValue = pointBase.floatValue();
                    Number bonusPointRate = info.getBonusPointRate();
                    float bonusValue = bonusPointRate.floatValue() * baseValue;
                    Float earnPointRate = info.getEarnPointRate();
                    floor = Math.floor(earnPointRate * bonusValue);
                } else {
                    float baseValue = pointBase.floatValue();
                    Float earnPointRate = info.getEarnPointRate();
                    floor = Math.floor(earnPointRate * baseValue);
                }
                builder.append((int) floor);
                mMenuBookingLayout.binding.tvEarnPoint.setText(builder.append(mMenuBookingLayout.getResources()
                        .getString(R.string.point)).toString());
                mMenuBookingLayout.binding.setShowEarnPoint(Boolean.TRUE);
            } else {
                mMenuBookingLayout.binding.setShowEarnPoint(Boolean.FALSE);
            }
        } else {
            mMenuBookingLayout.binding.setShowEarnPoint(Boolean.FALSE);
        }
    }

    public final void bindPaymentSection() {
        // update payment
        if (hasBooking) {
            mAtoneView.setVisibility(View.GONE);
            mCardView.setVisibility(View.GONE);
            mPayPayView.setVisibility(View.GONE);

            if (paymentMethod != null) {
                switch (paymentMethod) {
                    case METHOD_ONLINE:
                        if (selectedCard != null) {
                            mCardView.setVisibility(View.VISIBLE);
                            TextView textCardNumber = mCardView.findViewById(R.id.tvCreditCardNumber);
                            // A card with no first four digits uses the older format with last4
                            // only.
                            if (selectedCard.getFirstFourDigits().isEmpty()) {
                                textCardNumber.setText(String.format(getResources().getString(R.string.card_old_format), selectedCard.last4));
                            } else {
                                textCardNumber.setText(String.format(getResources().getString(R.string.card_new_format), selectedCard.getFirstFourDigits(), selectedCard.last4));
                            }
                            AppCompatImageView imgCarditCard = mCardView.findViewById(R.id.imgCreditCard);
                            imgCarditCard.setImageResource(CardBaseAdapter.getCardIconRes(selectedCard.brand));
                        }
                        break;

                    case METHOD_ATONE:
                        mAtoneView.setVisibility(View.VISIBLE);
                        break;

                    case METHOD_PAYPAY:
                        mPayPayView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            // An empty list returns before updateSendEnabled, leaving paymentValid as it was.
            if (cards.isEmpty()) {
                paymentOnlineLnl.setVisibility(View.GONE);
                return;
            }
            paymentOnlineLnl.setVisibility(View.VISIBLE);
            cardAdapter.items = cards;
            cardAdapter.notifyDataSetChanged();
            // Cards can be deleted except in preview mode.
            cardAdapter.deletable = !getMainActivity().isCurrentUser(parseUser);
        }
        updateSendEnabled();
    }

    public final void bindCouponSection() {
        mTvCouponPrice.setTypeface(null, Typeface.BOLD);
        // Three states: no coupon and none held shows blank text, no coupon with some held shows a
        // prompt, and a selected coupon shows its formatted value with the delete button and makes
        // the add row unclickable.
        if (coupon == null) {
            if (coupons.isEmpty()) {
                mTvCouponPrice.setText("");
            } else {
                mTvCouponPrice.setText(R.string.txt_please_select_coupon_for_booking);
            }
            mTvCouponPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_black, 0);
            mIbtDeleteCoupon.setVisibility(View.GONE);
            mLLAddCoupon.setClickable(true);
        } else {
            String couponTextFormat = getString(R.string.label_coupon_price_pattern, AppUtils.formatPrice(coupon.getValue()));
            mTvCouponPrice.setText(couponTextFormat);
            mTvCouponPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mIbtDeleteCoupon.setVisibility(View.VISIBLE);
            mLLAddCoupon.setClickable(false);
        }
    }

    public final void bindPointSection() {
        tvSelectedPoint.setTypeface(null, Typeface.BOLD);
        // Zero or negative usedPoint shows 0 with the arrow; a positive value shows the amount and
        // the delete button, and INVISIBLE keeps the arrow's space.
        if (usedPoint <= 0) {
            tvSelectedPoint.setText(AppUtils.formatPoint(0));
            ivArrowPoint.setVisibility(View.VISIBLE);
            IbDeletePoint.setVisibility(View.GONE);
        } else {
            tvSelectedPoint.setText(AppUtils.formatPoint(usedPoint));
            ivArrowPoint.setVisibility(View.INVISIBLE);
            IbDeletePoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full rebind of payment section, summary and coupon row, in that order, once priceInfo and
     * cards both exist; onPaymentMethodsChanged and onPaymentInfoResult each call it when the
     * other's data is already present.
     */
    public final synchronized void refreshUi() {
        if (cancelPolicyAccepted != null && cancelPolicyAccepted) {
            mTvSendRequest.setVisibility(View.GONE);
        } else {
            mTvSendRequest.setVisibility(View.VISIBLE);
        }
        mLnRoot.setVisibility(View.VISIBLE);
        hideLoading();
        ViewUtils.setLoading(rootView, false);
        bindPaymentSection();
        bindSummary();
        bindCouponSection();
    }

    /**
     * Writes the profile values to both the summary and the edit fields; setText on the edit
     * fields fires the TextWatchers, so formValid is recomputed.
     */
    public final void bindCustomerFields() {
        // update customer data
        String nameSummary = fullName + " (" + phonetic + ")";
        tvCustomerName.setText(nameSummary);
        tvCustomerPhone.setText(phone);
        tvCustomerName.setFocusable(false);
        tvCustomerPhone.setFocusable(false);
        mEtCustomerName.setText(fullName);
        mEtPhonetic.setText(phonetic);
        mEtPhoneNumber.setText(phone);
    }

    public final void applyFullPoint() {
        // Asks the server what usedPoint does to totalPrice, which must be an Integer in
        // priceInfo; BookingDetailCallback receives this fragment for the answer.
        CloudApi.getBookingPointDetail((Integer) priceInfo.get("totalPrice"), usedPoint, new BookingDetailCallback(this));
    }

    public void onPointDetailResult(BookingPointDetail detail, ParseException e) {
        hideLoading();
        // On success the server's usePoint replaces the requested amount and priceAfterPoint is
        // stored before rebinding; on failure the switch is turned off, which runs its listener if
        // it was on.
        if (e == null) {
            pointDetail = detail;
            usedPoint = detail.getUsePoint();
            priceAfterPoint = detail.getPriceAfterUsePoint();
            bindSummary();
            bindPointSection();
        } else {
            switchFullPoint.setChecked(false);
            showError(e);
        }
    }

    public final void applyPolicyLink(TextView text) {
        // The Annotation whose value is under_line gives the underlined range; the last such
        // annotation wins, and none leaves an empty range at 0.
        SpannableString spanTxt = new SpannableString(getText(R.string.text_booking_policy));
        Annotation[] annotations = spanTxt.getSpans(0, getString(R.string.text_booking_policy).length(), Annotation.class);
        int startLinkText = 0;
        int endLinkText = 0;
        for (Annotation annotation : annotations) {
            if (annotation.getValue().equals("under_line")) {
                startLinkText = spanTxt.getSpanStart(annotation);
                endLinkText = spanTxt.getSpanEnd(annotation);
            }
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickCancelPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in green_teal without the span's own underline; underlining
                // comes only from the annotation range.
                ds.setColor(getResources().getColor(R.color.green_teal));
                ds.setUnderlineText(false);
            }
        };
        // Everything after the length of the normal-part string is clickable and bold, e.g. a
        // 20-character normal part in a 35-character text makes characters 20 to 35 open the
        // policy screen.
        int length = getString(R.string.text_booking_policy_normal_part).length();
        spanTxt.setSpan(clickableSpan, length, spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new UnderlineSpan(), startLinkText, endLinkText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), length, spanTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanTxt);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void openAddCard(View view) {
        // A null view, as from the radio button path, skips the tap debounce; the result returns
        // as request code 100.
        if (view == null || ViewUtils.isClickAllowed(view, 300)) {
            startActivityForResult(new Intent(getContext(), AddCardActivity.class), 100);
        }
    }

    public final void applyCoupon() {
        final int totalPrice = (Integer) priceInfo.get("totalPrice");
        final app.viewmodel.coupon.CouponViewModel notification = ((AppComponent) AppComponent.getInstance()).createPushNotifier().createViewModel();
        // Drops the coupon when there is none, when totalPrice is below its minimum (e.g. 3000
        // against 5000), or when the menu style is not 2; otherwise validates it with the server
        // using its code, the total, the ixtetia, date and slot.
        if (coupon == null || totalPrice < coupon.getMinBookingPrice() || notification.getMenuStyle() != 2) {
            coupon = null;
            bindSummary();
            bindCouponSection();
        } else {
            apiService.validateCoupon(coupon.getUsableCode(), priceInfo.get("totalPrice").toString(),
                    parseUser.getObjectId(), availableTime.value2, availableTime.value1)
                    .observe(getViewLifecycleOwner(), this::onCouponResult);
        }
    }

    public void onCouponResult(Resource resource) {
        // SUCCESS keeps the coupon only if the server marks it available and otherwise shows the
        // reason; ERROR drops it without a message. Both rebind the summary and coupon row.
        switch (resource.status) {
            case LOADING:
                this.dismissKeyboard();
                break;
            case ERROR:
                hideLoading();
                coupon = null;
                bindSummary();
                bindCouponSection();
                break;
            case SUCCESS:
                hideLoading();
                if (((Coupon) resource.data).isAvailable()) {
                    coupon = (Coupon) resource.data;
                } else {
                    String reason = ((Coupon) resource.data).getReasonMessage(getContext());
                    showMessage(reason);
                    coupon = null;
                }
                bindSummary();
                bindCouponSection();
                break;
        }
    }

    public final void fetchCardSettings() {
        // Loads the current user's information; BookingDetailCallback3 receives this fragment for
        // the result.
        CloudApi.getUserInformation(ParseUser.getCurrentUser().getObjectId(), new BookingDetailCallback3(this));
    }

    public void onCustomerModelResult(CustomerModel customerModel, ParseException e) {
        // Does nothing once the fragment has no activity; on success replaces the held coupons
        // and, when present, the point balance, while an error leaves the old values.
        if (getActivity() == null) {
            return;
        }
        if (e == null) {
            coupons.clear();
            coupons.addAll(customerModel.getCouponlist());
            if (customerModel.getBookingPoint() != null) {
                currentPoint = customerModel.getBookingPoint();
            }
            tvCurrentPoint.setText(AppUtils.formatPoint(currentPoint));
            bindCouponSection();
        }
    }

    public Void onPaymentResult(Task responseTask) {
        hideLoading();
        // On success the payment request is handed to PaymentDialogManager, the result is
        // converted through JSON into Payment with every "dest_customer" key renamed to
        // "dest_customers", and the payment dialog is shown on the UI thread.
        if (responseTask.isCompleted() && responseTask.getError() == null && responseTask.getResult() != null) {
            PaymentDialogManager.getInstance().paymentInfo = paymentRequest;
            Gson converter = new Gson();
            String content = converter.toJson(responseTask.getResult());
            payment = converter.fromJson(content.replace("\"dest_customer\"", "\"dest_customers\""), Payment.class);
            requireActivity().runOnUiThread(() -> PaymentDialogManager.getInstance().showPaymentDialog(getMainActivity(), payment));
        } else {
            showError(responseTask.getError());
        }
        return null;
    }

    public final void submitBookingOrder() {
        // Requests the ATONE checksum for the current user, the ixtetia, menus, coupon and point
        // detail; onPaymentResult receives it.
        CloudApi.createAtoneCheckSum(ParseUser.getCurrentUser(),
                parseUser, menus, coupon, pointDetail, null, this::onPaymentResult);
    }

    public void onPayPayChargeResult(PayPayResponse response, ParseException e) {
        hideLoading();
        // Stores the charge id and opens PayPayActivity with the provider HTML under request code
        // 101; an error shows its message.
        if (e == null) {
            chargeId = response.getChargeId();
            String providerHtmlContent = response.getProviderHtmlContent();
            Intent intent = new Intent(getMainActivity(), PayPayActivity.class);
            intent.putExtra("extra_html_content", providerHtmlContent);
            startActivityForResult(intent, 101);
        } else {
            showMessage(e.getMessage());
        }
    }

    public void onProfileFetched(ParseObject object, ParseException e) {
        // Continues to the ATONE checksum whatever the fetch returned.
        submitBookingOrder();
    }

    public void showBookingInfoDialog(View view) {
        // The dialog reads its listener and TAG from static fields, so they are set before it is
        // shown; DialogResultListener matches the result by this TAG.
        PhoneEditDialogFragment.dialogListener = dialogListener;
        PhoneEditDialogFragment.TAG = PhoneEditDialogFragment.class.getSimpleName();
        new PhoneEditDialogFragment().show(getParentFragmentManager(), PhoneEditDialogFragment.class.getSimpleName());
    }

    /**
     * A failed fetch shows its error. The fetched details replace the local fields before
     * confirmation.
     */
    public void onProfileLoaded(ParseObject object, ParseException e) {
        if (e != null) {
            showError(e);
            return;
        }
        fullName = object.getString("fullName");
        phone = object.getString("phone");
        phonetic = object.getString("phonetic");
        confirmBooking();
    }

    public void showBankInfoDialog(View view) {
        String method = paymentMethod;
        // No sheet opens while paymentMethod is null; the sheet gets the ixtetia, the current
        // method and the listener through static fields.
        if (method == null) return;
        PaymentSheetFragment.parseUser = parseUser;
        PaymentSheetFragment.paymentMethod = method;
        PaymentSheetFragment.dialogListener = dialogListener;
        PaymentSheetFragment.TAG = PaymentSheetFragment.class.getSimpleName();
        new PaymentSheetFragment().show(getParentFragmentManager(), PaymentSheetFragment.class.getSimpleName());
    }

    public TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty name shows the check icon; the whole form is revalidated without
            // scrolling.
            if (s.length() > 0) {
                ivCheckName.setVisibility(View.VISIBLE);
            } else {
                ivCheckName.setVisibility(View.GONE);
            }
            validateForm(BookingDetailFragment.this, false);
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public TextWatcher phoneticWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check icon appears only for non-empty hiragana, the same rule validateInput
            // applies.
            if (TextUtils.isEmpty(s) || !AppUtils.isHiraganaText(s.toString())) {
                ivCheckPhonetic.setVisibility(View.GONE);
            } else {
                ivCheckPhonetic.setVisibility(View.VISIBLE);
            }
            validateForm(BookingDetailFragment.this, false);
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check icon appears at exactly 11 characters, the length validateInput requires.
            if (s.length() != 11) {
                ivCheckPhone.setVisibility(View.GONE);
            } else {
                ivCheckPhone.setVisibility(View.VISIBLE);
            }
            validateForm(BookingDetailFragment.this, false);
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public void onSessionRefreshed(Boolean success, ParseException e) {
        // A successful session refresh refetches the current user and hands the result to
        // BookingDetailCallback2; a failure shows the error.
        hideLoading();
        if (e == null) {
            ParseObject user = ParseUser.getCurrentUser();
            user.fetchInBackground(new BookingDetailCallback2(this));
        } else {
            showError(e);
        }
    }

    public void onUserFetched(ParseObject user, ParseException e) {
        // Fetches the ixtetia's profile. Without a profile the chain stops here.
        ParseObject profile = (Profile) parseUser.get("profile");
        if (profile != null) {
            profile.fetchInBackground(new BookingDetailLoadCallback(this));
        }
    }

    public void onPaymentInfoResult(Resource resource) {
        // LOADING is ignored and ERROR shows the error. SUCCESS stores priceInfo, its point limit,
        // the resolved method and the cancel policy, rebinds if cards have loaded, toggles the
        // payment rows, defaults a new user with cards to online, and finally re-checks the
        // coupon.
        switch (resource.status) {
            case ERROR:
                showError(resource.exception);
                break;
            case LOADING:
                break;
            case SUCCESS:
                priceInfo = (HashMap<String, Object>) resource.data;
                if (priceInfo.containsKey("maxPointCanUse")) {
                    maxPointCanUse = (Integer) priceInfo.get("maxPointCanUse");
                }
                // The view model picks the method from the price data, the cards and hasBooking;
                // null means no method yet.
                paymentMethod = viewModel.resolveRecentPaymentMethod(priceInfo, cards, hasBooking);

                Gson converter = new Gson();
                // The cancelPolicy entry is converted to JSON and back to read it as
                // CancelPolicyType.
                String childJson = converter.toJson(priceInfo.get("cancelPolicy"));
                cancelPolicyType = converter.fromJson(childJson, ConfigOptions.CancelPolicyType.class);
                // Without cards the rebind waits for onPaymentMethodsChanged, which calls
                // refreshUi once priceInfo is set.
                if (cards != null) {
                    refreshUi();
                }
                if (paymentMethod == null) {
                    mIxtetiaBankInfoRoot.setVisibility(View.GONE);
                    mDividerInputPoint.setVisibility(View.GONE);
                    mPaymentMethodView.setVisibility(View.VISIBLE);
                    tvPaymentAnnotation.setVisibility(View.VISIBLE);
                } else {
                    mIxtetiaBankInfoRoot.setVisibility(View.VISIBLE);
                    mDividerInputPoint.setVisibility(View.VISIBLE);
                    mPaymentMethodView.setVisibility(View.GONE);
                    tvPaymentAnnotation.setVisibility(View.GONE);
                }

                if (!hasBooking && paymentMethod == null) {
                    if (cards != null && !cards.isEmpty()) {
                        viewModel.mutableRecentPayment.setValue(METHOD_ONLINE);
                    }
                }
                // Runs last so the coupon is checked against the freshly loaded totalPrice.
                applyCoupon();
                break;

        }

    }

    public void onBookingStatusFetched(ParseObject object, ParseException e) {
        // Given the fetched current user, sets hasBooking and the matching layout, starts the
        // payment-config and price-info loads, fills the profile fields and reloads coupons and
        // points; a fetch error stops the whole chain.
        if (e != null) {
            return;
        }
        AppUser user = (AppUser) object;

        hasBooking = user.getBoolean("hasBooking");
        if (hasBooking) {
            mIxtetiaInfoRoot.setVisibility(View.VISIBLE);
            mIxtetiaBankInfoRoot.setVisibility(View.VISIBLE);
            mDividerInputPoint.setVisibility(View.VISIBLE);
            mIxtetiaInfoView.setVisibility(View.GONE);
            mPaymentMethodView.setVisibility(View.GONE);
            tvPaymentAnnotation.setVisibility(View.GONE);

        } else {
            mIxtetiaInfoView.setVisibility(View.VISIBLE);
            mPaymentMethodView.setVisibility(View.VISIBLE);
            mIxtetiaInfoRoot.setVisibility(View.GONE);
            mIxtetiaBankInfoRoot.setVisibility(View.GONE);
            mDividerInputPoint.setVisibility(View.GONE);
            tvPaymentAnnotation.setVisibility(View.VISIBLE);
        }
        int title = hasBooking ? R.string.label_customer_add_coupon : R.string.txt_add_coupon_invitation_code;
        binding.tvTitle.setText(title);
        if (hasBooking) {
            // Only booked users get the remote-config button style: B moves the send button into
            // the header stub, where it mirrors sendButtonEnabledData and sendButtonLabelData, and
            // A hides the stub.
            String buttonStyle = RemoteConfigManager.getInstance().getRemoteConfig().getString("request_button_booking_flow");
            // unknown values fall back to style A
            if (!("A".equals(buttonStyle) || "B".equals(buttonStyle))) {
                buttonStyle = "A";
            }
            if (TextUtils.equals(buttonStyle, "B")) {
                binding.spacer.setVisibility(View.VISIBLE);
                llBookingPolicyStyleB.setVisibility(View.GONE);
                BindingAdapters.showStub(binding.includeHeader.stub, (TwoTextBinding it) -> {
                    applyPolicyLink(it.secondText);
                    it.firstText.setOnClickListener(this::onSubmitClick);
                    sendButtonEnabledData.observe(getViewLifecycleOwner(), it.firstText::setEnabled);
                    sendButtonLabelData.observe(getViewLifecycleOwner(), it.firstText::setText);
                    return null;
                });
            } else {
                binding.spacer.setVisibility(View.GONE);
                llBookingPolicyStyleB.setVisibility(View.VISIBLE);
                BindingAdapters.hideStub(binding.includeHeader.stub);
            }
        }
        // The payment-config fetch runs in the view model's scope, so its lifetime follows the
        // view model rather than the view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PaymentConfigFetcher(viewModel, null));
        if (parseUser != null) {
            // Preview mode fills placeholder profile values; otherwise they come from the
            // signed-in user.
            if (getMainActivity().isCurrentUser(parseUser)) {
                fullName = getString(R.string.preview_user_name);
                phonetic = getString(R.string.preview_phonetic);
                phone = getString(R.string.preview_phone);
            } else {
                ParseObject currentUser = ParseUser.getCurrentUser();
                fullName = currentUser.getString("fullName");
                phonetic = currentUser.getString("phonetic");
                phone = currentUser.getString("phone");
            }
        }
        bindCustomerFields();
        ResultLiveData priceInfoData = new ResultLiveData<>();
        // The LiveData is put into a loading state before the IO fetch starts; observing it
        // afterwards still delivers its latest value.
        BindingAdapters.emitLoading(priceInfoData, 0, 1, null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new FetchPriceInfoBlock(viewModel, priceInfoData, menus, availableTime.value2, parseUser.getObjectId(), null));
        priceInfoData.observe(getViewLifecycleOwner(), (Observer<Resource>) this::onPaymentInfoResult);
        // Coupons and point balance load alongside the price info.
        fetchCardSettings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prepares the ATONE payment request with the stored token and registers an AtoneCallback
        // for this fragment on the shared PaymentDialogManager, which onDestroyView removes again.
        paymentRequest = new PaymentDialogManager.PaymentInfo();
        paymentRequest.title = String.valueOf(AppConstants.blankCharsF);
        paymentRequest.url = AppPreferences.getAtoneToken();
        paymentRequest.success = false;
        PaymentDialogManager.getInstance().callback = new AtoneCallback(this);
        // In preview mode taps on the root and the content are intercepted and the overlay is
        // shown.
        if (getMainActivity().isCurrentUser(parseUser)) {
            requireView().setOnClickListener(view1 -> showPreviewBlocked());
            mLnRoot.setOnClickListener(view1 -> showPreviewBlocked());
            clickPreviewModeView.setVisibility(View.VISIBLE);
        }
        // The ixtetia rows open the contact-edit dialog and the payment-method sheet.
        mIxtetiaInfoRoot.setOnClickListener(this::showBookingInfoDialog);
        mIxtetiaBankInfoRoot.setOnClickListener(this::showBankInfoDialog);
    }

    /**
     * Overlay shown in preview mode.
     */
    @BindView(R.id.clickPreviewModeView)
    public View clickPreviewModeView;

    // Toggles the booking reminder while the app is in the background
    public final LifecycleObserver appLifecycleObserver = new LifecycleObserver() {
        // Enables the reminder when the app goes to the background while this fragment's activity
        // is the current one.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onAppPaused() {
            if (SybetixApplication.instance.currentActivity == getMainActivity()) {
                reminderViewModel.enableReminder();
            }
        }

        // Disables it on return only if this fragment is resumed.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onAppResumed() {
            if (isResumed()) {
                reminderViewModel.disableReminder();
            }
        }
    };
}
