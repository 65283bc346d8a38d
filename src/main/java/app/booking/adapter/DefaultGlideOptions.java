/*
 * Supplies the default Glide request options for thumbnails: the default thumb shape as
 * placeholder and centre-cropped images. It is a zero-argument function object with one shared
 * INSTANCE, so it fits kotlin lazy, and each invoke builds a fresh RequestOptions.
 */
package app.booking.adapter;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.sybetix.app.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultGlideOptions extends Lambda<RequestOptions> implements Function0<RequestOptions> {
    public static final DefaultGlideOptions INSTANCE = new DefaultGlideOptions();

    public DefaultGlideOptions() {
        super(0);
    }

    @Override
    public RequestOptions invoke() {
        BaseRequestOptions baseRequestOptions = new RequestOptions().placeholder(R.drawable.default_thumb_shape).centerCrop();
        Intrinsics.checkNotNullExpressionValue(baseRequestOptions, "RequestOptions()\n       \u2026            .centerCrop()");
        return (RequestOptions) baseRequestOptions;
    }
}
