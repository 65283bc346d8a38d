/*
 * Exposes the user settings request as LiveData of Resource. Each call to loadConfigOptions starts
 * a new request and returns a new LiveData. That LiveData first holds a LOADING resource and later
 * whatever LiveDataCallback stores from the response. Nothing is cached between calls.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;

import app.repository.ConfigRepository;
import app.repository.LiveDataCallback;
import app.data.model.Resource;
import app.data.model.ResultStatus;

public final class ConfigViewModel extends ViewModel {
    public ConfigRepository repository;

    public ConfigViewModel(ConfigRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final LiveData<Resource<ConfigOptions>> loadConfigOptions() {
        ConfigRepository repository = this.repository;
        MutableLiveData<Resource<ConfigOptions>> data = new MutableLiveData<>();
        // Set right away, so observers see the loading state before the request returns.
        data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        repository.userApi.getUserSetting().runCallback(new LiveDataCallback(data));
        return data;
    }
}
