package app.listener;

import state.SwipeState;
import swipe.SwipeItem;

public interface StateChangeListener {

    /**
     * Reports one item's transition, giving both the previous and the new SwipeState.
     */
    void onStateChanged(SwipeItem item, SwipeState oldState, SwipeState newState);

}
