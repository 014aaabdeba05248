/*
 * Shows paged search results for periodicals matching the keyword and total count passed in the
 * Intent, in a RecyclerView with pull-to-refresh and endless scrolling. A refresh resets
 * currentPage to 1, and each successful reply appends results and moves currentPage on by one;
 * scrolling asks for more only while fewer rows than the total are loaded. An item's right action
 * copies that periodical into the shared postStudyBean and opens a folder picker popup; each
 * folder level's rows are cached in moveArticleMap under currentLevel so back navigation can show
 * them again. Picking a target sends postStudyBean to the folder service and, on success, marks
 * the remembered item enrolled and redraws its row.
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
import com.valderia.adapter.PeriodicalListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.MoveResourcePopW;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.PeriodicalBean;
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
 * 期刊列表
 */
public class SearchPeriodicalListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        MoveResourceAdapter.MoveArticleClickListener,PeriodicalListAdapter.OnItemClickListener {
    private View ivLeft;
    /**
     * Result count read from the Intent, used in the title and as the limit for endless loading;
     * it stays 0 if the extra is missing, and then scrolling never requests more pages.
     */
    private int total = 0;
    private String strKeyword = "";
    /**
     * Read from the extra named "intent_key_search_precise"; true sends search type "0" and false
     * sends "1" in refresh2Net.
     */
    private boolean isVague;
    public CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    PeriodicalListAdapter periodicalAdapter;
    private List<PeriodicalBean> perList;
    /**
     * Next page to request, starting at 1. It only advances after a successful reply, so a failed
     * page is asked for again on the next scroll.
     */
    private int currentPage = 1;

    /**
     * Raw folders from the latest folder request; each reply replaces its contents before rows are
     * built from it.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private MoveResourcePopW moveResourcePopW;
    /**
     * Root-level popup rows. This same instance is stored under level 0 in moveArticleMap.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Popup rows for each folder depth, keyed by currentLevel. Going deeper overwrites the entry
     * for the new level, and going back reads the entry for the lower level.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * One shared request bean, overwritten by every onRightClick and sent by moveToFolder. The
     * last item tapped is the one that gets moved.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Depth of the folder popup: 0 is the root list, and each opened subfolder adds one.
     */
    int currentLevel = 0;
    /**
     * Row position and item from the last onRightClick, kept so a successful move can redraw that
     * row.
     */
    private int position;
    private PeriodicalBean periodicalBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_search_periodical);
        // Order matters: the title in initView needs total from the Intent, initData needs the
        // views from initView, and initListener needs the adapter and popup created in initData.
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the statistics page opened in onResume under the same page name.
        StatService.onPageEnd(this, "搜索期刊列表界面");


    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "搜索期刊列表界面");

    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without an Intent the defaults stay as they are: total 0, an empty keyword, and isVague
        // false. getStringExtra returns null when the keyword extra is absent.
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
        ((TextView) findViewById(R.id.tv_public_title)).setText(String.format(getString(R.string.text_periodical_list), String.valueOf(total)));
        ivLeft = findViewById(R.id.ll_public_left);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Sets how far the user must pull down before a refresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
        setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {
        // Keeps an existing list, so the adapter and refresh2Net always share one list instance.
        if (perList == null) {
            perList = new ArrayList<>();
        }
        moveResourcePopW = new MoveResourcePopW(this, ivLeft);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        periodicalAdapter = new PeriodicalListAdapter(this);
        periodicalAdapter.setPeriodicalList(perList);
        recyclerView.setAdapter(periodicalAdapter);
        // Starts the first load, with the spinner shown and page 1.
        onRefresh();
    }

    @Override
    public void initListener() {
        periodicalAdapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only while rows are below total. For example, with total 75 and pages
                // of 30, there are 60 rows after two pages, so page 3 is fetched; at 75 rows
                // nothing more is asked for. This path calls refresh2Net directly, so no network
                // check or spinner is involved.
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
        // Offline, it stops the spinner and shows a toast, leaving the list and currentPage
        // unchanged.
        if (SystemUtils.checkAllNet(this)) {
            // Resetting to page 1 makes the next successful reply clear the list before adding to
            // it.
            currentPage = 1;
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net() {
        // isVague true selects search type "0", and false selects "1".
        String searchType = isVague ? "0" : "1";
        // Captures the page this request is for, so the reply can be compared with currentPage
        // when it arrives.
        final int requestPage = currentPage;
        // Asks for 30 results per page for the current page.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils.getRequestTokenHeader(),
                swipeLayout, strKeyword, "11", searchType, currentPage, 30, new AbsSearchResultData() {
                    @Override
                    public void getErrData(int errCode, String errTag, String errMsg) {
                        endUIRefresh();
                    }

                    @Override
                    public void getParserErrData(int errCode, String errTag, String errMsg) {
                        endUIRefresh();
                    }

                    @Override
                    public void getExceptionData(int errCode, String errTag, String errMsg) {
                        endUIRefresh();
                    }

                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply to a page asked before a pull-to-refresh is dropped.
                                if (requestPage != currentPage) {
                                    return;
                                }
                                // A page 1 reply replaces the list instead of appending to it.
                                if (currentPage == 1) {
                                    perList.clear();
                                }
                                // A null reply or null list adds nothing, but the spinner still
                                // stops and currentPage still advances.
                                if (listBean != null && listBean.getPeriodicalList() != null) {
                                    // Results pass through Utils.filterPeriodicalData before they
                                    // are appended.
                                    perList.addAll(Utils.filterPeriodicalData(listBean.getPeriodicalList()));
                                }
                                if (periodicalAdapter != null) {
                                    periodicalAdapter.setPeriodicalList(perList);
                                    periodicalAdapter.notifyDataSetChanged();
                                }
                                swipeLayout.setRefreshing(false);
                                // Advances only here, after a reply is applied. Errors go to
                                // endUIRefresh and keep the same page.
                                currentPage++;
                            }
                        });


                    }
                });
    }

    /**
     * Every search error callback comes here. It only stops the spinner, shows no message and
     * leaves currentPage as it is.
     */
    private void endUIRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 子文件夹
     */
    @Override
    public void nextFolder(String folderId) {
        // The reply builds the child rows, raises currentLevel by one and caches the rows at that
        // level.
        getNextFolderList(folderId);
    }

    /**
     * 移动到文件夹下
     */
    @Override
    public void moveFolder(String id) {
        if (postStudyBean != null) {
            moveToFolder(id);
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 新建文件夹
     */
    @Override
    public void newFolder() {
        // The picker closes before the name dialog opens. Creating a folder does not reopen it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * 加入学习室
     */
    @Override
    public void joinStudyRoom(int folderId) {
        if (postStudyBean != null) {
            // Logs the click with the row position joined to "#TO_BOARD" and the resource id,
            // before the request is sent.
            LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#PERIODICAL",
                    postStudyBean.getOther_resource_id(), pageID, null, true);
            // Sends folder id "0", the same id given to the item-type 2 row in
            // updateListWithFolderList.
            moveToFolder("0");
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 返回上一层
     */
    @Override
    public void goBack() {
        // Steps one level up and shows the rows cached for that level without a new request. Level
        // 0 holds the root list.
        currentLevel--;
        List<MoveArticleBean> backFolderList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(backFolderList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int type, Object obj) {
        // The adapter's object is cast to PeriodicalBean, and its fields fill the shared
        // postStudyBean that a later move sends.
        PeriodicalBean p = (PeriodicalBean) obj;
        this.position = position;
        this.periodicalBean = p;
        postStudyBean.setBasic_publisher(p.getBasic_publisher());
        postStudyBean.setResourceType(type);
        // Marks the resource with source 1 for the folder service.
        postStudyBean.setSource(1);
        postStudyBean.setTitle(p.getTitle());
        postStudyBean.setUrl(p.getUrl());
        postStudyBean.setBasic_cover_url(p.getBasic_cover_url());
        postStudyBean.setBasic_creator(p.getBasic_creator());
        postStudyBean.setBasic_date_time(p.getBasic_date_time());
        postStudyBean.setBasic_description(p.getBasic_description());
        postStudyBean.setBasic_page(p.getBasic_page());
        postStudyBean.setBasic_source_name(p.getBasic_source_name());
        /** 请求文件列表，显示选择文件夹界面 */
        getFolderList();
    }

    /**
     * 获取文件夹的子文件列表
     */
    private void getNextFolderList(String folderId) {
        // Passes no progress dialog here, unlike the root request in getFolderList.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", folderId, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }

                                // Replaces the folders with the children of folderId.
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // Builds the next-level rows, which also raises currentLevel and
                                // caches them, then shows them in the popup.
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
        // This loading dialog is handed to the folder request.
        CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),
                "folder", "", progressDialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Recreates the popup if it is missing, so the root list always
                                // has somewhere to appear.
                                if (null == moveResourcePopW) {
                                    moveResourcePopW = new MoveResourcePopW(SearchPeriodicalListActivity.this, ivLeft);
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // Rebuilds moveArticleList and resets currentLevel to 0, so each
                                // opening of the picker starts at the root.
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });

                    }
                });
    }

    /**
     * 首页更新列表
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveBean = new MoveArticleBean();
            // Item type 0 marks an ordinary folder row; setNext is true only when the folder's
            // count is above zero.
            moveBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(folderBean.getId()));
            moveBean.setName(folderBean.getName());
            moveArticleList.add(moveBean);
        }
        MoveArticleBean moveBean2 = new MoveArticleBean();
        moveBean2.setItemType(2);
        moveBean2.setFolderId("0");
        // The two fixed rows are inserted at the front, type 2 first and then type 1 ahead of it.
        // Two folders A (count 3) and B (count 0) give [type 1, type 2 with id "0", A with next
        // true, B with next false].
        moveArticleList.add(0, moveBean2);
        MoveArticleBean moveBean = new MoveArticleBean();
        moveBean.setItemType(1);
        moveArticleList.add(0, moveBean);
        // The root list is cached under level 0 so that back navigation can show it
        // again without a request.
        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * 下一个文件夹
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // Builds a new list each time instead of reusing one, so the lists cached at lower levels
        // stay unchanged.
        List<MoveArticleBean> nextFolderList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveBean = new MoveArticleBean();
            moveBean.setItemType(0);
            if (folderBean.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(folderBean.getId()));
            moveBean.setName(folderBean.getName());
            nextFolderList.add(moveBean);
        }
        MoveArticleBean moveBean2 = new MoveArticleBean();
        // A type 4 row goes at the front of every subfolder list, ahead of the folder rows.
        moveBean2.setItemType(4);
        nextFolderList.add(0, moveBean2);
        // Going from the root to a subfolder sets level 1 and stores its rows there; going back
        // returns to level 0.
        currentLevel++;
        moveArticleMap.put(currentLevel, nextFolderList);
        return nextFolderList;
    }

    /**
     * 显示输入对话框
     */
    private void showInputDialog() {
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String folderName) {
                // Cancelling the dialog does nothing, so only a completed name reaches
                // createNewFolder.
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
     * 新建文件夹
     */
    public void createNewFolder(String folderName) {
        // A null or empty name only shows a toast, and no request is made.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Offline, no request is sent and no message is shown.
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    folderName, "", null, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null reply is ignored and no toast is shown.
                            if (newFolderBean == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        // On success the toast shows the server message followed
                                        // by the new folder's name.
                                        DefaultToast.makeText(SearchPeriodicalListActivity.this,
                                                newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(SearchPeriodicalListActivity.this,
                                                newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    });
        }

    }

    /**
     * 将该资源加入学习室
     */
    private void moveToFolder(String folderId) {
        // Sends the shared postStudyBean to the given folder id. Every error callback below shows
        // the same network-error toast.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(),
                folderId, postStudyBean, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getParserErrData(int errCode, String errTag, String errMsg) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchPeriodicalListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errCode, String errTag, String errMsg) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchPeriodicalListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, String errTag, String errMsg) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(SearchPeriodicalListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown whether or not the move succeeded.
                                DefaultToast.makeText(SearchPeriodicalListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                if (isSucc) {
                                    // Only a successful move closes the picker; on failure it
                                    // stays open for another try.
                                    moveResourcePopW.Dismiss();
                                }
                                if (!isSucc) {
                                    return;
                                }
                                // Marks the remembered item enrolled and redraws only its row,
                                // passing the item as the change payload.
                                periodicalBean.setEnrolled(true);
                                periodicalAdapter.notifyItemChanged(position,periodicalBean);
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            // With the picker open, Back climbs one level while currentLevel is above 0; at level
            // 2, for example, it shows the level 1 rows. At the root it closes the picker, and
            // only when no picker is showing does Back leave the screen.
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> moveBacks = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(moveBacks);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }

}
