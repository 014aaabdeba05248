/*
 * Image view that draws a bitmap drawable with rounded corners, scaled to fill the view's full
 * width and height. On each draw it builds a new rounded copy of the bitmap offscreen and then
 * draws that copy into the view.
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

public class MoocRoundRectImageView extends ImageView {
    private Context mContext;

    public MoocRoundRectImageView(Context context) {
        this(context, null);
        mContext = context;
    }

    public MoocRoundRectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public MoocRoundRectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Shared by the offscreen rounding and the final draw, which is why onDraw resets it in
     * between.
     */
    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable instanceof BitmapDrawable) {
            // Only a BitmapDrawable is rounded here. Any other drawable type is drawn by
            // ImageView as is.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The 6 dp radius is applied in bitmap pixels before scaling; at 3x density 18 px on a
            // 600 px bitmap drawn into 300 px looks like about 9 px.
            bitmap = getRoundBitmap(bitmap, Utils.dip2px(mContext, 6));

            //源区域为整张圆角图片
            Rect rectSrc = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            //目标区域为整个View
            Rect rectDest = new Rect(0, 0, getWidth(), getHeight());
            // getRoundBitmap left anti-aliasing and the SRC_IN mode on this paint; without the
            // reset, the final draw would blend with the view's canvas in that mode.
            paint.reset();

            //将src的Bitmap画到dst位置处
            canvas.drawBitmap(bitmap, rectSrc, rectDest, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap getRoundBitmap(Bitmap bitmap, int radius) {

        // A new ARGB_8888 bitmap the size of the source is allocated on every draw, so the alpha
        // channel can hold the transparent corners.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // 抗锯齿
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so the corners stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        //  drawRoundRect的第2、3个参数就是圆角半径，数值越大，圆角越大
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, which cuts off
        // the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;

    }
}
