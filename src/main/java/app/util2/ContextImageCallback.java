/*
 * Parse fetch callback that sends the fetched object, cast to Image, and any error to
 * AppUtils.loadImageFromUrl together with the stored context and ImageView.
 */
package app.util2;

import android.content.Context;
import android.widget.ImageView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Image;

public final class ContextImageCallback implements GetCallback {
    public final Context context;
    public final ImageView imageView;

    public ContextImageCallback(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        AppUtils.loadImageFromUrl(this.context, this.imageView, (Image) parseObject, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        // The untyped done casts both arguments and calls the typed overload; other types throw
        // ClassCastException.
        done((ParseObject) result, (ParseException) throwable);
    }
}
