package app.ixtetia.menu.booking;

import java.util.ArrayList;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block over the result sink it is invoked with: loads the ixtetia's booked menus into that
 * sink (getBookedMenu). Used with BindingAdapters.resourceLiveData.
 */
public final class GetBookedMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuViewModel viewModel;
    public final String ixtetiaId;
    private Object sink;
    private int label;

    public GetBookedMenuCoroutine(MenuViewModel viewModel, String ixtetiaId, Continuation<? super GetBookedMenuCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.ixtetiaId = ixtetiaId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        GetBookedMenuCoroutine block = new GetBookedMenuCoroutine(this.viewModel, this.ixtetiaId, (Continuation) continuation);
        block.sink = value;
        return (Continuation<Unit>) (Continuation) block;
    }

    @Override
    public Object invoke(Object sink, Object continuation) {
        return ((GetBookedMenuCoroutine) (Continuation) create(sink, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (GetBookedMenuCoroutineKt.getBookedMenu((ScopedResultSink<ArrayList<TempMenu>>) this.sink, this.viewModel,
                        this.ixtetiaId, this) == suspended) {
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
