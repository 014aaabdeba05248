/*
 * Shows the music results of a keyword search, passed in through the launching intent, as a list
 * that pages through a search service 30 items at a time, with pull-to-refresh and load-on-scroll.
 * A row's right-side action opens a popup that lets the user file that track into a study folder.
 * Folder browsing keeps one row list per depth in moveArticleMap, with currentLevel marking the
 * shown depth, so back presses and goBack can return to a parent without a new request. Setup must
 * run in the order of onCreate: intent data, then views, then data, then listeners.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.MusicListAdapter;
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
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * Receives refresh, row-click and folder-popup callbacks itself, so paging state (currentPage,
 * musicList) and move state (postStudyBean, musicBean, position, currentLevel) are shared fields
 * touched from all of them.
 */
public class SearchMusicListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MusicListAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ArrayList<MusicBean> musicList;
    /**
     * Result count from the intent; it fills the title and caps load-more, and is never updated
     * from server replies.
     */
    private int total = 0;
    private String strKeyword = "";
    private boolean isVague;
    public CustomSwipeRefreshLayout swipeLayout;
    /**
     * One-based number of the next page to request; onRefresh resets it to 1 and each applied
     * reply increments it.
     */
    private int currentPage = 1;
    private MusicListAdapter musicListAdapter;
    private View ivLeft;
    private MoveResourcePopW moveResourcePopW;
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Maps a folder depth to the rows shown at that depth; level 0 is the root list built by
     * updateListWithFolderList.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Reused for every move; onRightClick overwrites its type and resource id before each folder
     * request.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    int currentLevel = 0;
    /**
     * The track last picked through onRightClick; it is marked enrolled and redrawn after a
     * successful move.
     */
    private MusicBean musicBean;

    /**
     * Adapter position of that same track, used for the click log and for notifyItemChanged.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(SearchMusicListActivity.this, 1);
        setContentView(R.layout.activity_search_periodical);
        // Must come before initView, because the title is built from total.
        getIntentData();
        initView();
        // initData needs recyclerView and ivLeft from initView, and initListener needs the popup
        // and adapter created here.
        initData();
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give total 0 and isVague false; strKeyword becomes null if its extra
            // is absent, since getStringExtra returns null then.
            total = intent.getIntExtra("intent_key_periodical_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_periodical_list);
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.GONE);

        TextView tvTitle = findViewById(R.id.tv_public_title);

        // With total 57 the title resource is formatted with "57".
        String strTitle = String.format(getString(R.string.text_music_list), String.valueOf(total));
        tvTitle.setText(strTitle);
        ivLeft = findViewById(R.id.ll_public_left);

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);//设置手指在屏幕下拉多少距离会触发下拉刷新
        setScrollFolating(recyclerView);//设置向下滚动，层移动。

    }

    @Override
    public void initData() {
        if (musicList == null) {
            musicList = new ArrayList<>();
        }

        // The popup is anchored to ivLeft, so ivLeft has to be looked up first.
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        musicListAdapter = new MusicListAdapter(SearchMusicListActivity.this);
        musicListAdapter.setMusicList(musicList);
        recyclerView.setAdapter(musicListAdapter);

        // Loads the first page as soon as the list is wired up.
        onRefresh();

    }

    @Override
    public void initListener() {
        moveResourcePopW.setListener(this);
        musicListAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only currentPage drives the request, not the listener's page argument; with
                // total 45 and 30 rows loaded one more page is requested, at 45 rows none.
                if (totalItemsCount < total) {
                    refresh2Net();
                }
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Without a connection the spinner is stopped and a toast shown; currentPage and the list
        // stay as they were.
        if (SystemUtils.checkAllNet(this)) {
            // Resetting to page 1 makes the success handler clear the list, and makes any older
            // page reply still in flight fail its requestPage check.
            currentPage = 1;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(SearchMusicListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

        }

    }

    private void refresh2Net() {
        searchTrackWithSelf();
    }

    private void searchTrackWithSelf() {
        // isVague true sends "0", false sends "1".
        String smart = isVague ? "0" : "1";
        // Captured so a reply can be matched against the page that was current when it was
        // requested.
        final int requestPage = currentPage;
        // Asks for page currentPage with 30 results per page; the swipe layout is also handed to
        // the request.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(), swipeLayout, strKeyword, "31", smart, currentPage, 30, new AbsSearchResultData() {
            @Override
            public void getParserErrData(int returnCode, String errorMgs, String requestUrl) {
                // Failures only stop the spinner; currentPage is left unchanged, so the next
                // scroll or refresh asks for the same page again.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getErrData(int returnCode, String errorMgs, String requestUrl) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getExceptionData(int returnCode, String errorMgs, String requestUrl) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getSuccData(final SearchListBean listBean) {
                // The list and adapter are changed on the UI thread, since the reply may arrive on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply to a page asked before a pull-to-refresh is dropped.
                        if (requestPage != currentPage) {
                            return;
                        }
                        // A first page replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            musicList.clear();
                        }
                        // If any level of the reply is null nothing is added, yet the page still
                        // counts as applied and currentPage advances.
                        if (listBean != null && listBean.getMusicListBean() != null && listBean.getMusicListBean().getAudio() != null && listBean.getMusicListBean().getAudio().getItems() != null) {
                            musicList.addAll(listBean.getMusicListBean().getAudio().getItems());
                        }
                        if (musicListAdapter != null) {
                            musicListAdapter.setMusicList(musicList);
                            musicListAdapter.notifyDataSetChanged();
                        }
                        swipeLayout.setRefreshing(false);
                        // Advancing only after applying a reply keeps pages in order, e.g. page 1
                        // applied leads to page 2 on the next scroll.
                        currentPage++;
                    }
                });
            }
        });
    }

    @Override
    public void nextFolder(String id) {
        getNextFolderList(id);
    }

    @Override
    public void moveFolder(String id) {

        if (postStudyBean != null) {
            moveToFolder(id);
        } else {
            DefaultToast.makeText(SearchMusicListActivity.this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void newFolder() {//添加文件夹
        // The popup is closed before the name dialog opens and is not reopened or refreshed after
        // the folder is created.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int id) {//移动到根目录
        if (postStudyBean != null) {
            // Logs the click with the row position and resource id, then moves the track to folder
            // id "0".
            LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#AUDIOALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(SearchMusicListActivity.this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps up one level and shows the rows stored for that level, without asking the server
        // again.
        currentLevel--;
        List<MoveArticleBean> articleBeanList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(articleBeanList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position_, int resourceType, Object data) {
        // Records which row was acted on and what resource to move, then loads the root folders,
        // which opens the popup.
        MusicBean musicBean = (MusicBean) data;
        this.position = position_;
        this.musicBean = musicBean;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(musicBean.getId());
        getFolderList();
    }
    private void getNextFolderList(String id) {
        // Requests the children of folder id with no progress dialog; on success the popup shows a
        // newly built deeper level.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", id, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // folderList is replaced, not merged, so it holds only the folder just
                        // opened.
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        moveResourcePopW.setData(updateListWithNextFolderList());
                        moveResourcePopW.show();
                    }
                });
            }
        });

    }

    private void getFolderList() {
        // The loading dialog is passed to the request.
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);

        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder"
                , "", dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean newFolderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // The popup is recreated if it is missing, so the setData and show
                                // calls below have a target.
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(SearchMusicListActivity.this, ivLeft);

                                }
                                folderList.addAll(newFolderContentBean.getFolderBeenList());
                                // Rebuilds the level 0 rows and resets the depth to 0 before
                                // showing them.
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Turns folderList into root rows: each folder becomes a type 0 row with next set when its
     * count is above 0, then a type 2 row with folder id "0" and a type 1 row are put in front,
     * e.g. 3 folders give 5 rows ordered type 1, type 2, then the folders.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        MoveArticleBean addFolderBean = new MoveArticleBean();
        addFolderBean.setItemType(2);
        addFolderBean.setFolderId("0");
        moveArticleList.add(0, addFolderBean);

        MoveArticleBean folderTitleBean = new MoveArticleBean();
        folderTitleBean.setItemType(1);
        moveArticleList.add(0, folderTitleBean);
        // The map holds the same moveArticleList instance, which is rebuilt in place on each call,
        // under level 0.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);

    }

    /**
     * Builds a fresh list for a child level: one type 0 row per folder plus a type 4 row in front,
     * e.g. 2 children give 3 rows.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> articleBeanList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            articleBeanList.add(moveArticleBean);
        }
        MoveArticleBean addFolderBean = new MoveArticleBean();
        addFolderBean.setItemType(4);
        articleBeanList.add(0, addFolderBean);
        // Depth is raised here, so a child level is pushed only when its fetch succeeds and this
        // builder runs.
        currentLevel++;
        moveArticleMap.put(currentLevel, articleBeanList);
        return articleBeanList;
    }

    private void showInputDialog() {
        // Entered text goes to createNewFolder; cancelling does nothing.
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(final String text) {
                createNewFolder(text);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    public void createNewFolder(String title) {
        // A null or empty name shows a toast and sends no request.
        if (TextUtils.isEmpty(title)) {
            DefaultToast.makeText(SearchMusicListActivity.this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a connection nothing is sent and no message is shown.
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), title, "", null, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    // A null reply is dropped before any UI work.
                    if (newFolderBean == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newFolderBean.isSuccess()) {
                                // On success the toast shows the server message followed by the
                                // new folder's name.
                                DefaultToast.makeText(SearchMusicListActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(SearchMusicListActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
            });
        }
    }

    private void moveToFolder(String folderId) {
        // Sends the chosen folder id and postStudyBean; each of the three error callbacks shows
        // the same network-error toast on the UI thread.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {

            @Override
            public void getExceptionData(int returnCode, String errorMgs, String errorUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchMusicListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getErrData(int returnCode, String errorMgs, String errorUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchMusicListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getParserErrData(int returnCode, String errorMgs, String errorUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchMusicListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean isSucc, final String mgs) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server message is shown whether or not the move worked, and the
                        // popup closes only on success.
                        DefaultToast.makeText(SearchMusicListActivity.this, mgs, Toast.LENGTH_SHORT).show();
                        if (isSucc) {
                            moveResourcePopW.Dismiss();
                        }
                        if (!isSucc) {
                            return;
                        }
                        // The row is marked enrolled and redrawn only when isSucc is true.
                        musicBean.setEnrolled(true);
                        // Passing musicBean as payload lets the adapter rebind only the changed
                        // part of that row.
                        musicListAdapter.notifyItemChanged(position, musicBean);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {

            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> articleBeanList = moveArticleMap.get(currentLevel);

                moveResourcePopW.setData(articleBeanList);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }

        } else {
            super.onBackPressed();
        }
    }
}
