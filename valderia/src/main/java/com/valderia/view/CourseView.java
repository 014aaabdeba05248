/*
 * Shows course search results in a pull-to-refresh list and fetches pages of 30 from the search
 * service with filters read from a HandListListener. getView must run first because init creates
 * the swipe layout and adapter that later calls use. onRefresh and loadMore set page and isRefresh
 * and then go through search2Net, which sends a request only while the listener reports tab 0.
 * Success replaces or appends the adapter's course list on the UI thread. If a load-more is not
 * sent or fails, the page counter is stepped back. HandListListener, declared here, is the filter
 * source that all three views share.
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
import com.valderia.adapter.CourseListFrgAdapter;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

public class CourseView implements SwipeRefreshLayout.OnRefreshListener{
    Activity context;
    View view;
    /**
     * While null, the filter fields keep their last values and currentPosition stays 0, so
     * searches still go out.
     */
    public HandListListener listener;
    CustomSwipeRefreshLayout swipeLayout;
    LinearLayoutManager layoutManager;
    RecyclerView courseListView;
    CourseListFrgAdapter adapter;
    /**
     * Filter values copied from the listener on every search; with isJWmooc set, categoryIds is
     * sent in the area slot.
     */
    boolean isJWmooc;
    String categoryIds;
    String strArea;
    String strKeyword;
    String strPlatform;
    String type;
    /**
     * The list handed to the adapter in init.
     */
    private ArrayList<CourseResultBean> courseResultList=new ArrayList<>();
    private int ALL_TYPE = 0;
    private int currentTab=ALL_TYPE;
    /**
     * Defaults to 0, the course tab.
     */
    int currentPosition=0;
    public static int MOOC_TYPE=1;
    /**
     * page is 1-based; loadMore raises it before the request, and it is lowered again if that
     * request is not sent or fails.
     */
    int page=1,pageSize=30,courseTotalCount=0;
    boolean isRefresh=false;
    /**
     * Starts empty and is replaced by each non-empty response's course list; scrollRefresh tests
     * its size.
     */
    List<CourseResultBean>courseResultBeanList=new ArrayList<>();

    public CourseView(Activity activity){
        context=activity;
    }


    /**
     * The view is inflated with no parent, which the lint suppression allows; the swipe and scroll
     * listeners registered here call onRefresh and loadMore.
     */
    @SuppressLint("InflateParams")
    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.pager_item_all_course, null);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B,R.color.color_D13B3B,R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);


        courseListView = view.findViewById(R.id.rlv_course_search_result);
        layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        courseListView.setLayoutManager(layoutManager);
        adapter=new CourseListFrgAdapter (context );
        adapter.setCourseList(courseResultList);
        courseListView.setAdapter(adapter);
        // The listener's page argument is ignored in favour of this view's own counter.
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
     * For example, page 2 becomes 3 and page 3 is requested with pageSize 30.
     */
    public void loadMore(){
        isRefresh=false;
        page++;
        search2Net();

    }

    private void search2Net(){
        // Without a network a load-more steps page back, then the spinner stops and a toast is
        // shown; a refresh keeps page 1.
        if (SystemUtils.checkAllNet(context)) {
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
            

                // only load when the course tab is the current one
                if(currentPosition!=0){
                    // Leaving without a request while another tab is current would otherwise leave
                    // page one ahead of what was loaded.
                    if(!isRefresh){
                        page--;
                    }
                    return;
                }
                
                // In mooc mode categoryIds reaches the request only through strArea, because the
                // request's category slot is passed null.
                if(isJWmooc){
                    adapter.setMooc(true);
                    strArea=categoryIds;
                }else{
                    adapter.setMooc(false);
                    categoryIds="";
                }

                getData2Net();
                
        } else {
            if(!isRefresh){
                page--;
            }
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
        }

    }

    private void clearAllList(){
        if(courseResultList!=null&&courseResultList.size()>0){
            courseResultList.clear();
        }
    }

    private void getData2Net(){
        // Only a refresh shows the spinner before the request; a load-more runs without it.
        if(isRefresh)
        {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }


        // Filter fields and isRefresh are read when the request is sent.
        final boolean refreshRequest=isRefresh;
        final int requestPage=page;
        // UI work from these callbacks is posted through HomeActivity.instance, which must be
        // non-null when a response arrives.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(),
                null, strArea, strPlatform, strKeyword, type, page, pageSize,new AbsSearchResultData() {
            @Override
            public void getSuccData(final SearchListBean listBean) {

                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The spinner is cleared on every success, and the listener is then asked
                        // to clear its keyword.
                        swipeLayout.setRefreshing(false);
                        adapter.setRefreshing(false);
                        courseListView.setVisibility(View.VISIBLE);
                        if(listener!=null){
                            listener.clearKeyWord();
                        }


                        // A non-empty response replaces the list on refresh and is appended on
                        // load-more; an empty one empties the list only on refresh.
                        if( listBean!=null&&listBean.getCourseDetailBeanArrayList()!=null
                                &&listBean.getCourseDetailBeanArrayList().size()>0){
                            courseTotalCount=listBean.getCourseTotal();
                             courseResultBeanList = listBean.getCourseDetailBeanArrayList();
                            if (adapter != null) {
                                 if(refreshRequest){
                                     adapter.clearCourseList();
                                 }
                                adapter.getCourseList().addAll(courseResultBeanList);
                                adapter.notifyDataSetChanged();
                                }
                        }else {
                                if (refreshRequest) {
                                    adapter.clearCourseList();
                                    adapter.notifyDataSetChanged();
                                }
                            }


                    }
                }) ;

            }

            @Override
            public void getErrData(int code, String msg, String errorMessage) {

                // Every failure type rolls back a load-more page step so that the same page is
                // retried on the next scroll.
                restorePage(refreshRequest, requestPage);
                handleNetError();
            }

            @Override
            public void getExceptionData(int code, String msg, String errorMessage) {

                restorePage(refreshRequest, requestPage);
                handleNetError();
            }

            @Override
            public void getParserErrData(int code, String msg, String errorMessage) {

                restorePage(refreshRequest, requestPage);
                handleNetError();
            }

        });
    }

    /**
     * Returns at once for a refresh, which needs no rollback, and otherwise lowers page on the UI
     * thread only if no later loadMore has changed it: request page 4 fails with page still 4, so
     * page becomes 3.
     */
    private void restorePage(final boolean refreshRequest, final int requestPage) {
        if (refreshRequest) {
            return;
        }
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == requestPage) {
                    page = requestPage - 1;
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

    public void scrollRefresh(){
        // Loads only while the last received course list is empty, such as before the first
        // successful response.
        if(courseResultBeanList.size()==0){
            onRefresh();
        }
    }

    public View getView(){

        init();
        return view;
    }

    public void setHandleListener(HandListListener listener){
        this.listener=listener;
    }
   
    /**
     * Filter and tab source shared by the course, article and e-book views; getCureentPosition
     * returns the tab index the views compare against 0, 1 and 2.
     */
    public interface HandListListener{
        
       String getStrPlatFrom();
      String getCategoryIds();
       String getStrArea();
       boolean isJwmooc();
       String getType();
       String getKeyWord();
       String getCategoryId(String categoryIds,int index);
       void clearKeyWord();
       int getCureentPosition();
    }
}
