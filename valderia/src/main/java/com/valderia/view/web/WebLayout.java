package com.valderia.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The column of a web screen (title bar over the page) that the screen scrolls by the title
 * bar's height to hide or show it.
 */
public class WebLayout extends LinearLayout {

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
