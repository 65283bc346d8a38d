/*
 * Shows a booking's payment state and lets the user retry a failed payment by card, atone or
 * PayPay. onCreate reads the booking id, and setupListeners wires the views and observers and then
 * loads the booking. A loaded booking starts the card-list load, and cards arriving through the
 * cards LiveData bind both the card picker and the booking. The payment button branches on
 * paymentMethod: card opens a CardFailDialog, atone opens a payment dialog whose pending callback
 * posts a token, and PayPay opens a web activity whose result carries an order id. The atone and
 * PayPay routes end in sendPayment, which posts the retry and reports through onCardPaymentResult.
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
import androidx.lifecycle.LiveData;

import atone.asiantech.vn.atonelibrary.models.Payment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.ParseConfig;
import com.parse.ParseException;
import bolts.Task;

import kotlin.jvm.functions.Function3;

import app.payment.dialog.PaymentCallback;
import app.payment.dialog.PaymentDialogManager;

import app.util.BindingAdapters;
import app.core.livedata.SingleEventLiveData;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.booking.data.AppConstants;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.dialog.CardFailDialog;
import app.ui.binding2.FragmentCardErrorAfterTreatmentBinding;
import app.util2.AppPreferences;
import app.util2.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.fragment.paypay.PayPayActivity;
import jp.co.calralix.sybetix.model.gson.BankTransferInfo;
import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.PayPayResponse;
import jp.co.calralix.sybetix.model.gson.PaymentConfig;
import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingPaymentFragment extends BindingFragment<FragmentCardErrorAfterTreatmentBinding> {

    public CreditCard2 selectedCard;
    public String bookingId;
    /**
     * Payment route selector; the button and sendPayment branch only on "ONLINE", "ATONE" and
     * "PAYPAY", so the button ignores any other value.
     */
    public String paymentMethod = "ONLINE";
    /**
     * Set from the PayPay init response; while empty, sendPayment leaves chargeId out of the
     * request.
     */
    public String chargeId = "";
    /**
     * Set from the PayPayActivity result; while empty, sendPayment leaves paypayOrderId out of the
     * request.
     */
    public String paypayOrderId = "";
    /**
     * Null until the reservation detail loads; onCardsLoaded binds it only once set, and the atone
     * and PayPay routes read it.
     */
    public BookingModel booking = null;
    public final SingleEventLiveData<ArrayList<CreditCard2>> cards = new SingleEventLiveData<>();
    /**
     * Filled by onTaskResult and observed by onPaymentResult, which reloads the cards on success.
     */
    public final SingleEventLiveData<Resource<Boolean>> paymentTaskResult = new SingleEventLiveData<>();
    /**
     * Atone payment id from the pending callback, sent as atoneId.
     */
    public String atoneId = null;
    /**
     * Shop transaction number of the loaded atone payment, sent as atoneMerchant.
     */
    public String atoneTransactionNo = null;
    public PaymentDialogManager.PaymentInfo paymentInfo = null;
    /**
     * Kept so onDestroyView can tell whether the shared PaymentDialogManager still holds this
     * fragment's callback.
     */
    private PaymentCallback atoneCallback;
    public final SingleEventLiveData<String> atoneTokenLiveData = new SingleEventLiveData<>();

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCardErrorAfterTreatmentBinding> getBindingInflater() {
        return FragmentCardErrorAfterTreatmentBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull FragmentCardErrorAfterTreatmentBinding binding) {
        setupListeners();
    }


    /**
     * Builds paymentInfo only on the first call, with title from AppConstants.blankCharsF, url
     * from the stored atone token and success false. On every call it installs a new callback on
     * the PaymentDialogManager singleton, replacing whichever callback was there.
     */
    public final void initAtoneCallbacks() {

        if (paymentInfo == null) {
            paymentInfo = new PaymentDialogManager.PaymentInfo();
            paymentInfo.title = String.valueOf(AppConstants.blankCharsF);
            paymentInfo.url = AppPreferences.getAtoneToken();
            paymentInfo.success = false;
        }

        PaymentDialogManager.getInstance().callback = atoneCallback = new PaymentCallback() {
            @Override
            public void onPaymentSuccess(String data, String paymentId, String error) {
                // Parses error as a JSON array of atone Error items. The first item coded
                // EATN0399, or EATN0396 with the dest zip-code param, shows its own message and
                // stops; otherwise all codes are joined.
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<atone.asiantech.vn.atonelibrary.models.Error>>() {
                }.getType();
                ArrayList<atone.asiantech.vn.atonelibrary.models.Error> errorArrayList = gson.fromJson(error, listType);
                StringBuilder errorRs = new StringBuilder();
                for (int i = 0; i < errorArrayList.size(); i++) {
                    atone.asiantech.vn.atonelibrary.models.Error errorItem = errorArrayList.get(i);
                    if (TextUtils.equals(errorItem.getCode(), "EATN0399")) {
                        showMessageRes(R.string.msg_atone_error_stop_service);
                        return;
                    } else if (TextUtils.equals(errorItem.getCode(), "EATN0396") && errorItem.getParams().contains("dest_customers[dest_zip_code]")) {
                        showMessageRes(R.string.msg_atone_error_zip_code);
                        return;
                    }
                    errorRs.append(errorItem.getCode()).append(", ");
                }

                // Drops the trailing ", ": codes A and B build "A, B, " (6 chars), and
                // substring(0, 4) gives "A, B" before the newline and paymentId. An empty list
                // gives max(0, -2) = 0, leaving just the newline and id.
                errorRs = new StringBuilder(errorRs.substring(0, Math.max(0, errorRs.length() - 2)));
                errorRs.append("\n").append(paymentId);

                showMessage(errorRs.toString());
            }

            @Override
            public void onPaymentPending(String data) {
                try {
                    // Posts the response "id"; the atoneTokenLiveData observer then stores it and
                    // calls sendPayment. Malformed JSON or a missing id is only logged.
                    JSONObject response = new JSONObject(data);
                    String atoneId = response.getString("id");

                    atoneTokenLiveData.postValue(atoneId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPaymentCancelled() {
            }

            @Override
            public void onRedirect(String data, String status) {
                // Keeps the redirect data as the dialog url and persists it under "atone_token".
                paymentInfo.url = data;
                AppPreferences.putString2("atone_token", data);
            }

            @Override
            public void onFailure(String data) {
                // Plain substring test on the raw failure text, so only the exact form
                // "authorization_result":2, without spaces, picks the price message.
                if (data.contains("\"authorization_result\":2")) {
                    showMessageRes(R.string.msg_atone_fail_price);
                } else {
                    showMessageRes(R.string.msg_atone_fail);
                }

            }
        };
    }

    /**
     * Needs the binding to exist. The observers are tied to the view lifecycle owner, so LiveData
     * drops them when the view is destroyed.
     */
    public void setupListeners() {

        binding.ixtetiaInfoView.setOnViewClickListener(new IxtetiaInfoListener2(this));

        binding.paymentMethodView.setOnViewClickListener(new PaymentSelectionListener(this));
        binding.dateText.setOnClickListener(this::onPaymentButtonClick);

        cards.observe(getViewLifecycleOwner(), this::onCardsLoaded);
        // A null token is ignored; any other token is stored as atoneId and the payment is retried
        // at once.
        atoneTokenLiveData.observe(getViewLifecycleOwner(), atoneToken -> {
            if (atoneToken != null) {
                atoneId = atoneToken;
                sendPayment();
            }
        });
        paymentTaskResult.observe(getViewLifecycleOwner(), this::onPaymentResult);

        ParseConfig.getInBackground(new ConfigListener(this));
        loadBookingAndConfig();
    }

    /**
     * Chooses one of four screen states. A charged booking shows the success message and hides the
     * details and payment button. A canceled booking without a payment error shows the canceled
     * message. DONE, NOVISIT or CANCELED_RESERVATION keep the details visible under a
     * payment-error title. Any other status hides the details and button.
     */
    public final void bindBooking(BookingModel booking) {
        // The ixtetia view is bound only when the booking has one.
        if (booking.getIxtetia() != null) {
            binding.ixtetiaInfoView.bind(booking);
        }
        binding.bookingInfoView.bind(booking);
        if (booking.isCharge()) {
            binding.infoContainer.setVisibility(View.GONE);
            binding.messageText.setVisibility(View.VISIBLE);
            binding.messageText.setText(getString(R.string.payment_has_been_succeeded));
            binding.dateText.setVisibility(View.GONE);
        } else {
            if (BookingStatus.isBookingCanceled(booking.getStatus())
                    && !booking.isPaymentError()) {
                binding.infoContainer.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.VISIBLE);
                binding.messageText.setText(getString(R.string.this_reservation_has_been_canceled));
                binding.dateText.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(booking.getStatus(), BookingStatus.DONE.toString()) || TextUtils.equals(booking.getStatus(), BookingStatus.NOVISIT.toString())
                        || TextUtils.equals(booking.getStatus(), BookingStatus.CANCELED_RESERVATION.toString())) {
                    setToolbarTitle(getString(R.string.title_payment_error));
                } else {
                    binding.infoContainer.setVisibility(View.GONE);
                    binding.dateText.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void loadBookingAndConfig() {
        // The overlay is cleared by onBookingLoaded on failure, or by the card-list handlers once
        // the cards arrive.
        ViewUtils.showLoadingOverlay(binding.getRoot(), true);
        CloudApi.getReservationDetail(bookingId, new BookingInfoCallback(this));

        ParseConfig.getInBackground(new BankTransferConfigCallback(this));
    }

    /**
     * Same load that follows a booking load; the result reaches cards through onCardListLoaded.
     */
    public final void loadCards() {
        CloudApi.loadCardList(this::onCardListLoaded);
    }

    public void onPaymentButtonClick(View v) {
        // ONLINE with no selected card does nothing, and a card with an empty id is reported as
        // deleted instead of opening the dialog.
        if (TextUtils.equals(paymentMethod, "ONLINE")) {
            if (selectedCard != null) {
                if (TextUtils.isEmpty(selectedCard.id)) {
                    showMessage("This credit card has been deleted");
                    return;
                }
                CardFailDialog dialog = CardFailDialog.newInstance(selectedCard);
                dialog.listener = new DialogResultListener(this);
                dialog.show(getChildFragmentManager(), CardFailDialog.class.getSimpleName());
            }
        } else if (TextUtils.equals(paymentMethod, "ATONE")) {
            // Reinstalls the atone callback before each attempt so the shared dialog manager
            // reports back to this fragment.
            initAtoneCallbacks();

            loadPaymentStatus();
        } else if (TextUtils.equals(paymentMethod, "PAYPAY")) {
            requestPayPay();
        }
    }

    public final void loadPaymentStatus() {
        LiveData<Resource<Payment>> data = CloudApi.loadPaymentLiveData(booking);
        data.observe(getViewLifecycleOwner(), this::onAtonePaymentResult);
    }

    /**
     * On SUCCESS it reloads only the card list, not the booking.
     */
    public void onPaymentResult(Resource<Boolean> rs) {
        switch (rs.status) {
            case LOADING:
                showLoading();
                break;
            case ERROR:
                hideLoading();
                showError(rs.exception);
                break;
            case SUCCESS:
                hideLoading();
                loadCards();
                break;
        }
    }

    /**
     * Retries the booking payment with the selected payment method.
     */
    public final void sendPayment() {
        // Each method fills only its own values and leaves the rest null. A switch on a String
        // throws NullPointerException if paymentMethod is null, and ONLINE reads selectedCard.id,
        // so a card must be selected.
        String atoneId = null;
        String cardId = null;
        String atoneToken = null;
        String atoneTransactionId = null;
        String orderId = null;
        String chargeId = null;

        switch (paymentMethod) {
            case "ATONE":
                atoneId = this.atoneId;
                atoneToken = AppPreferences.getAtoneToken();
                atoneTransactionId = atoneTransactionNo;
                break;
            case "ONLINE":
                cardId = selectedCard.id;
                break;
            case "PAYPAY":
                orderId = this.paypayOrderId;
                chargeId = this.chargeId;
            default:
                break;
        }

        // Snapshot taken before the lambda below captures it, so later field changes don't alter
        // this request.
        String bookingId = this.bookingId;
        String paymentMethod = this.paymentMethod;
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("bookingId", bookingId);
        if (TextUtils.equals(paymentMethod, "ATONE")) {
            params.put("atoneId", atoneId);
            params.put("atoneToken", atoneToken);
            params.put("atoneMerchant", atoneTransactionId);
        } else if (TextUtils.equals(paymentMethod, "ONLINE")) {
            params.put("cardId", cardId);
        } else if (TextUtils.equals(paymentMethod, "PAYPAY")) {
            // PayPay ids are sent only when non-empty, so the default "" values are left out.
            if (!TextUtils.isEmpty(orderId)) {
                params.put("paypayOrderId", orderId);
            }
            if (!TextUtils.isEmpty(chargeId)) {
                params.put("chargeId", chargeId);
            }
        }
        // createResultLiveData wraps the callback-style retry call, and its states reach
        // onCardPaymentResult for every payment method.
        BindingAdapters.<String>createResultLiveData(res -> CloudApi.retryCustomerPayment(paymentMethod, params, res))
                .observe(getViewLifecycleOwner(), this::onCardPaymentResult);
    }

    public void onCardPaymentResult(Resource<String> rs) {
        switch (rs.status) {
            case LOADING:
                showLoading();
                break;
            case ERROR:
                hideLoading();
                // An exact match on the server's English decline text swaps in the localized
                // message; any other error goes to showError.
                if (rs.exception != null && TextUtils.equals(rs.exception.getMessage(), "Your card was declined.")) {
                    showMessageRes(R.string.your_card_was_declined);
                } else {
                    showError(rs.exception);
                }
                break;
            case SUCCESS:
                hideLoading();
                showDialogWithOptions(getString(R.string.retry_card_done), false, new CloseActivityListener(this));
                break;
        }
    }

    /**
     * Runs when cards gets a value. Binding the booking here, after the cards, updates both halves
     * of the screen together.
     */
    public void onCardsLoaded(ArrayList<CreditCard2> list) {
        ViewUtils.showLoadingOverlay(binding.getRoot(), false);
        binding.paymentMethodView.submitCards(list);
        if (booking != null) {
            bindBooking(booking);
        }
    }

    /**
     * Returns Void so it can serve as the loadCardList continuation. A non-null result without
     * error is published to cards; anything else shows the error, which is null when only the
     * result is missing.
     */
    public Void onCardListLoaded(Task<ArrayList<CreditCard2>> task) {
        ViewUtils.showLoadingOverlay(binding.getRoot(), false);
        if (task.getError() == null && task.getResult() != null) {
            cards.setValue(task.getResult());
        } else {
            showError(task.getError());
        }
        return null;
    }

    /**
     * A loaded booking chains the card load, which clears the overlay later; a null result clears
     * it now and shows the error.
     */
    public void onBookingLoaded(BookingInfoModel rs, ParseException error) {
        if (rs != null) {
            booking = rs.getBookingDetail();
            CloudApi.loadCardList(this::onCardListLoaded);
        } else {
            ViewUtils.showLoadingOverlay(binding.getRoot(), false);
            showError(error);
        }
    }

    /**
     * Turns the config's "paymentMethod" entry into a Gson tree and then into PaymentConfig, whose
     * payment-error section shows or hides the payment options. A config error leaves the options
     * unchanged.
     */
    public void onConfigLoaded(ParseConfig config, ParseException error) {
        if (error == null) {
            Gson gson = new Gson();
            PaymentConfig paymentConfig = gson.fromJson(gson.toJsonTree(config.get("paymentMethod")), PaymentConfig.class);
            PaymentMethodEnable paymentMethodEnable = paymentConfig.getPaymentError();
            binding.paymentMethodView.setOptionVisibility(paymentMethodEnable);
        }
    }

    /**
     * Keeps chargeId for sendPayment and opens PayPayActivity with the provider HTML under request
     * code 101, which onActivityResult handles.
     */
    public void onPayPayResponse(PayPayResponse response, ParseException error) {
        hideLoading();

        if (error == null) {
            chargeId = response.getChargeId();

            String html = response.getProviderHtmlContent();

            Intent intent = new Intent(getMainActivity(), PayPayActivity.class);
            intent.putExtra("extra_html_content", html);
            startActivityForResult(intent, 101);
        } else {
            showMessage(error.getMessage());
        }
    }

    /**
     * On success it hands paymentInfo to the dialog manager and records the shop transaction
     * number before showing the dialog, so a later pending callback can send it. Null data only
     * hides the loading.
     */
    public void onAtonePaymentResult(Resource<Payment> rs) {
        switch (rs.status) {
            case LOADING:
                showLoading();
                break;
            case ERROR:
                hideLoading();
                showError(rs.exception);
                break;
            case SUCCESS:
                hideLoading();
                PaymentDialogManager.getInstance().paymentInfo = paymentInfo;
                Payment paymentData = rs.data;
                if (paymentData != null) {
                    atoneTransactionNo = paymentData.getShopTransactionNo();

                    PaymentDialogManager.getInstance().showPaymentDialog(getActivity(), paymentData);
                }
                break;
        }
    }

    /**
     * Requests a PayPay payment for the booking.
     */
    public final void requestPayPay() {

        // Menu object ids are sent in the booking's menu order.
        ArrayList<TempMenu> menus = booking.getMenuBookings();
        ArrayList<String> listMenuId = new ArrayList<>();
        for (TempMenu menu : menus) {
            listMenuId.add(menu.getObjectId());
        }
        // No request is made unless client, ixtetia and slot are all set.
        if (booking.getClient() != null && booking.getIxtetia() != null && booking.getSlot() != null) {
            showLoading();
            // A null client id becomes "", null points and price become 0, and a missing coupon is
            // sent as null.
            CloudApi.initPaymentPayPay(
                    listMenuId,
                    booking.getClient().getObjectId() == null ? "" : booking.getClient().getObjectId(),
                    booking.getIxtetia().getObjectId(),
                    booking.getSlot().toString(),
                    booking.getBookingPointInfo().getUsePoint() == null ? 0 : booking.getBookingPointInfo().getUsePoint().longValue(),
                    booking.getCoupon() == null ? null : booking.getCoupon().getObjectId(),
                    booking.getPrice() == null ? 0 : booking.getPrice(),
                    new PayPayResponseCallback(this));
        }
    }

    /**
     * Request 100 with RESULT_OK reloads the booking and config. Request 101 is PayPayActivity:
     * only RESULT_OK with data retries with the returned order id, and every other outcome shows
     * the failed-transaction message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadBookingAndConfig();
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    paypayOrderId = data.getStringExtra("extra_paypay_order_id");
                    sendPayment();
                } else {
                    showMessage(getString(R.string.transaction_failed));
                }
            } else {
                showMessage(getString(R.string.transaction_failed));
            }
        }
    }

    /**
     * Requires arguments carrying "extra_booking_id"; getArguments() returning null throws here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bookingId = bundle.getString("extra_booking_id");
    }

    /**
     * Clears the singleton's callback only if it is still this fragment's, leaving one installed
     * by another screen alone. The anonymous callback references this fragment, which the
     * singleton would otherwise keep reachable.
     */
    @Override
    public void onDestroyView() {
        if (atoneCallback != null && PaymentDialogManager.getInstance().callback == atoneCallback) {
            PaymentDialogManager.getInstance().callback = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns Void for use as a task continuation. An unfinished task, an error or a null result
     * each become ERROR carrying the task's error; otherwise the result is SUCCESS with true.
     */
    public Void onTaskResult(Task<Boolean> taskResult) {
        if (!taskResult.isCompleted() || taskResult.getError() != null || taskResult.getResult() == null) {
            paymentTaskResult.setValue(new Resource<>(ResultStatus.ERROR, null, taskResult.getError(), null));
        } else {
            paymentTaskResult.setValue(new Resource<>(ResultStatus.SUCCESS, true, null, null));
        }
        return null;
    }

    /**
     * Any parse or binding exception is only logged, leaving the bank transfer view as it was.
     */
    public void updateBankTransferInfo(JSONObject bankConfig) {
        try {
            BankTransferInfo item = new Gson().fromJson(bankConfig.toString(), BankTransferInfo.class);
            binding.paymentMethodView.bindBankTransferInfo(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
