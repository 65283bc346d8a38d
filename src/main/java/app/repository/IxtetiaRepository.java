/*
 * Creates the MenuApi service from the shared ApiFactory instance, and offers static helpers that
 * each map a callback or Bolts task outcome to a SUCCESS or ERROR Resource on a MutableLiveData.
 * Every helper sets the value directly with setValue.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;
import bolts.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import app.api.proxy.ApiFactory;
import app.api.service.MenuApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;

public final class IxtetiaRepository {
    public final MenuApi api;

    public IxtetiaRepository() {
        ApiFactory companion = ApiFactory.Companion;
        api = ApiFactory.getInstance().createService(MenuApi.class);
    }

    /**
     * A null error posts the list as SUCCESS, even when the list is null; otherwise ERROR carries
     * the error and no data.
     */
    public static final void postList(MutableLiveData data, final ArrayList list, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, list, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }

    public static final void postMap(MutableLiveData data, final HashMap response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }

    /**
     * Success needs three things: the task completed, it has no error, and its result is non-null.
     * For example, a completed task with a null result posts ERROR with a null error. The null
     * return satisfies the Void type.
     */
    public static final Void postTaskResult(MutableLiveData data, Task it) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (it.isCompleted() && it.getError() == null && it.getResult() != null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, it.getResult(), null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, it.getError(), null));
        }

        return null;
    }

    /**
     * A null error posts the page model as SUCCESS; otherwise ERROR carries the error and no data.
     */
    public static final void postIxtetiaPage(MutableLiveData data, final IxtetiaPageModel response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }

    /**
     * The same mapping as the other helpers, for a response of any type.
     */
    public static final void postObject(MutableLiveData data, Object response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource(ResultStatus.ERROR, null, error, null));
        }

    }
}
