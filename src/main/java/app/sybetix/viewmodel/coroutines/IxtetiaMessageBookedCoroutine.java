package app.sybetix.viewmodel.coroutines;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.AutoMessage;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the nailist's automatic message sent on a confirmed booking.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * IxtetiaMessageBookedCoroutineKt.IxtetiaMessageBookedCoroutine, which reports loading, then the
 * result or the error, into the sink. The completion passed to the constructor is not used (the
 * launcher supplies the continuation).
 */
public final class IxtetiaMessageBookedCoroutine implements Function2<ScopedResultSink<AutoMessage>, Continuation<? super Unit>, Object> {

    public final UserConfigViewModel viewModel;

    public IxtetiaMessageBookedCoroutine(UserConfigViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<AutoMessage> sink, Continuation<? super Unit> continuation) {
        return IxtetiaMessageBookedCoroutineKt.IxtetiaMessageBookedCoroutine(viewModel, (ScopedResultSink) sink, continuation);
    }
}
