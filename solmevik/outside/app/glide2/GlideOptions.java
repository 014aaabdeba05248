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
    public GlideOptions a(BaseRequestOptions<?> other) {
        return (GlideOptions) super.a(other);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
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
    public GlideOptions h(@NonNull Class<?> clazz) {
        return (GlideOptions) super.h(clazz);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions i(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.i(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions j(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.j(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions k(int resourceId) {
        return (GlideOptions) super.k(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions l(@NonNull DecodeFormat format) {
        return (GlideOptions) super.l(format);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions j0() {
        return (GlideOptions) super.j0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions l0() {
        return (GlideOptions) super.l0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions r0(int width, int height) {
        return (GlideOptions) super.r0(width, height);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions s0(int resourceId) {
        return (GlideOptions) super.s0(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions u0(Priority priority) {
        return (GlideOptions) super.u0(priority);
    }

    /**
     * Y ties the option to its value type, so a mismatched pair fails to compile.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public <Y> GlideOptions z0(Option<Y> option, Y value) {
        return (GlideOptions) super.z0(option, value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions B0(Key signature) {
        return (GlideOptions) super.B0(signature);
    }

    /**
     * There is no range annotation here; any float, including a negative value or NaN, is passed
     * on unchanged.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions C0(float sizeMultiplier) {
        return (GlideOptions) super.C0(sizeMultiplier);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideOptions E0(boolean skipMemoryCache) {
        return (GlideOptions) super.E0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions G0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.G0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions P0(boolean isRequired) {
        return (GlideOptions) super.P0(isRequired);
    }

}
