/*
 * Shows a paged list of shared school-circle resources in a swipe-to-refresh RecyclerView and lets
 * the user delete a share, like or unlike one, or file it into a study folder. Pages of 10 come
 * from the school-circle request in ExternalFactory, and the offset and total fields decide when
 * the endless-scroll listener asks for more. A right click on a row copies that row's detail
 * object into postStudyBean and remembers the row in shared fields. It then loads the folder tree
 * into MoveResourcePopW, which calls back here to go into subfolders, go back, create a folder or
 * move the resource; the success callbacks use the remembered row to mark it enrolled. Every
 * network callback does its UI work inside runOnUiThread, and audio playback is stopped on each
 * page load and on pause, and released on destroy.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.adapter.SchoolCircleAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.MoveResourcePopW;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.BaiKeParseJsonBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SchoolCircleBean;
import com.peldavan.net.bean.SchoolSourceBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * Implements three listener roles: refresh for the swipe layout, delete, like and right clicks
 * from SchoolCircleAdapter, and the folder pop-up callbacks nextFolder, moveFolder, newFolder,
 * joinStudyRoom and goBack from MoveResourceAdapter.
 */
@SuppressLint("Registered")
public class SchoolCircleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SchoolCircleAdapter.OnItemClickListener, MoveResourceAdapter.MoveArticleClickListener {
    private CustomSwipeRefreshLayout mSwipeLayout;
    private RecyclerView mRecyclerViewUser;
    private SchoolCircleAdapter adapter;
    /**
     * Backing list handed to the adapter through setListData. The first page or a refresh clears
     * it, later pages append to it, and a successful delete removes the share object itself.
     */
    private ArrayList<SchoolSourceBean> dataList;
    /**
     * This is the start index of the next page to request. It grows by 10 per loaded page, drops
     * by 1 per deleted share, and goes back to 0 on refresh.
     */
    private int offset = 0;
    private LinearLayoutManager linearLayoutManager;
    private View mViewLeft;
    private TextView mTvTitle;
    /**
     * Loading dialog handed to the delete, like and root-folder requests. getFolderList replaces
     * it with a new instance on each right click, so later requests get the newest one.
     */
    private CustomProgressDialog dialog;
    private View rlEmpty;
    private TextView tvEmptyTips;
    /**
     * Share count reported by the server on the last successful page. The scroll listener loads
     * more only while the adapter's item count is below it; a delete lowers it by 1 and a refresh
     * resets it to 0.
     */
    private int total = 0;

    /**
     * Row state recorded by onRightClick: the share, its detail object, its type and its adapter
     * position. The move success callbacks read all four, so a move must follow a right click to
     * update the right row.
     */
    private SchoolSourceBean schoolSourceBean;
    private Object data;
    private int type;
    private int position;

    /**
     * Folder pop-up anchored at the back button view. It is created in initData and recreated in
     * getFolderList only if it is null.
     */
    MoveResourcePopW moveResourcePopW;
    /**
     * 文件夹列表
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * 文件列表
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();

    /**
     * Pop-up rows per folder depth. Key 0 holds the root list built by updateListWithFolderList,
     * and each deeper key holds the list built by updateListWithNextFolderList. Going back reads
     * the list stored under the lower key, and opening a folder at an existing depth overwrites
     * that key.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, List<MoveArticleBean>> moveArticleMap = new HashMap<>();

    /**
     * Single request body that is reused for every right click. onRightClick only sets the fields
     * for the clicked type, so any field an earlier click set and the current case does not set
     * keeps its earlier value.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();

    /**
     * Depth of the folder list now shown in the pop-up. 0 is the root. nextFolder raises it,
     * goBack and onBackPressed lower it, and each root reload resets it.
     */
    int currentLevel = 0;


    /**
     * The setup order matters: initView finds the views that initData configures, and initListener
     * runs last because its adapter and pop-up null checks would skip wiring if initData had not
     * yet created them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour and mode are set before setContentView inflates the layout.
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_school_circle);
        initView();
        initData();
        initListener();
    }

    /**
     * Only looks up views; no listeners or data are attached here.
     */
    @Override
    public void initView() {
        mSwipeLayout = findViewById(R.id.swipe_layout_school);
        mViewLeft = findViewById(R.id.ll_public_left);
        mRecyclerViewUser = findViewById(R.id.rcy_school_circle);
        mTvTitle = findViewById(R.id.tv_public_title);
        rlEmpty = findViewById(R.id.rl_school_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_subscribe);
    }

    /**
     * Builds the pop-up, refresh styling, loading dialog and adapter, then sends the first page
     * request. At this point offset is still 0, so the success callback clears dataList before
     * adding the first page.
     */
    @Override
    public void initData() {
        mTvTitle.setText(getResources().getString(R.string.text_school_circle));
        moveResourcePopW = new MoveResourcePopW(this, mViewLeft);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        // The pull distance needed to trigger a refresh is set to 160.
        mSwipeLayout.setDistanceToTriggerSync(160);
        dialog = CustomProgressDialog.createLoadingDialog(this);
        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new SchoolCircleAdapter(this);
        mRecyclerViewUser.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance that getData later fills, so
        // notifyDataSetChanged alone is enough to show appended items.
        adapter.setListData(dataList);
        mRecyclerViewUser.setAdapter(adapter);
        getData();

    }

    @Override
    public void initListener() {
        mViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Loads the next page only while fewer items are shown than the server total. For example,
        // with total 25, after two pages 20 < 25 triggers a third request at offset 20; once 25
        // items are shown no further request is sent.
        mRecyclerViewUser.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalItemsCount < total) {
                    getData();
                }
            }

            // After each scroll state change, passes the first and last visible positions to the
            // adapter so it can track which rows are on screen.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    final int lastItem = linearManager.findLastVisibleItemPosition();
                    final int firstItem = linearManager.findFirstVisibleItemPosition();
                    if (adapter != null) {
                        adapter.setVisible(firstItem, lastItem);
                    }
                }
            }
        });

        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }

        // The pop-up reports folder actions back to this activity through the
        // MoveArticleClickListener methods below.
        if (moveResourcePopW != null) {
            moveResourcePopW.setListener(this);
        }
    }

    /**
     * Resetting offset to 0 makes the success callback clear dataList, so the refreshed first page
     * replaces the list instead of being appended to it. Without a network, the spinner is stopped
     * here and no request is sent.
     */
    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            offset = 0;
            total = 0;
            getData();
        } else {
            mSwipeLayout.setRefreshing(false);
            ToastUtils.toast(this, R.string.net_error);
        }
    }

    /**
     * The adapter passes the share as an Object, so it is cast back to SchoolSourceBean. Only a
     * non-null share opens the delete confirmation.
     */
    @Override
    public void onDelClick(int position, int type, Object object) {
        SchoolSourceBean sourceBean = (SchoolSourceBean) object;
        if (sourceBean != null) {
            delUserResourceDialog(sourceBean);
        }
    }

    /**
     * Called by the like control. The position is kept so the callback can update that exact row.
     */
    @Override
    public void onFillClick(int position, int type, Object object) {
        SchoolSourceBean sourceBean = (SchoolSourceBean) object;
        if (sourceBean != null) {
            fillResource(position, sourceBean);
        }
    }

    /**
     * Requests 10 shares starting at offset. The three failure callbacks change no state, so
     * offset is not advanced and the next scroll or refresh asks for the same page again. They
     * only re-show the current list, or the empty view if nothing is loaded.
     */
    private void getData() {
        ExternalFactory.getInstance().createSchoolCircle().getSchoolCircle(UserUtils.getAccessTokenHeader(), 10,
                offset, mSwipeLayout, new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList != null && dataList.size() > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                    mRecyclerViewUser.setVisibility(View.VISIBLE);
                                    adapter.setListData(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    mRecyclerViewUser.setVisibility(View.GONE);
                                    tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                }
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList != null && dataList.size() > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                    mRecyclerViewUser.setVisibility(View.VISIBLE);
                                    adapter.setListData(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    mRecyclerViewUser.setVisibility(View.GONE);
                                    tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                }
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList != null && dataList.size() > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                    mRecyclerViewUser.setVisibility(View.VISIBLE);
                                    adapter.setListData(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    mRecyclerViewUser.setVisibility(View.GONE);
                                    tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                }
                            }
                        });
                    }

                    @Override
                    public void getUserSchoolCircle(final SchoolCircleBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops any playing audio before the list is rebuilt.
                                AudioRecoderUtils.getInstance().stopPlay();
                                if (bean != null) {
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                    }
                                    // offset 0 means this is the first page or a refresh, so the
                                    // old rows are dropped before the new ones are added.
                                    if (offset == 0) {
                                        dataList.clear();
                                    }
                                    ArrayList<SchoolSourceBean> list = bean.getShare_list();
                                    if (list != null && list.size() > 0) {
                                        dataList.addAll(list);
                                    }
                                    // offset moves forward by 10 whatever the page size. For
                                    // example, a page of 7 rows at offset 20 still sets offset to
                                    // 30, and total comes straight from the response.
                                    total = bean.getShare_all_count();
                                    offset = offset + 10;

                                    // dataList was created just above when null, so only its size
                                    // decides between the list and the empty view.
                                    if (dataList != null && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        mRecyclerViewUser.setVisibility(View.VISIBLE);
                                        adapter.setListData(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        mRecyclerViewUser.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                } else {
                                    if (dataList != null && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        mRecyclerViewUser.setVisibility(View.VISIBLE);
                                        adapter.setListData(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        mRecyclerViewUser.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Asks for confirmation; only the right button deletes. The local dialog is a new confirmation
     * dialog and does not affect the loading dialog field.
     */
    private void delUserResourceDialog(SchoolSourceBean sourceBean) {
        MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {
            }

            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // The share captured here is the one later removed from dataList by object
                // equality.
                delUserResource(sourceBean);
            }
        });
        dialog.setDialogTitle(getResources().getString(R.string.text_is_del_resource_school));
        dialog.setStrRight(getString(R.string.text_ok));
        dialog.setStrLeft(getString(R.string.text_cancel));
        dialog.show();
    }

    /**
     * Sends the share id as a string together with the loading dialog. Failure callbacks do
     * nothing, so a failed delete leaves the list unchanged.
     */
    private void delUserResource(SchoolSourceBean sourceBean) {
        ExternalFactory.getInstance().createSchoolCircle().delSchoolResource(UserUtils.getAccessTokenHeader(),
                String.valueOf(sourceBean.getId()), dialog, new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void parserStatus(final ParserStatusBean parserStatusBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (parserStatusBean != null) {
                                    ToastUtils.toast(SchoolCircleActivity.this, parserStatusBean.getMessage());
                                    if (!TextUtils.isEmpty(parserStatusBean.getCode()) && Integer.parseInt(parserStatusBean.getCode()) == 1) {
                                        // Lowering total and offset keeps paging in step with the
                                        // server after one row disappears. For example, offset 20
                                        // becomes 19, so the next page starts at the row that
                                        // moved up into index 19. The guards stop both values from
                                        // going below 0.
                                        if (total > 0) {
                                            total = total - 1;
                                        }
                                        if (offset > 0) {
                                            offset = offset - 1;
                                        }
                                        // Removes by object equality, then redraws the whole list,
                                        // since positions after the removed row all shift.
                                        dataList.remove(sourceBean);
                                        if (dataList != null && dataList.size() > 0) {
                                            rlEmpty.setVisibility(View.GONE);
                                            mRecyclerViewUser.setVisibility(View.VISIBLE);
                                        } else {
                                            rlEmpty.setVisibility(View.VISIBLE);
                                            mRecyclerViewUser.setVisibility(View.GONE);
                                            tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                        }
                                        // Runs after the visibility switch so the adapter redraws
                                        // even when the list just became empty.
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the opposite of the current like state: 0 when the share is already liked (unlike) and
     * 1 when it is not (like). The share is changed only in the success callback, not before the
     * request.
     */
    private void fillResource(int position, SchoolSourceBean sourceBean) {
        int isLike;
        if (sourceBean.isIs_like()) {
            isLike = 0;
        } else {
            isLike = 1;
        }
        ExternalFactory.getInstance().createSchoolCircle().postLikeSchoolResource(UserUtils.getAccessTokenHeader(),
                String.valueOf(sourceBean.getId()),
                isLike, dialog, new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int code, String message, String hint) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void parserStatus(final ParserStatusBean parserStatusBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (parserStatusBean != null) {
                                    ToastUtils.toast(SchoolCircleActivity.this, parserStatusBean.getMessage());
                                    // Code "2" marks the share liked and raises its count by 1;
                                    // code "3" marks it unliked and lowers the count by 1. For
                                    // example, a count of 4 becomes 5 or 3. Any other code only
                                    // shows the toast.
                                    if (!TextUtils.isEmpty(parserStatusBean.getCode())) {
                                        switch (Integer.parseInt(parserStatusBean.getCode())) {
                                            case 2:
                                                sourceBean.setIs_like(true);
                                                sourceBean.setLike_count(sourceBean.getLike_count() + 1);
                                                // The share object was already changed in place, so
                                                // this set keeps the same instance at the clicked
                                                // position; the payload lets the adapter update just
                                                // that row.
                                                dataList.set(position, sourceBean);
                                                adapter.notifyItemChanged(position, sourceBean);
                                                break;
                                            case 3:
                                                sourceBean.setIs_like(false);
                                                sourceBean.setLike_count(sourceBean.getLike_count() - 1);
                                                dataList.set(position, sourceBean);
                                                adapter.notifyItemChanged(position, sourceBean);
                                                break;
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Opens a subfolder: loads the folders under parentId and pushes them as the next pop-up
     * level.
     */
    @Override
    public void nextFolder(String parentId) {
        getNextFolderList(parentId);
    }

    /**
     * A course (resource type 2) is moved by its id through moveCourseToFolder; every other type
     * sends the whole postStudyBean through moveToFolder.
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
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The pop-up is dismissed before the name dialog opens. The folder is then created at the
     * root, and the pop-up is not reopened afterwards.
     */
    @Override
    public void newFolder() {
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    /**
     * Moves the resource to folder id "0", the id given to the bottom row of the root list. The
     * click log uses the position field saved by onRightClick, not itemPosition. For example, row
     * 3 logs "3#TO_BOARD", with category LIST#COURSE for courses and LIST#ARTICLE for everything
     * else.
     */
    @Override
    public void joinStudyRoom(int itemPosition) {
        if (postStudyBean != null) {
            if (postStudyBean.getResourceType() == 2) {
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD",
                        "LIST#COURSE", postStudyBean.getOther_resource_id(), pageID, null, true);

                moveCourseToFolder("0", String.valueOf(postStudyBean.getOther_resource_id()));

            } else {
                LogBeanUtil.getInstance().addClickLog(pageID, position + "#TO_BOARD",
                        "LIST#ARTICLE", postStudyBean.getOther_resource_id(), pageID, null, true);

                moveToFolder("0");
            }

        } else {
            DefaultToast.makeText(this, "资源ID为空，不能移动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps up one level and shows the list stored for that depth. It expects currentLevel to be
     * above 0, since it reads the key after decrementing; onBackPressed does the same step behind
     * that check.
     */
    @Override
    public void goBack() {
        --currentLevel;
        List<MoveArticleBean> mData = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(mData);
        moveResourcePopW.show();
    }

    /**
     * Records the row, then fills postStudyBean from the detail object, cast by type: 2 course, 14
     * article, 5 e-book, 21 album, 22 track, 10, 11 and 12 for the bean types shown. The folder
     * list is fetched for every type, including types with no case here.
     */
    @Override
    public void onRightClick(int position, int type, Object object) {
        this.position = position;
        this.type = type;
        schoolSourceBean = (SchoolSourceBean) object;
        switch (type) {
            case 2:
                // Course ids are already strings, so they are not converted.
                CourseResultBean courseResultBean = (CourseResultBean) schoolSourceBean.getDetail_info();
                this.data = courseResultBean;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(courseResultBean.getId());
                break;
            case 14:
                ArticleBean article = (ArticleBean) schoolSourceBean.getDetail_info();
                this.data = article;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(article.getId()));
                postStudyBean.setUrl(article.getUrl());
                break;
            case 5:
                EBookBean eBook = (EBookBean) schoolSourceBean.getDetail_info();
                this.data = eBook;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(eBook.getId()));
                postStudyBean.setUrl(eBook.getLink());
                break;
            case 21:
                Album album = (Album) schoolSourceBean.getDetail_info();
                this.data = album;
                postStudyBean.setResourceType(type);
                postStudyBean.setOther_resource_id(String.valueOf(album.getId()));
                break;
            case 22:
                Track track = (Track) schoolSourceBean.getDetail_info();
                this.data = track;
                postStudyBean.setResourceType(type);
                // Tracks are identified by getDataId, while albums use getId.
                postStudyBean.setOther_resource_id(String.valueOf(track.getDataId()));
                break;
            case 10:
                BaiKeParseJsonBean baiKeParseJsonBean = (BaiKeParseJsonBean) schoolSourceBean.getDetail_info();
                this.data = baiKeParseJsonBean;
                // Types 10, 11 and 12 set no other_resource_id. They send source 0, 1 or 2 and
                // carry their own title, url and metadata fields instead.
                postStudyBean.setContent(baiKeParseJsonBean.getContent());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(0);
                postStudyBean.setTitle(baiKeParseJsonBean.getTitle());
                postStudyBean.setUrl(baiKeParseJsonBean.getUrl());
                break;
            case 11:
                PeriodicalBean periodicalBean = (PeriodicalBean) schoolSourceBean.getDetail_info();
                this.data = periodicalBean;
                postStudyBean.setBasic_publisher(periodicalBean.getBasic_publisher());
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(1);
                postStudyBean.setTitle(periodicalBean.getTitle());
                postStudyBean.setUrl(periodicalBean.getUrl());
                postStudyBean.setBasic_cover_url(periodicalBean.getBasic_cover_url());
                postStudyBean.setBasic_creator(periodicalBean.getBasic_creator());
                postStudyBean.setBasic_date_time(periodicalBean.getBasic_date_time());
                postStudyBean.setBasic_description(periodicalBean.getBasic_description());
                postStudyBean.setBasic_page(periodicalBean.getBasic_page());
                postStudyBean.setBasic_source_name(periodicalBean.getBasic_source_name());
                postStudyBean.setBasic_title_url(periodicalBean.getBasic_title_url());
                postStudyBean.setBasic_url(periodicalBean.getBasic_url());

                break;

            case 12:
                KnowledgeBean knowledgeBean = (KnowledgeBean) schoolSourceBean.getDetail_info();
                this.data = knowledgeBean;
                postStudyBean.setResourceType(type);
                postStudyBean.setSource(2);
                postStudyBean.setTitle(knowledgeBean.getTitle());
                postStudyBean.setUrl(knowledgeBean.getUrl());
                postStudyBean.setCover_image(knowledgeBean.getCover_image());
                postStudyBean.setDesc(knowledgeBean.getDesc());
                // The enroll number is always sent as an empty string for type 12.
                postStudyBean.setEnroll_num("");

                break;

        }

        // Opens the pop-up at the root level only after postStudyBean is filled, so a move chosen
        // there sends this row's data.
        getFolderList();
    }


    /**
     * Fetches the folders under parentId with no loading dialog. Only the content callback is
     * overridden, so a failed fetch leaves the pop-up as it was.
     */
    private void getNextFolderList(String parentId) {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", parentId, null, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                SchoolCircleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // folderList is reused and cleared, then refilled; the pop-up gets a new
                        // list from updateListWithNextFolderList, so the lists stored for lower
                        // levels stay intact.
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
     * A new loading dialog is created and stored before the request, and the empty parent id asks
     * for the root folders.
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                SchoolCircleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }

                        // Recreates the pop-up only if it is missing, so a pop-up built in
                        // initData is reused.
                        if (moveResourcePopW == null) {
                            moveResourcePopW = new MoveResourcePopW(SchoolCircleActivity.this, mViewLeft);
                        }

                        folderList.addAll(folderContentBean.getFolderBeenList());
                        // Rebuilds moveArticleList and resets currentLevel to 0 before the pop-up
                        // shows it.
                        updateListWithFolderList();

                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }


    /**
     * Builds the root rows: one type-0 row per folder, with next set when the folder's count is
     * above 0. Then a bottom row of type 2 with folder id "0" and a top row of type 1 are inserted
     * at index 0 in that order, so the top row ends up first. For example, 3 folders give [top,
     * bottom, f1, f2, f3].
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

        MoveArticleBean bottomBean = new MoveArticleBean();
        bottomBean.setItemType(2);
        bottomBean.setFolderId("0");
        moveArticleList.add(0, bottomBean);

        MoveArticleBean topBean = new MoveArticleBean();
        topBean.setItemType(1);
        moveArticleList.add(0, topBean);

        currentLevel = 0;
        // Stores the field list itself under key 0, so the next root reload changes the stored
        // list as well.
        moveArticleMap.put(currentLevel, moveArticleList);
    }


    /**
     * Uses a fresh local list that shadows the field, so the root list under key 0 is not
     * overwritten. A back row of type 4 goes first. For example, opening a folder with 2
     * subfolders from level 0 stores [back, s1, s2] under key 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList() {
        List<MoveArticleBean> moveArticleList = new ArrayList<>();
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
        MoveArticleBean backBean = new MoveArticleBean();
        backBean.setItemType(4);
        moveArticleList.add(0, backBean);
        // The level is raised before storing, so each stored list sits one key above the level it
        // was opened from.
        ++currentLevel;
        moveArticleMap.put(currentLevel, moveArticleList);
        return moveArticleList;
    }

    /**
     * Collects the folder name. Cancel does nothing, and complete passes the text on unchecked.
     */
    private void showInputDialog() {
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete(String inputText) {
                createNewFolder(inputText);
            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    /**
     * An empty name only shows a tip toast. Without a network nothing happens and no message is
     * shown. The new folder is created under the empty parent id with no loading dialog.
     */
    public void createNewFolder(String newFolderName) {
        if (TextUtils.isEmpty(newFolderName)) {
            DefaultToast.makeText(this, getResources().getString(R.string.tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }

        if (SystemUtils.checkAllNet(this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), newFolderName, "", null, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(final NewFolderBean newFolderBean) {
                    // A null result is dropped before any UI work is posted.
                    if (newFolderBean == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the toast joins the server message and the new folder
                            // name; otherwise it shows only the message.
                            if (newFolderBean.isSuccess()) {
                                DefaultToast.makeText(SchoolCircleActivity.this, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(SchoolCircleActivity.this, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });

        }

    }

    /**
     * Sends postStudyBean to the chosen folder. Each failure shows the network error toast;
     * success shows the server message.
     */
    private void moveToFolder(String folderId) {
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils.getAccessTokenHeader(), folderId, postStudyBean, null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SchoolCircleActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getErrData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SchoolCircleActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getParserErrData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SchoolCircleActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean flag, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SchoolCircleActivity.this, message, Toast.LENGTH_SHORT).show();
                        // The pop-up closes and the row is updated only when flag is true.
                        if (!flag) {
                            return;
                        }
                        moveResourcePopW.Dismiss();
                        // Marks the stored detail object and the share as enrolled, then updates
                        // only that row. Albums and tracks are marked with setHasSample(true)
                        // instead of setEnrolled. Type 2 has no case here because courses go
                        // through moveCourseToFolder.
                        switch (type) {
                            case 14:
                                ArticleBean articleBean = (ArticleBean) data;
                                articleBean.setEnrolled(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(articleBean);

                                adapter.notifyItemChanged(position, schoolSourceBean);
                                break;
                            case 5:
                                EBookBean eBook = (EBookBean) data;
                                eBook.setEnrolled(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(eBook);

                                adapter.notifyItemChanged(position, schoolSourceBean);

                                break;
                            case 11:
                                PeriodicalBean periodicalBean = (PeriodicalBean) data;
                                periodicalBean.setEnrolled(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(periodicalBean);

                                adapter.notifyItemChanged(position, schoolSourceBean);
                                break;
                            case 12:
                                KnowledgeBean knowledgeBean = (KnowledgeBean) data;
                                knowledgeBean.setEnrolled(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(knowledgeBean);

                                adapter.notifyItemChanged(position, schoolSourceBean);
                                break;
                            case 10:
                                BaiKeParseJsonBean baiKeParseJsonBean = (BaiKeParseJsonBean) data;
                                baiKeParseJsonBean.setEnrolled(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(baiKeParseJsonBean);

                                adapter.notifyItemChanged(position, schoolSourceBean);
                                break;
                            case 21:
                                Album album = (Album) data;
                                album.setHasSample(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(album);

                                adapter.notifyItemChanged(position, schoolSourceBean);

                                break;
                            case 22:
                                Track track = (Track) data;
                                track.setHasSample(true);
                                schoolSourceBean.setEnrolled(true);
                                schoolSourceBean.setDetail_info(track);

                                adapter.notifyItemChanged(position, schoolSourceBean);
                                break;
                        }

                    }
                });

            }
        });
    }

    /**
     * Moves a course by id and sends the type as "2". Failures are silent. Success shows the
     * message and dismisses the pop-up before checking flag, so the pop-up also closes when flag
     * is false.
     */
    private void moveCourseToFolder(String folderId, String id) {
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(), folderId, id, String.valueOf(2), null, new AbsStudyFolderReqData() {
            @Override
            public void getExceptionData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getErrData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getParserErrData(int code, String message, String hint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean flag, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(SchoolCircleActivity.this, message, Toast.LENGTH_SHORT).show();
                        moveResourcePopW.Dismiss();
                        if (!flag) {
                            return;
                        }

                        // The cast relies on onRightClick having stored a CourseResultBean for
                        // type 2.
                        CourseResultBean courseResultBean = (CourseResultBean) data;
                        courseResultBean.setEnrolled(true);
                        schoolSourceBean.setEnrolled(true);
                        schoolSourceBean.setDetail_info(courseResultBean);
                        adapter.notifyItemChanged(position, schoolSourceBean);
                    }
                });
            }
        });
    }

    /**
     * While the pop-up is showing, back first steps up through the stored folder levels and
     * dismisses the pop-up only at the root; otherwise the activity handles back as usual.
     */
    @Override
    public void onBackPressed() {
        if (moveResourcePopW != null && moveResourcePopW.isShowing()) {
            if (currentLevel > 0) {
                --currentLevel;

                List<MoveArticleBean> mData = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(mData);
                moveResourcePopW.show();
            } else {
                moveResourcePopW.Dismiss();
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stops audio when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        AudioRecoderUtils.getInstance().stopPlay();
        super.onPause();
    }

    /**
     * Releases the player before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        AudioRecoderUtils.getInstance().releasePlay();
        super.onDestroy();
    }
}
