package nail.app.base.core.viewmodel.booking.payment;

import java.util.ArrayList;
import java.util.HashMap;

import app.booking.data.MenuHistoryEntry;
import app.booking.payment.BookingDetailViewModel;
import app.booking.payment.CalculateRequestBookingKt;
import app.data.model.ResultLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calculates the requested booking (menus at dateTime with the ixtetia storeId)
 * and reports the price info into callback (BookingDetailViewModel.calculateRequestBooking).
 */
public final class FetchPriceInfoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingDetailViewModel viewModel;
    public final ResultLiveData<HashMap<String, Object>> callback;
    public final ArrayList<MenuHistoryEntry> menus;
    public final String dateTime;
    public final String storeId;
    private int label;

    public FetchPriceInfoBlock(BookingDetailViewModel viewModel, ResultLiveData<HashMap<String, Object>> callback,
                               ArrayList<MenuHistoryEntry> menus, String dateTime, String storeId,
                               Continuation<? super FetchPriceInfoBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.callback = callback;
        this.menus = menus;
        this.dateTime = dateTime;
        this.storeId = storeId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchPriceInfoBlock(this.viewModel, this.callback, this.menus,
                this.dateTime, this.storeId, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FetchPriceInfoBlock) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (CalculateRequestBookingKt.calculateRequestBooking(this.viewModel, this.callback, this.menus,
                        this.dateTime, this.storeId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
