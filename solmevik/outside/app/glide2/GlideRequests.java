package app.glide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests： RequestManager 的子类
 *   加载方法返回自定义的 RequestBuilder（GlideRequest）
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                  @NonNull RequestTracker requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }


    /**
     * A null argument is not an instance of GlideOptions, so it takes the else branch and is
     * passed into GlideOptions.a.
     */
    @Override
    public void B(@NonNull RequestOptions requestOptions) {
        // 设置 Options 时 如果不是 GlideOptions，就先转换成 GlideOptions，保持统一
        if (requestOptions instanceof GlideOptions) {
            super.B(requestOptions);
        } else {
            super.B(new GlideOptions().a(requestOptions));
        }
    }


    /**
     * synchronized holds this manager's monitor for the whole call, including the super call. The
     * cast throws ClassCastException unless the inherited method returns a GlideRequests.
     */
    @SuppressWarnings("unchecked,CheckReturnValue")
    @Override
    public synchronized GlideRequests a(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.a(requestOptions);
    }

    /**
     * 重写这个，返回自定义的 RequestBuilder（GlideRequest）
     */
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> f(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }


    /**
     * These casts succeed only while the inherited methods return GlideRequest instances, such as
     * those built by f above; any other builder type throws ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> j() {
        return (GlideRequest<Bitmap>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> l() {
        return (GlideRequest<GifDrawable>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> o() {
        return (GlideRequest<File>) super.o();
    }


    /**
     * A null model is accepted and passed on unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> s(@Nullable Drawable bitmap) {
        return (GlideRequest<Drawable>) super.s(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> t(@Nullable Integer integer) {
        return (GlideRequest<Drawable>) super.t(integer);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> u(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.u(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> v(@Nullable String string) {
        return (GlideRequest<Drawable>) super.v(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> w(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.w(model);
    }
}
