/*
 * Loads the signed-in user's information and publishes it as a CustomerModel through a
 * ResultLiveData. invoke sets the loading state, calls getUserInformation on the repository's
 * UserApi and routes the reply to handleCurrentUser, which reads the user entry of the returned
 * map.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.json.GsonConverter;
import app.data.model.ResultLiveData;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.CustomerModel;

public final class CurrentUserLoader extends Lambda implements Function1 {
    public final PhoneAuthRepository repository;

    public CurrentUserLoader(PhoneAuthRepository phoneAuthRepository) {
        super(1);
        this.repository = phoneAuthRepository;
    }

    /**
     * A missing user entry and a user that fails to convert both end as success with null, so
     * observers cannot tell these two cases apart; only a ParseException is reported as an error.
     */
    public static final void handleCurrentUser(ResultLiveData resultLiveData, HashMap hashMap, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            Object user = hashMap.get("user");
            if (user == null) {
                resultLiveData.setSuccess(null);
                return;
            }
            try {
                GsonConverter gsonConverter = GsonConverter.INSTANCE;
                resultLiveData.setSuccess((CustomerModel) GsonConverter.fromJson(user, CustomerModel.class));
            } catch (Exception unused) {
                resultLiveData.setSuccess(null);
            }
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is set before the request, so it comes before the result.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        PhoneAuthRepository.getUserApi(this.repository).getUserInformation().runCallback((FunctionCallback<HashMap<String, Object>>) (result, error) -> handleCurrentUser(resultLiveData, result, error));
        return Unit.INSTANCE;
    }
}
