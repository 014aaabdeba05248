/*
 * Shows a paged, pull-to-refresh list of hot recommended items and lets the user file a chosen
 * item into a folder. getHot fetches ten rows at a time from the offset field, the endless scroll
 * listener asks for the next page while fewer rows than the server total are loaded, and onRefresh
 * resets paging so the list starts over. Tapping an item's action fills the shared postStudyBean
 * from that row, loads the user's folders and opens MoveResourcePopW, whose callbacks drill into
 * subfolders, go back, create a folder or move the item. Folder levels are cached in
 * moveArticleMap keyed by currentLevel, and a successful move flags the tapped row and redraws the
 * list.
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

import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.RecommendChooseHotAdapter;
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
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gallanix.utils.SystemUtils;

public class HotMoreFragment extends BaseFragment implements RecommendChooseHotAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root view, inflated once in onCreateView and reused on later calls; MoveResourcePopW is also
     * built against it.
     */
    View view;
    private RecyclerView hotRcy;
    private RecommendChooseHotAdapter adapter;
    /**
     * Rows shown by the adapter; the same list instance is handed to the adapter, so adding to it
     * and notifying redraws the screen.
     */
    private List<ResultBean> list;
    private CustomSwipeRefreshLayout swipeLayout;
    private View rlEmpty;
    private TextView tvEmptyTips;
    private LinearLayoutManager layoutManager;
    private Activity activity;
    /**
     * Start index of the next page request. It grows by 10 after each successful page and returns
     * to 0 on refresh, which makes the next success clear the list first.
     */
    private int offset = 0;
    /**
     * Item count the server reports; loading more stops once the loaded count reaches it. It
     * starts at 0, so no page beyond the first is requested before the first answer arrives.
     */
    private int total = 0;
    /**
     * Request body for moving the tapped item; one instance is reused for every tap and filled in
     * onRightClick.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    MoveResourcePopW moveResourcePopW;
    /**
     * Folders from the latest folder request, replaced on each answer and turned into popup rows.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<StudyFolderBean>();
    CustomProgressDialog dialog;
    /**
     * Rows for the top folder level, rebuilt in place each time the popup opens from a list item.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<Integer, List<MoveArticleBean>>();
    /**
     * Depth of the folder level shown in the popup: 0 for the top list, one more for each
     * subfolder opened.
     */
    int currentLevel = 0;
    /**
     * Adapter position of the last tapped item, written into the click logs in joinStudyRoom.
     */
    private int position;
    /**
     * Row of the last tapped item; its flags are updated after a successful move so the adapter
     * can redraw it.
     */
    private ResultBean resultBean;


    /**
     * Both attach overloads store the host activity, which later posts callback work to the UI
     * thread and serves as the toast and dialog context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Takes no arguments; all state is built when the view is first created.
     */
    public static HotMoreFragment newInstance() {
        return new HotMoreFragment();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view, adapter and listeners only on the first call; later calls return the cached
     * view, so loaded rows and paging state survive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.frg_hot_more, container, false);
            initView(view);
            initData();
            initListener();
        } else {
            container.removeView(view);
        }
        return view;
    }

    /**
     * Finds the views and makes this fragment the refresh listener, with the same color for all
     * four spinner colors and a pull distance of 160 pixels before a refresh fires.
     */
    @Override
    public void initView(View view) {
        hotRcy = view.findViewById(R.id.rcy_hot_more);
        rlEmpty = view.findViewById(R.id.rl_hot_empty);
        tvEmptyTips = view.findViewById(R.id.tv_empty_tips);
        swipeLayout = view.findViewById(R.id.swipe_hot_more);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
    }

    /**
     * Creates the move popup with this fragment as its listener, binds the empty row list and a
     * vertical layout manager to the adapter, then requests the first page.
     */
    @Override
    public void initData() {
        moveResourcePopW = new MoveResourcePopW(activity, view);
        moveResourcePopW.setListener(this);
        list = new ArrayList<>();
        adapter = new RecommendChooseHotAdapter(activity);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        hotRcy.setLayoutManager(layoutManager);
        adapter.setTotalListRecommend(list);
        hotRcy.setAdapter(adapter);
        getHot();

    }

    @Override
    public void initListener() {
        // A page is requested only while the loaded rows are fewer than total. Example: with total
        // 25, pages at offsets 0, 10 and 20 load, and at 25 rows no further request goes out.
        hotRcy.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalItemsCount < total) {
                    getHot();
                }
            }
        });
        adapter.setOnItemClickListener(this);
    }

    /**
     * Requests one page of 10 rows at the current offset, passing the swipe layout to the request
     * together with the callback.
     */
    private void getHot() {
        ExternalFactory.getInstance().createRecommendReq().getHotInfo(UserUtils.getRequestTokenHeader(), 10, offset,swipeLayout, new AbsRecommendReqData() {
            @Override
            public void getRecommendHotInfo(final boolean isSuccess, final HotBean data) {

                // Applying the result on the UI thread lets the callback arrive on any thread
                // while views and the adapter's list are touched only there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When isSuccess is false this callback makes no change on screen.
                        if (isSuccess) {
                            List<ResultBean> resultList = data.getResult();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Offset 0 means the first page or a refresh, so old rows are dropped
                            // before new ones are added; offset still holds this request's value
                            // because it is increased only below.
                            if (offset == 0) {
                                list.clear();
                            }
                            if (resultList != null && resultList.size() > 0) {
                                list.addAll(resultList);
                            }

                            // offset grows by the page size even when the page came back empty,
                            // and the total from this answer gates the next load.
                            total = data.getTotal();
                            offset += 10;
                            // With rows present the list replaces the empty layout; otherwise
                            // showEmptyView shows the empty tip.
                            if (list != null && list.size() > 0) {
                                rlEmpty.setVisibility(View.GONE);
                                hotRcy.setVisibility(View.VISIBLE);
                                adapter.setTotalListRecommend(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                showEmptyView();
                            }
                        }
                    }
                });
            }

            @Override
            public void getErrData(int errorCode, String errorMessage, String requestApi) {
                // A failure shows the empty view only when no rows are loaded. That view posts its
                // own UI work, so these callbacks may run on any thread.
                showEmptyView();
            }

            @Override
            public void getParserErrData(int errorCode, String errorMessage, String requestApi) {
                showEmptyView();
            }

            @Override
            public void getExceptionData(int errorCode, String errorMessage, String requestApi) {
                showEmptyView();
            }
        });
    }

    private void showEmptyView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty path stops the refresh spinner itself, because no rows are shown
                // afterwards. Rows already loaded stay visible.
                swipeLayout.setRefreshing(false);
                if (list != null && list.size() > 0) {
                    return;
                }
                // Only reached with an empty list: the adapter is refreshed and the recycler view
                // is swapped for the empty layout and its tip text.
                adapter.notifyDataSetChanged();
                rlEmpty.setVisibility(View.VISIBLE);
                hotRcy.setVisibility(View.GONE);
                tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
            }
        });
    }

    /**
     * Resetting offset and total makes the next success clear and reload from the first page.
     * Without a network connection the spinner stops at once and a network error toast appears,
     * leaving rows and paging as they were.
     */
    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(activity)) {
            offset = 0;
            total = 0;
            getHot();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the tapped row and position, copies the fields the move request needs for that
     * resource type into postStudyBean, then loads folders to open the popup. Types 2, 14 and 31
     * send the row id; 5 and 10 send content, title and link with source 0, plus the id for 5; 11
     * sends the basic fields with source 1; 12 sends frag title, description and cover with source
     * 2. Any other type leaves postStudyBean as it was.
     */
    @Override
    public void onRightClick(int position, int resource_type, Object object) {
        this.position = position;
        ResultBean bean = (ResultBean) object;
        resultBean = bean;
        if (resource_type == 2) {
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setOther_resource_id(bean.getId() + "");
        } else if (resource_type == 5) {
            postStudyBean.setContent(bean.get_subscription());
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setSource(0);
            postStudyBean.setTitle(bean.getTitle());
            postStudyBean.setUrl(bean.getLink());
            postStudyBean.setOther_resource_id(bean.getId() + "");
        } else if (resource_type == 10) {
            postStudyBean.setContent(bean.get_subscription());
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setSource(0);
            postStudyBean.setTitle(bean.getTitle());
            postStudyBean.setUrl(bean.getLink());
        } else if (resource_type == 11) {
            postStudyBean.setBasic_publisher(bean.getBasic_publisher());
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setSource(1);
            postStudyBean.setTitle(bean.getTitle());
            postStudyBean.setUrl(bean.getUrl());
            postStudyBean.setBasic_cover_url(bean.getBasic_cover_url());
            postStudyBean.setBasic_creator(bean.getBasic_creator());
            postStudyBean.setBasic_date_time(bean.getBasic_date_time());
            postStudyBean.setBasic_description(bean.getBasic_description());
            postStudyBean.setBasic_page(bean.getBasic_page());
            postStudyBean.setBasic_source_name(bean.getBasic_source_name());
            postStudyBean.setBasic_title_url(bean.getBasic_title_url());
            postStudyBean.setBasic_url(bean.getBasic_url());
        } else if (resource_type == 12) {
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setSource(2);
            postStudyBean.setTitle(bean.getFrag_title());
            postStudyBean.setUrl(bean.getUrl());
            postStudyBean.setCover_image(bean.getCover_image());
            postStudyBean.setDesc(bean.getFrag_desc());
            postStudyBean.setEnroll_num("");
        } else if (resource_type == 14) {
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setOther_resource_id(bean.getId() + "");
            postStudyBean.setUrl(bean.getSource_link());
        } else if (resource_type == 31) {
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setOther_resource_id(bean.getId() + "");
        } else if (resource_type == 21) {
            // Types 21 and 22 send the album id or the track data id instead of the row id, so the
            // album or track must be present on the row.
            final Album album = bean.getAlbum_data();
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setOther_resource_id(String.valueOf(album.getId()));
        }else if (resource_type == 22) {
            final Track track = bean.getTrack_data();
            postStudyBean.setResourceType(resource_type);
            postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
        }
        getFolderList();
    }


    /**
     * Requires a logged-in user; otherwise a toast is shown and no popup opens. Unlike
     * getNextFolderList, it passes an empty folder id and a loading dialog to the request.
     */
    private void getFolderList() {
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(
                UserUtils.getAccessTokenHeader(),
                "folder",
                "",
                dialog,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The folder list is replaced, not appended; the popup is
                                // recreated only if missing, then shown with freshly built
                                // top-level rows.
                                if (folderList != null && folderList.size() > 0)
                                    folderList.clear();
                                if (moveResourcePopW == null) {
                                    moveResourcePopW = new MoveResourcePopW(activity, view);
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Rebuilds the top-level rows in place: one type-0 row per folder, marked as having a next
     * level when its count is above zero, then a type-2 row with folder id 0 and a type-1 row are
     * each inserted at index 0. Three folders give five rows: type 1, type 2, then the three
     * folders. The list is stored under currentLevel for goBack.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int j = 0; j < folderList.size(); j++) {
            StudyFolderBean tempFolder = folderList.get(j);
            MoveArticleBean moveBean = new MoveArticleBean();
            moveBean.setItemType(0);
            if (tempFolder.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(tempFolder.getId()));
            moveBean.setName(tempFolder.getName());
            moveArticleList.add(moveBean);
        }
        MoveArticleBean moveBean = new MoveArticleBean();
        moveBean.setItemType(2);
        moveBean.setFolderId("0");
        moveArticleList.add(0, moveBean);
        MoveArticleBean moveBean1 = new MoveArticleBean();
        moveBean1.setItemType(1);
        moveArticleList.add(0, moveBean1);
        moveArticleMap.put(currentLevel, moveArticleList);

    }

    /**
     * The popup asks to open a subfolder; its children are shown one level deeper.
     */
    @Override
    public void nextFolder(String folderId) {
        getNextFolderList(folderId);
    }

    /**
     * Courses (type 2) go through moveCourseToFolder with the resource id; every other type sends
     * the whole postStudyBean through moveToFolder.
     */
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

    /**
     * The popup is closed before the name dialog opens, and creating the folder does not reopen
     * it.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * Moves the item to folder id 0, the same id set on the type-2 popup row, after logging the
     * click with the row position and item id; courses are logged as COURSE and every other type
     * as ARTICLE.
     */
    @Override
    public void joinStudyRoom(int courseId) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID,position+"#TO_BOARD","LIST#COURSE"
                ,postStudyBean.getOther_resource_id(),pageID,null,true);
                moveCourseToFolder("0", String.valueOf(postStudyBean.getOther_resource_id()));
            } else {
                LogBeanUtil.getInstance().addClickLog(pageID,position+"#TO_BOARD","LIST#ARTICLE"
                ,postStudyBean.getOther_resource_id(),pageID,null,true);
                moveToFolder("0");
            }
        } else {
            DefaultToast.makeText(activity, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps one level up and reshows the rows cached for that level without a new request, so that
     * level must have been stored by an earlier folder load.
     */
    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> tempList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(tempList);
        moveResourcePopW.show();
    }

    /**
     * Loads the children of folderId without a loading dialog, replaces folderList with them and
     * shows them as the next level.
     */
    private void getNextFolderList(String folderId) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(
                UserUtils.getAccessTokenHeader(),
                "folder",
                folderId,
                null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0)
                                    folderList.clear();
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                moveResourcePopW.setData(updateListWithNextFolderList());
                                moveResourcePopW.show();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Builds a fresh list instead of reusing the field of the same name, so cached parent levels
     * stay intact: a type-4 row first, then one type-0 row per folder. currentLevel is incremented
     * before storing, so opening a subfolder from level 0 stores its rows under 1 and goBack
     * returns to 0.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> moveArticleList = new ArrayList<>();
        for (int j = 0; j < folderList.size(); j++) {
            StudyFolderBean tempFolder = folderList.get(j);
            MoveArticleBean moveBean = new MoveArticleBean();
            moveBean.setItemType(0);
            if (tempFolder.getCount() > 0) {
                moveBean.setNext(true);
            } else {
                moveBean.setNext(false);
            }
            moveBean.setFolderId(String.valueOf(tempFolder.getId()));
            moveBean.setName(tempFolder.getName());
            moveArticleList.add(moveBean);
        }
        MoveArticleBean moveBean = new MoveArticleBean();
        moveBean.setItemType(4);
        moveArticleList.add(0, moveBean);
        currentLevel++;
        moveArticleMap.put(currentLevel, moveArticleList);

        return moveArticleList;
    }

    /**
     * 移入文件夹操作文章
     */
    private void moveToFolder(String folderId) {
        // Sends postStudyBean with the target folder id. The server message is toasted whether or
        // not the move succeeded; on success the popup closes and the tapped row is updated so the
        // adapter redraws it.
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
                                    // Types 2, 5, 11, 12 and 14 are marked enrolled, while 21 and
                                    // 22 flag their album or track with hasSample when it exists
                                    // with a positive id; rows of types 10 and 31 are left as they
                                    // were.
                                    int resourceType = resultBean.getResource_type();
                                    if (resourceType == 2) {
                                        resultBean.setEnrolled(true);
                                    } else if (resourceType == 5) {
                                        resultBean.setEnrolled(true);
                                    } else if (resourceType == 11) {
                                        resultBean.setEnrolled(true);
                                    } else if (resourceType == 12) {
                                        resultBean.setEnrolled(true);
                                    } else if (resourceType == 14) {
                                        resultBean.setEnrolled(true);
                                    } else if (resourceType == 21) {
                                        //联播
                                        final Album album = resultBean.getAlbum_data();
                                        if (album != null && album.getId() > 0) {
                                            album.setHasSample(true);
                                            resultBean.setAlbum_data(album);
                                        }
                                    }else if(resourceType == 22){
                                        //单曲
                                        final Track track = resultBean.getTrack_data();
                                        if (track != null && track.getDataId() > 0) {
                                            track.setHasSample(true);
                                            resultBean.setTrack_data(track);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });

                    }

                    // Exception, server error and parse error all show the same network error
                    // toast and leave the popup open.
                    @Override
                    public void getExceptionData(int exceptionCode, String exception, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errorCode, String errorMessage, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errorCode, String errorMessage, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                });
    }

    /**
     * Requires login, then sends the folder id and resource id with the type fixed to 2. On
     * failure only the server message is toasted and the popup stays open; on success the row
     * update matches moveToFolder except that types 5 and 11 are not marked enrolled.
     */
    private void moveCourseToFolder(String folderId, String resourceId) {
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(getActivity(), "请先登陆");
            return;
        }
        ExternalFactory.getInstance().createFolderReq().removeFolder(
                UserUtils.getAccessTokenHeader(),
                folderId,
                resourceId,
                String.valueOf(2),
                null,
                new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSucc, final String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                if (!isSucc) {
                                    return;
                                }
                                moveResourcePopW.Dismiss();
                                int resourceType = resultBean.getResource_type();
                                if (resourceType == 2) {
                                    resultBean.setEnrolled(true);
                                } else if (resourceType == 12) {
                                    resultBean.setEnrolled(true);
                                } else if (resourceType == 14) {
                                    resultBean.setEnrolled(true);
                                } else if (resourceType == 21) {
                                    //联播
                                    final Album album = resultBean.getAlbum_data();
                                    if (album != null && album.getId() > 0) {
                                        album.setHasSample(true);
                                        resultBean.setAlbum_data(album);
                                    }
                                }else if(resourceType == 22){
                                    //单曲
                                    final Track track = resultBean.getTrack_data();
                                    if (track != null && track.getDataId() > 0) {
                                        track.setHasSample(true);
                                        resultBean.setTrack_data(track);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int exceptionCode, String exception, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errorCode, String errorMessage, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errorCode, String errorMessage, String requestApi) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                });
    }

    /**
     * Completing the name dialog passes the entered text to createNewFolder; cancelling does
     * nothing.
     */
    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {

            @Override
            public void onComplete(String value) {
                createNewFolder(value);
            }

            @Override
            public void onCancel() {

            }
        });

        inputDialog.setTitle(getString(R.string.text_new_file));

        inputDialog.show();
    }

    /**
     * 新建文件夹
     *
     * @param folderName 文件夹名称
     */
    public void createNewFolder(String folderName) {
        // An empty or null name shows a tip and sends nothing.
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(activity, getResources().getString(R.string.tip_folder_name_not_null),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a network connection no request is sent and no message is shown.
        if (SystemUtils.checkAllNet(activity)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(
                    UserUtils.getAccessTokenHeader(),
                    folderName,
                    "",
                    null,
                    new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null result is ignored; otherwise the server message is toasted,
                            // followed by the folder name on success. The popup's folder rows are
                            // not rebuilt here.
                            if (newFolderBean == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
            );
        }
    }
}
