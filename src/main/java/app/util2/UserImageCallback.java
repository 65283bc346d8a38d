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
 * Parse fetch callback that passes the fetched object, cast to Image, and any error to
 * DesignRepository.loadCoverWithCallback, along with the stored context, views and user. Unlike
 * ImageCallback, it also carries a ParseUser and loads a cover instead of an avatar.
 */
public final class UserImageCallback implements GetCallback<ParseObject> {
    public final Context context;
    public final ImageView imageView;
    public final View view;
    public final ParseUser user;

    public UserImageCallback(Context context, View view, ImageView imageView, ParseUser user) {
        this.context = context;
        this.view = view;
        this.imageView = imageView;
        this.user = user;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        DesignRepository.loadCoverWithCallback(this.context, this.view, this.imageView, this.user, (Image) parseObject, e);
    }
}
