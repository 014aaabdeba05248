/*
 * Sets the fade distances and swipe direction of a SwipeDismissBehavior. It pauses the snackbar
 * timeout through SnackbarManager when a touch goes down inside the child and restores it on
 * release or cancel.
 */
package snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

/**
 * 设置快速滑动面板
 */
public class SnackbarSwipeBehavior {
	
	/**
	 * listener must be the current record's callback; otherwise pause and restore do nothing.
	 */
	public SnackbarManager.Callback listener;
	
	  public SnackbarSwipeBehavior(SwipeDismissBehavior<?> swipeDismissBehavior) {
	        // 滑动消失
	    	swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
	    	swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
	    	swipeDismissBehavior.setSwipeDirection(0);
	        
	    }
	
	  public boolean canSwipeDismiss(View child) {
	        return child instanceof Snackbar.SnackbarLayout;
	    }
	
	 public void onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
		 
		 switch (event.getActionMasked()) {
	            case MotionEvent.ACTION_DOWN:
	                if (parent.isPointInChildBounds(child,
	                        (int) event.getX(),
	                        (int) event.getY())) {
	                    SnackbarManager.getInstance().pauseTimeout(listener);
	                }
	                break;
	            case MotionEvent.ACTION_UP:
	            case MotionEvent.ACTION_CANCEL:
	                // Restore runs for any release, even one that began outside the child, but it
	                // only acts on a paused record.
	                SnackbarManager.getInstance().restoreTimeout(listener);

	        }
	    }
}
