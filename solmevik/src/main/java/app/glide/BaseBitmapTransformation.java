/*
 * Adapts Glide's Transformation so subclasses only supply a bitmap-to-bitmap step and an id
 * string. transform checks the requested size, swaps Integer.MIN_VALUE (Target.SIZE_ORIGINAL) for
 * the source bitmap's own size, takes the shared bitmap pool and calls transformBitmap with the
 * application context. updateDiskCacheKey hashes getId's bytes, so getId must change whenever the
 * output would.
 */
package app.glide;

import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/*
 * @Description: 图片转换
 */
public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {

    public abstract Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract String getId();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.getId().getBytes());
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool pool = Glide.get(context).getBitmapPool();
            Bitmap resourcebitmap = resource.get();
            // A requested size of SIZE_ORIGINAL by 200 on a 400x300 source becomes 400x200.
            int finalWidth = outWidth == Integer.MIN_VALUE ? resourcebitmap.getWidth() : outWidth;
            int finalHeight = outHeight == Integer.MIN_VALUE ? resourcebitmap.getHeight() : outHeight;
            Bitmap transformed = this.transformBitmap(context.getApplicationContext(), pool, resourcebitmap, finalWidth, finalHeight);
            // If the same bitmap object comes back, the incoming resource is reused; a new bitmap
            // is wrapped so it returns to the pool when released.
            return resourcebitmap.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
        }
    }
}
