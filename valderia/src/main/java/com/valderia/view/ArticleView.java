/*
 * Shows article search results in a pull-to-refresh list and loads them a page at a time, 30 per
 * request, from the shared search service. getView builds the views and adapter, so it must run
 * before onRefresh, loadMore or scrollRefresh touch swipeLayout or adapter. Each search first
 * copies filters and the current tab index from the listener, and sends a request only while that
 * index is 1. A refresh resets to page 1 and replaces the adapter's list, a load-more raises page
 * and appends, and a failed load-more puts page back.
 */
package com.valderia.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.ArticleListFrgAdapter;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

public class ArticleView implements SwipeRefreshLayout.OnRefreshListener {
    Activity  mContext;
    View view;

    /**
     * Supplies the filter values and the current tab index on each search; while it is null the
     * fields keep their last values and currentPosition stays 1.
     */
    public CourseView.HandListListener listener;
    CustomSwipeRefreshLayout swipeLayout;
    LinearLayoutManager layoutManager;
    RecyclerView courseListView;
    ArticleListFrgAdapter adapter;
    /**
     * Filter values are refreshed from the listener on every search; isJWmooc also decides whether
     * categoryIds is sent in the area slot.
     */
    boolean isJWmooc;
    String categoryIds;
    String strArea;
    String strKeyword;
    String strPlatform;
    String type;
    /**
     * Handed to the adapter in init; a successful non-empty response reassigns it to that
     * response's page list, so scrollRefresh tests the last page received.
     */
    private ArrayList<ArticleBean> articleBeans=new ArrayList<>();
    private int ALL_TYPE = 0;
    private int currentTab=ALL_TYPE;
    /**
     * Defaults to 1, the article tab, so searches still go out when no listener is set.
     */
    int currentPosition=1;
    public static int MOOC_TYPE=1;
    /**
     * page is 1-based and advanced before each load-more request; courseTotalCount is only stored
     * from responses here.
     */
    int page=1,pageSize=30,courseTotalCount=0;
    /**
     * true for a pull or first load, false for load-more; getData2Net copies it so a later change
     * cannot affect a request already sent.
     */
    boolean isRefresh=false;
    List<CourseResultBean>courseResultBeanList;
    public ArticleView(Activity  activity){
        mContext=activity;
    }


    /**
     * The view is inflated with no parent, which the lint suppression allows; the swipe and scroll
     * listeners wired here are what drive onRefresh and loadMore.
     */
    @SuppressLint("InflateParams")
    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pager_item_all_course, null);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B,R.color.color_D13B3B,R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);


        courseListView = view.findViewById(R.id.rlv_course_search_result);
        layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        courseListView.setLayoutManager(layoutManager);
        adapter=new ArticleListFrgAdapter(mContext);
        adapter.setArticleList(articleBeans);
        courseListView.setAdapter(adapter);
        // The listener's own page argument is ignored; this view keeps its own page counter.
        courseListView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                loadMore();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
        page=1;
        search2Net();

    }

    /**
     * Starts a first load only while nothing has been received, for example when the tab is first
     * shown.
     */
    public void scrollRefresh(){
        if(articleBeans.size()==0){
            onRefresh();
        }
    }


    /**
     * For example, page 1 becomes 2 and the request carries page 2 with pageSize 30.
     */
    public void loadMore(){
        isRefresh=false;
        page++;
        search2Net();

    }

    private void search2Net(){
        // Without a network, no request is made: the spinner stops and a toast is shown.
        if (SystemUtils.checkAllNet(mContext)) {
                if(listener!=null){
                    strPlatform=listener.getStrPlatFrom();
                    categoryIds=listener.getCategoryIds();
                    strArea=listener.getStrArea();
                    isJWmooc=listener.isJwmooc();
                    type=listener.getType();
                    strKeyword=listener.getKeyWord();
                    currentPosition=listener.getCureentPosition();
                    Log.i("TAG","strPlatForm:"+strPlatform+"  categoryids:"+categoryIds+"  strArea:"
                            +strArea+"  strJWmooc"+isJWmooc+"  type:"+type+"   keyword:"+strKeyword);
                }
            

                // only load when the article tab is the current one
                if(currentPosition!=1){
                    return;
                }
                
                // In mooc mode categoryIds reaches the request only by being copied into strArea,
                // since the request's category slot is passed null; otherwise categoryIds is
                // cleared.
                if(isJWmooc){
                    adapter.setMooc(true);
                    strArea=categoryIds;
                }else{
                    adapter.setMooc(false);
                    categoryIds="";
                }

                getData2Net();
                
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(mContext, R.string.net_error, Toast.LENGTH_SHORT).show();
        }

    }

    private void clearAllList(){
        if(articleBeans!=null&&articleBeans.size()>0){
            articleBeans.clear();
        }
    }

    private void getData2Net(){
        // Only a refresh shows the spinner; a load-more fetches without it.
        if(isRefresh)
        {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }


        // Filter fields, isRefresh and page are read when the request is sent.
        final boolean refresh=isRefresh;
        final int requestPage=page;
        // The callbacks post their UI work through HomeActivity.instance, so that instance must be
        // non-null when a response arrives.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(),
                null, strArea, strPlatform, strKeyword, type, page, pageSize,new AbsSearchResultData() {
            @Override
            public void getSuccData(final SearchListBean listBean) {

                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The spinner is cleared whatever the response holds, and the listener is
                        // asked to clear its keyword after each success.
                        swipeLayout.setRefreshing(false);
                        adapter.setRefreshing(false);
                        courseListView.setVisibility(View.VISIBLE);
                        if(listener!=null){
                            listener.clearKeyWord();
                        }


                        // A non-empty page replaces the list on refresh and is appended on
                        // load-more; an empty page empties the list on refresh and leaves it
                        // unchanged on load-more.
                        if( listBean!=null&&listBean.getArticleList()!=null
                                &&listBean.getArticleList().size()>0){
                            courseTotalCount=listBean.getCourseTotal();
                            articleBeans = listBean.getArticleList();
                            if (adapter != null) {
                                if(refresh){
                                    adapter.clearArticleList();
                                }
                                adapter.getArticleList().addAll(articleBeans);
                                adapter.notifyDataSetChanged();
                                }
                        }else {
                            if (refresh) {
                                adapter.clearArticleList();
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }
                }) ;

            }

            @Override
            public void getErrData(int code, String msg, String errorMessage) {

                // All three failure callbacks undo a load-more page step so that the next scroll
                // asks for the same page again.
                rollBackPage(refresh, requestPage);
                handleNetError();
            }

            @Override
            public void getExceptionData(int code, String msg, String errorMessage) {

                rollBackPage(refresh, requestPage);
                handleNetError();
            }

            @Override
            public void getParserErrData(int code, String msg, String errorMessage) {

                rollBackPage(refresh, requestPage);
                handleNetError();
            }

        });
    }

    /**
     * Runs init on each call, so every call inflates a new view with a new adapter.
     */
    public View getView(){

        init();
        return view;
    }

    /**
     * Runs on the UI thread, and only for load-more while page still equals the failed page: page
     * 3 fails with page still 3, so page becomes 2; if a later loadMore already raised it to 4,
     * page is left alone.
     */
    private void rollBackPage(final boolean refresh, final int requestPage) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!refresh&&page==requestPage){
                    page--;
                }
            }
        });
    }

    private void handleNetError() {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               
            }
        });
    }

    /**
     * May be called before or after getView, since the listener is read only when a search starts.
     */
    public void setHandleListener(CourseView.HandListListener listener){
        this.listener=listener;
    }
}
