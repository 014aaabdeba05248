/*
 * Shows a paged, pull-to-refresh list of articles from a search request and lets the user file a
 * chosen article into a study folder through a folder popup. onRefresh and loadMore set the page
 * and the replace-or-append mode, search2Net reads the current filters from the listener, and
 * getData2Net sends the request, whose callbacks swap or extend the adapter's rows on the UI
 * thread. A right-click stores the article, fills postStudyBean and loads the top-level folders.
 * nextFolder and goBack then walk folder levels cached in moveArticleMap, and moveFolder or
 * joinStudyRoom post the move and redraw the row. The paging flags page, isRefresh, isLoading and
 * hasMore are shared by the scroll listener, the request callbacks and the error handlers.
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
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.MoveResourcePopW;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ArticleBean;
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
 * Serves as the swipe layout's refresh listener, the adapter's item-click listener and the popup's
 * move listener; initView and initListener register it in all three roles.
 */
public class ResourceItemArticleFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, ArticleListFrgAdapter.OnItemClickListener,
       MoveResourceAdapter.MoveArticleClickListener {
    public static int MOOC_TYPE =  1;
    private int ALL_TYPE= 0;
    FrameLayout toTopFl;
    /**
     * Supplies the search filters and current position each time search2Net runs; while it is
     * null, the request uses whatever filter values the fields already hold.
     */
    public ResourceItemCourseFragment.HandListListener listener;
    private int currentTab = ALL_TYPE;

    /**
     * Handed to the adapter in initData, but each successful page reassigns it to that page's
     * list, so afterwards it holds only the last page and not the adapter's rows.
     */
    private ArrayList<ArticleBean> articleBeans = new ArrayList<>();
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();

    /**
     * Keyed by currentLevel, it keeps the rows shown at each folder depth so goBack can show them
     * again without a request; level 0 comes from updateListWithFolderList and deeper levels from
     * updateListWithNextFolderList.
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();

    /**
     * The article last right-clicked and its adapter position; a successful move marks this bean
     * enrolled and redraws this position.
     */
    private ArticleBean articleBean;
    private int position;
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    private MoveResourcePopW moveResourcePopW;
    private CustomProgressDialog dialog;
    List<CourseResultBean> courseResultBeanList;

    /**
     * Folder depth in the popup: 0 is the top level, updateListWithNextFolderList raises it and
     * goBack lowers it.
     */
    int currentLevel = 0;

    /**
     * Copied from the listener; search2Net only sends a request while it equals 1.
     */
    int currentPosition = 1;
    String strPlatform;// 平台
    String strArea;// 分类
    String strKeyword;// 用户搜索词
    String type;// 专题
    String categoryIds;
    boolean isJWmooc;
    String ordering;
    String process;

    /**
     * Pages are 1-based, and pageSize also decides hasMore: a page shorter than 30 rows ends
     * paging.
     */
    int page = 1;
    int pageSize = 30;
    int courseTotalCount = 0;

    /**
     * isRefresh picks replace versus append, isLoading blocks scroll paging while a request is
     * pending, and hasMore turns false after a short or empty page.
     */
    boolean isRefresh = false;
    boolean isLoading = false;
    boolean hasMore = true;
    CustomSwipeRefreshLayout swipeLayout;
    RecyclerView courseListView;
    LinearLayoutManager layoutManager;
    ArticleListFrgAdapter adapter;

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier call is returned as is, so the adapter, rows and popup
        // survive and initView, initData and initListener are skipped.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.pager_item_all_course, container, false);
        initView(view);
        // pageID is set here and read by the search and click logs.
        pageID = "CATEGORY#ARTICLE";
        // initData must run before initListener, because the listeners are attached to the adapter
        // and popup that initData creates.
        initData();
        initListener();
        return view;
    }


    @Override
    public void initData() {

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        courseListView.setLayoutManager(layoutManager);
        adapter = new ArticleListFrgAdapter(getActivity());
        adapter.setArticleList(articleBeans);
        courseListView.setAdapter(adapter);
        // The adapter starts in its refreshing state and stays there until the first response or
        // error clears it.
        adapter.setRefreshing(true);

        moveResourcePopW = new MoveResourcePopW(getActivity(), view);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);
        courseListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Paging needs more than one row, no request in flight and a full last page.
                    // It fires when the last fully visible row is the adapter's last position.
                    if (adapter.getItemCount() > 1 && !isLoading && hasMore) {
                        if (lastVisibleItem >= adapter.getItemCount() - 1) {
                            loadMore();
                        }
                    }

                    // The back-to-top button shows once the last fully visible row index passes 6:
                    // index 7 shows it, index 6 hides it.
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
        courseListView = view.findViewById(R.id.rlv_course_search_result);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        // No request starts here, so the spinner keeps turning until onRefresh or scrollRefresh
        // runs a search.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Puts the fragment in replace mode and goes back to page 1, so the response replaces
        // every row.
        this.isRefresh = true;
        page = 1;
        search2Net();
    }


    public void scrollRefresh() {
        // Refreshes only while attached, since search2Net needs the context for the network check.
        if (this.isAdded())
            onRefresh();
    }

    public void loadMore() {
        this.isRefresh = false;
        // The page is raised before the request; handleNetError lowers it again, so if page 2
        // fails the next scroll asks for page 2 again.
        page++;
        search2Net();
    }


    private void search2Net() {
        // Without a network, handleNoNet empties the list; with one, the filters are re-read from
        // the listener before every request.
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
                Log.i("TAG", "strPlatForm:" + strPlatform + "  categoryids:" + categoryIds
                        + "  strArea:" + strArea + "  strJWmooc" + isJWmooc + "  type:"
                        + type + "   keyword:" + strKeyword);

                // For platform A, theme B and area C this gives "{platform:A;Theme:B;subject:C;}".
                // The area logged is the listener's, before the category swap below.
                String event_value = "{" + "platform:" + strPlatform + ";"
                        + "Theme:" + type + ";" + "subject:" + strArea + ";" + "}";

                LogBeanUtil.getInstance().addSearchLog(pageID, null,
                        "LIST", event_value,
                        pageID, null, true);
            }

            // When the position is not 1, the method returns without a request and leaves the
            // spinner and page as they are.
            if (currentPosition != 1) {
                return;
            }

            // The request has no category argument, so when isJWmooc is set the category IDs
            // travel in the area slot; otherwise categoryIds is cleared.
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

    private void clearAllList() {
        if (articleBeans != null && articleBeans.size() > 0) {
            articleBeans.clear();
        }
    }

    private void getData2Net() {
        // Set before sending; the success callback and handleNetError clear it, which re-enables
        // scroll paging.
        isLoading = true;
        if (isRefresh) {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }
        // Results arrive through the callback and are posted to the UI thread with runOnUiThread
        // before any view is touched.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc, UserUtils.getRequestTokenHeader(),
                null, strArea, strPlatform, strKeyword, type,
                ordering, process, page, pageSize, "", "", "", new AbsSearchResultData() {
                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        // isLoading is cleared before the activity check, so a detached fragment
                        // does not stay locked against paging.
                        isLoading = false;
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeLayout.setRefreshing(false);
                                adapter.setRefreshing(false);
                                courseListView.setVisibility(View.VISIBLE);
                                if (listener != null) {
                                    // clearKeyWord runs after every successful response, whether
                                    // or not it holds rows.
                                    listener.clearKeyWord();
                                }

                                // An empty or missing page ends paging. On refresh the list is
                                // emptied; on load-more the existing rows stay and the page number
                                // stays raised.
                                if (listBean == null || listBean.getArticleList() == null ||
                                        listBean.getArticleList().size() <= 0) {
                                    hasMore = false;
                                    if (isRefresh) {
                                        adapter.clearArticleList();
                                        courseListView.setAdapter(adapter);
                                    }

                                } else {
                                    courseTotalCount = listBean.getCourseTotal();
                                    articleBeans = listBean.getArticleList();
                                    // For example, 30 rows keep hasMore true and 12 set it false.
                                    // A last page of exactly 30 leads to one more request, which
                                    // comes back empty and ends paging.
                                    hasMore = articleBeans.size() >= pageSize;
                                    if(adapter == null){
                                        return;
                                    }

                                    // Refresh replaces the rows and reattaches the adapter so
                                    // every row is bound again; load-more appends and notifies.
                                    if (isRefresh) {
                                        adapter.clearArticleList();
                                        adapter.getArticleList().addAll(articleBeans);
                                        courseListView.setAdapter(adapter);

                                    } else {
                                        adapter.getArticleList().addAll(articleBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void getErrData(int statusCode, String description, String message) {
                        // All three failure callbacks share the same handling.
                        handleNetError();
                    }

                    @Override
                    public void getExceptionData(int statusCode, String description, String message) {
                        handleNetError();
                    }

                    @Override
                    public void getParserErrData(int statusCode, String description, String message) {
                        handleNetError();
                    }
                });
    }

    /**
     * A failed refresh empties the displayed list; a failed load-more keeps the rows and steps the
     * page back. Nothing is shown once the fragment is no longer added.
     */
    private void handleNetError() {
        isLoading = false;
        // The page is rolled back before the attachment check, so the count stays right even when
        // no UI update follows.
        if (!isRefresh) {
            page--;
        }
        if (!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                adapter.setRefreshing(false);
                if (isRefresh) {
                    adapter.clearArticleList();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must be set before a search for the listener's filters to be used.
     */
    public void setHandleListener(ResourceItemCourseFragment.HandListListener listener) {
        this.listener = listener;

    }


    @Override
    public void nextFolder(String folderId) {
        // Opens a child folder; currentLevel only rises once its contents arrive.
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if(postStudyBean != null){
            moveToFolder(folderId);
        }else{
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The popup is dismissed before the name dialog, and creating a folder does not reopen it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int position) {
        if(postStudyBean != null){
            // The log uses the position stored by onRightClick; the position argument is not read.
            LogBeanUtil.getInstance().addClickLog(pageID, this.position
                            + "#TO_BOARD",
                    "LIST#ARTICLE",
                    postStudyBean.getOther_resource_id(), pageID, null, true);
            // Moves the resource to folder ID "0", the same ID carried by the second row of the
            // top-level list.
            moveToFolder("0");
        }else{
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one level and shows the cached rows: from level 1 it shows the level-0 list
        // built by updateListWithFolderList.
        --currentLevel;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int rightType, Object obj) {
        // rightType becomes the resource type of the move request, and the article's ID and URL go
        // into the same reused body before the top-level folders are loaded.
        ArticleBean bean = (ArticleBean)obj;
        this.position = position;
        this.articleBean = bean;
        postStudyBean.setResourceType(rightType);
        postStudyBean.setOther_resource_id( String.valueOf( bean.getOther_resource_id()));
        postStudyBean.setUrl(bean.getUrl());
        getFolderList();
    }

    private void getNextFolderList(String folderId) {
        // Passes no progress dialog, so browsing into a folder shows no loader.
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder", folderId, null, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // folderList is shared with getFolderList, so it is cleared and
                                // refilled with only this response's folders.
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
     * An empty folder ID requests the top level, and the loading dialog is handed to the request.
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder", "", dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }

                                // The popup is rebuilt only if it was never created.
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
     * Builds the top-level rows in the reused moveArticleList. For folders A (count 3) and B
     * (count 0) the order is [type 1, type 2 with ID "0", A next=true, B next=false].
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean tempBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (tempBean.getCount() > 0) {// 文件夹下是否有资源
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(tempBean.getId()));
            bean.setName(tempBean.getName());
            moveArticleList.add(bean);
        }

        MoveArticleBean inputBean = new MoveArticleBean();
        inputBean.setItemType(2);
        inputBean.setFolderId("0");
        moveArticleList.add(0, inputBean);

        MoveArticleBean headInputBean = new MoveArticleBean();
        headInputBean.setItemType(1);
        moveArticleList.add(0, headInputBean);

        // The map keeps the same list object that later calls clear and refill.
        moveArticleMap.put(currentLevel, moveArticleList);
    }

    /**
     * Each call builds a fresh list whose index 0 is a type 4 header followed by the folders, then
     * raises the level and stores the list under it: opening a folder from level 0 stores it at 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean tempBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (tempBean.getCount() > 0) {// 文件夹下是否有资源
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(tempBean.getId()));
            bean.setName(tempBean.getName());
            list.add(bean);
        }

        MoveArticleBean headBeanNextFolder = new MoveArticleBean();
        headBeanNextFolder.setItemType(4);
        list.add(0, headBeanNextFolder);
        ++currentLevel;
        moveArticleMap.put(currentLevel, list);

        return list;
    }

    private void showInputDialog() {
        InputDialog dialog = new InputDialog(getActivity(), R.style.DefaultDialog,
                new InputDialog.InputDialogCallback() {
                    @Override
                    public void onComplete(String result) {
                        createNewFolder(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    public void createNewFolder(String folderName) {
        // An empty name only shows a toast. Without a network nothing happens and no message
        // appears.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(getActivity(),
                    getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(getActivity())) {
            // The folder is created with an empty parent ID, and the popup's folder list is not
            // reloaded afterwards.
            ExternalFactory.getInstance().createFolderReq()
                    .createNewFolder(UserUtils.getAccessTokenHeader(),
                            folderName, "", null, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            if (newFolderBean == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(getActivity(), newFolderBean.getMsg() + newFolderBean.getName(),
                                                Toast.LENGTH_SHORT).show();

                                    } else {
                                        DefaultToast.makeText(getActivity(), newFolderBean.getMsg(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    });
        }
    }

    private void moveToFolder(final String  folderId) {
        // The server message is shown after every reply, successful or not. The error, exception
        // and parser callbacks show nothing.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils
                .getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(final boolean isSucc, final String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // The popup closes and the row is marked enrolled and redrawn only on
                        // success.
                        if (isSucc) {
                            moveResourcePopW.Dismiss();
                            articleBean.setEnrolled(true);
                            // articleBean is passed as the change payload, so the adapter can
                            // update that row partly instead of binding it fresh.
                            adapter.notifyItemChanged(position, articleBean);
                        }
                    }
                });
            }

            @Override
            public void getErrData(int statusCode, String description, String message) {
            }

            @Override
            public void getExceptionData(int statusCode, String description, String message) {
            }

            @Override
            public void getParserErrData(int statusCode, String description, String message) {
            }
        });
    }

    private void handleNoNet() {
        // Skips the UI update once the fragment is detached. Otherwise it stops both spinners,
        // empties the rows and shows the network error toast.
        if (!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                courseListView.setAdapter(adapter);
                adapter.clearArticleList();
                adapter.setRefreshing(false);
                adapter.notifyDataSetChanged();
                DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
