/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh RecyclerView and lets the user
 * file a listed resource into a study folder. Refresh and load-more both go through
 * getDataFromNet, which fetches limit rows at offset, maps each row's first data type to an
 * adapter item type, drops type-17 rows and passes the page to setData. A row's add-collection
 * click stores the resource and its position, then fetches the root folders into a popup. From the
 * popup the user can open subfolders, go back, create a folder or move the resource, and a
 * successful move marks that row enrolled. Network callbacks post their UI work to the activity's
 * UI thread.
 */
package com.valderia.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.MyOrderAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.MoveArticleBean;
import com.valderia.databinding.FragmentMyOrderBinding;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.window.MoveResourcePopW;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.MyOrderBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * Listens both to the folder popup (nextFolder, moveFolder, newFolder, joinStudyRoom, goBack) and
 * to the order adapter's addCollect callback, so one instance holds the popup navigation state and
 * the pending resource.
 */
public class MyOrderFragment extends BaseFragment implements MoveResourceAdapter.MoveArticleClickListener, MyOrderAdapter.addCollectionListener{
    FragmentMyOrderBinding binding;
    /**
     * Root view kept after the first onCreateView, so later calls reuse it and skip building it
     * again.
     */
    View view;
    MyOrderAdapter adapter;
    /**
     * Shared by both folder fetches; each response empties it and refills it before a popup list
     * is built from it.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    MoveResourcePopW moveResourcePopW;
    /**
     * 最外层层级为0，进入下一级文件夹时层级数递增
     */
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Root-level popup list; the same object is cleared and refilled each time, so the map entry
     * that points to it always reflects the latest root fetch.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Index into moveArticleMap for the list the popup currently shows; subfolder fetches raise it
     * and goBack lowers it.
     */
    int currentLevel = 0;
    /**
     * Resource chosen by addCollect; moveFolder and joinStudyRoom refuse to move while it is null.
     */
    private ResourcePostStudyBean postStudyBean;
    /**
     * Holds one placeholder row, item type 3, which replaces the adapter data whenever a refresh
     * ends with nothing to show.
     */
    List<MyOrderBean.ResultsBean> emptyBeas = new ArrayList<>();
    /**
     * Callbacks read this field when the response arrives, not when the request was sent, so it
     * decides at that moment whether a page replaces the list or is appended.
     */
    boolean isRefresh = true;
    int limit = 10;
    int offset = 0;
    /**
     * Raw size of the last non-empty page, counted before type-17 rows are removed; setData
     * compares it with limit to decide whether more pages may exist.
     */
    int beforeSize = 0;
    /**
     * Adapter position of the row whose add-collection was clicked; -1 means none, and a
     * successful move updates only this row.
     */
    int addCollectPosition = -1;

    public static MyOrderFragment newInstance(){
        return new MyOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse path: the cached view is detached from the container before being returned again,
        // and no data is reloaded.
        if (view != null) {
            container.removeView(view);
        } else {
            // First creation: inflate, wire views, load the first page, then register listeners,
            // in that order, because initData needs the adapter and swipe layout set up in
            // initView.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);
            view = binding.getRoot();
            initView(view);
            initData();
            initListener();
        }
        return view;
    }

    @Override
    public void initView(View view) {
        // initView runs once per cached view, so emptyBeas gets exactly one placeholder row.
        MyOrderBean.ResultsBean bean = new MyOrderBean.ResultsBean();
        bean.setItemType(3);
        emptyBeas.add(bean);
        moveResourcePopW = new MoveResourcePopW(getActivity(), binding.rcyMyOrder);
        moveResourcePopW.setListener(this);
        // Adapter starts with no rows; the first response fills it through setData or the
        // placeholder.
        adapter = new MyOrderAdapter(null);
        adapter.setAddCollectionListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                // Offset advances by one page before the request: 0, then 10, then 20 with limit
                // 10.
                offset = offset + limit;
                getDataFromNet();
            }
        }, binding.rcyMyOrder);
        binding.rcyMyOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rcyMyOrder.setAdapter(adapter);
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging so the next response replaces the whole list starting from
                // offset 0.
                isRefresh = true;
                offset = 0;
                getDataFromNet();
            }
        });
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    /**
     * Replaces the data on refresh or appends a non-empty page otherwise, then settles the
     * load-more footer.
     */
    private void setData(boolean refresh,  List<MyOrderBean.ResultsBean> list) {
        int size = list == null ? 0 : list.size();
        if (adapter.getData().contains(emptyBeas)){
            adapter.getData().remove(emptyBeas);
        }
        if (refresh){
            adapter.setNewData(list);
        }else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // For example, a page of 7 rows with limit 10 ends load-more, while a full page of 10
        // keeps it open, even if filtering left fewer rows; loadMoreEnd gets false after a refresh
        // and true after a load-more.
        if (beforeSize < limit){
            adapter.loadMoreEnd(!refresh);
        }else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getDataFromNet() {
        // Signed-out users get no request; only the spinner is stopped, so the list keeps whatever
        // it had.
        if (!UserUtils.isLogin()){
            binding.swipeLayout.setRefreshing(false);
            return;
        }
        // Load-more shows the adapter's footer instead of the swipe spinner.
        if (isRefresh) {
            binding.swipeLayout.setRefreshing(true);
        }
        ExternalFactory.getInstance().createRecommendReq().getMyOrder(UserUtils.getAccessTokenHeader(), limit, offset, null, new AbsRecommendReqData(){
            @Override
            public void getMyOrderSuccess(final MyOrderBean myOrderBean) {
                // The fragment may have detached while the request ran; without an activity there
                // is no UI thread to post to.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeLayout.setRefreshing(false);
                        // A null or empty first page shows the placeholder and stops load-more; an
                        // empty appended page only ends load-more and keeps the shown list.
                        if (myOrderBean == null || myOrderBean.getResults() == null || myOrderBean.getResults().size() == 0){
                            if (!isRefresh) {
                                adapter.loadMoreEnd(true);
                                return;
                            }
                            setRefreshing(false);
                            return;
                        }
                        // Counted before the type-17 rows are removed, so a full page still allows
                        // load-more after some rows are dropped.
                        beforeSize = myOrderBean.getResults().size();

                        // Each row's item type comes only from the type of its first data entry:
                        // 11 gives 7, 5 gives 2, 22/21/12/31 give 1, 10/27/32/20 give 5. Type 2
                        // gives 5 without a small image and 6 with one, and any other type gives 5
                        // or 4 by the same image test.
                        for (int i = 0; i < myOrderBean.getResults().size(); i++) {
                            if (myOrderBean.getResults().get(i).getData().get(0).getType() == 11) {
                                myOrderBean.getResults().get(i).setItemType(7);
                            }else if (myOrderBean.getResults().get(i).getData().get(0).getType() == 5){
                                myOrderBean.getResults().get(i).setItemType(2);
                            }else if (myOrderBean.getResults().get(i).getData().get(0).getType() == 22 || myOrderBean.getResults().get(i).getData().get(0).getType() == 21
                                    || myOrderBean.getResults().get(i).getData().get(0).getType() == 12 || myOrderBean.getResults().get(i).getData().get(0).getType() == 31){
                                myOrderBean.getResults().get(i).setItemType(1);
                            }else if (myOrderBean.getResults().get(i).getData().get(0).getType() == 2){
                                if (TextUtils.isEmpty(myOrderBean.getResults().get(i).getData().get(0).getSmall_image())){
                                    myOrderBean.getResults().get(i).setItemType(5);
                                }else {
                                    myOrderBean.getResults().get(i).setItemType(6);
                                }
                            }else if (myOrderBean.getResults().get(i).getData().get(0).getType() == 10 || myOrderBean.getResults().get(i).getData().get(0).getType() == 27
                                    || myOrderBean.getResults().get(i).getData().get(0).getType() == 32 || myOrderBean.getResults().get(i).getData().get(0).getType() == 20){
                                myOrderBean.getResults().get(i).setItemType(5);
                            }else {
                                if (TextUtils.isEmpty(myOrderBean.getResults().get(i).getData().get(0).getSmall_image())){
                                    myOrderBean.getResults().get(i).setItemType(5);
                                }else {
                                    myOrderBean.getResults().get(i).setItemType(4);
                                }
                            }
                        }
                        //过滤掉类型为17的条目
                        Iterator<MyOrderBean.ResultsBean> btIter = myOrderBean.getResults().iterator();
                        // Removing through the iterator lets the list shrink during the walk
                        // without a ConcurrentModificationException.
                        while(btIter.hasNext()){
                            MyOrderBean.ResultsBean obj = btIter.next();
                            if(obj.getData().get(0).getType() == 17){
                                btIter.remove();
                            }
                        }
                        setData(isRefresh, myOrderBean.getResults());
                        // Covers a refresh whose rows were all type 17: the list becomes empty and
                        // is swapped for the placeholder.
                        if (adapter.getData() == null || adapter.getData().size() == 0){
                            adapter.setNewData(emptyBeas);
                            adapter.setEnableLoadMore(false);
                        }
                    }
                });
            }

            @Override
            public void getErrData(int code, String data, String entireResponse) {
                // As with the other two failure callbacks, a failed refresh replaces any list
                // already shown with the placeholder, and a failed load-more stops further paging
                // until the next pull resets the offset.
                setRefreshing(false);
            }

            @Override
            public void getParserErrData(int failCode, String dataWrong, String entireResponse) {
                setRefreshing(false);
            }

            @Override
            public void getExceptionData(int code, String data, String entireResponse) {
                setRefreshing(false);
            }
        });
    }

    /**
     * The parameter shadows the isRefresh field and never changes it. Besides the spinner, this
     * swaps in the placeholder row and disables load-more after a refresh; after a load-more it
     * keeps the list and ends load-more until the next refresh. It posts to the UI thread
     * because the network callbacks may arrive off it.
     */
    private void setRefreshing(final boolean isRefresh) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.swipeLayout.setRefreshing(isRefresh);
                // Reads the field, qualified past the shadowing parameter, to tell a refresh from
                // a load-more.
                if (!MyOrderFragment.this.isRefresh) {
                    adapter.loadMoreEnd(true);
                    return;
                }
                adapter.setNewData(emptyBeas);
                adapter.setEnableLoadMore(false);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void nextFolder(final String folderId) {
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(final String folderId) {
        // Moving needs the resource captured by addCollect; without it only a toast is shown.
        if (postStudyBean != null){
            moveToFolder( folderId);
        }else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The folder popup is closed before the name dialog opens and is not shown again after a
        // folder is created.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    private void showInputDialog() {
        InputDialog dialog = new InputDialog(getActivity(), R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String content) {
                createNewFolder(content, "");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    /**
     * An empty name stops with a toast; otherwise a request goes out only when
     * SystemUtils.checkAllNet passes, and its result only produces a toast with the server
     * message, plus the new name on success.
     */
    public void createNewFolder(String folderName, String pid) {
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(getActivity(), getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (SystemUtils.checkAllNet(getActivity())) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", null, new AbsStudyFolderReqData(){
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    // A null result is dropped before touching the UI, so nothing is shown.
                    if (newFolderBean == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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

    @Override
    public void joinStudyRoom(int postiton) {
        if (postStudyBean != null){
            // Logs the click with the position suffixed by "#TO_BOARD", for example "3#TO_BOARD",
            // and the resource's other id, before moving.
            LogBeanUtil.getInstance().addClickLog(pageID, postiton + "#TO_BOARD", "LIST#ARTICLE", postStudyBean.getOther_resource_id(), pageID, null, true);
            // Folder id "0" is the same id given to the item type 2 row at the top of the root
            // popup list.
            moveToFolder("0");
        }else {
            DefaultToast.makeText(getActivity(), "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one level and shows the list stored for it in moveArticleMap without fetching
        // again.
        currentLevel --;
        List<MoveArticleBean> moveList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(moveList);
        moveResourcePopW.show();
    }

    /**
     * Fetches the children of folderId and shows them as a new popup level; the popup's back
     * navigation depends on the list this stores.
     */
    private void getNextFolderList(String folderId){
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId, null, new AbsStudyFolderReqData(){
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears and refills the shared folderList before building the next level
                        // from it.
                        if (folderList != null && folderList.size() > 0){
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
     * Builds a fresh list for a subfolder level, with one row per folder and an item type 4 row at
     * its head. It raises currentLevel and stores the list there, so goBack can return to earlier
     * levels.
     */
    private List<MoveArticleBean> updateListWithNextFolderList(){
        List<MoveArticleBean> nextList = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folder = folderList.get(i);
            MoveArticleBean articlebean = new MoveArticleBean();
            articlebean.setItemType(0);
            // A folder with a positive count is marked as having a next level; zero or negative
            // counts are not.
            if (folder.getCount() > 0) {
                articlebean.setNext(true);
            } else {
                articlebean.setNext(false);
            }
            articlebean.setFolderId(folder.getId() + "");
            articlebean.setName(folder.getName());
            nextList.add(articlebean);
        }
        MoveArticleBean articlebean = new MoveArticleBean();
        articlebean.setItemType(4);
        // The item type 4 row is inserted at index 0, so it comes before all folder rows.
        nextList.add(0, articlebean);
        currentLevel ++;
        moveArticleMap.put(currentLevel, nextList);
        return nextList;
    }

    /**
     * Sends postStudyBean to folderId. Every failure callback only closes the popup; the success
     * callback first shows the server message and changes the row only when status is true.
     */
    private void moveToFolder(String folderId ) {
        if (!UserUtils.isLogin()){
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null,
                new AbsStudyFolderReqData(){
                    @Override
                    public void getExceptionData(int code, String data, String entireResponse) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int code, String data, String entireResponse) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int failCode, String dataWrong, String entireResponse) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void updateFolderSucc(boolean status, final String msg) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                if (!status) {
                                    return;
                                }
                                // Flags the first data entry of the clicked row as enrolled and
                                // redraws just that row; the index assumes the adapter data has
                                // not changed since addCollect.
                                if (addCollectPosition != -1){
                                    ((MyOrderBean.ResultsBean)adapter.getData().get(addCollectPosition)).getData().get(0).setEnrolled(true);
                                    adapter.notifyItemChanged(addCollectPosition);
                                }
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }
                });
    }

    @Override
    public void addCollect(ResourcePostStudyBean postStudyBean, int postion) {
        this.postStudyBean = postStudyBean;
        addCollectPosition = postion;
        getFolderList();
    }

    /**
     * Loads the root folders, with an empty folder id, rebuilds the root popup list and shows it;
     * signed-out users get a toast and no request.
     */
    private void getFolderList(){
        if (!UserUtils.isLogin()){
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder","",null , new AbsStudyFolderReqData(){
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderList != null && folderList.size() > 0){
                            folderList.clear();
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
     * Builds the root list in place and stores it at currentLevel. The item type 2 row with folder
     * id "0" is inserted at index 0, then the item type 1 row is inserted at index 0 ahead of it.
     * With two folders the order becomes [type 1, type 2 "0", folder A, folder B].
     */
    private void updateListWithFolderList(){
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folder = folderList.get(i);
            MoveArticleBean articlebean = new MoveArticleBean();
            articlebean.setItemType(0);
            if (folder.getCount() > 0) {
                articlebean.setNext(true);
            } else {
                articlebean.setNext(false);
            }
            articlebean.setFolderId(folder.getId() + "");
            articlebean.setName(folder.getName());
            moveArticleList.add(articlebean);
        }
        MoveArticleBean moveArticleBean = new MoveArticleBean();
        moveArticleBean.setItemType(2);
        moveArticleBean.setFolderId("0");
        moveArticleList.add(0, moveArticleBean);
        MoveArticleBean articleBean = new MoveArticleBean();
        articleBean.setItemType(1);
        moveArticleList.add(0, articleBean);
        moveArticleMap.put(currentLevel, moveArticleList);
    }
}
