/*
 * Requests the side ixtetia page model from the repository's UserApi and reports it through a
 * ResultLiveData. invoke publishes loading, starts getMyPageSideIxtetia and passes its callback
 * values to handleIxtetiaPage.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

/**
 * Loads the ixtetia side-page model and hands it to the ResultLiveData unchanged.
 */
public final class IxtetiaPageLoader extends Lambda implements Function1 {
    public final PhoneAuthRepository repository;

    public IxtetiaPageLoader(PhoneAuthRepository phoneAuthRepository) {
        super(1);
        this.repository = phoneAuthRepository;
    }

    /**
     * A null model with no exception still counts as success with null; only a ParseException
     * becomes an error.
     */
    public static final void handleIxtetiaPage(ResultLiveData resultLiveData, IxtetiaPageModel ixtetiaPageModel, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            resultLiveData.setSuccess(ixtetiaPageModel);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is set before the call, so it is the first state observers see for this load.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        PhoneAuthRepository.getUserApi(this.repository).getMyPageSideIxtetia().runCallback((FunctionCallback<IxtetiaPageModel>) (ixtetiaPageModel, error) -> handleIxtetiaPage(resultLiveData, ixtetiaPageModel, error));
        return Unit.INSTANCE;
    }
}
