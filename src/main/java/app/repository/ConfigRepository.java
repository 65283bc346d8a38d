/*
 * Saves user settings and reads configuration options through a UserApi taken from the shared
 * ApiFactory, reporting results as Resource values in MutableLiveData. updateConfig creates the
 * live data, posts a loading state and attaches handleConfigBoolean as the request callback, so
 * the caller gets the live data at once and sees success or error later. handleConfigOptions
 * unpacks a configOptions object from a reply into ConfigOptions.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.internal.Intrinsics;

import app.api.proxy.ApiFactory;
import app.api.service.UserApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRepository {
    public final UserApi userApi;

    public ConfigRepository() {
        ApiFactory companion = ApiFactory.Companion;
        // The service is created once per repository and reused by every updateConfig call.
        this.userApi = ApiFactory.getInstance().createService(UserApi.class);
    }

    public static final void handleConfigBoolean(MutableLiveData mutableLiveData, Boolean bool, ParseException parseException) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
        // The Boolean is published as is, so a null result with no exception is still a success.
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, bool, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }

    public static final void handleConfigOptions(MutableLiveData mutableLiveData, Object result, ParseException parseException) {
        try {
            Intrinsics.checkNotNullParameter(mutableLiveData, "$data");
            if (parseException == null) {
                // The reply's string form must be a JSON object that holds a configOptions object;
                // the inner object is re-serialized for Gson, while a reply without that key
                // raises JSONException.
                JSONObject configOptions = new JSONObject(result.toString()).getJSONObject("configOptions");
                ConfigOptions options = new Gson().fromJson(configOptions.toString(), ConfigOptions.class);
                mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, options, null, null));
            } else {
                mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
            }
        } catch (JSONException exception) {
            // rethrown unchecked, since the callback cannot declare it
            throw sneakyThrow(exception);
        }
    }

    public final LiveData<Resource<Boolean>> updateConfig(String configName, Object configValue) {
        Intrinsics.checkNotNullParameter(configName, "configName");
        Intrinsics.checkNotNullParameter(configValue, "configValue");
        // A fresh live data is made for each call, so each save has its own observable result;
        // setValue needs the main thread, so this method must be called from it.
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 1));
        this.userApi.saveUserSetting(configName, configValue).runCallback((FunctionCallback<Boolean>) (result, error) -> handleConfigBoolean(mutableLiveData, result, error));
        return mutableLiveData;
    }

    /**
     * The cast to T is erased at run time, so the original checked exception is thrown without
     * being wrapped; the declared RuntimeException return only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
