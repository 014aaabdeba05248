/*
 * Shows the audio-track tab of a resource search as a pull-to-refresh, paged list, and lets the
 * user file a chosen track into a study folder. Before each request the search filters and the
 * current tab are read from the HandListListener. A refresh starts again at page 1, and scrolling
 * to the last row asks for the next page. The fields isRefresh, page and isLoading are shared
 * between each request and its callbacks, and they decide whether results replace or extend the
 * adapter's list. Tapping a row's right button stores that track, loads the folder levels into a
 * popup and caches each level by depth. Network callbacks switch to the UI thread before touching
 * views, and download-status events redraw the list.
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
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.ResourceSearchTrackAdapter;
import com.valderia.adapter.SearchResultTrackAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.MoveResourcePopW;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.CourseResultBean;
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
 * The fragment is its own refresh, row-click, folder-popup and download-status listener, so all of
 * those callbacks arrive in the methods below.
 */
public class ResourceItemTrackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchResultTrackAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener, IXmDownloadTrackCallBack {

    /**
     * Kept after the first inflate, so a later onCreateView returns the same view and the adapter,
     * list and paging state survive.
     */
    View view;

    CustomSwipeRefreshLayout swipeLayout;
    RecyclerView courseListView;
    /**
     * Back-to-top button; the scroll listener shows or hides it.
     */
    FrameLayout toTopFl;
    ResourceSearchTrackAdapter adapter;
    /**
     * Supplies every search filter and the selected tab. While it is null, search2Net keeps the
     * old values, and with the initial currentPosition of 1 it sends no request.
     */
    public ResourceItemCourseFragment.HandListListener listener;

    // url中的平台名
    String strPlatform;
    // url中分类id
    String categoryIds;
    // url中的领域
    String strArea;
    // url中的是否是Jwmooc
    boolean isJWmooc;
    // 课程或学科
    String type;
    // 搜索关键字
    String strKeyword;
    LinearLayoutManager layoutManager;
    List<CourseResultBean> courseResultBeanList;
    /**
     * Sort order and progress filter, both copied from the listener and passed unchanged to the
     * search request.
     */
    String ordering;
    String process;

    private int ALL_TYPE = 0;
    private int currentTab = ALL_TYPE;
    public static int MOOC_TYPE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: the cached view is removed from container before it is returned, so it can
        // be attached again. The init methods are not rerun.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        // Order matters: initView finds the views that initData uses, and initData creates the
        // adapter and popup that initListener registers on.
        view = inflater.inflate(R.layout.pager_item_all_track, container, false);
        initView(view);
        // pageID tags every search and click log sent through LogBeanUtil from this fragment.
        pageID = "CATEGORY#ARTICLE";
        initData();
        initListener();
        return view;
    }


    @Override
    public void initData() {

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        courseListView.setLayoutManager(layoutManager);
        // Registers for download-status events; onDestroy removes the registration.
        XmDownloadManager.getInstance().addDownloadStatueListener(this);
        // The adapter is built only once and is handed the tracks field as its list.
        if (adapter == null) {
            adapter = new ResourceSearchTrackAdapter(getActivity());
            adapter.setTrackList(tracks);
        }
        // The adapter starts in its refreshing state, matching the spinner turned on in initView.
        // The first response or network failure clears it.
        adapter.setRefreshing(true);
        // The folder popup is created here, before initListener makes this fragment its listener.
        moveResourcePopW = new MoveResourcePopW(getActivity(), view);

    }


    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);
        // On each scroll, the next page is requested when the adapter has more than one item and
        // the last completely visible row is its last item. With 30 items, reaching position 29
        // triggers it. loadMore itself drops the call while a request is pending.
        courseListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //加载更多功能的代码
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                    if (adapter.getItemCount() > 1 && lastVisibleItem >= adapter.getItemCount() - 1) {
                        Log.i("TAGG", "go loadmore");
                        loadMore();
                    }
                    // The back-to-top button appears once the last fully visible row is past
                    // position 6, that is, from the eighth row on.
                    if (lastVisibleItem > 6) {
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
    }

    @Override
    public void initView(View view) {
        toTopFl = view.findViewById(R.id.layout_back_top);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        courseListView = view.findViewById(R.id.rlv_track_search_result);
        // The same color is given four times so every phase of the spinner uses it.
        // setDistanceToTriggerSync takes its distance in pixels.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        swipeLayout.setRefreshing(true);
    }

    /**
     * Depth of the folder popup, with 0 for the top-level list. It rises when a subfolder list
     * loads, falls in goBack, and is the key into moveArticleMap.
     */
    int currentLevel = 0;

    /**
     * Total track count reported by the server for the current search. While it is 0, loadMore
     * never stops on the count.
     */
    int courseTotalCount = 0;
    /**
     * page is 1-based; pageSize stays at 30 for every request.
     */
    int page = 1;
    int pageSize = 30;

    /**
     * True for a refresh and false for a next-page load. The response and error handlers use it to
     * choose between replacing and appending, and whether to step page back.
     */
    boolean isRefresh = false;

    /**
     * Set before a request and cleared when one ends. volatile makes a write made on a callback
     * thread visible to the scroll handler.
     */
    volatile boolean isLoading = false;

    @Override
    public void onRefresh() {
        // Resets to the first page. courseTotalCount is left as it is until a non-empty result
        // replaces it.
        isRefresh = true;
        page = 1;
        search2Net();

    }

    /**
     * Lets code outside the fragment trigger a refresh. isAdded skips the call before the fragment
     * is attached or after it is removed.
     */
    public void scrollRefresh() {
        if (isAdded()) {
            onRefresh();
        }
    }

    /**
     * Example: with courseTotalCount 75 and 60 tracks loaded, page moves from 2 to 3 and a request
     * goes out; with 75 loaded, nothing happens.
     */
    public void loadMore() {
        // Nothing is requested while a request is pending or once every item is shown.
        if (isLoading || (courseTotalCount > 0 && adapter.getTrackList().size() >= courseTotalCount)) {
            return;
        }
        // Marking this as a non-refresh makes the response append, and makes a failure step page
        // back.
        isRefresh = false;
        page++;
        search2Net();
    }

    /**
     * Index of the selected tab, copied from the listener; only the value 3 leads to a request in
     * search2Net.
     */
    int currentPosition = 1;

    /**
     * With a connection, re-reads every filter from the listener, logs the search and, for tab 3,
     * sets the adapter mode and requests a page. Without a connection it shows the offline state
     * instead.
     */
    private void search2Net() {

        if (SystemUtils.checkAllNet(getContext())) {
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
                Log.i("TAG", "strPlatForm:" + strPlatform + "  categoryids:" + categoryIds + "  strArea:" + strArea + "  strJWmooc" + isJWmooc + "" +
                        "  type:" + type + "   keyword:" + strKeyword);
                // Example: platform A, type T and area S give {platform:A;Theme:T;subject:S;}.
                String searchLog = "{platform:" + strPlatform + ";Theme:" + type + ";subject:" + strArea + ";}";
                LogBeanUtil.getInstance().addSearchLog(pageID, null, "LIST", searchLog, pageID, null, true);
            }
            // 只有音频页签才在此处请求数据
            switch (currentPosition) {
                // For a Jwmooc search, the category ids take the place of the area; otherwise the
                // category ids are emptied. Only strArea reaches the request.
                case 3:
                    if (isJWmooc) {
                        adapter.setMooc(true);
                        strArea = categoryIds;
                    } else {
                        adapter.setMooc(false);
                        categoryIds = "";

                    }
                    getData2Net();
                    break;
            }
        } else {
            handleNoNet();
        }
    }

    /**
     * 处理联网失败
     */
    private void handleNoNet() {
        // Stops both spinners, empties the list and shows the network error toast. The adapter is
        // attached to the RecyclerView only here and after a successful refresh, so this makes the
        // empty list visible.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    courseListView.setAdapter(adapter);
                    adapter.clearTrackList();
                    adapter.setRefreshing(false);
                    adapter.notifyDataSetChanged();

                    DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    private void clearAllList() {
        if (tracks != null && tracks.size() > 0) {
            tracks.clear();
        }


    }

    /**
     * Marks a request as pending and, for a refresh, shows the spinners at once. It then sends the
     * stored filters with page and pageSize. A success is handled on the UI thread, and each of
     * the three failure callbacks goes to handleNetError.
     */
    private void getData2Net() {

        isLoading = true;
        if (isRefresh) {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }
        ExternalFactory.getInstance().createSearchResult()
                .getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(), null, strArea,
                        strPlatform, strKeyword, type, ordering, process, page, pageSize, "",
                        "", "", new AbsSearchResultData() {
                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        // A response that arrives when the fragment has no activity is dropped
                        // without touching any view.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                                swipeLayout.setRefreshing(false);
                                adapter.setRefreshing(false);
                                courseListView.setVisibility(View.VISIBLE);
                                // Each successful response calls clearKeyWord on the listener; the
                                // next search2Net reads the keyword afresh.
                                if (listener != null) {
                                    listener.clearKeyWord();
                                }

                                // This local holds only this page's items and shadows the tracks
                                // field. courseTotalCount is updated only from a non-empty page.
                                List<Track> tracks = listBean.getXimaTrackList().getTrack().getItems();
                                if (tracks != null && tracks.size() > 0) {
                                    courseTotalCount = listBean.getXimaTrackList().getTrack().getCount();
                                    if (adapter != null) {
                                        // A refresh replaces the list and reattaches the adapter,
                                        // which redraws it. A later page is appended and then
                                        // notified.
                                        if (isRefresh) {
                                            adapter.clearTrackList();
                                            adapter.getTrackList().addAll(tracks);
                                            courseListView.setAdapter(adapter);
                                        } else {
                                            adapter.getTrackList().addAll(tracks);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // An empty refresh shows an empty list; an empty later page
                                    // leaves the rows as they are.
                                    if (isRefresh) {
                                        adapter.clearTrackList();
                                        courseListView.setAdapter(adapter);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void getErrData(int errCode, String errMsg, String url) {
                        handleNetError();

                    }

                    @Override
                    public void getExceptionData(int exceptionCode, String exceptionMsg, String url) {
                        handleNetError();
                    }

                    @Override
                    public void getParserErrData(int parserErrCode, String parserErrMsg, String url) {
                        handleNetError();

                    }
                });


    }

    /**
     * A failed refresh clears every row. A failed later page keeps the rows and steps the page
     * back so it is fetched again.
     */
    private void handleNetError() {

        // isRefresh is copied now because the Runnable runs later, after a new request may have
        // changed the field. Example: a failed load of page 4 sets page back to 3, so the next
        // loadMore asks for page 4 again.
        final boolean refresh = isRefresh;
        if (!refresh) {
            page--;
        }
        isLoading = false;
        // Without an attached fragment, page and isLoading are still restored, but no view is
        // touched.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    adapter.setRefreshing(false);
                    if (refresh) {
                        adapter.clearTrackList();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Loading dialog passed to the top-level folder request.
     */
    private CustomProgressDialog dialog;

    /**
     * Track and row position last chosen with the right button. A successful moveToFolder marks
     * this track and redraws this row.
     */
    private Track track;

    private int position;

    /**
     * Without this call, search2Net keeps currentPosition at 1 and sends no request.
     */
    public void setHandleListener(ResourceItemCourseFragment.HandListListener listener) {
        this.listener = listener;
    }

    /**
     * item is expected to be a Track. The resource type and the track's data id go into
     * postStudyBean, which moveToFolder later sends, and then the top-level folders are fetched.
     */
    @Override
    public void onRightClick(int position, int resourceType, Object item) {
        //点击右侧领取按钮领取资源
        Track track = (Track) item;
        this.position = position;
        this.track = track;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));

        getFolderList();

    }

    @Override
    public void nextFolder(String folderId) {
        //加载下一级文件目录
        getNextFolderList(folderId);

    }

    /**
     * Files the stored resource into the folder chosen in the popup.
     */
    @Override
    public void moveFolder(String folderId) {

        if (postStudyBean != null) {
            moveToFolder(folderId);
        } else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The popup closes before the name dialog opens, and creating the folder does not reopen it.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * Logs the click with the stored row position, not the position parameter. It then files the
     * resource under folder id "0", the same id given to the itemType 2 row of the top-level list.
     */
    @Override
    public void joinStudyRoom(int position) {
        if (postStudyBean != null) {
            LogBeanUtil.getInstance().addClickLog(pageID, this.position + "#TO_BOARD",
                    "LIST#ARTICLE", postStudyBean.getOther_resource_id(),
                    pageID, null, true);
            moveToFolder("0");


        } else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps up one level and shows the rows cached for it, without a new request. The deeper
     * level's entry stays in the map until another list overwrites it.
     */
    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    /**
     * Handed to the adapter as its track list in initData.
     */
    private ArrayList<Track> tracks = new ArrayList();
    //获取二级文件夹
    private ArrayList<StudyFolderBean> folderList = new ArrayList();
    /**
     * Top-level popup rows. The list is cleared on each top-level fetch and stored in
     * moveArticleMap under the current level.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Popup rows cached by currentLevel, so goBack can show a parent level again.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Resource type and id for the resource being filed, sent by moveToFolder.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    private MoveResourcePopW moveResourcePopW;

    /**
     * Fetches the children of folderId with no loading dialog. Only the success callback is
     * overridden here, so the popup is changed only when folders arrive.
     */
    private void getNextFolderList(final String folderId) {
        ExternalFactory.getInstance().createFolderReq().
                getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder",
                        folderId, null,
                        new AbsStudyFolderReqData() {
                            @Override
                            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (folderList != null && folderList.size() > 0) {
                                            folderList.clear();
                                        }
                                        // Building the rows also raises currentLevel and caches
                                        // them under the new level.
                                        folderList.addAll(folderContentBean.getFolderBeenList());
                                        moveResourcePopW.setData(updateListWithNextFolderList());
                                        moveResourcePopW.show();
                                    }
                                });


                            }

                        });
    }

    /**
     * Top-level fetch: the parent id is empty and a loading dialog is shown while the request
     * runs.
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        ExternalFactory.getInstance().createFolderReq().
                getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder",
                        "", dialog,
                        new AbsStudyFolderReqData() {

                            @Override
                            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (folderList != null && folderList.size() > 0) {
                                            folderList.clear();
                                        }
                                        // Creates the popup only if none exists yet.
                                        if (moveResourcePopW == null) {
                                            moveResourcePopW = new MoveResourcePopW(getActivity(), view);
                                        }

                                        folderList.addAll(folderContentBean.getFolderBeenList());
                                        updateListWithFolderList();
                                        moveResourcePopW.setData(moveArticleList);
                                        moveResourcePopW.show();
                                    }
                                });
                            }

                        });
    }

    /**
     * Turns each folder into an itemType 0 row, which can be opened when its count is above 0. It
     * then puts an itemType 2 row with folder id "0" at the front, and an itemType 1 row before
     * that. Example: folder A with count 3 and folder B with count 0 give [type 1, type 2 "0", A
     * openable, B not].
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();

        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(2);
        moveArticleBean.setFolderId("0");
        // Both rows are inserted at index 0, so the itemType 1 row, added last, ends up first.
        moveArticleList.add(0, moveArticleBean);
        MoveArticleBean moveArticleBean1 = new MoveArticleBean();
        moveArticleBean1.setItemType(1);
        moveArticleList.add(0, moveArticleBean1);

        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Builds a fresh list for a subfolder level, with one itemType 4 row first, and caches it
     * under the raised level so goBack can return to the previous one. Example: from level 0,
     * opening a folder with two children caches three rows at level 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> moveArticleList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        MoveArticleBean backBean = new MoveArticleBean();
        backBean.setItemType(4);
        moveArticleList.add(0, backBean);
        // currentLevel rises only here, once for each subfolder level that loads.
        currentLevel++;
        moveArticleMap.put(currentLevel, moveArticleList);
        return moveArticleList;
    }


    /**
     * Cancelling does nothing; a completed name goes to createNewFolder.
     */
    private void showInputDialog() {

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
     * An empty or null name shows a tip, and with no connection the method returns silently. The
     * folder is requested with an empty parent id. The server's message is shown, followed by the
     * new folder's name when the response reports success.
     */
    public void createNewFolder(String folderName) {
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(getActivity(), getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!SystemUtils.checkAllNet(getActivity())) {
            return;
        }


        ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                folderName, "", null, new AbsStudyFolderReqData() {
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


    /**
     * Sends postStudyBean with the target folder id. A server reply is toasted whatever its
     * outcome, and each failure callback shows the network error toast instead.
     */
    private void moveToFolder(String folderId) {
        ExternalFactory.getInstance().createFolderReq()
                .removeResourceFolder(UserUtils.getAccessTokenHeader(),
                        folderId, postStudyBean, null, new AbsStudyFolderReqData() {

                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                // The popup closes, and the stored track is marked and its row
                                // redrawn, only when the move succeeds.
                                if (isSucc) {
                                    moveResourcePopW.Dismiss();
                                    // The track is passed as the change payload, so an adapter
                                    // that handles payloads can rebind just that row.
                                    track.setHasSample(true);
                                    adapter.notifyItemChanged(position,
                                            track);
                                }
                            }
                        });

                    }

                    @Override
                    public void getErrData(int errCode, String errMsg, String url) {
                        showMoveFailed();
                    }

                    @Override
                    public void getExceptionData(int exceptionCode, String exceptionMsg, String url) {
                        showMoveFailed();
                    }

                    @Override
                    public void getParserErrData(int parserErrCode, String parserErrMsg, String url) {
                        showMoveFailed();
                    }
                });

    }

    /**
     * The popup stays open on failure, so another folder can still be picked.
     */
    private void showMoveFailed() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Pairs with the registration in initData, so the download manager no longer calls back into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroy();
    }

    /**
     * Waiting, started, succeeded and failed downloads each redraw the list. Removal,
     * cancellation, progress and the index-based callbacks are ignored.
     */
    @Override
    public void onRemoved() {

    }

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
    public void onCancelled(Track track, Callback.CancelledException cex) {

    }

    @Override
    public void onError(Track track, Throwable ex) {
        trackNotify();
    }

    /**
     * Redraws every row, because the callback does not look up the track's row. adapter is null
     * only before initData runs.
     */
    public void trackNotify() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgress(Track track, long done, long total) {

    }

    /**
     * Ignored, like the index-based begin and success callbacks below.
     */
    @Override
    public void downLoadFail(Track track, int index) {

    }

    @Override
    public void downloadBegin(Track track, int index) {

    }

    @Override
    public void downloadSuc(Track track, int index) {

    }
}
