/*
 * Lays out platform tags as TextView children in wrapping rows with left, right or centred
 * alignment, and paints a rounded background and border behind them. setTags rebuilds one view per
 * bean and renumbers each view's tag to its index. onMeasure counts rows with getChildLines, which
 * also records the shared row height in mChildHeight. onLayout reads that height, stores each
 * child's x and y in mViewPos and places the children. Click callbacks look up the bean at the
 * clicked view's index in mTags, so the bean list and the child views must stay in the same order,
 * and setOnTagClickListener must be called after the views exist.
 */
package com.valderia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.FilterCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewGroup whose child order matches the order of the beans in mTags, kept that way by setTags
 * and the add and remove methods.
 */
public class PlatformColumnTagLayout extends ViewGroup {

    private List<FilterCategoryBean.PlatformBean> mTags;
    /**
     * Tag views in child order; each view's tag holds its own index in this list.
     */
    private List<TextView> mChildViews;
    /**
     * Smallest measured child height, set by getChildLines during onMeasure; every row uses it as
     * its height.
     */
    private int mChildHeight;
    /**
     * Pairs of x and y per child index, rebuilt on each layout pass: x of child i is at 2*i and y
     * at 2*i+1.
     */
    private int[] mViewPos;
    private Paint mPaint;
    /**
     * Bounds of the whole view for the background and border, kept up to date by onSizeChanged.
     */
    private RectF mRectF;

    private static final float DEFAULT_INTERVAL = 5;

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context passed in here.
     */
    private int mVerticalInterval = Utils.dip2px(getContext(),10);

    private int mHorizontalInterval = Utils.dip2px(getContext(),12);

    // border width
    private float mBorderWidth = 0.5f;

    // border elliptical arc radius
    private float mBorderRadius = DEFAULT_INTERVAL;

    // border stroke color
    private int mBorderColor;

    // background color
    private int mBackgroundColor;

    // view align type
    private int mGravity;

    // tag max length
    private static final int TAG_MIN_LENGTH = 3;
    private int mTagMaxLength;

    // tag view elliptical arc radius
    private float mTagBorderRadius;

    // tag view text size
    private float mTagTextSize;

    // tag view text direction
    @SuppressLint("InlinedApi")
    private int mTagTextDirection;

    // tag horizontal padding
    private int mTagHorizontalPadding;

    // tag vertical padding
    private int mTagVerticalPadding;

    // tag border color
    private int mTagBorderColor;

    // tag background color
    private int mTagBackgroundColor;

    // tag view text color
    private int mTagTextColor;

    // tag view typeface
    private Typeface mTagTypeface;

    // whether tags can be dragged
    private boolean mDragEnable;

    // tag theme
    private int mTheme = 1;

    /**
     * Picks the background and padding set by initTagView; it is read only when a view is created,
     * so set it before adding tags.
     */
    int Flag = 0;
    // on tag click listener
    private OnTagClickListener mOnTagClickListener;


    /**
     * Swaps the bean list without rebuilding any views; click callbacks then read selection and
     * code from the new list by index.
     */
    public void updateTagBeanList(List<FilterCategoryBean.PlatformBean> beanList) {
        mTags = beanList;

    }

    public List<FilterCategoryBean.PlatformBean> getPlatformTagBeanList() {
        return mTags;

    }

    // tag view dragHelper
    private ViewDragHelper mViewDragHelper;
    private float mSensitivity = 1f;
    /**
     * Last drag state reported by the ViewDragHelper callback.
     */
    private int mTagViewState;

    // delta
    private float mTagBdDistance = 5.5f;

    public PlatformColumnTagLayout(Context context) {
        this(context, null);
    }

    public PlatformColumnTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end up here, so init runs once for every way the view is built.
     */
    public PlatformColumnTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Sets hard-coded style defaults, then creates the paint, the child list and the drag helper.
     * All of these must exist before any tags are added.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        mBorderColor = Color.parseColor("#F5F5F5");
        mBackgroundColor = Color.parseColor("#FFFFFF");
        mGravity = Gravity.LEFT;
        mTagMaxLength = 100;
        mTagBorderRadius = 5;
        mTagTextSize = 13;
        mTagTextDirection = TEXT_DIRECTION_LTR;
        mTagHorizontalPadding = Utils.dip2px(getContext(),10);
        mTagVerticalPadding = Utils.dip2px(getContext(),8);
        mTagBorderColor = Color.parseColor("#4182FA");
        mTagBackgroundColor = Color.parseColor("#F5F5F5");
        mTagTextColor = Color.parseColor("#222222");
        mTagTypeface = Typeface.DEFAULT_BOLD;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();

        mChildViews = new ArrayList<>();
        mViewDragHelper = ViewDragHelper.create(this, mSensitivity, new DragHelperCallBack
                ());
        // A ViewGroup skips onDraw by default; clearing this flag lets the background and border
        // be painted.
        setWillNotDraw(false);


        // set tag min length
        setTagMaxLength(mTagMaxLength);
        setTagHorizontalPadding(mTagHorizontalPadding);
        setTagVerticalPadding(mTagVerticalPadding);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional measured size first, so getChildLines can read the available width
        // through getMeasuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children must be measured before rows are counted, because getChildLines sums their
        // measured widths.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        int width, height = 0;
        int rows;

        // Also refreshes mChildHeight as a side effect; with no children it is skipped and
        // mChildHeight keeps its old value.
        rows = childCount == 0 ? 0 : getChildLines(childCount);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        if (childCount == 0) {
            // no child
            setMeasuredDimension(0, 0);
        } else {
            switch (modeHeight) {
                case MeasureSpec.EXACTLY:
                    setMeasuredDimension(width, height);
                    break;
                // The height comes from the row count. Example: 2 rows, child height 40, interval
                // 10 and no padding give 2*(40+10) = 100.
                default:
                    // AT_MOST or UNSPECIFIED
                    setMeasuredDimension(width,
                            (int) (rows * (mChildHeight + mVerticalInterval) + getPaddingTop() +
                                    getPaddingBottom()));
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change resizes the painted rectangle, so the background always covers the
        // full view.
        mRectF.set(0, 0, w, h);
    }


    /**
     * Single choice by text: the view whose trimmed text equals the bean's name gets the selected
     * look and its bean is marked selected. All other views return to the gray look, but their
     * beans' selected flags are not changed. The bean must not be null.
     */
    public void setSelectedTagBackground(FilterCategoryBean.PlatformBean platformBean) {

        for (int i = 0; i < getTagViews().size(); i++) {
            TextView tv = getTagViews().get(i);
            if (platformBean.getName().equals(tv.getText().toString().trim())) {

                tv.setBackgroundResource(R.drawable.bg_btn_empty_study);
                tv.setTextColor(Color.parseColor("#10955B"));
                tv.setGravity(Gravity.CENTER);
                platformBean.setSelected(true);
            }
            else {
                tv.setBackgroundResource(R.drawable.bg_btn_empty_study_gray);
                tv.setTextColor(mTagTextColor);
                tv.setGravity(Gravity.CENTER);
            }
        }

    }


    /**
     * Restyles only the view whose text matches the bean's name, following the bean's current
     * selected flag. Every other view is left as it is.
     */
    public void setSelectedTagBackgroundWithPlatForm(FilterCategoryBean.PlatformBean platformBean) {

        for (int i = 0; i < getTagViews().size(); i++) {
            TextView tv = getTagViews().get(i);
            if (platformBean.getName().equals(tv.getText().toString().trim())) {
                if (platformBean.isSelected()) {
                    tv.setBackgroundResource(R.drawable.bg_btn_empty_study);
                    tv.setTextColor(Color.parseColor("#10955B"));
                    tv.setGravity(Gravity.CENTER);
                    platformBean.setSelected(true);
                }
                else {
                    tv.setBackgroundResource(R.drawable.bg_btn_empty_study_gray);
                    tv.setTextColor(mTagTextColor);
                    tv.setGravity(Gravity.CENTER);
                }
            }
        }

    }

    /**
     * Computes every child's position into mViewPos with the current gravity, then lays out each
     * child at that position with width equal to its measured width and height equal to
     * mChildHeight.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }
        int cMargin = 0;
        int cLeft = getPaddingLeft();
        int cRight = 0;
        int cTop = getPaddingTop();
        // Usable row width inside the horizontal padding.
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int totalWidth = 0;

        cRight = getMeasuredWidth() - getPaddingRight();
        cLeft = getPaddingLeft();
        cTop = getPaddingTop();

        int startIndex = 0;
        mViewPos = new int[childCount * 2];
        // Each branch moves a cursor along the current row and starts a new row, mChildHeight +
        // mVerticalInterval lower, when the next tag would not fit.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            cMargin = 0;
            int childWidth = child.getMeasuredWidth();
            // Fills each row from the right edge toward the left, wrapping when the tag would
            // cross the left padding.
            if (mGravity == Gravity.RIGHT) {
                if (cRight - childWidth < getPaddingLeft()) {
                    cRight = getMeasuredWidth() - getPaddingRight();
                    cTop += mChildHeight + mVerticalInterval;
                }

                mViewPos[2 * i] = cRight - childWidth;
                mViewPos[2 * i + 1] = cTop;
                cRight = cRight - cMargin - childWidth - mHorizontalInterval;
            } else if (mGravity == Gravity.CENTER) {
                // center each finished row by shifting it by half of its remaining width

                totalWidth = cLeft + childWidth - getPaddingLeft();
                // A row is finished once this tag would overflow. Its tags are then moved right by
                // half the free space left after the row's last tag.
                if (totalWidth > maxWidth && i > 0) {

                    // Example: width 320, right padding 10, last tag at x 200 and 60 wide leaves
                    // 50 free, so every tag in the row moves right by 25.
                    int remainWidth = getMeasuredWidth() - mViewPos[2 * (i - 1)] -
                            getChildAt(i - 1).getMeasuredWidth() - getPaddingRight();

                    for (int j = startIndex; j < i; j++) {
                        mViewPos[2 * j] += remainWidth / 2;
                    }

                    cLeft = getPaddingLeft();
                    cTop += mChildHeight + mVerticalInterval;
                    startIndex = i;
                }
                mViewPos[2 * i] = cLeft;
                mViewPos[2 * i + 1] = cTop;
                cLeft = cLeft + cMargin + childWidth + mHorizontalInterval;
                // The last row never overflows, so it is centred here once its final tag is
                // placed.
                if (i == childCount - 1) {
                    int remainWidth = getMeasuredWidth() - mViewPos[2 * i] - getChildAt(i)
                            .getMeasuredWidth() - getPaddingRight();
                    for (int j = startIndex; j <= i; j++) {
                        mViewPos[2 * j] += remainWidth / 2;
                    }
                }
            } else {
                // Left alignment: the tag wraps when its right edge, measured from the left
                // padding, would pass maxWidth.
                totalWidth = cLeft + childWidth - getPaddingLeft();
                if (totalWidth > maxWidth) {
                    cLeft = getPaddingLeft();
                    cTop += mChildHeight + mVerticalInterval;
                }
                mViewPos[2 * i] = cLeft;
                mViewPos[2 * i + 1] = cTop;
                cLeft = cLeft + cMargin + childWidth + mHorizontalInterval;
            }
        }

        // Uses mViewPos.length / 2, which equals the child count at the time of this layout pass.
        for (int i = 0; i < mViewPos.length / 2; i++) {
            View child = getChildAt(i);

            child.layout(mViewPos[2 * i], mViewPos[2 * i + 1], mViewPos[2 * i] + child
                            .getMeasuredWidth(),
                    mViewPos[2 * i + 1] + mChildHeight);
        }
    }

    /**
     * Fills mRectF with the background colour, then strokes the border over it with the same
     * corner radius. The tags are drawn on top as children.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(mBorderColor);
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The drag helper decides when to take the gesture from the children, for example once a
        // drag passes the touch slop.
        return mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true so the view keeps getting the rest of the gesture after it is intercepted.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the helper is still settling a released view, asks for a layout pass each frame.
        if (mViewDragHelper.continueSettling(true)) {
            requestLayout();
        }
    }

    /**
     * Simulates left-aligned wrapping to count rows and keeps the smallest child height in
     * mChildHeight. Example: usable width 300, interval 12 and three 100-wide tags reach 336 on
     * the third; minus one interval that is 324 > 300, so a second row starts and 2 is returned.
     */
    private int getChildLines(int childCount) {
        int rows = 1;
        // view's real width
        int realWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int width = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            width += child.getMeasuredWidth() + mHorizontalInterval;
            int height = child.getMeasuredHeight();
            mChildHeight = i == 0 ? height : Math.min(mChildHeight, height);
            // The trailing interval after the last tag in a row is not counted toward overflow.
            if (width - mHorizontalInterval > realWidth) {
                rows++;
                // The tag that overflowed starts the new row, so its width plus the interval
                // becomes the running width.
                width = child.getMeasuredWidth() + mHorizontalInterval;
            }
        }

        return rows;
    }

    /**
     * set tags
     */
    private void onSetTag() {
        // A null list is rejected, while an empty list just clears the views.
        if (mTags == null) {
            throw new RuntimeException("NullPointer exception!");
        } else {
            removeAllTags();
            if (mTags.size() == 0){
                return;
            } else {
                // Appends at the current end each time, so views follow the bean order and get
                // tags 0, 1, 2 and so on.
                for (int i = 0; i < mTags.size(); i++) {
                    onAddTag(mTags.get(i), mChildViews.size());
                }
                postInvalidate();
            }
        }
    }

    /**
     * Accepts any position from 0 to the current count inclusive. Inserts into both mChildViews
     * and the ViewGroup at the same index so the two stay aligned.
     */
    private void onAddTag(FilterCategoryBean.PlatformBean tag, int position) {
        if (position < 0 || position > mChildViews.size()) {
            throw new RuntimeException("Illegal position!");

        } else {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag.getName());

            // Styling runs after setText because initTagView shortens the text using
            // mTagMaxLength.
            initTagView(tagView);

            mChildViews.add(position, tagView);

            // Renumbers from the insertion point onward. Example: inserting at 1 into three views
            // gives the views now at 1, 2 and 3 the tags 1, 2 and 3.
            if(position < mChildViews.size()){
                for(int i = position; i < mChildViews.size(); i++){
                    mChildViews.get(i).setTag(i);
                }
            } else {
                tagView.setTag(position);
            }

            addView(tagView, position);
        }
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    /**
     * Applies the shared text style, shortens long text and picks the background and padding from
     * Flag. Any Flag other than 0, 1 or 2 keeps the TextView's default background and padding.
     */
    private void initTagView(TextView tagView) {
        tagView.setTextColor(mTagTextColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tagView.setTextDirection(mTagTextDirection);
        }
        tagView.setTypeface(mTagTypeface);
        tagView.setTextSize(mTagTextSize);
        String text = tagView.getText().toString().trim();
        // mTagMaxLength is at least 3, so the substring length is never negative. Example: limit 3
        // and text "abcd" become "...".
        text = text.length() > mTagMaxLength ? text.substring(0, mTagMaxLength - 3)
                + "..." : text;
        tagView.setText(text);
        if (Flag == 0){
            tagView.setBackgroundResource(R.mipmap.bg_del_tag);
            tagView.setPadding(Utils.dip2px(getContext(),15.5f),Utils.dip2px(getContext(),10),Utils.dip2px(getContext(),18.5f),Utils.dip2px(getContext(),10));
        } else if (Flag == 1){
            tagView.setBackgroundResource(R.mipmap.bg_add_tag);
            tagView.setPadding(Utils.dip2px(getContext(),25.5f),Utils.dip2px(getContext(),10),Utils.dip2px(getContext(),8.5f),Utils.dip2px(getContext(),10));
        } else if (Flag == 2){
            tagView.setBackgroundResource(R.drawable.bg_gray);
            tagView.setPadding(Utils.dip2px(getContext(),15.5f),Utils.dip2px(getContext(),10),Utils.dip2px(getContext(),15.5f),Utils.dip2px(getContext(),10));
        }
        // Centres the text inside the padded background.
        tagView.setGravity(Gravity.CENTER);

    }

    private void setLayoutParams(final TextView tagView){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,Utils.dip2px(getContext(),15),0);
        tagView.setLayoutParams(params);
    }

    /***
     * init tag event
     */
    private void invalidateTags() {
        for (int i = 0; i < mChildViews.size(); i++) {
                // With no listener set, nothing is attached.
                if (mOnTagClickListener != null) {
                    final TextView tagView = mChildViews.get(i);
                    final int finalI = i;
                    tagView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the view's index tag and trimmed text. The selected flag and
                            // code come from the bean at the same index in mTags, read at click
                            // time.
                            mOnTagClickListener.onTagClick((int) tagView.getTag(),
                                    tagView.getText().toString().trim(),
                                    mTags.get(finalI).isSelected(),mTags.get(finalI).getCode());
                        }
                    });
                }

        }
    }

    /**
     * Removes the view from both lists at the same index, then moves down the index tags of the
     * views after it.
     */
    private void onRemoveTag(int position) {
        if (position < 0 || position >= mChildViews.size()) {
            throw new RuntimeException("Illegal position!");
        } else {
            mChildViews.remove(position);
            removeViewAt(position);
            for(int i = position; i < mChildViews.size(); i++){
                mChildViews.get(i).setTag(i);
            }
        }
    }

    public int getTagViewState() {
        return mTagViewState;
    }

    public float getTagBdDistance() {
        return mTagBdDistance;
    }

    /**
     * Stores a pixel value, rounded up by half a pixel in dp2px but kept as a float.
     */
    public void setTagBdDistance(float tagBdDistance) {
        mTagBdDistance = dp2px(getContext(), tagBdDistance);
    }

    /**
     * Rebuilds every tag view from the list; a null list throws inside onSetTag.
     */
    public void setTags(List<FilterCategoryBean.PlatformBean> tags) {
        mTags = tags;
        onSetTag();
    }

    public void addTag(FilterCategoryBean.PlatformBean tag) {
        addTag(tag, mChildViews.size());
    }

    /**
     * Throws for a position outside 0 to the current count.
     */
    public void addTag(FilterCategoryBean.PlatformBean tag, int position) {
        onAddTag(tag, position);
        postInvalidate();
    }


    public void removeTag(int position) {
        onRemoveTag(position);
        postInvalidate();
    }

    /**
     * Clears the child list and the ViewGroup together so indices stay aligned.
     */
    public void removeAllTags() {
        mChildViews.clear();
        removeAllViews();
        postInvalidate();
    }

    /**
     * Binds to the views that exist now, so call it after setTags.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        invalidateTags();
    }

    /**
     * Throws for an index outside the current tag views.
     */
    public String getTagText(int position) {

        return mChildViews.get(position).getText().toString().trim();
    }

    /**
     * When there are tags this returns the live internal list; otherwise it returns a new empty
     * list that is not stored.
     */
    public List<TextView> getTagViews() {
        if (mChildViews != null && mChildViews.size() > 0) {
            return mChildViews;
        }
        return new ArrayList<>();
    }

    public void setDragEnable(boolean dragEnable) {
        mDragEnable = dragEnable;
    }



    public boolean getDragEnable() {
        return mDragEnable;
    }



    /**
     * set vertical interval between two tag view
     *
     * @param verticalInterval vertical interval(dip)
     */
    public void setVerticalInterval(float verticalInterval) {
        // The interval is used both in measured height and in row positions, so a new measure and
        // layout are requested.
        mVerticalInterval = (int) dp2px(getContext(), verticalInterval);
        requestLayout();
        postInvalidate();
    }


    /**
     * Replaces View's version, so no background drawable is set; the colour is only stored for
     * onDraw and shows on the next draw.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }



    public int getGravity() {

        return mGravity;

    }

    /**
     * No layout is requested; the new alignment applies on the next layout pass.
     */
    public void setGravity(int gravity) {
        mGravity = gravity;

    }

    /**
     * set single tag view max length
     */
    public void setTagMaxLength(int tagMaxLength) {
        // Keeps the limit at TAG_MIN_LENGTH or more so the ellipsis cut in initTagView stays
        // valid.
        mTagMaxLength = tagMaxLength < TAG_MIN_LENGTH ? TAG_MIN_LENGTH : tagMaxLength;
    }



    public void setTheme(int theme) {
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }

    public void setTagHorizontalPadding(int tagHorizontalPadding) {
        mTagHorizontalPadding = tagHorizontalPadding;
    }

    public void setTagVerticalPadding(int tagVerticalPadding) {
        mTagVerticalPadding = tagVerticalPadding;
    }

    /**
     * Receives the clicked view's index, its trimmed text, and the selected flag and code of the
     * bean at that index.
     */
    public interface OnTagClickListener {
        // on tag click listener
        void onTagClick(int position, String text,boolean isSelected,int code);
    }

    /**
     * Adding 0.5 makes a later int cast round to nearest. Example: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public float dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * Uses scaledDensity, which also follows the user's font size setting.
     */
    public float sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    /**
     * Lets a tag be dragged within the padded area when dragging is enabled.
     */
    private class DragHelperCallBack extends ViewDragHelper.Callback {

        /**
         * Stops ancestors from taking the gesture even when capture is refused because dragging is
         * disabled.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // capture the view only when drag is enabled
            requestDisallowInterceptTouchEvent(true);

            return mDragEnable;
        }

        /**
         * Records IDLE, DRAGGING or SETTLING so getTagViewState can report it.
         */
        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);

            mTagViewState = state;
        }

        /**
         * Keeps the child's left edge between the left padding and the spot where its right edge
         * meets the right padding.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - child.getWidth() - getPaddingRight();

            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);

            return newLeft;
        }

        /**
         * Same clamp on the vertical axis, inside the top and bottom padding.
         */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight() - getPaddingBottom();

            final int newTop = Math.min(Math.max(top, topBound), bottomBound);

            return newTop;
        }

        /**
         * A range above zero lets the helper treat horizontal moves past the touch slop as a drag.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }
    }
}
