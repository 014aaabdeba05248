/*
 * setTags builds one TextView per bean and colours each from the subclass's isSelected, and the
 * tags are laid out in wrapping rows with an 8dp gap. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the laid-out positions match the measured height. Later
 * recolouring looks tags up by their bean's index in beans, which has to match child order. A tap
 * sends the listener the tag's index and its shown text.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter pop-ups' tag rows: one tag per bean, placed left to right and wrapped onto new lines.
 * A tag's look follows its bean's selected flag; a tap reports the tag's position and name.
 * PlatformTagLayout and AreaTagLayout give the bean type.
 */
public abstract class TagFlowLayout<T> extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position, String tagName);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    private static final int COLOR_NORMAL = Color.parseColor("#F0F0F0");

    protected List<T> beans = new ArrayList<>();
    private OnTagClickListener listener;
    private final int gap;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, used as the gap between tags and rows and as the unit of each tag's
        // padding.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    protected abstract String nameOf(T bean);

    protected abstract boolean isSelected(T bean);

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTags(List<T> list) {
        beans = list;
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Captured per tag so each click reports the index the tag was created at.
            final int position = i;
            final TextView tag = new TextView(getContext());
            tag.setText(nameOf(list.get(i)));
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(gap * 2, gap, gap * 2, gap);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagClick(position, tag.getText().toString());
                    }
                }
            });
            addView(tag);
            // Runs after addView, because showSelected finds the tag by child index and skips
            // indices not yet added.
            showSelected(i, isSelected(list.get(i)));
        }
    }

    /** Shows the bean's tag as selected. */
    public void setSelectedTagBackground(T bean) {
        // indexOf goes by the bean's equals; a bean not in the list gives -1, which showSelected
        // ignores. The other tags keep their colours.
        showSelected(beans.indexOf(bean), true);
    }

    /** Replaces the beans and shows each tag as its bean's flag says. */
    public void updateTagBeanList(List<T> list) {
        beans = list;
        // Bounded by both sizes: extra beans in a longer list are skipped, and tags past the end
        // of a shorter list keep their colours.
        for (int i = 0; i < list.size() && i < getChildCount(); i++) {
            showSelected(i, isSelected(list.get(i)));
        }
    }

    private void showSelected(int index, boolean selected) {
        // Out-of-range indices, such as -1 from indexOf, do nothing.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        TextView tag = (TextView) getChildAt(index);
        tag.setBackgroundColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        tag.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
    }

    protected void showSelectedAs(T bean) {
        showSelected(beans.indexOf(bean), isSelected(bean));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the inner width wide and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A tag wraps only if it is not first on its line, so the first tag always goes at x
            // 0. With maxWidth 300, a gap of 10 and tags 140 wide, x is 300 after two tags, and
            // 300 + 140 > 300 sends the third to a new line.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the last line's top plus its tallest tag plus the vertical padding; the
        // width is the full spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap points match onMeasure's when the view is laid out at the width it measured
        // with.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
