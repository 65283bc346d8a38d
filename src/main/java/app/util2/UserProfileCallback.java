/*
 * Bridges a finished Parse fetch to avatar loading: the constructor captures everything the loader
 * needs, and done passes it on together with the fetch result and any error.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import app.parse.model.Image;

/**
 * Keeps the context, view, Glide options, target ImageView and user for AppUtils.loadUserAvatar. The
 * fetched object is cast to Image.
 */
public final class UserProfileCallback implements GetCallback {
    public final Context context;
    public final ImageView imageView;
    /**
     * The Glide request options, passed through unchanged.
     */
    public final com.bumptech.glide.request.RequestOptions loader;
    public final ParseUser user;
    public final View view;

    public UserProfileCallback(Context context, View view, com.bumptech.glide.request.RequestOptions requestOptions, ImageView imageView, ParseUser parseUser) {
        this.context = context;
        this.view = view;
        this.loader = requestOptions;
        this.imageView = imageView;
        this.user = parseUser;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        // A result that is not an Image throws ClassCastException here, before AppUtils runs; a
        // null result passes the cast.
        AppUtils.loadUserAvatar(this.context, this.view, this.loader, this.imageView, this.user, (Image) parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // Entry from the raw GetCallback interface; it casts both arguments and calls the typed
        // overload above.
        done((ParseObject) result, (ParseException) throwable);
    }
}
