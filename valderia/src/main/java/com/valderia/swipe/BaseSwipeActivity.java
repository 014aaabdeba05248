/*
 * Base screen for activities whose layout holds a pull-to-refresh view with id swipe_layout.
 * initView finds that view, registers the activity as its refresh listener and sets a single
 * progress colour. Subclasses supply onRefresh and end the spinner with stopRefresh or
 * stopRefreshWithToast.
 */
package com.valderia.swipe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.toast.DefaultToast;
import com.valderia.view.CustomSwipeRefreshLayout;

/**
 * 包含可以下拉刷新布局的基类
 */
public abstract class BaseSwipeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    protected CustomSwipeRefreshLayout swipeLayout;


    @Override
    public void initView() {
        // swipeLayout stays null until initView runs, so the other methods here must only be
        // called after it.
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        //刷新设置颜色
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
    }

    public void setEnableRefresh(boolean enable){
        swipeLayout.setEnabled(enable);
    }

    /**
     * 停止刷新动画
     */
    public void stopRefresh() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Hides the spinner first and then shows the message as a short toast, so a failed refresh can
     * end both at once.
     */
    public void stopRefreshWithToast(String message){
        swipeLayout.setRefreshing(false);
        DefaultToast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}
