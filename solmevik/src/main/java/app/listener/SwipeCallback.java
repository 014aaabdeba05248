package app.listener;

import android.view.View;

/**
 * Each item view decides separately whether left and right swipes are allowed.
 */
public interface SwipeCallback {
    // check if view can swipe left
    boolean canSwipeLeft(View itemView);
    // check if view can swipe right
    boolean canSwipeRight(View itemView);
}
