/*
 * Shows a paged list of BaiKeBean search results for a keyword passed in the launching intent, and
 * lets the user file any result into a study folder. onCreate reads the intent, then runs
 * initView, initData and initListener in that order. initData starts the first search and creates
 * the adapter and folder popup that initListener then wires up. Pages come from refresh2Net,
 * driven by pull-to-refresh and an endless scroll listener, with currentPage and total deciding
 * what to load next. A row's right action fills postStudyBean and opens MoveResourcePopW on the
 * root folders; nextFolder, goBack and the back key walk the folder tree through moveArticleMap,
 * and moveToFolder posts the resource.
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
import com.valderia.adapter.BaiKeListAdapter;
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
import com.peldavan.net.bean.BaiKeBean;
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

public class BaiKeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaiKeListAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener {

    private View ivLeft;
    private TextView tvTitle;
    private BaiKeListAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    public CustomSwipeRefreshLayout swipeLayout;
    private ArrayList<BaiKeBean> baiKeBeans = new ArrayList<>();

    /**
     * Result count shown in the title and used as the stop point for endless scrolling; starts
     * from the intent extra and is replaced by the server's baike total after each successful
     * page.
     */
    private int total = 0;
    /**
     * Keyword sent with every search request; it becomes null if the intent lacks the extra,
     * because getStringExtra replaces this empty default.
     */
    private String strKeyword = "";
    /**
     * When true the search is sent with precise "0", otherwise with "1".
     */
    private boolean isVague;
    /**
     * Next page to request; reset to 1 by onRefresh and advanced only after a successful response,
     * so a failed request is retried for the same page on the next load.
     */
    private int currentPage = 1;

    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Root-level popup rows; this one list object is cleared and refilled on each root load and is
     * also the value stored for level 0 in moveArticleMap.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    private MoveResourcePopW moveResourcePopW;
    /**
     * Resource to be filed, filled by onRightClick and sent by moveToFolder.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Depth of the folder list now shown in the popup; 0 is the root list.
     */
    int currentLevel = 0;

    /**
     * Row chosen by the last onRightClick; moveToFolder marks this bean enrolled and refreshes
     * this position on success.
     */
    private BaiKeBean baiKeBean;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_baike_list);
        // pageID must be set before the load log, which records it.
        pageID = "BAIKE";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, pageID, null, true);

        // Intent data is read first because initData puts total into the title and the first
        // search uses the keyword.
        getIntentData();

        initView();
        initData();
        // initListener has to follow initData, which creates the adapter and popup that it
        // attaches listeners to.
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            total = intent.getIntExtra("intent_key_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
    }

    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.INVISIBLE);

        tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_baike));
        ivLeft = findViewById(R.id.ll_public_left);

        recyclerView = findViewById(R.id.rcv_course);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the statistics library times each visible period
        // of this page.
        StatService.onPageEnd(this, "百科界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "百科界面");
    }

    @Override
    public void initData() {
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        // The title uses the intent's total and is not rewritten when a later response updates
        // total.
        tvTitle.setText(String.format(getResources().getString(R.string.text_baike_list), String.valueOf(total)));

        // The first search starts before the adapter exists; if its result lands first, the
        // success handler skips the adapter and the rows stay in baiKeBeans until the next
        // successful page hands them over.
        onRefresh();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaiKeListAdapter(this);
        recyclerView.setAdapter(adapter);

        setScrollFolating(recyclerView);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Fetches another page only while fewer rows are loaded than the total; e.g. with
                // total 45 and 30 rows per page, 30 rows trigger page 2, and at 45 rows loading
                // stops.
                if (totalItemsCount < total) {
                    refresh2Net();
                }
            }
        });
    }

    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        // The chosen folder id is sent together with the details that onRightClick copied into
        // postStudyBean.
        if (postStudyBean != null) {
            moveToFolder(folderId);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The popup is closed before the name dialog opens and is not reopened after the folder is
        // created.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int position) {
        if (postStudyBean != null) {
            // Logs with the row position saved by onRightClick, then files the resource under
            // folder id "0", the same id given to the item-type-2 row at the top of the root list.
            LogBeanUtil.getInstance().addClickLog(pageID, this.position + "#TO_BOARD", "LIST#BAIKE", postStudyBean.getOther_resource_id(), pageID, null, true);
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps up one depth and redisplays the rows cached for it in moveArticleMap.
        int index = --currentLevel;
        List<MoveArticleBean> articleBeans = moveArticleMap.get(index);
        moveResourcePopW.setData(articleBeans);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int resourceType, Object object) {
        BaiKeBean baiKeBean = (BaiKeBean) object;
        this.position = position;
        this.baiKeBean = baiKeBean;
        postStudyBean.setContent(baiKeBean.getSummary());
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setSource(0);
        postStudyBean.setTitle(baiKeBean.getTitle());
        postStudyBean.setUrl(baiKeBean.getLink());
        getFolderList();
    }

    /**
     * Loads the subfolders of parentId without a loading dialog and shows them as the next depth;
     * updateListWithNextFolderList raises currentLevel.
     */
    private void getNextFolderList(String parentId) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", parentId, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // folderList is shared with the root load, so it is cleared before the new
                        // children are added.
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

    /**
     * Loads the root folders, using an empty parent id, with a loading dialog and shows them at
     * depth 0.
     */
    private void getFolderList() {
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(BaiKeListActivity.this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", "", dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Recreates the popup if none exists before rows are handed to it.
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(BaiKeListActivity.this, ivLeft);
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // updateListWithFolderList must run before setData, because it
                                // rebuilds moveArticleList and resets currentLevel to 0.
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Turns folderList into popup rows: each folder becomes an item-type-0 row whose next flag is
     * set when its count is above zero. Two fixed rows are then pushed to the front, so the final
     * order is the type-1 row, the type-2 row with folder id "0", then the folders; e.g. three
     * folders give five rows.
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
        MoveArticleBean articleBean = new MoveArticleBean();
        articleBean.setItemType(2);
        articleBean.setFolderId("0");
        moveArticleList.add(0, articleBean);

        MoveArticleBean articleBean2 = new MoveArticleBean();
        articleBean2.setItemType(1);
        moveArticleList.add(0, articleBean2);
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Builds the rows for a subfolder level in a fresh list with one item-type-4 row in front, and
     * stores it under the incremented level. A fresh list keeps the lists cached for earlier
     * levels in moveArticleMap unchanged.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> articleList = new ArrayList<>();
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
            articleList.add(articleBean);
        }

        MoveArticleBean articleBean = new MoveArticleBean();
        articleBean.setItemType(4);
        articleList.add(0, articleBean);

        currentLevel++;
        moveArticleMap.put(currentLevel, articleList);
        return articleList;
    }

    private void showInputDialog() {
        InputDialog dialog = new InputDialog(BaiKeListActivity.this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String string) {
                createNewFolder(string);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    public void createNewFolder(String name) {
        // Rejects an empty or null name with a toast; when no network is available nothing happens
        // and no message is shown.
        if (TextUtils.isEmpty(name)) {
            DefaultToast.makeText(BaiKeListActivity.this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isNet = SystemUtils.checkAllNet(this);
        if (isNet) {
            // The folder is created with an empty parent id; the result is only reported by toast,
            // and the popup's folder rows are not reloaded.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    name, "", null, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null result is ignored before any UI work is posted.
                            if (newFolderBean == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        // On success the server message is followed by the new
                                        // folder's name.
                                        DefaultToast.makeText(BaiKeListActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(BaiKeListActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Files postStudyBean into newFolderId. The error, parser and exception callbacks post nothing
     * visible, so the popup stays open and the user may pick again.
     */
    private void moveToFolder(String newFolderId) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(),
                newFolderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int type, String data, String log) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getErrData(int errCode, String msg, String log) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getParserErrData(int type, String data, String log) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean isSucc, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(BaiKeListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Only on success is the popup closed and the stored row marked enrolled;
                        // notifyItemChanged passes the bean as payload so the adapter can rebind
                        // just that row.
                        if (isSucc) {
                            moveResourcePopW.Dismiss();
                            baiKeBean.setEnrolled(true);
                            adapter.notifyItemChanged(position, baiKeBean);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back moves up one folder depth or closes the popup at the root;
        // the activity's own back handling runs only when the popup is not showing.
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> articleBeans = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(articleBeans);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Without network the spinner is stopped and a toast shown; no request is made and the
        // current list stays.
        if (SystemUtils.checkAllNet(this)) {
            // Resetting to page 1 makes the success handler clear the list, so a refresh replaces
            // rows rather than appending them.
            currentPage = 1;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net() {
        String precise = isVague ? "0" : "1";
        // Requests page currentPage with 30 rows; the swipe layout goes along with the request,
        // and only the failure callbacks here stop its spinner themselves.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(), swipeLayout,
                strKeyword, "10", precise, currentPage, 30, new AbsSearchResultData() {
                    @Override
                    public void getErrData(int mark, String code, String log) {
                        endUIRefresh();
                    }

                    @Override
                    public void getParserErrData(int type, String data, String log) {
                        endUIRefresh();
                    }

                    @Override
                    public void getExceptionData(int type, String data, String log) {
                        endUIRefresh();
                    }

                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Page 1 replaces earlier results; later pages append to them.
                                if (currentPage == 1) {
                                    baiKeBeans.clear();
                                }
                                if (listBean != null) {
                                    if (listBean.getBaiKeBeanArrayList() != null) {
                                        baiKeBeans.addAll(listBean.getBaiKeBeanArrayList());
                                    }
                                    // The server's total overrides the intent value and bounds
                                    // further loading in onLoadMore.
                                    total = listBean.getBaikeTotal();
                                }
                                if (adapter != null) {
                                    adapter.setBaikeList(baiKeBeans);
                                    adapter.notifyDataSetChanged();
                                }
                                currentPage++;
                            }
                        });
                    }
                });
    }

    /**
     * Stops the spinner on the UI thread, since the failure callbacks that call this are not
     * wrapped in runOnUiThread themselves.
     */
    private void endUIRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }
}
