package nail.app.base.core.viewmodel.booking.payment;

import java.util.ArrayList;

import app.booking.data.CreditCard2;
import app.booking.payment.BookingDetailViewModel;
import app.booking.payment.GetCardListKt;
import app.data.model.ScopedResultSink;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block over the result sink it is invoked with: loads the view model's card list into that
 * sink (BookingDetailViewModel.getCardList). Used with BindingAdapters.resourceLiveData.
 */
public final class FetchCardsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingDetailViewModel viewModel;
    private Object sink;
    private int label;

    public FetchCardsBlock(BookingDetailViewModel viewModel, Continuation<? super FetchCardsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FetchCardsBlock block = new FetchCardsBlock(this.viewModel, (Continuation) continuation);
        block.sink = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public Object invoke(Object sink, Object continuation) {
        return ((FetchCardsBlock) (Continuation) create(sink, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (GetCardListKt.getCardList(this.viewModel, (ScopedResultSink<ArrayList<CreditCard2>>) this.sink, this) == suspended) {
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
