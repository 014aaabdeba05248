/*
 * Shows a paged list of albums found by a keyword search and lets the user file a chosen album
 * into a folder tree. onCreate reads the search parameters from the intent, builds the views, then
 * initData starts the first load through onRefresh, and an endless-scroll listener asks for
 * further pages while fewer albums than total are loaded. Right-clicking a row stores that album,
 * its position and its ID in postStudyBean, then fetches the root folders into a popup. Opening a
 * subfolder pushes a new level into moveArticleMap, and goBack or the back key steps back through
 * the stored levels. Moving to a folder sends postStudyBean to the server, and on success the
 * album row is marked and redrawn.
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
import com.valderia.adapter.AlbumListAdapter;
import com.valderia.adapter.MoveResourceAdapter;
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
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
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
 * The activity is its own pull-to-refresh, row-click and popup listener, so all of those callbacks
 * read and write the same fields declared below.
 */
public class SearchAlbumListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AlbumListAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener {

    /**
     * Also handed to the search request, and every search callback turns its spinner off.
     */
    public CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    /**
     * 声明LinearLayoutManager
     */
    private LinearLayoutManager layoutManager;
    /**
     * 声明适配器
     */
    private AlbumListAdapter albumAdapter;

    /**
     * The same list instance is given to the adapter. Page 1 clears it and later pages append to
     * it.
     */
    private List<Album> albumList;

    /**
     * The result count from the intent. It is shown in the title and caps paging in onLoadMore, so
     * with the default 0 no load-more request is ever made.
     */
    private int total = 0;
    /**
     * Read from the extra named "intent_key_search_precise". True sends is_precise "0" and false
     * sends "1", so a missing extra gives "1".
     */
    private boolean isVague;
    private String strKeyword = "";
    /**
     * The next page to request. It is advanced only after a successful page has been applied, so a
     * failed request leaves it unchanged.
     */
    private int currentPage = 1;//当前页
    /*移动资源文件夹名列表*/
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows for the root level of the popup. The list is reused and rebuilt in place on each
     * getFolderList call.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Maps popup depth to the rows shown at that depth: 0 is the root list, and each subfolder
     * fetch stores its rows under the new, deeper level.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Created once and overwritten by each onRightClick with the chosen resource's type and ID,
     * then sent by moveToFolder.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    private CustomProgressDialog dialog;//加载动画框
    private MoveResourcePopW moveResourcePopW;
    private View ivLeft;
    /**
     * Adapter position of the row last right-clicked. moveToFolder's success path uses it to
     * redraw that row.
     */
    private int position;
    private Album albumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The intent is read before initView because the title uses total.
        // initView runs before initData, which needs recyclerView and ivLeft. initListener comes
        // last because it uses the popup and adapter that initData creates.
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_search_periodical);
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page with the same name that onResume starts, so each visit is
        // counted as one start/end pair.
        StatService.onPageEnd(this, "搜索文章列表界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "搜索文章列表界面");
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            total = intent.getIntExtra("intent_key_periodical_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_periodical_list);
        ((TextView) findViewById(R.id.tv_public_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_public_title)).setText(String.format(getString(R.string.text_album_list), String.valueOf(total)));
        ivLeft = findViewById(R.id.ll_public_left);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        // The popup is anchored to the back button view. It is created here, before initListener
        // registers this activity on it.
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        albumAdapter = new AlbumListAdapter(this);
        albumAdapter.setAlbumList(albumList);
        recyclerView.setAdapter(albumAdapter);

        // The first load reuses the pull-to-refresh path, so it gets the same network check,
        // spinner and page reset.
        onRefresh();
    }

    @Override
    public void initListener() {
        moveResourcePopW.setListener(this);
        albumAdapter.setOnItemClickListener(this);
        // The page argument is ignored, since currentPage drives the request. Example: with total
        // 75 and 60 albums loaded, 60 < 75 asks for page 3; once 75 are loaded, no more requests
        // are made.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                //当前数量小于总数时加载更多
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

    /**
     * 下拉刷新 刷新数据
     */
    @Override
    public void onRefresh() {
        // Without a network, the spinner is stopped and a toast is shown. currentPage and the list
        // stay as they were.
        if (SystemUtils.checkAllNet(this)) {
            swipeLayout.setRefreshing(true);
            // Reset before the request so that a successful answer clears the list instead of
            // appending to it.
            currentPage = 1;
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net() {
        searchAlbumWithSelf();
    }


    private void searchAlbumWithSelf() {
        String is_precise = isVague ? "0" : "1";
        // Captures the page being asked for, so the success handler can recognise an answer that
        // arrived after currentPage changed.
        final int requestPage = currentPage;
        // Asks for 30 albums per page. The three failure callbacks only stop the spinner, so the
        // same page is asked for again on the next scroll or refresh.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(), swipeLayout, strKeyword, "21", is_precise, currentPage, 30, new AbsSearchResultData() {
            @Override
            public void getParserErrData(int errCode, String strErrMsg, String strMetod) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getErrData(int errCode, String strErrMsg, String strMetod) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getExceptionData(int exceptionCode, String strExMsg, String strMetod) {
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void getSuccData(SearchListBean listBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 replaces the list, whether it came from pull-to-refresh or the
                        // first load, and later pages append to it. Example: after pages 1 and 2
                        // succeed, albumList holds up to 60 albums and currentPage is 3. An
                        // answer for a page other than the current one (a refresh came between)
                        // is dropped.
                        if (requestPage != currentPage) {
                            return;
                        }
                        if (currentPage == 1) {
                            albumList.clear();
                        }
                        // If any level of the response is null, nothing is added, but the adapter
                        // is still notified and currentPage still advances.
                        if (listBean != null && listBean.getXimaAlbumList() != null && listBean.getXimaAlbumList().getAlbum() != null && listBean.getXimaAlbumList().getAlbum().getItems() != null) {
                            albumList.addAll(listBean.getXimaAlbumList().getAlbum().getItems());
                        }
                        albumAdapter.setAlbumList(albumList);
                        albumAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                        currentPage++;
                    }
                });
            }
        });
    }

    /**
     * 结束UI刷新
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
        //显示下一层文件夹内容
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        //移动资源到文件夹
        if (postStudyBean != null) {
            // Sends the resource to the folder the user picked in the popup.
            moveToFolder(folderId);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        //新建文件夹
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int currentLevel) {
        //移动到学习版
        if (postStudyBean != null) {

            // Logs the click with the row position plus the "#TO_BOARD" marker and the resource ID
            // before the move request.
            LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#ALBUM", postStudyBean.getOther_resource_id(), pageID, null, true);

            // Moves to folder ID "0", the same ID that updateListWithFolderList gives the fixed
            // row it inserts above the root folders.
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        //文件夹返回
        currentLevel--;
        List<MoveArticleBean> moveArticleBeans = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleBeans);
        moveResourcePopW.show();
    }

    /**
     * Current depth of the popup, where 0 is the root list. updateListWithFolderList resets it,
     * updateListWithNextFolderList increments it, and goBack and onBackPressed decrement it.
     */
    int currentLevel = 0;

    @Override
    public void onRightClick(int position, int type, Object object) {
        // The adapter passes the clicked item as an Object, and this cast expects it to be an
        // Album.
        Album bean = (Album) object;
        this.position = position;
        this.albumBean = bean;
        postStudyBean.setResourceType(type);
        postStudyBean.setOther_resource_id(String.valueOf(bean.getId()));
        //获取学习版文件列表
        getFolderList();
    }

    /**
     * 获取下一层文件夹列表
     *
     * @param folderId 上层文件夹ID
     */
    private void getNextFolderList(String folderId) {
        // Unlike getFolderList, no loading dialog is passed here (null).
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null, new AbsStudyFolderReqData() {
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // folderList holds only the raw folders of the most recently fetched
                        // level. Earlier levels live on as rows in moveArticleMap.
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        folderList.addAll(folderContentBean.getFolderBeenList());

                        // This call also increments currentLevel and stores the new rows, so the
                        // popup's depth and the map stay in step.
                        List<MoveArticleBean> moveArticleBeans = updateListWithNextFolderList();
                        moveResourcePopW.setData(moveArticleBeans);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }


    /**
     * 获取学习版文件列表
     */
    private void getFolderList() {
        // The loading dialog is passed into the request together with its callback.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        if (moveResourcePopW == null) {
                            moveResourcePopW = new MoveResourcePopW(SearchAlbumListActivity.this, ivLeft);
                        }
                        // Filled only after the clear above, so the root rows are built from this
                        // response alone.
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
     * 根据获取的文件夹资源列表更新文件夹列表数据
     */
    private void updateListWithFolderList() {
        // Rebuilds the root rows in place. Because the map entry for level 0 is this same list,
        // any list read from that entry changes too.
        moveArticleList.clear();

        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            // A folder with a count above zero is flagged as having a next level that the user can
            // open.
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(2);
        moveArticleBean.setFolderId("0");
        // Both fixed rows are inserted at index 0, so the type-1 row ends up first and the type-2
        // row second. Example: three folders give five rows, in the order 1, 2, then the folders.
        moveArticleList.add(0, moveArticleBean);

        moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(1);
        moveArticleList.add(0, moveArticleBean);
        // The root list is stored under level 0, so goBack and onBackPressed can show it
        // again without a new request. The map keeps a reference to moveArticleList itself, so the
        // next getFolderList call clears and refills that same stored entry.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * 根据获取的文件夹资源列表更新文件夹列表数据
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // Each level gets a new list, so rows stored for shallower levels are never overwritten.
        // Only one fixed row, of type 4, is placed on top.
        List<MoveArticleBean> moveArticleBeans = new ArrayList<>();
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
            moveArticleBeans.add(moveArticleBean);
        }
        MoveArticleBean moveArticleBean2 = new MoveArticleBean();
        moveArticleBean2.setItemType(4);
        moveArticleBeans.add(0, moveArticleBean2);
        currentLevel++;
        moveArticleMap.put(currentLevel, moveArticleBeans);

        return moveArticleBeans;
    }


    /**
     * 新建文件夹
     */
    private void showInputDialog() {
        // This local dialog is separate from the dialog field used by getFolderList.
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String folderName) {
                createNewFolder(folderName);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }


    /**
     * 创建新文件夹
     *
     * @param folderName 文件夹名
     */
    public void createNewFolder(String folderName) {
        // An empty or null name gives a toast. With no network, nothing is requested and no
        // message is shown.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
        } else if (SystemUtils.checkAllNet(SearchAlbumListActivity.this)) {

            // The result is reported only by toast. The popup's folder lists are not reloaded
            // here.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", null, new AbsStudyFolderReqData() {
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    if (newFolderBean == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (newFolderBean.isSuccess()) {
                                // On success, the server message is joined directly to the new
                                // folder's name.
                                DefaultToast.makeText(SearchAlbumListActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(SearchAlbumListActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            });

        }
    }

    /**
     * 将资源移动到文件夹
     */
    private void moveToFolder(String resourceFolderId) {
        // Sends postStudyBean to the chosen folder. Each of the three failure callbacks shows the
        // same network-error toast and leaves the popup open.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), resourceFolderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int errCode, String strError, String strMetod) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchAlbumListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getErrData(int errCode, String strError, String strMetod) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchAlbumListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getParserErrData(int errCode, String strErrMsg, String strMetod) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SearchAlbumListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean isSucc, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server message is shown whatever the outcome, and the popup is
                        // closed only on success.
                        DefaultToast.makeText(SearchAlbumListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (isSucc) {
                            moveResourcePopW.Dismiss();
                        }
                        if (!isSucc) {
                            return;
                        }

                        // The saved row is marked and refreshed only when isSucc is true.
                        // albumBean and position come from the most recent onRightClick.
                        albumBean.setHasSample(true);
                        albumAdapter.notifyItemChanged(position, albumBean);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key first steps up through popup levels, then closes the popup at the root, and
        // only when no popup is showing does it leave the activity.
        if (moveResourcePopW != null && moveResourcePopW.isShowing() && currentLevel > 0) {
            currentLevel--;
            List<MoveArticleBean> moveArticleBeans = moveArticleMap.get(currentLevel);
            moveResourcePopW.setData(moveArticleBeans);
            moveResourcePopW.show();
        } else if (moveResourcePopW != null && moveResourcePopW.isShowing() && currentLevel <= 0) {
            moveResourcePopW.Dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
