/*
 * Shows a paged list of recommended resources and lets the user file any item into a folder
 * through a popup. getGuess fetches pages of ten using limit and offset: a pull-to-refresh resets
 * offset so the next response replaces the list, and scrolling near the end appends the next page.
 * Tapping an item's right-side control calls onRightClick, which records the item and builds a
 * ResourcePostStudyBean. It then loads the top-level folders into MoveResourcePopW. The popup
 * calls back through nextFolder, goBack, moveFolder, joinStudyRoom and newFolder; each folder
 * level's rows are cached in moveArticleMap under currentLevel so that going back can redraw
 * without a request.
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
import com.valderia.adapter.RecommendChooseGuessAdapter;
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

public class GuessLikeFragment extends BaseFragment implements RecommendChooseGuessAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener{
    //全局上下文变量
    private Activity activity;
    //Adapter
    private RecommendChooseGuessAdapter adapter;
    //分页参数
    private int limit = 10;
    /**
     * Start index of the next page requested; every response that arrives advances it by 10, and a
     * pull-to-refresh sets it back to 0.
     */
    private int offset = 0;
    private int total = 0;
    //从服务器获取的当前页的数据
    private List<ResultBean> currentList;
    //所有数据集合，用于页面展示
    private List<ResultBean> list;
    /**
     * The same layout manager is handed to the endless scroll listener in initListener, which
     * reads its positions to decide when to load more.
     */
    private LinearLayoutManager layoutManager;
    //界面控件
    CustomSwipeRefreshLayout customSwipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The inflated root is kept so that onCreateView inflates and initialises only once per
     * fragment instance, even when the view is requested again.
     */
    View view;
    private View rlEmpty;
    private TextView tvEmptyTips;

    //移动资源弹框
    MoveResourcePopW moveResourcePopW;
    /**
     * Loading dialog created for each top-level folder request and passed into that request.
     */
    CustomProgressDialog dialog;
    //当前操作的资源
    private ResultBean resultBean;
    // Item位置
    private int position;
    /**
     * onRightClick starts a fresh bean on every click and sets only the fields its type needs.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    //移动目录列表
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    //移动文件本列表
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Rows shown by the move popup, keyed by folder depth: level 0 holds the top-level rows and
     * each deeper level holds the rows of the folder opened at that depth, so goBack can reuse
     * them.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    //目录层级
    int currentLevel =0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads store the host, since the request callbacks post their UI work
        // through activity.runOnUiThread.
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        this.activity = (Activity) context;
    }

    public static GuessLikeFragment newInstance(){
        return new GuessLikeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The first call inflates the layout and runs initView, initData and initListener in that
        // order; initData needs the views found by initView, and initListener needs the adapter
        // and layout manager created in initData.
        if(view == null) {
            view = inflater.inflate(R.layout.frg_hot_more, container, false);
            initView(view);
            initData();
            initListener();
        }else{
            // A reused view is taken out of the container before it is returned again.
            container.removeView(view);
        }
        return view;
    }

    @Override
    public void initView(View view) {

        customSwipeRefreshLayout = view.findViewById(R.id.swipe_hot_more);
        recyclerView = view.findViewById(R.id.rcy_hot_more);
        rlEmpty = view.findViewById(R.id.rl_hot_empty);
        tvEmptyTips = view.findViewById(R.id.tv_empty_tips);

    }

    @Override
    public void initData() {

        //Popwindow
        moveResourcePopW = new MoveResourcePopW(activity,view);
        // The fragment itself receives the popup's callbacks (nextFolder, moveFolder, newFolder,
        // joinStudyRoom, goBack).
        moveResourcePopW.setListener(this);

        customSwipeRefreshLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B,R.color.color_D13B3B,
                R.color.color_D13B3B);
        customSwipeRefreshLayout.setDistanceToTriggerSync(160);//设置触发同步的滑动距离
        // The spinner is shown at once because initData ends by firing the first request.
        customSwipeRefreshLayout.setRefreshing(true);

        layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        list = new ArrayList<>();
        adapter = new RecommendChooseGuessAdapter(activity);
        // The adapter is given the same list object that getGuess later clears and fills, so
        // notifyDataSetChanged alone shows new rows.
        adapter.setListRecommend(list);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        getGuess();

    }

    /**
     * Builds the log payload from a response, mapping each result's position to its id; responses
     * of other types, or with a null result list, give an empty map.
     */
    private String productLog(Object object) {
        Map<Integer, Object> map = new HashMap<Integer, Object>();
        if (object instanceof HotBean) {
            HotBean bean= (HotBean) object;
            if(bean.getResult()!=null){
                List<ResultBean> list=bean.getResult();
                for (int i = 0; i < list.size(); i++) {
                    map.put(i, list.get(i).getId());
                }
            }
        }
        if (object instanceof NewOnLineBean) {
            NewOnLineBean bean= (NewOnLineBean) object;
            if(bean.getResult()!=null){
                List<ResultBean> list=bean.getResult();
                for (int i = 0; i < list.size(); i++) {
                    map.put(i, list.get(i).getId());
                }
            }

        }

        // Gson writes the map as JSON and the quotes are then stripped, so two results with ids 7
        // and 9 give a string such as {0:7,1:9}.
        return new Gson().toJson(map).replace("\"", "");
    }


    /**
     * Requests one page at the current offset. Trace: the first call at offset 0 clears the list,
     * adds up to ten rows and moves offset to 10; a load-more at offset 10 appends, giving offset
     * 20; a refresh resets offset to 0 and the next response replaces everything.
     */
    private void getGuess(){
        customSwipeRefreshLayout.setRefreshing(true);
        ExternalFactory.getInstance()
                .createRecommendReq()
                .getGuess(UserUtils.getRequestTokenHeader(), limit, offset,
                        customSwipeRefreshLayout,
                        new AbsRecommendReqData() {
                            @Override
                            public void getRecommendGuess(final NewOnLineBean bean) {
                                // The response arrives off the main thread, so all list and view
                                // changes run inside runOnUiThread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null response leaves the list, the offset and the
                                        // views unchanged.
                                        if(bean!=null) {

                                            List<ResultBean> resultBeanList = bean.getResult();

                                            if (currentList == null) {
                                                //此时是首次请求或者刷新，还没有数据列表
                                                currentList = new ArrayList<>();
                                            } else {
                                                //如果不为空先清空再添加
                                                currentList.clear();
                                            }

                                            // currentList ends up as the page just received;
                                            // onLoadMore checks it, so once a page comes back
                                            // empty or null no further pages are requested by
                                            // scrolling.
                                            currentList = bean.getResult();

                                            if (list == null) {
                                                list = new ArrayList<>();
                                            }

                                            // Offset 0 marks a first load or a refresh, so old
                                            // rows are dropped before the new page is added.
                                            if (offset == 0) {
                                                list.clear();
                                            }

                                            if (resultBeanList != null && resultBeanList.size() > 0) {
                                                list.addAll(resultBeanList);
                                            }

                                            // The offset grows by a fixed 10, the value of limit,
                                            // whatever number of rows actually arrived.
                                            offset = offset + 10;
                                            // With at least one row the list is shown; otherwise
                                            // the empty-state text replaces the list.
                                            if (list != null && list.size() > 0) {
                                                rlEmpty.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                adapter.setListRecommend(list);
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                rlEmpty.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);

                                                tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                            }

                                            // Records which results were displayed, using the
                                            // position-to-id payload built by productLog.
                                            LogBeanUtil.getInstance().addOnLoadRecommendLog(pageID, null, "INDIVIDUAL", productLog(bean), true);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void getErrData(int errCode, String errMsg, String errData) {
                                // Every kind of request failure goes through handError.
                                handError();
                            }

                            @Override
                            public void getParserErrData(int errCode, String errMsg, String errData) {
                                handError();
                            }

                            @Override
                            public void getExceptionData(int errCode, String errMsg, String errData) {
                                handError();
                            }
                        });
    }

    @Override
    public void initListener() {
        // A pull-to-refresh resets paging so that getGuess treats the response as a first load.
        customSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                offset = 0;
                total = 0;
                getGuess();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Only asks for more while the last page had rows; this stops endless requests
                // after the server runs out of results.
                if (currentList != null && currentList.size() > 0) {
                    getGuess();
                }

            }
        });

        // Row clicks, including the right-side control handled by onRightClick, come back to this
        // fragment.
        adapter.setOnItemClickListener(this);
    }




    /**
     * Shared by all three failure callbacks: it stops the spinner and shows the empty state when
     * nothing has been loaded yet. The
     * loaded list and offset are left as they were, so the next request asks for the same page
     * again.
     */
    private void handError() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                customSwipeRefreshLayout.setRefreshing(false);

                // The adapter is refreshed before the early return, so existing rows are redrawn
                // even when loading fails.
                adapter.notifyDataSetChanged();

                if (list != null && list.size() > 0) {
                    return;
                }

                rlEmpty.setVisibility(View.VISIBLE);

                recyclerView.setVisibility(View.GONE);

                tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));

            }
        });
    }

    @Override
    public void onRightClick(int pos, int type,Object object) {
        // The position and the bean are kept because the move callbacks later log the position and
        // update the bean's enrolled or sample flags once the server confirms.
        this.position = pos;
        this.resultBean= (ResultBean) object;
        postStudyBean = new ResourcePostStudyBean();
        // The type decides which fields are copied: 2, 14 and 31 send mainly the resource id; 5
        // and 10 send content, title and link; 11 copies book details with source 1; 12 copies
        // course details with source 2; 21 and 22 take the id of the album or track. For any other
        // type the new bean keeps only its default values.
        switch (type) {
            case 2:
                postStudyBean.setResourceType(type);
                // The id is turned into a string by concatenating it with an empty string.
                postStudyBean.setOther_resource_id(resultBean.getId()+"");
                break;
            case 5:
                postStudyBean.setContent(resultBean.get_subscription());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getLink());
                postStudyBean.setOther_resource_id(resultBean.getId()+"");
                break;
            case 10:
                postStudyBean.setContent(resultBean.get_subscription());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getLink());
                break;
            case 11:
                postStudyBean.setBasic_publisher(resultBean.getBasic_publisher());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(1);
                postStudyBean.setTitle(resultBean.getTitle());
                postStudyBean.setUrl(resultBean.getUrl());
                //书
                postStudyBean.setBasic_cover_url(resultBean.getBasic_cover_url());
                postStudyBean.setBasic_creator(resultBean.getBasic_creator());
                postStudyBean.setBasic_date_time(resultBean.getBasic_date_time());
                postStudyBean.setBasic_description(resultBean.getBasic_description());
                postStudyBean.setBasic_page(resultBean.getBasic_page());
                postStudyBean.setBasic_source_name(resultBean.getBasic_source_name());
                postStudyBean.setBasic_title_url(resultBean.getBasic_title_url());
                postStudyBean.setBasic_url(resultBean.getBasic_url());
                break;
            case 12:
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(2);
                postStudyBean.setTitle(resultBean.getFrag_title());
                postStudyBean.setUrl(resultBean.getUrl());
                //课程
                postStudyBean.setCover_image(resultBean.getCover_image());
                postStudyBean.setDesc(resultBean.getFrag_desc());
                postStudyBean.setEnroll_num("");
                break;
            case 14:
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(resultBean.getId()+"");
                postStudyBean.setUrl(resultBean.getSource_link());
                break;
            case 31:
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(resultBean.getId()+"");
                break;
            case 21:
                Album album = resultBean.getAlbum_data();
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(album.getId()));
                break;
            case 22:
                Track track = resultBean.getTrack_data();
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
                break;
        }
        // Whatever the type, the top-level folder list is fetched next so that the move popup can
        // open.
        getFolderList();
    }


    /**
     * 获取文件夹列表
     */
    private void getFolderList(){
        // When the user is not logged in, only a toast is shown and no popup opens.
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(),"请先登陆");
            return;
        }
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        // Folder id "" asks for the top-level folders; the loading dialog is passed in with the
        // request.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "",
                dialog,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //数据加载完成清空数据

                                if (folderList != null && folderList.size() > 0) {
                                    // The shared folder list is emptied first so rows from an
                                    // earlier request are not shown twice.
                                    folderList.clear();
                                }

                                // The popup is created again here only if it no longer exists.
                                if(moveResourcePopW == null){
                                    moveResourcePopW = new MoveResourcePopW(activity,view);
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                //将目录列表数据转换成文章列表数据
                                updateListWithFolderList();
                                // updateListWithFolderList refills moveArticleList, and that list
                                // is what the popup displays.
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });

                    }

                });
        }


    //转换List
    private void updateListWithFolderList() {
        // Rebuilds the top-level rows in place; the same list object is stored in moveArticleMap,
        // so the cached level-0 entry always matches the last rebuild.
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            // A folder with a count above zero is marked as having a next level, which the popup
            // can use to offer going inside.
            if(folderBean.getCount() >0){
                moveArticleBean.setNext(true);
            }else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            moveArticleList.add(moveArticleBean);
        }
        //添加新建，移动至书房文件夹
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(2);
        moveArticleBean.setFolderId("0");
        // Both extra rows are inserted at index 0, so the one added last comes first. Example:
        // folders A (count 3) and B (count 0) give [type 1, type 2 with folder id "0", A with
        // next, B without next].
        moveArticleList.add(0,moveArticleBean);

        //添加按钮
        MoveArticleBean moveBtnBean = new MoveArticleBean();
        moveBtnBean.setItemType(1);
        moveArticleList.add(0,moveBtnBean);
        // The rows are stored under the current depth, which is not reset here, so the key is
        // whatever level the popup was left at.
        moveArticleMap.put(currentLevel,moveArticleList);
    }

    @Override
    public void nextFolder(String folderId) {
        //获取该文件夹的子文件夹列表
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        // A course, resource type 2, goes to the course move request with its id; every other type
        // sends the whole postStudyBean.
        if(postStudyBean !=null){
            if(postStudyBean.getResourceType() == 2){
                moveCourseToFolder(folderId,String.valueOf(postStudyBean.getOther_resource_id()));
            }else {
                moveToFolder(folderId);
            }
        }else {
            DefaultToast.makeText(activity,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void newFolder() {
        // The popup is closed before the name dialog opens; creating the folder does not reopen
        // it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    //移动至书房
    @Override
    public void joinStudyRoom(int itemType) {
        // Folder id "0" is the target for moving into the study room itself. A click log is
        // written first, tagged course or article by resource type.
        if(postStudyBean!=null){
            if(postStudyBean.getResourceType() == 2){
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#COURSE", postStudyBean.getOther_resource_id(), pageID, null, true);
                moveCourseToFolder("0",String.valueOf(postStudyBean.getOther_resource_id()));
            }else {
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#ARTICLE", postStudyBean.getOther_resource_id(), pageID, null, true);
                moveToFolder("0");
            }
        }else {
            DefaultToast.makeText(activity,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one depth and redraws from the cache filled by updateListWithNextFolderList
        // or updateListWithFolderList. Example: at depth 2 this shows the rows stored when depth 1
        // was opened.
        currentLevel -= 1;
        List<MoveArticleBean> backArticleBeanList= moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(backArticleBeanList);
        moveResourcePopW.show();
    }


    /**
     * 获取文件夹内部的文件夹列表
     *
     * @param folderId
     */
    private void getNextFolderList(String folderId) {
        // Same folder request as getFolderList, but for the children of folderId and without a
        // loading dialog.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId,
                null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //数据加载完成清空数据
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                //加入添加回退按钮
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                // updateListWithNextFolderList also raises currentLevel, so the
                                // popup's depth only changes when a response arrives.
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });

                    }

                });
    }

    //转换List
    private List<MoveArticleBean> updateListWithNextFolderList() {
        // Builds a fresh list for each sublevel so the rows cached for shallower levels stay
        // unchanged.
        List<MoveArticleBean> nextFolderArticleBeanList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean moveArticleBean = new MoveArticleBean();
            moveArticleBean.setItemType(0);
            if(folderBean.getCount() >0){
                moveArticleBean.setNext(true);
            }else {
                moveArticleBean.setNext(false);
            }
            moveArticleBean.setFolderId(String.valueOf(folderBean.getId()));
            moveArticleBean.setName(folderBean.getName());
            nextFolderArticleBeanList.add(moveArticleBean);
        }

        //添加回退按钮
        MoveArticleBean moveBtnBean = new MoveArticleBean();
        moveBtnBean.setItemType(4);
        // The type 4 row goes first, and goBack answers it. Example: opening a folder with
        // children C1 and C2 from depth 0 gives [type 4, C1, C2], stored at depth 1.
        nextFolderArticleBeanList.add(0,moveBtnBean);
        currentLevel = currentLevel + 1;
        moveArticleMap.put(currentLevel,nextFolderArticleBeanList);

        return  nextFolderArticleBeanList;
    }



    /**添加至书房或FolderId下
     * @param folderId
     */
    private void  moveToFolder(String folderId){
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(),"请先登陆");
            return;
        }
        // Sends the prepared postStudyBean to the target folder; the reply message is toasted
        // whether or not the move succeeded.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId,
                postStudyBean,null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc,final String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,msg,Toast.LENGTH_SHORT).show();

                                if(isSucc){
                                    moveResourcePopW.Dismiss();
                                    // Local flags are chosen by the bean's own resource type, not
                                    // by the type passed to onRightClick.
                                    int resourceType=resultBean.getResource_type();
                                    switch (resourceType) {
                                        case 2:
                                            // Types 2, 5, 11, 12 and 14 are marked enrolled; type
                                            // 10 is left unchanged.
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 5:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 14:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 10:
                                            break;
                                        case 11:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 12:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 21:
                                            Album album = resultBean.getAlbum_data();
                                            // For an album or track, the sample flag is set only
                                            // when the object exists and its id is positive.
                                            if(album!=null&& album.getId()>0){
                                                album.setHasSample(true);
                                                resultBean.setAlbum_data(album);
                                            }
                                            break;
                                        case 22:
                                            Track track = resultBean.getTrack_data();
                                            if(track!=null&& track.getDataId()>0){
                                                track.setHasSample(true);
                                                resultBean.setTrack_data(track);
                                            }
                                            break;
                                    }
                                    // Redraws the list so the changed flags show on the row.
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });

                    }

                    @Override
                    public void getErrData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**添加至书房或FolderId下
     * @param folderId
     */
    private void  moveCourseToFolder(String folderId,String resourceId){
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(),"请先登陆");
            return;
        }
        // Course moves send only the resource id and the type string "2", not the whole
        // postStudyBean.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(), folderId,
                resourceId,String.valueOf(2),null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc,final String msg) {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
                                if(!isSucc){
                                    return;
                                }
                                moveResourcePopW.Dismiss();
                                int resourceType= resultBean.getResource_type();
                                // Unlike moveToFolder, this success path marks only types 2, 12
                                // and 14 as enrolled; 5, 10 and 11 are left unchanged.
                                switch (resourceType) {
                                    case 2:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 5:
                                        break;
                                    case 14:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 10:
                                        break;
                                    case 11:
                                        break;
                                    case 12:
                                        resultBean.setEnrolled(true);
                                        break;
                                    case 21:
                                        Album album = resultBean.getAlbum_data();
                                        if(album!=null&& album.getId()>0){
                                            album.setHasSample(true);
                                            resultBean.setAlbum_data(album);
                                        }
                                        break;
                                    case 22:
                                        Track track = resultBean.getTrack_data();
                                        if(track!=null&& track.getDataId() >0){
                                            track.setHasSample(true);
                                            resultBean.setTrack_data(track);
                                        }
                                        break;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void getErrData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errCode, final String errMsg, String errData) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity,errMsg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }



    /**
     * 命名
     */
    private void showInputDialog() {

        InputDialog dialog = new InputDialog(activity,
                R.style.DefaultDialog,
                new InputDialog.InputDialogCallback() {
                    @Override
                    public void onComplete(String name) {

                        // The entered name goes straight to createNewFolder, which rejects empty
                        // input; cancelling does nothing.
                        createNewFolder(name);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    /**
     * 创建文件夹
     *
     * @param name
     */
    public void createNewFolder(String name) {

        // An empty or null name only shows the "name required" toast.
        if (TextUtils.isEmpty(name)) {
            DefaultToast.makeText(activity, getResources().getString(R.string.tip_folder_name_not_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a network connection the method returns without a request or a message.
        if (SystemUtils.checkAllNet(activity)) {
            // Creates the folder with an empty second string argument and no loading dialog.
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), name,
                    "", null,
                    new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null result is dropped before any UI work is posted.
                            if (newFolderBean == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // On success the toast joins the server's message with the new
                                    // folder's name; otherwise only the message is shown.
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(activity,
                                                newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg(),
                                                Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    });
        }
    }

    }
