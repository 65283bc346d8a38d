package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Publishes the follower count of the top ixtetia entry as a Long, wrapped in ResultLiveData.
 */
public final class FollowerCountLoader extends Lambda implements Function1 {
    public final CustomerRepository repository;

    public FollowerCountLoader(CustomerRepository customerRepository) {
        super(1);
        this.repository = customerRepository;
    }

    public static final void handleFollowerCount(ResultLiveData resultLiveData, TopIxtetia topIxtetia, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            // A null TopIxtetia with no exception is reported as success with null, not as zero
            // and not as an error.
            resultLiveData.setSuccess(topIxtetia == null ? null : Long.valueOf(topIxtetia.getFollowerCount()));
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is set first, so the callback's result always replaces it.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        this.repository.getCountApi().getTopIxtetia().runCallback((FunctionCallback<TopIxtetia>) (topIxtetia, error) -> handleFollowerCount(resultLiveData, topIxtetia, error));
        return Unit.INSTANCE;
    }
}
