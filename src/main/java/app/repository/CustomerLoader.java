/*
 * Loads one customer's information by the stored key and publishes it as a CustomerModel through a
 * ResultLiveData. invoke sets loading, calls getUserInformationById with the key on the
 * repository's UserApi, and passes the map reply to handleCustomer.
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

public final class CustomerLoader extends Lambda implements Function1 {
    public final String key;
    public final CustomerRepository repository;

    public CustomerLoader(CustomerRepository customerRepository, String key) {
        super(1);
        this.repository = customerRepository;
        this.key = key;
    }

    /**
     * A missing user entry is a success with null. A user that GsonConverter cannot turn into a
     * CustomerModel is published as an error carrying the conversion exception, and a
     * ParseException is published as the error too.
     */
    public static final void handleCustomer(ResultLiveData resultLiveData, HashMap hashMap, ParseException parseException) {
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
            } catch (Exception e) {
                resultLiveData.setError(e);
            }
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is published first, so an observer sees it before the reply arrives.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        this.repository.getUserApi().getUserInformationById(this.key).runCallback((FunctionCallback<HashMap<String, Object>>) (result, error) -> handleCustomer(resultLiveData, result, error));
        return Unit.INSTANCE;
    }
}
