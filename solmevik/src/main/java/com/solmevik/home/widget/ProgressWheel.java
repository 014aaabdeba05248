/*
 * Draws a circular download indicator: a filled circle, a rim and two contour rings, then a
 * per-state icon with, depending on downloadState, a spinning loading arc or a progress bar plus
 * centred text. Attributes are read once in the constructor; onSizeChanged then computes the
 * rectangles in computeBounds and copies the colour and width fields into the paints in
 * initPaints, so both run before the first sized draw. StateDrawables picks and centres the icon
 * for each state, and onDraw reshapes progressRect around it. Animation drives itself: advanceSpin
 * moves an angle and posts a delayed redraw, so frames continue only while onDraw keeps reaching
 * it.
 */
package com.solmevik.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solmevik.R;
import app.resource2.DrawableIds2;

public class ProgressWheel extends View {

    //Sizes
    public int viewHeight = 0;
    public int viewWidth = 0;

    //Properties
    public int max = 100;
    /**
     * circleRadius and max are both overwritten by computeBounds, and onDraw reads neither.
     */
    public int circleRadius = 80;
    /**
     * Sweep in degrees of the indeterminate bar arc.
     */
    public int barLength = 60;
    public int barWidth = 20;
    public int rimWidth = 20;

    public int textSize = 20;
    public float contourSize = 0;
    //繪製loading旋轉圈
    public float loadingWidth = 2;
    public int loadingLength = 340;//轉的角度


    //Padding (with defaults)
    public int insetTop = 5;
    public int insetBottom = 5;
    public int insetLeft = 5;
    public int insetRight = 5;


    //Colors (with defaults)
    public int barColor = 2131493064;
    public int contourColor = 2131493064;
    public int circleColor = Color.TRANSPARENT;
    public int loadingColor = 2131493064;
    public int rimColor = 2131493064;
    public int textColor = 0xFF000000;
    public StateDrawables stateDrawables;

    //Paints
    public Paint barPaint = new Paint();
    public Paint loadingPaint = new Paint();
    public Paint circlePaint = new Paint();
    public Paint rimPaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint contourPaint = new Paint();

    //Rectangles
    public RectF contentRect = new RectF();
    public RectF progressRect = new RectF();
    public RectF outerRimRect = new RectF();
    public RectF innerRimRect = new RectF();


    //Animation
    public int spinSpeed = 2;

    //The number of milliseconds to wait inbetween each draw
    public int delayMillis = 0;

    //進度條的角度
    public int barProgressAngle = 0;

    /**
     * Rotation of the loading arc in degrees, advanced by spinSpeed in advanceSpin while
     * downloadState is 1.
     */
    public int loadingAngle = 0;


    /**
     * Chooses how barProgressAngle is read: as the rotating start of a fixed barLength arc when
     * true, or as the sweep from the top when false; setProgress clears it.
     */
    public boolean isIndeterminate = false;
    public String text = "";
    /**
     * onDraw paints textLines, not text; setText refreshes both, so assigning text directly
     * changes nothing on screen.
     */
    public String[] textLines = {};
    /**
     * Merged into the view's drawable state by onCreateDrawableState.
     */
    public static final int[] DRAWABLE_STATE_ATTRS = new int[]{
            R.attr.wheelStateDrawable
    };

    //當前下載狀態
    public int downloadState = 0;

    //用以remeasure進度的bar
    public int strokeInset = 2;

    //是否開始需showloading
    public boolean startLoadingAnim = false;

    //移動長度
    public int loadingOffset = 0;
    //執行成360的旋轉動畫
    public int loadingSweepAngle = 270;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // parseAttributes recycles the array, so it cannot be used after this call.
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel));
    }

    public final void parseAttributes(TypedArray a) {
        // Dimensions are truncated to whole pixels, loadingWidth included even though its field is
        // a float.
        barWidth = (int) a.getDimension(R.styleable.ProgressWheel_wheelBarWidth, barWidth);
        loadingWidth = (int) a.getDimension(R.styleable.ProgressWheel_wheelLoadingWidth, loadingWidth);
        rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_wheelRimWidth, rimWidth);

        // Read as a dimension, so the degrees moved per frame scale with screen density.
        spinSpeed = (int) a.getDimension(R.styleable.ProgressWheel_wheelSpinSpeed, spinSpeed);

        delayMillis = a.getInteger(R.styleable.ProgressWheel_wheelDelayMillis, delayMillis);
        // A negative delay is clamped to 0, so the next frame is posted with no wait.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        barColor = a.getColor(R.styleable.ProgressWheel_wheelBarColor, barColor);

        barLength = (int) a.getDimension(R.styleable.ProgressWheel_wheelBarLength, barLength);

        textSize = (int) a.getDimension(R.styleable.ProgressWheel_wheelTextSize, textSize);
        textColor = a.getColor(R.styleable.ProgressWheel_wheelTextColor, textColor);
        // setText is called only when the attribute is present; otherwise the empty defaults stay
        // and split is never reached.
        if (a.hasValue(R.styleable.ProgressWheel_wheelText)) {
            setText(a.getString(R.styleable.ProgressWheel_wheelText));
        }
        rimColor = a.getColor(R.styleable.ProgressWheel_wheelRimColor, rimColor);
        circleColor = a.getColor(R.styleable.ProgressWheel_wheelCircleColor, circleColor);
        this.contourColor = a.getColor(R.styleable.ProgressWheel_wheelContourColor, this.contourColor);
        this.contourSize = a.getDimension(R.styleable.ProgressWheel_wheelContourSize, this.contourSize);
        // Built before the recycle below, because StateDrawables reads its own attributes from the
        // same array.
        stateDrawables = new StateDrawables(a);
        // 1.5dp truncated to pixels, for example 3 at density 2 and 1 at density 1; onDraw uses it
        // to pull the bar inside the icon's edge.
        strokeInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                getResources().getDisplayMetrics());


        // A plain integer in degrees rather than a dimension.
        loadingLength = a.getInt(R.styleable.ProgressWheel_wheelLoadingLength, 340);
        loadingColor = a.getColor(R.styleable.ProgressWheel_wheelLoadingColor, loadingColor);

        a.recycle();
    }

    /**
     * The money part. Here we're going to animate the spinner.
     */
    public final void advanceSpin() {
        // Only one angle moves per frame: the loading angle in state 1, the bar angle otherwise.
        // Each is reset to 0 only once it exceeds 360, so with speed 2 the sequence runs 358, 360,
        // 0.
        if (this.downloadState == 1) {
            loadingAngle += spinSpeed;
            if (loadingAngle > 360) {
                loadingAngle = 0;
            }
        } else {
            barProgressAngle += spinSpeed;
            if (barProgressAngle > 360) {
                barProgressAngle = 0;
            }
        }
        // Schedules the next onDraw after delayMillis; since onDraw calls back here, the loop
        // lasts only while onDraw reaches an advanceSpin call.
        postInvalidateDelayed(delayMillis);
    }

    /**
     * Sets the bounds and maximums
     */
    public final void computeBounds() {
        // Centers a square in the view. The offsets are added to the insets for these bounds only;
        // the inset fields keep their values. For example,
        // 200x160 with insets of 5 gives a diameter of 160, left and right insets of 25, and top
        // and bottom insets of 5.
        int diameter = Math.min(viewWidth, viewHeight);

        int xOffset = viewWidth - diameter;
        int yOffset = viewHeight - diameter;

        int top = insetTop + yOffset / 2;
        int bottom = insetBottom + yOffset / 2;
        int left = insetLeft + xOffset / 2;
        int right = insetRight + xOffset / 2;


        // contentRect and progressRect start identical, but onDraw later rewrites progressRect to
        // the icon bounds, so these values last only until a draw reaches a state that resizes it.
        int w = getWidth();
        int h = getHeight();
        this.contentRect = new RectF(left,
                top,
                w - right,
                h - bottom);

        this.progressRect = new RectF(left,
                top,
                w - right,
                h - bottom);

        // The contour rings sit half a rim width plus half a contour width inside and outside
        // progressRect, so they hug both edges of the rim stroke; with rim 20 and contour 4 each
        // edge moves by 12.
        this.innerRimRect = new RectF(progressRect.left + rimWidth / 2.0f + this.contourSize / 2.0f, progressRect.top + rimWidth / 2.0f + this.contourSize / 2.0f, progressRect.right - rimWidth / 2.0f - this.contourSize / 2.0f, progressRect.bottom - rimWidth / 2.0f - this.contourSize / 2.0f);
        this.outerRimRect = new RectF(progressRect.left - rimWidth / 2.0f - this.contourSize / 2.0f, progressRect.top - rimWidth / 2.0f - this.contourSize / 2.0f, progressRect.right + rimWidth / 2.0f + this.contourSize / 2.0f, progressRect.bottom + rimWidth / 2.0f + this.contourSize / 2.0f);

        // Overwrites both max and circleRadius. For example, w 200, a right inset of 25 and barWidth 20
        // give max 77 and circleRadius 58.
        circleRadius = (max = (w - right - barWidth) / 2) - barWidth + 1;

    }

    /**
     * Set the properties of the paints we're using to
     * draw the progress wheel
     */
    public final void initPaints() {
        // Reapplies the colour and width fields to all six paints, so setter calls made before
        // layout take effect here; shaders are not touched.
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);

        loadingPaint.setColor(loadingColor);
        loadingPaint.setAntiAlias(true);
        loadingPaint.setStyle(Paint.Style.STROKE);
        loadingPaint.setStrokeWidth(loadingWidth);

        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);

        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        contourPaint.setColor(this.contourColor);
        contourPaint.setAntiAlias(true);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setStrokeWidth(this.contourSize);
    }


    public int getBarColor() {
        return barColor;
    }

    public int getBarLength() {
        return barLength;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public int getContourColor() {
        return contourColor;
    }

    public float getContourSize() {
        return contourSize;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    /**
     * These override View's padding getters to return the inset fields, so onMeasure sizes the
     * view from the insets rather than from XML padding.
     */
    public int getPaddingBottom() {
        return insetBottom;
    }

    public int getPaddingLeft() {
        return insetLeft;
    }

    public int getPaddingRight() {
        return insetRight;
    }

    public int getPaddingTop() {
        return insetTop;
    }

    public int getProgressStatus() {
        return this.downloadState;
    }

    public int getRimColor() {
        return rimColor;
    }

    public Shader getRimShader() {
        return rimPaint.getShader();
    }

    public int getRimWidth() {
        return rimWidth;
    }

    public int getSpinSpeed() {
        return spinSpeed;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves six extra slots for the one merged attribute; mergeDrawableStates needs room
        // after the base states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 6);
        mergeDrawableStates(drawableState, DRAWABLE_STATE_ATTRS);
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先畫outside circle color => circlePaint

        canvas.drawArc(this.progressRect, 360.0f, 360.0f, false, this.circlePaint);

        canvas.drawArc(this.progressRect, 360.0f, 360.0f, false, this.rimPaint);

        canvas.drawArc(outerRimRect, 360.0f, 360.0f, false, this.contourPaint);

        canvas.drawArc(innerRimRect, 360.0f, 360.0f, false, this.contourPaint);

        Drawable stateDrawable = stateDrawables.getStateDrawable(this.downloadState);
        if (stateDrawable != null) {
            Rect drawableBounds = stateDrawables.computeDrawableBounds(stateDrawable, getMeasuredWidth(), getMeasuredHeight());
            // In state 1 the icon itself is not drawn; progressRect takes its bounds and only an
            // arc is painted.
            if (this.downloadState == 1) {//下載中,需旋轉progress
                this.progressRect.top = drawableBounds.top;
                this.progressRect.bottom = drawableBounds.bottom;
                this.progressRect.left = drawableBounds.left;
                this.progressRect.right = drawableBounds.right;

                //加動畫效果
                if (startLoadingAnim) {
                    // This mode overrides loadingColor with a fixed colour that stays in the paint
                    // until initPaints runs again. The arc start comes from loadingOffset, which
                    // grows by 3 per frame without wrapping, and it sweeps loadingSweepAngle
                    // degrees.
                    loadingPaint.setColor(Color.parseColor("#4685FB"));
                    loadingOffset += 3;
                    if (loadingAngle > 360) {
                        loadingAngle = 0;
                    }
                    canvas.drawArc(progressRect, loadingOffset, loadingSweepAngle, false, loadingPaint);
                    // Returns early so the normal loading arc below is not drawn as well.
                    advanceSpin();
                    return;
                }

                //draw loading progress
                canvas.drawArc(progressRect, loadingAngle - 90, loadingLength, false, loadingPaint);

                advanceSpin();
            } else {
                //draw drawable first
                stateDrawable.setBounds(drawableBounds);
                stateDrawable.draw(canvas);
                // States 5, -1 and 0 show only the icon; any other non-loading state, such as 2 or
                // 3, also gets the bar and text.
                if (downloadState != 5
                        && downloadState != -1
                        && downloadState != 0) {
                    // The bar circle is inset by strokeInset on every side so it runs just inside
                    // the icon's edge.
                    this.progressRect.top = drawableBounds.top + strokeInset;
                    this.progressRect.bottom = drawableBounds.bottom - strokeInset;
                    this.progressRect.left = drawableBounds.left + strokeInset;
                    this.progressRect.right = drawableBounds.right - strokeInset;
                    //draw bar progress
                    if (isIndeterminate) {
                        // Indeterminate draws a fixed barLength arc whose start rotates with
                        // barProgressAngle; determinate sweeps barProgressAngle degrees from the
                        // top, so 180 fills half the circle.
                        canvas.drawArc(this.progressRect, barProgressAngle - 90, barLength, false, this.barPaint);
                    } else {
                        canvas.drawArc(progressRect, -90, barProgressAngle, false, barPaint);
                    }

                    //draw text
                    float textHeight = (textPaint.descent() - textPaint.ascent()) / 2;
                    // textHeight is half a line height and this offset shifts the baseline so a
                    // line centres on its y. The block starts (n - 1) half-lines above the middle
                    // and steps a full line each time, so two lines with textHeight 10 sit at -10
                    // and +10, each centred horizontally.
                    float verticalTextOffset = textHeight - textPaint.descent();
                    //use list splite text by '\n'
                    float lineOffset = -(textLines.length - 1) * textHeight;
                    for (String line : textLines) {
                        float horizontalTextOffset = this.textPaint.measureText(line) / 2.0f;
                        canvas.drawText(line, getWidth() / 2 - horizontalTextOffset, getHeight() / 2 + verticalTextOffset + lineOffset, this.textPaint);
                        lineOffset += textHeight * 2;
                    }
                    // Only indeterminate mode keeps animating here; a determinate bar redraws only
                    // when something else invalidates the view, such as setProgress.
                    if (isIndeterminate) {
                        this.advanceSpin();
                    }
                }
            }
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The locals shadow the fields of the same name and leave them unchanged. The larger side
        // shrinks to make the content square: 300x200 with insets of 5 gives 290x190 content, so
        // the view measures 200x200.
        int viewWidth = width - getPaddingLeft() - getPaddingRight();
        int viewHeight = height - getPaddingTop() - getPaddingBottom();

        int finalValue = Math.min(viewWidth, viewHeight);

        setMeasuredDimension(finalValue + getPaddingLeft() + getPaddingRight(), finalValue + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // computeBounds reads viewWidth and viewHeight, so they are stored first; initPaints
        // follows so values set before layout reach the paints.
        computeBounds();
        initPaints();
        // Last thing we do is
        // make our view invalidate
        // itself.
        invalidate();
    }


    /**
     * Paint setters update the paint at once but don't invalidate, so the change appears on the
     * next redraw.
     */
    public void setBarColor(int barColor) {
        this.barColor = barColor;
        if (this.barPaint != null) {
            this.barPaint.setColor(barColor);
        }
    }


    public void setBarLength(int barLength) {
        this.barLength = barLength;
    }

    public void setBarWidth(int barWidth) {
        // Only the stroke changes; max and circleRadius keep what computeBounds derived from the
        // old width.
        this.barWidth = barWidth;
        if (this.barPaint != null) {
            this.barPaint.setStrokeWidth(barWidth);
        }

    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        if (this.circlePaint != null) {
            this.circlePaint.setColor(circleColor);
        }
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setContourColor(int contourColor) {
        this.contourColor = contourColor;
        if (this.contourPaint != null) {
            this.contourPaint.setColor(contourColor);
        }
    }

    public void setContourSize(float contourSize) {
        this.contourSize = contourSize;
        if (this.contourPaint != null) {
            this.contourPaint.setStrokeWidth(contourSize);
        }
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * Unlike setProgressStatus, this stores the state without invalidating.
     */
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * These write the inset fields read by computeBounds and onMeasure and request no new layout,
     * so they apply on the next measure or size change.
     */
    public void setPaddingBottom(int padding) {
        this.insetBottom = padding;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.insetLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.insetRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.insetTop = paddingTop;
    }

    /**
     * Takes degrees, not a percentage: 90 is a quarter circle. A value of 360 or more switches to
     * state 5, so the next draw shows only the complete icon and no bar. isIndeterminate is
     * cleared even when the value repeats.
     */
    public void setProgress(int i) {
        this.isIndeterminate = false;
        if (this.barProgressAngle == i) {
            return;
        }
        this.barProgressAngle = i;
        if (this.barProgressAngle >= 360) {
            this.downloadState = 5;
        }
        invalidate();
    }

    public void setProgressStatus(int state) {
        // A repeat state returns without invalidating.
        if (this.downloadState == state) {
            return;
        }
        this.downloadState = state;
        invalidate();

    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        if (this.rimPaint != null) {
            this.rimPaint.setColor(rimColor);
        }
    }

    /**
     * rimPaint exists from construction, and initPaints never resets its shader, so the shader
     * survives size changes.
     */
    public void setRimShader(Shader shader) {
        this.rimPaint.setShader(shader);
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
        if (this.rimPaint != null) {
            this.rimPaint.setStrokeWidth(rimWidth);
        }
    }

    public void setSpinSpeed(int spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    /**
     * Read only in the state 1 branch of onDraw, where it takes effect on the next frame.
     */
    public void setStartLoadingAni(boolean startLoadingAni) {
        startLoadingAnim = startLoadingAni;
    }

    /**
     * text must be non-null because it is split at once. String.split drops trailing empty pieces,
     * so "a\n" gives one line, while an empty string gives one empty line.
     */
    public void setText(String text) {
        this.text = text;
        // \n的情況要換行
        this.textLines = text.split("\n");
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (this.textPaint != null) {
            this.textPaint.setColor(textColor);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (this.textPaint != null) {
            this.textPaint.setTextSize(textSize);
        }
    }

    /**
     * Holds one icon per download state, each from its attribute or a built-in default.
     */
    public static class StateDrawables {

        public Drawable unstartDrawable;
        public Drawable pauseDrawable;
        public Drawable completeDrawable;
        public Drawable loadingDrawable;
        public Drawable errorDrawable;
        public Drawable doingDrawable;

        public StateDrawables(TypedArray a) {
            unstartDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStateUnstart, DrawableIds2.home_ic_download_state_start);
            // Pause shares the unstart default, so the two look alike unless the pause attribute
            // is set.
            pauseDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStatePause, DrawableIds2.home_ic_download_state_start);
            completeDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStateComplete, DrawableIds2.home_ic_download_state_complete);
            loadingDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStateLoading, DrawableIds2.home_ic_download_state_loading);
            errorDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStateError, DrawableIds2.home_ic_download_state_error);
            doingDrawable = loadDrawable(a, R.styleable.ProgressWheel_wheelStateDoing, DrawableIds2.home_ic_download_state_doing);
        }

        /**
         * States with no case, such as 4, fall back to the unstart icon.
         */
        public Drawable getStateDrawable(int state) {
            switch (state) {
                case -1:
                    return errorDrawable;
                case 0:
                    return unstartDrawable;
                case 1:
                    return loadingDrawable;
                case 2:
                    return pauseDrawable;
                case 3:
                    return doingDrawable;
                case 5:
                    return completeDrawable;
                default:
                    return unstartDrawable;
            }
        }

        //requestRectAngle 視實際view的高/寬
        public Rect computeDrawableBounds(Drawable targetDrawable, int measuredWidth, int measuredHeight) {
            // Centres the icon at its intrinsic size. Integer division rounds down, so a 49px icon
            // in 100px runs from 25 to 74.
            Rect rect = new Rect();
            // compute top
            rect.top = (measuredHeight - targetDrawable.getIntrinsicHeight()) / 2;
            //compute bottom
            rect.bottom = rect.top + targetDrawable.getIntrinsicHeight();
            rect.left = (measuredWidth - targetDrawable.getIntrinsicWidth()) / 2;
            rect.right = rect.left + targetDrawable.getIntrinsicWidth();
            return rect;
        }

        /**
         * 若attribute沒有設定,則使用default
         */
        public final Drawable loadDrawable(TypedArray array, int index, int defaultResId) {
            // Needs the array unrecycled, which holds because StateDrawables is built inside
            // parseAttributes.
            Drawable drawable = array.getDrawable(index);
            if (drawable == null) {
                drawable = array.getResources().getDrawable(defaultResId);
            }
            return drawable;
        }
    }


}
