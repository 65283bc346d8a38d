package app.sybetix.viewmodel.coroutines;

import java.util.ArrayList;

import app.data.model.ScopedResultSink;
import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the salon types (features) offered in the salon set-up.
 * The suspend block handed to BindingAdapters' live-data launchers: invoking it with the sink runs
 * FetchSalonTypesCoroutineKt.getSalonTypes, which reports loading, then the result or the error,
 * into the sink. The completion passed to the constructor is not used (the launcher supplies the
 * continuation).
 */
public final class FetchSalonTypesCoroutine implements Function2<ScopedResultSink<ArrayList<SalonType>>, Continuation<? super Unit>, Object> {

    public final IxtetiaUpdateInfoViewModel viewModel;

    public FetchSalonTypesCoroutine(IxtetiaUpdateInfoViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(ScopedResultSink<ArrayList<SalonType>> sink, Continuation<? super Unit> continuation) {
        return FetchSalonTypesCoroutineKt.getSalonTypes(viewModel, (ScopedResultSink) sink, continuation);
    }
}
