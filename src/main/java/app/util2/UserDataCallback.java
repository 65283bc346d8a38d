/*
 * Parse fetch callback that keeps a user, a View, a context and the target ImageView. When the
 * fetch completes it passes them, the fetched ParseObject without a cast, and any error to
 * AppUtils.loadAvatarInBackground.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;


public final class UserDataCallback implements GetCallback {
    public final Context context;
    public final ImageView imageView;
    public final ParseUser user;
    public final View view;

    public UserDataCallback(ParseUser parseUser, View view, Context context, ImageView imageView) {
        this.user = parseUser;
        this.view = view;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        AppUtils.loadAvatarInBackground(this.user, this.view, this.context, this.imageView, parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The untyped done casts both arguments to the Parse types and delegates; other types
        // throw ClassCastException.
        done((ParseObject) result, (ParseException) throwable);
    }
}
