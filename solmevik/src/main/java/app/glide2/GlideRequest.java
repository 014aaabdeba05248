/*
 * Wraps Glide's RequestBuilder so that every load and option call returns GlideRequest instead of
 * the base builder type, and calls can keep chaining on the subclass. Each override forwards to
 * the same superclass method and casts the result back. The class keeps no state of its own. The
 * casts hold only while the superclass hands back this object, or a copy with the same runtime
 * class. Instances come from GlideRequests.as, given the glide, manager, class and context, or
 * from an existing builder when getDownloadOnlyRequest derives a File request.
 */
package app.glide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Option;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * GlideRequest：RequestBuilder 的子类
 *
 * 注意：方法返回值是 GlideRequest
 * 这里的作用就是将RequestBuilder 中的 Options 相关的方法重写，并将返回值换掉
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * GlideRequests.as calls this for each new request. The transcode class fixes TranscodeType
     * for every call chained after it, e.g. Bitmap.class gives a GlideRequest<Bitmap>.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a request of another transcode class from an existing builder; getDownloadOnlyRequest uses it for File.
     */
    public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }



    /**
     * The options in RequestBuilder.DOWNLOAD_ONLY_OPTIONS are applied to the newly built File request. The apply(...)
     * called here is this class's override, so the result is already a GlideRequest and needs no
     * cast.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        // The cast is needed because the superclass declares its own builder type as the return
        // type. Without it, the next chained call would lose the GlideRequest overrides.
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer integer) {
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        // Java picks this overload only when no more specific load overload, here or inherited,
        // matches the argument's static type. For example, a model held in an Object variable
        // lands here.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String s) {
        // A String literal or String variable resolves to this overload rather than load(Object),
        // because String is the more specific parameter type.
        return (GlideRequest<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] bi) {
        // The byte array goes to the superclass unchanged.
        return (GlideRequest<TranscodeType>) super.load(bi);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast holds while the superclass clone produces an object of this runtime class, as
        // Object.clone does.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
        // Options from other are layered onto this builder's options. The return value is this
        // same request typed as GlideRequest, not a separate options object.
        return (GlideRequest<TranscodeType>) super.apply(other);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        // Takes a resource id for what is shown when the load fails, just as placeholder below
        // takes one for display while loading.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants apply their transformation only to resource types that have one
        // for it, rather than failing on the others.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the requested size in pixels, so it no longer follows the target's own size. For
        // example, override(200, 100) asks for a 200 by 100 result.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        // The type parameter Y ties the value to the option's type at compile time, so an
        // Option<Boolean> accepts only a Boolean value.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> signature(Key signature) {
        // The key becomes part of the cache key, so a different signature for the same model
        // misses results cached under the old one.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        // Scales the target size by the factor, e.g. 0.5 on a 400-pixel-wide target asks for 200
        // pixels. The annotation bounds it to 0 through 1.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs form hands the whole array to the superclass in one call, so the
        // transformations are combined in the order given.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... object) {
        // The deprecated plural name forwards to the superclass's own transforms and carries the
        // same deprecation.
        return (GlideRequest<TranscodeType>) super.transforms(object);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> useAnimationPool(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(isRequired);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Typed on TranscodeType, so the listener receives the same resource type that this
        // request produces.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }
}
