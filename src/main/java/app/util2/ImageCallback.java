package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Image;

/**
 * Parse fetch callback that passes the fetched object, cast to Image, and any error to
 * DesignRepository.loadAvatarWithFade, together with the context and views given at construction.
 * The fetched object must be an Image or null for the cast to succeed.
 */
public final class ImageCallback implements GetCallback<ParseObject> {
    public final Context context;
    public final ImageView imageView;
    public final View view;

    public ImageCallback(Context context, View view, ImageView imageView) {
        this.context = context;
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        DesignRepository.loadAvatarWithFade(this.context, this.view, this.imageView, (Image) parseObject, e);
    }
}
