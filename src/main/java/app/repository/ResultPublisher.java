/*
 * Static helpers that map Parse callback results, or Bolts task outcomes, to SUCCESS or ERROR
 * Resource values on a MutableLiveData. Each one posts exactly one value per call, and in the
 * callback helpers a non-null error always wins over any response.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;
import bolts.Task;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import app.data.model.Resource;
import app.data.model.ResultStatus;

public final class ResultPublisher {

    /**
     * A null error posts the timeline as SUCCESS; otherwise ERROR carries the error and no data.
     */
    public static final void postTimeline(MutableLiveData data, final TimelineWrapper response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, error, null));
        }

    }

    public static final void postList(MutableLiveData data, final ArrayList list, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, list, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, error, null));
        }

    }

    /**
     * Unlike the IxtetiaRepository variant, a null result still counts as success. For example, a
     * completed task with no error and a null result posts SUCCESS with null data. A task that is
     * not completed posts ERROR with whatever error it holds.
     */
    public static final Void postTaskResult(MutableLiveData data, Task it) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (it.isCompleted() && it.getError() == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, it.getResult(), null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, it.getError(), null));
        }

        return null;
    }

    /**
     * A null error posts the Boolean as SUCCESS even when it is false or null.
     */
    public static final void postBoolean(MutableLiveData data, final Boolean response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, error, null));
        }

    }

    public static final void postObject(MutableLiveData data, Object response, ParseException error) {
        Intrinsics.checkNotNullParameter(data, "$data");

        if (error == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, response, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, error, null));
        }

    }
}
