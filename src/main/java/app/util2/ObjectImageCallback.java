/*
 * Parse fetch callback that keeps the original Image, a View, a context and the target ImageView.
 * When the fetch completes it passes them, the fetched object cast to Image, and any error to
 * AppUtils.loadCoverImage.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Image;

public final class ObjectImageCallback implements GetCallback {
    public final Context context;
    public final ImageView imageView;
    public final Image image;
    public final View view;

    public ObjectImageCallback(Image image, View view, Context context, ImageView imageView) {
        this.image = image;
        this.view = view;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        // A fetched object that is not an Image throws ClassCastException before AppUtils runs; a
        // null result passes the cast.
        AppUtils.loadCoverImage(this.image, this.view, this.context, this.imageView, (Image) parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // Entry point from the raw GetCallback interface; it casts and delegates.
        done((ParseObject) result, (ParseException) throwable);
    }
}
