/*
 * Holds the payment data for the booking detail screen: saved cards, the enabled payment methods
 * and the most recent payment method. Writable LiveData fields are kept inside, and read-only
 * views of the same objects are exposed. PaymentConfigFetcher posts the method settings into
 * paymentMethodEvent, and paymentMethod is that same object, so observers of either see the
 * update. fetchCards bridges a callback-based card list load into a Kotlin suspend call through
 * TaskResultContinuation.
 */
package app.booking.payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable;

import app.booking.data.CloudApi;
import app.booking.data.CreditCard2;
import app.core.livedata.SingleEventLiveData;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BookingDetailViewModel extends ViewModel {
    public final LiveData<ArrayList<CreditCard2>> cards;
    public final LiveData<PaymentMethodEnable> paymentMethod;
    /**
     * Written by PaymentConfigFetcher; exposed to the screen as paymentMethod.
     */
    public final SingleEventLiveData<PaymentMethodEnable> paymentMethodEvent = new SingleEventLiveData<>();
    public final MutableLiveData<ArrayList<CreditCard2>> mutableCards;
    public final LiveData<String> recentPayment;
    public final MutableLiveData<String> mutableRecentPayment;

    public BookingDetailViewModel() {
        LiveData liveData = this.paymentMethodEvent;
        // Not a copy: paymentMethod and paymentMethodEvent are one object.
        this.paymentMethod = liveData;

        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableCards = mutableLiveData;

        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableRecentPayment = mutableLiveData2;

        // cards and recentPayment are the same objects as mutableCards and mutableRecentPayment,
        // typed as LiveData so callers cannot set them.
        LiveData readOnly = mutableLiveData;
        Intrinsics.checkNotNullParameter(readOnly, "<this>");
        this.cards = readOnly;

        LiveData readOnly2 = mutableLiveData2;
        Intrinsics.checkNotNullParameter(readOnly2, "<this>");
        this.recentPayment = readOnly2;
    }

    /**
     * Suspends until CloudApi.loadCardList delivers its result to TaskResultContinuation, which
     * resumes the SafeContinuation.
     */
    public static final Object fetchCards(BookingDetailViewModel viewModel, Continuation<? super ArrayList<CreditCard2>> continuation) {
        if (viewModel == null) {
            throw null;
        }
        // Wrapping the intercepted continuation makes a resume that arrives before getOrThrow
        // return the value directly, and a later one resume on the caller's dispatcher.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        CloudApi.loadCardList(new TaskResultContinuation(safeContinuation));
        // Returns the card list if the load already finished, rethrows its error if it failed, or
        // returns COROUTINE_SUSPENDED to make the caller wait.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    /** The card list as a suspend call from Kotlin (see the static form above). */
    public final Object fetchCards(Continuation<? super ArrayList<CreditCard2>> continuation) {
        return fetchCards(this, continuation);
    }

    /**
     * Builds a fixed card already marked as selected, with the brand, expiry, id and last four
     * digits set in code.
     */
    public final CreditCard2 createDummyCard() {
        CreditCard2 creditCard2 = new CreditCard2();
        creditCard2.brand = "Visa";
        creditCard2.expMonth = "12";
        creditCard2.expYear = "2023";
        creditCard2.id = "card_1EmBaEGC";
        creditCard2.last4 = "4242";
        creditCard2.isSelected = true;
        return creditCard2;
    }

    /**
     * Returns the stored recent payment method only when it is still usable. With enabled false, a
     * missing map or key, a non-string value or any other text, it returns null. For example,
     * "ATONE" is returned regardless of cards, while "ONLINE" with an empty or null card list
     * gives null.
     */
    public final String resolveRecentPaymentMethod(HashMap<String, Object> hashMap, List<? extends CreditCard2> list, boolean enabled) {
        if (!enabled) {
            return null;
        }
        try {
            Object value = hashMap == null ? null : hashMap.get("recentPaymentMethod");
            String method = value instanceof String ? (String) value : null;
            boolean noCards = true;
            if (method == null || !method.equals("ATONE")) {
                if (method == null || !method.equals("ONLINE")) {
                    return null;
                }
                // ONLINE is only kept when there are saved cards
                if (list != null && !list.isEmpty()) {
                    noCards = false;
                }
                if (noCards) {
                    return null;
                }
                return method;
            }
            return method;
        } catch (Throwable unused) {
            return null;
        }
    }
}
