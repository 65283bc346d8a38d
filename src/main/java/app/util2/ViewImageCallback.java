package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Image;

/**
 * Keeps the original image, view, context, Glide options and target ImageView until the fetch ends.
 * The fetched object is cast to Image, so a result of another type throws ClassCastException.
 */
public final class ViewImageCallback implements GetCallback {
    public final com.bumptech.glide.request.RequestOptions loader;
    public final ImageView imageView;
    public final Image image;
    public final View view;
    public final Context context;

    public ViewImageCallback(Image image, View view, Context context, com.bumptech.glide.request.RequestOptions requestOptions, ImageView imageView) {
        this.image = image;
        this.view = view;
        this.context = context;
        this.loader = requestOptions;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        AppUtils.loadAvatarImage(this.image, this.view, this.context, this.loader, this.imageView, (Image) parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        done((ParseObject) result, (ParseException) throwable);
    }
}
