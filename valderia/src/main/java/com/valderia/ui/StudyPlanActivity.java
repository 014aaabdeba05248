/*
 * Shows one study plan's detail screen: a collapsing header with the plan's image, title,
 * initiators, count, rule and dates, followed by two tabs of study resources and posted dynamics,
 * each in its own RecyclerView. onCreate reads the plan id, binds the views, creates the adapters
 * and starts getData. Its success callback stores the detail and plan beans, fills the header, and
 * only then requests the resource list and the first page of dynamics, because redrawing a tab
 * reads both beans. Each success callback posts to the UI thread before it touches views or the
 * shared lists dynamicArrayList and sourceArrayList. updateAdapterData redraws whichever tab's
 * radio button is checked and, through setPlanJoin, the bottom status bar. Child screens started
 * for a result (publishing, comments, betting, sign-in posts) report back through
 * onActivityResult, which patches the local lists in place instead of reloading everything.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.StudyDynamicAdapter;
import com.valderia.adapter.StudyPlanUserAdapter;
import com.valderia.adapter.StudySourceAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AppBarStateChangeListener;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.ClockPointPopW;
import com.valderia.window.ShowMedalStudyPop;
import com.valderia.window.ShowPlanScorePop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlan;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.bean.StudyPlanSign;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import gallanix.utils.SystemUtils;

/**
 * 学习计划页面
 */
public class StudyPlanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, StudyDynamicAdapter.OnDynamicClickListener, StudySourceAdapter.OnSourceClickListener {
    /**
     * Its offset listener in initListener changes the toolbar title, icons, shadow, status bar
     * colour and pull-to-refresh availability between the expanded, collapsed and intermediate
     * states.
     */
    private AppBarLayout appBarLayout;
    private Toolbar mToolbar;
    private View mViewLeft;
    private View mViewShadow;
    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvShare;
    /**
     * Header container that setPadding shifts down by the status bar height.
     */
    private LinearLayout llHead;

    /**
     * Header views filled by updateUIData once the plan detail arrives.
     */
    private ImageView mIvPlan;
    private TextView mTvTitleHead;
    private TextView mTvSubTitle;
    private RecyclerView mRecyclerViewUser;
    private View mViewLook;
    private TextView mTvCount;
    private TextView mTvRule;
    private TextView mTvMore;

    private TextView mTvPlanTime;
    private TextView mTvEnrollTime;

    /**
     * Only one of the two lists is visible at a time, chosen by the checked tab.
     */
    private RecyclerView mRecyclerViewStudy;
    private RecyclerView mRecyclerViewDynamic;

    private StudyPlanUserAdapter adapter;
    private StudySourceAdapter adapterStudy;
    private StudyDynamicAdapter adapterDynamic;
    /**
     * Kept as a field because the endless-scroll listener added in initListener has to be built on
     * the same layout manager the dynamic list uses.
     */
    private LinearLayoutManager layoutManagerDynamic;

    private RadioButton mRbStudy;
    private RadioButton mRbDynamic;
    private ImageView mLineDynamic;
    private ImageView mLineStudy;
    /**
     * Tab that was last shown: 0 for study resources, 1 for dynamics. Starts at 0, matching the
     * study tab shown first, so a click on the tab that is already showing changes only the
     * indicator lines and reloads nothing.
     */
    private int flag = 0;

    private View mViewStatus;
    private TextView mTvPlanStatus;

    /**
     * Plan id from the launching intent, -1 when the extra is missing. It is sent as a string in
     * every plan request and passed to the child screens.
     */
    private int planId;
    /**
     * Progress dialog created in initData and handed to the like request. The like and stop error
     * callbacks dismiss it.
     */
    private CustomProgressDialog dialog;
    private ArrayList<StudyDynamic> dynamicArrayList;
    private ArrayList<StudyPlanSource> sourceArrayList;
    /**
     * Starts as an empty placeholder and is replaced by whatever the detail reply's study_plan
     * holds, which may be null. Several handlers check for null for that reason.
     */
    private StudyPlan mStudyPlanData;
    /**
     * Starts empty, so getIs_join reads as the bean's default until the server reply replaces it.
     * Its is_join value decides between the enrollment and plan-time branches of setPlanJoin.
     */
    private StudyPlanDetailBean mStudyPlanDetailBean;
    private CustomSwipeRefreshLayout mSwipeLayout;
    /**
     * Resource whose sign button was tapped, saved together with signPosition by onSignClick. The
     * result of the sign-in post screen updates this row.
     */
    private StudyPlanSource studyPlanSource;

    private int signPosition;
    /**
     * Each request code tells onActivityResult which child screen returned: 100 for a plain new
     * post, 103 for a post made while signing in to a resource, 101 for the comment list, and 102
     * for the bet page.
     */
    private int REQUEST_CODE_DYNAMIC = 100;
    private int REQUEST_CODE_SIGN_DYNAMIC = 103;
    private int REQUEST_CODE_DYNAMIC_COMMENT = 101;
    private int REQUEST_CODE_BET = 102;

    /**
     * Dynamic, row position and view holder saved by onCommentClick. When the comment list
     * returns, its new count is written into this item and holder without rebinding the whole
     * list.
     */
    private StudyDynamic mStudyDynamicComment;
    private int mPositionComment;
    private StudyDynamicAdapter.ItemViewHolder mItemViewHolder;
    /**
     * offset is the start index for the next dynamics page and advances by 10 for each page
     * received. total is what the load-more listener compares the list size against.
     */
    private int offset = 0;
    private int total = 0;
    /**
     * True while the app bar is collapsed. After the sign-in popup closes, it decides whether the
     * status bar goes back to the collapsed or the expanded colour.
     */
    private boolean mAppBarStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and mode are set before the layout is inflated, matching the
        // expanded header the screen opens with.
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(StudyPlanActivity.this, 1);
        setContentView(R.layout.activity_study_plan);
        // The order matters: planId must be read before initData starts getData, the views must be
        // bound before initData configures them, and initListener runs last because it attaches
        // listeners to the adapters initData creates.
        getIntentData();
        initView();
        initData();
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, or no extra, planId keeps its default or becomes -1, and that id is
            // still used for the page log and for every request.
            planId = intent.getIntExtra("intent_study_plan_id", -1);
        }
        // The page id wraps the plan id in markers. For example, plan 42 gives MYSTUDYPLAN#42#,
        // and a missing id gives MYSTUDYPLAN#-1#. It is logged once when the page loads.
        pageID = "MYSTUDYPLAN#" + planId + "#";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
    }

    private void setPadding() {
        // Below API 19 the header keeps its layout padding. From API 19 on, its top padding
        // becomes the status bar height, which is -1 if that height could not be read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llHead.setPadding(0, getStatusHeight(), 0, 0);
        }
    }

    /**
     * Reads the platform's status bar height by reflection. It loads the internal dimen class,
     * reads the integer resource id stored in its status_bar_height field, and converts that id to
     * pixels with getDimensionPixelSize. Any failure, such as a missing class or field, is printed
     * and the method returns -1.
     */
    public int getStatusHeight() {
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            int id = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
            result = getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void initView() {
        mSwipeLayout = findViewById(R.id.swipe_layout_study);
        mToolbar = findViewById(R.id.tb_study);
        appBarLayout = findViewById(R.id.al_study);
        llHead = findViewById(R.id.ll_head_plan);
        mViewLeft = findViewById(R.id.ll_title_left_plan);
        mViewShadow = findViewById(R.id.view_shadow_study);
        mTvTitle = findViewById(R.id.tv_actionbar_title_plan);
        mTvLeft = findViewById(R.id.iv_title_left_plan);
        mTvShare = findViewById(R.id.tv_actionbar_right_plan);
        mIvPlan = findViewById(R.id.iv_plan);
        mTvTitleHead = findViewById(R.id.tv_plan_title);
        mTvSubTitle = findViewById(R.id.tv_plan_subtitle);
        mRecyclerViewUser = findViewById(R.id.rc_initiator_plan);
        mViewLook = findViewById(R.id.ll_look_initiator);
        mTvCount = findViewById(R.id.tv_plan_count);
        mTvRule = findViewById(R.id.tv_plan_rule_detail);
        mTvMore = findViewById(R.id.tv_more_plan);
        mTvPlanTime = findViewById(R.id.tv_plan_time);
        mTvEnrollTime = findViewById(R.id.tv_plan_enroll_time);
        mRecyclerViewStudy = findViewById(R.id.rc_study);
        mRecyclerViewDynamic = findViewById(R.id.rc_dynamic);
        mRbDynamic = findViewById(R.id.rb_dynamic_layout);
        mRbStudy = findViewById(R.id.rb_study_layout);
        mLineDynamic = findViewById(R.id.iv_line_dynamic_layout);
        mLineStudy = findViewById(R.id.iv_line_study_layout);
        mViewStatus = findViewById(R.id.fl_plan_status);
        mTvPlanStatus = findViewById(R.id.tv_plan_status);
        // The more-rules link stays hidden until updateUIData finds non-empty rule text.
        mTvMore.setVisibility(View.GONE);
        // Pulling down calls onRefresh, which resets paging and reloads the detail, resources and
        // dynamics.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        // The pull distance needed to start a refresh is raised to 160 so that small downward
        // drags in the header do not reload the page.
        mSwipeLayout.setDistanceToTriggerSync(160);
    }

    @Override
    public void initData() {
        // The initiators scroll horizontally. Sources and dynamics scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerSource = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManagerDynamic = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dialog = CustomProgressDialog.createLoadingDialog(this);
        // Empty beans stand in until the detail reply arrives, so that clicks and redraws before
        // then work on objects rather than null.
        mStudyPlanDetailBean = new StudyPlanDetailBean();
        mStudyPlanData = new StudyPlan();
        setActionBar();
        dynamicArrayList = new ArrayList<>();
        sourceArrayList = new ArrayList<>();
        // Starts the chained load: detail first, then resources and dynamics from its success
        // callback.
        getData();

        mRecyclerViewUser.setLayoutManager(layoutManager);
        adapter = new StudyPlanUserAdapter(this);
        mRecyclerViewUser.setAdapter(adapter);
        mRecyclerViewStudy.setLayoutManager(layoutManagerSource);
        adapterStudy = new StudySourceAdapter(this);
        mRecyclerViewStudy.setAdapter(adapterStudy);
        mRecyclerViewDynamic.setLayoutManager(layoutManagerDynamic);
        adapterDynamic = new StudyDynamicAdapter(this);
        mRecyclerViewDynamic.setAdapter(adapterDynamic);
        // The share button is hidden, so its empty click handler is never reached while it stays
        // hidden.
        mTvShare.setVisibility(View.GONE);

        // setOnScrollListener keeps a single listener, separate from those added with
        // addOnScrollListener, so the endless-scroll listener added later still runs. Each change
        // of scroll state passes the first and last visible positions to the adapter.
        mRecyclerViewDynamic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (adapterDynamic != null)
                        adapterDynamic.setisVisiable(firstPosition, lastPosition);
                }
            }
        });
    }


    /**
     * Turns off the action bar's own title, home icon, logo and up arrow, leaving the toolbar's
     * custom title and back views in their place.
     */
    private void setActionBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void initListener() {
        // The custom back view closes the screen.
        mViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Opens the rule page with type 0, the plan's rule text and image. Before the detail
        // arrives, the placeholder plan supplies whatever its getters return.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStudyPlanData != null) {
                    Intent intent = new Intent(StudyPlanActivity.this, PlanRuleActivity.class);
                    intent.putExtra("intent_study_plan_rule", mStudyPlanData.getPlan_rule());
                    intent.putExtra("intent_study_plan_image_url", mStudyPlanData.getPlan_img());
                    intent.putExtra("intent_study_rule_type", 0);
                    startActivity(intent);
                }

            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The same rule page with type 1 shows the initiators' introduction instead of the rule
        // text.
        mViewLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStudyPlanData != null) {
                    Intent intent = new Intent(StudyPlanActivity.this, PlanRuleActivity.class);
                    intent.putExtra("intent_study_plan_rule", mStudyPlanData.getPlan_start_users_introduction());
                    intent.putExtra("intent_study_plan_image_url", mStudyPlanData.getPlan_img());
                    intent.putExtra("intent_study_rule_type", 1);
                    startActivity(intent);
                }
            }
        });

        // While the horizontal initiator list is being dragged or settling, pull-to-refresh is
        // switched off so that a sideways swipe cannot start a reload. It is switched back on when
        // scrolling goes idle.
        mRecyclerViewUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mSwipeLayout.setEnabled(true);
                } else {
                    mSwipeLayout.setEnabled(false);
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED: shadow shown, dark status bar, empty toolbar title, white icons,
                // refresh allowed. COLLAPSED: light status bar, plan name as title, dark icons,
                // refresh blocked. Any other state is an intermediate one: white icons and refresh
                // blocked, so that a pull can start a refresh only when the header is fully
                // expanded.
                switch (state) {
                    case EXPANDED:
                        mViewShadow.setVisibility(View.VISIBLE);
                        mAppBarStatus = false;
                        initStatusBar(getResources().getColor(R.color.color_0));
                        mTvTitle.setText("");
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_white);
                        mTvShare.setBackgroundResource(R.mipmap.iv_share_white);
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setEnabled(true);
                        }
                        //展开状态
                        break;
                    case COLLAPSED:
                        mViewShadow.setVisibility(View.GONE);
                        mAppBarStatus = true;
                        initStatusBar(getResources().getColor(R.color.color_F));
                        // The title is set only when there is a plan name, so it keeps its
                        // previous text otherwise.
                        if (mStudyPlanData != null && !TextUtils.isEmpty(mStudyPlanData.getPlan_name())) {
                            mTvTitle.setText(mStudyPlanData.getPlan_name());
                        }
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_plan);
                        mTvShare.setBackgroundResource(R.mipmap.iv_share_plan);
                        mSwipeLayout.setEnabled(false);
                        //折叠状态
                        break;
                    default:
                        //中间状态
                        mViewShadow.setVisibility(View.VISIBLE);
                        initStatusBar(getResources().getColor(R.color.color_64F));
                        mTvTitle.setText("");
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_white);
                        mTvShare.setBackgroundResource(R.mipmap.iv_share_white);
                        mSwipeLayout.setEnabled(false);
                        break;
                }
            }
        });

        setRadioButtonClick();

        // The status bar's enabled state is set by setPlanJoin. A member on the dynamics tab opens
        // the publish screen, and a member on the study tab gets no action. A non-member of a plan
        // with is_bet 0 joins at once, and with is_bet 1 the bet page opens with the rules, plan
        // id and the user's score. Other is_bet values do nothing.
        mViewStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStudyPlanDetailBean != null) {
                    if (mStudyPlanDetailBean.getIs_join() == 1) {
                        if (mRbDynamic.isChecked()) {
                            Intent intent = new Intent(StudyPlanActivity.this, PublishingDynamicsActivity.class);
                            // The plan id is attached only when it is positive, so a screen opened
                            // without an id starts the publish screen without one.
                            if (planId > 0) {
                                intent.putExtra("intent_study_plan_id", planId);
                            }
                            startActivityForResult(intent, REQUEST_CODE_DYNAMIC);
                        }
                    } else {
                        if (mStudyPlanData.getIs_bet() == 0) {
                            postAddStudyPlan();
                        } else if (mStudyPlanData.getIs_bet() == 1) {
                            Intent intent = new Intent(StudyPlanActivity.this, BetPointActivity.class);
                            intent.putExtra("bet_key", mStudyPlanData.getBet_rules());
                            intent.putExtra("intent_study_plan_id", planId);
                            intent.putExtra("intent_bet_score", mStudyPlanData.getUser_all_score());
                            startActivityForResult(intent, REQUEST_CODE_BET);
                        }
                    }
                }
            }
        });

        // Runs as the dynamics list nears its end. A new page is requested only while the list is
        // shorter than total, which getDataActivity keeps one above the list size as long as the
        // server reports a next page.
        mRecyclerViewDynamic.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManagerDynamic) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (dynamicArrayList.size() < total) {
                    getDataActivity();
                }
            }
        });

        // Row clicks in the two adapters call back into the listener methods of this activity.
        if (adapterDynamic != null){
            adapterDynamic.setDynamicClickListener(this);
        }

        if (adapterStudy != null){
            adapterStudy.setSourceListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Cancelled child screens leave every list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DYNAMIC) {
                if (data != null) {
                    // setChecked switches the radio state without running the tab's click
                    // listener. The redraw below fills only the dynamics adapter.
                    mRbDynamic.setChecked(true);
                    DynamicsBean bean = (DynamicsBean) data.getSerializableExtra("intent_study_plan_dynamic");
                    StudyDynamic dynamic = bean.getActivity();
                    // The new post goes to the top of the list, where the newest entries are
                    // shown.
                    dynamicArrayList.add(0, dynamic);
                    adapterDynamic.setDataList(dynamicArrayList);
                    adapterDynamic.notifyDataSetChanged();
                }

            } else if (requestCode == REQUEST_CODE_DYNAMIC_COMMENT) {
                if (data != null) {
                    // The comment list returns its current count, defaulting to 0. Only the saved
                    // item and its holder's count text are updated, with no adapter notify.
                    int num = data.getIntExtra("intent_plan_dynamic_count", 0);
                    mStudyDynamicComment.setComment_num(num);
                    dynamicArrayList.set(mPositionComment, mStudyDynamicComment);
                    if (mItemViewHolder != null) {
                        mItemViewHolder.tvCommentCount.setText(String.valueOf(mStudyDynamicComment.getComment_num()));
                    }
                }
            } else if (requestCode == REQUEST_CODE_BET) {
                // A returned bet page counts as joining: the user is marked joined, the
                // participant count goes up by one and is shown again, and the tab is redrawn so
                // that setPlanJoin moves to the plan-time branch.
                if (mStudyPlanDetailBean != null) {
                    mStudyPlanDetailBean.setIs_join(1);
                    if (mStudyPlanData != null) {
                        mStudyPlanData.setPlan_num(mStudyPlanData.getPlan_num() + 1);
                        mTvCount.setText(String.format(getResources().getString(R.string.study_plan_count), mStudyPlanData.getPlan_num()));
                    }
                    updateAdapterData();
                }
            } else if (requestCode == REQUEST_CODE_SIGN_DYNAMIC) {
                // The sign-in post is put at the top of the dynamics list, and the saved resource
                // is marked as having a check-in activity with status 0. Only that resource row is
                // re-bound, through notifyItemChanged with the resource as payload.
                if (data != null) {
                    DynamicsBean bean = (DynamicsBean) data.getSerializableExtra("intent_study_plan_dynamic");
                    StudyDynamic dynamic = bean.getActivity();
                    dynamicArrayList.add(0, dynamic);
                    studyPlanSource.setCheckin_activity_status(0);
                    studyPlanSource.setHas_checkin_activity(1);
                    adapterStudy.setJoin(mStudyPlanDetailBean.getIs_join());
                    adapterStudy.setAudit(mStudyPlanData.getIs_review_checkin());
                    adapterStudy.setPlanStartEnd(mStudyPlanData.getPlan_starttime(),mStudyPlanData.getPlan_endtime());
                    sourceArrayList.set(signPosition, studyPlanSource);
                    adapterStudy.notifyItemChanged(signPosition,studyPlanSource);
                }
            }
        }
    }

    /**
     * Sends a join request for this plan and user, with two "0" values and no progress view.
     * Errors fall through to the base class handlers.
     */
    private void postAddStudyPlan() {
        ExternalFactory.getInstance().createStudyPlanRequest().postAddStudyPlan(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), SPUserUtils.getInstance().getUserId(), "0", "0", null, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        super.getErrData(errCode, msg, TAG);

                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        super.getParserErrData(errCode, msg, TAG);

                    }

                    @Override
                    public void postAddStudyPlanSucc(final StudyPlanAddBean bean) {
                        super.postAddStudyPlanSucc(bean);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //join_status 1 true  否则 false
                                if (bean.getJoin_status() == 1) {
                                    ToastUtils.toast(StudyPlanActivity.this, getResources().getString(R.string.study_plan_join));
                                    if (mStudyPlanDetailBean != null) {
                                        mStudyPlanDetailBean.setIs_join(1);
                                        updateAdapterData();
                                    }

                                }
                            }
                        });

                    }
                });
    }

    /**
     * Loads the plan detail, with the swipe layout handed to the request. Resources and dynamics
     * are requested only from the success path, so a failed detail request loads neither and
     * leaves the current lists as they are.
     */
    private void getData() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanDetail(UserUtils.getAccessTokenHeader(), String.valueOf(planId),
                mSwipeLayout, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        super.getErrData(errCode, msg, TAG);
                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        super.getParserErrData(errCode, msg, TAG);
                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {
                        super.getExceptionData(errCode, msg, TAG);
                    }

                    @Override
                    public void getStudyPlanDetailSucc(final StudyPlanDetailBean studyPlanDetailBean, String msg) {
                        super.getStudyPlanDetailSucc(studyPlanDetailBean, msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null detail keeps the previous beans, and the two follow-up
                                // requests still run.
                                if (studyPlanDetailBean != null) {
                                    mStudyPlanDetailBean = studyPlanDetailBean;
                                    mStudyPlanData = studyPlanDetailBean.getStudy_plan();
                                    updateUIData();
                                }
                                getDataResource();
                                getDataActivity();
                            }
                        });


                    }
                });
    }

    /**
     * Loads the plan's resources. Its error callbacks post empty runnables, so a failure leaves
     * the current source list and screen unchanged.
     */
    private void getDataResource() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanDetailResource(UserUtils.getAccessTokenHeader(), String.valueOf(planId),
                mSwipeLayout, new AbsStudyPlanReqResultData() {

                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void getStudyPlanDetailResource(final ArrayList<StudyPlanSource> list) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty reply keeps the previous sources rather than
                                // replacing them. The tab is still redrawn, so the status bar
                                // reflects the latest detail.
                                if (list != null && list.size() > 0) {
                                    sourceArrayList = list;
                                }
                                updateAdapterData();
                            }
                        });

                    }
                });
    }

    /**
     * Requests 10 dynamics starting at offset. Pull-to-refresh resets offset to 0 first, so that
     * the reply replaces the list instead of appending to it.
     */
    private void getDataActivity() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanDetailActivity(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), 10, offset, mSwipeLayout, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        super.getErrData(errCode, msg, TAG);
                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        super.getParserErrData(errCode, msg, TAG);
                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {
                        super.getExceptionData(errCode, msg, TAG);
                    }

                    @Override
                    public void getStudyPlanDetailActivity(final ArrayList<StudyDynamic> list, final String next) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Offset 0 marks a first page, so the old entries are dropped
                                // before the new ones are added.
                                if (offset == 0) {
                                    dynamicArrayList.clear();
                                }
                                if (list != null && list.size() > 0) {
                                    dynamicArrayList.addAll(list);
                                }
                                // The reply names the next page (empty on the last one). The
                                // load-more listener compares the list size with total to decide
                                // whether another page exists, so total stays one ahead while
                                // there is a next page.
                                total = TextUtils.isEmpty(next) ? dynamicArrayList.size() : dynamicArrayList.size() + 1;
                                // The offset advances by the page size, not by the rows received.
                                // For example, a first page of 10 with a next cursor gives list
                                // 10, total 11 and offset 10. A second page of 4 with no cursor
                                // gives list 14, total 14 and offset 20, and loading stops.
                                offset = offset + 10;
                                updateAdapterData();
                            }
                        });
                    }
                });
    }

    /**
     * Toggles the like on one dynamic, sending type 1, the dynamic id, the user id and the
     * progress dialog. The server's code decides the direction. Each error path only dismisses the
     * dialog.
     */
    private void postFillStudyPlan(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        ExternalFactory.getInstance().createStudyPlanRequest().postFillStudyPlan(UserUtils.getAccessTokenHeader(), 1,
                studyDynamic.getId(), SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        super.getErrData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        super.getParserErrData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {
                        super.getExceptionData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void postFillStudyPlanSucc(final String msg, final int code) {
                        super.postFillStudyPlanSucc(msg, code);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown for every code. Codes other than 200
                                // and 201 change nothing else.
                                ToastUtils.toast(StudyPlanActivity.this, msg);
                                switch (code) {
                                    // 200 means the like was added: the count goes up and the red
                                    // icon is shown. 201 means it was removed: the count goes down
                                    // but never below zero, so a count of 0 stays 0. The holder is
                                    // updated directly instead of rebinding the list.
                                    case 200:
                                        studyDynamic.setLike_num(studyDynamic.getLike_num() + 1);
                                        studyDynamic.setIs_like(true);
                                        dynamicArrayList.set(position, studyDynamic);
                                        itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_fill_red);
                                        itemViewHolder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
                                        break;
                                    case 201:
                                        if (studyDynamic.getLike_num() >= 1) {
                                            studyDynamic.setLike_num(studyDynamic.getLike_num() - 1);
                                        }
                                        studyDynamic.setIs_like(false);
                                        dynamicArrayList.set(position, studyDynamic);
                                        itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
                                        itemViewHolder.tvFillCount.setText(String.valueOf(studyDynamic.getLike_num()));
                                        break;
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Asks the server to stop or resume showing one dynamic of this plan. The reply code decides
     * the new publish_state and the label on the row's button.
     */
    private void postStopStudyPlan(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        ExternalFactory.getInstance().createStudyPlanRequest().postStopStudyPlan(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), String.valueOf(studyDynamic.getId()), null, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {
                        super.getErrData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {
                        super.getParserErrData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {
                        super.getExceptionData(errCode, msg, TAG);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void postStopStudyPlanSucc(final String msg, final int code) {
                        super.postFillStudyPlanSucc(msg, code);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(StudyPlanActivity.this, msg);
                                // 200 sets publish_state to 0, and the button then offers to
                                // cancel the stop. 201 sets it to 1, and the button offers to stop
                                // again. stopStudyPlanDialog uses publish_state 1 to choose the
                                // stop prompt. Other codes only show the message.
                                if (code == 200) {
                                    studyDynamic.setPublish_state(0);
                                    dynamicArrayList.set(position, studyDynamic);
                                    itemViewHolder.tvStopDynamic.setText(getResources().getString(R.string.study_plan_cancel_stop));

                                } else if (code == 201) {
                                    studyDynamic.setPublish_state(1);
                                    dynamicArrayList.set(position, studyDynamic);
                                    itemViewHolder.tvStopDynamic.setText(getResources().getString(R.string.study_plan_stop));
                                }
                            }
                        });

                    }
                });
    }


    /**
     * Signs the user in to one resource. Its error callbacks are empty, so a failed sign-in shows
     * nothing.
     */
    private void postSign(final StudyPlanSource studyPlanSource, final int position) {

        ExternalFactory.getInstance().createStudyPlanRequest().postSignStudyPlan(UserUtils.getAccessTokenHeader(),
                String.valueOf(studyPlanSource.getId()), String.valueOf(planId), SPUserUtils.getInstance().getUserId(), null,
                new AbsStudyPlanReqResultData() {
                    @Override
                    public void postSignStudyPlanSucc(final StudyPlanSign studyPlanSign) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success switches to the study tab and marks the resource as
                                // checked in, both in the list and in the adapter.
                                mRbStudy.setChecked(true);
                                if (adapterStudy != null) {
                                    studyPlanSource.setIs_check_in(true);
                                    sourceArrayList.set(position, studyPlanSource);
                                    adapterStudy.setStudyData(studyPlanSource, position);
                                    adapterStudy.notifyDataSetChanged();
                                }

                                if (studyPlanSign != null) {
                                    if (adapterDynamic != null) {
                                        StudyDynamic dynamic = studyPlanSign.getStudy_activity();
                                        dynamicArrayList.set(position, dynamic);
                                    }
                                }
                                // While the sign-in popup is open, the status bar uses the
                                // expanded colour. On dismiss, it returns to the colour matching
                                // mAppBarStatus, the state the app bar was left in.
                                ClockPointPopW pop = new ClockPointPopW(StudyPlanActivity.this);
                                pop.setPopDismissClickListener(new ClockPointPopW.OnPopDismissClickListener() {
                                    @Override
                                    public void onSignPopDismiss() {
                                        mRbStudy.setChecked(true);
                                        if (mAppBarStatus) {
                                            initStatusBar(getResources().getColor(R.color.color_F));
                                        } else {
                                            initStatusBar(getResources().getColor(R.color.color_0));
                                        }
                                    }
                                });
                                pop.show();
                                initStatusBar(getResources().getColor(R.color.color_0));
                            }
                        });

                    }

                    @Override
                    public void getErrData(int errCode, String msg, String TAG) {

                    }

                    @Override
                    public void getParserErrData(int errCode, String msg, String TAG) {

                    }

                    @Override
                    public void getExceptionData(int errCode, String msg, String TAG) {

                    }
                });
    }

    /**
     * Asks before stopping or resuming a dynamic. Only a confirm sends postStopStudyPlan, and
     * cancel or close does nothing. The local dialog name hides the progress dialog field inside
     * this method.
     */
    private void stopStudyPlanDialog(final StudyDynamic studyDynamic, final int position, final StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        final MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog,
                new MoreButtonDialog.InfoCallback() {

                    @Override
                    public void show() {
                    }

                    @Override
                    public void onQuit() {
                        postStopStudyPlan(studyDynamic, position, itemViewHolder);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // publish_state 1 means the dynamic is showing, so the prompt asks to stop it. Any other
        // value asks to show it again.
        dialog.setDialogTitle(studyDynamic.getPublish_state() == 1 ? getString(R.string.study_plan_stop_message) : getString(R.string.study_plan_show_message));
        dialog.setStrQuit(getString(R.string.text_ok));
        dialog.setStrCancel(getString(R.string.text_cancel));
        dialog.show();
    }

    /**
     * Redraws whichever tab is checked. If neither radio button is checked, nothing is drawn. The
     * beans are pushed into the adapter before notifyDataSetChanged, so that rows bind with the
     * current join, review and plan-time flags.
     */
    private void updateAdapterData() {
        if (mRbStudy.isChecked()) {
            setPlanJoin(mStudyPlanDetailBean, false);
            mRecyclerViewStudy.setVisibility(View.VISIBLE);
            mRecyclerViewDynamic.setVisibility(View.GONE);
            adapterStudy.setJoin(mStudyPlanDetailBean.getIs_join());
            adapterStudy.setAudit(mStudyPlanData.getIs_review_checkin());
            adapterStudy.setPlanStartEnd(mStudyPlanData.getPlan_starttime(),mStudyPlanData.getPlan_endtime());
            adapterStudy.setStudyDataList(sourceArrayList);
            adapterStudy.notifyDataSetChanged();
        }
        if (mRbDynamic.isChecked()) {
            // Playback is stopped before the dynamics list is rebound, so that audio from a row
            // being replaced does not keep playing.
            AudioRecoderUtils.getInstance().stopPlay();
            setPlanJoin(mStudyPlanDetailBean, true);
            mRecyclerViewStudy.setVisibility(View.GONE);
            mRecyclerViewDynamic.setVisibility(View.VISIBLE);
            adapterDynamic.setInitiator(mStudyPlanDetailBean.is_start_user());
            adapterDynamic.setJoin(mStudyPlanDetailBean.getIs_join());
            adapterDynamic.setDataList(dynamicArrayList);
            adapterDynamic.notifyDataSetChanged();
        }
    }

    /**
     * Sets the bottom status bar. For non-members it follows the enrollment window and the seat
     * limit. For members it follows the plan's own start and end, and isDynamic tells whether the
     * dynamics tab is being drawn. The bar is enabled only where the click handler has something
     * to do: joining, or posting a dynamic.
     */
    private void setPlanJoin(StudyPlanDetailBean bean, boolean isDynamic) {
        //join 0表示未加入 1-表示加入
        if (bean.getIs_join() == 0) {
            //未加入时按报名时间显示状态
            if (mStudyPlanData != null) {
                mViewStatus.setVisibility(View.VISIBLE);
                mTvPlanStatus.setVisibility(View.VISIBLE);
                long currentTime = getCurrentTime();
                // Enrollment before its start shows the not-started text, disabled. Inside the
                // window the bar is enabled only while seats remain. After enrollment closes, the
                // text tells apart a plan that has also ended from one that is still running or
                // upcoming.
                switch (isEnrolment(currentTime, mStudyPlanData.getJoin_start_time(), mStudyPlanData.getJoin_end_time())) {
                    case 0:
                        mTvPlanStatus.setText(getResources().getString(R.string.study_plan_enrolment_un_start));
                        mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                        mViewStatus.setEnabled(false);
                        break;//未开始
                    case 1:
                        //报名期内，判断人数是否已满
                        if (mStudyPlanData.getPlan_num() < mStudyPlanData.getLimit_num()) {

                            mTvPlanStatus.setText(getResources().getString(R.string.study_plan_start));
                            mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_E5472D));
                            mViewStatus.setEnabled(true);
                            break;
                        } else {
                            mTvPlanStatus.setText(getResources().getString(R.string.study_plan_limit_num));
                            mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                            mViewStatus.setEnabled(false);
                            break;
                        }
                    case 2:
                        if (isUnStartOrStop(getCurrentTime(), mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime()) == 2) {
                            mTvPlanStatus.setText(getResources().getString(R.string.study_plan_finish));
                            mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                            mViewStatus.setEnabled(false);
                            break;
                        } else {
                            mTvPlanStatus.setText(getResources().getString(R.string.study_plan_enrolment_finish));
                            mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                            mViewStatus.setEnabled(false);
                            break;
                        }
                }
            } else {
                mViewStatus.setVisibility(View.GONE);
            }
        } else {
            //学习计划 开始 结束 三种时间判断
            long currentTime = getCurrentTime();
            // Members see a disabled not-started bar before the plan begins. While the plan runs,
            // the dynamics tab shows an enabled post button and the study tab hides the bar. After
            // the plan ends, the dynamics tab still allows posting, while the study tab shows a
            // disabled finished text.
            switch (isUnStartOrStop(currentTime, mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime())) {
                case 0:
                    mViewStatus.setVisibility(View.VISIBLE);
                    mTvPlanStatus.setVisibility(View.VISIBLE);
                    mTvPlanStatus.setText(getResources().getString(R.string.study_plan_un_start));
                    mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                    mViewStatus.setEnabled(false);
                    break;
                case 1:
                    if (isDynamic) {
                        mViewStatus.setVisibility(View.VISIBLE);
                        mTvPlanStatus.setVisibility(View.VISIBLE);
                        mTvPlanStatus.setText(getResources().getString(R.string.study_plan_comment));
                        mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_E5472D));
                        mViewStatus.setEnabled(true);
                        break;
                    } else {
                        mViewStatus.setVisibility(View.GONE);
                        break;
                    }
                case 2:
                    mViewStatus.setVisibility(View.VISIBLE);
                    mTvPlanStatus.setVisibility(View.VISIBLE);
                    if (isDynamic) {
                        mTvPlanStatus.setText(getResources().getString(R.string.study_plan_comment));
                        mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_E5472D));
                        mViewStatus.setEnabled(true);
                        break;
                    } else {
                        mTvPlanStatus.setText(getResources().getString(R.string.study_plan_finish));
                        mTvPlanStatus.setTextColor(getResources().getColor(R.color.color_9));
                        mViewStatus.setEnabled(false);
                        break;
                    }

            }
        }


    }

    /**
     * Fills the header from the plan and, when the plan succeeded, decides which reward popups to
     * show. Nothing here changes the read flags, so the popups come up again on each later call
     * while the plan still reports them unread.
     */
    private void updateUIData() {
        if (mStudyPlanData != null) {
            // The more link appears only when there is rule text to open.
            if (!TextUtils.isEmpty(mStudyPlanData.getPlan_rule())) {
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                mTvMore.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(mStudyPlanData.getPlan_img(), mIvPlan, BaseOptions.getInstance().getCourseImgOptions());
            mTvTitleHead.setText(mStudyPlanData.getPlan_name());
            mTvSubTitle.setText(mStudyPlanData.getPlan_subtitle());
            adapter.setStudyDataList(mStudyPlanData.getPlan_start_users());
            adapter.notifyDataSetChanged();
            mTvCount.setText(String.format(getResources().getString(R.string.study_plan_count), mStudyPlanData.getPlan_num()));
            // The rule text is rendered as HTML, and an empty rule gives an empty field rather
            // than parsing nothing.
            mTvRule.setText(TextUtils.isEmpty(mStudyPlanData.getPlan_rule()) ? "" : Html.fromHtml(mStudyPlanData.getPlan_rule()));
            // Both ranges are shown as start~end, using the same date pattern as timeToString.
            mTvPlanTime.setText(timeToString(mStudyPlanData.getPlan_starttime()) + "~" + timeToString(mStudyPlanData.getPlan_endtime()));
            mTvEnrollTime.setText(timeToString(mStudyPlanData.getJoin_start_time()) + "~" + timeToString(mStudyPlanData.getJoin_end_time()));

            //是否提醒学习计划, read：0：未提醒，1：已提醒
            if (mStudyPlanData.getIs_success() == 1) {
                if (mStudyPlanData.getIs_read() == 0) {
                    if (mStudyPlanData.getEnd_back_score() > 0) {
                        ShowPlanScorePop scorePop = new ShowPlanScorePop(this, mViewLeft);
                        scorePop.setData(mStudyPlanData);
                        scorePop.show();
                        scorePop.setOnDismissClickListener(new ShowPlanScorePop.OnDismissClickListener() {
                            @Override
                            public void onDismiss() {
                                if (mStudyPlanData.getIs_read_medal() == 0) {
                                    if (!TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                                        ShowMedalStudyPop pop = new ShowMedalStudyPop(StudyPlanActivity.this, mViewLeft);
                                        pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                                        pop.show();
                                    }
                                }
                            }
                        });
                    } else {
                        if (mStudyPlanData.getIs_read_medal() == 0) {
                            if (!TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                                ShowMedalStudyPop pop = new ShowMedalStudyPop(this, mViewLeft);
                                pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                                pop.show();
                            }
                        }
                    }
                } else {
                    if (mStudyPlanData.getIs_read_medal() == 0) {
                        if (!TextUtils.isEmpty(mStudyPlanData.getMedal_default_link())) {
                            ShowMedalStudyPop pop = new ShowMedalStudyPop(this, mViewLeft);
                            pop.setImageUrl(mStudyPlanData.getMedal_default_link());
                            pop.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats a millisecond timestamp as a year, month and day date, in the device's default time
     * zone. Plan times are also compared with System.currentTimeMillis, so they are used as
     * milliseconds throughout. A new formatter is built on each call.
     */
    private String timeToString(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(time);
        return formatter.format(curDate);
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The two tabs act as one radio group by hand: each click checks its own button, unchecks the
     * other and swaps the indicator lines. flag keeps a click on the tab already showing from
     * reloading.
     */
    private void setRadioButtonClick() {
        mRbStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLineDynamic.setVisibility(View.GONE);
                mLineStudy.setVisibility(View.VISIBLE);
                mRbDynamic.setChecked(false);
                if (flag != 0) {
                    mRecyclerViewStudy.setVisibility(View.VISIBLE);
                    mRecyclerViewDynamic.setVisibility(View.GONE);
                    // If sources are already loaded, they are drawn at once. Otherwise they are
                    // fetched, and the fetch's callback draws them through updateAdapterData,
                    // which reads the checked state set above.
                    if (sourceArrayList != null && sourceArrayList.size() > 0) {
                        setPlanJoin(mStudyPlanDetailBean, false);
                        adapterStudy.setJoin(mStudyPlanDetailBean.getIs_join());
                        adapterStudy.setAudit(mStudyPlanData.getIs_review_checkin());
                        adapterStudy.setPlanStartEnd(mStudyPlanData.getPlan_starttime(),mStudyPlanData.getPlan_endtime());
                        adapterStudy.setStudyDataList(sourceArrayList);
                        adapterStudy.notifyDataSetChanged();
                    } else {
                        getDataResource();
                    }

                    flag = 0;
                }
            }
        });

        mRbDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLineDynamic.setVisibility(View.VISIBLE);
                mLineStudy.setVisibility(View.GONE);
                mRbStudy.setChecked(false);
                if (flag != 1) {
                    mRecyclerViewStudy.setVisibility(View.GONE);
                    mRecyclerViewDynamic.setVisibility(View.VISIBLE);
                    // If dynamics are already loaded, they are drawn at once. Otherwise the
                    // current offset page is fetched, and its callback draws them because this tab
                    // is now checked.
                    if (dynamicArrayList != null && dynamicArrayList.size() > 0) {
                        setPlanJoin(mStudyPlanDetailBean, true);
                        adapterDynamic.setInitiator(mStudyPlanDetailBean.is_start_user());
                        adapterDynamic.setJoin(mStudyPlanDetailBean.getIs_join());
                        adapterDynamic.setDataList(dynamicArrayList);
                        adapterDynamic.notifyDataSetChanged();
                    } else {
                        getDataActivity();
                    }

                    flag = 1;
                }
            }
        });
    }

    /**
     * Row callback for the stop button. The item is cast to StudyDynamic and confirmed in a dialog
     * before any request is sent.
     */
    @Override
    public void onStopClick(int position, Object o, StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        StudyDynamic studyDynamic = (StudyDynamic) o;
        if (studyDynamic != null) {
            stopStudyPlanDialog(studyDynamic, position, itemViewHolder);
        }
    }

    /**
     * A like tap goes straight to the request without a confirm. The holder is passed along so
     * that the reply can update that row's icon and count.
     */
    @Override
    public void onFillClick(int position, Object o, StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        StudyDynamic studyDynamic = (StudyDynamic) o;
        if (studyDynamic != null) {
            postFillStudyPlan(studyDynamic, position, itemViewHolder);
        }
    }

    /**
     * The item, position and holder are stored before the comment list opens, because
     * onActivityResult needs them when it returns. The comment screen receives the dynamic id, its
     * author's id and whether the user started the plan.
     */
    @Override
    public void onCommentClick(int position, Object o, StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        mStudyDynamicComment = (StudyDynamic) o;
        mPositionComment = position;
        mItemViewHolder = itemViewHolder;
        if (mStudyDynamicComment != null) {
            Intent intent = new Intent(StudyPlanActivity.this, CommentListActivity.class);
            intent.putExtra("intent_plan_dynamic_id", mStudyDynamicComment.getId());
            intent.putExtra("intent_plan_dynamic_user_id", mStudyDynamicComment.getUser().getId());
            intent.putExtra("intent_plan_dynamic_is_initiator", mStudyPlanDetailBean.is_start_user());
            startActivityForResult(intent, REQUEST_CODE_DYNAMIC_COMMENT);
        }
    }

    /**
     * Deletion always asks first. The dialog wording depends on whether the dynamic is a sign-in
     * post.
     */
    @Override
    public void onDelClick(int position, Object o, StudyDynamicAdapter.ItemViewHolder itemViewHolder) {
        StudyDynamic activitysBean = (StudyDynamic) o;
        delDynamicDialog(activitysBean);
    }

    /**
     * The position and resource are saved first, so that a later sign-in post result updates the
     * right row. For a plan that has already ended, only a finished toast appears. Otherwise the
     * sign or re-sign dialog opens.
     */
    @Override
    public void onSignClick(final int position, Object o) {
        signPosition = position;
        studyPlanSource = (StudyPlanSource) o;
        if (isUnStartOrStop(getCurrentTime(), mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime()) == 2) {
            ToastUtils.toast(this, getResources().getString(R.string.study_plan_finish));
        } else {
            if (mStudyPlanData != null) {
                reDynamicDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for the statistics service starts here and ends in onPause, under the same
        // page name.
        StatService.onPageStart(this, "学习计划详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "学习计划详情界面");
        // Audio from a dynamic stops when the screen leaves the foreground.
        AudioRecoderUtils.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // The shared audio player is released before the activity is torn down.
        AudioRecoderUtils.getInstance().releasePlay();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // With a network, offset goes back to 0 so that the dynamics callback clears and rebuilds
        // the list, and total is recomputed from that reply. Without a network, the spinner is
        // stopped at once and an error toast is shown.
        if (SystemUtils.checkAllNet(this)) {
            offset = 0;
            getData();
        } else {
            mSwipeLayout.setRefreshing(false);
            ToastUtils.toast(this, R.string.net_error);
        }
    }

    /**
     * Confirms a resource sign-in. On confirm, the sign-in post screen opens only when the plan's
     * need_score is no more than the user's total score. For example, needing 5 with 3 available
     * does nothing. This check applies whether or not the resource needs a re-sign.
     */
    private void reDynamicDialog() {
        MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog,
                new MoreButtonDialog.InfoCallback() {

                    @Override
                    public void show() {
                    }

                    @Override
                    public void onQuit() {
                        if (mStudyPlanData.getNeed_score() <= mStudyPlanData.getUser_all_score()) {
                            Intent intent = new Intent(StudyPlanActivity.this, PublishingDynamicsActivity.class);
                            // The resource is attached only together with a positive plan id.
                            if (planId > 0) {
                                intent.putExtra("intent_study_plan_id", planId);
                                intent.putExtra("intent_study_plan_resource", studyPlanSource);
                            }
                            startActivityForResult(intent, REQUEST_CODE_SIGN_DYNAMIC);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // A resource without a re-sign need gets the plain sign prompt. A re-sign resource gets
        // one of two messages filled with the needed and available scores, depending on whether
        // the user has enough.
        dialog.setDialogTitle(studyPlanSource.is_re_chick() ? (mStudyPlanData.getNeed_score() <= mStudyPlanData.getUser_all_score() ? String.format(getResources().getString(R.string.study_can_re_score), mStudyPlanData.getNeed_score(), mStudyPlanData.getUser_all_score()) : String.format(getResources().getString(R.string.study_re_score), mStudyPlanData.getNeed_score(), mStudyPlanData.getUser_all_score())) : getResources().getString(R.string.study_source_sign));
        dialog.setStrQuit(getString(R.string.text_ok));
        dialog.setStrCancel(getString(R.string.text_cancel));
        dialog.show();
    }

    /**
     * Confirms deletion of one dynamic. Only the confirm button sends the delete request.
     */
    private void delDynamicDialog(final StudyDynamic dataBean) {
        MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onQuit() {
                delDynamic(dataBean);
            }

            @Override
            public void onCancel() {

            }
        });
        // Check-in type 0 marks a sign-in dynamic and gets its own deletion warning. Any other
        // type gets the general delete message.
        dialog.setDialogTitle(dataBean.getActivity_checkin_type() == 0 ? getResources().getString(R.string.study_del_sign_dynamic) : getResources().getString(R.string.del_message));
        dialog.setStrQuit(getString(R.string.text_ok));
        dialog.setStrCancel(getString(R.string.text_cancel));
        dialog.show();
    }

    /**
     * Deletes one dynamic on the server. Error callbacks defer to the base class and leave the
     * list unchanged.
     */
    private void delDynamic(final StudyDynamic dataBean) {
        ExternalFactory.getInstance().createStudyPlanRequest().delDynamic(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()), null, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int errCode, String msg, String TAG) {
                super.getErrData(errCode, msg, TAG);
            }

            @Override
            public void getParserErrData(int errCode, String msg, String TAG) {
                super.getParserErrData(errCode, msg, TAG);
            }

            @Override
            public void getExceptionData(int errCode, String msg, String TAG) {
                super.getExceptionData(errCode, msg, TAG);
            }

            @Override
            public void delResourceData(final int code, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server's message is shown for every reply code, but only code 1
                        // removes the entry locally.
                        DefaultToast.makeText(StudyPlanActivity.this, msg, Toast.LENGTH_SHORT).show();
                        if (code == 1) {
                            // Paging is adjusted before the removal, and neither counter goes
                            // below zero. For example, after two pages offset 20 and total 21
                            // become 19 and 20, so the next page starts at the row that moved into
                            // index 19.
                            if (total >= 1) {
                                total = total - 1;
                            }
                            // The server's later rows move up by one, so the next page starts one
                            // earlier.
                            if (offset > 0) {
                                offset = offset - 1;
                            }
                            // Removes by object equality, the same instance the adapter handed to
                            // the click callback, rather than by position.
                            dynamicArrayList.remove(dataBean);
                            adapterDynamic.setDataList(dynamicArrayList);
                            adapterDynamic.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * @param time        当前时间
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @return 0--未开始  1--已开始 2--已结束
     */
    private int isEnrolment(long time, long startTime, long endTime) {
        //当前时间在开始时间之前--未开始
        if (time < startTime) {
            // Both bounds belong to the window. With start 1000 and end 2000, time 1000 and time
            // 2000 both give 1, and time 2001 gives 2.
            return 0;
        } else if(time >= startTime && time <= endTime){
            //当前时间在开始时间和结束时间之间--已开始
            return 1;
        }else {
            //当前时间在结束时间之后--已结束
            return 2;
        }
    }


    /**
     * @param time        当前时间
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @return 0--未开始 1--进行中 2--已结束
     */
    private int isUnStartOrStop(long time, long startTime, long endTime) {
        //当前时间在开始时间之前--未开始
        if (time < startTime) {
            // Uses the same inclusive bounds as isEnrolment, applied to the plan's own start and
            // end times instead of the enrollment window. setPlanJoin, updateAdapterData through
            // setPlanJoin, and onSignClick all rely on 2 meaning the plan has ended.
            return 0;
        } else if(time >= startTime && time <= endTime){
            //当前时间在开始时间和结束时间之间--进行中
            return 1;
        }else {
            //当前时间在结束时间之后--已结束
            return 2;
        }
    }

}
