package com.valderia.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for lists placed inside a scrolling page: it does not scroll by itself, the page does.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
