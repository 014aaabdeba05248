/*
 * Shows a paged, pull-to-refresh list of course search results for a keyword passed in the
 * launching Intent, and lets the user file a chosen course into a study folder through a popup.
 * onCreate finds the views, reads the extras, creates the adapter and popup, triggers the first
 * refresh and then attaches listeners. refresh2Net fetches 30 results per page and advances
 * currentPage only when the expected page's reply arrives, while an endless-scroll listener asks
 * for more pages as long as fewer rows than the intent's total are loaded. Tapping an item's right
 * action remembers the course and its row, then loads the root folders into the popup; each opened
 * subfolder is stored as a new level in moveArticleMap, so goBack and the back key can return to
 * earlier levels. A move posts the course to a folder id ("0" when joining the study room) and, on
 * success, marks that row enrolled.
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
import com.valderia.adapter.CourseListAdapter;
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

import gallanix.utils.SystemUtils;

public class CourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CourseListAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener{
    private CourseListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private View ivLeft;
    public CustomSwipeRefreshLayout swipeLayout;
    /**
     * Overwritten from the intent extra in initData, so it becomes null when the extra is absent.
     */
    private String strKeyword = "";
    /**
     * Next page to request: onRefresh resets it to 1, and it goes up by one only after a reply for
     * that page is accepted.
     */
    private int currentPage = 1;
    /**
     * Taken from the intent; it fills the title and stops paging once this many rows are loaded.
     */
    private int total = 0;
    private LinearLayoutManager layoutManager;
    /**
     * When true, requests are sent with precise "0", otherwise with "1"; a missing extra gives
     * false, and so "1".
     */
    private boolean isVague;
    /**
     * Holds every loaded page in order and is handed to the adapter by setCourseList; it is
     * cleared only when a page-1 reply is accepted.
     */
    private ArrayList<CourseResultBean> courseList;

    /**
     * Scratch buffer that each folder reply clears and refills before it is turned into popup
     * rows.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows of the root popup level; the same instance is rebuilt in place and stored under key 0
     * of moveArticleMap.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    private MoveResourcePopW moveResourcePopW;

    /**
     * Popup rows per folder depth: key 0 holds the root list, and each opened subfolder stores its
     * rows under the next key, overwriting any older list at that depth.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Created once; onRightClick only changes its type and id, and the move actions read the id
     * from it.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();

    /**
     * Depth of the folder level the popup currently shows; it is the key into moveArticleMap.
     */
    int currentLevel = 0;

    /**
     * Adapter row and item picked in onRightClick, kept so a successful move can refresh exactly
     * that row.
     */
    private int position;
    private CourseResultBean courseResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(CourseListActivity.this, 1);
        setContentView(R.layout.activity_course_list);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_course));
        ivLeft = findViewById(R.id.ll_public_left);

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);

        recyclerView = findViewById(R.id.rcv_course);
        setScrollFolating(recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so the statistics
        // service can pair them into one visit.
        StatService.onPageStart(this , "课程列表界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this , "课程列表界面");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        // The popup is anchored to the back button view and must exist before initListener sets
        // its listener.
        moveResourcePopW = new MoveResourcePopW(CourseListActivity.this, ivLeft);
        if (intent != null) {
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            total = intent.getIntExtra("intent_key_course_total", 0);
            isVague = intent.getBooleanExtra("intent_key_search_precise", false);
        }
        // The title shows the total from the intent, not the number of rows loaded; a total of 45
        // fills the format with "45".
        tvTitle.setText(String.format(getResources().getString(R.string.text_course_list), String.valueOf(total)));
        layoutManager =  new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Starts the first load of page 1 and shows the refresh spinner when a network is
        // available.
        onRefresh();
    }

    @Override
    public void initListener() {
        moveResourcePopW.setListener(this);
        adapter.setOnItemClickListener(this);
        // The listener's page argument is ignored; refresh2Net always asks for currentPage. With
        // total 45, the first 30 rows give totalItemCount 30 < 45, so page 2 is requested; at 45
        // rows paging stops.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                // 判断总条数是否满足分页基础条件
                if (totalItemCount < total) {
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
     * Builds the precise flag from isVague and sends the request for currentPage; the reply
     * handling below keeps courseList and currentPage in step.
     */
    private void refresh2Net() {
        String precise = "0";
        if (isVague) {
            precise = "0";
        } else {
            precise = "1";
        }

        // Requests 30 results per page; a reply for a page that is no longer the next one expected
        // (a refresh came in between) is dropped.
        final int requestPage = currentPage;
        ExternalFactory.getInstance().createSearchResult().getSearchResult(
                UserUtils.getRequestTokenHeader(), swipeLayout, strKeyword,
                "2", precise, requestPage, 30, new AbsSearchResultData() {
                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (requestPage != currentPage) {
                                    return;
                                }
                                // A page-1 reply replaces the list, so a pull-to-refresh does not
                                // append a second copy of the results.
                                if (requestPage == 1) {
                                    courseList.clear();
                                }
                                // A null bean or result list adds no rows, yet the page still
                                // counts as loaded and currentPage moves on.
                                if (listBean!=null&&listBean.getCourseDetailBeanArrayList()!=null) {
                                    courseList.addAll(listBean.getCourseDetailBeanArrayList());
                                }

                                if (adapter != null) {
                                    adapter.setCourseList(courseList);
                                    adapter.notifyDataSetChanged();
                                }
                                // Because the page advances only here, two scroll triggers before
                                // a reply both ask for the same page; the first reply moves
                                // currentPage from 2 to 3, and the second is dropped by the check
                                // above.
                                currentPage++;
                            }
                        });
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Without a network the spinner is stopped, a toast is shown, and currentPage keeps its
        // value.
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
     * Loads the children of the tapped folder as a new, deeper popup level.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if (postStudyBean != null) {
            moveCourseToFolder(folderId, String.valueOf(postStudyBean.getOther_resource_id()));
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The popup is closed before the name dialog opens; creating a folder only shows a toast
        // and does not reopen it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int type) {
        if (postStudyBean != null) {
            // Logs the click with the row position and the course id before the move request is
            // sent.
            LogBeanUtil.getInstance().addClickLog(pageID , position + "#TO_BOARD" , "LIST#COURSE"  , postStudyBean.getOther_resource_id(), pageID, null , true);
            moveCourseToFolder("0", String.valueOf(postStudyBean.getOther_resource_id()));
        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps one level up and shows the rows stored for that depth without asking the server
        // again.
        currentLevel--;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, final int type, Object data) {
        // data is cast to CourseResultBean; the row position and item are kept for the row update
        // after a move, and the type and id for the move request.
        CourseResultBean item = (CourseResultBean) data;
        this.position = position;
        courseResultBean = item;
        postStudyBean.setResourceType(type);
        postStudyBean.setOther_resource_id(item.getId());
        getFolderList();
    }

    private void getNextFolderList(String folderId) {
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
        // Only the root folder load passes a loading dialog to the request; subfolder loads pass
        // null.
        final CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", progressDialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                // Re-creates the popup if it is missing, since setData and show
                                // are called on it right after.
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(CourseListActivity.this, ivLeft);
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
     * Rebuilds the root level in place: one row of item type 0 per folder, with next set when the
     * folder's count is above zero, then a type-2 row with folder id "0" and a type-1 row, each
     * inserted at index 0. Two folders give four rows: type 1, type 2, then the two folders. It
     * resets currentLevel to 0.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean item = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (item.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(item.getId()));
            bean.setName(item.getName());
            moveArticleList.add(bean);
        }

        MoveArticleBean moveHeadBean = new MoveArticleBean();
        moveHeadBean.setItemType(2);
        moveHeadBean.setFolderId("0");
        moveArticleList.add(0, moveHeadBean);

        MoveArticleBean moveFromBean = new MoveArticleBean();
        moveFromBean.setItemType(1);
        moveArticleList.add(0, moveFromBean);

        currentLevel = 0;
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Builds a new list for a deeper level: the folder rows, built the same way as the root rows,
     * with a type-4 row inserted at index 0. It then raises currentLevel and stores the list under
     * it, so opening a folder with three children from the root stores four rows under key 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean item = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);

            if (item.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(item.getId()));
            bean.setName(item.getName());
            list.add(bean);
        }

        MoveArticleBean moveHeadBean = new MoveArticleBean();
        moveHeadBean.setItemType(4);

        list.add(0, moveHeadBean);
        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }

    private void showInputDialog() {
        // Cancelling does nothing; only a completed entry reaches createNewFolder.
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String inputFolder) {
                createNewFolder(inputFolder);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * An empty name shows a toast and stops; without a network nothing happens. A null reply is
     * ignored, and otherwise the server's message is shown, followed by the folder name when the
     * reply reports success.
     */
    public void createNewFolder(String folderName) {
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq()
                    .createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", null, new AbsStudyFolderReqData() {

                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            if (newFolderBean == null) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(CourseListActivity.this, newFolderBean.getMsg() +
                                                newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(CourseListActivity.this, newFolderBean.getMsg(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Sends the course id and target folder id; every reply path shows a message, and only a
     * successful update changes the screen.
     */
    private void moveCourseToFolder(String folderId, String resourceId) {
        ExternalFactory.getInstance().createFolderReq()
                .removeFolder(UserUtils.getAccessTokenHeader(), folderId, resourceId, String.valueOf(2),
                        null, new AbsStudyFolderReqData() {
                            @Override
                            public void updateFolderSucc(final boolean success, final String msg) {
                                // Runs for any reply: the message is shown. The popup closes and
                                // the row is marked enrolled only when success is true.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(CourseListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        if (!success) {
                                            return;
                                        }
                                        // On success the popup is closed and the remembered row is
                                        // marked enrolled, and only that row is redrawn, with the
                                        // item passed as payload.
                                        moveResourcePopW.Dismiss();
                                        courseResultBean.setEnrolled(true);
                                        adapter.notifyItemChanged(position,courseResultBean);
                                    }
                                });
                            }

                            @Override
                            public void getErrData(int type, String errorcode, final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(CourseListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }


                            @Override
                            public void getParserErrData(int type, String errorcode, final String msg) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(CourseListActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void getExceptionData(int type, String tag, String errorException) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A request exception shows the generic network error
                                        // instead of a server message.
                                        DefaultToast.makeText(CourseListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
    }

    /**
     * Back first walks the popup up one level, closes it at the root level, and only leaves the
     * screen when no popup is showing.
     */
    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                currentLevel--;
                List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(list);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }
        } else {
            super.onBackPressed();
        }
    }
}
