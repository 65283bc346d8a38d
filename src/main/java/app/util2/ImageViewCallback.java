/*
 * Parse fetch callback that casts the fetched object to Image and passes it, with any error, to
 * AppUtils.loadAvatarToView for the stored ImageView.
 */
package app.util2;

import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Image;

public final class ImageViewCallback implements GetCallback {
    public final ImageView imageView;

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        AppUtils.loadAvatarToView(this.imageView, (Image) parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // Bridges the untyped done to the typed overload by casting both arguments.
        done((ParseObject) result, (ParseException) throwable);
    }
}
