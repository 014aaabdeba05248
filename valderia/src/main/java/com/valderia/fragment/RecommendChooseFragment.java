/*
 * Shows a pull-to-refresh list of recommended resources and lets the user file one into a study
 * folder through a popup. onCreateView builds the views once, and initData wires the adapter and
 * popup, then calls getDataFromNet, which picks the newest-online or guess request by type. Each
 * response is posted to the UI thread, fills the adapter and logs the loaded ids through
 * productLog. A right-click records the item in postStudyBean and resultBean and fetches the root
 * folders. The popup's callbacks then browse deeper (moveArticleMap keeps one row list per
 * currentLevel), move the item or create a folder, and a successful move marks the stored
 * ResultBean and redraws the list.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.RecommendChooseAdapter;
import com.valderia.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gallanix.utils.SystemUtils;

/**
 * Implements both listener interfaces: RecommendChooseAdapter reports item clicks through
 * onRightClick, and MoveResourceAdapter reports popup actions through nextFolder, moveFolder,
 * newFolder, joinStudyRoom and goBack.
 */
public class RecommendChooseFragment extends BaseFragment implements RecommendChooseAdapter.OnItemClickListener,MoveResourceAdapter.MoveArticleClickListener {
    /**
     * Cached root view; once set, onCreateView returns it instead of inflating and initialising
     * again.
     */
    View view;
    CustomSwipeRefreshLayout customSwipeRefreshLayout;
    RecyclerView recyclerView;
    RecommendChooseAdapter adapter;
    CustomProgressDialog dialog;
    MoveResourcePopW moveResourcePopW;
    /**
     * Host set by either onAttach overload; request callbacks use it for runOnUiThread and toasts,
     * and the popup and dialogs are built on it.
     */
    private Activity activity;
    /**
     * Selects the feed in getDataFromNet: 33 loads the newest-online list and 44 the guess list.
     * Call setType before the view is created, because initData starts the first load.
     */
    int type = 33;
    /**
     * Number of items asked for by both feed requests; each request passes 0 and null as the next
     * two arguments.
     */
    int limit = 10;

    /**
     * Adapter position of the last right-clicked item, used as the prefix of the click log written
     * in joinStudyRoom.
     */
    private int position;
    /**
     * Item from the last onRightClick; the move callbacks set its enrolled or sample flags after a
     * successful move.
     */
    private ResultBean resultBean;
    /**
     * Request body for moving a resource; onRightClick fills its type and ids, and moveFolder and
     * joinStudyRoom read them.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Reused buffer holding the folders of the latest folder response; it is cleared and refilled
     * for each level fetched.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows of the popup's root level, rebuilt by updateListWithFolderList on each right-click.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    /**
     * Depth shown in the popup: 0 is the root list, updateListWithNextFolderList raises it and
     * goBack lowers it.
     */
    int currentLevel = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; initView further casts it to
        // BaseActivity.
        this.activity = (Activity) context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static RecommendChooseFragment newInstance() {
        return new RecommendChooseFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating only on the first call keeps the adapter, popup and loaded data when the view
        // is asked for again; a cached view is removed from container before being returned.
        if (view == null) {
            view = inflater.inflate(R.layout.frg_recommend_choose, container, false);
            // Order matters: initView finds the swipe layout and recycler that initData
            // configures, and initListener attaches the refresh listener to the configured layout.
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
        // Hands the recycler to the host's setScrollFolating, which needs the host to be a
        // BaseActivity.
        customSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.rcy_recommend_choose);
        ((BaseActivity) activity).setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {
        // The popup is created here, before any item can be clicked, so popIsShow and disMissPop
        // work as soon as the view exists.
        moveResourcePopW = new MoveResourcePopW(activity,view);
        moveResourcePopW.setListener(this);
        customSwipeRefreshLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // 160 is the pull distance, in pixels per SwipeRefreshLayout, that triggers onRefresh.
        customSwipeRefreshLayout.setDistanceToTriggerSync(160);
        // The spinner is turned on before the first request; the success or error callbacks turn
        // it off.
        customSwipeRefreshLayout.setRefreshing(true);
        adapter = new RecommendChooseAdapter(activity);
        adapter.setListRecommend();
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getDataFromNet();
    }

    /**
     * Builds a compact id list for the load log: each result's index maps to its id, Gson
     * serialises the map, and every double quote is then removed. For two results with ids 5 and 9
     * Gson gives {"0":5,"1":9}, which becomes {0:5,1:9}. Any other object, or a null result list,
     * yields {}.
     */
    private String productLog(Object o) {
        Map<Integer, Object> map = new HashMap<>();
        if (o instanceof HotBean) {
            HotBean hotBean = (HotBean) o;
            if (hotBean.getResult() != null) {
                List<ResultBean> resultBeanList = hotBean.getResult();
                for (int i = 0; i < resultBeanList.size(); i++) {
                    map.put(i, resultBeanList.get(i).getId());
                }
            }
        }
        if (o instanceof NewOnLineBean) {
            NewOnLineBean onLineBean = (NewOnLineBean) o;
            if (onLineBean.getResult() != null) {
                List<ResultBean> resultBeanList = onLineBean.getResult();
                for (int i = 0; i < resultBeanList.size(); i++) {
                    map.put(i, resultBeanList.get(i).getId());
                }
            }
        }
        String data = new Gson().toJson(map);
        data = data.replace("\"", "");
        return data;
    }

    /**
     * Requests the newest-online feed; only the success callback and the three error callbacks are
     * overridden.
     */
    private void getNewOnLine() {
        customSwipeRefreshLayout.setRefreshing(true);
        ExternalFactory.getInstance().createRecommendReq().getNewOnLine(UserUtils.getRequestTokenHeader(),
                limit, 0, null, new AbsRecommendReqData() {
                    @Override
                    public void getRecommendNewOnLine(boolean isSuccess, NewOnLineBean hotRequestBean) {
                        // Views are changed only inside runOnUiThread, which runs the block at
                        // once on the UI thread and otherwise posts it there.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isSuccess) {
                                    customSwipeRefreshLayout.setRefreshing(false);
                                    // Replaces the adapter's newest-online list with the results,
                                    // then logs their ids for pageID under the tag NEW.
                                    adapter.setNewOnLineList(hotRequestBean.getResult());
                                    adapter.notifyDataSetChanged();
                                    LogBeanUtil.getInstance().addOnLoadRecommendLog(pageID, null,
                                            "NEW", productLog(hotRequestBean), true);
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int responseErr, String errorCode, String errorMsg) {
                        // All three failure callbacks share handError, which stops the spinner and
                        // redraws what the adapter already holds.
                        handError();
                    }

                    @Override
                    public void getParserErrData(int responseErr, String errorCode, String errorMsg) {
                        handError();
                    }

                    @Override
                    public void getExceptionData(int responseErr, String errorCode, String errorMsg) {
                        handError();
                    }
                }
        );
    }

    /**
     * Same flow as getNewOnLine, using the guess request and the adapter's guess list.
     */
    private void getGuess() {
        customSwipeRefreshLayout.setRefreshing(true);
        ExternalFactory.getInstance().createRecommendReq().getGuess(UserUtils.getRequestTokenHeader(), limit, 0,
                null, new AbsRecommendReqData() {
                    @Override
                    public void getRecommendGuess(NewOnLineBean hotBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner stops before the null check, so a null response
                                // still ends the refresh.
                                customSwipeRefreshLayout.setRefreshing(false);
                                if (hotBean != null) {
                                    adapter.setGuessList(hotBean.getResult());
                                    adapter.notifyDataSetChanged();
                                    // Loaded ids are logged under the tag INDIVIDUAL.
                                    LogBeanUtil.getInstance().addOnLoadRecommendLog(pageID, null,
                                            "INDIVIDUAL", productLog(hotBean), true);
                                }

                            }
                        });
                    }

                    @Override
                    public void getErrData(int responseErr, String errorCode, String errorMsg) {
                        handError();
                    }

                    @Override
                    public void getParserErrData(int responseErr, String errorCode, String errorMsg) {
                        handError();
                    }

                    @Override
                    public void getExceptionData(int responseErr, String errorCode, String errorMsg) {
                        handError();
                    }
                });
    }

    @Override
    public void initListener() {
        customSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the request for the current type, so after setType a pull
                // switches the feed.
                getDataFromNet();
            }
        });
    }

    @Override
    public void getDataFromNet() {
        // A type other than 33 or 44 sends no request.
        switch (type) {
            case 33:
                getNewOnLine();
                break;
            case 44:
                getGuess();
                break;
        }
    }

    /**
     * Stops the spinner and redraws on the UI thread; the adapter keeps its previous data.
     */
    private void handError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customSwipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both methods use the popup made in initData and let the host check and close it.
     */
    public boolean popIsShow() {
        return moveResourcePopW.isShowing();
    }

    public void disMissPop() {
        moveResourcePopW.Dismiss();
    }

    @Override
    public void onRightClick(int position, int sourceType, Object value) {
        // Records the chosen item and fills postStudyBean by resource type; value is cast to
        // ResultBean.
        this.position = position;
        resultBean = (ResultBean) value;
        switch (sourceType) {
            // Types 2 and 14 send the result's own id, and type 14 also sends its source link.
            case 2:
                // COURSE
                postStudyBean.setResourceType(sourceType);
                postStudyBean.setOther_resource_id(resultBean.getId() + "");
                break;
            case 14:
                postStudyBean.setResourceType(sourceType);
                postStudyBean.setOther_resource_id(resultBean.getId() + "");
                postStudyBean.setUrl(resultBean.getSource_link());
                break;
            // Type 21 sends the album's id and type 22 the track's dataId, read from the nested
            // album or track data.
            case 21:
                Album album = resultBean.getAlbum_data();
                postStudyBean.setResourceType(sourceType);
                postStudyBean.setOther_resource_id(album.getId() + "");
                break;
            case 22:
                Track track = resultBean.getTrack_data();
                postStudyBean.setResourceType(sourceType);
                postStudyBean.setOther_resource_id(track.getDataId() + "");
                break;
        }
        // The folder list is fetched for every sourceType, including one that matches none of the
        // cases.
        getFolderList();
    }

    /**
     * Fetches the root folders, handing a loading dialog to the request; the reply rebuilds the
     * root rows and opens the popup.
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createFolderReq().
                getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder", "", dialog, new AbsStudyFolderReqData() {

                    @Override
                    public void getFolderContentData(final StudyFolderContentBean contentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(activity,view);
                                }
                                // The response's folder beans are copied into folderList, which
                                // updateListWithFolderList then turns into rows.
                                folderList.addAll(contentBean.getFolderBeenList());
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Turns folderList into root rows: one type 0 row per folder, then a type 2 new-folder row
     * with folder id "0" and a type 1 row, both inserted at the front.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            // setNext records whether the folder holds anything (count > 0).
            if (folderBean.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(folderBean.getId()));
            bean.setName(folderBean.getName());
            moveArticleList.add(bean);
        }
        MoveArticleBean newFolder = new MoveArticleBean();
        newFolder.setItemType(2);
        newFolder.setFolderId("0");
        // Example: folders A (count 3) and B (count 0) give [type 1 row, type 2 row, A with next
        // true, B with next false], because the second insert at index 0 pushes the type 2 row to
        // index 1.
        moveArticleList.add(0, newFolder);
        MoveArticleBean bean = new MoveArticleBean();
        bean.setItemType(1);
        moveArticleList.add(0, bean);
        // Stores the list object itself, not a copy, so the entry for this level always shows the
        // list as last rebuilt.
        moveArticleMap.put(currentLevel, moveArticleList);
    }


    @Override
    public void nextFolder(String folderId) {
        // Opens a subfolder by fetching its children; the new level is stored when the reply
        // arrives.
        getNextFolderList(folderId);
    }

    @Override
    public void moveFolder(String folderId) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                moveCourseToFolder(folderId, String.valueOf(postStudyBean.getOther_resource_id()));
            } else {
                moveToFolder(folderId);
            }
        } else {
            DefaultToast.makeText(activity, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void newFolder() {
        // The popup closes before the input dialog opens, and creating the folder does not reopen
        // it.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int level) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#COURSE",
                        postStudyBean.getOther_resource_id(), pageID, null,
                        true);
                moveCourseToFolder("0", String.valueOf(postStudyBean.getOther_resource_id()));
            } else {
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD", "LIST#ARTICLE",
                        postStudyBean.getOther_resource_id(), pageID, null,
                        true);
                moveToFolder("0");
            }
        } else {
            DefaultToast.makeText(activity, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        // Steps back one level and shows the list stored for it. Example: from the root at 0,
        // opening a folder stores level 1; goBack returns to 0 and shows moveArticleList again.
        currentLevel--;
        List<MoveArticleBean> list = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }

    /**
     * Same request as getFolderList, but with the chosen folder id as parent and no loading
     * dialog.
     */
    private void getNextFolderList(String folderId) {
        ExternalFactory.getInstance().createFolderReq().
                getFolderWithType(UserUtils.getAccessTokenHeader(),
                        "folder", folderId, null, new AbsStudyFolderReqData() {

                    @Override
                    public void getFolderContentData(final StudyFolderContentBean contentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                folderList.addAll(contentBean.getFolderBeenList());
                                // updateListWithNextFolderList also raises currentLevel, so it
                                // runs exactly once per reply.
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Builds a subfolder level into a new list, so lists stored for parent levels stay unchanged,
     * with a single type 4 row at the front in place of the root's type 1 and type 2 rows.
     * Example: at level 0, one folder C with count 0 gives [type 4 row, C with next false], stored
     * under level 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean folderBean = folderList.get(i);
            MoveArticleBean bean = new MoveArticleBean();
            bean.setItemType(0);
            if (folderBean.getCount() > 0) {
                bean.setNext(true);
            } else {
                bean.setNext(false);
            }
            bean.setFolderId(String.valueOf(folderBean.getId()));
            bean.setName(folderBean.getName());
            list.add(bean);
        }
        MoveArticleBean newFolder = new MoveArticleBean();
        newFolder.setItemType(4);
        list.add(0, newFolder);
        // Incrementing before the put means a subfolder list never replaces the root entry at
        // level 0.
        currentLevel++;
        moveArticleMap.put(currentLevel, list);
        return list;
    }

    /**
     * Sends postStudyBean and the target folder to removeResourceFolder; the server message is
     * toasted whatever the result, and on success the popup closes and the item is marked.
     */
    private void moveToFolder(String folderId) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(),
                folderId, postStudyBean, null, new AbsStudyFolderReqData() {

                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                if (isSucc) {
                                    moveResourcePopW.Dismiss();
                                    // Marks by the item's own resource_type: 2, 12 and 14 set
                                    // enrolled, while 21 and 22 set the sample flag on the album
                                    // or track only when it exists with a positive id.
                                    int resType = resultBean.getResource_type();
                                    switch (resType) {
                                        case 2:
                                        case 12:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 14:
                                            resultBean.setEnrolled(true);
                                            break;
                                        case 21:
                                            Album album = resultBean.getAlbum_data();
                                            if (album != null && album.getId() > 0) {
                                                album.setHasSample(true);
                                                resultBean.setAlbum_data(album);
                                            }
                                            break;
                                        case 22:
                                            Track track = resultBean.getTrack_data();
                                            if (track != null && track.getDataId() > 0) {
                                                track.setHasSample(true);
                                                resultBean.setTrack_data(track);
                                            }
                                            break;
                                    }
                                    // Redraws the whole list so the changed flag shows.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int responseErr, String errorCode, String errorMsg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int responseErr, String errorCode, String errorMsg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int responseErr, String errorCode, String errorMsg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Course variant: sends the folder id, the resource id and the fixed type "2" to removeFolder;
     * the success handling matches moveToFolder.
     */
    private void moveCourseToFolder(String folderId, String resourceId) {
        ExternalFactory.getInstance().createFolderReq().
                removeFolder(UserUtils.getAccessTokenHeader(), folderId,
                        resourceId, String.valueOf(2), null, new AbsStudyFolderReqData() {
                            @Override
                            public void updateFolderSucc(final boolean isSucc, final String msg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                        if (isSucc) {
                                            moveResourcePopW.Dismiss();
                                            int resType = resultBean.getResource_type();
                                            switch (resType) {
                                                case 2:
                                                case 12:
                                                    resultBean.setEnrolled(true);
                                                    break;
                                                case 14:
                                                    resultBean.setEnrolled(true);
                                                    break;
                                                case 21:
                                                    Album album = resultBean.getAlbum_data();
                                                    if (album != null && album.getId() > 0) {
                                                        album.setHasSample(true);
                                                        resultBean.setAlbum_data(album);
                                                    }
                                                    break;
                                                case 22:
                                                    Track track = resultBean.getTrack_data();
                                                    if (track != null && track.getDataId() > 0) {
                                                        track.setHasSample(true);
                                                        resultBean.setTrack_data(track);
                                                    }
                                                    break;
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });

                            }

                            @Override
                            public void getErrData(int responseErr, String errorCode, String errorMsg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void getParserErrData(int responseErr, String errorCode, String errorMsg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void getExceptionData(int responseErr, String errorCode, String errorMsg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }
                );
    }

    private void showInputDialog() {
        // Text entered in the dialog goes to createNewFolder; cancelling does nothing.
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {

            @Override
            public void onComplete(String data) {
                createNewFolder(data);
            }

            @Override
            public void onCancel() {
            }
        });
        // 新建文件夹
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    public void createNewFolder(final String fileName) {
        // An empty or null name shows a toast and stops before any request.
        if (TextUtils.isEmpty(fileName)) {
            DefaultToast.makeText(
                    activity
                    , getResources().getString(R.string.tip_folder_name_not_null)
                    , Toast.LENGTH_SHORT).show();
            return;
        }
        // When SystemUtils.checkAllNet returns false, the method ends with no request and no
        // toast.
        if (SystemUtils.checkAllNet(activity)) {
            ExternalFactory.getInstance().createFolderReq().
                    createNewFolder(UserUtils.getAccessTokenHeader(),
                            fileName, "", null, new AbsStudyFolderReqData() {
                                @Override
                                public void createFolderSucc(final NewFolderBean newFolderBean) {
                                    // A null reply is dropped before anything is posted to the UI
                                    // thread.
                                    if (newFolderBean == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A success toast joins the server message and the new
                                            // folder's name; the popup's folder rows are not
                                            // refreshed here.
                                            if (newFolderBean.isSuccess()) {
                                                DefaultToast.makeText(
                                                        activity,
                                                        newFolderBean.getMsg() + newFolderBean.getName(),
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                DefaultToast.makeText(
                                                        activity,
                                                        newFolderBean.getMsg(),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                }

                            });
        }
    }
}
