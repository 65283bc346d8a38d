package app.sybetix.viewmodel.coroutines;

import java.util.List;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.viewmodel.IxtetiaListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads one page of the nailists the current user viewed recently.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * RecentViewNailistsCoroutineKt.RecentViewNailistsCoroutine, which reports loading, then the
 * result or the error, into the sink. The completion passed to the constructor is not used (the
 * launcher supplies the continuation).
 */
public final class RecentViewNailistsCoroutine implements Function2<ScopedResultSink<List<TopIxtetia>>, Continuation<? super Unit>, Object> {

    public final IxtetiaListViewModel viewModel;
    public final int page;
    public final int pageSize;

    public RecentViewNailistsCoroutine(IxtetiaListViewModel viewModel, int page, int pageSize, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<List<TopIxtetia>> sink, Continuation<? super Unit> continuation) {
        return RecentViewNailistsCoroutineKt.RecentViewNailistsCoroutine(viewModel, page, pageSize, (ScopedResultSink) sink, continuation);
    }
}
