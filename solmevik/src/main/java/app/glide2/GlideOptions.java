/*
 * Keeps Glide request options typed as GlideOptions through chained calls: each override forwards
 * to the RequestOptions method and casts what it returns back to GlideOptions. The class declares
 * no fields, so every option value lives in the inherited state. GlideRequests.setRequestOptions
 * turns any other RequestOptions it receives into a new GlideOptions through apply, so the options
 * it passes on are of this class.
 */
package app.glide2;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * GlideOptions：RequestOptions 的子类
 *
 * 注意：方法返回值是 GlideOptions，避免类型转换
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Every override in this class only calls the inherited method and casts the result to
     * GlideOptions, so chained calls keep this type. The cast holds only while the inherited
     * method returns an instance of this class; anything else throws ClassCastException.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions apply(BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    /**
     * In Glide, once autoClone is set, changes made after lock go to a copy instead of failing, so
     * chained calls must keep using the returned object rather than the receiver.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * This is the required form: Glide fails the load when the resource type has no matching
     * transformation, while optionalCenterCrop below skips such types instead.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * Narrows the return type only; the cast needs the inherited clone to keep the runtime class
     * GlideOptions.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    /**
     * In Glide, lock makes these options immutable, and later setters throw IllegalStateException
     * unless autoClone was called first.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Width and height reach the inherited method with no check in this override, so zero or
     * negative values are not filtered here.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * Y ties the option to its value type, so a mismatched pair fails to compile.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    /**
     * There is no range annotation here; any float, including a negative value or NaN, is passed
     * on unchanged.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean isRequired) {
        return (GlideOptions) super.useAnimationPool(isRequired);
    }

}
