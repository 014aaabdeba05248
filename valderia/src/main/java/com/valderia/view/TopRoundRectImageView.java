/*
 * Draws an ImageView's bitmap with only its top two corners rounded. onDraw takes the
 * BitmapDrawable's bitmap, builds a masked copy in getRoundBitmap with a radius taken from
 * Utils.dip2px for 5.0, and stretches that copy over the whole view. Both methods share one Paint,
 * so onDraw resets it after the mask pass. Other drawables fall through to the normal ImageView
 * drawing.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valderia.util.Utils;

/**
 *  圆角的ImageView，仅支持上面圆角
 */

public class TopRoundRectImageView extends ImageView {
    private Paint paint;
    /**
     * Kept only so onDraw can hand a Context to Utils.dip2px; each constructor stores it.
     */
    private Context mContext;

    public TopRoundRectImageView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public TopRoundRectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public TopRoundRectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The single Paint is reused by getRoundBitmap and onDraw, so it has to exist before the
        // first draw.
        paint = new Paint();
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if(drawable instanceof BitmapDrawable) {
            // Only BitmapDrawable content is rounded; other drawable types use the default drawing.
            Bitmap oriBitmap = ((BitmapDrawable)drawable).getBitmap();
            Bitmap sourceBitmap = getRoundBitmap(oriBitmap, Utils.dip2px(mContext, 5.0F));
            Rect rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            // Source is the whole rounded bitmap and destination the whole view, so the image is
            // stretched to the view's width and height.
            Rect rectDst = new Rect(0, 0, this.getWidth(), this.getHeight());
            // getRoundBitmap leaves anti-aliasing and the SRC_IN xfermode on the shared paint;
            // resetting clears them so this draw and the next mask pass start from defaults.
            paint.reset();
            canvas.drawBitmap(sourceBitmap, rect, rectDst, paint);
        }else {
            super.onDraw(canvas);
        }
    }

    /**
     * 上面圆角的bitmap
     */
    private Bitmap getRoundBitmap(Bitmap bitmap, int pixels) {
        // ARGB_8888 keeps an alpha channel, which the transparent corners left by the mask need.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() , bitmap.getHeight() , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect rect = new Rect(0, 0, bitmap.getWidth() , bitmap.getHeight() );
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int w=bitmap.getWidth();
        int h= bitmap.getHeight();
        // The rounded rectangle is the opaque mask; SRC_IN later keeps bitmap pixels only where
        // this mask painted.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // fill the bottom corners so only the top ones stay rounded
        canvas.drawRect(new Rect(0,h-pixels,pixels,h),paint);
        // Example: a 100x80 bitmap with pixels 15 gets squares (0,65)-(15,80) and
        // (85,65)-(100,80), turning both bottom curves back into square corners.
        canvas.drawRect(new Rect(w-pixels,h-pixels,w,h),paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawn last with SRC_IN, the source bitmap shows only inside the mask and stays
        // transparent outside the two top curves.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
