/*
 * Asks the server whether one coupon code can be used and reports the answer through a
 * ResultLiveData. invoke marks loading and starts the call, and onUsabilityChecked posts the
 * Boolean or the ParseException when the callback fires.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

public final class CouponUsabilityChecker extends Lambda implements Function1 {
    public final RepositoryDependencies dependencies;
    public final String couponCode;

    public CouponUsabilityChecker(RepositoryDependencies repositoryDependencies, String str) {
        super(1);
        this.dependencies = repositoryDependencies;
        this.couponCode = str;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        resultLiveData.setLoading(0);
        this.dependencies.postApi.checkCouponUsable(this.couponCode).runCallback((FunctionCallback<Boolean>) (use, exception) -> onUsabilityChecked(resultLiveData, use, exception));
        return Unit.INSTANCE;
    }

    /**
     * The server's Boolean is posted unchanged, so a null answer becomes a success carrying null
     * rather than an error.
     */
    public static final void onUsabilityChecked(ResultLiveData resultLiveData, Boolean use, ParseException e) {
        if (e == null) {
            resultLiveData.setSuccess(use);
        } else {
            resultLiveData.setError(e);
        }
    }
}
