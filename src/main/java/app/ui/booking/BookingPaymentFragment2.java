/*
 * Lets the user choose another way to pay for a booking whose card payment failed, or cancel the
 * booking. setupListeners starts the remote config load and fetches the booking, then the card
 * list, whose LiveData drives the payment selection view. The pay action branches on
 * paymentMethod: a card goes through a confirmation dialog, atone loads payment data, shows the
 * library dialog and waits for a pending id, and PayPay opens PayPayActivity and waits for an
 * order id. The atone and PayPay paths end in submitPayment, which sends the chosen method and its
 * ids to the server, and results come back through observers bound to the view lifecycle.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.booking.data.AppConstants;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.core.livedata.SingleEventLiveData;
import app.data.model.BindingFragment;
import app.data.model.ResultLiveData;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.dialog.CardFailDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.event.ListEventBus;
import app.payment.dialog.PaymentCallback;
import app.payment.dialog.PaymentDialogManager;
import app.ui.binding2.CardErrorFragmentBinding;
import app.util2.AppPreferences;
import app.util2.ViewUtils;

import atone.asiantech.vn.atonelibrary.models.Payment;

import com.parse.ParseConfig;
import com.parse.ParseException;
import bolts.Task;

import kotlin.jvm.functions.Function3;

import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;
import jp.co.calralix.sybetix.model.gson.PaymentConfig;
import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util.BindingAdapters;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * カード決済エラーになった予約の支払い方法を変更する画面
 */
public class BookingPaymentFragment2 extends BindingFragment {
    public String bookingId;

    /**
     * One of "ONLINE", "ATONE" or "PAYPAY"; submitPayment and onPayButtonClick branch on it, and
     * any other value gets no method-specific handling.
     */
    public String paymentMethod = "ONLINE";
    public BookingModel booking = null;
    /**
     * Set by onCardsLoaded and onCancelCompleted and consumed by the observers registered in
     * setupListeners.
     */
    public final SingleEventLiveData<ArrayList<CreditCard2>> cards = new SingleEventLiveData<>();
    public final SingleEventLiveData<Resource<Boolean>> cancelState = new SingleEventLiveData<>();
    public CreditCard2 selectedCard;

    /**
     * Filled from atoneIdLiveData when the atone dialog reports a pending payment; submitPayment
     * sends it together with shopTransactionNo, which onAtonePaymentResult stores.
     */
    public String atoneId = null;
    public String shopTransactionNo = null;
    /**
     * Created once per fragment and then reused, so a token written into url by onRedirect carries
     * over to later atone dialogs.
     */
    public PaymentDialogManager.PaymentInfo atoneParams = null;
    public final SingleEventLiveData<String> atoneIdLiveData = new SingleEventLiveData<>();
    /**
     * Kept so onDestroy can clear the shared manager's callback only when it is still this one.
     */
    private PaymentCallback atoneCallback;

    /**
     * Empty strings rather than null, so submitPayment's isEmpty checks skip them until PayPay
     * fills them: the charge id in onPayPayResponse, the order id in onActivityResult.
     */
    public String paypayChargeId = "";
    public String paypayOrderId = "";

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, CardErrorFragmentBinding> getBindingInflater() {
        return CardErrorFragmentBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding binding) {
        setupListeners();
    }

    public void setupListeners() {
        if (getMainActivity() != null) {
            getMainActivity().toolbar.setVisibility(View.VISIBLE);
            setToolbarTitle(getString(R.string.credit_card_error));
        }
        ((CardErrorFragmentBinding) binding).ixtetiaInfoView.setOnViewClickListener(new IxtetiaInfoActionListener(this));

        ((CardErrorFragmentBinding) binding).paymentSelectionView.setOnViewClickListener(new PaymentMethodListener(this));

        ((CardErrorFragmentBinding) binding).dateText.setOnClickListener(this::onPayButtonClick);

        ((CardErrorFragmentBinding) binding).feeText.setOnClickListener(v -> showCancelDialog());

        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // registered again if the view is recreated.
        cards.observe(getViewLifecycleOwner(), this::onCardsChanged);

        atoneIdLiveData.observe(getViewLifecycleOwner(), atoneId -> {
            if (atoneId != null) {
                // The id must be stored in the field before submitPayment, because submitPayment
                // reads the field, not this lambda's argument.
                this.atoneId = atoneId;
                submitPayment();
            }
        });

        cancelState.observe(getViewLifecycleOwner(), this::onCancelStateChanged);

        // The config load runs in the background next to the booking fetch below; neither waits
        // for the other.
        ParseConfig.getInBackground(new ConfigLoadCallback2(this));

        fetchBooking();
    }

    /**
     * Prepares atone state before each atone payment: builds atoneParams on first use with the
     * saved token, and installs a new callback on the shared PaymentDialogManager, replacing
     * whatever callback was set before.
     */
    public final void initAtone() {
        if (atoneParams == null) {
            atoneParams = new PaymentDialogManager.PaymentInfo();
            atoneParams.title = String.valueOf(AppConstants.providerFirebase);
            atoneParams.url = AppPreferences.getAtoneToken();
            atoneParams.success = false;
        }

        PaymentDialogManager.getInstance().callback = atoneCallback = new PaymentCallback() {
            @Override
            public void onPaymentSuccess(String paymentJson, String merchantTransactionId, String errors) {
                StringBuilder builder = new StringBuilder();
                // Gson parses errors as a JSON list of atone Error objects.
                for (atone.asiantech.vn.atonelibrary.models.Error error : (ArrayList<atone.asiantech.vn.atonelibrary.models.Error>) (ArrayList) new Gson()
                        .fromJson(errors, new TypeToken<List<atone.asiantech.vn.atonelibrary.models.Error>>() {}.getType())) {
                    // Two known codes show their own message and return at once, even if more
                    // errors follow; EATN0396 does so only when its params mention the destination
                    // zip code field.
                    if (TextUtils.equals(error.getCode(), "EATN0399")) {
                        showMessageRes(R.string.msg_atone_error_stop_service);
                        return;
                    }
                    if (TextUtils.equals(error.getCode(), "EATN0396")
                            && error.getParams().contains("dest_customers[dest_zip_code]")) {
                        showMessageRes(R.string.msg_atone_error_zip_code);
                        return;
                    }
                    builder.append(error.getCode());
                    builder.append(", ");
                }
                // Codes are joined with ", " and the trailing separator cut: codes A and B build
                // "A, B, " (6 chars), and substring(0, 4) gives "A, B"; an empty list gives length
                // 0, max(0, -2) is 0, so only the newline and merchantTransactionId show.
                showMessage(builder.substring(0, Math.max(0, builder.length() - 2)) + "\n" + merchantTransactionId);
            }

            @Override
            public void onPaymentPending(String params) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String id = jsonObject.getString("id");
                    // Only the id from the pending payload is used; posting it wakes the observer
                    // in setupListeners, which submits the payment. A malformed payload is only
                    // logged, and nothing is submitted.
                    atoneIdLiveData.postValue(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRedirect(String appToken, String deeplink) {
                // Keeps the new token both in atoneParams and under the "atone_token" preference
                // key.
                atoneParams.url = appToken;
                AppPreferences.putString2("atone_token", appToken);
            }

            @Override
            public void onFailure(String errors) {
                // The price-specific message is chosen by a substring match on the raw JSON text
                // for an authorization_result of 2; any other failure text gets the generic
                // message.
                if (errors.contains("\"authorization_result\":2")) {
                    showMessageRes(R.string.msg_atone_fail_price);
                } else {
                    showMessageRes(R.string.msg_atone_fail);
                }
            }

            @Override
            public void onPaymentCancelled() {
            }
        };
    }

    public final void fetchBooking() {
        // Shows the loading view, which onCardsLoaded, onCardsChanged or the error branch of
        // onBookingFetched later hides.
        ViewUtils.setLoadingVisible(binding.getRoot(), true);
        CloudApi.getReservationDetail(bookingId, new BookingInfoCallback3(this));
    }

    public final void loadCards() {
        CloudApi.loadCardList(this::onCardsLoaded);
    }

    public final void bindBooking(BookingModel booking) {
        // ixtetiaInfoView is bound only when the booking has an ixtetia; bookingInfoView is always
        // bound.
        if (booking.getIxtetia() != null) {
            ((CardErrorFragmentBinding) binding).ixtetiaInfoView.bind(booking);
        }

        ((CardErrorFragmentBinding) binding).bookingInfoView.bind(booking);
    }

    public Void onCancelCompleted(Task task) {
        // Success needs a completed task with no error and a non-null result; anything else
        // becomes ERROR carrying the task's error. The null return is the Void result the task API
        // expects.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            cancelState.setValue(new Resource<>(ResultStatus.SUCCESS, true, null, null));
        } else {
            cancelState.setValue(new Resource<>(ResultStatus.ERROR, null, task.getError(), null));
        }
        return null;
    }

    public final void submitPayment() {
        String cardId = null;
        String atoneId = null;
        String atoneToken = null;

        // ONLINE reads the id of selectedCard; ATONE copies the atoneId field and the saved token
        // into locals of the same names, and the locals stay null for other methods.
        switch (paymentMethod) {
            case "ONLINE":
                cardId = selectedCard.id;
                break;
            case "ATONE":
                atoneId = this.atoneId;
                atoneToken = AppPreferences.getAtoneToken();
                break;
        }

        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("bookingId", bookingId);

        // Each branch adds only its own method's ids, so a card request has cardId but no atone or
        // PayPay keys.
        if (TextUtils.equals(paymentMethod, "ATONE")) {
            // アトネ
            params.put("atoneId", atoneId);
            params.put("atoneToken", atoneToken);
            params.put("atoneMerchant", shopTransactionNo);
        } else if (TextUtils.equals(paymentMethod, "ONLINE")) {
            // カード
            params.put("cardId", cardId);
        } else if (TextUtils.equals(paymentMethod, "PAYPAY")) {
            // PayPay
            if (!TextUtils.isEmpty(paypayOrderId)) {
                params.put("paypayOrderId", paypayOrderId);
            }
            if (!TextUtils.isEmpty(paypayChargeId)) {
                params.put("chargeId", paypayChargeId);
            }
        }

        // paymentMethod is always sent, also for values that added no ids above.
        params.put("paymentMethod", paymentMethod);

        // The lambda passes its argument to changePaymentMethod as a ResultLiveData; each status
        // observed here goes to onSubmitPaymentResult.
        BindingAdapters.createLiveData(viewModel -> CloudApi.changePaymentMethod(params, (ResultLiveData) viewModel))
                .observe(getViewLifecycleOwner(), this::onSubmitPaymentResult);
    }

    public final void startAtonePayment() {
        // initAtone must run first, because onAtonePaymentResult hands atoneParams to the shared
        // manager before opening the dialog.
        CloudApi.loadPaymentLiveData(booking).observe(getViewLifecycleOwner(), this::onAtonePaymentResult);
    }

    /**
     * Requires non-null menu bookings, point info and price. If the client, ixtetia or slot is
     * missing, nothing happens.
     */
    public final void payWithPayPay() {
        // Collects the object id of each booked menu, in booking order, for the PayPay request.
        ArrayList<TempMenu> menus = booking.getMenuBookings();
        ArrayList<String> menuId = new ArrayList<>();
        for (TempMenu tempMenu : menus) {
            menuId.add(tempMenu.getObjectId());
        }

        dismissKeyboard();
        if (booking.getClient() != null && booking.getIxtetia() != null && booking.getSlot() != null) {
            // The client id falls back to "" when null, while a missing coupon sends null; the
            // amounts are the points used and the price after points, both as long.
            CloudApi.initPaymentPayPay(
                    menuId,
                    booking.getClient().getObjectId() == null ? "" : booking.getClient().getObjectId(),
                    booking.getIxtetia().getObjectId(),
                    booking.getSlot().toString(),
                    booking.getBookingPointInfo().getUsePoint().longValue(),
                    booking.getCoupon() != null ? booking.getCoupon().getObjectId() : null,
                    booking.getPriceAfterUsePoint().longValue(),
                    new PayPayCallback(this)
            );
        }
    }

    /**
     * Bound to dateText. For cards it does nothing without a selection and shows a message for a
     * card with an empty id; otherwise CardFailDialog and its listener take over.
     */
    public void onPayButtonClick(View view) {
        if (TextUtils.equals(paymentMethod, "ONLINE")) {
            if (selectedCard != null) {
                if (TextUtils.isEmpty(selectedCard.id)) {
                    showMessage("This credit card has been deleted");
                } else {
                    CardFailDialog dialog = CardFailDialog.newInstance(selectedCard);

                    dialog.listener = new DialogResultListener2(this);

                    dialog.show(getChildFragmentManager(), CardFailDialog.class.getSimpleName());
                }
            }
        } else if (TextUtils.equals(paymentMethod, "ATONE")) {
            initAtone();
            startAtonePayment();
        } else if (TextUtils.equals(paymentMethod, "PAYPAY")) {
            payWithPayPay();
        }
    }

    /**
     * Bound to feeText; the cancel request is sent only after the user answers yes.
     */
    public final void showCancelDialog() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(getString(R.string.do_you_want_to_cancel_this_reservation), "", getString(R.string.common_yes), getString(R.string.common_no));
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean isOk, Bundle extras) {
                if (isOk) {
                    dismissKeyboard();
                    CloudApi.cancelBooking(bookingId, task -> {
                        dismissProgress();
                        // Success needs a result that is a Boolean true; false or a result of any
                        // other type also goes to showError with the task's error.
                        if (task.isCompleted() && task.getError() == null && task.getResult() != null && task.getResult() instanceof Boolean && ((Boolean) task.getResult())) {
                            showDialogWithOptions(
                                    getString(R.string.cancellation_is_completed),
                                    false, new ToolbarListener(BookingPaymentFragment2.this)
                            );
                        } else {
                            showError(task.getError());
                        }
                        return null;
                    });
                }
            }

            @Override
            public void onSkip(String tag) {
            }
        };
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    public void onCancelStateChanged(Resource result) {
        // LOADING only hides the keyboard; a successful cancel reloads the card list, which
        // rebinds the booking through onCardsChanged.
        switch (result.status) {
            case LOADING:
                dismissKeyboard();
                break;
            case SUCCESS:
                dismissProgress();
                loadCards();
                break;
            case ERROR:
                dismissProgress();
                showError(result.exception);
                break;
            default:
                break;
        }
    }

    public void onSubmitPaymentResult(Resource result) {
        switch (result.status) {
            case LOADING:
                dismissKeyboard();
                break;
            case SUCCESS:
                dismissProgress();
                showDialogWithOptions(
                        getString(R.string.txt_change_payment_method_before_treatment_success),
                        false, new CloseDialogListener(this)
                );
                break;
            case ERROR:
                dismissProgress();
                Exception error = result.exception;
                // This exact server message is replaced by a localized one; any other text goes to
                // showError.
                if (error != null && TextUtils.equals(error.getMessage(), "Your card was declined.")) {
                    showMessageRes(R.string.your_card_was_declined);
                } else {
                    showError(error);
                }
                break;
        }
    }

    public void onAtonePaymentResult(Resource result) {
        switch (result.status) {
            case LOADING:
                dismissKeyboard();
                break;
            case SUCCESS:
                dismissProgress();
                // The params go to the shared manager before the dialog opens, and
                // shopTransactionNo is kept for the atoneMerchant key in submitPayment. A null
                // payment opens no dialog.
                PaymentDialogManager.getInstance().paymentInfo = atoneParams;
                Payment payment = (Payment) result.data;
                if (payment != null) {
                    shopTransactionNo = payment.getShopTransactionNo();
                    PaymentDialogManager.getInstance().showPaymentDialog(getActivity(), payment);
                }
                break;
            case ERROR:
                dismissProgress();
                showError(result.exception);
                break;
        }
    }

    public void onPayPayResponse(PayPayResponse payPayResponse, ParseException e) {
        dismissProgress();
        if (e == null) {
            // The charge id is kept for submitPayment; request code 101 routes PayPayActivity's
            // result back to onActivityResult.
            paypayChargeId = payPayResponse.getChargeId();
            String htmlContent = payPayResponse.getProviderHtmlContent();
            Intent intent = new Intent(getMainActivity(), PayPayActivity.class);
            intent.putExtra("extra_html_content", htmlContent);
            startActivityForResult(intent, 101);
        } else {
            showMessage(e.getMessage());
        }
    }

    public void onConfigLoaded(ParseConfig config, ParseException e) {
        if (e == null) {
            // Round-trips the "paymentMethod" config value through a Gson tree to map it onto
            // PaymentConfig, then takes its payment-error settings.
            PaymentMethodEnable paymentMethodEnable = new Gson()
                    .fromJson(new Gson().toJsonTree(config.get("paymentMethod")), PaymentConfig.class).getPaymentError();

            // Bankの対応は 無効化する
            paymentMethodEnable.setBankTransferStatus(false);
            ((CardErrorFragmentBinding) binding).paymentSelectionView.setOptionVisibility(paymentMethodEnable);
        }
    }

    public void onCardsChanged(ArrayList cards) {
        // The booking is rebound each time cards arrive, so the first booking bind happens only
        // after the card list has loaded.
        ViewUtils.setLoadingVisible(binding.getRoot(), false);
        ((CardErrorFragmentBinding) binding).paymentSelectionView.submitCards(cards);

        if (booking != null) {
            bindBooking(booking);
        }
    }

    public void onBookingFetched(BookingInfoModel result, ParseException e) {
        if (result != null) {
            booking = result.getBookingDetail();
            // Cards are requested only after the booking arrives, keeping the loading view up
            // across both requests; a failed fetch hides it here.
            CloudApi.loadCardList(this::onCardsLoaded);
        } else {
            ViewUtils.setLoadingVisible(binding.getRoot(), false);
            showError(e);
        }
    }

    public Void onCardsLoaded(Task task) {
        ViewUtils.setLoadingVisible(binding.getRoot(), false);
        // Any non-null result is taken as the card list; an error or a null result shows the
        // task's error.
        if (task.getError() == null && task.getResult() != null) {
            cards.setValue((ArrayList) task.getResult());
        } else {
            showError(task.getError());
        }
        return null;
    }

    public static void retrySubmitPayment(BookingPaymentFragment2 fragment) {
        // Resends the payment with the fragment's current method, card and ids.
        fragment.submitPayment();
    }

    public static void finishWithCancel(BookingPaymentFragment2 fragment) {
        // Posts a ListEventBus on the default bus, then finishes with RESULT_OK and a
        // booking_error_cancel flag; overridePendingTransition(0, 0) right after finish turns off
        // the exit animation.
        EventBus.getDefault().post(new ListEventBus());
        Intent intent = new Intent();
        intent.putExtra("booking_error_cancel", true);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
        fragment.requireActivity().overridePendingTransition(0, 0);
    }

    public static void finishWithChangeCard(BookingPaymentFragment2 fragment) {
        // Same sequence as finishWithCancel, but the result flags booking_error_change_card.
        EventBus.getDefault().post(new ListEventBus());
        Intent intent = new Intent();
        intent.putExtra("booking_error_change_card", true);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
        fragment.requireActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with RESULT_OK reloads the booking; 101 is the PayPay page, and only
        // RESULT_OK with data submits, taking the order id from the extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            fetchBooking();
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    this.paypayOrderId = data.getStringExtra("extra_paypay_order_id");
                    submitPayment();
                } else {
                    showMessage(getString(R.string.transaction_failed));
                }
            } else {
                showMessage(getString(R.string.transaction_failed));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingId = getArguments().getString("extra_booking_id");
    }

    @Override
    public void onDestroy() {
        // Clears the shared callback only if it is still this fragment's, so a callback another
        // screen installed is kept and the singleton stops holding this fragment.
        if (atoneCallback != null && PaymentDialogManager.getInstance().callback == atoneCallback) {
            PaymentDialogManager.getInstance().callback = null;
        }
        super.onDestroy();
    }
}
