/*
 * Shows one tab of search results in a single RecyclerView and lets the user file a chosen result
 * into a study folder. The tab code from the host listener picks one of five adapters: "2"
 * courses, "5" e-books, "14" articles, "21" audio albums and "22" audio tracks. A fetch goes
 * through search2Net, which copies the host's parameters and logs them, then through getData2Net,
 * which sends the search request; the reply is handled on the UI thread and passed to the matching
 * handle*Show method. onRefresh, loadMore, the scroll listener and handleNetError share the paging
 * state in page, isLoading, hasMore and isRefresh. In the folder flow, onRightClick records the
 * item in postStudyBean and opens MoveResourcePopW; nextFolder and goBack move between folder
 * levels, and moveFolder or joinStudyRoom sends the move.
 */
package com.valderia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.ArticleListFrgAdapter;
import com.valderia.adapter.CourseListFrgAdapter;
import com.valderia.adapter.EBookListFrgAdapter;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.ResourceSearchAlbumAdapter;
import com.valderia.adapter.ResourceSearchTrackAdapter;
import com.valderia.adapter.SearchResultTrackAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseFragment;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.ResourceActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.MoveResourcePopW;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

/**
 * 页签界面
 */
public class ResourceItemCourseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CourseListFrgAdapter.OnItemClickListener,
        ResourceSearchAlbumAdapter.OnItemClickListener, ArticleListFrgAdapter.OnItemClickListener, EBookListFrgAdapter.OnItemClickListener, SearchResultTrackAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener, IXmDownloadTrackCallBack {
    public static int MOOC_TYPE = 1;
    /**
     * Root view inflated in onCreateView; it also anchors MoveResourcePopW, so it must exist
     * before initData builds the popup.
     */
    View view;
    /**
     * Host that supplies every search parameter. The scroll listener, the result handler and the
     * move handlers call listener.getType() directly, so the host must set it before the view is
     * created and scrolled.
     */
    public HandListListener listener;
    /**
     * This and the search fields below are copied from the listener at each fetch in search2Net,
     * then passed to the search request.
     */
    String strPlatform;
    String strKeyword;
    /**
     * Course adapter, attached to the list first; handleNoNet also falls back to it on every tab
     * and it carries the MOOC flag.
     */
    CourseListFrgAdapter adapter;
    /**
     * The one list shared by all five adapters; the active adapter is whichever handle*Show or
     * handleNoNet last passed to setAdapter.
     */
    RecyclerView courseListView;
    LinearLayoutManager layoutManager;
    CustomSwipeRefreshLayout swipeLayout;
    //课程集合
    private ArrayList<CourseResultBean> courseResultList = new ArrayList<>();

    //所有页签对应的int值
    private int ALL_TYPE = 0;

    private int currentTab = ALL_TYPE;
    /**
     * Back-to-top button; the scroll listener shows it only once the list is scrolled far enough.
     */
    FrameLayout toTopFl;
    //判断加载还是刷新进来
    boolean isRefresh = false;
    List<CourseResultBean> courseResultBeanList = new ArrayList<>();
    // 移动资源
    private MoveResourcePopW moveResourcePopW;
    //移动资源文件夹集合
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    //文件夹列表
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Folder popup pages keyed by depth: level 0 holds the list built by updateListWithFolderList,
     * and each deeper level holds a list built by updateListWithNextFolderList; goBack reads the
     * entry one level up.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<Integer, List<MoveArticleBean>>();
    /**
     * Describes the resource last chosen in onRightClick (type, id and, for articles and e-books,
     * a URL); the move requests read it.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Current depth in the folder popup; nextFolder raises it by one and goBack lowers it by one.
     */
    int currentLevel = 0;
    private CustomProgressDialog dialog;
    /**
     * This and the fields up to album hold the item last chosen in onRightClick; a successful move
     * marks the one that matches the current tab.
     */
    private CourseResultBean courseResultBean;
    private ArticleBean articleBean;
    private Track track;
    private EBookBean eBookBean;
    Album album;
    /**
     * Adapter position of the chosen item, used for notifyItemChanged after a move and in the
     * click logs.
     */
    private int position;
    /*xm download sdk*/
    ResourceSearchTrackAdapter trackAdapter;
    ResourceSearchAlbumAdapter albumAdapter;
    ArticleListFrgAdapter articleAdapter;
    EBookListFrgAdapter eBookAdapter;
    /**
     * Area parameter for the request; in MOOC mode search2Net overwrites it with categoryIds.
     */
    String strArea;
    boolean isJWmooc;
    /**
     * Host's selected position; a fetch is sent only when this is 0.
     */
    int currentPosition = 0;
    /**
     * Tab code as a string; it is parsed with Integer.valueOf, so it must hold one of the numeric
     * codes.
     */
    String type;
    String process;
    String ordering;
    String categoryIds;
    /**
     * Course filters, refreshed from the listener only when the tab is "2"; on other tabs they
     * keep their last values and are still sent.
     */
    String isFree, verifiedActive, isHasExam;

    /**
     * The waiting, started, success, error and removed callbacks each redraw the whole track list
     * through trackNotify, so track rows follow the download manager's state.
     */
    @Override
    public void onWaiting(Track track) {
        trackNotify();
    }

    @Override
    public void onStarted(Track track) {
        trackNotify();
    }

    @Override
    public void onSuccess(Track track) {
        trackNotify();
    }

    @Override
    public void onError(Track track, Throwable throwable) {
        trackNotify();
    }

    @Override
    public void onRemoved() {
        trackNotify();
    }

    /**
     * Cancellation and per-byte progress leave the list unchanged; only the five status callbacks
     * above redraw it.
     */
    @Override
    public void onCancelled(Track track, Callback.CancelledException cancelledException) {

    }

    @Override
    public void onProgress(Track track, long l, long l1) {

    }

    /**
     * The index-based begin, success and fail callbacks are ignored as well.
     */
    @Override
    public void downloadBegin(Track track, int i) {

    }

    @Override
    public void downloadSuc(Track track, int i) {

    }

    @Override
    public void downLoadFail(Track track, int i) {

    }

    /**
     * Implemented by the host screen. search2Net reads its getters at every fetch, and each
     * handle*Show calls clearKeyWord once results arrive, so a keyword applies to one fetch.
     */
    public interface HandListListener {
        //获取平台
        public String getStrPlatFrom();

        //获取四级科目
        String getCategoryIds();

        //获取当前选择的位置
        public int getCureentPosition();

        //是否JW的MOOC
        public boolean isJwmooc();

        //获取当前页签
        public String getType();

        //获取排序方式
        public String getOrdering();

        //获取进度
        public String getProcess();

        //获取三级科目
        public String getStrArea();
        public String getIsFree();
        public String getVerifiedActive();
        public String getIsHasExam();
        public String getKeyWord();

        public void clearKeyWord();

        public String getCategoryId(String orderings , int id);

    }

    /**
     * Must be called before onCreateView; otherwise the first fetch in initData runs with empty
     * parameters and the listener callbacks fail.
     */
    public void setHandleListener(HandListListener listener) {
        this.listener = listener;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView finds the views that initData uses, pageID is set before
        // initData because search2Net builds the log page name from it, and initData creates the
        // popup that initListener then wires.
        view = inflater.inflate(R.layout.pager_item_all_course, container, false);
        initView(view);
        pageID = "CATEGORY#COURSE";
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the download callback added in initData, so the manager no longer redraws a list
        // whose view is gone.
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Only the course adapter is attached here; the other four adapters are built now but
        // reach the list only when their tab's results arrive.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        courseListView.setLayoutManager(layoutManager);
        adapter = new CourseListFrgAdapter(getActivity());
        adapter.setCourseList(courseResultList);
        courseListView.setAdapter(adapter);
        //设置文章适配器
        articleAdapter = new ArticleListFrgAdapter(getActivity());
        articleAdapter.setOnItemClickListener(this);
        //设置专辑合集适配器
        albumAdapter = new ResourceSearchAlbumAdapter(getActivity());
        albumAdapter.setOnItemClickListener(this);
        //设置电子书适配器
        eBookAdapter = new EBookListFrgAdapter(getActivity());
        eBookAdapter.setOnItemClickListener(this);
        //设置声音单集适配器
        trackAdapter = new ResourceSearchTrackAdapter(getActivity());
        trackAdapter.setOnItemClickListener(this);
        //添加下载回调
        XmDownloadManager.getInstance().addDownloadStatueListener(this);

        //初始化加入学习室popwindow
        moveResourcePopW = new MoveResourcePopW(getActivity(), view);
        // The spinner is shown before the first fetch. The fetch itself sets it only when
        // isRefresh is true, as a refresh asked for before the view was made leaves it.
        swipeLayout.setRefreshing(true);
        adapter.setRefreshing(true);
        // The first fetch asks for page 1. If no refresh came earlier, isRefresh is false, so the
        // results are appended to lists that are still empty.
        search2Net();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);
        // Paging trigger: when the last fully visible row reaches the last adapter position of the
        // current tab's adapter, the next page or a fresh load is requested.
        courseListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Despite its name, this holds the position of the last fully visible item,
                    // not a count; it is -1 when no item is fully visible.
                    int visibleItemCount = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    int itemcount;
                    // Picks the adapter by the live tab code, so after a tab switch the trigger
                    // follows the new adapter before any result arrives.
                    switch (Integer.valueOf(listener.getType())) {
                        case 2:
                            itemcount = adapter.getItemCount();
                            // Example: with 31 items the trigger fires once position 30 is fully
                            // shown. The itemcount > 1 test keeps a list of one item from
                            // triggering.
                            if (itemcount > 1 && visibleItemCount >= itemcount - 1) {
                                // An empty data list at the bottom means nothing is loaded for
                                // this tab yet, so a page-1 refresh is made instead of asking for
                                // page 2.
                                if (adapter.getCourseList().size() == 0) {
                                    onRefresh();
                                } else {
                                    loadMore();
                                }
                            }
                            break;
                        case 5:
                            itemcount = eBookAdapter.getItemCount();
                            if (itemcount > 1 && visibleItemCount >= itemcount - 1) {
                                if (eBookAdapter.getEBookList().size() == 0) {
                                    onRefresh();
                                } else {
                                    loadMore();
                                }
                            }
                            break;
                        case 14:
                            itemcount = articleAdapter.getItemCount();
                            if (itemcount > 1 && visibleItemCount >= itemcount - 1) {
                                if (articleAdapter.getArticleList().size() == 0) {
                                    onRefresh();
                                } else {
                                    loadMore();
                                }
                            }
                            break;
                        case 21:
                            itemcount = albumAdapter.getItemCount();
                            if (itemcount > 1 && visibleItemCount >= itemcount - 1) {
                                if (albumAdapter.getAlbumList().size() == 0) {
                                    onRefresh();
                                } else {
                                    loadMore();
                                }
                            }
                            break;
                        case 22:
                            itemcount = trackAdapter.getItemCount();
                            if (itemcount > 1 && visibleItemCount >= itemcount - 1) {
                                if (trackAdapter.getTrackList().size() == 0) {
                                    onRefresh();
                                } else {
                                    loadMore();
                                }
                            }
                            break;
                    }
                    // Example: the button appears once position 7 (the eighth row) is the last
                    // fully visible one, and hides again when scrolled back.
                    if (visibleItemCount > 6) {
                        toTopFl.setVisibility(View.VISIBLE);
                    } else {
                        toTopFl.setVisibility(View.GONE);
                    }

                }

            }
        });
        toTopFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseListView.scrollToPosition(0);
            }
        });

    }

    @Override
    public void initView(View v) {
        toTopFl = v.findViewById(R.id.layout_back_top);
        swipeLayout = v.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        // The same color is given four times, so the spinner never changes color as it turns.
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // The pull distance is in pixels, so the gesture length differs with screen density.
        swipeLayout.setDistanceToTriggerSync(160);
        courseListView = v.findViewById(R.id.rlv_course_search_result);
        ((BaseActivity) getActivity()).setScrollFolating(courseListView);
    }

    /**
     * 下拉刷新响应
     */
    @Override
    public void onRefresh() {
        // These flags are set before the null check, so a refresh asked for too early still makes
        // the first load replace the list and reopens paging.
        isRefresh = true;
        hasMore = true;
        if (adapter == null) {
            return; // the view is not made yet; initData loads the first page when it is
        }
        // A refresh always restarts at the first page, whatever page loadMore had reached.
        page = 1;
        search2Net();
    }

    /**
     * Page number starting at 1; loadMore raises it before a fetch and handleNetError lowers it
     * when that later page fails.
     */
    int page = 1;
    /**
     * True from getData2Net until a result or an error arrives, so scroll events during a fetch
     * send no second request.
     */
    boolean isLoading = false;
    /**
     * Cleared when a page comes back empty; only onRefresh sets it again.
     */
    boolean hasMore = true;
    /**
     * Items asked for per request. Example: with 45 results, page 1 returns 30, page 2 returns 15,
     * and page 3 returns none, which clears hasMore.
     */
    int pageSize = 30;
    int courseTotalCount = 0;

    public void loadMore() {
        // Does nothing while a fetch is running or after an empty page.
        if (isLoading || !hasMore) {
            return;
        }
        // Clearing isRefresh makes handle*Show append this page instead of replacing the list.
        isRefresh = false;
        page++;
        search2Net();
    }

    private void search2Net() {
        // With no network, no request is sent and handleNoNet resets the list and shows a toast.
        if (SystemUtils.checkAllNet(getContext())) {
            // Without a listener, the request reuses the parameters from the last fetch and no log
            // entry is written.
            if (listener != null) {
                strPlatform = listener.getStrPlatFrom();
                //获取该页签id
                categoryIds = listener.getCategoryIds();
                //获取区域
                strArea = listener.getStrArea();
                //是否勾选ＭＯＯＣ
                isJWmooc = listener.isJwmooc();
                //获得currentTab可以判断是哪一个页签
                type = listener.getType();
                //搜索的关键字
                strKeyword = listener.getKeyWord();
                //获取当前位置
                currentPosition = listener.getCureentPosition();
                //获取排序方式
                ordering = listener.getOrdering();
                //获取进度
                process = listener.getProcess();
                // Calls equals on type, so the listener must return a non-null tab code here.
                if(type.equals("2")){
                    isFree = listener.getIsFree();
                    verifiedActive=listener.getVerifiedActive();
                    isHasExam=listener.getIsHasExam();
                }

                Log.i("TAG", "strPlatForm:" + strPlatform + "  categoryids:" + categoryIds + "  strArea:" + strArea +
                        "  strJWmooc" + isJWmooc + "  type:" + type + "   keyword:" + strKeyword);
                // Log payload with platform, tab code and area, written once per fetch.
                String logStr = "{platform:" + strPlatform + ";Theme:" + type + ";subject:" + strArea + ";}";
                String pageName;
                // A non-empty keyword is appended to the page name, so keyword searches are logged
                // apart from plain browsing.
                if (!TextUtils.isEmpty(strKeyword)) {
                    pageName = pageID + "#" + strKeyword;
                } else {
                    pageName = pageID;
                }
                // Page 1 is logged as onRefresh, including the first load from initData; any later
                // page is logged as onLoad.
                if(page==1) {
                    LogBeanUtil.getInstance().addCateGorySearchLog("onRefresh", pageName, null, "LIST", logStr, pageID, null, true);
                }else{
                    LogBeanUtil.getInstance().addCateGorySearchLog("onLoad", pageName, null, "LIST", logStr, pageID, null, true);
                }
            }

            // The fetch is sent only when the host reports position 0; otherwise this returns
            // without a request and leaves isLoading as it was.
            if (currentPosition != 0) {
                return;
            }
            // categoryIds is never passed to the request itself; it reaches it only through
            // strArea in MOOC mode, and it is blanked otherwise.
            if (isJWmooc) {
                adapter.setMooc(true);
                strArea = categoryIds;
            } else {
                adapter.setMooc(false);
                categoryIds = "";
            }
            getData2Net();
        } else {
            handleNoNet();
        }
    }

    /**
     * 处理无网
     */
    private void handleNoNet() {
        // Skips the reset when the fragment is detached, since getActivity() would then be null.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    // Attaches and empties the course adapter whatever the current tab is, so the
                    // list is blank until the next successful fetch.
                    courseListView.setAdapter(adapter);
                    adapter.clearCourseList();
                    adapter.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    //提示网络不给力
                    DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //清空所有的界面数据列表
    private void clearAllList() {
        if (courseResultList != null && courseResultList.size() > 0) {
            courseResultList.clear();
        }
    }

    private void getData2Net() {
        // Set before sending; cleared in the UI-thread result handler or in handleNetError.
        isLoading = true;
        // Only a refresh shows the spinner; a load-more fetch shows none.
        if (isRefresh) {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }
        // The first null argument takes the place of a category id. page and pageSize select the
        // page, and the course filters are sent on every tab.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(), null, strArea, strPlatform, strKeyword, type
                , ordering, process,page,pageSize,isFree,verifiedActive,isHasExam,new AbsSearchResultData() {

                    @Override
                    public void getSuccData(final SearchListBean searchListBean) {
                        if (getActivity() == null)//防止fragment先于activity销毁
                            return;
                        // Results touch views and adapters, so they are handled on the UI thread
                        // even if the callback arrives on another thread.
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                isLoading = false;
                                // The tab is read again when the reply arrives, so the reply is
                                // routed to the tab shown now rather than the one that was asked
                                // for.
                                type = listener.getType();
                                switch (Integer.valueOf(type)) {
                                    case 2:
                                        // When the reply lacks the part for this tab, it is
                                        // dropped, leaving the list and the count unchanged.
                                        if(searchListBean.getCourseDetailBeanArrayList()!=null) {
                                            setResCount(searchListBean.getCourseTotal());
                                            handleCourseShow(searchListBean);
                                        }
                                        break;
                                    case 5:
                                        if(searchListBean.geteBookBeans()!=null) {
                                            setResCount(searchListBean.getEbookTotal());
                                            handleEBookShow(searchListBean);
                                        }
                                        break;
                                    case 14:
                                        if(searchListBean.getArticleList()!=null) {
                                            setResCount(searchListBean.getArticleTotal());
                                            handleArticleShow(searchListBean);
                                        }
                                        break;
                                    case 21:
                                        // Audio totals come from the nested result's count; both
                                        // levels are checked so the getCount call cannot hit a
                                        // null.
                                        if(searchListBean.getXimaAlbumList()!=null&&searchListBean.getXimaAlbumList().getAlbum()!=null) {
                                            setResCount(searchListBean.getXimaAlbumList().getAlbum().getCount());
                                            handleAlbumShow(searchListBean);
                                        }
                                        break;
                                    case 22:
                                        if(searchListBean.getXimaTrackList()!=null&&searchListBean.getXimaTrackList().getTrack()!=null) {
                                            setResCount(searchListBean.getXimaTrackList().getTrack().getCount());
                                            handleTrackShow(searchListBean);
                                        }
                                        break;
                                }

                            }
                        });
                    }

                    @Override
                    public void getErrData(int i, String message, String errData) {
                        // All three failure kinds share handleNetError.
                        handleNetError();
                    }

                    @Override
                    public void getExceptionData(int exceptionCode, String exceptionMessage, String exceptionData) {
                        handleNetError();
                    }

                    @Override
                    public void getParserErrData(int parserExceptionCode, String parserExceptionMessage, String parserExceptionData) {
                        handleNetError();
                    }


                });

    }

    /**
     * The total is passed on only when the host is a ResourceActivity; other hosts get no count.
     */
    private void setResCount(int count) {
        if(getActivity() instanceof ResourceActivity) {
            ((ResourceActivity)getActivity()).setResCount(count);
        }
    }

    /**
     * 搜索后的课程号显示到listview上
     *
     * @param searchListBean
     */
    private void handleCourseShow(SearchListBean searchListBean) {
        // The spinner is stopped and the keyword cleared before the data check, so this happens
        // for empty pages too.
        swipeLayout.setRefreshing(false);
        adapter.setRefreshing(false);
        courseListView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.clearKeyWord();
        }
        if (searchListBean != null && searchListBean.getCourseDetailBeanArrayList() != null && searchListBean.getCourseDetailBeanArrayList().size() > 0) {
            courseTotalCount = searchListBean.getCourseTotal();
            if (adapter != null) {
                // A refresh replaces the list and calls setAdapter, which also makes this adapter
                // the active one; a later page is appended and the adapter is notified.
                if (isRefresh) {
                    adapter.clearCourseList();
                    adapter.getCourseList().addAll(searchListBean.getCourseDetailBeanArrayList());
                    courseListView.setAdapter(adapter);
                } else {
                    adapter.getCourseList().addAll(searchListBean.getCourseDetailBeanArrayList());
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // An empty page stops further paging; on a refresh, the course adapter is still
            // attached with an empty list.
            hasMore = false;
            if (isRefresh) {
                adapter.clearCourseList();
                courseListView.setAdapter(adapter);
            }
        }


    }

    private void handleAlbumShow(SearchListBean searchListBean) {
        swipeLayout.setRefreshing(false);
        albumAdapter.setRefreshing(false);
        courseListView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.clearKeyWord();
        }
        List<Album> albums = null;
        // Any null on the nested path throws, is caught and leaves albums null, which is handled
        // as an empty page.
        try {
             albums = searchListBean.getXimaAlbumList().getAlbum().getItems();
        } catch (Exception e) {
        }
        if (albums != null && albums.size() > 0) {
            // The total comes from the album result's own count.
            courseTotalCount = searchListBean.getXimaAlbumList().getAlbum().getCount();
            if (isRefresh) {
                albumAdapter.clearAlbumList();
                albumAdapter.getAlbumList().addAll(albums);
                courseListView.setAdapter(albumAdapter);
            } else {
                albumAdapter.getAlbumList().addAll(albums);
                albumAdapter.notifyDataSetChanged();
            }
        } else {
            hasMore = false;
            if (isRefresh) {
                albumAdapter.clearAlbumList();
                courseListView.setAdapter(albumAdapter);
            }
        }

    }

    /**
     * Same replace-or-append flow as handleCourseShow, for articles.
     */
    private void handleArticleShow(SearchListBean searchListBean) {
        swipeLayout.setRefreshing(false);
        articleAdapter.setRefreshing(false);
        courseListView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.clearKeyWord();
        }
        if (searchListBean != null && searchListBean.getArticleList() != null && searchListBean.getArticleList().size() > 0) {
            courseTotalCount = searchListBean.getCourseTotal();
            // Keeps this page's list in articleBeans before it is added to the adapter.
            articleBeans = searchListBean.getArticleList();
            if (isRefresh) {
                articleAdapter.clearArticleList();
                articleAdapter.getArticleList().addAll(articleBeans);
                courseListView.setAdapter(articleAdapter);
            } else {
                articleAdapter.getArticleList().addAll(articleBeans);
                articleAdapter.notifyDataSetChanged();
            }
        } else {
            hasMore = false;
            if (isRefresh) {
                articleAdapter.clearArticleList();
                courseListView.setAdapter(articleAdapter);
            }
        }

    }

    /**
     * Same replace-or-append flow for e-books; the list's visibility is left as it is.
     */
    private void handleEBookShow(SearchListBean searchListBean) {
        swipeLayout.setRefreshing(false);
        eBookAdapter.setRefreshing(false);
        if (listener != null) {
            listener.clearKeyWord();
        }
        if (searchListBean != null && searchListBean.geteBookBeans() != null && searchListBean.geteBookBeans().size() > 0) {
            courseTotalCount = searchListBean.getEbookTotal();
            eBookBeans = searchListBean.geteBookBeans();
            if (isRefresh) {
                eBookAdapter.clearEBookList();
                eBookAdapter.getEBookList().addAll(eBookBeans);
                courseListView.setAdapter(eBookAdapter);
            } else {
                eBookAdapter.getEBookList().addAll(eBookBeans);
                eBookAdapter.notifyDataSetChanged();
            }

        } else {
            hasMore = false;
            if (isRefresh) {
                eBookAdapter.clearEBookList();
                courseListView.setAdapter(eBookAdapter);
            }
        }

    }

    /**
     * Same flow for tracks; as with albums, a null on the nested path means an empty page.
     */
    private void handleTrackShow(SearchListBean searchListBean) {
        swipeLayout.setRefreshing(false);
        trackAdapter.setRefreshing(false);
        courseListView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.clearKeyWord();
        }
        List<Track> tracks = null;
        try {
             tracks = searchListBean.getXimaTrackList().getTrack().getItems();
        } catch (Exception e) {
        }

        if (tracks != null && tracks.size() > 0) {
            courseTotalCount = searchListBean.getXimaTrackList().getTrack().getCount();
            if (isRefresh) {
                trackAdapter.clearTrackList();
                trackAdapter.getTrackList().addAll(tracks);
                courseListView.setAdapter(trackAdapter);
            } else {
                trackAdapter.getTrackList().addAll(tracks);
                trackAdapter.notifyDataSetChanged();
            }

        } else {
            hasMore = false;
            if (isRefresh) {
                trackAdapter.clearTrackList();
                courseListView.setAdapter(trackAdapter);
            }
        }

    }

    /**
     * 网络错误 进行网络错误的处理
     */
    private void handleNetError() {
        // Runs only while attached; the reset is posted to the UI thread because error callbacks
        // may come from another thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoading = false;
                    swipeLayout.setRefreshing(false);
                    // A failed refresh empties the current tab's list; a failed later page keeps
                    // the earlier pages and steps the page back, so it is asked for again.
                    if (!isRefresh) {
                        page--;
                    }
                    // The adapter that is reset is the one for the tab shown when the error
                    // arrives.
                    switch (Integer.valueOf(listener.getType())) {
                        case 2:
                            adapter.setRefreshing(false);
                            if (isRefresh) {
                                adapter.clearCourseList();
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 5:
                            eBookAdapter.setRefreshing(false);
                            if (isRefresh) {
                                eBookAdapter.clearEBookList();
                            }
                            eBookAdapter.notifyDataSetChanged();
                            break;
                        case 14:
                            articleAdapter.setRefreshing(false);
                            if (isRefresh) {
                                articleAdapter.clearArticleList();
                            }
                            articleAdapter.notifyDataSetChanged();
                            break;
                        case 21:
                            albumAdapter.setRefreshing(false);
                            if (isRefresh) {
                                albumAdapter.clearAlbumList();
                            }
                            albumAdapter.notifyDataSetChanged();
                            break;
                        case 22:
                            trackAdapter.setRefreshing(false);
                            if (isRefresh) {
                                trackAdapter.clearTrackList();
                            }
                            trackAdapter.notifyDataSetChanged();
                            break;
                    }


                }
            });
        }
    }

    /**
     * Entry point for the host to reload the tab; ignored while the fragment is not attached.
     */
    public void scrollRefresh() {
        if (isAdded()) {
            onRefresh();
        }
    }


    /**
     * 下一个文件夹
     *
     * @param folderID
     */
    @Override
    public void nextFolder(String folderID) {
        // Loads the subfolders of folderID; the popup then shows them one level deeper.
        getNextFolderList(folderID);
    }

    /**
     * 移动文件夹
     *
     * @param folderID
     */
    @Override
    public void moveFolder(String folderID) {
        // Courses (type 2) are moved by id and type through moveCourseToFolder. Every other kind
        // goes through moveToFolder, which sends the whole postStudyBean; only the course branch
        // writes a click log here.
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID,
                        position+"#TO_BOARD", "LIST#COURSE",
                                postStudyBean.getOther_resource_id(), pageID,null,true);
                moveCourseToFolder(folderID, String.valueOf(postStudyBean.getOther_resource_id()), postStudyBean.getResourceType() + "");

            } else {
                moveToFolder(folderID);
            }
        } else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 新建文件夹
     */
    @Override
    public void newFolder() {
        // The popup is closed before the name dialog opens and is not reopened after a folder is
        // made.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * 加入学习室
     *
     * @param resourceType
     */
    @Override
    public void joinStudyRoom(int resourceType) {
        // Uses folder id "0", the same id as the second row of the root list; the resourceType
        // argument is not read, and the kind comes from postStudyBean.
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID,
                        position+"#TO_BOARD", "LIST#COURSE",
                        postStudyBean.getOther_resource_id(), pageID,null,true);
                moveCourseToFolder("0", String.valueOf(postStudyBean.getOther_resource_id()), postStudyBean.getResourceType() + "");

            } else {
                LogBeanUtil.getInstance().addClickLog(pageID,
                        position+"#TO_BOARD", "LIST#ARTICLE",
                        postStudyBean.getOther_resource_id(), pageID,null,true);
                moveToFolder("0");
            }
        } else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 返回上一级目录
     */
    @Override
    public void goBack() {
        // Example: after two nextFolder calls the level is 2; goBack sets it to 1 and shows the
        // list stored for level 1.
        currentLevel--;
        List<MoveArticleBean> articleList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(articleList);
        moveResourcePopW.show();
    }

    /*
     * 资源移动文件夹
     */
    @Override
    public void onRightClick(int clickPosition, int resourceType, Object object) {
        // Records the item, its position, its type and its id as a string, then loads the root
        // folders, which opens the popup. Albums use their id and tracks their data id as the
        // resource id.
        if (object instanceof CourseResultBean) {
            CourseResultBean courseResultBeanTmp = (CourseResultBean) object;
            position = clickPosition;
            courseResultBean = courseResultBeanTmp;
            postStudyBean.setResourceType(resourceType);
            postStudyBean.setOther_resource_id(courseResultBean.getId());
            getFolderList();
        } else if (object instanceof Album) {
            Album albumTmp = (Album) object;
            position = clickPosition;
            album = albumTmp;
            postStudyBean.setResourceType(resourceType);
            postStudyBean.setOther_resource_id(String.valueOf(album.getId()));
            getFolderList();
        } else if (object instanceof ArticleBean) {
            ArticleBean articleBeanTmp = (ArticleBean) object;
            position = clickPosition;
            articleBean = articleBeanTmp;
            postStudyBean.setResourceType(resourceType);
            postStudyBean.setOther_resource_id(String.valueOf(articleBean.getOther_resource_id()));
            postStudyBean.setUrl(articleBean.getUrl());
            getFolderList();
        } else if (object instanceof Track) {
            Track trackTmp = (Track) object;
            position = clickPosition;
            track = trackTmp;
            postStudyBean.setResourceType(resourceType);
            postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
            getFolderList();
        } else if (object instanceof EBookBean) {
            EBookBean eBookBeanTmp = (EBookBean) object;
            position = clickPosition;
            eBookBean = eBookBeanTmp;
            postStudyBean.setResourceType(resourceType);
            postStudyBean.setOther_resource_id(eBookBean.get_id());
            postStudyBean.setUrl(eBookBean.getLink());
            getFolderList();
        }
    }


    private void getNextFolderList(final String folderID) {
        // Subfolders are fetched without a progress dialog (null).
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderID, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // folderList is cleared and refilled with each reply, so it holds only the
                        // folder just fetched.
                        if (folderList != null && folderList.size() > 0)
                            folderList.clear();
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        moveResourcePopW.setData(updateListWithNextFolderList());
                        moveResourcePopW.show();
                    }
                });
            }
        });

    }


    /**
     * 获取文件夹列表
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        // The root is fetched with an empty folder id while the loading dialog shows.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0)
                            folderList.clear();

                        if (null == moveResourcePopW)
                            moveResourcePopW = new MoveResourcePopW(getActivity(), view);
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        // Builds moveArticleList and stores it under the current level before the
                        // popup shows it.
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });

    }

    /**
     * 向文件夹列表中添加数据
     */
    private void updateListWithFolderList() {
        // The list is reused in place, and the map holds this same instance, so rebuilding it also
        // changes the stored page.
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);

            // Folders with a count above zero get a next mark, so their row can be opened.
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(folderBean.getId() + "");
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }

        MoveArticleBean moveArticleBean2 = new MoveArticleBean();
        moveArticleBean2.setItemType(2);
        moveArticleBean2.setFolderId("0");
        // Result order: the type 1 row, then the type 2 row with id "0", then one type 0 row per
        // folder, because both extra rows are inserted at index 0.
        moveArticleList.add(0, moveArticleBean2);

        MoveArticleBean moveArticleBean3 = new MoveArticleBean();
        moveArticleBean3.setItemType(1);
        moveArticleList.add(0, moveArticleBean3);
        moveArticleMap.put(currentLevel, moveArticleList);

    }


    /**
     * 向文件夹列表中添加数据
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // A new list on each call, so deeper levels never share storage with each other or with
        // level 0.
        List<MoveArticleBean> allLists = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);

            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(folderBean.getId() + "");
            moveArticleBean.setName(folderBean.getName());
            allLists.add(moveArticleBean);
        }

        MoveArticleBean moveArticleBean = new MoveArticleBean();
        // Each deeper level starts with one type 4 row.
        moveArticleBean.setItemType(4);
        allLists.add(0, moveArticleBean);
        // The level is raised before storing. Example: the first nextFolder from the root stores
        // its list at level 1.
        currentLevel++;
        moveArticleMap.put(currentLevel, allLists);
        return allLists;
    }

    /**
     * 显示创建对话框
     */
    private void showInputDialog() {
        // The entered text goes to createNewFolder; cancelling does nothing.
        InputDialog inputDialog = new InputDialog(getActivity(), R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String text) {
                createNewFolder(text);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * 创建新的文件夹
     *
     * @param folderName
     */
    public void createNewFolder(String folderName) {
        // An empty name shows a toast and sends no request.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(getActivity(), getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a network, nothing is sent and no message is shown.
        if (SystemUtils.checkAllNet(getActivity())) {
            // The folder is created with an empty parent id. On success the toast joins the server
            // message and the new name; otherwise it shows only the message.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", null, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    if (newFolderBean == null || getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newFolderBean.isSuccess()) {
                                DefaultToast.makeText(getActivity(), newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(getActivity(), newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 移动文章
     *
     * @param folder_id
     */
    private void moveToFolder(final String folder_id) {
        // Sends the whole postStudyBean (type, id and any URL) for the target folder.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folder_id, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(final boolean isSuccess, final String msg) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The popup closes and the clicked item is marked in its list only when
                        // the move succeeds.
                        DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        //移动
                        if (!isSuccess) {
                            return;
                        }
                        moveResourcePopW.Dismiss();
                        // Marks the chosen item of the current tab and redraws its row. Albums and
                        // tracks are marked through setHasSample, the other kinds through
                        // setEnrolled.
                        switch (Integer.valueOf(listener.getType())) {
                            case 2:
                                courseResultBean.setEnrolled(true);
                                adapter.notifyItemChanged(position, courseResultBean);
                                break;
                            case 5:
                                eBookBean.setEnrolled(true);
                                eBookAdapter.notifyItemChanged(position, articleBean);
                                break;
                            case 14:
                                articleBean.setEnrolled(true);
                                articleAdapter.notifyItemChanged(position, articleBean);
                                break;
                            case 21:
                                album.setHasSample(true);
                                albumAdapter.notifyItemChanged(position, album);
                                break;
                            case 22:
                                track.setHasSample(true);
                                trackAdapter.notifyItemChanged(position, track);
                                break;
                        }
                    }
                });
            }

            // Each failure shows the network-error toast and leaves the popup open.
            @Override
            public void getExceptionData(int exceptionCode, String exceptionMessage, String exceptionData) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void getErrData(int errCode, String errMessage, String errData) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void getParserErrData(int parserExceptionCode, String parserExceptionMessage, String parserExceptionData) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();

                    }
                });
            }


        });
    }

    /**
     * 移动课程对象到文件夹对象
     *
     * @param folderId
     */
    private void moveCourseToFolder(String folderId, String object_id1
            , String object_type1) {
        // Sends the course id and resource type as strings with the target folder id.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(), folderId, object_id1, object_type1, null, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(final boolean isSuccess, final String msg) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server message is shown; the popup closes and the item is marked
                        // only when the move succeeded.
                        DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        if (!isSuccess) {
                            return;
                        }
                        moveResourcePopW.Dismiss();
                        switch (Integer.valueOf(listener.getType())) {
                            case 2:
                                courseResultBean.setEnrolled(true);
                                adapter.notifyItemChanged(position, courseResultBean);
                                break;
                            case 5:
                                eBookBean.setEnrolled(true);
                                eBookAdapter.notifyItemChanged(position, articleBean);
                                break;
                            case 14:
                                articleBean.setEnrolled(true);
                                articleAdapter.notifyItemChanged(position, articleBean);
                                break;
                            case 21:
                                album.setHasSample(true);
                                albumAdapter.notifyItemChanged(position, album);
                                break;
                            case 22:
                                track.setHasSample(true);
                                trackAdapter.notifyItemChanged(position, track);
                                break;
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(int exceptionCode, String exceptionMessage, String exceptionData) {
                // All failures go to showMoveError, leaving the popup open.
                showMoveError();
            }

            @Override
            public void getErrData(int errCode, String errMessage, String errData) {
                showMoveError();
            }

            @Override
            public void getParserErrData(int parserExceptionCode, String parserExceptionMessage, String parserExceptionData) {
                showMoveError();
            }
        });
    }

    /**
     * Skipped when detached; otherwise the toast is posted to the UI thread.
     */
    private void showMoveError() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Redraws the whole track list. The null check covers download callbacks that come before
     * initData has built the adapter.
     */
    public void trackNotify() {
        if (trackAdapter != null) {
            trackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hold the last page of articles and e-books received; each handle*Show replaces the reference
     * rather than adding to it.
     */
    private ArrayList<ArticleBean> articleBeans = new ArrayList<>();
    private ArrayList<EBookBean> eBookBeans = new ArrayList<>();
}
