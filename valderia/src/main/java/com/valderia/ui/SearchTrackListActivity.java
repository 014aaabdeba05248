/*
 * Shows a paged list of audio tracks found by a keyword search, and lets the user file a chosen
 * track into a study folder. Start-up reads the keyword, match count and search-mode flag from the
 * intent, then onRefresh loads page 1. The scroll listener asks for further pages of 30 while
 * fewer than total tracks are shown, and currentPage only advances once a page's reply has been
 * applied. A right click on a track records it, fetches the root folders and opens a popup;
 * moveArticleMap keeps each popup level's rows by currentLevel, so goBack and the back key can
 * step up a level. Download status callbacks redraw the list, and download begin, success and
 * failure show toasts.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.SearchResultTrackAdapter;
import com.valderia.adapter.TrackListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.MoveResourcePopW;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IXmDownloadTrackCallBack;
import com.ximalaya.ting.android.sdkdownloader.task.Callback;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * Acts as its own listener for pull-to-refresh, item clicks, popup folder actions and download
 * events, so all of those callbacks work on the fields below.
 */
public class SearchTrackListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        TrackListAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener, SearchResultTrackAdapter.OnItemClickListener, IXmDownloadTrackCallBack {
    private RecyclerView recyclerView;
    public CustomSwipeRefreshLayout swipeLayout;
    private LinearLayoutManager layoutManager;
    private TrackListAdapter trackListAdapter;
    private List<Track> trackList;
    /**
     * Match count from the caller; it fills the title and caps paging, so with total 45 page 2
     * loads (30 < 45) and paging stops once 45 tracks are shown.
     */
    private int total = 0;
    private View ivLeft;
    private String strKeyword = "";
    /**
     * Next page to request, starting at 1; onRefresh resets it and a successful reply advances it.
     */
    private int currentPage = 1;
    /**
     * Folders from the most recent folder request; each reply clears and refills it.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows of the root popup level: a title row, a button row, then one row per folder.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Popup rows for each level, keyed by currentLevel with 0 as the root; opening a deeper level
     * overwrites that level's entry.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    private MoveResourcePopW moveResourcePopW;
    /**
     * Describes the resource to move; onRightClick fills its type and id before any move request.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Depth of the popup page now shown, 0 being the root folder list.
     */
    int currentLevel = 0;
    /**
     * Track chosen by the last right click and its adapter position, used to redraw that row after
     * a successful move.
     */
    private Track trackBean;
    private int position;
    /**
     * Read from the "intent_key_search_precise" extra, default false; true sends search mode "0"
     * and false sends "1".
     */
    private boolean isVague;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_search_periodical);
        // Order matters: the title in initView needs total from the intent, initData needs the
        // views from initView, and initListener needs the popup, adapter and layout manager that
        // initData creates.
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page begun in onResume under the same page name, so each visible
        // period is counted once.
        StatService.onPageEnd(this,"搜索文章列表界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "搜索文章列表界面");
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave total at 0, which shows 0 in the title and blocks loading more
            // pages, and leave strKeyword null.
            total = intent.getIntExtra("intent_key_periodical_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
    }


    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_periodical_list);
        TextView tv_public_right = findViewById(R.id.tv_public_right);
        tv_public_right.setVisibility(View.GONE);
        TextView tv_public_title = findViewById(R.id.tv_public_title);
        // Puts the match count into the title's format string.
        tv_public_title.setText(String.format(getString(R.string.text_track_list),String.valueOf(total)));
        ivLeft = findViewById(R.id.ll_public_left);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        super.setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {

        // Registers for download status before the adapter exists; onDestroy removes the
        // registration.
        XmDownloadManager.getInstance().addDownloadStatueListener(this);
        // Keeps an existing list so data survives a repeat call.
        if (trackList == null) {
            trackList = new ArrayList<>();
        }
        // Popup for choosing a folder, anchored to the back button view.
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        trackListAdapter = new TrackListAdapter(this);
        // The adapter shares the trackList instance, so later changes show up after a notify call.
        trackListAdapter.setTrackList(trackList);
        trackListAdapter.setTrackItemClickListener(this);
        recyclerView.setAdapter(trackListAdapter);
        // Loads page 1 straight away.
        onRefresh();
    }

    @Override
    public void initListener() {
        moveResourcePopW.setListener(this);
        trackListAdapter.setOnItemClickListener(this);
        // The listener's page number is ignored; paging is driven by currentPage instead.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only while fewer rows are shown than total.
                if (trackListAdapter.getTrackList().size() < total) {
                    refresh2Net();
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so no download callback reaches a destroyed
        // screen.
        XmDownloadManager.getInstance().removeDownloadStatueListener(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // When offline the spinner stops and a toast is shown, while the current list and page
        // stay as they are.
        if (SystemUtils.checkAllNet(this)) {
            // Resetting to page 1 makes the next reply replace the list rather than extend it.
            currentPage = 1;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net() {
        searchTrackWithSelf();
    }


    /**
     * 使用自己的接口进行关键字搜索
     */
    private void searchTrackWithSelf() {
        String key;
        // The mode flag is sent as a string parameter of the search request.
        if (isVague) {
            key = "0";
        } else {
            key = "1";
        }
        // Captured page so the reply can be matched against currentPage: if a refresh resets
        // currentPage to 1 while page 3 is in flight, the page 3 reply finds 1 and is ignored.
        final int requestPage = currentPage;
        // Requests the keyword with type "22", the mode, the captured page and 30 items per page,
        // passing the swipe layout along with the call.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(), swipeLayout, strKeyword, "22",
                key, currentPage, 30, new AbsSearchResultData() {
                    @Override
                    public void getParserErrData(int code, String errMsg, String error) {
                        // Errors only stop the spinner; currentPage is not advanced, so the next
                        // scroll or refresh asks for the same page again.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void getErrData(int code, String errMsg, String error) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void getExceptionData(int code, String errMsg, String error) {
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        // Moves to the UI thread before touching the list or adapter.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply for a page other than the one now expected is dropped.
                                if (requestPage != currentPage) {
                                    return;
                                }
                                // Page 1 replaces the list; later pages are appended.
                                if (currentPage == 1) {
                                    trackList.clear();
                                }
                                // Each level of the reply is null-checked; a reply with no items
                                // adds nothing but still advances the page.
                                if (listBean != null && listBean.getXimaTrackList() != null && listBean.getXimaTrackList().getTrack() != null &&listBean.getXimaTrackList().getTrack().getItems()!= null) {
                                    trackList.addAll(listBean.getXimaTrackList().getTrack().getItems());
                                }
                                if (trackListAdapter != null) {
                                    trackListAdapter.setTrackList(trackList);
                                    trackListAdapter.notifyDataSetChanged();
                                }
                                swipeLayout.setRefreshing(false);
                                // Advances after applying, so once page 1 is shown the next
                                // request is page 2.
                                currentPage++;
                            }
                        });

                    }
                });


    }


    /**
     * Stops the refresh spinner from any thread by posting to the UI thread.
     */
    private void endUIRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void nextFolder(String folderId) {
        // Opening a subfolder loads its contents and pushes a new popup level.
        getNextFolderList(folderId);

    }


    @Override
    public void moveFolder(String id) {
        if (postStudyBean != null) {
            moveToFolder(id);
        } else {
            DefaultToast.makeText(SearchTrackListActivity.this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // Closes the popup first so the name dialog is not shown over it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int id) {
        if (postStudyBean != null) {
            // Logs the click with the row position and then moves the resource to folder id "0",
            // the same id the root button row carries.
            LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#AUDIOALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(SearchTrackListActivity.this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one level and reshows the rows stored for it; this needs an entry in
        // moveArticleMap for the level below.
        currentLevel--;
        List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int resourceType, Object obj) {
        // Assumes the clicked object is a Track; records it and its position, fills postStudyBean
        // with the type and the track's data id, then loads the root folders.
        Track track = (Track) obj;
        this.position = position;
        trackBean = track;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
        getFolderList();
    }

    @Override
    public void downloadSuc(Track track, int index) {
        // Download begin, success and failure each show a short toast.
        ToastUtils.toast(this, "下载完成");
    }

    @Override
    public void downloadBegin(Track track, int index) {
        ToastUtils.toast(this, "开始下载");
    }

    @Override
    public void downLoadFail(Track track, int index) {
        ToastUtils.toast(this, "下载失败");
    }



    /**
     * 进入下一级
     *
     * @param folderId 文件夹ID
     */
    private void getNextFolderList(String folderId) {
        // Loads one folder's contents with no loading dialog.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean bean) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces folderList with this reply's folders.
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        folderList.addAll(bean.getFolderBeenList());
                        // Building the next-level rows also raises currentLevel by one.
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
        // The loading dialog is handed to the request.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        // Rebuilds the popup if it is missing before rows are set on it.
                        if (moveResourcePopW == null) {
                            moveResourcePopW = new MoveResourcePopW(SearchTrackListActivity.this, ivLeft);
                        }
                        folderList.addAll(bean.getFolderBeenList());
                        // Rebuilds the root rows and resets currentLevel to 0.
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }

    /**
     * 更新数据源
     */
    private void updateListWithFolderList() {
        // The same list object is reused, so map entry 0 always points at the current root rows.
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean moveBean;
            moveBean = new MoveArticleBean();
            moveBean.setItemType(0);
            // A folder with a positive count is marked as having a next level it can open.
            if (bean.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(bean.getId()));
            moveBean.setName(bean.getName());
            moveArticleList.add(moveBean);
        }

        // After the folders, a button row of type 2 with folder id "0" and then a title row of
        // type 1 are each inserted at index 0, giving title, button, folders; two folders yield
        // four rows.
        MoveArticleBean buttonBean;
        buttonBean = new MoveArticleBean();
        buttonBean.setItemType(2);
        buttonBean.setFolderId("0");
        moveArticleList.add(0, buttonBean);
        MoveArticleBean titleBean = new MoveArticleBean();
        titleBean.setItemType(1);
        moveArticleList.add(0, titleBean);

        // Root rows are stored as level 0.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * 更新数据源
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // A fresh list per level keeps the earlier levels intact in moveArticleMap.
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean moveBean;
            moveBean = new MoveArticleBean();
            moveBean.setItemType(0);
            if (bean.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(bean.getId()));
            moveBean.setName(bean.getName());
            list.add(moveBean);
        }

        MoveArticleBean buttonBean;
        buttonBean = new MoveArticleBean();
        // A head row of type 4 goes first on every deeper level.
        buttonBean.setItemType(4);
        list.add(0, buttonBean);
        // Raises the level before storing, so rows opened from the root are stored as level 1.
        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }


    /**
     * 显示新建文件夹对话框
     */
    private void showInputDialog() {
        // Passes the typed name to createNewFolder; cancelling does nothing.
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String str) {
                createNewFolder(str);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();

    }

    /**
     * 请求服务器创建新文件夹
     */
    public void createNewFolder(String str) {
        // An empty or null name shows a toast and sends no request.
        if (TextUtils.isEmpty(str)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Offline, nothing is sent and no message is shown.
        if (SystemUtils.checkAllNet(this)) {

            // Creates the folder with an empty parent id and no loading dialog.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), str, "", null, new AbsStudyFolderReqData() {

                @Override
                public void createFolderSucc(final NewFolderBean bean) {
                    // A null reply is ignored.
                    if (bean == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean.isSuccess()) {
                                // On success the server message is shown with the new folder's
                                // name; otherwise the message alone is shown.
                                DefaultToast.makeText(SearchTrackListActivity.this, bean.getMsg() + bean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(SearchTrackListActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 移动到文件夹
     */
    private void moveToFolder(String id) {
        // Moves the resource described by postStudyBean into the folder with this id. The error
        // callbacks tell the network error.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), id, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int code, String errMsg, String error) {
                // Each error callback shows the network-error toast on the UI thread and leaves
                // the popup open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchTrackListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void getErrData(int code, String errMsg, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchTrackListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void getParserErrData(int code, String errMsg, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchTrackListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void updateFolderSucc(final boolean isSuccess, final String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server message is shown whether or not the move succeeded; only
                        // success closes the popup and updates the row.
                        DefaultToast.makeText(SearchTrackListActivity.this, str, Toast.LENGTH_SHORT).show();
                        if (isSuccess) {
                            moveResourcePopW.Dismiss();
                        }
                        if (!isSuccess) {
                            return;
                        }
                        // Marks the moved track and redraws only its row, passing the track as the
                        // change payload.
                        trackBean.setHasSample(true);
                        trackListAdapter.notifyItemChanged(position, trackBean);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the popup open above the root, back steps up one level; at the root it closes the
        // popup; otherwise the activity handles back as usual.
        if (moveResourcePopW != null && moveResourcePopW.isShowing() && currentLevel > 0) {
            currentLevel--;
            List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
            moveResourcePopW.setData(moveArticleList);
            moveResourcePopW.show();

        } else if (moveResourcePopW != null && moveResourcePopW.isShowing() && currentLevel <= 0) {
            moveResourcePopW.Dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onWaiting(Track track) {
        // Waiting, started and finished downloads redraw the list so rows show the new state; the
        // other download callbacks do nothing.
        refreshList();
    }

    @Override
    public void onStarted(Track track) {
        refreshList();
    }

    @Override
    public void onSuccess(Track track) {
        refreshList();
    }

    @Override
    public void onError(Track track, Throwable e) {
    }

    @Override
    public void onProgress(Track track, long l, long l1) {
    }

    @Override
    public void onCancelled(Track track, Callback.CancelledException e) {
    }

    @Override
    public void onRemoved() {
    }

    private void refreshList() {
        // Guards against a download callback arriving before initData has built the adapter, since
        // the listener is registered first.
        if (trackListAdapter != null) {
            trackListAdapter.notifyDataSetChanged();
        }
    }
}
