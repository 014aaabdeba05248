/*
 * Builds a vertical, centred stack of four children in code: icon, spinner, title and button. The
 * icon, spinner and button stay hidden until set. Callers fill it through the setters; setLoading
 * swaps the spinner for the icon and back, and setGravityTop moves the stack from the centre to
 * the top.
 */
package com.solmevik.resource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The empty state of a list: an icon (or a spinner while loading), a title and an optional button,
 * centred, or at the top with a given offset.
 */
public class EmptyView extends LinearLayout {

    private final ImageView iconView;
    private final ProgressBar loadingView;
    private final TextView titleView;
    private final Button button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fills its parent by default so that the centred content sits in the middle of the list's
        // area. A parent that adds this view with its own params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setEmptyIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(VISIBLE);
    }

    /** Shows the spinner in place of the icon while the list loads. */
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            iconView.setVisibility(GONE);
        } else if (iconView.getDrawable() != null) {
            iconView.setVisibility(VISIBLE);
        }
    }

    /** Puts the content at the top, offset by top pixels, instead of in the centre. */
    public void setGravityTop(int top) {
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Keeps the other paddings. For example, setGravityTop(200) puts the top of the first
        // shown child 200 px below this view's top.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setSize(int width, int height) {
        // Sizes only the icon, in pixels; setImageSize and setIconSize both do the same through
        // this method.
        LayoutParams params = (LayoutParams) iconView.getLayoutParams();
        params.width = width;
        params.height = height;
        iconView.setLayoutParams(params);
    }

    public void setImageSize(int width, int height) {
        setSize(width, height);
    }

    public void setIconSize(int width, int height) {
        setSize(width, height);
    }

    public void setTitleViewBottom(int bottom) {
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        // A margin below the title, so it also pushes the button down when the button shows.
        params.bottomMargin = bottom;
        titleView.setLayoutParams(params);
    }

    /** A button under the title; an empty text hides it. */
    public void setButton(String text, Function1<? super View, Unit> onClick) {
        button.setText(text);
        // A null or empty text hides the button, but its click handler is still replaced.
        button.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        button.setOnClickListener(onClick::invoke);
    }
}
