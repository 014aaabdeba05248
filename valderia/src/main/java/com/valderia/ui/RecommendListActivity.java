/*
 * Shows one recommendation channel's resources as a paged list that can be filtered by type and
 * sorted, with pull-to-refresh and load-more on scroll. The channel id comes from the launching
 * intent, and a content bean, if one is passed, supplies the title and the initial layout.
 * getDataFromNet is the single request path: refresh, load-more and every filter change reset or
 * advance the shared page, isRefresh, currentType and sort fields, then call it. Its success
 * handler rebuilds the layout manager on page 1 and calls initListener again so that load-more
 * follows the new manager. The type and sort menus share one popup, which is created once the
 * window attaches.
 */
package com.valderia.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.CollumMenuAdapter;
import com.valderia.adapter.RecommendListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MenuBean;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.CollumnMenuPopW;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.RecommendResTypeBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * 推荐页查看更多频道列表数据
 */

public class RecommendListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CollumMenuAdapter.MenuItemClick
{
    private RecyclerView recyclerView;

    private RecommendListAdapter adapter;

    private TextView tvMore;
    private TextView tvTitle;
    private View ivLeft;

    LinearLayoutManager layoutManager;

    GridLayoutManager mGridLayoutManager;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Next page number to request, starting at 1. It advances only after a response that has at
     * least one row, and a refresh or filter change sets it back to 1.
     */
    int page = 1;

    int pageSize = 10;

    /**
     * Item count reported by the last successful response. Load-more stops requesting once the
     * loaded count reaches it.
     */
    int total = 0;

    public CustomSwipeRefreshLayout swipeLayout;

    LinearLayout menuLl;

    TextView menuSort;
    TextView menuType;

    LinearLayout menuLlType;
    LinearLayout menuLlSort;

    private RecommendContentBean mContentBean;

    /**
     * 频道id
     */
    int resId;

    /**
     * When true, the next successful response clears the adapter before adding rows, so a refresh
     * or filter change replaces the list instead of appending to it.
     */
    boolean isRefresh = false;

    /**
     * Type filter sent with every list request. "0" is also the type of the "全部" entry that heads
     * the type menu.
     */
    String currentType = "0";


    /**
     * Sort key sent with every list request. The sort menu switches it between this value and
     * "page_view".
     */
    String sort = "latest_update_time";


    /**
     * 记录是否是从启动页来的
     */
    private boolean fromLaunch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_recommend_list);
        // getIntentData must run before initView, because initView reads mContentBean to set the
        // title and to choose between the grid and linear layouts. initListener runs last because
        // it wraps whichever layout manager initView created.
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Page statistics are paired: onResume starts and onPause ends the same named page, so the
        // two names must stay identical.
        StatService.onPageEnd(this, "更多资源界面");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "更多资源界面");
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            mContentBean = (RecommendContentBean) intent.getSerializableExtra("recommend_look_more");
            // Falls back to -1 when the extra is absent. A passed content bean then overrides this
            // id.
            resId = intent.getIntExtra("intent_block_id", -1);
            fromLaunch = intent.getBooleanExtra("from_launch", false);
        }
        if (mContentBean!=null)
        {
            resId = mContentBean.getId();
        }
    }

    @Override
    public void initView()
    {
        recyclerView = findViewById(R.id.rcv_recommend_list);

        menuLl = findViewById(R.id.ll_menu);
        menuSort = findViewById(R.id.tv_menu_sort);
        menuType = findViewById(R.id.tv_menu_type);

        menuLlType = findViewById(R.id.ll_menu_type);
        menuLlSort = findViewById(R.id.ll_menu_sort);

        swipeLayout = findViewById(R.id.swipe_layout_recommend);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);

        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tv_public_title);
        ivLeft = findViewById(R.id.ll_public_left);
        if (mContentBean != null)
        {
            tvTitle.setText(mContentBean.getTitle());
        }
        // A bean with list_tag 4 gets a three-column grid. Any other tag, or no bean at all, gets
        // a vertical list. The first page of the response can switch this layout again.
        if (mContentBean!=null && mContentBean.getList_tag() == 4)
        {
            mGridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mGridLayoutManager);
        }else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        adapter = new RecommendListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter starts with empty state 0 until the first response arrives. Error callbacks
        // later set 2, and an empty first page sets 1.
        adapter.setEmpty(0);

        setScrollFolating(recyclerView);
    }

    @Override
    public void onRefresh()
    {
        // When there is no network, the spinner is stopped and a toast is shown, and page and the
        // loaded rows are left untouched.
        boolean isNetWork = SystemUtils.checkAllNet(this);
        if (isNetWork)
        {
            isRefresh = true;
            page = 1;
            getDataFromNet();
        } else
        {
            isRefresh = false;
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData()
    {
        // The list and the type menu are fetched separately. The sort menu is built locally and
        // needs no request.
        getDataFromNet();
        getRecommendResType();
        setSortList();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The popup is anchored to the menu bar and is created only once the window is attached.
        // The menu click handlers and the type-list callback all use this instance.
        collumnMenuPopW = new CollumnMenuPopW(this, menuLl);
        collumnMenuPopW.setListener(this);
    }

    @Override
    public void initListener()
    {
        // initListener is called again on every first-page response, so the previous scroll
        // listener is removed first. Without this, listeners would stack up and several could fire
        // load-more at once.
        if (scrollListener != null)
        {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if(mContentBean != null && mContentBean.getList_tag() == 4){

            recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(mGridLayoutManager) {
                @Override
                public void onLoadMore(int page, int loadedTotal) {
                    // Requests the next page only while fewer items are loaded than the server
                    // reported. For example, with total 25 and pageSize 10, pages 1 to 3 load 25
                    // rows, and since 25 < 25 is false, nothing more is requested.
                    if(loadedTotal < total )
                    {
                        isRefresh = false;
                        getDataFromNet();
                    }
                }
            });

        }else {
            recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int loadedTotal) {
                    if(loadedTotal < total )
                    {
                        isRefresh = false;
                        getDataFromNet();
                    }
                }
            });

        }

        tvMore.setVisibility(View.GONE);

        menuLlSort.setOnClickListener(menuSortClick);
        menuLlType.setOnClickListener(menuTypeClick);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    View.OnClickListener menuTypeClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // If the type list has not arrived yet, tapping requests it again instead of opening
            // an empty popup. The user has to tap once more after it loads.
            if(typeMenus.size() == 0)
            {
                getRecommendResType();
            }else
            {
                // One popup serves both menus. The menu type flag and the data are reset on each
                // open so that the popup shows the menu that was tapped.
                collumnMenuPopW.setMenuType(true);
                if (collumnMenuPopW.isShowing())
                {
                    collumnMenuPopW.Dismiss();
                } else
                {
                    if (typeMenus != null)
                    {
                        collumnMenuPopW.setData(typeMenus);
                        collumnMenuPopW.show();
                        setMencuChecked();
                    }
                }
            }

        }
    };

    View.OnClickListener menuSortClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            collumnMenuPopW.setMenuType(false);
            if (collumnMenuPopW.isShowing())
            {
                collumnMenuPopW.Dismiss();
            } else
            {
                if (sortMenus != null)
                {
                    collumnMenuPopW.setData(sortMenus);
                    collumnMenuPopW.show();
                    setMencuChecked();
                }
            }
        }
    };

    CollumnMenuPopW collumnMenuPopW;

    private void setTextViewDrawable(TextView tv, int menuIcon)
    {

        Drawable topDrawable = getResources().getDrawable(menuIcon);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size before it is placed at the right of the text.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, topDrawable, null);
    }

    private void getRecommendResType()
    {
        // Fetches the type filters for this channel and rebuilds typeMenus on the UI thread. The
        // popup's data is replaced in place.
        ExternalFactory.getInstance().createRecommendReq().getRecommendResTypes(UserUtils.getRequestTokenHeader(), resId,null,new AbsRecommendReqData()
        {
            @Override
            public void getRecommendResTypes(boolean isSucc, final RecommendResTypeBean bean)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        List<RecommendResTypeBean.RecommendTypesBean> beans = bean.getRecommend_types();
                        // Clearing first keeps repeated requests, such as those from the type-menu
                        // retry, from duplicating entries.
                        typeMenus.clear();
                        for (int i = 0; i < beans.size(); i++)
                        {
                            RecommendResTypeBean.RecommendTypesBean typeBean = beans.get(i);
                            MenuBean menuBean = new MenuBean();
                            menuBean.setName(typeBean.getType_name());
                            menuBean.setType(typeBean.getType_id());
                            menuBean.setCheck(false);
                            typeMenus.add(menuBean);
                        }
                        MenuBean allMenuBean = new MenuBean();
                        allMenuBean.setName("全部");
                        allMenuBean.setType(0);
                        allMenuBean.setCheck(true);

                        // The "全部" entry goes at index 0, checked, with type 0. This matches the
                        // default currentType of "0", so the initial state shows no active filter.
                        typeMenus.add(0, allMenuBean);
                        collumnMenuPopW.setData(typeMenus);
                    }
                });
            }
        });
    }



    @Override
    public void getDataFromNet()
    {
        // Requests one page using the current page, pageSize, channel id, type filter and sort
        // key. Every callback hands its UI work to the main thread.
        ExternalFactory.getInstance().createRecommendReq().getRecommendListWithId(UserUtils.getRequestTokenHeader(), page, pageSize, resId, currentType, sort, swipeLayout, new AbsRecommendReqData()
        {
            @Override
            public void getErrData(int code, String msg, String data)
            {
                super.getErrData(code, msg, data);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The error, parse-error and exception callbacks all set empty state 2 and
                        // redraw. They leave page and any rows already loaded unchanged.
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void getParserErrData(int code, String msg, String data)
            {
                super.getParserErrData(code, msg, data);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getExceptionData(int code, String msg, String data)
            {
                super.getExceptionData(code, msg, data);
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getRecommendListWithIdSuccData(final RecommendContentBean contentBean, String msg)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mContentBean = contentBean;

                        // total is taken from every successful response, so the load-more limit
                        // follows the latest server count.
                        total = contentBean.getCount();

                        tvTitle.setText(contentBean.getTitle());
                        if (page == 1)
                        {
                            // The first page decides the layout from the response's list_tag.
                            // initListener is then called again, because the scroll listener is
                            // bound to a specific layout manager.
                            if (contentBean.getList_tag() == 4)
                            {
                                mGridLayoutManager = new GridLayoutManager(RecommendListActivity.this, 3, GridLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(mGridLayoutManager);
                            } else{
                                layoutManager = new LinearLayoutManager(RecommendListActivity.this, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                            }
                            initListener();
                        }

                        if (contentBean.getData() != null && contentBean.getData().size() > 0)
                        {
                            // page advances only on a non-empty response. An empty response after
                            // the first page therefore leaves page as it is and changes nothing on
                            // screen.
                            page++;
                            if (adapter != null)
                            {
                                if (isRefresh)
                                {
                                    // A refresh or filter change clears the old rows here, before
                                    // the new page is added. Load-more sets isRefresh to false, so
                                    // its rows are appended.
                                    adapter.clearList();
                                }
                                adapter.setLookMoreList(contentBean.getData());
                                adapter.setViewType(contentBean.getList_tag());
                                adapter.notifyDataSetChanged();
                            }
                        } else
                        {
                            // An empty first page clears the list and sets empty state 1. An empty
                            // later page is ignored.
                            if (page == 1)
                            {
                                adapter.clearList();
                                adapter.setEmpty(1);
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }
                });
            }
        });
    }

    /**
     * Unchecks every entry so that the caller can then check only the chosen one. A null list is
     * ignored.
     */
    public void revertList(List<MenuBean> menuBeen)
    {
        if (menuBeen == null)
        {
            return;
        }
        for (int i = 0; i < menuBeen.size(); i++)
        {
            menuBeen.get(i).setCheck(false);
        }
    }

    List<MenuBean> typeMenus = new ArrayList<>();
    List<MenuBean> sortMenus = new ArrayList<>();

    boolean leftChecked = false;
    boolean rightChecked = false;

    @Override
    public void OnMenuItemClick(MenuBean bean, boolean isLeft, int position)
    {
        // isLeft marks a pick from the type menu. Otherwise the pick came from the sort menu.
        if (isLeft)
        {
            leftChecked = true;
            revertList(typeMenus);
            // Entries are matched by type value, not by identity, so every entry that shares the
            // chosen type gets checked.
            for(int i = 0; i < typeMenus.size(); i++)
            {
                if(typeMenus.get(i).getType() == bean.getType())
                {
                    typeMenus.get(i).setCheck(true);
                }
            }
            collumnMenuPopW.setMenuType(true);
            menuType.setText(bean.getName());
            setMencuChecked();
            // The type is sent as a string, so picking an entry whose type is 5 sends "5".
            currentType = bean.getType() + "";
        } else
        {
            rightChecked = true;
            revertList(sortMenus);
            for(int i = 0; i < sortMenus.size(); i++)
            {
                if(sortMenus.get(i).getType() == bean.getType())
                {
                    sortMenus.get(i).setCheck(true);
                }
            }
            menuSort.setText(bean.getName());
            collumnMenuPopW.setMenuType(false);
            setMencuChecked();
            // The sort key is chosen by comparing the entry's display name. Any name other than
            // "最新" selects "page_view".
            if (bean.getName().equals("最新"))
            {
                sort = "latest_update_time";
            } else
            {
                sort = "page_view";
            }
        }
        collumnMenuPopW.NotifyDataChange();
        collumnMenuPopW.Dismiss();
        // Any filter change restarts from page 1 with isRefresh set, so the success handler clears
        // the old rows.
        isRefresh = true;
        page = 1;
        getDataFromNet();

    }

    private void setSortList()
    {
        // Builds the two fixed sort entries. "最新" (type 0) starts checked, which matches the
        // default sort of latest_update_time.
        MenuBean menuBean = new MenuBean();
        menuBean.setCheck(true);
        menuBean.setName("最新");
        menuBean.setType(0);
        sortMenus.add(menuBean);

        MenuBean menuBean2 = new MenuBean();
        menuBean2.setCheck(false);
        menuBean2.setName("最热");
        menuBean2.setType(1);
        sortMenus.add(menuBean2);
    }


    private void setMencuChecked()
    {
    }

    @Override
    public void onBackPressed()
    {
        // When the activity was opened from launch, the home screen is started and this activity
        // finishes before the normal back handling runs.
        if (fromLaunch)
        {
            toHome();
        }
        super.onBackPressed();
    }

    /**
     * 跳转到首页面
     */
    private void toHome()
    {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
