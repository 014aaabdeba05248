/*
 * Shows e-book search results in a pull-to-refresh list and loads pages of 30 through the shared
 * search service, with filters read from a HandListListener. getView must be called before any
 * search, because init creates the swipe layout and adapter. Requests go out only while the
 * listener reports tab 2. Scrolling loads more only while fewer books are shown than the reported
 * total and no refresh is running. A load-more response that arrives after a refresh has started
 * is dropped, and a failed load-more restores the page counter.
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
import com.valderia.adapter.EBookListFrgAdapter;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

public class EBookView implements SwipeRefreshLayout.OnRefreshListener {

  
    Activity context;
    View view;
    boolean canRefresh=false;
    /**
     * While null, the filter fields keep their last values and currentPosition stays 2.
     */
    public CourseView.HandListListener listener;
    CustomSwipeRefreshLayout swipeLayout;
    LinearLayoutManager layoutManager;
    RecyclerView courseListView;
    EBookListFrgAdapter adapter;
    /**
     * Filter values re-read from the listener on every search; isJWmooc also chooses whether
     * categoryIds is sent as the area.
     */
    boolean isJWmooc;
    String categoryIds;
    String strArea;
    String strKeyword;
    String strPlatform;
    String type;
    /**
     * Handed to the adapter in init; each non-empty response then reassigns it to that response's
     * book list, so scrollRefresh tests the last page received.
     */
    private ArrayList<EBookBean> eBookBeans=new ArrayList<>();
    private int ALL_TYPE = 0;
    private int currentTab=ALL_TYPE;
    /**
     * Defaults to 2, the e-book tab.
     */
    int currentPosition=2;
    public static int MOOC_TYPE=1;
    /**
     * page is 1-based and advanced before each load-more request.
     */
    int page=1,pageSize=30;
    /**
     * Total reported by the last non-empty response; it starts at 0, so scrolling loads nothing
     * until a first page has arrived.
     */
    int ebookTotal=0;
    boolean isRefresh=false;

    public EBookView(Activity activity){
        context=activity;
    }


    /**
     * The view is inflated with no parent, which the lint suppression allows; the swipe and scroll
     * listeners set up here drive onRefresh and loadMore.
     */
    @SuppressLint("InflateParams")
    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.pager_item_ebok, null);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B,R.color.color_D13B3B,R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);


        courseListView = view.findViewById(R.id.rlv_course_search_result);
        layoutManager=new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        courseListView.setLayoutManager(layoutManager);
        adapter=new EBookListFrgAdapter(context);
        adapter.setBookBeans(eBookBeans);
        courseListView.setAdapter(adapter);
        courseListView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with a total of 75 and 60 books shown, page 3 is requested; at 75
                // shown, or while the spinner runs, nothing is requested.
                if(adapter.getEBookList().size()<ebookTotal&&!swipeLayout.isRefreshing()){

                    loadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
        page=1;
        search2Net();

    }

    public void loadMore(){
        // For example, page 1 becomes 2 and page 2 is requested.
        isRefresh=false;
        page++;
        search2Net();

    }

    public void scrollRefresh(){
        // Starts a first load only while the last received book list is empty.
        if(eBookBeans.size()==0){
            onRefresh();
        }
    }

    private void search2Net(){
        // Without a network a load-more steps page back; a refresh keeps page 1 and only stops the
        // spinner and shows a toast.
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

                // only load when the e-book tab is the current one
                if(currentPosition!=2){
                    return;
                }
                
                // In mooc mode categoryIds is sent through strArea, since the request's category
                // slot is passed null; otherwise it is cleared.
                if(isJWmooc){
                    adapter.setMoc(true);
                    strArea=categoryIds;
                }else{
                    adapter.setMoc(false);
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
        if(eBookBeans!=null&&eBookBeans.size()>0){
            eBookBeans.clear();
        }
    }

    private void getData2Net(){
        // Only a refresh shows the spinner before the request.
        if(isRefresh)
        {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }


        // Filter fields, isRefresh and page are read when the request is sent.
        final boolean refresh=isRefresh;
        final int requestPage=page;
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(),
                null, strArea, strPlatform, strKeyword, type, page, pageSize,new AbsSearchResultData() {
            @Override
            public void getSuccData(final SearchListBean listBean) {

                // Unlike the other two views, this result is posted through the owning activity.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A load-more response is dropped once a refresh has begun: while page 3
                        // is loading the user pulls to refresh, and page 3's books are not
                        // appended to the new list; the refresh's own response then clears the
                        // spinner.
                        if(!refresh&&isRefresh){
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        adapter.setRefreshing(false);
                        if(listener!=null){
                            listener.clearKeyWord();
                        }


                        // A non-empty page updates ebookTotal and replaces the list on refresh or
                        // appends it on load-more; an empty page clears the list only on refresh.
                        if( listBean!=null&&listBean.geteBookBeans()!=null
                                &&listBean.geteBookBeans().size()>0){
                            ebookTotal=listBean.getEbookTotal();
                            eBookBeans = listBean.geteBookBeans();
                            if (adapter != null) {
                                if(refresh){
                                    adapter.clearEBookList();
                                }
                                adapter.getEBookList().addAll(eBookBeans);
                                adapter.notifyDataSetChanged();
                                }
                        }else {
                            if (refresh) {
                                adapter.clearEBookList();
                                adapter.notifyDataSetChanged();
                            }
                        }


                    }
                }) ;

            }

            @Override
            public void getErrData(int code, String msg, String errorMessage) {

                // Any failure rolls back a load-more step, so the same page is requested again on
                // the next scroll.
                restorePage(refresh, requestPage);
                handleNetError();
            }

            @Override
            public void getExceptionData(int code, String msg, String errorMessage) {

                restorePage(refresh, requestPage);
                handleNetError();
            }

            @Override
            public void getParserErrData(int code, String msg, String errorMessage) {

                restorePage(refresh, requestPage);
                handleNetError();
            }

        });
    }

    public View getView(){

        init();
        return view;
    }

    private void handleNetError() {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               
            }
        });
    }

    /**
     * On the UI thread, only for load-more and only while page still equals the failed page:
     * request page 3 fails with page still 3, so page becomes 2.
     */
    private void restorePage(final boolean refresh, final int requestPage) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!refresh&&page==requestPage){
                    page=requestPage-1;
                }
            }
        });
    }

    public void setHandleListener(CourseView.HandListListener listener){
        this.listener=listener;
    }
}
