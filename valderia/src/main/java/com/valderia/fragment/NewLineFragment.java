/*
 * Shows a swipe-to-refresh list of newly online recommended resources and lets the user file any
 * of them into one of their folders. initData builds the adapter over the shared list and fires
 * getNewOnLine, whose success callback fills that list or shows the empty view; the error
 * callbacks go through handError. An item click reaches onRightClick, which saves the item and its
 * position and fills postStudyBean by resource type before getFolderList opens the folder popup.
 * The popup then calls back into nextFolder, goBack, newFolder, moveFolder or joinStudyRoom, and
 * these read the saved item and bean, so onRightClick must run first. On a successful move the
 * saved ResultBean is changed in place and the adapter redraws it.
 */
package com.valderia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.RecommendChooseNewOnLineAdapter;
import com.valderia.base.BaseFragment;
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
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NewOnLineBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gallanix.utils.SystemUtils;

/**
 * TODO：发现课程新上线
 */
public class NewLineFragment extends BaseFragment implements RecommendChooseNewOnLineAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener {

    /**
     * Empty-state container; every UI update sets it to the opposite visibility of recyclerView.
     */
    private View rlEmpty;
    private TextView tvEmptyTips;
    private RecyclerView recyclerView;
    private RecommendChooseNewOnLineAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CustomSwipeRefreshLayout customSwipeRefreshLayout;
    /**
     * Set by both onAttach overloads, so it is filled whichever one the framework calls; every
     * request callback uses it as the context and to reach the UI thread.
     */
    private Activity activity;
    /**
     * Paging parameters sent with each new-online request; while offset is 0 a successful response
     * replaces the shown rows instead of appending to them.
     */
    private int limit = 10;
    private int offset = 0;
	/**
	 * Total item count from the last successful response; the refresh listener resets it to 0
	 * together with offset.
	 */
	private int total = 0;
    /**
     * The same instance is handed to the adapter in initData, so clearing or adding here changes
     * what the adapter shows once it is notified.
     */
    private List<ResultBean> list;
    /**
     * Holds the result list of the most recent successful response.
     */
    private List<ResultBean> currentList;
    MoveResourcePopW moveResourcePopW;
    CustomProgressDialog dialog;
    /**
     * Item chosen in onRightClick; the move callbacks change this exact object, so its row shows
     * the new state after notifyDataSetChanged.
     */
    private ResultBean resultBean;
    /**
     * Adapter position of the clicked item, used only to build the click-log label in
     * joinStudyRoom.
     */
    private int position;
    /**
     * Cached root view, so the layout is inflated and initialised only once per fragment instance.
     */
    View view;
    /**
     * Created along with the fragment, so it is never null; onRightClick fills it and moveToFolder
     * sends it as the request body.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * The cast requires the host context to be an Activity, otherwise it throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * Takes no arguments; all state is built later in onCreateView.
     */
    public static NewLineFragment newInstance() {
        return new NewLineFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * On a second call the cached view is removed from the given container before it is returned,
     * because a View that still has a parent cannot be added to another one.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initData uses the views found by initView, and initListener uses the
        // adapter and layout manager that initData creates.
        if (view == null) {//避免重复加载页面
            view = inflater.inflate(R.layout.frg_hot_more, container, false);
            initView(view);
            initData();
            initListener();
        } else {
            container.removeView(view);
        }
        return view;
    }

    @Override
    public void initView(View view) {
        // Looks up the swipe layout, list, empty container and empty-tip text from the inflated
        // layout.
        customSwipeRefreshLayout = view.findViewById(R.id.swipe_hot_more);
        recyclerView = view.findViewById(R.id.rcy_hot_more);
        rlEmpty = view.findViewById(R.id.rl_hot_empty);
        tvEmptyTips = view.findViewById(R.id.tv_empty_tips);
    }

    @Override
    public void initData() {
        // The popup is anchored to the root view, and this fragment receives its folder actions
        // through the MoveArticleClickListener methods.
        moveResourcePopW = new MoveResourcePopW(activity, view);
        moveResourcePopW.setListener(this);
        customSwipeRefreshLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Distance the user must pull before a refresh fires.
        customSwipeRefreshLayout.setDistanceToTriggerSync(160);
        // The spinner is shown right away because the first request starts at the end of this
        // method.
        customSwipeRefreshLayout.setRefreshing(true);
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        adapter = new RecommendChooseNewOnLineAdapter(activity);
        adapter.setListRecommend(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Loads the first page, since offset is still 0 here.
        getNewOnLine();
    }
    /**
     * Builds a map from row index to item id for a HotBean or NewOnLineBean result, turns it into
     * JSON with Gson and strips every double quote. For ids 7 and 9, Gson gives {"0":7,"1":9} and
     * the method returns {0:7,1:9}. Any other object, or a null result list, yields {}.
     */
    private String productLog(Object obj){
        Map<Integer,Object >idMap = new HashMap<>();
        String jsonStr;
        if (obj instanceof HotBean){
            if (((HotBean)obj).getResult() != null){
               List<ResultBean> resultBeanList = ((HotBean)obj).getResult();
               for (int i = 0;i<resultBeanList.size();i++){
                   idMap.put(i,resultBeanList.get(i).getId());
               }
            }
        }
        if (obj instanceof NewOnLineBean){
            if (((NewOnLineBean)obj).getResult() != null){
                List<ResultBean> resultBeanList = ((NewOnLineBean)obj).getResult();
                for (int i = 0;i<resultBeanList.size();i++){
                    idMap.put(i,resultBeanList.get(i).getId());
                }
            }
        }


        // Gson writes the Integer keys as JSON strings, so the quote removal below also unquotes
        // the keys, and the values too when ids are strings.
        jsonStr = new Gson().toJson(idMap);
        return  jsonStr.replace("\"","");
    }
    /**
     * TODO: 推荐发现新上线
     */
    private void getNewOnLine() {
        // The spinner is set here as well because the refresh listener calls this method directly.
        customSwipeRefreshLayout.setRefreshing(true);
        // Requests one page of new-online items with the user's request token header, limit and
        // offset; every callback posts its work through activity.runOnUiThread, so it may be
        // called from any thread.
        ExternalFactory.getInstance().createRecommendReq().getNewOnLine(UserUtils.getRequestTokenHeader(),
                limit, offset, customSwipeRefreshLayout,new AbsRecommendReqData() {
                    @Override
                    public void getRecommendNewOnLine(boolean success, final NewOnLineBean newOnLineBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a successful response changes the list or the views;
                                // failures arrive through the three error callbacks instead.
                                if (success) {
                                    final List<ResultBean> result = newOnLineBean.getResult();
                                    if (currentList != null) {
                                        currentList.clear();
                                    } else {
                                        currentList = new ArrayList<>();
                                    }
                                    // From here currentList refers to the response's own result
                                    // list.
                                    currentList = newOnLineBean.getResult();
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    // A zero offset means a fresh first page, so old rows are
                                    // cleared first. For example, with 10 rows shown, a refresh
                                    // that returns 10 rows leaves 10 rows, not 20.
                                    if (offset == 0) {
                                        list.clear();
                                    }
                                    // A null or empty result adds nothing; with offset 0 this
                                    // leaves the list empty and the else branch below shows the
                                    // empty view.
                                    if (result != null && result.size() > 0) {
                                        list.addAll(result);
                                    }
                                    total = newOnLineBean.getTotal();
                                    if (null != list && list.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // The adapter is given the list again before the redraw,
                                        // although it is the same instance it already holds.
                                        adapter.setListRecommend(list);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }

                                    // The load event is logged only on success, with the ids in
                                    // row order as produced by productLog.
                                    LogBeanUtil.getInstance().addOnLoadRecommendLog(pageID,null,"NEW",productLog(newOnLineBean),true);
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int code, String msg, String detail) {
                        handError();
                    }

                    @Override
                    public void getParserErrData(int code, String msg, String detail) {
                        handError();
                    }

                    @Override
                    public void getExceptionData(int code, String msg, String detail) {
                        handError();
                    }
                });
    }

    @Override
    public void initListener() {
        // Pulling to refresh resets paging so the success callback clears the old rows before
        // adding new ones.
        customSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                total = 0;
                getNewOnLine();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
            }
        });
        // Item clicks from the adapter go to onRightClick below.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shared by all three error callbacks: it stops the spinner and shows the empty view over the
     * list. The rows already in list stay in memory and are not cleared.
     */
    private void handError() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                customSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                rlEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
            }
        });
    }

    /**
     * Saves the click, then copies fields from the item into postStudyBean according to the
     * resource_type argument, not the item's own getResource_type(), which the move callbacks
     * check instead. A type with no case leaves the bean as it was, and the folder list is still
     * requested.
     */
    @Override
    public void onRightClick(int position, int resource_type, Object data) {
        this.position = position;
        // The data argument must be a ResultBean, otherwise the cast throws.
        ResultBean resultBean = (ResultBean) data;
        this.resultBean = resultBean;
        int resourceType = resource_type;
        switch (resourceType) {
            // Sends the item id as a string together with its source link.
            case 14:
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setOther_resource_id(String.valueOf(resultBean.getId()));
                postStudyBean.setUrl(resultBean.getSource_link());
                break;
            // Only the type and id are set; moveFolder and joinStudyRoom send type 2 through
            // moveCourseToFolder using this id instead of the whole bean.
            case 2:
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setOther_resource_id(""+resultBean.getId());
                break;
            // Sends subscription content, title, link and id, with source 0.
            case 5:
                postStudyBean.setContent(resultBean.get_subscription());
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getLink());
                postStudyBean.setOther_resource_id(""+resultBean.getId());
                break;
            // Same fields as type 5, but no other_resource_id is set.
            case 10:
                postStudyBean.setContent(resultBean.get_subscription());
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getLink());
                break;
            // Copies the basic_* descriptive fields and the url, with source 1.
            case 11:
                postStudyBean.setBasic_publisher(resultBean.getBasic_publisher());
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setSource(1);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getUrl());
                postStudyBean.setBasic_cover_url(resultBean.getBasic_cover_url());
                postStudyBean.setBasic_creator(resultBean.getBasic_creator());
                postStudyBean.setBasic_date_time(resultBean.getBasic_date_time());
                postStudyBean.setBasic_description(resultBean.getBasic_description());
                postStudyBean.setBasic_page(resultBean.getBasic_page());
                postStudyBean.setBasic_source_name(resultBean.getBasic_source_name());
                postStudyBean.setBasic_title_url(resultBean.getBasic_title_url());
                postStudyBean.setBasic_url(resultBean.getBasic_url());
                break;
            // Uses the fragment title and description fields plus the cover image, with source 2
            // and an empty enroll number.
            case 12:
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setSource(2);
                postStudyBean.setTitle(resultBean.getFrag_title());
                postStudyBean.setUrl(resultBean.getUrl());
                postStudyBean.setCover_image(resultBean.getCover_image());
                postStudyBean.setDesc(resultBean.getFrag_desc());
                postStudyBean.setEnroll_num("");
                break;
            // The id comes from the attached album object and not from the item itself.
            case 21:
                Album album_data = resultBean.getAlbum_data();
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setOther_resource_id(String.valueOf(album_data.getId()));
                break;
            // For tracks the id is taken from getDataId.
            case 22:
                Track track_data = resultBean.getTrack_data();
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setOther_resource_id(String.valueOf(track_data.getDataId()));
                break;
            case 31:
                postStudyBean.setResourceType(resourceType);
                postStudyBean.setOther_resource_id(""+resultBean.getId());
                break;
        }

        // The folders are fetched only after the bean is filled, so any popup choice acts on the
        // current item.
        getFolderList();
    }

    /**
     * TODO: 获取folder列表
     */
    private void getFolderList() {
        // A logged-out user gets a toast and no request is sent, so the popup never opens.
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        // Asks for the top-level "folder" entries, using an empty parent id and the loading
        // dialog.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // folderList is reused by every fetch, so it is emptied before the
                                // new folders are added.
                                if (folderList != null && folderList.size() > 0)
                                    folderList.clear();
                                // Recreates the popup if it is missing, since it is shown just
                                // below.
                                if (moveResourcePopW == null)
                                    moveResourcePopW = new MoveResourcePopW(activity, view);
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // Rebuilds moveArticleList from folderList before the popup is
                                // given that list.
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });

                    }

                });

    }

    /**
     * Holds the folders from the latest fetch, top-level or subfolder; both fetch callbacks clear
     * and refill it.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Top-level popup entries built by updateListWithFolderList.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();

    /**
     * TODO: 根据folder列表更新adapter的数据源
     */
    private void updateListWithFolderList() {
        // Turns each folder into a type 0 entry, then puts a type 2 entry with folder id "0" and a
        // type 1 entry in front of them. For folders A (count 3) and B (count 0) the list becomes
        // [type 1, type 2 "0", A next=true, B next=false].
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            // Only a positive count sets next on the entry.
            if (folderBean.getCount() > 0) {
                moveArticleBean.setNext(true);
            } else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        MoveArticleBean newFolderBean = new MoveArticleBean();
        newFolderBean.setItemType(2);
        newFolderBean.setFolderId("0");
        // Inserting both entries at index 0 in this order puts the type 1 entry first and the type
        // 2 entry second.
        moveArticleList.add(0,newFolderBean);
        MoveArticleBean goBackBean = new MoveArticleBean();
        goBackBean.setItemType(1);
        moveArticleList.add(0,goBackBean);
        // Stores the list under the current level without changing that level, so goBack can show
        // it again later.
        moveArticleMap.put(currentLevel,moveArticleList);
    }

    /**
     * Maps each navigation level to the popup entries shown at that level.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Raised by updateListWithNextFolderList and lowered by goBack.
     */
    int currentLevel = 0;
    /**
     * Fetches the children of the chosen folder; the popup is refreshed when that response
     * arrives.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    /**
     * Type 2 items are sent as a resource id through moveCourseToFolder; every other type sends
     * the whole postStudyBean to moveToFolder.
     */
    @Override
    public void moveFolder(String folderId) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2){
                moveCourseToFolder(folderId,String.valueOf(postStudyBean.getOther_resource_id()));
            }else
                moveToFolder(folderId);
        } else {
            DefaultToast.makeText(activity, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The popup is dismissed before the name dialog opens; creating a folder does not reopen it.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * Logs a click labelled with the saved position and "#TO_BOARD", with a course or article
     * category chosen by resource type, then moves the item to folder "0" along the same two
     * routes as moveFolder.
     */
    @Override
    public void joinStudyRoom(int folderId) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID,(position + "#TO_BOARD"),"LIST#COURSE",this.postStudyBean.getOther_resource_id(),pageID,null,true);
                moveCourseToFolder("0",String.valueOf(postStudyBean.getOther_resource_id()));
            }else{
                LogBeanUtil.getInstance().addClickLog(pageID,(position + "#TO_BOARD"),"LIST#ARTICLE",this.postStudyBean.getOther_resource_id(),pageID,null,true);
                moveToFolder("0");
            }

        } else {
            DefaultToast.makeText(activity, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps back one level and shows the entries cached for it. For example, after one nextFolder
     * the level is 1; goBack sets it to 0 and shows the top-level list stored by
     * updateListWithFolderList.
     */
    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> articleBeans = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(articleBeans);
        moveResourcePopW.show();
    }

    /**
     * TODO: 查询下级folder
     */
    private void getNextFolderList(String folderId) {
        // Fetches the subfolders of folderId; unlike the top-level fetch, no loading dialog is
        // passed.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0)
                                    folderList.clear();
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // The new list is built, stored at the next level and shown in one
                                // step.
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });

                    }

                });
    }

    /**
     * TODO: 根据folder列表更新adapter的数据源
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // Builds a new list instead of reusing moveArticleList, so each level keeps its own
        // entries in moveArticleMap. Only a type 4 header is added in front, with no type 1 or
        // type 2 entries.
        List<MoveArticleBean> articleList = new ArrayList<>();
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
            articleList.add(moveArticleBean);
        }
        //添加Header--返回上级
        MoveArticleBean goBackBean = new MoveArticleBean();
        goBackBean.setItemType(4);
        articleList.add(0,goBackBean);
        // Each successful subfolder response moves one level deeper. For example, at level 0,
        // opening a folder with child C stores [type 4, C] at level 1.
        currentLevel++;
        moveArticleMap.put(currentLevel,articleList);
        return articleList;
    }

    /**
     * TODO: 移动资源
     */
    private void moveToFolder(final String folderId) {
        // A logged-out user gets a toast and nothing is sent.
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        // Sends postStudyBean to the target folder with the access token header; joinStudyRoom
        // passes folder id "0".
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(),
                folderId, postStudyBean, null, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(boolean isSucc, final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown whether or not the move succeeded.
                                DefaultToast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                if (isSucc) {
                                    moveResourcePopW.Dismiss();
                                    // Updates the saved item by its own resource type. Types 2, 5,
                                    // 11, 12 and 14 become enrolled; types 21 and 22 mark their
                                    // album or track as having a sample only when its id is
                                    // positive. Other types are left unchanged, but the list is
                                    // still redrawn.
                                    switch (resultBean.getResource_type()){
                                        case 2:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 5:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 11:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 12:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 14:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 21:
                                            Album albumData = resultBean.getAlbum_data();
                                            if (albumData != null && albumData.getId() > 0){
                                                albumData.setHasSample(true);
                                                resultBean.setAlbum_data(albumData);
                                            }
                                            break;
                                        case 22:
                                            Track trackData = resultBean.getTrack_data();
                                            if (trackData != null && trackData.getDataId() > 0){
                                                trackData.setHasSample(true);
                                                resultBean.setTrack_data(trackData);
                                            }
                                            break;
                                    }
                                    // Redraws every row, which includes the changed item.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });

                    }

                    // Each error callback shows the message and closes the popup.
                    @Override
                    public void getErrData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }
                });
    }
    /**
     * Sends the resource id with type "2" for a course item. On success it updates types 2, 12,
     * 14, 21 and 22, a smaller set than moveToFolder handles.
     */
    private void moveCourseToFolder(final String folderId,final String resourceId) {
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(),
                folderId, resourceId, String.valueOf(2), null, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(boolean isSucc, final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                // On failure the method returns after the toast, so the popup
                                // stays open.
                                if (!isSucc) {
                                    return;
                                }
                                moveResourcePopW.Dismiss();
                                switch (resultBean.getResource_type()){
                                    case 2:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 12:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 14:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 21:
                                        Album albumData = resultBean.getAlbum_data();
                                        if (albumData != null && albumData.getId() > 0){
                                            albumData.setHasSample(true);
                                            resultBean.setAlbum_data(albumData);
                                        }
                                        break;
                                    case 22:
                                        Track trackData = resultBean.getTrack_data();
                                        if (trackData != null && trackData.getDataId() > 0){
                                            trackData.setHasSample(true);
                                            resultBean.setTrack_data(trackData);
                                        }
                                        break;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void getErrData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int err, String errMsg, String bar) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }
                });
    }
    /**
     * TODO: 显示创建目录对话框
     */
    private void showInputDialog() {
        // Finishing the dialog passes the typed name to createNewFolder; cancelling does nothing.
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String inputStr) {
                createNewFolder(inputStr);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * TODO: 创建新的目录
     */
    public void createNewFolder(String folderName) {
        // A null or empty name is rejected with a toast before any network check.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(activity, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a network connection the method returns silently and sends nothing.
        if (SystemUtils.checkAllNet(activity)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    folderName, "", null, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null response is dropped before any UI work is posted.
                            if (newFolderBean == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On success the toast joins the server message and the new
                                    // folder's name; on failure it shows only the message.
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }

    }


}
