/*
 * Measures the expandable list with an unbounded height, so it takes the full height of all its
 * rows instead of scrolling inside a limited area.
 */
package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExamsExpandableListView extends ExpandableListView {
    public ExamsExpandableListView(Context context) {
        super(context);
    }

    public ExamsExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamsExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使列表全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
