package app.sybetix.viewmodel.coroutines;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads whether the nailist has direct booking (SoldaDex) turned on.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * SoldaDexCheckCoroutineKt.SoldaDexCheckCoroutine, which reports loading, then the result or the
 * error, into the sink. The completion passed to the constructor is not used (the launcher
 * supplies the continuation).
 */
public final class SoldaDexCheckCoroutine implements Function2<ScopedResultSink<Boolean>, Continuation<? super Unit>, Object> {

    public final UserConfigViewModel viewModel;

    public SoldaDexCheckCoroutine(UserConfigViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<Boolean> sink, Continuation<? super Unit> continuation) {
        return SoldaDexCheckCoroutineKt.SoldaDexCheckCoroutine(viewModel, (ScopedResultSink) sink, continuation);
    }
}
