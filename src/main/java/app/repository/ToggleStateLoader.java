/*
 * Asks the repository's activity API whether the stored ixtetia id is followed and publishes the
 * Boolean answer through a ResultLiveData. invoke sets loading, starts hasFollowed and routes its
 * callback values to handleToggleState.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

/**
 * Loads the activity state for one ixtetia id as a Boolean.
 */
public final class ToggleStateLoader extends Lambda implements Function1 {
    public final String ixtetiaId;
    public final CustomerRepository repository;

    public ToggleStateLoader(CustomerRepository customerRepository, String ixtetiaId) {
        super(1);
        this.repository = customerRepository;
        this.ixtetiaId = ixtetiaId;
    }

    /**
     * The Boolean goes out unchanged, so a null answer with no exception is a success with null
     * rather than false; any ParseException becomes the error.
     */
    public static final void handleToggleState(ResultLiveData resultLiveData, Boolean bool, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            resultLiveData.setSuccess(bool);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is published before the request starts.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        this.repository.getActivityApi().hasFollowed(this.ixtetiaId).runCallback((FunctionCallback<Boolean>) (state, error) -> handleToggleState(resultLiveData, state, error));
        return Unit.INSTANCE;
    }
}
