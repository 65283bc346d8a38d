/*
 * Routes a Parse cloud-function reply to CloudApi.handleBookmarkResult, passing the stored
 * activity and wrapped callback, the result cast to HashMap and any error.
 */
package app.booking.data;

import android.app.Activity;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class ActivityResultCallback implements FunctionCallback<Object> {

    public final Activity activity;
    public final FunctionCallback callback;

    public ActivityResultCallback(Activity activity, FunctionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.handleBookmarkResult(this.activity, this.callback, (HashMap) result, e);
    }
}
