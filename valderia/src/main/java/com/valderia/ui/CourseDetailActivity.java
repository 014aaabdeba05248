/*
 * Shows the detail page for one course and routes the user into studying it. onCreate reads the
 * course id from the intent, builds views, then fetches the course detail and its community posts.
 * A detail with course_type -1 renders at once; any other detail first queries enrollment, and
 * each enrollment outcome renders the info, chapters, questions and tabs and then the certificate
 * state. Tabs and the scroll view steer each other through cached section offsets, which are
 * measured two seconds after the tabs are built, and through the isScrollViewTouch and
 * isTabToScroll flags. The study button goes through login, a study dialog and toCoursePlayPage,
 * which picks a study-room, folder, enroll, courseware, web view or ZHS player path.
 */
package com.valderia.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.CommunityAdapter;
import com.valderia.adapter.TeacherListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CourseStudyDialog;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.valderia.window.ReportPopWindow;
import com.valderia.window.TrackMenuPopupW;
import com.valderia.window.WebMenuPopupW;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsCommunityData;
import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.abs.AbsCourseEnrollData;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.CommunityBean;
import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.GetCourseEnrollDataBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ResultMsgBean;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import global.Urls;

import java.util.ArrayList;
import java.util.List;

import log.loghandler.Log;

import netutils.http.HttpHeader;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.SystemUtils;

/**
 * Acts as the teacher list's click listener, which opens the teacher popup, and as the track
 * menu's listener, which receives menu item types in menuClick.
 */
public class CourseDetailActivity extends BaseActivity implements TeacherListAdapter.OnItemClickListener, TrackMenuPopupW.TrackMenuClickListener {

    private TextView backTv;
    private TextView tvTeacherHead;
    private TextView tvCommunityHead;
    private TextView tvNormalQestionHead;
    private LinearLayout addRoomLl;
    private ImageView addImg;
    private LinearLayout reportLl;


    private TextView tvCourseTitle;
    private TextView tvSource;
    private TextView tvIntro;
    private TextView tvExpand;

    private TextView tvStudentCount;
    private TextView tvStudentTime;
    /**
     * Created in initData and anchored on menuLL, with this activity as its listener; a tap on
     * menuLL hides the org item and then shows it.
     */
    WebMenuPopupW webMenuPopupW;
    private TextView tvAddStudyRoom;
    private TextView tvApplyVerify;

    private ImageView ivCourseImg;
    private TeacherListAdapter teacherListAdapter;
    private CommunityAdapter communityAdapter;

    private XTCircleImageView ivPopTeacherHead;

    private TextView tvPopTeacherName;

    private TextView tvPopTeacherDesc;


    private ImageView ivPopClose;

    private View viewPopRoot;

    private View viewShadow;

    private View viewBottom;

    private  ScrollView mainScrollView;

    private AppCompatRatingBar mRatingBar;

    private FrameLayout toTopFl;

    private RelativeLayout rlTitle;

    private LinearLayout normalQestionLl;

    private LinearLayout menuLL;
    private TextView reportTv;

    private View titleLine;
    private View ivLeft;

    TabLayout tabs;

    TextView courseHead;
    TextView courseChapterHead;

    TextView tvCourseHead;

    LinearLayout llChapters;
    ViewGroup.LayoutParams chapterLp;


    /**
     * Created while the activity is constructed, so it posts to the UI thread; initData uses it to
     * delay the score request by 500 ms.
     */
    Handler mHandler = new Handler();

    /**
     * Null until the first detail response arrives; click handlers check for null before using it.
     * Both getCourseData4Net and updateCourseUI assign it, and local edits such as setIs_enrolled
     * and setNotice_status change this object.
     */
    private CourseDetailBean courseDetailBean;

    private ReportPopWindow reportPopWindow;
    /**
     * Read from the "from_launch" extra; when true, onBackPressed opens HomeActivity before the
     * default back handling.
     */
    private boolean fromLaunch = false;
    /**
     * Set just before the verification deep link is launched; onResume clears it and reloads the
     * detail once, so the page shows the verification state after the user returns.
     */
    private boolean toVerification = false;
    /**
     * The course_id from the loaded detail, which differs from courseId taken from the intent. It
     * drives the enrollment query and the verification link, and stays empty until the detail
     * loads, so the apply button ignores taps until then.
     */
    private String xtCourseId = "";

    /**
     * Holds the URI of the last image picked for a SELECT_PIC result, before it is resolved to a
     * file path.
     */
    Uri bitmapUri = null;
    /**
     * Request code that onActivityResult matches; the picked image's path is handed to the report
     * window.
     */
    private static final int SELECT_PIC = 100;
    private List<String> imageNetList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Taken from the intent, or built by toWebView when the intent had none; once set, menuClick
     * shares its link, text, picture and title instead of the course fields.
     */
    private ShareDataBean shareDataBean;
    private SharePopupWindow share;
    /**
     * Scroll offsets of the intro, chapter, teacher and question heads. They stay 0 until iniTabs
     * measures them, and are read both by tab taps, which scroll to them, and by the scroll
     * listener, which picks the active tab from them.
     */
    int courseHeadPosition = 0;
    int courseChapterPosition = 0;
    int teachHeadPosition = 0;
    int questionPosition = 0;

    TextView tvEnrollTime;
    TextView tvPlatForm;

    /**
     * Copied from the detail in updateCourseUI and passed on to CourseWareActivity.
     */
    CourseDetailBean.GradePolicy gradePpolicy;

    /**
     * True from ACTION_DOWN to ACTION_UP on the scroll view, and also briefly around each select()
     * made by the scroll listener. While true, onTabSelected only restyles the tab and does not
     * scroll.
     */
    boolean isScrollViewTouch = false;
    /**
     * Set when a tab tap scrolls the page. The scroll listener then skips section tracking and
     * clears the flag 200 ms later, so the tap's own scroll does not select a different tab.
     */
    boolean isTabToScroll = false;
    TextView tvExam;
    int questionHeight = 0;
    TextView tvHasVerification;
    TextView tvIsFree;
    TextView tvStartTime;
    TextView tvOrg;
    private TextView tvTitle;


    /**
     * Order matters here: views must exist before initData styles them, courseId must be read
     * before the requests that use it, and initListener relies on teacherListAdapter, which
     * initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this activity so posted UserBean events reach onEventMainThread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_course_detail);
        getBundleData();
        initView();
        initData();

        // Page key for the click and load logs. For example, course id "123" gives "COURSE#123".
        // It is built after getBundleData, so courseId is already set.
        pageID = "COURSE#"+courseId;
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    /**
     * Invoked by EventBus on the main thread whenever a UserBean is posted, found by its method
     * name and parameter type.
     */
    public void onEventMainThread(UserBean userBean) {
        String token = userBean.getToken();
        //如果退出登录了
        if (TextUtils.isEmpty(token)) {
        }
    }

    /**
     * Resuming after the verification app reloads the detail, so certificate and enrollment labels
     * reflect any change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (toVerification) {
            toVerification = false;
            getCourseData4Net();
        }
        // Starts page tracking for the stats service; onPause ends it with the same page name, and
        // the two names must match for the pair to be counted.
        StatService.onPageStart(this, "课程详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程详情界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A missing course id extra leaves courseId null, and the detail and community requests then
     * receive null.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("intent_key_course_id");
        fromLaunch = intent.getBooleanExtra("from_launch", false);
        shareDataBean = (ShareDataBean) intent.getParcelableExtra("share_data_bean");
    }

    /**
     * Looks up every view the page uses and sets up both lists. Nested scrolling is turned off on
     * them so they scroll with mainScrollView rather than by themselves.
     */
    @Override
    public void initView() {
        mRatingBar = findViewById(R.id.rating_bar);
        mainScrollView = findViewById(R.id.sview_main);
        RecyclerView teacherView = findViewById(R.id.rcv_course_teacher);
        teacherView.setNestedScrollingEnabled(false);
        // The teacher list runs horizontally, one avatar card after another, while the community
        // list below it is vertical.
        teacherView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        teacherListAdapter = new TeacherListAdapter(this);
        teacherView.setAdapter(teacherListAdapter);

        RecyclerView communityView = findViewById(R.id.rcv_course_community);
        communityView.setNestedScrollingEnabled(false);
        communityView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        communityAdapter = new CommunityAdapter(this);
        communityView.setAdapter(communityAdapter);
        toTopFl = findViewById(R.id.layout_back_top);
        tvNormalQestionHead = findViewById(R.id.tv_normal_question);
        normalQestionLl = findViewById(R.id.ll_questions);
        courseHead = findViewById(R.id.tv_course_head);

        courseChapterHead = findViewById(R.id.tv_course_chapters);
        tvApplyVerify = findViewById(R.id.apply_verify);
        //展开 简介
        tvExpand = findViewById(R.id.tv_expand);
        //加入学习室
        tvAddStudyRoom = findViewById(R.id.tv_add_studyroom);
        //课程介绍
        tvIntro = findViewById(R.id.tv_course_desc);
        //老师介绍
        tvTeacherHead = findViewById(R.id.tv_teacher_head);
        // Hidden until data arrives: updateCourseUI shows the teacher head when staff exist, and
        // updateCommunityUI shows the community head once posts are returned.
        tvTeacherHead.setVisibility(View.GONE);
        //学生评论
        tvCommunityHead = findViewById(R.id.tv_community_head);
        tvCommunityHead.setVisibility(View.GONE);

        //学生人数
        tvStudentCount = findViewById(R.id.tv_student_count);
        //学生时间
        tvStudentTime = findViewById(R.id.tv_student_time);
        //课程标题
        tvCourseTitle = findViewById(R.id.tv_course_title);

        tvSource = findViewById(R.id.tv_score);
        //底部
        viewBottom = findViewById(R.id.rl_bottom);

        TextView tvTitle = findViewById(R.id.tv_right_title);
        // Sets the title bar text; the title view is stored in the field further down.
        tvTitle.setText(getString(R.string.text_course));

        ivLeft = findViewById(R.id.ll_right_left);

        ivCourseImg = findViewById(R.id.iv_course_img);

        // The bottom bar with the study and apply buttons is shown from the start, before any data
        // is loaded.
        viewBottom.setVisibility(View.VISIBLE);

        tabs = findViewById(R.id.tabs);
        tvCourseHead = findViewById(R.id.tv_teacher_head);

        llChapters = findViewById(R.id.ll_chapers);

        tvEnrollTime = findViewById(R.id.tv_enroll_time);
        tvPlatForm = findViewById(R.id.tv_platform);

        menuLL = findViewById(R.id.track_menu);
        reportLl = findViewById(R.id.ll_track_tip_off);
        rlTitle = findViewById(R.id.view_title_wv);
        addRoomLl = findViewById(R.id.ll_track_add);
        reportTv = findViewById(R.id.tv_track_tip_off);
        titleLine = findViewById(R.id.view_public_line);
        addImg = findViewById(R.id.iv_track_add);
        tvTitle = findViewById(R.id.tv_right_title);
        backTv = findViewById(R.id.tv_back);
        tvExam = findViewById(R.id.tv_has_exam);
        tvHasVerification = findViewById(R.id.tv_has_verification);
        tvIsFree = findViewById(R.id.tv_is_free);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvOrg = findViewById(R.id.tv_org);

        // The teacher popup views are part of this layout and are wired here; onItemClick fills
        // them in.
        initTeacherPopView();
    }

    /**
     * The popup is an overlay in the page layout: onItemClick shows viewPopRoot, and a tap on the
     * shadow or the close icon hides it again.
     */
    private void initTeacherPopView() {
        tvPopTeacherDesc = findViewById(R.id.tv_teacher_desc);
        ivPopClose = findViewById(R.id.iv_close);
        tvPopTeacherName = findViewById(R.id.tv_teacher_name_pop);
        ivPopTeacherHead = findViewById(R.id.iv_teacher_head);
        viewPopRoot = findViewById(R.id.view_pop);
        viewShadow = findViewById(R.id.view_shadow);
    }

    /**
     * Prepares shared layout params, the menu and title styling, and the loading dialog, then
     * starts both network loads and the delayed score request.
     */
    @Override
    public void initData() {
        // Every chapter and section row shares this one params object, sized full width and 40 dp
        // tall after Utils.dip2px converts it.
        chapterLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(this, 40));
        webMenuPopupW = new WebMenuPopupW(this, menuLL);
        webMenuPopupW.setTrackMenuClickListener(this);

        reportTv.setTextColor(getResources().getColor(R.color.color_E43C31));

        backTv.setBackgroundResource(R.mipmap.iv_back_plan);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_F));
        titleLine.setVisibility(View.VISIBLE);

        // The dialog must exist before getCourseData4Net runs, because that method shows it only
        // when the field is non-null.
        dialog = CustomProgressDialog.createLoadingDialog(CourseDetailActivity.this, true);
        getCourseData4Net();
        getCommunityData4Net();
        //获取分享和浏览分数
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.getRecordResourceScore(CourseDetailActivity.this, "course", courseId, mainScrollView);
            }
        }, 500);

        // The listener only records whether a finger is on the scroll view. It returns false, so
        // scrolling itself is left to the scroll view.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    isScrollViewTouch = true;
                }
                if(event.getAction() == MotionEvent.ACTION_UP){
                    isScrollViewTouch = false;
                }
                return false;
            }
        });
    }

    /**
     * The overall rate is passed straight to the rating bar as progress, so the number of stars
     * depends on the max set in the layout.
     */
    private void updateStarImg(int rates) {
        mRatingBar.setProgress(rates);
    }

    /**
     * 获取课程社区相关数据
     */
    private void getCommunityData4Net() {
        // Requests up to 1000 posts from offset 0, without a header. Only a non-empty list is
        // rendered, on the UI thread, so an empty result leaves the community head hidden.
        ExternalFactory.getInstance().createCommunity().getCourseCommunity(null, courseId, 1000, 0, new AbsCommunityData() {
            @Override
            public void getSuccData(final ArrayList<CommunityBean> communityBeanList, final int count, final String msg) {
                if (communityBeanList != null && communityBeanList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCommunityUI(communityBeanList, count);
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilds the tabs from scratch each time a render finishes. Listeners and tabs are cleared
     * first, so a reload does not add them twice. Course, intro and teacher are added on every
     * call, and chapter and question only when they have data, which gives three to five tabs.
     * Tabs are matched by their text and not by index, because index shifts with the optional
     * tabs.
     */
    private void iniTabs(){
        tabs.clearOnTabSelectedListeners();
        tabs.removeAllTabs();
        tabs.setVisibility(View.VISIBLE);
        tabs.addTab(tabs.newTab().setText(txt_course));
        tabs.addTab(tabs.newTab().setText(txt_intro));
        // No chapters: the chapter head is hidden and no chapter tab is added, so tapping can
        // never target courseChapterPosition.
        if (courseDetailBean.getChapters() == null || courseDetailBean.getChapters().size() == 0) {
            courseChapterHead.setVisibility(View.GONE);
        } else {
            tabs.addTab(tabs.newTab().setText(txt_chapter));
        }
        tabs.addTab(tabs.newTab().setText(txt_teacher));
        if (courseDetailBean.getQas() == null || courseDetailBean.getQas().size() == 0) {
            tvNormalQestionHead.setVisibility(View.GONE);
        } else {
            tabs.addTab(tabs.newTab().setText(txt_question));
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is restyled first, even when the selection came from the scroll
                // listener, so its look follows the scroll position.
                updateTabView(tab, true);
                // The selection came from a drag or from the scroll listener, so the page is not
                // moved; scrolling here would fight the user's own scroll.
                if (isScrollViewTouch) {
                    return;
                }
                isTabToScroll = true;
                // The label decides the target because tab positions vary. For example, with no
                // chapters, index 2 is the teacher tab.
                String index = tab.getText().toString();
                if (index.equals(txt_course)) {
                    Log.i("TAB position", "0");
                    mainScrollView.scrollTo(0, 0);
                }
                if (index.equals(txt_intro)) {
                    Log.i("TAB position", "courseHeadPosition" + courseHeadPosition);
                    mainScrollView.scrollTo(0, courseHeadPosition);
                }
                if (index.equals(txt_chapter)) {
                    mainScrollView.scrollTo(0, courseChapterPosition);
                    Log.i("TAB position", "courseChapterPosition" + courseChapterPosition);
                }
                if (index.equals(txt_teacher)) {
                    mainScrollView.scrollTo(0, teachHeadPosition);
                    Log.i("TAB position", "teachHeadPosition" + teachHeadPosition);
                }
                if (index.equals(txt_question)) {
                    mainScrollView.scrollTo(0, questionPosition);
                    Log.i("TAB position", "questionPosition" + questionPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Waits 2000 ms so layout has settled before each head's getTop is read as its scroll
        // offset. The custom tab views from initTabs appear only after this delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                courseHeadPosition = courseHead.getTop();
                // Optional sections update their offsets only when they exist; otherwise the
                // earlier value stays, which is 0 on the first load.
                if (courseDetailBean.getChapters() != null && courseDetailBean.getChapters().size() != 0) {
                    courseChapterPosition = courseChapterHead.getTop();
                }
                teachHeadPosition = tvTeacherHead.getTop();
                if (courseDetailBean.getQas() != null && courseDetailBean.getQas().size() != 0) {
                    questionPosition = tvNormalQestionHead.getTop();
                }
                initTabs();
            }
        }, 2000);
    }

    /**
     * Replaces each tab's default view with layout_discover_tab. The title is read before
     * setCustomView and written back into the new view. A view left over from an earlier call is
     * detached from its parent first. Index 0 gets the selected look, 17 sp with the line shown;
     * the others get 13 sp with the line hidden.
     */
    private void initTabs(){
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            String title = tab.getText().toString();
            if (tab.getCustomView() != null) {
                ViewParent parent = tab.getCustomView().getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(tab.getCustomView());
                }
            }
            tab.setCustomView(R.layout.layout_discover_tab);
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
            View tabLine = tab.getCustomView().findViewById(R.id.viewTabLine);
            if (i == 0) {
                // 首次初始化，选中第一个
                tabTitle.setSelected(true);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                tabLine.setVisibility(View.VISIBLE);
            } else {
                tabTitle.setSelected(false);
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                tabLine.setVisibility(View.GONE);
            }
            tabTitle.setText(title);
        }
    }

    /**
     * Toggles the same styles as initTabs for one tab. Before initTabs has run, getCustomView() is
     * null and findViewById throws; the catch returns, so early selections leave the default tab
     * look.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tabTitle;
        View tabLine;
        try {
            tabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
            tabLine = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }
        if (isSelected) {
            tabTitle.setSelected(true);//选中字体变大
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
            tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tabLine.setVisibility(View.VISIBLE);
        } else {
            tabTitle.setSelected(false);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
            tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tabLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the community head and replaces the adapter's list with the new posts; the count
     * argument does not affect the display.
     */
    private void updateCommunityUI(ArrayList<CommunityBean> communityBeanList, int count) {
        tvCommunityHead.setVisibility(View.VISIBLE);
        if (communityAdapter != null) {
            communityAdapter.setCommunityList(communityBeanList);
            communityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选课
     *
     * @param strCourseID
     */
    private void postEnrollCourse(final String strCourseID) {
        // Shows its own loading dialog, passed into the request, and hands the enroll result to
        // updateEnrollUI on the UI thread.
        CustomProgressDialog loadDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createCourseEnroll().postCourseEnroll(UserUtils.getXTAccessTokenHeader(), loadDialog, strCourseID, new AbsCourseEnrollData() {
            @Override
            public void getSuccData(final boolean isSucc, final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // strCourseID is the value callers pass in, which is course_id from the
                        // detail; it goes on to CourseWareActivity.
                        updateEnrollUI(strCourseID, isSucc, content);
                    }
                });
            }
        });
    }

    /**
     * 获取选课信息
     */
    private void getEnrollCourse(final String xtCourseId, final int courseTimeStatus, final int courseType) {
        // Looks up enrollment for the course. Every callback dismisses the shared loading dialog
        // and renders the page. The callbacks differ mainly in the verified flag: it comes from
        // the enrollment bean, from the "is_verified_enroll" field of a JSON reply, or is false on
        // any error.
        ExternalFactory.getInstance().createCourseEnroll().getCourseEnroll(UserUtils.getXTAccessTokenHeader(), null, xtCourseId, new AbsCourseEnrollData() {
            @Override
            public void getEnroll400ErrorData(final int code, final String msg, final String data, final boolean verification) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        updateCourseUI(courseDetailBean);
                        setChapters(courseDetailBean.getChapters());
                        setQuestions(courseDetailBean.getQas());
                        iniTabs();
                        // A 400 reply renders the page with the certificate state set to not
                        // verified.
                        setVerifyCourseStatus(courseStates, false);
                    }
                });
            }

            @Override
            public void getSuccData(final String msg, final GetCourseEnrollDataBean data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        updateCourseUI(courseDetailBean);
                        setChapters(courseDetailBean.getChapters());
                        setQuestions(courseDetailBean.getQas());
                        iniTabs();
                        // Only this callback takes the verified flag from the parsed enrollment
                        // bean.
                        setVerifyCourseStatus(courseStates, data.isVerified());
                    }
                });
            }

            @Override
            public void getSuccData(final boolean isSucc, final String content) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        boolean isVerified = false;
                        try {
                            JSONObject object = new JSONObject(content);
                            // optBoolean yields false when the key is missing or is not a boolean,
                            // so a reply without the field counts as not verified.
                            isVerified = object.optBoolean("is_verified_enroll");
                            updateCourseUI(courseDetailBean);
                            setChapters(courseDetailBean.getChapters());
                            setQuestions(courseDetailBean.getQas());
                            iniTabs();
                            setVerifyCourseStatus(courseStates, isVerified);
                        } catch (JSONException e) {
                            // Content that is not JSON still gets the course info and certificate
                            // state, but chapters, questions and tabs are not built in this path.
                            updateCourseUI(courseDetailBean);
                            setVerifyCourseStatus(courseStates, isVerified);
                        }
                    }
                });
            }

            @Override
            public void getErrData(int code, String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        updateCourseUI(courseDetailBean);
                        setChapters(courseDetailBean.getChapters());
                        setQuestions(courseDetailBean.getQas());
                        iniTabs();
                        setVerifyCourseStatus(courseStates, false);
                    }
                });
            }

            @Override
            public void getParserErrData(int code, String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        updateCourseUI(courseDetailBean);
                        setChapters(courseDetailBean.getChapters());
                        setQuestions(courseDetailBean.getQas());
                        iniTabs();
                        setVerifyCourseStatus(courseStates, false);
                    }
                });
            }

            @Override
            public void getExceptionData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseDetailActivity.this.dialog != null) {
                            CourseDetailActivity.this.dialog.dismiss();
                        }
                        // In this callback the certificate state is applied before updateCourseUI,
                        // so it reads the verification flags from the previous render, or their
                        // false defaults on the first load.
                        setVerifyCourseStatus(courseStates, false);
                        updateCourseUI(courseDetailBean);
                        setChapters(courseDetailBean.getChapters());
                        setQuestions(courseDetailBean.getQas());
                        iniTabs();
                    }
                });
            }
        });
    }

    /**
     * 处理选课结果
     *
     * @param isEnroll
     */
    private void updateEnrollUI(final String courseId, boolean isEnroll, String content) {
        // On success the user goes straight into the courseware; otherwise a short toast says that
        // course selection is closed.
        if (isEnroll) {
            toCoursewareActivity(courseId);
        } else {
            DefaultToast.makeText(this, "选课已关闭", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the course id given by the caller, the detail's numeric id and the grade policy. It
     * also logs a TO_LEARN click whose target is "COURSEWARE#" plus that id.
     */
    private void toCoursewareActivity(String courseId) {
        Intent intent = new Intent(this, CourseWareActivity.class);
        intent.putExtra("intent_key_course_id", courseId);
        intent.putExtra("intent_key_webview_res_id", courseDetailBean.getId());
        intent.putExtra("intent_key_grade_policy", gradePpolicy);
        LogBeanUtil.getInstance().addClickLog(pageID, "TO_LEARN", "FORM", null, "COURSEWARE#"+courseId, true);
        startActivity(intent);
    }

    /**
     * Shared loading dialog. initData creates it and postSettingCourse replaces it, so a later
     * getCourseData4Net shows whichever instance was stored last.
     */
    private CustomProgressDialog dialog;
    /**
     * Id from the intent; the detail, community, report, study-room settings and share parameters
     * are keyed by it.
     */
    private String courseId;

    /**
     * Loads the detail with a login-aware header. A non-null result is stored, and then either
     * rendered directly when course_type is -1, or passed to getEnrollCourse, which renders once
     * enrollment is known. A null result or any error only dismisses the dialog, so the page keeps
     * whatever it showed before.
     */
    private void getCourseData4Net() {
        HttpHeader header = getHttpHeader();
        if (dialog != null) {
            dialog.show();
        }
        ExternalFactory.getInstance().createCourseDetail().getCourseDetail(header, courseId, new AbsCourseDetailData() {
            @Override
            public void getSuccData(final CourseDetailBean courseDetailBeanEntity, final String msg) {
                if (courseDetailBeanEntity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            courseDetailBean = courseDetailBeanEntity;
                            xtCourseId = courseDetailBeanEntity.getCourse_id();
                            if (courseDetailBeanEntity.getCourse_type() == -1) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                updateCourseUI(courseDetailBeanEntity);
                                // Resets the study button to full width before the certificate
                                // state is applied; this path never shows the apply button split.
                                setAddRoomLp();
                                setChapters(courseDetailBeanEntity.getChapters());
                                setQuestions(courseDetailBeanEntity.getQas());
                                // Courses with type -1 skip the enrollment lookup, so they are
                                // rendered as not verified.
                                setVerifyCourseStatus(courseStates, false);
                                iniTabs();
                            } else {
                                getEnrollCourse(xtCourseId, courseDetailBeanEntity.getCourse_time_status(), courseDetailBeanEntity.getCourse_type());
                            }

                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void getErrData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(final int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getParserErrData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Logged-in users send their access token header; anyone else gets the default header, so the
     * detail can load without login.
     */
    private HttpHeader getHttpHeader() {
        HttpHeader header;
        if (UserUtils.isLogin()) {
            header = UserUtils.getAccessTokenHeader();
        } else {
            header = UserUtils.getDefaultHttpHeader();
        }
        return header;
    }


    /**
     * The add control stays visible in both states. Once the course is added it shows the added
     * icon and is disabled, so its click listener cannot send a second add.
     */
    private void setTvAddStatus(boolean isAdd) {
        if (isAdd) {
            addRoomLl.setVisibility(View.VISIBLE);
            addImg.setImageResource(R.mipmap.icon_has_add_room);
            addRoomLl.setEnabled(false);
        } else {
            addRoomLl.setVisibility(View.VISIBLE);
            addImg.setImageResource(R.mipmap.icon_track_no_add_gray);
            addRoomLl.setEnabled(true);
        }
    }

    /**
     * Set by updateCourseUI. It is 0 when the study button is clickable and 3 when
     * check_enrollment is -1. It is -2 when the button is not clickable: a from_peldavan course
     * that has not started, enrollment closed, or a status other than 0.
     */
    public int courseStates = 0;

    /**
     * Fills every info field from the detail and sets the state that the rest of the page reads:
     * courseStates, gradePpolicy, xtCourseId, the verification flags and courseDetailBean itself.
     */
    private void updateCourseUI(CourseDetailBean courseDetailBeanEntity) {
        tvOrg.setText(courseDetailBeanEntity.getOrg());
        gradePpolicy = courseDetailBeanEntity.getGrade_policy();
        // Platform codes outside this list leave the exam and fee labels as the layout defines
        // them.
        switch (courseDetailBeanEntity.getPlatform()) {
            case 0:
                tvIsFree.setText("免费");
                break;
            case 4:
                tvExam.setVisibility(View.INVISIBLE);
                tvIsFree.setText("免费");
                break;
            case 6:
                tvExam.setText("有考试");
                tvIsFree.setText("免费");
                break;
            case 16:
                tvExam.setVisibility(View.INVISIBLE);
                tvIsFree.setText("免费");
                break;
            case 33:
                tvExam.setText("有考试");
                tvIsFree.setText("免费");
                break;
            case 39:
                tvExam.setText("有考试");
                tvIsFree.setText("付费");
                tvIsFree.setTextColor(getResources().getColor(R.color.color_F57123));
                break;
        }

        String end_time = courseDetailBeanEntity.getEnd();
        if (TextUtils.isEmpty(end_time)) {
            tvStartTime.setText("永久开课");
        } else {
            // Keeps the first ten characters of each timestamp. For example, a value that begins
            // with a yyyy-MM-dd date is shown as just that date, and the start and end are joined
            // by a dash.
            tvStartTime.setText("开课时间: " + courseDetailBeanEntity.getStart().substring(0, 10) + "－" + end_time.substring(0, 10));
        }

        tvPlatForm.setText(courseDetailBeanEntity.getPlatform_zh());
        // The enrollment row appears only when a start is set. It shows a range when an end is
        // also set, and the start alone otherwise.
        if (!TextUtils.isEmpty(courseDetailBeanEntity.getEnrollment_start())) {
            tvEnrollTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(courseDetailBeanEntity.getEnrollment_end())) {
                tvEnrollTime.setText("选课时间: " + courseDetailBeanEntity.getEnrollment_start().substring(0, 10)
                        + "－" + courseDetailBeanEntity.getEnrollment_end().substring(0, 10));
            } else {
                tvEnrollTime.setText("选课时间: " + courseDetailBeanEntity.getEnrollment_start().substring(0, 10));
            }
        } else {
            tvEnrollTime.setVisibility(View.GONE);
        }
        updateStarImg(courseDetailBeanEntity.get_overall_rate());
        xtCourseId = courseDetailBeanEntity.getCourse_id();
        setTvAddStatus(courseDetailBeanEntity.isIs_enrolled());
        // Status 0 means online; the button then shows the server's time message, and the time
        // status decides whether it can be tapped. Any other status shows the offline text and
        // disables the button.
        if (courseDetailBeanEntity.getStatus() == 0) {
            tvAddStudyRoom.setText(courseDetailBeanEntity.getCourse_time_message());
            //课程未开始
            if (courseDetailBeanEntity.getCourse_time_status() == 0) {
                if (courseDetailBeanEntity.isFrom_peldavan()) {
                    tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                    tvAddStudyRoom.setClickable(false);
                    courseStates = -2;
                } else {
                    tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                    tvAddStudyRoom.setClickable(true);
                    courseStates = 0;
                }
                //课程开课中
            } else if (courseDetailBeanEntity.getCourse_time_status() == 1) {
                if (courseDetailBeanEntity.isFrom_peldavan()) {
                    if (courseDetailBeanEntity.getCheck_enrollment() == -1) {
                        tvAddStudyRoom.setText(getString(R.string.text_no_choice_course));
                        tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                        tvAddStudyRoom.setClickable(false);
                        courseStates = 3;
                    } else if (courseDetailBeanEntity.getCheck_enrollment() == -2) {
                        tvAddStudyRoom.setText(getString(R.string.text_close_choice_course));
                        tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                        tvAddStudyRoom.setClickable(false);
                        courseStates = -2;
                    } else {
                        tvAddStudyRoom.setClickable(true);
                        tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                        courseStates = 0;
                    }
                } else {
                    tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                    tvAddStudyRoom.setClickable(true);
                    courseStates = 0;
                }
                //课程结课状态
            } else if (courseDetailBeanEntity.getCourse_time_status() == -1) {
                tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
                tvAddStudyRoom.setClickable(true);
                courseStates = 0;
            }
        } else {
            tvAddStudyRoom.setText(getString(R.string.text_off_line));
            tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
            tvAddStudyRoom.setClickable(false);
            courseStates = -2;
        }
        // Only course_type 0 counts as not self-paced; every other value, -1 included, counts as
        // self-paced.
        if (courseDetailBeanEntity.getCourse_type() == 0) {
            isSelfPaced = false;
        } else {
            isSelfPaced = true;
        }
        isVerify = courseDetailBeanEntity.isHas_verified_mode();
        isVerifyActive = courseDetailBeanEntity.isVerified_active();
        slug = courseDetailBeanEntity.isSlug();

        // Formats the overall rate with a unit suffix, e.g. a rate of 4 gives "4分".
        tvSource.setText(String.format("%s分", courseDetailBeanEntity.get_overall_rate()));
        if (courseDetailBeanEntity.getStaffs() != null && courseDetailBeanEntity.getStaffs().size() > 0) {
            tvTeacherHead.setVisibility(View.VISIBLE);
            // This offset is read before layout settles; the measurement made two seconds later in
            // iniTabs replaces it.
            teachHeadPosition = tvTeacherHead.getTop();
            if (teacherListAdapter != null) {
                teacherListAdapter.setStaffsBeanList(courseDetailBeanEntity.getStaffs());
                teacherListAdapter.notifyDataSetChanged();
            }
        } else {
            tvTeacherHead.setVisibility(View.GONE);
        }
        this.courseDetailBean = courseDetailBeanEntity;

        // formatWithHtmlString turns line breaks and p and span tags into spaces before
        // Html.fromHtml handles the rest of the markup.
        tvIntro.setText(Html.fromHtml(formatWithHtmlString(courseDetailBeanEntity.getAbout())));

        // After 1000 ms the rendered line count is known. Text longer than three lines is clipped
        // to three and the expand control is shown; shorter text hides the control, which in turn
        // disables both expand toggles.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (tvIntro.getLineCount() > 3) {
                    tvExpand.setVisibility(View.VISIBLE);
                    tvIntro.setMaxLines(3);
                } else {
                    tvExpand.setVisibility(View.GONE);
                }
            }
        }, 1000);

        tvStudentCount.setText(String.format("%s人学过", courseDetailBeanEntity.getStudent_num()));
        if (courseDetailBeanEntity.getVideo_duration() > 0) {
            tvStudentTime.setVisibility(View.VISIBLE);
            tvStudentTime.setText(String.format(getResources().getString(R.string.text_student_time), courseDetailBeanEntity.getVideo_duration()));
        } else {
            tvStudentTime.setText("暂无");
            tvStudentTime.setVisibility(View.VISIBLE);
        }
        tvCourseTitle.setText(courseDetailBeanEntity.getTitle());
        ImageLoader.getInstance().displayImage(courseDetailBeanEntity.getPicture(), ivCourseImg, BaseOptions.getInstance().getCourseImgOptions());
    }

    /**
     * Expanding allows up to 1000 lines. Collapsing fixes the intro at three lines and scrolls by
     * the screen y of the expand control minus the scroll view's height, never below 0. For
     * example, a control at y 1500 with a view 1200 tall scrolls to 300.
     */
    private void introExpand(boolean isExpand) {
        if (isExpand) {
            tvIntro.setText(Html.fromHtml(formatWithHtmlString(courseDetailBean.getAbout())));
            tvExpand.setText("收起");
            tvIntro.setMaxLines(1000);
        } else {
            tvIntro.setText(Html.fromHtml(formatWithHtmlString(courseDetailBean.getAbout())));
            tvIntro.setLines(3);
            tvExpand.setText("展开");
            int[] location = new int[2];
            tvExpand.getLocationOnScreen(location);
            int offset = location[1] - mainScrollView.getMeasuredHeight();
            if(offset < 0){
                offset = 0;
            }
            mainScrollView.smoothScrollTo(0, offset);
        }
    }

    /**
     * 去掉字符串中的html标签
     *
     * @param content
     * @return
     */
    private String formatWithHtmlString(String content) {
        // Null or empty input yields an empty string. Each pattern has no regex metacharacters, so
        // replaceAll acts as a literal replace. For example, "<p>Hi</p>\n" becomes " Hi  ". Tags
        // with attributes, such as a span with a class, are left for Html.fromHtml.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String str = content;
        String newLine = "\n";
        String tab = "\t";
        String returnStr = "\r";
        String p = "<p>";
        String pr = "</p>";
        String spanb = "<span>";
        String spane = "</span>";

        str = str.replaceAll(newLine, " ");
        str = str.replaceAll(tab, " ");
        str = str.replaceAll(returnStr, " ");
        str = str.replaceAll(p, " ");
        str = str.replaceAll(pr, " ");
        str = str.replaceAll(spanb, " ");
        str = str.replaceAll(spane, " ");
        return str;
    }


    /**
     * Attaches every click handler after initData. Handlers that need the detail check
     * courseDetailBean first, because the detail arrives later.
     */
    @Override
    public void initListener() {
        toTopFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top at once; the scroll listener then hides the tabs because
                // scrollY falls to 10 or less.
                mainScrollView.scrollTo(0, 0);
            }
        });

        viewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPopRoot.setVisibility(View.GONE);
            }
        });

        ivPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPopRoot.setVisibility(View.GONE);
            }
        });
        // The adapter exists only after initView, which is why onCreate calls initListener last.
        teacherListAdapter.setOnItemClickListener(this);
        // Login comes first. A tap before the detail loads does nothing. An enrolled course goes
        // straight to the play path without saving the notice setting; any other course first
        // opens the study dialog.
        tvAddStudyRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLogin()) {
                    UserUtils.toLogin(CourseDetailActivity.this);
                    return;
                }
                if (courseDetailBean == null) {
                    return;
                }
                if (courseDetailBean.isIs_enrolled()) {
                    toCoursePlayPage(false, false);
                } else {
                    postMsgDialog();
                }
            }
        });
        // Without the target app installed the user is sent to the browser. Otherwise, once
        // xtCourseId is known, a deep link carrying the URI-encoded course id and the access token
        // is opened in that package. For example, an id with ':' or '+' is percent-encoded. A
        // failed start falls back to the browser.
        tvApplyVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isAppInstalled(CourseDetailActivity.this, "com.peldavan.mobile")) {
                    toInstallXT();
                } else {
                    if (!TextUtils.isEmpty(xtCourseId)) {
                        // Set before the launch so that onResume reloads the detail when the user
                        // comes back.
                        toVerification = true;
                        String str = "junzhi://coursecerti://" + "&course_id=" + Uri.encode(xtCourseId) + "&xuetangtoken=" + UserUtils.getXTAccessToken() + "&type=jw";
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(str));
                        intent.setPackage("com.peldavan.mobile");
                        // NEW_TASK and SINGLE_TOP open the other app in its own task and reuse its
                        // top activity if it is already showing.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            toInstallXT();
                        }
                    }
                }
            }
        });

        // Taps on the intro toggle the expansion only when the expand control is visible, which
        // means the text was clipped. The flag flips before the null check on the detail.
        tvIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvExpand.getVisibility() == View.GONE){
                    return;
                }
                isExpand = !isExpand;
                if (courseDetailBean == null) {
                    return;
                }
                introExpand(isExpand);
            }
        });

        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle as the intro tap, so both views stay in step through the shared
                // isExpand.
                if(tvExpand.getVisibility() == View.GONE){
                    return;
                }
                isExpand = !isExpand;
                if (courseDetailBean == null) {
                    return;
                }
                introExpand(isExpand);
            }
        });


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The org entry is hidden on every open, so the menu here offers only the other
                // items.
                webMenuPopupW.hideOrgItem();
                webMenuPopupW.show();
            }
        });

        // Runs only while the control is enabled, which setTvAddStatus allows only for a course
        // that has not been added.
        addRoomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A from_peldavan course is added through the study-room API, and any other course
                // by moving it into a folder. Neither path saves the notice setting.
                if (courseDetailBean.isFrom_peldavan()) {
                    postAddCourse2StudyRoom(courseDetailBean, false, false);
                } else {
                    moveCourseToFolder(String.valueOf(courseDetailBean.getId()), false, false);
                }
            }
        });

        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new report window is made on every tap and kept in the field, so
                // onActivityResult can hand it the picked image.
                reportPopWindow = new ReportPopWindow(CourseDetailActivity.this, mainScrollView, courseId, 2);
                reportPopWindow.show();
            }
        });
        // Scroll tracking needs API 23 or later; on older devices the tabs do not follow the
        // scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mainScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.i("TAG", "x:" + scrollX + "  y:" + scrollY);
                    Log.i("TAG", "courseHeadPosition:" + courseHeadPosition + "  courseChapterHeadPosition:" + courseChapterPosition + " teachHeadPosition:" + teachHeadPosition +"  questionPosition" + questionPosition);
                    // A scroll caused by a tab tap is ignored, and the flag is cleared 200 ms
                    // later so that later user scrolls are tracked again.
                    if (isTabToScroll) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isTabToScroll = false;
                            }
                        }, 200);
                        return;
                    }
                    // Tabs appear once the page has scrolled more than 10 px and hide again near
                    // the top.
                    if (scrollY > 10) {
                        tabs.setVisibility(View.VISIBLE);
                    } else {
                        tabs.setVisibility(View.GONE);
                    }
                    // Picks the tab whose section contains scrollY. For example, with offsets 600,
                    // 1200, 1800 and 2400, scrollY 1500 selects the chapter tab. A value exactly
                    // equal to an offset matches no range and keeps the course tab. Without
                    // chapters, courseChapterPosition is 0, so the band below the teacher head
                    // maps to the chapter label; that label has no tab, and currentTab is null.
                    String tab = txt_course;
                    if (scrollY > 0 && scrollY < 10) {
                        tabs.setVisibility(View.GONE);
                    } else if (scrollY < courseHeadPosition) {
                        tab = txt_course;
                    } else if (scrollY > courseHeadPosition && scrollY < courseChapterPosition) {
                        tab = txt_intro;
                    } else if (scrollY > courseChapterPosition && scrollY < teachHeadPosition) {
                        tab = txt_chapter;
                    } else if (scrollY > teachHeadPosition && scrollY < questionPosition) {
                        tab = txt_teacher;
                        // The teacher tab is selected here with the touch flag raised, so
                        // onTabSelected only restyles, and the flag is then put back.
                        boolean touching = isScrollViewTouch;
                        isScrollViewTouch = true;
                        tabs.getTabAt(getTabIndex(txt_teacher)).select();
                        isScrollViewTouch = touching;
                    } else if (scrollY > questionPosition) {
                        tab = txt_question;
                    }

                    TabLayout.Tab currentTab = tabs.getTabAt(getTabIndex(tab));
                    if (currentTab != null) {
                        // Marks the coming selection as scroll-driven, so onTabSelected restyles
                        // the tab without calling scrollTo, which would fight the user's scroll.
                        // The flag is restored to its earlier value right after the selection.
                        boolean wasTouch = isScrollViewTouch;
                        isScrollViewTouch = true;
                        currentTab.select();
                        isScrollViewTouch = wasTouch;
                    }
                }

            });
        }
    }

    /**
     * Finds a tab by its label with a linear search. When no tab matches it returns 20, which is
     * beyond the three to five tabs, so getTabAt returns null.
     */
    private Integer getTabIndex(String txt_question) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equals(txt_question)) {
                return i;
            }
        }
        return 20;
    }

    /**
     * The labels double as tab identifiers: iniTabs, onTabSelected and the scroll listener all
     * compare against these exact strings.
     */
    String txt_course = "课程";
    String txt_intro = "简介";
    String txt_chapter = "大纲";
    String txt_teacher = "教师";
    String txt_question = "常见问题";
    /**
     * Tracks whether the intro is expanded; each tap on the intro or the expand control flips it.
     */
    private boolean isExpand = false;


    /**
     * The dialog's switch result goes to toCoursePlayPage with the settings step requested, so
     * postSettingCourse saves it. A stored notice status of "0" starts the switch on and any other
     * non-empty value starts it off; an empty status leaves the dialog's default.
     */
    private void postMsgDialog() {
        courseStudyDialog = new CourseStudyDialog(this, R.style.DefaultDialog, new CourseStudyDialog.InfoCallback() {
            @Override
            public void onError(String str) {

            }

            @Override
            public void onComplete(boolean isCheck) {
                // The dialog is dismissed before the play path starts, because that path may open
                // another screen.
                courseStudyDialog.cancel();
                toCoursePlayPage(isCheck, true);
            }

            @Override
            public void onCancel() {

            }


        });
        if (!TextUtils.isEmpty(courseDetailBean.getNotice_status())) {
            boolean openStatus;
            String status = courseDetailBean.getNotice_status();
            if (status.equals("0")) {
                openStatus = true;
            } else {
                openStatus = false;
            }
            courseStudyDialog.setSwitch(openStatus);
        }
        courseStudyDialog.show();
    }

    CourseStudyDialog courseStudyDialog;

    /**
     * Opens the course web view. The study record gets the course id, resource type 2 and the
     * enrolled flag, but only when courseId is non-empty.
     */
    private void toWebView() {
        ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
        if (!TextUtils.isEmpty(courseId)) {
            resourcePostStudyBean.setOther_resource_id(courseId);
            resourcePostStudyBean.setResourceType(2);
            resourcePostStudyBean.setEnrolled(courseDetailBean.isIs_enrolled());
        }
        LogBeanUtil.getInstance().addClickLog(pageID, "TODETAIL#%s", "PANEL", pageID, "WEBVIEW", true);
        // Builds share data only once, from the course about text with markup stripped, the title
        // and the link; menuClick reuses it afterwards.
        if(shareDataBean == null){
            String desc = "";
            // FROM_HTML_MODE_LEGACY exists from API 24 on; older devices use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                desc = Html.fromHtml(courseDetailBean.getAbout(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                desc = Html.fromHtml(courseDetailBean.getAbout()).toString();
            }
            String title = courseDetailBean.getTitle();
            shareDataBean = new ShareDataBean();
            shareDataBean.setShare_desc(desc);
            shareDataBean.setShare_title(title);
            shareDataBean.setShare_link(courseDetailBean.getLink());
            shareDataBean.setShare_picture("http://static.example/logo-big@3x.png");
        }
        Utils.toWebViewActivity(this, courseId, 2, courseDetailBean.getTitle(), courseDetailBean.getLink(), shareDataBean, resourcePostStudyBean);
    }

    /**
     * Shows a toast, then opens Urls.XT_ROOT_URL + "/mobile" with ACTION_VIEW, which a browser
     * handles.
     */
    private void toInstallXT() {
        ToastUtils.toast(this, "请在浏览器中打开");
        Uri uri = Uri.parse(Urls.XT_ROOT_URL + "/mobile");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);
        startActivity(intent);
    }

    private void toWebViewActivity(Context context, String title, String url) {
        if (SystemUtils.checkAllNet(context)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("intent_key_webview_title", TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title);
            intent.putExtra("intent_key_webview_url", url);
            context.startActivity(intent);
        } else {
            DefaultToast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 添加到学习室
     *
     * @param bean
     */
    private void postAddCourse2StudyRoom(final CourseDetailBean bean, final boolean isClosePopDialog, final boolean isShowSetCourseMsgPopup) {
        // Requires login, otherwise opens the login screen. Success marks the course enrolled
        // locally before any follow-up request. Failures only reset the add control. For a
        // non-peldavan course outside platform 33, success only updates the control.
        if (UserUtils.isLogin()) {
            // Sends the course's numeric id as a string with resource type "2", using the access
            // token header.
            ExternalFactory.getInstance().createRequest().postAddCourse2StudyRoom(UserUtils.getAccessTokenHeader(), null, String.valueOf(bean.getId()), "2", new AbsBaseReqResultData() {
                @Override
                public void getSuccData(ReqResultBean data, String msg) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(true);
                            if (courseDetailBean != null) {
                                // The local flag changes before any follow-up request, so a
                                // repeated tap on the study button takes the enrolled path.
                                courseDetailBean.setIs_enrolled(true);
                                // The notice setting is saved only when the dialog path asked for
                                // it; isClosePopDialog carries the switch value.
                                if (isShowSetCourseMsgPopup) {
                                    postSettingCourse(isClosePopDialog);
                                }
                                //第三方添加选课接口
                                if (courseDetailBean.isFrom_peldavan()) {
                                    // Enrolls with course_id, and a successful enroll then opens
                                    // the courseware.
                                    postEnrollCourse(bean.getCourse_id());
                                } else {
                                    if (courseDetailBean.getPlatform() == 33) {
                                        toZHSPlayer();
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void getErrData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(false);
                        }
                    });
                }

                @Override
                public void getParserErrData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(false);
                        }
                    });
                }

                @Override
                public void getExceptionData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(false);
                        }
                    });
                }
            });

        } else {
            UserUtils.toLogin(this);
        }
    }


    /**
     * Records the course for a logged-in user without waiting for the result. Success and parser
     * errors change nothing on screen, while network errors and exceptions reset the add control
     * to not added. Without login it opens the login screen.
     */
    private void postRedisCourse(final CourseDetailBean bean) {
        if (UserUtils.isLogin()) {
            ExternalFactory.getInstance().createRequest().postRedisCourse(UserUtils.getAccessTokenHeader(), null, String.valueOf(bean.getId()), new AbsBaseReqResultData() {

                @Override
                public void resultBack(ResultMsgBean resultMsgBean) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void getErrData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(false);
                        }
                    });
                }

                @Override
                public void getParserErrData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void getExceptionData(int code, final String msg, String data) {
                    CourseDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTvAddStatus(false);
                        }
                    });
                }
            });

        } else {
            UserUtils.toLogin(this);
        }
    }

    /**
     * 把课程移入文件夹
     */
    private void moveCourseToFolder(String courseId, final boolean isClosePopDialog, final boolean isShowSetCourseMsgPopup) {
        // Moves the course into folder "0" with resource type 2. On success the course is marked
        // added and enrolled, the notice setting is saved if requested, and then the ZHS player
        // opens for platform 33, or the web view for any other platform. All failures are silent.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils.getAccessTokenHeader(), "0", courseId, String.valueOf(2), null, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(boolean isUpdateSucc, String content) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            setTvAddStatus(true);
                            courseDetailBean.setIs_enrolled(true);
                            if (isShowSetCourseMsgPopup) {
                                postSettingCourse(isClosePopDialog);
                            }
                            if (courseDetailBean.getPlatform() == 33) {
                                toZHSPlayer();
                            } else {
                                toWebView();
                            }
                    }
                });
            }

            @Override
            public void getExceptionData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void getErrData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void getParserErrData(int code, final String msg, String data) {
                CourseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        });
    }

    /**
     * Passes the detail's course_id, title, cover picture and numeric id to the player.
     */
    private void toZHSPlayer() {
        Intent intent = new Intent(this, ZHSPlayerActivity.class);
        intent.putExtra("course_id", courseDetailBean.getCourse_id());
        intent.putExtra("title", courseDetailBean.getTitle());
        intent.putExtra("cover", courseDetailBean.getPicture());
        intent.putExtra("intent_key_webview_res_id", courseDetailBean.getId());
        startActivity(intent);
    }


    /**
     * A null bean hides the popup. Otherwise the description is made focusable and given a
     * scrolling movement method, so long text scrolls inside the popup.
     */
    @Override
    public void onItemClick(CourseDetailBean.StaffsBean bean) {
        if (bean != null) {
            tvPopTeacherDesc.setFocusable(true);
            tvPopTeacherDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
            viewPopRoot.setVisibility(View.VISIBLE);
            tvPopTeacherName.setText(bean.getName());
            tvPopTeacherDesc.setText(Html.fromHtml(formatWithHtmlString(bean.getAbout())));
            ImageLoader.getInstance().displayImage(bean.getAvatar(), ivPopTeacherHead, BaseOptions.getInstance().getAvatarOptions());
        } else {
            viewPopRoot.setVisibility(View.GONE);
        }
    }


    /**
     * Share results are forwarded before resultCode is checked, so the share window also sees
     * cancelled results. After that, anything but RESULT_OK stops.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (share != null) {
            share.onShareActivityResult(this, requestCode, resultCode, data);
        }

        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }

        switch (requestCode) {
            case SELECT_PIC://相册
                if (data == null) {
                    return;
                } else {
                    bitmapUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column, reads the first row, and uploads that path through the report window
                    // created by the last report tap.
                    Cursor actualimagecursor = managedQuery(bitmapUri, proj, null,
                            null, null);
                    if (actualimagecursor != null) {
                        int actual_image_column_index = actualimagecursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualimagecursor.moveToFirst();
                        String img_path = actualimagecursor
                                .getString(actual_image_column_index);
                        reportPopWindow.upLoadImage(img_path);
                    }
                }
                break;
        }
    }

    /**
     * When opened from launch, HomeActivity is started and this activity finishes before the
     * default back handling runs.
     */
    @Override
    public void onBackPressed() {
        //如果是从启动页而来的就回到首页
        if (fromLaunch) {
            toHome();
        }
        super.onBackPressed();

    }

    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    //添加考试证书标志
    private void setVerifyCourseStatus(int courseStates, boolean isVerified) {
        // Applies the certificate label and the layout of the apply button. A slug course that is
        // self-paced is treated as having a verified mode. Platforms outside the listed codes only
        // set the label from isVerifyActive and leave the button layout unchanged.
        if (slug) {
            if (isSelfPaced)
                isVerify = true;
        }
        switch (courseDetailBean.getPlatform()) {
            case 0:
                tvApplyVerify.setVisibility(View.VISIBLE);
                if (isVerifyActive) {
                    tvHasVerification.setText("有证书");
                } else {
                    tvHasVerification.setText("无证书");
                }
                //是自定进度课程并且证书可用并且没有认证成功的,
                if (isSelfPaced && isVerify && !isVerified) {
                    tvApplyVerify.setVisibility(View.VISIBLE);
                    tvAddStudyRoom.setBackgroundResource(R.mipmap.bg_btn_green_left);
                    tvApplyVerify.setBackgroundResource(R.mipmap.bg_btn_green_right);
                } else if (!isVerify || isVerified || !isVerifyActive) {
                    tvApplyVerify.setVisibility(View.GONE);
                    setAddRoomLp();
                } else {
                    tvApplyVerify.setVisibility(View.VISIBLE);
                    tvAddStudyRoom.setBackgroundResource(R.mipmap.bg_btn_green_left);
                    tvApplyVerify.setBackgroundResource(R.mipmap.bg_btn_green_right);
                }
                break;
            case 4:
                // Platform 4 sets only the label and leaves the study button layout as it was.
                tvHasVerification.setText("有证书");
                break;
            case 6:
                tvHasVerification.setText("有证书");
                setAddRoomLp();
                break;
            case 16:
                tvHasVerification.setText("有证书");
                setAddRoomLp();
                break;
            case 33:
                tvHasVerification.setText("无证书");
                setAddRoomLp();
                break;
            case 39:
                tvHasVerification.setText("无证书");
                setAddRoomLp();
                break;
            default:
                if (isVerifyActive) {
                    tvHasVerification.setText("有证书");
                } else {
                    tvHasVerification.setText("无证书");
                }
        }
    }


    /**
     * 大纲
     */
    private void setChapters(List<CourseDetailBean.Chapter> chapters) {
        // An empty or null list hides the container and keeps any old rows. Otherwise the rows are
        // rebuilt: each chapter title is followed by its section titles. The type sets the
        // timeline lines: 0 means no top line, 1 both lines, 2 no bottom line. For example, two
        // chapters of two sections each give 0,1,1,1,1,2. Type 2 is used only when there are at
        // least two chapters.
        if (chapters == null || chapters.size() == 0) {
            llChapters.setVisibility(View.GONE);
            return;
        }
        llChapters.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < chapters.size(); i++) {
            if (i == 0) {
                setChapterTitle(inflater, chapters.get(i), 0);
                if (chapters.get(i).getSequentials() != null && chapters.get(i).getSequentials().size() > 0) {
                    for (int j = 0; j < chapters.get(i).getSequentials().size(); j++) {
                        setSequentTitle(inflater, chapters.get(i).getSequentials().get(j), 1);
                    }
                }
            } else if (i < chapters.size() - 1) {
                setChapterTitle(inflater, chapters.get(i), 1);
                if (chapters.get(i).getSequentials() != null && chapters.get(i).getSequentials().size() > 0) {
                    for (int j = 0; j < chapters.get(i).getSequentials().size(); j++) {
                        setSequentTitle(inflater, chapters.get(i).getSequentials().get(j), 1);
                    }
                }
            } else if (i == chapters.size() - 1) {
                setChapterTitle(inflater, chapters.get(i), 1);
                if (chapters.get(i).getSequentials() != null && chapters.get(i).getSequentials().size() > 0) {
                    for (int j = 0; j < chapters.get(i).getSequentials().size(); j++) {
                        if(j == chapters.get(i).getSequentials().size() - 1){
                            setSequentTitle(inflater, chapters.get(i).getSequentials().get(j), 2);
                        }else {
                            setSequentTitle(inflater, chapters.get(i).getSequentials().get(j), 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 常见问题
     */
    private void setQuestions(List<CourseDetailBean.Qus> qas) {
        // An empty or null list hides both the head and the list. Otherwise the old items are
        // cleared and one inflated row is added per question, in order.
        if (qas == null || qas.size() == 0) {
            Log.i("TAG", "question null");
            tvNormalQestionHead.setVisibility(View.GONE);
            normalQestionLl.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        normalQestionLl.removeAllViews();
        for (int i = 0; i < qas.size(); i++) {
            setQuestionItem(inflater, qas.get(i));
        }
    }

    /**
     * Inflates a chapter row without a parent, so the shared chapterLp sets its size. It gets the
     * large dot icon and the line pattern for its type code; a code other than 0, 1 or 2 keeps the
     * layout's lines.
     */
    private void setChapterTitle(LayoutInflater inflater, CourseDetailBean.Chapter chapter, int type){
        View rootView = inflater.inflate(R.layout.item_course_chapters, null, false);
        TextView tvTitle = rootView.findViewById(R.id.title);
        ImageView ivIcon = rootView.findViewById(R.id.icon);
        tvTitle.setText(chapter.getTitle());
        if(type == 0){
            //第一条
            rootView.findViewById(R.id.line_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
        }else if (type == 1){
            //中间
            rootView.findViewById(R.id.line_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
        }else if(type == 2){
            //最后一条
            rootView.findViewById(R.id.line_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.GONE);
        }
        ivIcon.setImageResource(R.mipmap.spot);
        rootView.setLayoutParams(chapterLp);
        llChapters.addView(rootView);
    }


    /**
     * Section rows use the same layout as chapter rows, but with 13 sp normal text and a smaller
     * white dot, which sets them apart from chapter titles.
     */
    private void setSequentTitle(LayoutInflater inflater, String sequent, int type){
        View rootView = inflater.inflate(R.layout.item_course_chapters, null, false);
        TextView tvTitle = rootView.findViewById(R.id.title);
        ImageView ivIcon = rootView.findViewById(R.id.icon);
        tvTitle.setTextSize(13);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTitle.setText(sequent);
        if(type == 0){
            //第一条
            rootView.findViewById(R.id.line_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
        }else if (type == 1){
            //中间
            rootView.findViewById(R.id.line_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
        }else if(type == 2){
            //最后一条
            rootView.findViewById(R.id.line_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.line_bottom).setVisibility(View.GONE);
        }
        ivIcon.setImageResource(R.mipmap.spot_white_small);
        rootView.setLayoutParams(chapterLp);
        llChapters.addView(rootView);
    }


    /**
     * Question and answer are set as plain text, without HTML parsing, and appended to the
     * question list.
     */
    private void setQuestionItem(LayoutInflater inflater, CourseDetailBean.Qus qas){
        View rootView = inflater.inflate(R.layout.item_course_detail_question, null, false);

        TextView tvQuestion = rootView.findViewById(R.id.question);
        TextView tvAnswer = rootView.findViewById(R.id.answer);
        tvQuestion.setText(qas.getQuestion());
        tvAnswer.setText(qas.getAnswer());

        normalQestionLl.addView(rootView);
    }

    /**
     * Restores the full-width study button, 44 dp tall with 15 dp side margins and a rounded green
     * background, which undoes the split look. LinearLayout params are used because the button's
     * parent is expected to be a LinearLayout.
     */
    private void setAddRoomLp(){
        int marginPx = Utils.dip2px(this, 15);
        int heightPx = Utils.dip2px(this, 44);
        tvAddStudyRoom.setBackgroundResource(R.drawable.bg_green_corner);
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx);
        buttonLp.setMargins(marginPx, 0, marginPx, 0);
        tvAddStudyRoom.setLayoutParams(buttonLp);
    }

    /**
     * Saves the course's message notice setting. A true switch is sent as "0" and a false one as
     * "-1", the same mapping postMsgDialog reads back. On response the status is stored on the
     * detail, so the next dialog opens with the same switch. The call replaces the shared dialog
     * field with a new loading dialog.
     */
    private void postSettingCourse(boolean isClosePopDialog) {
        final String openStatus;
        if (isClosePopDialog) {
            openStatus = "0";
        } else {
            openStatus = "-1";
        }
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createMessageReq().postSettingCourseMsg(UserUtils.getAccessTokenHeader(), courseId, openStatus, dialog
                , new AbsMessageReqData() {
                    @Override
                    public void postSettingCourseMsg(SettingCourseMsgBean bean) {
                        CourseDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (courseDetailBean != null) {
                                    courseDetailBean.setNotice_status(openStatus);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Routes the study action. A from_peldavan course is recorded with postRedisCourse; if
     * enrolled it is enrolled and opened in courseware, otherwise it is added to the study room,
     * which enrolls on success. Platform 33 is recorded and added to the study room, which opens
     * the ZHS player on success. Any other course opens the web view if enrolled, otherwise it is
     * moved into a folder, which opens a player afterwards. With no course loaded, nothing
     * happens.
     */
    private void toCoursePlayPage(boolean isClosePopDialog, boolean isShowSetCourseMsgPopup) {
        if (courseDetailBean != null) {
            if (courseDetailBean.isFrom_peldavan()) {
                // The record request and the enroll or add request run at the same time, and
                // neither waits for the other.
                postRedisCourse(courseDetailBean);

                if (courseDetailBean.isIs_enrolled()) {
                    postEnrollCourse(courseDetailBean.getCourse_id());
                } else {
                    postAddCourse2StudyRoom(courseDetailBean, isClosePopDialog, isShowSetCourseMsgPopup);
                }
            } else {
                if (courseDetailBean.getPlatform() == 33) {
                    postRedisCourse(courseDetailBean);
                    postAddCourse2StudyRoom(courseDetailBean, isClosePopDialog, isShowSetCourseMsgPopup);
                } else {
                    if (courseDetailBean.isIs_enrolled()) {
                        toWebView();
                    } else {
                        moveCourseToFolder(String.valueOf(courseDetailBean.getId()), isClosePopDialog, isShowSetCourseMsgPopup);
                    }
                }
            }
        }
    }

    /**
     * Set by updateCourseUI from the detail and read by setVerifyCourseStatus;
     * setVerifyCourseStatus may also force isVerify to true for a self-paced slug course.
     */
    public boolean isSelfPaced = false;
    public boolean isVerifyActive = false;
    public boolean isVerify = false;
    public boolean isAlreadyVerify = false;
    public boolean slug = false;

    /**
     * Only type 2, share, is handled, and only after the detail has loaded. The share window is
     * kept in the field so onActivityResult can forward results to it.
     */
    @Override
    public void menuClick(int type) {
        String url, title, content, imgUrl;
        switch (type) {
            case 2:
                if (courseDetailBean == null) {
                    return;
                } else {
                    share = new SharePopupWindow(this, menuLL);
                    share.setShareDataWithPage(12);
                    if (shareDataBean != null) {
                        // The link comes from share data when present, otherwise from the course's
                        // numeric id. For example, id 42 gives the header +
                        // "42?is_share=1&is_master=0".
                        url = Urls.COURSE_SHARE_URL_HEADER + shareDataBean.getShare_link() + "?is_share=1&is_master=0";
                        content = shareDataBean.getShare_desc();
                        imgUrl = shareDataBean.getShare_picture();
                        title = shareDataBean.getShare_title();
                    } else {
                        url = Urls.COURSE_SHARE_URL_HEADER + courseDetailBean.getId() + "?is_share=1&is_master=0";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            content = Html.fromHtml(courseDetailBean.getAbout(), Html.FROM_HTML_MODE_LEGACY).toString();
                        } else {
                            content = Html.fromHtml(courseDetailBean.getAbout()).toString();
                        }
                        title = courseDetailBean.getTitle();
                        imgUrl = "http://static.example/logo-big@3x.png";
                    }
                    // 校园圈分享使用不带资源参数的链接
                    final String targetUrl = url;

                    //add graphs params
                    String paramUrl = null;
                    // Appends the resource parameters. For example, course id "abc" adds
                    // "&resource_type=2&resource_id=abc" to the link above.
                    paramUrl = "&resource_type=2&resource_id=" + courseId;
                    url = url + paramUrl;
                    Log.i("SHARE", url);

                    share.setOnShareListener(new SharePopupWindow.OnShareListener() {
                        @Override
                        public void onShareStart(SharePlatform platform) {

                        }

                        @Override
                        public void onSchoolCircleCick() {
                            ShareSchoolCircle(CourseDetailActivity.this.ivLeft, "2", courseId, targetUrl);
                        }

                        @Override
                        public void onShareComplete(SHARE_MEDIA platform, int eCode) {
                            // A finished share requests the share score for "share_course",
                            // passing the scroll view as its view argument.
                            Utils.getShareScore(CourseDetailActivity.this, "share_course", mainScrollView);
                        }

                        @Override
                        public void onShareError(SHARE_MEDIA platform, int eCode) {

                        }
                    });
                    // The share goes out as a web page with the full URL, text, picture and title;
                    // the window is then shown anchored on menuLL.
                    share.initShareContent(ShareType.WEBPAGE, url, content, imgUrl, title, true, true);
                    share.show();
                }
                break;
        }
    }
}
