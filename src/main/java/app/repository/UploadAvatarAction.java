package app.repository;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;
import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.booking.data.CloudApi;
import app.data.model.ResultLiveData;
import app.parse.model.Image;

import java.io.File;

import app.util.BindingAdapters;

/**
 * Saves the file as an AVATAR image. Only after that save succeeds does it ask CloudApi to make
 * the image the avatar.
 */
public final class UploadAvatarAction extends Lambda<Unit> implements Function1<ResultLiveData<Boolean>, Unit> {

    public final File file;

    public UploadAvatarAction(File file) {
        super(1);
        this.file = file;
    }

    /**
     * The avatar update only runs when the image save reported no exception. A failed save posts
     * the error and stops there.
     */
    public static final void onAvatarSaved(Image avatar, ResultLiveData resultLiveData, ParseException parseException) {
        if (parseException == null) {
            CloudApi.updateAvatar(avatar, new TaskContinuation(resultLiveData));
        } else {
            resultLiveData.setError(parseException);
        }
    }

    /**
     * Success needs a completed task with no error. An incomplete task posts whatever getError
     * returns. The null return only satisfies the continuation signature.
     */
    public static final <T> Void onAvatarUpdated(ResultLiveData resultLiveData, Task<T> task) {
        if (task.isCompleted() && task.getError() == null) {
            resultLiveData.setSuccess(Boolean.TRUE);
        } else {
            resultLiveData.setError(task.getError());
        }
        return null;
    }

    @Override
    public Unit invoke(ResultLiveData<Boolean> resultLiveData) {
        // Loading is set before any save starts, so observers see the pending state for the whole
        // upload and update.
        resultLiveData.setLoading(0);
        Image image = new Image();
        File source = this.file;
        image.put("type", "AVATAR");
        ParseFile parseFile = new ParseFile(source);
        image.put("data", parseFile);
        SaveCallback callback = parseException -> onAvatarSaved(image, resultLiveData, parseException);
        // The save result reaches the callback through callbackOnMainThreadAsync, not directly
        // from the save task.
        image.saveInBackground(callback);
        return Unit.INSTANCE;
    }
}
