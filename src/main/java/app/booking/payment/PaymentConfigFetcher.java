/*
 * Loads the payment settings from the server config and hands the booking-flow part to the view
 * model. When run as a coroutine it fetches the config, maps its "paymentMethod" entry onto
 * PaymentConfig and posts the result to paymentMethodEvent. postValue makes the update safe to
 * send from a background thread; observers receive it on the main thread.
 */
package app.booking.payment;

import com.parse.ParseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import jp.co.calralix.sybetix.model.gson.PaymentConfig;
import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable;

import com.google.gson.Gson;

import app.core.livedata.SingleEventLiveData;
import kotlin.ResultKt;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.booking.request.BookingDetailViewModel$getParsePaymentConfig$1", f = "BookingDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PaymentConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    // Target of the result; the same view model is passed to every copy that create and invoke
    // make.
    public final BookingDetailViewModel viewModel;

    public PaymentConfigFetcher(BookingDetailViewModel viewModel, Continuation<? super PaymentConfigFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the new continuation, so no state carries
        // over between runs.
        return (Continuation<Unit>) (Continuation) new PaymentConfigFetcher(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return new PaymentConfigFetcher(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(obj);
        ParseConfig parseConfig;
        try {
            // A blocking network call; a ParseException is rethrown unchecked, so the coroutine
            // ends with that failure and nothing is posted.
            parseConfig = ParseConfig.get();
        } catch (com.parse.ParseException e) {
            throw new RuntimeException(e);
        }
        // Round-trips the config value through JSON to map it onto PaymentConfig
        PaymentMethodEnable bookingFlow = ((PaymentConfig) new Gson().fromJson(new Gson().toJson(parseConfig.get("paymentMethod")), PaymentConfig.class)).getBookingFlow();
        SingleEventLiveData<PaymentMethodEnable> paymentMethodEvent = this.viewModel.paymentMethodEvent;
        paymentMethodEvent.postValue(bookingFlow);
        return Unit.INSTANCE;
    }
}
