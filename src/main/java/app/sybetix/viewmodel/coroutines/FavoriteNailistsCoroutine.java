package app.sybetix.viewmodel.coroutines;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads one page of the nailists the current user follows.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * FavoriteNailistsCoroutineKt.FavoriteNailistsCoroutine, which reports loading, then the result or
 * the error, into the sink. The completion passed to the constructor is not used (the launcher
 * supplies the continuation).
 */
public final class FavoriteNailistsCoroutine implements Function2<ScopedResultSink<Object>, Continuation<? super Unit>, Object> {

    public final IxtetiaListViewModel viewModel;
    public final int page;
    public final int pageSize;

    public FavoriteNailistsCoroutine(IxtetiaListViewModel viewModel, int page, int pageSize, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<Object> sink, Continuation<? super Unit> continuation) {
        return FavoriteNailistsCoroutineKt.FavoriteNailistsCoroutine(viewModel, page, pageSize, (ScopedResultSink) sink, continuation);
    }
}
