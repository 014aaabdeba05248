/*
 * Shows e-book search results as a paged list with pull-to-refresh. Each search reads its filters
 * from the host's listener, logs the click and the search, and requests one page. The response is
 * handled on the UI thread: a refresh replaces the adapter's list and a load-more appends to it.
 * The triggers (the pull gesture, scrolling to the end, scrollRefresh) share page, isRefresh and
 * isLoading with the callbacks, so each trigger sets isRefresh and page before calling search2Net.
 */
package com.valderia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.EBookListFrgAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

public class ResourceItemEBookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Handed to the adapter when the adapter is first created, then reassigned to each successful
     * page's list; the rows shown are read through adapter.getEBookList().
     */
    private ArrayList<EBookBean> eBookBeans = new ArrayList<>();
    View view;
    RecyclerView courseListView;
    LinearLayoutManager layoutManager;
    boolean canRefresh = false;
    FrameLayout toTopFl;
    private int ALL_TYPE = 0;
    private int currentTab = ALL_TYPE;
    /**
     * The request is sent only while this is 2; search2Net overwrites it from the listener when
     * one is set.
     */
    int currentPosition = 2;
    EBookListFrgAdapter adapter;
    String strPlatform;
    String categoryIds;
    String strArea;
    String strKeyword;
    boolean isJWmooc;
    String type;
    String ordering;
    String process;
    //得到当前页码
    int page = 1;
    /**
     * Sent as the page size with every request, alongside page.
     */
    int pageSize = 30;
    int ebookTotal = 0;
    /**
     * Decides whether a response replaces or appends, and whether a failure clears the list or
     * steps page back.
     */
    boolean isRefresh = false;
    /**
     * True while a request is in flight; loadMore returns early while it is set.
     */
    boolean isLoading = false;
    SwipeRefreshLayout swipeLayout;
    public static int MOOC_TYPE = 1;
    public ResourceItemCourseFragment.HandListListener listener;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached and reused when the view is recreated. It is first removed from
        // container because a View can have only one parent.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        pageID = "CATEGORY#EBOOK";
        view = inflater.inflate(R.layout.pager_item_all_course, container, false);
        toTopFl = view.findViewById(R.id.layout_back_top);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B
                , R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        courseListView = view.findViewById(R.id.rlv_course_search_result);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        courseListView.setLayoutManager(layoutManager);
            // The adapter survives view recreation. It is attached to the RecyclerView only in the
            // success and no-network handlers.
            if (adapter == null) {
                adapter = new EBookListFrgAdapter(getActivity());
                adapter.setBookBeans(eBookBeans);
            }
            courseListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int playPos = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                        // With zero or one item there is no load-more, so an empty list does not
                        // fetch page 2 on every scroll.
                        if (adapter.getItemCount() > 1) {
                            // Fires when the last fully visible row is the last item; with 30
                            // items, position 29 >= 29 calls loadMore.
                            if (playPos >= adapter.getItemCount() - 1) {
                                loadMore();
                            }
                        }
                        // The back-to-top button appears once the last fully visible row is past
                        // position 6.
                        if (playPos > 6) {
                            toTopFl.setVisibility(View.VISIBLE);
                        } else {
                            toTopFl.setVisibility(View.GONE);
                        }
                    }
                }
            });

        toTopFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseListView.scrollToPosition(0);
            }
        });
        return view;
    }

    @Override
    public void initView(View v) {
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListener() {

    }
    @Override
    public void onRefresh() {
        // Does not check isLoading, so a refresh can start while a load-more is still pending.
        isRefresh = true;
        page = 1;
        search2Net();
    }
    public void loadMore() {
        // page is raised before the request. If the request fails, handleNetError lowers it again,
        // for example 3 back to 2.
        if (isLoading) return;
        isRefresh = false;
        page++;
        search2Net();
    }
    public void scrollRefresh() {
        // Ignored when the fragment is not attached, since search2Net needs a context and the
        // views.
        if (!isAdded()) return;
        onRefresh();
    }


    private void search2Net() {
        // With no network, handleNoNet runs and isLoading stays untouched.
        if (SystemUtils.checkAllNet(getContext())) {
            // Filter fields are refreshed from the listener on each search. Without a listener,
            // their previous values, initially null, are sent.
            if (listener != null) {
                strPlatform = listener.getStrPlatFrom();
                categoryIds = listener.getCategoryIds();
                strArea = listener.getStrArea();
                isJWmooc = listener.isJwmooc();
                type = listener.getType();
                strKeyword = listener.getKeyWord();
                currentPosition = listener.getCureentPosition();
                ordering = listener.getOrdering();
                process = listener.getProcess();
                LogBeanUtil.getInstance().addClickLog(pageID,"EBOOK","LIST",null,null ,true);
                Log.i("TAG","strPlatForm:"+strPlatform+"  categoryids:"+categoryIds+"  strArea:"+strArea +"  strJWmooc"+ isJWmooc+
                 "  type:"+ type+"   keyword:" +strKeyword);
                String areaStr;
                // Summary string used only for the search log entry.
                areaStr = "{platform:"+strPlatform+";Theme:"+type+";subject:"+strArea+";}";
                LogBeanUtil.getInstance().addSearchLog(pageID,null,"LIST",areaStr, pageID,null,true);
            }
          // When the listener reports any position other than 2, nothing is requested and any
          // spinner stays as it was.
          if (currentPosition == 2){

              // Only strArea reaches the request. In this mode it takes the category ids; in the
              // other mode the category ids are cleared.
              if (isJWmooc){
                  adapter.setMoc(true);
                  strArea = categoryIds;
              }else {
                  adapter.setMoc(false);
                  categoryIds = "";
              }
              getData2Net();
          }

        } else {
            handleNoNet();
        }
    }

    private void clearAllList() {
        if (eBookBeans != null && eBookBeans.size() > 0) {
            eBookBeans.clear();
        }
    }

    private void getData2Net() {
        // Reset in both the success handler and handleNetError, always on the UI thread.
        isLoading = true;
        // Only a refresh shows the spinner and tells the adapter it is refreshing.
        if (isRefresh){
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }
        // strArea goes in the area slot and page/pageSize select the slice. The result arrives
        // through the callbacks below, possibly off the UI thread.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc,
                UserUtils.getRequestTokenHeader(), null, strArea, strPlatform, strKeyword, type,
                ordering, process, page, pageSize, "", "", "",
                new AbsSearchResultData() {
                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        // The response can arrive after the fragment is detached. In that case
                        // getActivity() is null and the result is dropped, with isLoading left
                        // set.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                                swipeLayout.setRefreshing(false);
                                adapter.setRefreshing(false);
                                if (listener != null) {
                                    // Called after every successful response, whether or not it
                                    // held books.
                                    listener.clearKeyWord();
                                }
                                // An empty or null page on refresh empties the list. On load-more
                                // it changes nothing, and page keeps its raised value.
                                if (listBean!=null && listBean.geteBookBeans()!=null
                                        && listBean.geteBookBeans().size()> 0){
                                    ebookTotal = listBean.getEbookTotal();
                                    eBookBeans = listBean.geteBookBeans();
                                    if (adapter != null) {
                                        if (isRefresh) {
                                            adapter.clearEBookList();
                                            adapter.getEBookList().addAll(eBookBeans);
                                            // Setting the adapter again also redraws the list; on
                                            // the first refresh this is where the adapter gets
                                            // attached.
                                            courseListView.setAdapter(adapter);
                                        } else {
                                            adapter.getEBookList().addAll(eBookBeans);
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                }else {
                                    if (isRefresh){
                                        adapter.clearEBookList();
                                        courseListView.setAdapter(adapter);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int i, String s, String s1) {
                        // All three failure callbacks share handleNetError, so they behave the
                        // same way.
                        handleNetError();
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        handleNetError();
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        handleNetError();
                    }
                });
    }

    /**
     * A failed refresh empties the whole list; a failed load-more keeps it and steps the page back.
     */
    private void handleNetError(){
        // Skipped when the fragment is detached, which leaves isLoading set.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoading = false;
                    swipeLayout.setRefreshing(false);
                    adapter.setRefreshing(false);
                    if (isRefresh) {
                        adapter.clearEBookList();
                    } else {
                        page--;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Empties the list and shows the network-error toast whether the trigger was a refresh or a
     * load-more; page is not stepped back.
     */
    private void handleNoNet(){
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    courseListView.setAdapter(adapter);
                    adapter.clearEBookList();
                    adapter.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Must be set for searches to use the host's filters; the values are read again at each
     * search.
     */
    public void setHandleListener(ResourceItemCourseFragment.HandListListener listener) {
        this.listener = listener;
    }



}
