/*
 * Creates the SupportApi service from the shared ApiFactory instance, and offers a static helper
 * that turns a callback's result and error into a Resource posted to a MutableLiveData.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;

import kotlin.jvm.internal.Intrinsics;

import app.api.proxy.ApiFactory;
import app.api.service.SupportApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;

public final class BooleanResultRepository {
    public final SupportApi api;

    public BooleanResultRepository() {
        ApiFactory companion = ApiFactory.Companion;
        api = ApiFactory.getInstance().createService(SupportApi.class);
    }

    /**
     * Success needs the result to be Boolean true; false or null posts ERROR with the given error,
     * which can be null. A result that is not a Boolean makes the cast throw.
     */
    public static final void postBooleanResult(MutableLiveData data, Object result, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        Boolean isSuccess = (Boolean) result;
        if (isSuccess != null && isSuccess) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, result, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, error, null));
        }
    }
}
