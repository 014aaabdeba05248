package com.valderia.util;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Works around support library issue 66996774: a RecyclerView inside a collapsing app bar that is
 * still settling after a fling ignores the next tap. A touch that lands while it settles stops
 * the fling first, so the tap reaches the rows.
 */
public class RecyclerView66996774Workaround {

    public static void assistRcyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN
                        && rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    rv.stopScroll();
                }
                return false;
            }
        });
    }
}
