/*
 * Builds the Glide RequestOptions for gallery cells: a placeholder drawable shown while an image
 * loads, and center cropping to fill the cell. GalleryAdapter passes INSTANCE to a lazy, so invoke
 * runs once per adapter.
 */
package app.gallery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptionsProvider extends Lambda implements Function0 {
    public static final GlideOptionsProvider INSTANCE = new GlideOptionsProvider();

    public GlideOptionsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object center = ((RequestOptions) new RequestOptions().placeholder(jp.sybetix.app.android.R.drawable.default_thumb_shape)).centerCrop();
        Intrinsics.checkNotNullExpressionValue(center, "RequestOptions()\n       …            .centerCrop()");
        return (RequestOptions) center;
    }
}
