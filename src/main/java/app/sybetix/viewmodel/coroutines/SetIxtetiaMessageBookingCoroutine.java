package app.sybetix.viewmodel.coroutines;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.AutoMessage;
import jp.co.calralix.sybetix.viewmodel.UserConfigViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Saves the nailist's automatic booking message and whether it is sent.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * SetIxtetiaMessageBookingCoroutineKt.SetIxtetiaMessageBookingCoroutine, which reports loading,
 * then the result or the error, into the sink. The completion passed to the constructor is not
 * used (the launcher supplies the continuation).
 */
public final class SetIxtetiaMessageBookingCoroutine implements Function2<ScopedResultSink<AutoMessage>, Continuation<? super Unit>, Object> {

    public final UserConfigViewModel viewModel;
    public final String message;
    public final boolean autoMessage;

    public SetIxtetiaMessageBookingCoroutine(UserConfigViewModel viewModel, String message, boolean autoMessage, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.message = message;
        this.autoMessage = autoMessage;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<AutoMessage> sink, Continuation<? super Unit> continuation) {
        return SetIxtetiaMessageBookingCoroutineKt.SetIxtetiaMessageBookingCoroutine(viewModel, (ScopedResultSink) sink, message, autoMessage, continuation);
    }
}
