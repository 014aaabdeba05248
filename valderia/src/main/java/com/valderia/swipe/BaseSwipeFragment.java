/*
 * Base fragment for screens whose root view holds a pull-to-refresh view with id swipe_layout.
 * initView looks it up in the given root view, makes the fragment its refresh listener and applies
 * one progress colour. OnRefreshCallBack lets other code be told of a refresh with a message and
 * the layout.
 */
package com.valderia.swipe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.valderia.R;
import com.valderia.base.BaseFragment;
import com.valderia.view.CustomSwipeRefreshLayout;

public abstract class BaseSwipeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    public CustomSwipeRefreshLayout swipeLayout;

    @Override
    public void initView(View v) {
        swipeLayout = v.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        //刷新设置颜色
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
    }

    /**
     * Turning this off stops the user from pulling to refresh. It needs initView to have run
     * first, because swipeLayout is null before then.
     */
    public void setEnableRefresh(boolean enable){
        swipeLayout.setEnabled(enable);
    }


    public interface OnRefreshCallBack {
        public void onRefresh(String msg, CustomSwipeRefreshLayout swipeRefreshLayout);
    }

}
