package app.gallery;

import d.a0.b.Function0;
import d.a0.c.Intrinsics;
import d.a0.c.Lambda;

import k.i.a.u.RequestOptions;

/**
 * Options for gallery thumbnails, using default_thumb_shape and center crop. Built once per
 * GalleryAdapter through its lazy field.
 */
public final class GlideOptionsProvider extends Lambda implements Function0 {
    public static final GlideOptionsProvider INSTANCE = new GlideOptionsProvider();

    public GlideOptionsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Object center = ((RequestOptions) new RequestOptions().v(jp.sybetix.app.android.R.drawable.default_thumb_shape)).centerCrop();
        Intrinsics.checkNotNullExpressionValue(center, "RequestOptions()\n       …            .centerCrop()");
        return (RequestOptions) center;
    }
}
