/*
 * Narrows the return type of the chainable RequestOptions setters, so a chain of calls still
 * yields GlideOptions. Each method calls the superclass version and casts the result; no behaviour
 * is added. The casts rely on the superclass returning either this object or, once autoClone is
 * on, a clone of it, and a copy made through Object.clone keeps the runtime class GlideOptions.
 */
package app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose chained calls keep returning {@code GlideOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Passing true makes the load bypass the in-memory cache; the disk cache is controlled
     * separately through diskCacheStrategy.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions transform(@NonNull Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideOptions transforms(@NonNull Transformation[] transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * Copies the options explicitly set on the argument onto this object, overriding this object's
     * values for those settings and leaving the rest as they were.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * The copy is independent, so changing it does not affect this options object.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions decode(@NonNull Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Drawable resource shown when the load fails.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    /**
     * Freezes this object: later modifying calls throw unless autoClone is also on, in which case
     * they return modified copies.
     */
    @NonNull
    @Override
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Unlike centerCrop, the optional variants skip resource types that have no matching
     * transformation instead of failing.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Sizes are in pixels; override(100, 200) decodes for a 100 by 200 target regardless of the
     * view's measured size.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    /**
     * Drawable resource shown while the load is in progress.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * Stores value under option for the decoders and encoders that read it; setting the same
     * option again replaces the earlier value.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideOptions) super.set(option, value);
    }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results for the
     * same model miss.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions signature(@NonNull Key value) {
        return (GlideOptions) super.signature(value);
    }
}
