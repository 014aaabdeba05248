/*
 * Draws marker bitmaps over a seek bar at progress positions built by adding up a list of gaps.
 * Each marker gets one of three bitmaps, chosen by comparing its position with the current
 * progress and the secondary (buffered) progress. The constructors read a show flag and the three
 * drawables from styled attributes, falling back to bundled resources. onDraw places each marker
 * by scaling its position by max and the measured width, centres it vertically, then lets the base
 * class draw the track and thumb on top.
 */
package com.peldavan.mediaplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import com.peldavan.mediaplayer.R;

import java.util.List;

/**
 * 可以显示点drawable的seekbar
 *
 */
public class PointSeekBar extends SeekBar {

    /**
     * Used by initBitmap to load fallback resources, so init must run before any initBitmap call,
     * as the constructor does.
     */
    private Context context;
    /**
     * Gaps between consecutive markers, not absolute positions; while it is null, onDraw draws no
     * markers.
     */
    private int[] loc;
    private Paint paint;
    private Bitmap pastBitmap;  // 已播放的点
    private Bitmap bufferBitmap;  // 已缓冲的点
    private Bitmap untrackBitmap;  // 未播放的点

    /**
     * Comes from the show_point_drawable attribute and defaults to false, so markers stay hidden
     * unless the layout or style turns them on.
     */
    private boolean showPointDrawable;

    private int mScaledTouchSlop;
    private boolean mIsDragging;
    private float mTouchDownX;
    float mTouchProgressOffset;

    private boolean isInScrollingContainer = false;

    public boolean isInScrollingContainer() {
        return isInScrollingContainer;
    }

    public void setInScrollingContainer(boolean inScrollingContainer) {
        isInScrollingContainer = inScrollingContainer;
    }

    public PointSeekBar(Context context) {
        this(context, null);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        // The platform's seek bar style gives the track and thumb, and so the bar's own height.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must come before the initBitmap calls below, which read the context stored here for
        // their default drawables.
        init(context);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Passing defStyle lets a theme style supply the point attributes when the layout does not
        // set them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PointSeekBar, defStyle, 0);
        showPointDrawable = array.getBoolean(R.styleable.PointSeekBar_show_point_drawable, false);

        pastBitmap = initBitmap(array, R.styleable.PointSeekBar_past_drawable, R.drawable.ic_videoplayer_spot_past);
        bufferBitmap = initBitmap(array, R.styleable.PointSeekBar_buffer_drawable, R.drawable.ic_videoplayer_spot_buffer);
        untrackBitmap = initBitmap(array, R.styleable.PointSeekBar_untrack_drawable, R.drawable.ic_videoplayer_spot_untrack);

        // All attribute reads happen above, because the TypedArray must not be used after it is
        // recycled.
        array.recycle();
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Returns the attribute's drawable or the default resource; the cast means either one must be
     * a BitmapDrawable, and any other drawable type throws ClassCastException.
     */
    public Bitmap initBitmap(TypedArray array, int index, int defaultResourceId) {
        Drawable drawable = array.getDrawable(index);
        if (drawable == null) {
            drawable = context.getResources().getDrawable(defaultResourceId);
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * 设置各个点之间的间隔，依次累加得到各个点在进度上的位置。
     * @param loc 各个点与前一个点之间的进度间隔
     */
    public void setPoints(int[] loc) {
        this.loc = loc;
    }

    /**
     * Copies the list into a fresh array by unboxing each element, so later changes to the list do
     * not move the markers and a null element throws NullPointerException.
     */
    public void setPoints(List<Integer> points) {
        loc = new int[points.size()];
        for (int i = 0; i < points.size(); i++) {
            loc[i] = points.get(i);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-sets the dimensions the base class just measured, leaving the size unchanged.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        if (loc != null && showPointDrawable) {
            //获取当前播放进度和有效播放范围（进度）
            int progress = getProgress();
            int buffered = getSecondaryProgress();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int max = getMax();
            int now = 0;
            // Only the first length-1 gaps are added, so with gaps {10, 20, 30} markers land at 10
            // and 30 and the last entry is never used.
            for (int i = 0; i < loc.length - 1; i++) {
                now += loc[i];
                Bitmap bitmap = getBitmap(now, progress, buffered);

                // The double division keeps fractions; with max 100, now 30, width 400 and a 16 px
                // bitmap, v is 0.3, so the marker is centred at 120 and spans 112 to 128.
                double v = (double)(now) / max;
                int left = (int) (v * measuredWidth - bitmap.getWidth() / 2);
                int right = (int) (v * measuredWidth + bitmap.getWidth() / 2);
                //将bitmap上下居中
                int top = (measuredHeight-bitmap.getHeight())/2;
                int bottom = top + bitmap.getHeight();
                canvas.drawBitmap(bitmap, null, new Rect(left, top, right, bottom), paint);
            }
        }
        // Called after the markers so the base track and thumb are painted over them.
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs size handling with the current size, passing 0,0 as the old size, on every
        // progress change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    /**
     * Ties favour the earlier state: with progress 30 and buffer 50, a marker at 30 is past, 40 is
     * buffered and 60 is untracked.
     */
    public Bitmap getBitmap(int now, int playedPosition, int bufferedPosition) {
        if (now <= playedPosition) {
            return pastBitmap;
        } else if (now <= bufferedPosition) {
            return bufferBitmap;
        } else {
            return untrackBitmap;
        }
    }
}
