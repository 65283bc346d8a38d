/*
 * Makes every request this manager starts a GlideRequest, so chained option calls keep that type.
 * The as method builds each request directly; asBitmap and asDrawable cast what the superclass
 * returns, which relies on the superclass building its requests through as.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} instances.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The request shares this manager's Glide instance and Context and is tracked by this
        // manager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        // Each load overload defaults to a Drawable request; call asBitmap or as first for another
        // resource type.
        return asDrawable().load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return asDrawable().load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return asDrawable().load(string);
    }

    /**
     * Stores options as {@link GlideOptions}, wrapping any other {@link RequestOptions}.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Options already of this type are passed on as they are.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // Other options are copied into a new GlideOptions; for example, a plain
            // RequestOptions set to centerCrop becomes a GlideOptions with centerCrop, so later
            // option calls on the defaults return GlideOptions.
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
