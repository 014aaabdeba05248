/*
 * Shows a paged list of articles from a keyword search and lets the user file any article into a
 * study folder. Result pages are fetched by refresh2Net, first from onCreate and pull-to-refresh,
 * then by the scroll listener while fewer rows than the intent's total are loaded. Tapping an
 * article's right action fills the shared postStudyBean and loads the root folders into a popup;
 * drilling into a folder pushes a new row list into moveArticleMap under currentLevel, and goBack
 * or the back key steps back down. Choosing a folder posts postStudyBean to that folder id, and on
 * success the article's row is redrawn as enrolled. Network callbacks hop to the UI thread with
 * runOnUiThread before touching lists or views.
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

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.ArticleListAdapter;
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
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ArticleBean;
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

public class SearchArticleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ArticleListAdapter.OnItemClickListener,
        MoveResourceAdapter.MoveArticleClickListener
{
    private RecyclerView recyclerView;
    private ArticleListAdapter articleAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Result count from the intent; shown in the title and used as the upper bound for loading
     * more pages.
     */
    private int total = 0;
    private String strKeyword = "";
    /**
     * Filled from the "intent_key_search_precise" extra; refresh2Net sends "0" when it is true and
     * "1" when it is false.
     */
    private boolean isVague;

    /**
     * Page number the next request asks for; onRefresh resets it to 1 and only a successful reply
     * to the current page advances it.
     */
    private int currentPage = 1;
    public CustomSwipeRefreshLayout swipeLayout;

    /**
     * Holds only the most recent folder response; each folder request clears and refills it.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows for the root popup level; the same list object is stored in moveArticleMap under key 0,
     * so rebuilding it also changes that entry.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * The one request body reused for every move; onRightClick overwrites its type, id and url
     * before the folder popup opens.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();

    /**
     * Article last acted on and its adapter position, used by a successful move to redraw that
     * row.
     */
    private ArticleBean articleBean;
    private int position;

    private MoveResourcePopW moveResourcePopW;

    /**
     * Popup depth: 0 at the root folder list, raised by one for each subfolder opened.
     */
    int currentLevel = 0;

    private View ivLeft;

    /**
     * The same list object is handed to the adapter, so changes here show after a notify call.
     */
    private List<ArticleBean> articleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(SearchArticleListActivity.this, 1);

        setContentView(R.layout.activity_search_periodical);

        // Order matters: initView needs total for the title, initData needs the views from
        // initView, and initListener needs the popup, adapter and layout manager made in initData.
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "搜索文章列表界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "搜索文章列表界面");
    }

    /**
     * With no intent the defaults stay (total 0, empty keyword); a missing keyword extra makes
     * getStringExtra return null, which replaces the empty default.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            total = intent.getIntExtra("intent_key_article_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_periodical_list);
        findViewById(R.id.tv_public_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        // The total is formatted into the title resource, for example a total of 45 puts "45" in
        // the title.
        String strTitle = String.format(getString(R.string.text_article_list), String.valueOf(total));
        tvTitle.setText(strTitle);
        ivLeft = findViewById(R.id.ll_public_left);

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);

        swipeLayout.setDistanceToTriggerSync(160);
        setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {
        // The popup is anchored to the back view and must exist before initListener sets its
        // listener.
        moveResourcePopW = new MoveResourcePopW(SearchArticleListActivity.this, ivLeft);
        layoutManager = new LinearLayoutManager(SearchArticleListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new ArticleListAdapter(SearchArticleListActivity.this);
        articleAdapter.setArticleList(articleList);
        recyclerView.setAdapter(articleAdapter);

        // Loads the first page at once; this relies on swipeLayout having been set in initView.
        onRefresh();
    }

    @Override
    public void initListener() {
        moveResourcePopW.setListener(this);
        articleAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with total 45, the first reply gives 30 rows, 30 < 45 asks for the next
                // page, and once 45 rows are loaded no further request is made; with total 0 more
                // pages are never requested.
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
     * 刷新
     * */
    @Override
    public void onRefresh() {
        // currentPage is reset before the request so refresh2Net asks for page 1; without a
        // network the spinner is stopped and a toast shown instead.
        if (SystemUtils.checkAllNet(this)) {
            currentPage = 1;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新获取文章列表
     * */
    private void refresh2Net() {
        String strVague = isVague ? "0" : "1";
        // Captures the page at send time so the success handler can tell whether currentPage moved
        // on while the reply was in flight.
        final int requestPage = currentPage;
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(), swipeLayout,
                strKeyword,
                "14",
                strVague,
                currentPage,
                30,
                new AbsSearchResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String netData) {
                        // Failures only stop the spinner; currentPage is not advanced, so the next
                        // load asks for the same page again.
                        endUIRefresh();
                    }

                    @Override
                    public void getParserErrData(int parserErrCode, String msg, String netData) {
                        endUIRefresh();
                    }

                    @Override
                    public void getExceptionData(int exceptionErrcode, String msg, String detail) {
                        endUIRefresh();
                    }

                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces the list and later pages append to it. onRefresh
                                // resets currentPage to 1 before requesting, so a pull-to-refresh
                                // discards earlier pages, and a reply to a page asked before it
                                // is dropped.
                                if (requestPage != currentPage) {
                                    return;
                                }
                                if (requestPage == 1) {
                                    articleList.clear();
                                }
                                if (listBean != null && listBean.getArticleList() != null) {
                                    articleList.addAll(listBean.getArticleList());
                                }
                                if (articleAdapter != null) {
                                    articleAdapter.setArticleList(articleList);
                                    articleAdapter.notifyDataSetChanged();
                                }
                                currentPage++;
                            }
                        });
                    }
                });
    }

    /**
     * runOnUiThread runs at once when already on the UI thread and posts otherwise, so every
     * request callback can call this.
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
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if (postStudyBean != null) {
            moveToFolder(folderId);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int type) {
        if (postStudyBean != null) {
            // 加入学习板点击埋点， type：CLICK； eventID：LIST#ARTICLE； content:other_resource_id； sourceID：pageid；
            LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#ARTICLE", postStudyBean.getOther_resource_id(), pageID, null, true);
            // Folder id "0" matches the id given to the item type 2 row built in
            // updateListWithFolderList.
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one depth and shows the rows saved for it; a level never stored makes the map
        // return null.
        currentLevel--;
        List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveArticleList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int resourceType, Object data) {
        // data must be an ArticleBean, since any other type makes this cast throw
        // ClassCastException.
        ArticleBean articleBean = (ArticleBean) data;
        this.position = position;
        this.articleBean = articleBean;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(String.valueOf(articleBean.getOther_resource_id()));
        postStudyBean.setUrl(articleBean.getUrl());
        getFolderList();
    }

    /**
     * 获取下一级文件夹
     * */
    private void getNextFolderList(String folderId){
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder",
                folderId,
                null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Clearing first keeps folders of earlier levels out of the rows
                                // built next.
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
     * */
    private void getFolderList() {
        // An empty folder id asks for the root folders, and the loading dialog is handed to the
        // request.
        CustomProgressDialog customProgressDialog = CustomProgressDialog.createLoadingDialog(SearchArticleListActivity.this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder",
                "",
                customProgressDialog,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Rebuilds the popup when it is null so the reply always has a
                                // window to show.
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(SearchArticleListActivity.this, ivLeft);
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
     * 更新MoveArticleList
     * */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            // Only folders with a positive count are marked as having a next level.
            if (bean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(bean.getId()));
            moveArticleBean.setName(bean.getName());
            moveArticleList.add(moveArticleBean);
        }

        MoveArticleBean bean = new MoveArticleBean();
        bean.setItemType(2);
        bean.setFolderId("0");
        moveArticleList.add(0, bean);

        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(1);
        moveArticleList.add(0, moveArticleBean);

        // A fresh root list always restarts the depth at 0, dropping any deeper position.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * 更新显示下一级目录
     * */
    private List<MoveArticleBean> updateListWithNextFolderList(){
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if (bean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(bean.getId()));
            moveArticleBean.setName(bean.getName());
            list.add(moveArticleBean);
        }

        MoveArticleBean bean = new MoveArticleBean();
        bean.setItemType(4);
        list.add(0, bean);

        // The depth is raised before storing, so the first subfolder opened from the root is saved
        // under key 1.
        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }

    /**
     * 弹出输入框
     * */
    private void showInputDialog() {
        // Cancelling does nothing; only a completed name goes on to createNewFolder.
        InputDialog inputDialog = new InputDialog(SearchArticleListActivity.this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String newFolderName) {
                createNewFolder(newFolderName);
            }

            @Override
            public void onCancel() {
            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    public void createNewFolder(String strFolderName) {

        // An empty or null name is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(strFolderName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a network the method returns silently, with no toast.
        if (SystemUtils.checkAllNet(this)) {

            // The new folder is created with an empty parent id, the same value used to request
            // the root folder list.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    strFolderName,
                    "",
                    null,
                    new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null reply is ignored before any hop to the UI thread.
                            if (newFolderBean == null) {
                                return;
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    if (newFolderBean.isSuccess()) {
                                        // On success the server message is shown with the new
                                        // folder's name appended.
                                        DefaultToast.makeText(SearchArticleListActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(SearchArticleListActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });


        }

    }

    /**
     * 文章加入学习板
     * */
    private void moveToFolder(final String folderId){

        // Sends the shared postStudyBean to folderId; each kind of failure shows the same network
        // error toast.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(
                UserUtils.getAccessTokenHeader(),
                folderId,
                postStudyBean,
                null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getExceptionData(int exceptionErrCode, String msg, String netData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchArticleListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errCode, String msg, String netData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchArticleListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int parserErrCode, String msg, String netData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchArticleListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchArticleListActivity.this, msg, Toast.LENGTH_SHORT).show();

                                // The popup stays open after a failed move so the user can pick
                                // another folder.
                                if(isSucc){
                                    moveResourcePopW.Dismiss();
                                }
                                if (!isSucc) {
                                    return;
                                }
                                // Uses articleBean and position from the latest onRightClick; the
                                // article bean itself is passed as the payload to
                                // notifyItemChanged.
                                articleBean.setEnrolled(true);
                                // 通知文章更新
                                articleAdapter.notifyItemChanged(position,articleBean);
                            }
                        });
                    }
                });
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {

        // While the popup is showing, back steps up one folder level like goBack and closes the
        // popup at level 0; otherwise the default back handling finishes the screen.
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> moveArticleList = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(moveArticleList);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }
}
