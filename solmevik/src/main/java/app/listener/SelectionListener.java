package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Callback when item selected
 */
public interface SelectionListener {

    /**
     * Called when an item is selected, with that RefreshLayout passed in.
     */
    void onItemSelected(RefreshLayout item);

}
