/*
 * Shows album search results in a paged, pull-to-refresh list and lets the user file a chosen
 * album into a study folder through a popup. Each search reads its filters from the attached
 * listener. onRefresh resets to page 1 and loadMore advances the page, and getData2Net either
 * replaces or appends the rows once the response reaches the UI thread. A right-click on a row
 * loads the root folders into the popup. Opening and leaving subfolders pushes and pops row lists
 * in moveArticleMap, keyed by currentLevel. Moving the album posts postStudyBean to the chosen
 * folder and marks the row on success.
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
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.ResourceSearchAlbumAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.MoveResourcePopW;
import com.ximalaya.ting.android.opensdk.model.album.Album;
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

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

/**
 * Acts as three listeners at once: pull-to-refresh for swipeLayout, row clicks from the adapter,
 * and folder-popup actions through moveResourcePopW.
 */
public class ResourceItemAlbumFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ResourceSearchAlbumAdapter.OnItemClickListener ,MoveResourceAdapter.MoveArticleClickListener{


    /**
     * Depth of the folder popup, where 0 is the root. updateListWithNextFolderList raises it and
     * goBack lowers it, and it is the key into moveArticleMap.
     */
    int currentLevel = 0;
    private MoveResourcePopW moveResourcePopW;
    private int ALL_TYPE = 0;
    private int currentTab = ALL_TYPE;
    private CustomProgressDialog dialog;
    /**
     * Buffer for the latest folder response, cleared and refilled by each folder request before
     * its rows are built.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Root-level popup rows. The same object is stored at its level in moveArticleMap, so
     * rebuilding it also changes the stored entry.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Row lists per popup depth, so goBack can show the parent level again without a new request.
     */
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Request body for moves. onRightClick sets the type and resource id, and both moveFolder and
     * joinStudyRoom send it.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Album and adapter position from the last right-click; a successful move updates exactly this
     * row.
     */
    private Album album;
    private int position;

    public static int MOOC_TYPE=1;

    ResourceSearchAlbumAdapter adapter;
    String strPlatform;
    String categoryIds;
    String ordering;
    String strArea;
    String type;
    String strKeyword;
    String process;
    boolean isJWmooc;
    /**
     * Copied from the listener on each search and used to choose the branch in search2Net.
     */
    int currentPosition=1;

    CustomSwipeRefreshLayout swipeLayout;
    RecyclerView courseListView;
    LinearLayoutManager layoutManager;

    /**
     * Server-side total from the last non-empty response; paging stops once the adapter holds this
     * many albums.
     */
    int courseTotalCount=0;
    /**
     * Page numbers start at 1, with pageSize rows per request. For a total of 75, pages 1, 2 and 3
     * bring 30, 30 and 15 rows, and then the scroll check stops paging.
     */
    int page = 1;
    int pageSize = 30;

    /**
     * isRefresh selects replace or append mode. isLoading is written from the network callback and
     * read in the scroll listener, which is why it is volatile.
     */
    boolean isRefresh=false;
    volatile boolean isLoading=false;

    FrameLayout toTopFl;
    private ArrayList<Album> albums=new ArrayList<>();
    List<CourseResultBean> courseResultBeanList;

    /**
     * Root view kept across onCreateView calls, so the list and its state survive view recreation.
     */
    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the cached view is detached from the container and returned, so
        // initView, initData and initListener run once per fragment instance.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.pager_item_all_album, container, false);
        initView(view);
        // Page id sent with the search and click logs.
        pageID = "CATEGORY#ARTICLE";
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        courseListView.setLayoutManager(layoutManager);
        // The adapter is created only once and wraps the albums list, starting in refreshing
        // state. It is attached to the RecyclerView later, by the first refreshed response or by
        // handleNoNet.
        if(adapter==null) {
            adapter = new ResourceSearchAlbumAdapter(getActivity());
            adapter.setAlbumList(albums);
            adapter.setRefreshing(true);
        }
        // The popup is anchored to the fragment's root view. getFolderList recreates it only when
        // it is null.
        moveResourcePopW = new MoveResourcePopW(getActivity(), view);

    }

    @Override
    public void initListener() {
        // Must run after initData, because it dereferences adapter and moveResourcePopW.
        adapter.setOnItemClickListener(this);
        moveResourcePopW.setListener(this);

        courseListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Requests the next page when the last fully visible row is the adapter's
                    // last item, no request is pending and fewer than courseTotalCount albums are
                    // loaded. The adapter must hold more than one item, so an empty or
                    // single-row list never pages.
                    if (!isLoading && adapter.getAlbumList().size() < courseTotalCount
                            && adapter.getItemCount() > 1 && lastItemPosition >= adapter.getItemCount() - 1) {
                        loadMore();
                    }

                    // The back-to-top button appears once the last fully visible position passes
                    // 6, which means at least the eighth row is on screen.
                    if (lastItemPosition > 6) {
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
        swipeLayout = view.findViewById((R.id.swipe_layout));
        courseListView = view.findViewById(R.id.rlv_album_search_result);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B);
        // Pull distance, in pixels, before a refresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
        // Shows the spinner from the start; the first response or error turns it off.
        swipeLayout.setRefreshing(true);

    }

    @Override
    public void onRefresh() {
        // Replace mode from page 1; getData2Net freezes this flag for its own response.
        isRefresh=true;
        page = 1;
        search2Net();
    }

    /**
     * Lets outside callers start a refresh, but only while the fragment is attached.
     */
    public void scrollRefresh(){
        if(isAdded()){
            onRefresh();
        }
    }

    /**
     * The page is advanced before the request. On failure handleNetError steps it back, so a
     * failed page 3 returns to page 2 and the next scroll asks for page 3 again.
     */
    public void loadMore() {
        isRefresh = false;
        page++;
        search2Net();
    }

    /**
     * Checks connectivity first. With a listener, every filter is re-read so the latest selection
     * is used. Without one, the values from the previous search stay.
     */
    private void search2Net() {
        if (SystemUtils.checkAllNet(getContext())) {
            if(listener!=null){
                strPlatform=listener.getStrPlatFrom();
                categoryIds=listener.getCategoryIds();
                strArea=listener.getStrArea();
                isJWmooc=listener.isJwmooc();
                type=listener.getType();
                strKeyword=listener.getKeyWord();
                currentPosition=listener.getCureentPosition();
                ordering=listener.getOrdering();
                process= listener.getProcess();
                Log.i("TAG","strPlatForm:"+strPlatform + "  categoryids:"+categoryIds + "  strArea:"+strArea + "  strJWmooc"+isJWmooc + "  type:"+type +"   keyword:"+strKeyword );
                // Packs platform, theme and subject into one string for the search log.
                String platform = "{platform:"+strPlatform+";Theme:" + type+";" + "subject:" + strArea+";"+"}";
                LogBeanUtil.getInstance().addSearchLog(pageID,null,"LIST",platform,pageID,null,true);
            }
            // only position 4 loads albums
            switch (currentPosition){
                case 2:
                    break;
                case 4:
                    // In the mooc branch the area slot of the request carries categoryIds.
                    // Otherwise categoryIds is emptied.
                    if(isJWmooc){//jwmooc
                        adapter.setMooc(true);
                        strArea=categoryIds;
                    }
                    else{
                        adapter.setMooc(false);
                        categoryIds="";
                    }
                    getData2Net();
                    break;

            }
        } else {
            handleNoNet();
        }
    }


    private void clearAllList() {
        if (albums != null && albums.size() > 0) {
            albums.clear();
        }
    }

    private void getData2Net() {
        // Blocks the scroll listener from sending overlapping page requests until a callback
        // clears the flag.
        isLoading = true;
        // Captured so the callback applies the mode of this request, even if isRefresh changes
        // before it arrives.
        final boolean refresh = isRefresh;
        if (isRefresh) {
            swipeLayout.setRefreshing(true);
            adapter.setRefreshing(true);
            adapter.notifyDataSetChanged();
        }
        // Sends the filters together with page and pageSize; the empty strings fill the remaining
        // query slots.
        ExternalFactory.getInstance().createSearchResult().getSearchResult(isJWmooc,
                UserUtils.getRequestTokenHeader(), null, strArea, strPlatform, strKeyword,
                type, ordering, process, page, pageSize, "", "", "", new AbsSearchResultData(){

                    @Override
                    public void getSuccData(final SearchListBean listBean) {
                        // Cleared before the activity check, so paging can resume even if this
                        // response is dropped.
                        isLoading = false;
                        if(getActivity()==null)return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeLayout.setRefreshing(false);
                                adapter.setRefreshing(false);
                                courseListView.setVisibility(View.VISIBLE);
                                if (listener != null) {
                                    // Tells the listener to clear its keyword once results arrive.
                                    listener.clearKeyWord();
                                }
                                List<Album> data = listBean.getXimaAlbumList().getAlbum().getItems();

                                // The total is updated only from non-empty pages, so an empty
                                // append keeps the earlier count.
                                if (data != null && data.size() > 0) {
                                    courseTotalCount = listBean.getXimaAlbumList().getAlbum().getCount();
                                    if (adapter != null) {
                                        // A refresh replaces the rows and re-sets the adapter,
                                        // which rebinds from the top. An append adds to the end
                                        // and notifies.
                                        if (refresh) {
                                            adapter.clearAlbumList();
                                            adapter.getAlbumList().addAll(data);
                                            courseListView.setAdapter(adapter);

                                        } else {
                                            adapter.getAlbumList().addAll(data);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // An empty refresh shows an empty list, while an empty append
                                    // leaves the loaded rows as they are.
                                    if (refresh) {
                                        adapter.clearAlbumList();
                                        courseListView.setAdapter(adapter);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void getErrData(int code, String message, String detail) {
                        handleNetError();
                    }

                    @Override
                    public void getExceptionData(int code, String message, String detail) {
                        handleNetError();
                    }

                    @Override
                    public void getParserErrData(int code, String message, String detail) {
                        handleNetError();
                    }
                });

    }

    /**
     * Any failure ends both spinners. A failed refresh empties the list; a failed page load keeps
     * the rows and steps the page back.
     */
    private void handleNetError() {
        isLoading = false;
        if (!isRefresh) {
            page--;
        }
        // Page and loading state are reset even when detached; only the UI work requires the
        // fragment to be attached.
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                adapter.setRefreshing(false);
                if (isRefresh) {
                    adapter.clearAlbumList();
                }
                adapter.notifyDataSetChanged();

            }
        });
        }

    }
    /**
     * Source of the filter values and of clearKeyWord, set from outside through setHandleListener.
     */
    public ResourceItemCourseFragment.HandListListener listener;
    public void setHandleListener(ResourceItemCourseFragment.HandListListener listener){
        this.listener = listener;
    }

    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if(postStudyBean !=null) {
            moveToFolder(folderId);
        }else{
            // Shows a toast instead of moving.
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }


    @Override
    public void joinStudyRoom(int from) {
        if(postStudyBean !=null) {
            LogBeanUtil.getInstance().addClickLog(pageID,position + "#TO_BOARD","LIST#ARTICLE",postStudyBean.getOther_resource_id(),pageID,null,true);
            moveToFolder("0");
        }else{
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        currentLevel -=1;
        List<MoveArticleBean> articleBeanList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(articleBeanList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position, int resourceType, Object data) {
        Album album = (Album) data;
        this.position = position;
        this.album = album;
        postStudyBean.setResourceType(resourceType);
        postStudyBean.setOther_resource_id(String.valueOf(this.album.getId()));
        getFolderList();
    }
    private void getNextFolderList(String folderId){
        // Passes no progress dialog, unlike the root request in getFolderList.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId,null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if(getActivity()==null)return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(folderList!=null &&folderList.size()>0){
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
        dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        // An empty folder id asks for the root level, and the loading dialog is handed to the
        // request.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if(getActivity()==null)return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        if(moveResourcePopW ==null)moveResourcePopW=new MoveResourcePopW(getActivity(),view);
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }
    private void updateListWithFolderList() {
        // Builds the root rows. For folders A (count 3) and B (count 0) the result is [type 1,
        // type 2 with id "0", A with next true, B with next false]. The two inserts at index 0 put
        // type 1 first.
        moveArticleList.clear();
        for(int i=0;i<folderList.size();i++){
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if(bean.getCount()>0){
                articleBean.setNext(true);
            }else{
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        MoveArticleBean article1 = new MoveArticleBean();
        article1.setItemType(2);
        article1.setFolderId("0");
        moveArticleList.add(0,article1);

        MoveArticleBean article = new MoveArticleBean();
        article.setItemType(1);
        moveArticleList.add(0,article);
        moveArticleMap.put(currentLevel,moveArticleList);
    }

    private  List<MoveArticleBean> updateListWithNextFolderList() {
        // Builds a fresh list with a type-4 header row. currentLevel is raised before storing, so
        // opening from the root stores the list at key 1.
        List<MoveArticleBean> articleList = new ArrayList<>();
        for(int i=0;i<folderList.size();i++){
            StudyFolderBean bean = folderList.get(i);

            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if(bean.getCount()>0){
                articleBean.setNext(true);
            }else{
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            articleList.add(articleBean);
        }
        MoveArticleBean article = new MoveArticleBean();
        article.setItemType(4);
        articleList.add(0,article);
        currentLevel +=1;
        moveArticleMap.put(currentLevel,articleList);
        return articleList;
    }

    private void showInputDialog() {
        // Cancelling does nothing; only completion tries to create the folder.
        InputDialog inputDialog = new InputDialog(getActivity(), R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String text) {
                createNewFolder(text);
            }

            @Override
            public void onCancel() {
            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    public void createNewFolder(String text) {
        // An empty or null name shows a toast and returns. Without a network the method returns
        // silently.
        if (TextUtils.isEmpty(text)) {
            DefaultToast.makeText(getActivity(), getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(getActivity())) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), text, "",null, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    if (newFolderBean == null || getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The success toast joins the server message and the new folder name;
                            // a failure shows only the message.
                            if (newFolderBean.isSuccess()) {
                                DefaultToast.makeText(getActivity(), newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(getActivity(), newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Moves the postStudyBean resource into folderId. Error callbacks show the network error toast.
     */
    private void moveToFolder(String folderId) {
        // Sends folderId together with the filled postStudyBean.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getErrData(int code, String message, String detail) {
                handleMoveError();
            }

            @Override
            public void getExceptionData(int code, String message, String detail) {
                handleMoveError();
            }

            @Override
            public void getParserErrData(int code, String message, String detail) {
                handleMoveError();
            }

            @Override
            public void updateFolderSucc(final boolean isSucc,final String msg) {
                if(getActivity()==null)return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // On success the popup closes, and the row is marked with
                        // setHasSample(true) and refreshed through a payload.
                        if(isSucc){
                            moveResourcePopW.Dismiss();
                            album.setHasSample(true);
                            // Passing the album as a payload allows the adapter to update only
                            // this row instead of rebinding the whole list.
                            adapter.notifyItemChanged(position,album);
                        }
                    }
                });
            }
        });
    }


    /**
     * Only shows a toast; the popup stays open so the user can try again.
     */
    private void handleMoveError() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void handleNoNet() {
        // Attaches the adapter, empties it, ends both spinners and shows the network-error toast;
        // the page number is not changed.
        if (isAdded()){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                    courseListView.setAdapter(adapter);
                    adapter.clearAlbumList();
                    adapter.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                    DefaultToast.makeText(getActivity(), R.string.net_error,Toast.LENGTH_SHORT).show();

                }
            });
        }

    }
}
