package app.sybetix.viewmodel.coroutines;

import java.util.List;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the railway lines of the prefecture chosen in the view model's current tutorial step.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * FetchStationLinesCoroutineKt.fetchStationLines, which reports loading, then the result or the
 * error, into the sink. The completion passed to the constructor is not used (the launcher
 * supplies the continuation).
 */
public final class FetchStationLinesCoroutine implements Function2<ScopedResultSink<List<StationModel>>, Continuation<? super Unit>, Object> {

    public final IxtetiaUpdateInfoViewModel viewModel;

    public FetchStationLinesCoroutine(IxtetiaUpdateInfoViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<List<StationModel>> sink, Continuation<? super Unit> continuation) {
        return FetchStationLinesCoroutineKt.fetchStationLines((ScopedResultSink) sink, viewModel, continuation);
    }
}
