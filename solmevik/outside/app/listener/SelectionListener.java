package app.listener;

import swipe.SwipeItem;

/**
 * Callback when item selected
 */
public interface SelectionListener {

    /**
     * Called when an item is selected, with that SwipeItem passed in.
     */
    void onItemSelected(SwipeItem item);

}
