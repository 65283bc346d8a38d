/*
 * Parse fetch callback that carries a user, views, a context and Glide options into avatar loading
 * once the fetch completes.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;


/**
 * Keeps the user, views, context and Glide options for AppUtils.loadAvatarIfNeeded. The fetched
 * object is passed on without a cast, unlike the Image callbacks.
 */
public final class UserViewCallback implements GetCallback {
    public final com.bumptech.glide.request.RequestOptions loader;
    public final Context context;
    public final ImageView imageView;
    public final ParseUser user;
    public final View view;

    /**
     * The argument order is user, view, context, options, then ImageView, which differs from the
     * field order and from UserProfileCallback.
     */
    public UserViewCallback(ParseUser parseUser, View view, Context context, com.bumptech.glide.request.RequestOptions requestOptions, ImageView imageView) {
        this.user = parseUser;
        this.view = view;
        this.context = context;
        this.loader = requestOptions;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        // The error is passed on as it is, so AppUtils decides how a failed fetch is handled.
        AppUtils.loadAvatarIfNeeded(this.user, this.view, this.context, this.loader, this.imageView, parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // Raw GetCallback entry; the cast to ParseException throws for any other Throwable type.
        done((ParseObject) result, (ParseException) throwable);
    }
}
