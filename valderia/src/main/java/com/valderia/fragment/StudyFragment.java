/*
 * Runs the study-room dashboard screen. The header shows score, rank, an unread-message badge,
 * shortcut tiles and a horizontal folder strip. Below it, three StudyRoomCourseFragment pages
 * (course, note, collection) are swapped into a plain LinearLayout by a TabLayout. Every network
 * reply from an ExternalFactory request is posted to the UI thread before it touches views or the
 * ten per-type cache lists. notifyUIChange pushes those caches into the current StudyRoomAdapter,
 * filtered by the letters in searchType. Long-press popups send archive, rename, move, delete and
 * multi-select actions through two shared listeners to per-type delete and update helpers, which
 * remove an item by position from its cache and run notifyUIChange again. Edit mode is shared
 * through AdapterItemUtil, and setDelEditeState must attach it to the current page's adapter
 * before select-all, batch delete or filtering can reach that adapter.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.RemindMsgAdapter;
import com.valderia.adapter.StudyFolderListAdapter;
import com.valderia.adapter.StudyRoomAdapter;
import com.valderia.adapter.StudyRoomCollectionMenuAdapter;
import com.valderia.adapter.StudyRoomsAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.FilterItemBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.DelFolderDialog;
import com.valderia.dialog.ExitCourseDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.FolderSortActivity;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.LearnAndRecordActivity;
import com.valderia.ui.MoveToActivity;
import com.valderia.ui.MyDownloadActivity;
import com.valderia.ui.MyMsgActivity;
import com.valderia.ui.StudyDataDetailActivity;
import com.valderia.ui.StudyScoreDetailActivity;
import com.valderia.ui.TodayMissionActivity;
import com.valderia.upgrade.DataUtils;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.AppBarStateChangeListener;
import com.valderia.util.BaiduEven;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.CustomStudyPopupW;
import com.valderia.window.FilterStudyPopWindow;
import com.valderia.window.NoMoveStudyPopupW;
import com.valderia.window.ShowStudyRoomPointPop;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.abs.AbsUserStudyData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.RemindMsgBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.ResultMsgBean;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.StudyUserScoreBean;
import com.peldavan.net.bean.TodayRemind;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.net.interf.impl.RequestAdd5RemoveImpl;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * The fragment is its own callback target for three sources: item long-presses from
 * StudyRoomAdapter, folder clicks and long-presses from StudyFolderListAdapter, and
 * pull-to-refresh from the swipe layout.
 */
public class StudyFragment extends BaseFragment implements StudyRoomAdapter.OnItemLongClickListener,
        StudyFolderListAdapter.OnFolderClickListener, SwipeRefreshLayout.OnRefreshListener {
    private AppBarLayout appBarLayout;
    ImageView todayTaskRedIcon;
    RecyclerView collectionMenuRcy;

    /**
     * llTop is shown only while the app bar is fully collapsed, and hidden in the expanded and
     * intermediate states (see the offset listener in initListener).
     */
    private LinearLayout llTop;
    private ImageView ivCloseRemind;
    private View layoutRemind;

    /*自定义popupWindow*/
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onArchiveClick(int position, int type, Object data, boolean isArchive) {
            // When isArchive is false, the item is treated as a folder to rename, and
            // showRenameInputDialog casts data to StudyFolderBean.
            if (isArchive) {
                addFile2Archive(position, type, data);
            } else {
                showRenameInputDialog(position, type, data);
            }
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
            move2Folder(position, type, data);
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            // Type 100 is the folder type throughout this class. It is the only type for which
            // data is cast to StudyFolderBean in the delete and rename paths.
            if (type == 100) {
                createNoWifiDialog(position, type, data);
            } else {
                createDelResourseDialog(position, type, data);
            }
        }

        @Override
        public void onChooseClick(int position, int type, Object data) {
            setDelEditeState();
        }
    };
    /**
     * Listener for the popup without a move action. It routes archive, rename, delete and choose
     * exactly as studyPopListener does, and its move callback has an empty body.
     */
    NoMoveStudyPopupW.OnStudyPopClickListener noMovePopListener = new NoMoveStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onArchiveClick(int position, int type, Object data, boolean isArchive) {
            if (isArchive) {
                addFile2Archive(position, type, data);
            } else {
                showRenameInputDialog(position, type, data);
            }
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            // Same split as the full popup: type 100 goes to the folder dialog, which reads the
            // folder name from data, and every other type goes to the resource dialog.
            if (type == 100) {
                createNoWifiDialog(position, type, data);
            } else {
                createDelResourseDialog(position, type, data);
            }
        }

        @Override
        public void onChooseClick(int position, int type, Object data) {
            setDelEditeState();
        }

    };
    /*文件夹适配器*/
    private StudyFolderListAdapter folderListAdapter;
    /**
     * Tab positions 0, 1 and 2 match the order in which initViewPager adds the course, note and
     * collection fragments, so a tab index can be used directly as a fragment index.
     */
    TabLayout tabLayout;
    /**
     * Despite its name, this is a LinearLayout holding one child at a time. On each tab selection
     * the child is removed and replaced with the view that StudyRoomsAdapter.showResView returns
     * for that index.
     */
    LinearLayout viewPager;
    private TextView mTvTodayScore;
    private TextView mTvTotalScore;
    private TextView mTvRank;
    private TextView mTvSort;
    private TextView tvToPoint;
    private View rlRoomAllChoose;
    private CheckBox cbAllChoose;
    private TextView space;
    private Button delAll;
    private TextView checkNumTv;
    private TextView mTvExitEdit;
    private RelativeLayout mStudyPlan;
    private RelativeLayout mStudyBoard;
    private RelativeLayout mStudyRecord;
    private RelativeLayout mStudyDownload;
    private View mLlScreen;
    private TextView tvMsgCount;
    private View rlStudyMsg;
    private TextView tvSetHomePage;
    /**
     * Shared selection state for multi-select and for the folder adapter. It is created in
     * onCreate, so it exists before onCreateView passes it to the folder adapter and before
     * setDelEditeState hands it to the page adapter.
     */
    AdapterItemUtil adapterItemUtil;
    private CustomSwipeRefreshLayout swipeLayout;
    /**
     * Adapter for the horizontal collection sub-menu. Its clicks reload page index 2, and its
     * RecyclerView is visible only while tab 2 is selected.
     */
    StudyRoomCollectionMenuAdapter microMenuAdapter;
    StudyRoomsAdapter studyRoomsAdapter;
    /*弹出框提示*/
    ExitCourseDialog noWifiPlayerDialog;
    /**
     * Folder-delete confirmation dialog. It is rebuilt each time createNoWifiDialog runs, and the
     * field keeps only the latest instance.
     */
    DelFolderDialog mDelFolderDialog;

    /*RecyclerView 下拉框 ，选择筛选内容*/
    private FilterStudyPopWindow mFilterStudyPopWindow;
    /*筛选使用字符串 A--抬课 B--百科 C--期刊 D--知识卷轴 E--文章 F--听课 G--音频*/
    private String searchType = "";
    /**
     * Points at the adapter of the page that was current when edit mode started. It is assigned
     * only in setDelEditeState, and select-all, batch delete, filtering and every update*Data
     * method operate on it.
     */
    private StudyRoomAdapter studyRoomAdapter;
    /*提醒消息适配器*/
    private RemindMsgAdapter adapter;
    /**
     * Set by both onAttach overloads. Used for resources, toasts, dialogs, runOnUiThread and
     * starting activities.
     */
    private Activity activity;
    /**
     * Root view kept after the first inflate, so onCreateView can return the same hierarchy
     * instead of rebuilding pages and listeners.
     */
    View view;
    /**
     * Folder strip data. A successful folder fetch replaces it, createNewFolder appends to it,
     * deleteFolder2Net removes from it by index, and the sort screen result can swap in a new list
     * object.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /*当前显示多少个,数据临时存储*/
    ArrayList<UserCourseStudyBean> courseTempList = new ArrayList<>();
    ArrayList<UserBaiKeStudyBean> baiKeTempList = new ArrayList<>();
    ArrayList<UserArticleStudyBean> articleTempList = new ArrayList<>();
    ArrayList<UserPeriodicalBean> periodicalTempList = new ArrayList<>();
    ArrayList<UserKnowledgeBean> knowledgeTempList = new ArrayList<>();
    ArrayList<NoteBean> noteTempList = new ArrayList<>();
    ArrayList<Track> trackTempList = new ArrayList<>();
    ArrayList<Album> albumTempList = new ArrayList<>();
    ArrayList<UserEBookBean> eBookList = new ArrayList<>();
    ArrayList<MusicBean> musicList = new ArrayList<>();
    //数据加载中
    protected CustomProgressDialog dialog;
    /*跳转到文件夹排序界面*/
    private static final int REQUEST_FOLDER_SORT = 100;
    /**
     * Request code for the move-to-folder screen started in move2Folder. On return,
     * onHomeActivityResult only clears isFolderSort.
     */
    private static final int STUDY_FRAGMENT_REQUEST_CODE = 200;

    /**
     * Set after the sort screen returns. The next onResume then skips the folder and score refetch
     * once and resets the flag, so the newly sorted order is not overwritten straight away by
     * server data.
     */
    private boolean isFolderSort; //如果点击文件夹排序是true，否则false
    /**
     * Mirrors the stored home-page flag from SPUserUtils. The set-home button sends its negation
     * and updates it only after a successful reply.
     */
    private boolean isHomepage;
    StudyRoomCourseFragment courseFragment;
    StudyRoomCourseFragment noteFragment;
    StudyRoomCourseFragment collectionFragment;
    /**
     * Index of the selected tab, 0 to 2. refreshResData uses it to pick the page to reload, and
     * setDelEditeState uses it to pick the adapter to edit.
     */
    int cureentPosition = 0;

    /**
     * The older Activity overload and the Context overload both store the host. The Context
     * version casts, so the host must be an Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the selection state survives the
        // cached-view path and is ready before initView uses it.
        adapterItemUtil = new AdapterItemUtil();
    }

    /**
     * Returns a fresh instance with no arguments. All setup happens later in the lifecycle
     * callbacks.
     */
    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    /**
     * 监听登录
     *
     * @param user 用户信息
     */
    public void onEventMainThread(UserBean user) {
        // EventBus delivers this on the main thread, based on the method name. An empty token
        // means signed out, so the cached lists are dropped. noteTempList is part of the
        // cleared set.
        if (TextUtils.isEmpty(user.getToken())) {
            clearAllList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, "主页学习界面");
    }

    /**
     * Clears the lists in place instead of replacing them, so any adapter already holding these
     * list objects sees them empty after its next refresh. The null and size checks only skip work
     * on lists that are already empty.
     */
    private void clearAllList() {
        if (null != courseTempList && courseTempList.size() > 0) courseTempList.clear();
        if (null != baiKeTempList && baiKeTempList.size() > 0) baiKeTempList.clear();
        if (null != articleTempList && articleTempList.size() > 0) articleTempList.clear();
        if (null != periodicalTempList && periodicalTempList.size() > 0) periodicalTempList.clear();
        if (null != knowledgeTempList && knowledgeTempList.size() > 0) knowledgeTempList.clear();
        if (null != albumTempList && albumTempList.size() > 0) albumTempList.clear();
        if (null != trackTempList && trackTempList.size() > 0) trackTempList.clear();
        if (null != eBookList && eBookList.size() > 0) eBookList.clear();
        if (null != musicList && musicList.size() > 0) musicList.clear();
        if (null != noteTempList && noteTempList.size() > 0) noteTempList.clear();
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment after a
     * configuration change or process restore.
     */
    public StudyFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached root is detached from container and returned, so registration
        // and the init methods run once per fragment instance. A view that still has a parent
        // cannot be added to another one.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_study, container, false);
        // Registered once here, matching the single unregister in onDestroy. The cached-view
        // branch above returns before this line, so it is never registered twice.
        EventBus.getDefault().register(this);
        // pageID is the page key that the click-log calls in initListener send with each event.
        pageID = "DASHBOARD";
        // Order matters: initView finds the widgets, initData uses tabLayout, tvSetHomePage and
        // collectionMenuRcy, and initListener attaches handlers to those same views.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, "主页学习界面");
        // Outside multi-select mode, the select bar, filter entry and exit-edit label are forced
        // hidden. This covers returning to the screen after another page changed the shared state.
        if (adapterItemUtil.getStudyRoomChoose() == false) {//状态-----不可选中
            rlRoomAllChoose.setVisibility(View.GONE);//取消button消失
            mLlScreen.setVisibility(View.GONE);//专区
            mTvExitEdit.setVisibility(View.GONE);//编辑
        }
        if (UserUtils.isLogin()) {
            // After a folder-sort result, one resume skips the folder and score refetch so the
            // sorted list stays in place. The flag is then cleared so later resumes fetch
            // normally.
            if (!isFolderSort) {
                getStudyFolder2Net();
                getStudyScore();
            } else {
                isFolderSort = false;

            }
            // The today-task red dot is refreshed on every logged-in resume, whether or not the
            // folder refetch was skipped.
            getTodayTaskRemind();
            // A static flag, presumably raised where resources are added or removed elsewhere. It
            // is read and cleared here, so each raise causes a single reload of the current page.
            if (RequestAdd5RemoveImpl.isNeedRefreshStudyFrg) {
                RequestAdd5RemoveImpl.isNeedRefreshStudyFrg = false;
                refreshResData();
            }
        }
    }

    /**
     * Reloads only the visible page. The course page is called with true and the note and
     * collection pages with false.
     */
    private void refreshResData() {
        if (cureentPosition == 0) {
            courseFragment.getDataFromNet(true);
        } else if (cureentPosition == 1) {
            noteFragment.getDataFromNet(false);
        } else if (cureentPosition == 2) {
            collectionFragment.getDataFromNet(false);
        }
    }

    @Override
    public void initView(View view) {
        appBarLayout = view.findViewById(R.id.al_study);
        todayTaskRedIcon = view.findViewById(R.id.red_tip);
        collectionMenuRcy = view.findViewById(R.id.collection_menu);
        llTop = view.findViewById(R.id.ll_top);
        ivCloseRemind = view.findViewById(R.id.iv_remind_close_study);
        layoutRemind = view.findViewById(R.id.layout_remind_study);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        mTvTodayScore = view.findViewById(R.id.tv_today_integral);
        mTvTotalScore = view.findViewById(R.id.tv_all_integral);
        mTvRank = view.findViewById(R.id.tv_current_ranking);
        mTvSort = view.findViewById(R.id.tv_folder_sort);
        tvToPoint = view.findViewById(R.id.to_point);
        rlRoomAllChoose = view.findViewById(R.id.includeChoose);
        cbAllChoose = view.findViewById(R.id.cb_all_choose);
        space = view.findViewById(R.id.space);
        delAll = view.findViewById(R.id.btn_del);
        checkNumTv = view.findViewById(R.id.check_num);
        mTvExitEdit = view.findViewById(R.id.tv_exit_edit);
        mStudyPlan = view.findViewById(R.id.rl_study_plan);
        mStudyBoard = view.findViewById(R.id.rl_study_board);
        mStudyRecord = view.findViewById(R.id.rl_study_record);
        mStudyDownload = view.findViewById(R.id.rl_study_download);
        mLlScreen = view.findViewById(R.id.ll_screen);
        tvMsgCount = view.findViewById(R.id.tvMsgCount);
        rlStudyMsg = view.findViewById(R.id.rlStudyMsg);
        tvSetHomePage = view.findViewById(R.id.tvSetHomePage);
        swipeLayout = view.findViewById(R.id.swipeStudy);
        /*设置更新控件*/
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // A distance in pixels, so the pull needed to trigger a refresh changes with screen
        // density.
        swipeLayout.setDistanceToTriggerSync(160);

        View oneView = view.findViewById(R.id.layout_folder);
        RecyclerView studyFolderView = oneView.findViewById(R.id.rv_study_folder);
        // 水平排列
        studyFolderView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        folderListAdapter = new StudyFolderListAdapter(activity);
        folderListAdapter.setAdapterItemUtil(adapterItemUtil);
        studyFolderView.setAdapter(folderListAdapter);
        // First value of the shared progress dialog. Later helpers reuse it whenever it is
        // non-null.
        dialog = CustomProgressDialog.createLoadingDialog(getContext());
    }

    @Override
    public void initData() {
        // Empties the caches before the pages and adapters are built, so no data from a previous
        // session is shown.
        clearAllList();
        initViewPager();
        // Must exist before getStudyScore's reply arrives, because that reply calls setData and
        // show on it. onResume runs after onCreateView, so this holds.
        showStudyRoomPointPop = new ShowStudyRoomPointPop(activity, tvMsgCount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.instance, LinearLayoutManager.HORIZONTAL, false);
        adapter = new RemindMsgAdapter(HomeActivity.instance);
        if (UserUtils.isLogin()) {
            // Read only for a logged-in user. A logged-out user keeps the default false, and the
            // button keeps its layout text.
            isHomepage = new SPUserUtils(activity).getUserInfo().isHome();
            if (isHomepage) {
                // Guards the request so it starts only while the fragment is attached, because its
                // callbacks use HomeActivity.instance and fragment views.
                if (isAdded()) {
                    getRemindMsg();
                }
                tvSetHomePage.setText(activity.getResources().getString(R.string.study_str_cancel_default));
            } else {
                tvSetHomePage.setText(activity.getResources().getString(R.string.study_str_default));
            }
        }
        setCollectionMenu();
    }

    public StudyRoomCollectionMenuAdapter getMicroMenuAdapter() {
        return microMenuAdapter;
    }

    /**
     * Builds the collection sub-menu from DataUtils' sorted menu data. A click reloads the
     * collection page with the numeric type carried by the menu item.
     */
    private void setCollectionMenu() {
        microMenuAdapter = new StudyRoomCollectionMenuAdapter(DataUtils.getCollotionMenuSortData());
        collectionMenuRcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        collectionMenuRcy.setAdapter(microMenuAdapter);
        microMenuAdapter.setMenuClick(new StudyRoomCollectionMenuAdapter.MenuClick() {
            @Override
            public void menuClick(String menuType) {
                // Index 2 is the collection fragment, following the order in initViewPager.
                // menuType must be a decimal string, since Integer.valueOf throws
                // NumberFormatException otherwise.
                StudyRoomCourseFragment fragment = (StudyRoomCourseFragment) studyRoomsAdapter.getData().get(2);
                fragment.refreshWityType(Integer.valueOf(menuType));
            }
        });
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<StudyRoomCourseFragment> fragments = new ArrayList();

        titles.add("课程");
        titles.add("笔记");
        titles.add("收藏");

        // Three instances of the same fragment class, told apart only by their list position. Each
        // gets a back-reference so it can call into this fragment.
        courseFragment = new StudyRoomCourseFragment();
        noteFragment = new StudyRoomCourseFragment();
        collectionFragment = new StudyRoomCourseFragment();

        courseFragment.setStudyFragment(this);
        noteFragment.setStudyFragment(this);
        collectionFragment.setStudyFragment(this);
        fragments.add(courseFragment);
        fragments.add(noteFragment);
        fragments.add(collectionFragment);

        // Tabs are added in the same order as the fragments, which keeps tab position equal to
        // fragment index for the selection listener.
        tabLayout.addTab(tabLayout.newTab().setText("课程"));
        tabLayout.addTab(tabLayout.newTab().setText("笔记"));
        tabLayout.addTab(tabLayout.newTab().setText("收藏"));

        studyRoomsAdapter = new StudyRoomsAdapter(fragments, getActivity());

        // Starts on page 0 to match the first tab, which initTabs styles as selected.
        viewPager.removeAllViews();
        viewPager.addView(studyRoomsAdapter.showResView(0));
        initTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the new tab first, then records its index, because the view swap below
                // reads cureentPosition.
                updateTabView(tab, true);
                cureentPosition = tab.getPosition();

                // The sub-menu is hidden on every switch and shown again only when the collection
                // tab (position 2) is selected.
                collectionMenuRcy.setVisibility(View.GONE);
                viewPager.removeAllViews();
                View view = studyRoomsAdapter.showResView(cureentPosition);
                viewPager.addView(view);
                switch (cureentPosition) {
                    case 2:
                        collectionMenuRcy.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the old tab to the unselected style, so exactly one tab shows the larger
                // text and underline.
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Gives every tab the custom layout, copying the tab's text into the custom title. Tab 0
     * starts selected at 17 sp with its underline shown, and the others start at 13 sp with it
     * hidden.
     */
    private void initTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // The text is read before setCustomView, because the new custom view's title starts
            // out with no text.
            String text =  tabAt.getText().toString();
            if (tabAt.getCustomView() != null) {
                // Any earlier custom view is detached from its parent first, so the replacement
                // does not clash with a view that still has a parent.
                ViewParent viewParent = tabAt.getCustomView().getParent();
                if (viewParent != null) {
                    ViewGroup parent = (ViewGroup) viewParent;
                    parent.removeView(tabAt.getCustomView());
                }
            }
            tabAt.setCustomView(R.layout.layout_discover_tab);

            TextView tabTitleView = tabAt.getCustomView().findViewById(R.id.tvTabTitle);
            View tabLineView = tabAt.getCustomView().findViewById(R.id.viewTabLine);

            //第一次进来默认选择第一个模块
            if (i == 0) {
                tabTitleView.setSelected(true);
                // The size is converted to pixels and passed with COMPLEX_UNIT_PX. For example, 17
                // sp at a scaled density of 2.0 gives Utils.sp2px's result in pixels rather than
                // letting the view apply scaling again.
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 17));
                tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                tabLineView.setVisibility(View.VISIBLE);
            } else {
                tabTitleView.setSelected(false);
                tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 13));
                tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                tabLineView.setVisibility(View.GONE);
            }

            tabTitleView.setText(text);
        }
    }

    /**
     * Uses the same 17 and 13 sp sizes and underline visibility as initTabs. If a tab has no
     * custom view, the lookup throws, the exception is caught and the tab is left unchanged.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tabTitleView;
        View tabLineView;
        try {
            tabTitleView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            tabLineView = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }

        if (isSelected) {
            tabTitleView.setSelected(true);
            tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 17));
            tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            tabLineView.setVisibility(View.VISIBLE);
        } else {
            tabTitleView.setSelected(false);
            tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 13));
            tabTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            tabLineView.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求获取提醒数据方法,引导使用的
     */
    private void getRemindMsg() {
        // Fetches reminder messages with no progress dialog. Every outcome runs on HomeActivity's
        // UI thread and leaves layoutRemind hidden. A non-empty list is also loaded into the
        // reminder adapter.
        ExternalFactory.getInstance().createMessageReq().getRemindMsg(UserUtils.getAccessTokenHeader(), null, new AbsMessageReqData() {
            @Override
            public void getErrData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutRemind.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getParserErrData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutRemind.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getExceptionData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutRemind.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getRemindMsgData(final ArrayList<RemindMsgBean> messageList, int msgType) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches hide the reminder area. The only difference is whether the
                        // adapter receives the new list.
                        if (messageList != null && messageList.size() > 0) {
                            layoutRemind.setVisibility(View.GONE);
                            adapter.setListData(messageList);
                            adapter.notifyDataSetChanged();
                        } else {
                            layoutRemind.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        ivCloseRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the reminder area for this view. Nothing here stores that choice.
                layoutRemind.setVisibility(View.GONE);
            }
        });
        // 文件夹事件接口
        folderListAdapter.setOnFolderClickListener(this);

        // Passing null still marks the view clickable, so taps on space are consumed instead of
        // falling through to views behind it.
        space.setOnClickListener(null);

        // All four shortcut tiles follow the same rule: a logged-in user gets a click log and the
        // target screen, and anyone else is sent to login.
        mStudyPlan.setOnClickListener(new View.OnClickListener() { //学习计划点击事件
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    LogBeanUtil.getInstance().addClickLog(pageID, "3", "FORM", pageID, "TODAY_TASK", true);
                    Intent intent = new Intent(activity, TodayMissionActivity.class);
                    activity.startActivity(intent);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
        mStudyBoard.setOnClickListener(new View.OnClickListener() { //学习面板点击事件
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    // Unlike the other tiles, this one records a load-style log with the literal
                    // page key instead of a click log with pageID.
                    LogBeanUtil.getInstance().addOnLoadLog("DASHBOARD", null, "ALERT", "DASHBOARD", "DATA", true);
                    Intent intent = new Intent(activity, StudyDataDetailActivity.class);
                    activity.startActivity(intent);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
        mStudyRecord.setOnClickListener(new View.OnClickListener() { //学习记录点击事件
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    LogBeanUtil.getInstance().addClickLog(pageID, "3", "FORM", pageID, "HISTORY", true);
                    Intent intent = new Intent(activity, LearnAndRecordActivity.class);
                    activity.startActivity(intent);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
        mStudyDownload.setOnClickListener(new View.OnClickListener() { //学习下载点击事件
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    LogBeanUtil.getInstance().addClickLog(pageID, "3", "FORM", pageID, "DOWNLOAD", true);
                    Intent intent = new Intent(activity, MyDownloadActivity.class);
                    activity.startActivity(intent);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });
        mLlScreen.setOnClickListener(new View.OnClickListener() {// 筛选
            @Override
            public void onClick(View v) {
                // Opens the filter popup anchored to the filter entry, after pushing fresh
                // per-type counts into it.
                showFilterPopW(mLlScreen);
            }
        });

        mTvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    // 跳转到文件夹排序界面
                    Intent intent = new Intent(activity, FolderSortActivity.class);
                    // The folder list goes as a Serializable extra, since ArrayList is
                    // Serializable. The sort screen hands a list back under the same key, and
                    // onHomeActivityResult reads it.
                    intent.putExtra("intent_folder_list", folderList);
                    // Started on the activity, so the result is delivered to the activity and must
                    // be passed to onHomeActivityResult.
                    activity.startActivityForResult(intent, REQUEST_FOLDER_SORT);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        // Select-all applies the checkbox state to every item of the current adapter, refreshes
        // the count label, and enables delete only when at least one item ends up chosen.
        cbAllChoose.setOnClickListener(new View.OnClickListener() {//全选
            @Override
            public void onClick(View view) {
                if (cbAllChoose.isChecked()) {
                    adapterItemUtil.setAllChooseState(true,studyRoomAdapter);
                } else {
                    adapterItemUtil.setAllChooseState(false,studyRoomAdapter);
                }
                adapterItemUtil.setCheckedTextNum(checkNumTv);//赋值选中的数目
                if (adapterItemUtil.hasOneChoose()) {
                    delAll.setEnabled(true);
                } else {
                    delAll.setEnabled(false);
                }
                studyRoomAdapter.notifyDataSetChanged();
            }
        });

        delAll.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // Deletion happens only after the confirmation dialog returns. The checked items
                // are then serialised to JSON by AdapterItemUtil and sent in a single request.
                adapterItemUtil.createDelDialog(getContext(), new AdapterItemUtil.itemsDelCallBack() {
                    @Override
                    public void delCallBack() {
                        String hasCheckedJson = adapterItemUtil.getHasCheckedJson(studyRoomAdapter);
                        delChooseItem(hasCheckedJson);
                    }
                });//创建一个删除的通知框
            }
        });

        mTvExitEdit.setOnClickListener(new View.OnClickListener() {//完成编辑
            @Override
            public void onClick(View view) {
                // Undoes setDelEditeState step by step: clears the selection, leaves choose mode,
                // resets the count, hides the edit controls, shows the host's bottom bar again and
                // redraws the list.
                adapterItemUtil.clearAllData();//清空所有数据
                adapterItemUtil.setStudyRoomChoose(false);//状态取消
                adapterItemUtil.setCheckedTextNum(checkNumTv);//赋值选中的数目
                rlRoomAllChoose.setVisibility(View.GONE);//取消button消失
                mLlScreen.setVisibility(View.GONE);//专区
                mTvExitEdit.setVisibility(View.GONE);//编辑
                HomeActivity.instance.setBottomVisiable(View.VISIBLE);//底部显示状态
                studyRoomAdapter.notifyDataSetChanged();//adapter更新
            }
        });

        tvSetHomePage.setOnClickListener(new View.OnClickListener() {//设为主页
            @Override
            public void onClick(View v) {
                // 百度统计
                Utils.baiduEven(activity, BaiduEven.SET_STUDY_HOME.getEvenID(), BaiduEven.SET_STUDY_HOME.getTag());
                if (SystemUtils.checkAllNet(activity)) {
                    // If the button does not show the "set as default" text, the page is currently
                    // the home page and the tap is logged as a cancel. Otherwise it is logged as a
                    // set.
                    if (!tvSetHomePage.getText().toString().trim().equals(activity.getResources().
                            getString(R.string.study_str_default))) {
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", "TO_CANCEL_HOMEPAGE", "PANEL", null, null, true);
                    } else {
                        LogBeanUtil.getInstance().addClickLog("DASHBOARD", "TO_SET_HOMEPAGE", "PANEL", null, null, true);
                    }
                    // Sends the opposite of the current flag. Offline taps do nothing apart from
                    // the analytics event above.
                    ExternalFactory.getInstance().createUserInfo().updateStudyRoom2HomePage(UserUtils.getAccessTokenHeader(),
                            !isHomepage, CustomProgressDialog.createLoadingDialog(activity), new AbsUpdateUserInfoData() {
                                @Override
                                public void updateUserInfoSucc(final boolean isSucc, final String msg) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A failed reply changes nothing, so the flag and
                                            // button text stay as they were.
                                            if (isSucc) {
                                                SPUserUtils userUtils = new SPUserUtils(activity);
                                                // Updates both the cached user info object and the
                                                // stored flag, then reads the flag back, so
                                                // isHomepage and the button text follow what was
                                                // saved.
                                                userUtils.getUserInfo().setHome(!isHomepage);
                                                userUtils.setHome(!isHomepage);
                                                isHomepage = userUtils.getUserInfo().isHome();
                                                if (isHomepage) {
                                                    tvSetHomePage.setText(activity.getResources().
                                                            getString(R.string.study_str_cancel_default));
                                                } else {
                                                    tvSetHomePage.setText(activity.getResources().
                                                            getString(R.string.study_str_default));
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                }
            }
        });
        rlStudyMsg.setOnClickListener(new View.OnClickListener() {//学习消息
            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    Intent intent = new Intent(activity, MyMsgActivity.class);
                    activity.startActivity(intent);
                } else {
                    UserUtils.toLogin(activity);
                }
            }
        });

        tvToPoint.setOnClickListener(new View.OnClickListener() {//学习点击更多
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, StudyScoreDetailActivity.class);
                activity.startActivity(intent);
            }
        });

        // Pull-to-refresh is enabled only while the app bar is fully expanded. While it is
        // collapsing or collapsed the gesture is off, so a swipe scrolls the header instead of
        // triggering a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        llTop.setVisibility(View.GONE);
                        // Both the expanded and collapsed states set status-bar mode 0, and the
                        // intermediate state leaves the mode unchanged.
                        setStatusBarMode(HomeActivity.instance, 0);
                        if (null != swipeLayout) {
                            swipeLayout.setEnabled(true);
                        }
                        break;
                    case COLLAPSED:
                        llTop.setVisibility(View.VISIBLE);
                        setStatusBarMode(HomeActivity.instance, 0);
                        if (null != swipeLayout) {
                            swipeLayout.setEnabled(false);
                        }
                        break;
                    default:
                        llTop.setVisibility(View.GONE);
                        if (null != swipeLayout) {
                            swipeLayout.setEnabled(false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the batch delete with a fresh progress dialog. On success the checked items are
     * removed from the current adapter through AdapterItemUtil and edit mode is closed exactly as
     * the exit-edit button closes it. A reply that is not a success does nothing, and each error
     * path shows a delete-failed toast.
     */
    private void delChooseItem(String hasCheckedJson) {
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createRequest().deleteRemoveAll(UserUtils.getRequestTokenHeader(), dialog, hasCheckedJson, new AbsBaseReqResultData() {
            @Override
            public void resultBack(final ResultMsgBean dataBean) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dataBean.isSuccess()) {
                            // Removal must run before clearAllData, because it relies on the
                            // checked set that the next line empties.
                            adapterItemUtil.removeTrueData(studyRoomAdapter);//通过多选框适配器删除返回集合中的对应集合
                            adapterItemUtil.clearAllData();//清掉所有选中的
                            adapterItemUtil.setStudyRoomChoose(false);//取消选中状态
                            adapterItemUtil.setCheckedTextNum(checkNumTv);//更改选中的数量
                            rlRoomAllChoose.setVisibility(View.GONE);
                            mLlScreen.setVisibility(View.GONE);
                            mTvExitEdit.setVisibility(View.GONE);
                            studyRoomAdapter.notifyDataSetChanged();
                            HomeActivity.instance.setBottomVisiable(View.VISIBLE);//开启底部图标显示
                        }
                    }
                });
            }


            @Override
            public void getErrData(int type, String msgError, String errExtra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, "删除失败");
                    }
                });
            }

            @Override
            public void getParserErrData(int type, String msgError, String errExtra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, "删除失败");
                    }
                });
            }

            @Override
            public void getExceptionData(int type, String msgError, String errExtra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, "删除失败");
                    }
                });
            }
        });
    }

    /**
     * 根据点击来更新数据
     */
    public void updateAllUISelected(String selectData) {
        //A--抬课 B--百科 C--期刊 D--知识卷轴 E--文章 F--听课 G--音频 H--笔记 I--电子书 J--音乐
        this.searchType = selectData;
        if (null == studyRoomAdapter) return;
        notifyUIChange();//数据调用
    }

    /**
     * 实现当前装饰条筛选条目数更新
     *
     * @param popWindow
     */
    public void popWindowShow(FilterStudyPopWindow popWindow) {
        FilterItemBean itemBean = new FilterItemBean();
        itemBean.setAllCount(getAllListCount());//数据更新
        itemBean.setBaikeCount(null == baiKeTempList ? 0 : baiKeTempList.size());
        itemBean.setArticleCount(null == articleTempList ? 0 : articleTempList.size());
        itemBean.setCourseCount(null == courseTempList ? 0 : courseTempList.size());
        itemBean.setKnowledgeCount(null == knowledgeTempList ? 0 : knowledgeTempList.size());
        itemBean.setPerioticalCount(null == periodicalTempList ? 0 : periodicalTempList.size());
        itemBean.setAlbumCount(null == albumTempList ? 0 : albumTempList.size());
        itemBean.setTrackCount(null == trackTempList ? 0 : trackTempList.size());
        itemBean.setNoteCount(null == noteTempList ? 0 : noteTempList.size());
        itemBean.setBookCount(null == eBookList ? 0 : eBookList.size());
        itemBean.setMusicCount(null == musicList ? 0 : musicList.size());

        popWindow.setItemCountBean(itemBean);//更新筛选的数目数据     筛选部分
        notifyUIChange();//数据调用
    }

    /**
     * 筛选弹出框显示
     */
    private void showFilterPopW(View view) {
        // Built once. A new listener is set on every call, replacing the previous one, so only one
        // handler receives filter changes.
        if (null == mFilterStudyPopWindow) {
            mFilterStudyPopWindow = new FilterStudyPopWindow(HomeActivity.instance, view);
        }
        mFilterStudyPopWindow.setOnFilterPopWListener(new FilterStudyPopWindow.OnFilterPopWListener() {
            @Override
            public void updateAllSelectedUI(String selectData) {
                updateAllUISelected(selectData);
            }
        });
        popWindowShow(mFilterStudyPopWindow);//更新筛选装饰条条目实现方法
        mFilterStudyPopWindow.show(view);//显示筛选弹窗
    }

    /**
     * 网络请求
     */
    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 12, null, new AbsUserStudyData() {
            @Override
            public void getKnowledgeData(final ArrayList<UserKnowledgeBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and then adding keeps the same list object the adapter may
                        // hold. list must be non-null, because addAll(null) throws
                        // NullPointerException.
                        knowledgeTempList.clear();
                        knowledgeTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 11, null, new AbsUserStudyData() {
            @Override
            public void getPeriodicalData(final ArrayList<UserPeriodicalBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        periodicalTempList.clear();
                        periodicalTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 10, null, new AbsUserStudyData() {
            @Override
            public void getBaiKeData(final ArrayList<UserBaiKeStudyBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baiKeTempList.clear();
                        baiKeTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 14, null, new AbsUserStudyData() {
            @Override
            public void getArticleData(final ArrayList<UserArticleStudyBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        articleTempList.clear();
                        articleTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 26, null, new AbsUserStudyData() {
            @Override
            public void getNoteData(final ArrayList<NoteBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noteTempList.clear();
                        noteTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        // The course request is the only one that overrides the error callbacks, and its overrides
        // just call super, so failures behave as in the base class.
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 2, null, new AbsUserStudyData() {
            @Override
            public void getErrData(int type, String msgError, String errExtra) {
                super.getErrData(type, msgError, errExtra);
            }

            @Override
            public void getParserErrData(int type, String msgError, String errExtra) {
                super.getParserErrData(type, msgError, errExtra);
            }

            @Override
            public void getExceptionData(int type, String msgError, String errExtra) {
                super.getExceptionData(type, msgError, errExtra);
            }

            @Override
            public void getCourseData(final ArrayList<UserCourseStudyBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        courseTempList.clear();
                        courseTempList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 21, null, new AbsUserStudyData() {
            @Override
            public void getAlbumData(final ArrayList<Album> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        albumTempList.clear();
                        albumTempList.addAll(list);
                        notifyUIChange();
                        // Album and track replies also call notifyDataSetChanged directly after
                        // notifyUIChange, so studyRoomAdapter must already be set when they
                        // arrive.
                        studyRoomAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 22, null, new AbsUserStudyData() {
            @Override
            public void getTrackData(final ArrayList<Track> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        trackTempList.clear();
                        trackTempList.addAll(list);
                        notifyUIChange();
                        studyRoomAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 5, null, new AbsUserStudyData() {
            @Override
            public void getBookData(final ArrayList<UserEBookBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        eBookList.clear();
                        eBookList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
        ExternalFactory.getInstance().createUserStudy().getUserStudyData(UserUtils.getAccessTokenHeader(), 31, null, new AbsUserStudyData() {
            @Override
            public void getMusicData(final ArrayList<MusicBean> list, int code, String message) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        musicList.clear();
                        musicList.addAll(list);
                        notifyUIChange();
                    }
                });
            }
        });
    }

    /**
     * 学习文件夹请求网络
     */
    public void getStudyFolder2Net() {
        // Fetches the folder list with no progress dialog. The error paths leave folderList as it
        // is and only recompute the sort button, showing it when more than two folders are cached.
        // A success replaces the list and shows sorting when more than one folder is present.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", null, new AbsStudyFolderReqData() {
            @Override
            public void getErrData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderList && folderList.size() > 0) {
                            if (folderList.size() > 2) {
                                mTvSort.setVisibility(View.VISIBLE);
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                        } else {
                            mTvSort.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderList && folderList.size() > 0) {
                            if (folderList.size() > 2) {
                                mTvSort.setVisibility(View.VISIBLE);
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                        } else {
                            mTvSort.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void getParserErrData(int type, String msgError, String errExtra) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderList && folderList.size() > 0) {
                            if (folderList.size() > 2) {
                                mTvSort.setVisibility(View.VISIBLE);
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                        } else {
                            mTvSort.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                // Returns on the network thread before posting when the host or the payload is
                // missing, so an empty or absent reply leaves the current folders untouched.
                if (null == activity || null == folderContentBean || folderContentBean.getFolderBeenList() == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Either branch ends with folderList holding exactly the server's folders.
                        // The empty case makes a new list, which also covers a null field.
                        if (null != folderList && folderList.size() > 0) {
                            folderList.clear();
                        } else {
                            folderList = new ArrayList<>();
                        }
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        folderListAdapter.setFolderList(folderList);
                        folderListAdapter.notifyDataSetChanged();
                        if (null != folderList && folderList.size() > 0) {
                            if (folderList.size() > 1) {
                                mTvSort.setVisibility(View.VISIBLE);
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                        } else {
                            mTvSort.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Assigned only in updateHeadUI, from the score reply's total.
     */
    private int totalScore;
    private ShowStudyRoomPointPop showStudyRoomPointPop;

    /**
     * 获取学习积分
     */
    private void getStudyScore() {
        if (HomeActivity.instance == null) {
            dialog = null;
        } else {
            dialog = CustomProgressDialog.createLoadingDialog(activity, true);
        }
        ExternalFactory.getInstance().createStudyStatusReq().getStudyUserScore(UserUtils.getAccessTokenHeader(), swipeLayout, new AbsStudyStatusReqData() {
            @Override
            public void getStudyUserScoreData(final StudyUserScoreBean data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvTodayScore.setText(String.valueOf(data.getToday_score()));
                        mTvTotalScore.setText(String.valueOf(data.getTotal_score()));
                        mTvRank.setText(data.getRanking());
                        if (data.getUnread_num() > 0) {
                            tvMsgCount.setVisibility(View.VISIBLE);
                            // Counts above 999 are shown through the text_un_read_num format with
                            // 999. For example, 1500 unread gives that format filled with 999,
                            // while 42 is shown as "42".
                            if (data.getUnread_num() > 999) {
                                String count = String.format(activity.getResources().
                                        getString(R.string.text_un_read_num), 999);
                                tvMsgCount.setText(count);
                            } else {
                                tvMsgCount.setText(String.valueOf(data.getUnread_num()));
                            }
                        } else {
                            // INVISIBLE rather than GONE keeps the badge's space in the layout, so
                            // neighbouring views do not shift when the count drops to zero.
                            tvMsgCount.setVisibility(View.INVISIBLE);
                        }
                        // The points popup appears only when the reply says the learning reward is
                        // unread and is worth more than zero.
                        if (data.isLearn_read() == false && data.getLearn_score() > 0) {
                            showStudyRoomPointPop.setData(data.getLearn_score(), data.getLearn_count());
                            showStudyRoomPointPop.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据返回信息更新头部UI并设置在学习室获得积分弹窗
     *
     * @param data
     */
    private void updateHeadUI(StudyUserScoreBean data) {
        totalScore = data.getTotal_score();
        if (data.isLearn_read() == false && data.getLearn_score() > 0) {
            showStudyRoomPointPop.setData(data.getLearn_score(), data.getLearn_count());
            showStudyRoomPointPop.show();
        }
        String todayInter = String.format(HomeActivity.instance.getResources().
                getString(R.string.study_today_integral), data.getToday_score());
        SpannableString todayInterString = new SpannableString(todayInter);
        todayInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_3)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayInterString.setSpan(new AbsoluteSizeSpan(sp2px(14)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_1982FF)), 5, todayInter.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayInterString.setSpan(new AbsoluteSizeSpan(sp2px(30)), 5, todayInter.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_3)), todayInter.length() - 3, todayInter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayInterString.setSpan(new AbsoluteSizeSpan(sp2px(14)), todayInter.length() - 3, todayInter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The total string uses a two-character grey prefix, a blue middle and a three-character
        // grey suffix, all at 13 sp, and is set on mTvTotalScore.
        String allInter = String.format(HomeActivity.instance.getResources().
                getString(R.string.study_all_integral), data.getTotal_score());
        SpannableString allInterString = new SpannableString(allInter);
        allInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_3)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        allInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_1982FF)), 2, allInter.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        allInterString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_3)), allInter.length() - 3, allInter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        allInterString.setSpan(new AbsoluteSizeSpan(sp2px(13)), 0, allInter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTotalScore.setText(allInterString);
        // With no ranking, the method returns after the total score, so mTvRank keeps its previous
        // text.
        if(TextUtils.isEmpty(data.getRanking())){
            return;
        }
        String ranking = String.format(HomeActivity.instance.getResources().
                getString(R.string.study_current_ranking), data.getRanking());
        SpannableString rankingString = new SpannableString(ranking);
        rankingString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_3)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rankingString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().
                getColor(R.color.color_1982FF)), 5, ranking.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rankingString.setSpan(new AbsoluteSizeSpan(sp2px(13)), 0, ranking.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRank.setText(rankingString);
    }

    /**
     * 字体转换
     *
     * @param spValue
     * @return
     */
    private int sp2px(float spValue) {
        final float fontScale = HomeActivity.instance.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 由HomeActivity转发的页面返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onHomeActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == STUDY_FRAGMENT_REQUEST_CODE) {
            isFolderSort = false;
            if (UserUtils.isLogin()) {
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOLDER_SORT:
                    if (data != null) {
                        boolean isBack = data.getBooleanExtra("intent_folder_back", false);
                        if (!isBack) {
                            folderList.clear();
                            // The list becomes the object read back from the extra, so any earlier
                            // reference to the old folderList no longer matches this field.
                            folderList = (ArrayList<StudyFolderBean>) data.getSerializableExtra("intent_folder_list");
                            folderListAdapter.setFolderList(folderList);
                            folderListAdapter.notifyDataSetChanged();
                        }
                        isFolderSort = true;
                    } else {
                        isFolderSort = false;
                    }
                    break;
                default:
                    isFolderSort = false;
                    break;
            }
        }
    }

    /**
     * 按筛选条件更新adapter数据
     */
    private void notifyUIChange() {
        if (TextUtils.isEmpty(searchType)) {
            refreshAllUI();
            return;
        }
        if (searchType.contains("A")) {
            studyRoomAdapter.setCourseList(courseTempList);
        } else {
            studyRoomAdapter.setCourseList(new ArrayList<UserCourseStudyBean>());
        }

        if (searchType.contains("B")) {
            studyRoomAdapter.setBaikeList(baiKeTempList);
        } else {
            studyRoomAdapter.setBaikeList(new ArrayList<UserBaiKeStudyBean>());
        }

        if (searchType.contains("C")) {
            studyRoomAdapter.setPeriodicalList(periodicalTempList);
        } else {
            studyRoomAdapter.setPeriodicalList(new ArrayList<UserPeriodicalBean>());
        }

        if (searchType.contains("D")) {
            studyRoomAdapter.setKnowledgeList(knowledgeTempList);
        } else {
            studyRoomAdapter.setKnowledgeList(new ArrayList<UserKnowledgeBean>());
        }

        if (searchType.contains("E")) {
            studyRoomAdapter.setArticleList(articleTempList);
        } else {
            studyRoomAdapter.setArticleList(new ArrayList<UserArticleStudyBean>());
        }

        if (searchType.contains("F")) {
            studyRoomAdapter.setAlbumList(albumTempList);
        } else {
            studyRoomAdapter.setAlbumList(new ArrayList<Album>());
        }

        if (searchType.contains("G")) {
            studyRoomAdapter.setTrackList(trackTempList);
        } else {
            studyRoomAdapter.setTrackList(new ArrayList<Track>());
        }

        if (searchType.contains("H")) {
            studyRoomAdapter.setNoteList(noteTempList);
        } else {
            studyRoomAdapter.setNoteList(new ArrayList<NoteBean>());
        }

        if (searchType.contains("I")) {
            studyRoomAdapter.setBookList(eBookList);
        } else {
            studyRoomAdapter.setBookList(new ArrayList<UserEBookBean>());
        }

        if (searchType.contains("J")) {
            studyRoomAdapter.setMusicList(musicList);
        } else {
            studyRoomAdapter.setMusicList(new ArrayList<MusicBean>());
        }
        changeEmptyViewShow(studyRoomAdapter.getCourseList(), studyRoomAdapter.getBaikeList(), studyRoomAdapter.getPeriodicalList(), studyRoomAdapter.getKnowledgeList(), studyRoomAdapter.getArticleList(), studyRoomAdapter.getAlbumList(), studyRoomAdapter.getTrackList());
        studyRoomAdapter.notifyDataSetChanged();
    }

    /**
     * 全部更新数据
     */
    private void refreshAllUI() {
        if (null != courseTempList && courseTempList.size() > 0)
            studyRoomAdapter.setCourseList(courseTempList);
        if (null != baiKeTempList && baiKeTempList.size() > 0)
            studyRoomAdapter.setBaikeList(baiKeTempList);
        if (null != articleTempList && articleTempList.size() > 0)
            studyRoomAdapter.setArticleList(articleTempList);
        if (null != periodicalTempList && periodicalTempList.size() > 0)
            studyRoomAdapter.setPeriodicalList(periodicalTempList);
        if (null != knowledgeTempList && knowledgeTempList.size() > 0)
            studyRoomAdapter.setKnowledgeList(knowledgeTempList);
        if (null != trackTempList && trackTempList.size() > 0)
            studyRoomAdapter.setTrackList(trackTempList);
        if (null != albumTempList && albumTempList.size() > 0)
            studyRoomAdapter.setAlbumList(albumTempList);
        if (null != noteTempList && noteTempList.size() > 0)
            studyRoomAdapter.setNoteList(noteTempList);
        if (null != eBookList && eBookList.size() > 0)
            studyRoomAdapter.setBookList(eBookList);
        if (null != musicList && musicList.size() > 0)
            studyRoomAdapter.setMusicList(musicList);
        studyRoomAdapter.notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public int getAllListCount() {
        int allCount = 0;
        if (null != courseTempList) {
            allCount += courseTempList.size();
        }
        if (null != baiKeTempList) {
            allCount += baiKeTempList.size();
        }
        if (null != articleTempList) {
            allCount += articleTempList.size();
        }
        if (null != periodicalTempList) {
            allCount += periodicalTempList.size();
        }
        if (null != knowledgeTempList) {
            allCount += knowledgeTempList.size();
        }
        if (null != albumTempList) {
            allCount += albumTempList.size();
        }
        if (null != trackTempList) {
            allCount += trackTempList.size();
        }
        if (null != eBookList) {
            allCount += eBookList.size();
        }
        if (null != noteTempList) {
            allCount += noteTempList.size();
        }
        if (null != musicList) {
            allCount += musicList.size();
        }
        return allCount;
    }

    /**
     * 判断数据是否全部为空，真：空，假：有数据
     *
     * @return
     */
    private boolean checkoutDataIsEmpty(List<UserCourseStudyBean> courseList, List<UserBaiKeStudyBean> baiKeList, final List<UserPeriodicalBean> periodicalList, final List<UserKnowledgeBean> knowledgeList, final List<UserArticleStudyBean> articleList, final List<Album> albumList, final List<Track> trackList) {
        if ((null == courseList || courseList.size() <= 0) && (null == baiKeList || baiKeList.size() <= 0) && (null == periodicalList || periodicalList.size() <= 0) && (null == knowledgeList || knowledgeList.size() <= 0) && (null == articleList || articleList.size() <= 0) && (null == albumList || albumList.size() <= 0) && (null == trackList || trackList.size() <= 0) && (null == noteTempList || noteTempList.size() <= 0) && (null == eBookList || eBookList.size() <= 0) && (null == musicList || musicList.size() <= 0)) {
            return true;
        }
        return false;
    }

    /**
     * 根据数据添加相应的显示
     */
    private boolean changeEmptyViewShow(List<UserCourseStudyBean> courseList, List<UserBaiKeStudyBean> baiKeList, List<UserPeriodicalBean> periodicalList, List<UserKnowledgeBean> knowledgeList, List<UserArticleStudyBean> articleList, List<Album> albumList, List<Track> trackList) {
        boolean tempFlag = false;
        /*数据判断*/
        if (checkoutDataIsEmpty(courseList, baiKeList, periodicalList, knowledgeList, articleList, albumList, trackList)) {
            tempFlag = true;
        } else {
            tempFlag = false;
        }
        return tempFlag;
    }

    /**
     * 切换片段
     */
    private OnChangeFragListener cListener;

    /**
     * Stores a page-switch callback. The host sets it through this setter.
     */
    public void setOnChangeFragListener(OnChangeFragListener cListener) {
        this.cListener = cListener;
    }

    public interface OnChangeFragListener {
        void onChangeFragment(int where);
    }

    /**
     * adapter的调用加入的方法
     *
     * @param type
     * @param data
     * @param view
     */
    @Override
    public void onItemLongClick(int position, int type, Object data, View view) {
        if (type != 100) {// 不是文件夹
            if (folderList.size() > 1) {
                createPopupW1(position, type, data, view, "").show();
            } else {
                createPopupW2(position, type, data, view, activity.getResources().
                        getString(R.string.text_move)).show();
            }
        }
    }

    /**
     * 自定义的popupWindow，处理点击事件显示位置等--移动不显示
     *
     * @param view
     * @param text1
     * @return
     */
    private NoMoveStudyPopupW createPopupW2(int position, int type, Object data, View view, String text1) {
        NoMoveStudyPopupW popupW = new NoMoveStudyPopupW(getContext(), view, text1);
        popupW.setOnStudyPopClickListener(noMovePopListener);
        popupW.setResourceData(position, type, data);
        return popupW;
    }

    /**
     * 自定义的popupWindow，处理点击事件显示位置等--移动显示
     *
     * @param view
     * @param text1
     * @return
     */
    private CustomStudyPopupW createPopupW1(int position, int type, Object data, View view, String text1) {
        CustomStudyPopupW popupW = new CustomStudyPopupW(getContext(), view, text1);
        popupW.setOnStudyPopClickListener(studyPopListener);
        popupW.setResourceData(position, type, data);
        return popupW;
    }

    /**
     * 文件夹长按使用的popupWindow
     *
     * @param view
     * @param text1
     * @return
     */
    private CustomStudyPopupW createFolderPopupW(int position, int type, Object data, View view, String text1) {
        CustomStudyPopupW popupW = new CustomStudyPopupW(getContext(), view, text1);
        popupW.initPopup(180);
        popupW.setOnStudyPopClickListener(studyPopListener);
        popupW.setResourceData(position, type, data);
        return popupW;
    }

    /**
     * 设置当前删除状态的选择
     */
    public void setDelEditeState() {//设置点击删除状态条
        studyRoomAdapter = studyRoomsAdapter.getData().get(cureentPosition).getAdapter();
        studyRoomAdapter.setAdapterItemUtil(adapterItemUtil);
        adapterItemUtil.clearAllData();//清空状态条里面所有选中的ID集合
        adapterItemUtil.setStudyRoomChoose(true);//设置adapter多选
        adapterItemUtil.setItemDelClick(new AdapterItemUtil.ItemDelClick() {//新建一个对勾点击的回调
            @Override
            public void onItemDelClick() {//设置点击回调方法
                // The select-all box follows the items: it is checked only when every item is
                // chosen and unchecked as soon as one is unticked.
                if (adapterItemUtil.hasAllChoose()) {//判断是否所有都被选中了
                    cbAllChoose.setChecked(true);//如果是则全选打钩，如果有一个被扣住掉，那全选显示未打钩
                } else {
                    cbAllChoose.setChecked(false);
                }
                adapterItemUtil.setCheckedTextNum(checkNumTv);//赋值选中的数目
                if (adapterItemUtil.hasOneChoose()) {//只要有一个选中了，则删除可点击
                    delAll.setEnabled(true);
                } else {
                    delAll.setEnabled(false);
                }
            }
        });
        // Hides the filter entry while editing and resets the select-all box and delete button, so
        // a new session starts with nothing chosen.
        mLlScreen.setVisibility(View.GONE);
        cbAllChoose.setChecked(false);
        delAll.setEnabled(false);//删除按钮不可用
        mTvExitEdit.setVisibility(View.VISIBLE);//完成编辑
        studyRoomAdapter.notifyDataSetChanged();//adapter更新
        rlRoomAllChoose.setVisibility(View.VISIBLE);//显示全选框条
        // Hides the host's bottom bar so the select bar has the space. Exiting edit or a
        // successful batch delete shows it again.
        HomeActivity.instance.setBottomVisiable(View.GONE);
    }

    /**
     * 创建输入框，用于命名文件夹
     *
     * @param position
     * @param type
     * @param data
     */
    private void showRenameInputDialog(final int position, final int type, final Object data) {
        InputDialog dialog = new InputDialog(getContext(), R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String result) {
                if (TextUtils.isEmpty(result)) {
                    DefaultToast.makeText(HomeActivity.instance, activity.getResources().
                            getString(R.string.text_folder_name_not_empty),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                renameFolderName(position, type, data, result);
            }

            @Override
            public void onCancel() {
            }
        });
        final StudyFolderBean folderBean = (StudyFolderBean) data;
        dialog.setDialogTitle(activity.getResources().getString(R.string.text_rename_folder));
        dialog.setStrCurrentName(folderBean.getName());
        dialog.show();
    }

    /**
     * 重命名
     */
    private void renameFolderName(final int position, int type, final Object data, String folder) {
        if (!SystemUtils.checkAllNet(getContext())) {
            DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 100) {
            final StudyFolderBean folderBean = (StudyFolderBean) data;
            ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(), folder, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {
                @Override
                public void updateFolderSucc(boolean isSucc, String msg) {
                    updateUIShow(position, isSucc, msg, folderBean);
                }
            });
        }
    }

    /**
     * 文件移动
     *
     * @param position
     * @param type
     * @param data
     */
    private void move2Folder(final int position, final int type, final Object data) {
        if (HomeActivity.instance == null) return;
        if (!SystemUtils.checkAllNet(HomeActivity.instance)) {
            return;
        }
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(HomeActivity.instance);
        }
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if (HomeActivity.instance == null) return;
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderContentBean != null && folderContentBean.getFolderBeenList() != null) {
                            int resId;
                            if (type == 21) {//专辑
                                Album album = (Album) data;
                                // The (int) cast keeps only the low 32 bits of the long id.
                                resId = (int) album.getId();
                            } else if (type == 22) {//声音
                                Track track = (Track) data;
                                resId = (int) track.getDataId();
                            } else if (type == 26) {//笔记
                                NoteBean note = (NoteBean) data;
                                resId = note.getId();
                            } else if (type == 5) {//电子书
                                UserEBookBean bookBean = (UserEBookBean) data;
                                resId = bookBean.getId();
                            } else if (type == 31) {//音乐
                                MusicBean bookBean = (MusicBean) data;
                                // Music ids are strings here, so a non-numeric id throws
                                // NumberFormatException.
                                resId = Integer.parseInt(bookBean.getId());
                            } else {
                                resId = getResId(type, data);
                            }
                            String resType = String.valueOf(type);
                            // Folders override both values: the folder's own id and the literal
                            // type "folder" replace the numeric type code.
                            if (type == 100) {// 文件夹
                                StudyFolderBean folderBean = (StudyFolderBean) data;
                                resId = folderBean.getId();
                                resType = "folder";
                            }
                            Intent intent = new Intent(HomeActivity.instance, MoveToActivity.class);
                            intent.putExtra("folder_bean_data", folderContentBean.getFolderBeenList());
                            intent.putExtra("is_show_root_folder", true);
                            intent.putExtra("resource_id", String.valueOf(resId));
                            intent.putExtra("resource_type", resType);
                            // Started on HomeActivity with code 200, so its result reaches this
                            // fragment only through onHomeActivityResult.
                            HomeActivity.instance.startActivityForResult(intent, STUDY_FRAGMENT_REQUEST_CODE);
                        } else {
                            DefaultToast.makeText(HomeActivity.instance, HomeActivity.instance.getString(R.string.text_no_folder_tips),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取资源ID
     *
     * @param type
     * @param data
     * @return
     */
    private int getResId(int type, Object data) {
        int resId = 0;
        switch (type) {
            case 2:
                //课程
                UserCourseStudyBean courseStudyBean = (UserCourseStudyBean) data;
                resId = courseStudyBean.getId();
                break;
            case 10:
                //百科
                UserBaiKeStudyBean baiKeBean = (UserBaiKeStudyBean) data;
                resId = baiKeBean.getOther_resource_id();
                break;
            case 11:
                //专刊
                UserPeriodicalBean periodBean = (UserPeriodicalBean) data;
                resId = periodBean.getOther_resource_id();
                break;
            case 12:
                //知识
                UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                resId = knowledgeBean.getOther_resource_id();
                break;
            case 14:
                //文章
                UserArticleStudyBean articleBean = (UserArticleStudyBean) data;
                resId = articleBean.getOther_resource_id();
                break;
        }
        return resId;
    }

    /**
     * 提示结果，成功后刷新文件夹
     *
     * @param isSucc
     * @param msg
     */
    public void updateUIShow(int position, final boolean isSucc, final String msg, StudyFolderBean bean) {
        if (HomeActivity.instance == null) return;
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(HomeActivity.instance, msg, Toast.LENGTH_SHORT).show();
                if (!isSucc) return;
                getStudyFolder2Net();// 刷新文件夹
            }
        });
    }

    /**
     * 条目点击长按事件-存档
     */
    private void addFile2Archive(final int position, final int type, final Object data) {
        if (type == 100) return;
        if (SystemUtils.checkAllNet(getContext())) {
            int resId = 0;
            if (type == 21) {//专辑
                Album album = (Album) data;
                resId = (int) album.getId();
            } else if (type == 22) {//声音
                Track track = (Track) data;
                resId = (int) track.getDataId();
            } else if (type == 26) {//笔记
                NoteBean note = (NoteBean) data;
                resId = note.getId();
            } else if (type == 5) {//电子书
                UserEBookBean bookBean = (UserEBookBean) data;
                resId = bookBean.getId();
            } else if (type == 31) {//音乐
                MusicBean bookBean = (MusicBean) data;
                resId = Integer.parseInt(bookBean.getId());
            } else {
                resId = getResId(type, data);
            }
            ExternalFactory.getInstance().createFolderReq().addRes2ArchiveFolder(UserUtils.getAccessTokenHeader(), String.valueOf(resId), String.valueOf(type), null, new AbsStudyFolderReqData() {
                @Override
                public void updateFolderSucc(boolean isSucc, String msg) {
                    // The folder refetch is posted whether or not the archive succeeded. The cache
                    // update below runs on the reply's thread and posts its own UI work.
                    HomeActivity.instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getStudyFolder2Net();// 刷新文件夹
                        }
                    });
                    // Each branch hands position to the matching update helper, which deletes that
                    // index from the cache on success. Types not listed only get the folder
                    // refetch.
                    switch (type) {
                        case 2://2-抬课
                            updateXTCourseData(isSucc, msg, position);
                            break;
                        case 12://12-知识
                            updateKnowledgeData(isSucc, msg, position);
                            break;
                        case 11://11-专刊
                            updatePeriodicalData(isSucc, msg, position);
                            break;
                        case 10://10-百科
                            updateBaiKeData(isSucc, msg, type, position);
                            break;
                        case 14://14-文章
                            updateArticleData(isSucc, msg, position);
                            break;
                        case 21://21-专辑
                            updateAlbumData(isSucc, msg, position);
                            break;
                        case 22://22-声音
                            updateTrackData(isSucc, msg, position);
                            break;
                        case 26://26-笔记
                            updateNoteData(isSucc, msg, position);
                            break;
                        case 5://5-电子书
                            updateBookData(isSucc, msg, position);
                            break;
                        case 31://31-音乐
                            updateMusicData(isSucc, msg, position);
                            break;
                    }
                }
            });
        } else {
            DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 创建一个新的文件
     */
    public void createNewFolder(String folderName, String fileColor) {
        if (HomeActivity.instance == null) {
            dialog = null;
        }
        if (TextUtils.isEmpty(folderName)) {
            DefaultToast.makeText(activity, activity.getResources().getString(R.string.
                    tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!SystemUtils.checkAllNet(getContext())) {
            return;
        }
        ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void createFolderSucc(final NewFolderBean folderBean) {
                if (null == folderBean || null == HomeActivity.instance) {
                    return;
                }
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (folderBean.isSuccess()) {// 创建成功
                            StudyFolderBean newFolder = new StudyFolderBean();
                            newFolder.setId(folderBean.getId());
                            newFolder.setName(folderBean.getName());
                            folderList.add(newFolder);
                            folderListAdapter.setFolderList(folderList);
                            folderListAdapter.notifyDataSetChanged();
                            if (null != folderList && folderList.size() > 0) {
                                if (folderList.size() > 1) {
                                    mTvSort.setVisibility(View.VISIBLE);
                                } else {
                                    mTvSort.setVisibility(View.GONE);
                                }
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                            // The success toast joins the server message and the folder name with
                            // no separator.
                            DefaultToast.makeText(getContext(), folderBean.getMsg() + folderBean.getName(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            DefaultToast.makeText(getContext(), folderBean.getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 点击创建时的弹出的dialog实现和显示方法
     */
    private void showInputDialog() {
        InputDialog dialog = new InputDialog(HomeActivity.instance, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String result) {
                createNewFolder(result, "");
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setTitle(HomeActivity.instance.getResources().getString(R.string.text_new_file));
        dialog.show();
    }

    /**
     * 文件夹长按
     *
     * @param position
     * @param type
     * @param data
     * @param view
     */
    @Override
    public void onFolderItemLongClick(int position, int type, Object data, View view) {
        // Folder long-press opens the folder popup labelled text_rename. Its archive callback is
        // expected to arrive with isArchive false, which leads to the rename dialog.
        createFolderPopupW(position, type, data, view, activity.getResources().getString(R.string.text_rename)).show();// 重命名
    }

    /**
     * 创建文件夹的通知
     *
     * @param position
     * @param type
     * @param data
     * @param view
     */
    @Override
    public void onCreateFolder(int position, int type, Object data, View view) {
        // Logged-out users are sent to login instead of seeing the new-folder dialog.
        if (UserUtils.isLogin()) {
            showInputDialog();
        } else {
            UserUtils.toLogin(activity);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(activity)) {
            if (UserUtils.isLogin()) {
                getStudyFolder2Net();
                getStudyScore();
                refreshResData();
            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single register in onCreateView. Because the root view is cached,
        // registration lasts for the fragment's whole life, not one view cycle.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 删除文件夹弹窗
     */
    private void createNoWifiDialog(final int position, final int type, final Object data) {
        mDelFolderDialog = new DelFolderDialog(getContext(), R.style.DefaultDialog, new DelFolderDialog.InfoCallback() {
            @Override
            public void onComplete() {
                switch (type) {
                    case 2://2-抬课
                        UserCourseStudyBean courseBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(courseBean.getId()));
                        break;
                    case 10://10-百科
                        UserBaiKeStudyBean baiKeBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, baiKeBean.getOther_resource_url());
                        break;
                    case 11://11-专刊
                        UserPeriodicalBean periodBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodBean.getOther_resource_url());
                        break;
                    case 12://12-知识
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position, knowledgeBean.getOther_resource_url());
                        break;
                    case 14://14-文章
                        UserArticleStudyBean articleBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleBean.getOther_resource_url());
                        break;
                    case 21://21-专辑
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22://22-声音
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 5://5-电子书
                        UserEBookBean bookBean = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, bookBean.getOther_resource_url());
                        break;
                    case 31://31-音乐
                        MusicBean musicBean = (MusicBean) data;
                        deleteMusicStudy(position, musicBean.getId());
                        break;
                    case 100: //100-文件夹
                        StudyFolderBean folderBean = (StudyFolderBean) data;
                        deleteFolder2Net(position, folderBean.getId());
                        break;
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void show() {
            }
        });
        // The dialog shows the folder's name, so data must be a StudyFolderBean here.
        StudyFolderBean folderBean = (StudyFolderBean) data;
        mDelFolderDialog.setDialogTitle(activity.getResources().getString(R.string.text_delete_folder));
        mDelFolderDialog.setFolderName(folderBean.getName());
        mDelFolderDialog.setDialogConfirm(activity.getResources().getString(R.string.text_ok));
        mDelFolderDialog.setBtnCancelText(activity.getResources().getString(R.string.text_cancel));
        mDelFolderDialog.show();
    }

    /**
     * 删除笔记
     *
     * @param position
     * @param id
     * @param bean
     */
    private void delNote(int position, String id, final NoteBean bean) {
        CustomProgressDialog mDL = CustomProgressDialog.createLoadingDialog(getContext());
        ExternalFactory.getInstance().createFolderReq().delNote(UserUtils.getAccessTokenHeader(), id, mDL, new AbsStudyFolderReqData() {
            @Override
            public void delNoteSucc(final boolean isSucc, final String msg) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucc) {
                            DefaultToast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            if (null == noteTempList || noteTempList.size() == 0) {
                                return;
                            }
                            noteTempList.remove(bean);
                            notifyUIChange();
                        } else {
                            DefaultToast.makeText(activity, activity.getResources().
                                    getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Confirmation dialog for deleting a resource. Type 2 gets the course title, every other type
     * the generic title. On confirm, each type is sent to its own delete request, and notes go
     * through delNote.
     */
    private void createDelResourseDialog(final int position, final int type, final Object data) {
        noWifiPlayerDialog = new ExitCourseDialog(getContext(), R.style.DefaultDialog, new ExitCourseDialog.InfoCallback() {
            @Override
            public void onQuit() {
                switch (type) {
                    case 2://2-抬课
                        UserCourseStudyBean courseBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(courseBean.getId()));
                        break;
                    case 10://10-百科
                        UserBaiKeStudyBean baiKeBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, baiKeBean.getOther_resource_url());
                        break;
                    case 11://11-专刊
                        UserPeriodicalBean periodBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodBean.getOther_resource_url());
                        break;
                    case 12://12-知识
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position, knowledgeBean.getOther_resource_url());
                        break;
                    case 14://14-文章
                        UserArticleStudyBean articleBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleBean.getOther_resource_url());
                        break;
                    case 21://21-专辑
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22://22-声音
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 26://26-笔记
                        NoteBean noteBean = (NoteBean) data;
                        delNote(position, noteBean.getId() + "", noteBean);
                        break;
                    case 5://5-电子书
                        UserEBookBean bookBean = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, bookBean.getOther_resource_url());
                        break;
                    case 31://31-音乐
                        MusicBean musicBean = (MusicBean) data;
                        deleteMusicStudy(position, musicBean.getId());
                        break;
                    case 100: //100-文件夹
                        StudyFolderBean folderBean = (StudyFolderBean) data;
                        deleteFolder2Net(position, folderBean.getId());
                        break;
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void show() {
            }
        });
        if (type == 2) {
            noWifiPlayerDialog.setDialogTitle(activity.getResources().getString(R.string.text_delete_course));
        } else {
            noWifiPlayerDialog.setDialogTitle(activity.getResources().getString(R.string.text_delete_study));
        }
        noWifiPlayerDialog.setStrQuit(activity.getResources().getString(R.string.text_ok));
        noWifiPlayerDialog.setStrCancel(getString(R.string.text_cancel));
        noWifiPlayerDialog.show();
    }

    /**
     * 删除文件夹
     *
     * @param position
     * @param id
     */
    private void deleteFolder2Net(final int position, int id) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createFolderReq().deleteFolder(UserUtils.getAccessTokenHeader(), String.valueOf(id), dialog, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(final boolean isSucc, final String msg) {
                if (HomeActivity.instance == null) {
                    return;
                }
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(HomeActivity.instance, msg, Toast.LENGTH_SHORT).show();
                        if (!isSucc) return;
                        if (null == folderList || folderList.size() <= 0) {
                            return;
                        }
                        folderList.remove(position);
                        folderListAdapter.setFolderList(folderList);
                        folderListAdapter.notifyDataSetChanged();
                        if (null != folderList && folderList.size() > 0) {
                            if (folderList.size() > 1) {
                                mTvSort.setVisibility(View.VISIBLE);
                            } else {
                                mTvSort.setVisibility(View.GONE);
                            }
                        } else {
                            mTvSort.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除知识卷轴
     *
     * @param position
     * @param extUrl
     */
    private void deleteKnowledgeStudyRoom2Net(final int position, String extUrl) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, extUrl, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateKnowledgeData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 删除专辑
     *
     * @param position
     * @param id
     */
    private void deleteAlbumStudyRoom2Net(final int position, String id) {
        // Albums are deleted by id, passed as text. The reply goes to updateAlbumData.
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveAlbum4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, id, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateAlbumData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 删除声音
     *
     * @param position
     * @param id
     */
    private void deleteTrackStudyRoom2Net(final int position, String id) {
        // Tracks are deleted by their data id, passed as text. The reply goes to updateTrackData.
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveTrack4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, id, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateTrackData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 删除文章
     *
     * @param position
     * @param id
     */
    private void deleteArticleStudyRoom2Net(final int position, String id) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveArticle4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, id, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateArticleData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 更新文章数据
     */
    private void updateArticleData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == articleTempList || articleTempList.size() == 0) {
                        return;
                    }
                    articleTempList.remove(where);
                    studyRoomAdapter.setArticleList(articleTempList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新专辑数据
     */
    private void updateAlbumData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == albumTempList || albumTempList.size() == 0) {
                        return;
                    }
                    albumTempList.remove(where);
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新声音数据
     */
    private void updateTrackData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == trackTempList || trackTempList.size() == 0) {
                        return;
                    }
                    trackTempList.remove(where);
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新笔记数据
     */
    private void updateNoteData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == noteTempList || noteTempList.size() == 0) {
                        return;
                    }
                    noteTempList.remove(where);
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新知识卷轴
     */
    private void updateKnowledgeData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == knowledgeTempList || knowledgeTempList.size() == 0) {
                        return;
                    }
                    knowledgeTempList.remove(where);
                    studyRoomAdapter.setKnowledgeList(knowledgeTempList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除电子书
     *
     * @param position
     * @param extUrl
     */
    private void deleteBookStudyRoom2Net(final int position, String extUrl) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBook4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, extUrl, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateBookData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 更新电子书数据
     */
    private void updateBookData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == eBookList || eBookList.size() == 0) {
                        return;
                    }
                    eBookList.remove(where);
                    studyRoomAdapter.setBookList(eBookList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除音乐
     *
     * @param position
     * @param musicId
     */
    private void deleteMusicStudy(final int position, String musicId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(getContext());
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveResourceStudy(UserUtils.getAccessTokenHeader(), dialog, musicId, "31", new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateMusicData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 更新音乐数据
     */
    private void updateMusicData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == musicList || musicList.size() == 0) {
                        return;
                    }
                    musicList.remove(where);
                    studyRoomAdapter.setMusicList(musicList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除专刊
     *
     * @param position
     * @param extUrl
     */

    private void deletePeriodicalStudyRoom2Net(final int position, String extUrl) {
        dialog = CustomProgressDialog.createLoadingDialog(getContext());
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, extUrl, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updatePeriodicalData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 更新专刊数据
     */
    private void updatePeriodicalData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == periodicalTempList || periodicalTempList.size() == 0) {
                        return;
                    }
                    periodicalTempList.remove(where);
                    studyRoomAdapter.setPeriodicalList(periodicalTempList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除抬课
     *
     * @param position
     * @param courseId
     */
    private void deleteCourseStudyRoom2Net(final int position, final String courseId) {
        dialog = CustomProgressDialog.createLoadingDialog(getContext());
        ExternalFactory.getInstance().createRequest().deleteCourse4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, courseId, "2", new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateXTCourseData(data.isSuccess(), data.getMessage(), position);
            }
        });
    }

    /**
     * 更新抬课数据
     */
    private void updateXTCourseData(final boolean isSucc, final String msg, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == courseTempList || courseTempList.size() == 0) {
                        return;
                    }
                    courseTempList.remove(where);
                    studyRoomAdapter.setCourseList(courseTempList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除百科
     *
     * @param resource_type 10
     * @param position
     * @param extUrl
     */
    private void deleteBaikeStudyRoom2Net(final int resource_type, final int position, String extUrl) {
        dialog = CustomProgressDialog.createLoadingDialog(getContext());
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, extUrl, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(final ReqResultBean data, String message) {
                updateBaiKeData(data.isSuccess(), data.getMessage(), resource_type, position);
            }
        });
    }

    /**
     * 更新百科数据
     */
    private void updateBaiKeData(final boolean isSucc, final String msg, int resource_type, final int where) {
        HomeActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    if (null == baiKeTempList || baiKeTempList.size() == 0) {
                        return;
                    }
                    baiKeTempList.remove(where);
                    studyRoomAdapter.setBaikeList(baiKeTempList);
                    studyRoomAdapter.notifyDataSetChanged();
                    notifyUIChange();
                } else {
                    DefaultToast.makeText(activity, activity.getResources().getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取今日任务是否有提醒
     */
    private void getTodayTaskRemind() {
        ExternalFactory.getInstance().createStudyStatusReq().getTodayTaskRemind(UserUtils.getAccessTokenHeader(), null, new AbsStudyStatusReqData() {
            @Override
            public void getTodayRemindSuc(final TodayRemind todayRemind) {
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == todayRemind) return;
                        if (todayRemind.getRemind_status() == 1) {
                            todayTaskRedIcon.setVisibility(View.VISIBLE);
                        } else {
                            todayTaskRedIcon.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the folder strip's data.
     */
    public ArrayList<StudyFolderBean> getFolderList() {
        return folderList;
    }
}
