package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;
import com.parse.ParseUser;
import bolts.Task;

import app.api.proxy.ApiFactory;
import app.api.service.IxtetiaApi;
import app.api.service.ProfileApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.parse.model.Image;

public final class ProfileRepository {

    public final IxtetiaApi ixtetiaApi;

    public final ProfileApi profileApi;

    public ProfileRepository(IxtetiaApi ixtetiaApi) {
        this.ixtetiaApi = ixtetiaApi;
        // Only ixtetiaApi is injected. profileApi always comes from the shared ApiFactory client.
        this.profileApi = ApiFactory.getInstance().createService(ProfileApi.class);
    }

    /**
     * On success this starts a background refetch of the current user before posting.
     * getCurrentUser must not be null here.
     */
    public static final void postUpdateResult(MutableLiveData mutableLiveData, Object obj, ParseException parseException) {
        if (parseException == null) {
            ParseUser.getCurrentUser().fetchInBackground();
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, obj, null, null));
            return;
        }
        mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
    }

    /**
     * Success needs a completed task with no error. Otherwise ERROR is posted with getError, which
     * may be null for an incomplete task.
     */
    public static final Void postTaskResult(MutableLiveData mutableLiveData, Task task) {
        if (!task.isCompleted() || task.getError() != null) {
            Exception error = task.getError();
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, error, null));
            return null;
        }
        Object result = task.getResult();
        mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, result, null, null));
        return null;
    }

    /**
     * Posts SUCCESS with the saved image, or ERROR with the exception and no image.
     */
    public static final void postImageResult(MutableLiveData mutableLiveData, Image image, ParseException parseException) {
        if (parseException == null) {
            mutableLiveData.setValue(new Resource(ResultStatus.SUCCESS, image, null, null));
        } else {
            mutableLiveData.setValue(new Resource(ResultStatus.ERROR, null, parseException, null));
        }
    }
}
