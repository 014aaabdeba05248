package app.listener;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface StateChangeListener {

    /**
     * Reports one item's transition, giving both the previous and the new RefreshState.
     */
    void onStateChanged(RefreshLayout item, RefreshState oldState, RefreshState newState);

}
