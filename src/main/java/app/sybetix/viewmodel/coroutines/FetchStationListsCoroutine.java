package app.sybetix.viewmodel.coroutines;

import java.util.List;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the stations of the prefecture and line chosen in the view model's current tutorial step.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * FetchStationListsCoroutineKt.fetchStationLists, which reports loading, then the result or the
 * error, into the sink. The completion passed to the constructor is not used (the launcher
 * supplies the continuation).
 */
public final class FetchStationListsCoroutine implements Function2<ScopedResultSink<List<StationModel>>, Continuation<? super Unit>, Object> {

    public final IxtetiaUpdateInfoViewModel viewModel;

    public FetchStationListsCoroutine(IxtetiaUpdateInfoViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<List<StationModel>> sink, Continuation<? super Unit> continuation) {
        return FetchStationListsCoroutineKt.fetchStationLists((ScopedResultSink) sink, viewModel, continuation);
    }
}
