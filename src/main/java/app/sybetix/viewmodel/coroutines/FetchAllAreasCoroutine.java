package app.sybetix.viewmodel.coroutines;

import java.util.List;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads every region with its areas.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * FetchAllAreasCoroutineKt.fetchListOfAllAreas, which reports loading, then the result or the
 * error, into the sink. The completion passed to the constructor is not used (the launcher
 * supplies the continuation).
 */
public final class FetchAllAreasCoroutine implements Function2<ScopedResultSink<List<Region>>, Continuation<? super Unit>, Object> {

    public final IxtetiaUpdateInfoViewModel viewModel;

    public FetchAllAreasCoroutine(IxtetiaUpdateInfoViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<List<Region>> sink, Continuation<? super Unit> continuation) {
        return FetchAllAreasCoroutineKt.fetchListOfAllAreas((ScopedResultSink) sink, viewModel, continuation);
    }
}
