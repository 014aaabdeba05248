package com.valderia.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list placed inside a scrolling page: it does not scroll by itself, the page does.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
