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
     * Both constructors only forward to RequestBuilder; this class declares no fields of its own.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a request of another transcode class from an existing builder; b1 uses it for File.
     */
    public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }



    /**
     * The options in RequestBuilder.O are applied to the newly built File request. The a(...)
     * called here is this class's override, so the result is already a GlideRequest and needs no
     * cast.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> b1() {
        return new GlideRequest<>(File.class, this).a(RequestBuilder.O);
    }

    /**
     * Each override below calls the inherited method and casts to GlideRequest<TranscodeType>. The
     * cast throws ClassCastException if the inherited method returns any other builder type;
     * nothing else is added.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j1(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.j1(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> k1(@Nullable Integer integer) {
        return (GlideRequest<TranscodeType>) super.k1(integer);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> l1(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.l1(o);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> m1(@Nullable String s) {
        return (GlideRequest<TranscodeType>) super.m1(s);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> n1(@Nullable byte[] bi) {
        return (GlideRequest<TranscodeType>) super.n1(bi);
    }

    /**
     * Narrows the return type only; the cast needs the inherited clone to keep the runtime class.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> a(BaseRequestOptions<?> other) {
        return (GlideRequest<TranscodeType>) super.a(other);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> c() {
        return (GlideRequest<TranscodeType>) super.c();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> e() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> h(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.h(clazz);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> i(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.i(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> j(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.j(strategy);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> k(int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> j0() {
        return (GlideRequest<TranscodeType>) super.j0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> k0() {
        return (GlideRequest<TranscodeType>) super.k0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> l0() {
        return (GlideRequest<TranscodeType>) super.l0();
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest<TranscodeType>) super.m0();
    }

    /**
     * The 0 to 100 range is checked by lint at call sites only; this override passes any int
     * through.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> p0(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequest<TranscodeType>) super.p0(value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> r0(int width, int height) {
        return (GlideRequest<TranscodeType>) super.r0(width, height);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> s0(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.s0(placeholderId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> u0(Priority priority) {
        return (GlideRequest<TranscodeType>) super.u0(priority);
    }

    /**
     * Y binds the option to its value type, so a mismatched pair fails to compile.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public <Y> GlideRequest<TranscodeType> z0(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.z0(option, value);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> B0(Key signature) {
        return (GlideRequest<TranscodeType>) super.B0(signature);
    }

    /**
     * The 0.0 to 1.0 range is a lint hint only; out-of-range values reach the inherited method
     * unchanged.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> C0(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.C0(sizeMultiplier);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> E0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.E0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> G0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.G0(transformation);
    }

    /**
     * Transformation<Bitmap>... is a generic varargs parameter, so callers still get an unchecked
     * generic array creation warning; the suppression here covers only this method body.
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> N0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.N0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> O0(@NonNull Transformation<Bitmap>... object) {
        return (GlideRequest<TranscodeType>) super.O0(object);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> P0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.P0(isRequired);
    }


    /**
     * The listener may be null; it is handed to the inherited method as is.
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest<TranscodeType> Q0(@Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.Q0(listener);
    }
}
