/*
 * Drives a daily check-in screen: it fetches the user's check-in info, shows score, streak,
 * today's check-in count, a seven-day dot row and an auto-scrolling list of today's check-ins, and
 * lets the user check in once per day. Data flows from getSignInfo into the single model field
 * mySignInfoBean, which updateUI and setTvSpan render. A tap posts a check-in while the oval
 * spins; on success postSign edits that same bean in place rather than refetching, and showPop
 * then re-renders it after 200 ms. That delayed step opens either a medal popup or a score dialog,
 * both of which can lead to getMembers and the members popup. initView must run before initData
 * and initListener, and setAnimation must run before postSign's callbacks, which cancel the
 * animation it creates.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.TodaySignUserAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.BaseOptions;
import com.valderia.util.DateUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.ShareImageUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.XTCircleImageView;
import com.valderia.window.ShowMedalStudyPop;
import com.valderia.window.SignMembersPop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.MySignBean;
import com.peldavan.net.bean.MySignInfoBean;
import com.peldavan.net.bean.SignMembersBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import gallanix.utils.SystemUtils;

/**
 * Describe:我的签到
 */
public class MySignActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ShowMedalStudyPop.ShowSignPop {
    /**
     * Pull-to-refresh container; pulling calls onRefresh, and getSignInfo hands this view to the
     * request layer along with the request.
     */
    public CustomSwipeRefreshLayout swipeLayout;
    private View ivLeft;
    private TextView shareTv;
    private XTCircleImageView mIvIcon;
    private TextView mTvCurrentScore;
    private RelativeLayout mRlOval;
    private TextView mTvClockPoint;
    private TextView mTvContinuitySign;
    private TextView mTvSignPeopleNum;
    private ImageView mIvOvalOne;
    private ImageView mIvOvalTwo;
    private ImageView mIvOvalThree;
    private ImageView mIvOvalFour;
    private ImageView mIvOvalFive;
    private ImageView mIvOvalSix;
    private ImageView mIvOvalSeven;
    private ImageView mIvLineOne;
    private ImageView mIvLineTwo;
    private ImageView mIvLineThree;
    private ImageView mIvLineFour;
    private ImageView mIvLineFive;
    private ImageView mIvLineSix;
    private TextView mTvTimeOne;
    private TextView mTvTimeTwo;
    private TextView mTvTimeThree;
    private TextView mTvTimeFour;
    private TextView mTvTimeFive;
    private TextView mTvTimeSix;
    private TextView mTvTimeSeven;
    /**
     * The one model every render reads: null until the first successful getSign response. After a
     * successful check-in it is updated locally, bumping days, score, count and the check-in list,
     * and is not reloaded from the server.
     */
    private MySignInfoBean mySignInfoBean;
    /**
     * Loading dialog handed to getSignMembers; showScoreDialog declares a local of the same name,
     * so that method never touches this field.
     */
    private CustomProgressDialog dialog;
    /**
     * Created anew on each check-in tap by setAnimation; the postSign callbacks and
     * refreshCircleAnimal cancel it to stop the spin.
     */
    private Animation animation;
    private RecyclerView recyclerView;
    private TodaySignUserAdapter adapter;
    /**
     * Used only for the 200 ms delayed post in showPop; list auto-scrolling goes through the
     * separate handler field below.
     */
    private Handler mHandler = new Handler();
    /**
     * Check-in dates as "yyyy.MM.dd" strings, rebuilt on each updateUI; getSingStatus compares
     * against at most its first seven entries.
     */
    private ArrayList<String> mDayList = new ArrayList<>();
    ShareImageUtil shareImageUtil;
    /**
     * Avatar bitmap captured when the avatar finishes loading; initShareView returns null while it
     * is unset, so sharing does nothing until the avatar has loaded. It is recycled and cleared in
     * onDestroy.
     */
    Bitmap headerBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this.getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_sign);
        // Must come before initData and initListener, since both dereference the views looked up
        // here; initData also starts the first getSignInfo request.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the members popup as XiMaUtile's status listener when returning to this
        // screen, but only once a popup has been created by showSignMembersPop.
        if (signMembersPop != null) {
            XiMaUtile.getInstance().setStatusListener(signMembersPop);
        }
        // Page tracking start, paired with onPageEnd in onPause under the same label; the two
        // labels must stay identical for the page to be matched.
        StatService.onPageStart(this, "签到界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "签到界面");
    }

    @Override
    protected void onDestroy() {
        // Set first so that a network callback or the delayed showPop runnable that reaches
        // startTimer after destruction does not create a new Timer.
        destroyed = true;
        // Cancelling stops the two-second scroll ticks; nulling lets later checks see that no
        // timer is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Frees the avatar bitmap; with the field null, initShareView returns null from then on.
        if (headerBitmap != null) {
            headerBitmap.recycle();
            headerBitmap = null;
        }
        // Clears the shared listener only while it still points at this screen's popup, so a
        // listener registered elsewhere is left in place.
        if (signMembersPop != null && XiMaUtile.getInstance().getStatusListener() == signMembersPop) {
            XiMaUtile.getInstance().setStatusListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        swipeLayout = findViewById(R.id.swipe_sign);
        swipeLayout.setOnRefreshListener(this);
        // The same colour four times, so the refresh spinner does not cycle through colours.
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        // Pull distance needed to trigger a refresh, in pixels.
        swipeLayout.setDistanceToTriggerSync(160);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_sign));
        ivLeft = findViewById(R.id.ll_public_left);
        // Right-hand title view used as the share button; updateUI shows it only when sign info is
        // present and hides it otherwise.
        shareTv = findViewById(R.id.tv_public_right);
        mIvIcon = findViewById(R.id.iv_sign_icon);
        mTvCurrentScore = findViewById(R.id.tv_current_score_sign);
        mRlOval = findViewById(R.id.rl_oval_round_sign);
        mTvClockPoint = findViewById(R.id.tv_point_sign);
        mTvContinuitySign = findViewById(R.id.tv_continuity_sign);
        mIvOvalOne = findViewById(R.id.iv_oval_one_sign);
        mIvOvalTwo = findViewById(R.id.iv_oval_two_sign);
        mIvOvalThree = findViewById(R.id.iv_oval_three_sign);
        mIvOvalFour = findViewById(R.id.iv_oval_four_sign);
        mIvOvalFive = findViewById(R.id.iv_oval_five_sign);
        mIvOvalSix = findViewById(R.id.iv_oval_six_sign);
        mIvOvalSeven = findViewById(R.id.iv_oval_seven_sign);
        mIvLineOne = findViewById(R.id.iv_line_one_sign);
        mIvLineTwo = findViewById(R.id.iv_line_two_sign);
        mIvLineThree = findViewById(R.id.iv_line_three_sign);
        mIvLineFour = findViewById(R.id.iv_line_four_sign);
        mIvLineFive = findViewById(R.id.iv_line_five_sign);
        mIvLineSix = findViewById(R.id.iv_line_six_sign);
        mTvTimeOne = findViewById(R.id.tv_time_one_sign);
        mTvTimeTwo = findViewById(R.id.tv_time_two_sign);
        mTvTimeThree = findViewById(R.id.tv_time_three_sign);
        mTvTimeFour = findViewById(R.id.tv_time_four_sign);
        mTvTimeFive = findViewById(R.id.tv_time_five_sign);
        mTvTimeSix = findViewById(R.id.tv_time_six_sign);
        mTvTimeSeven = findViewById(R.id.tv_time_seven_sign);
        mTvSignPeopleNum = findViewById(R.id.tv_count_sign);
        recyclerView = findViewById(R.id.rev_sign);
    }

    @Override
    public void initData() {
        dialog = CustomProgressDialog.createLoadingDialog(this);
        shareImageUtil = new ShareImageUtil(this);
        // Share-type key handed to ShareImageUtil for this screen's share image.
        shareImageUtil.setShareType("share_checkin");
        // Anonymous subclass with an empty body, so it behaves as a plain vertical, non-reversed
        // LinearLayoutManager.
        LinearLayoutManager instance = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
        };
        recyclerView.setLayoutManager(instance);
        // Stops the list from dispatching nested scroll events to a parent; the list is moved by
        // the timer's smoothScrollBy calls instead.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TodaySignUserAdapter(this);
        recyclerView.setAdapter(adapter);
        // Disabled until getSignInfo reports whether today is already checked in; updateUI enables
        // it only when has_checkin is false.
        mTvClockPoint.setEnabled(false);
        getSignInfo();
    }

    /**
     * Schedules a tick immediately and then every 2000 ms. The TimerTask runs on the Timer's own
     * thread, so it only sends message 1, and the handler does the scrolling on the main thread.
     * This method does not cancel an existing timer; both callers do that before calling it.
     */
    public void startTimer() {
        if (destroyed) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 0, 2000);
    }

    /**
     * Current auto-scroll timer, or null when none is running.
     */
    Timer timer;
    private boolean destroyed;
    /**
     * Pixels scrolled per tick; 0 means not yet computed.
     */
    int scrollDy = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (scrollDy == 0) {
                    // Computed on the first tick and then cached. Example: an item height of 60 px
                    // and 10 dp at density 3 (30 px) give (60 + 30) * 2 = 180 px, roughly two rows
                    // per tick.
                    scrollDy = (adapter.getItemHeight() + Utils.dip2px(MySignActivity.this, 10)) * 2;
                }
                // Vertical scroll only; the x offset is 0.
                recyclerView.smoothScrollBy(0, scrollDy);
            }
        }
    };

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvClockPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check reports no network, the tap ends here, leaving the button enabled
                // and posting nothing.
                if (Utils.checkNoNetworkTips(MySignActivity.this)) return;
                LogBeanUtil.getInstance().addClickLog("CHECKIN", "TO_CHECKIN",
                        null, null, null, true);
                // Disabled before the request so repeated taps cannot post twice; each postSign
                // failure path re-enables it.
                mTvClockPoint.setEnabled(false);
                // Must precede postSign, because every postSign callback calls animation.cancel()
                // on the instance created here.
                setAnimation();
                postSign();
            }
        });
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when the avatar bitmap or the sign info is missing; in that case no share
                // popup appears.
                View shareView = initShareView();
                if (shareView != null) {
                    shareImageUtil.showSharePop(shareView);
                }
            }
        });
    }

    private void setAnimation() {
        // Reloaded on each tap. The linear interpolator keeps the spin at a constant speed, and
        // fillAfter holds the end transform until clearAnimation is called.
        animation = AnimationUtils.loadAnimation(this, R.anim.set_animation_sign);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        animation.setFillAfter(true);
        mRlOval.startAnimation(animation);
    }

    /**
     * Inflates an off-screen share card filled with avatar, nickname, total score and streak days.
     * It returns null if headerBitmap or mySignInfoBean is null; the inflation happens before the
     * headerBitmap check.
     */
    private View initShareView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_point_share, null, false);
        TextView tvTotalPoint = view.findViewById(R.id.total_point);
        TextView tvTotalDay = view.findViewById(R.id.total_day);
        TextView tvName = view.findViewById(R.id.name);
        XTCircleImageView ivHeader = view.findViewById(R.id.share_point_header);
        if (headerBitmap == null) return null;
        ivHeader.setImageBitmap(headerBitmap);
        if (mySignInfoBean != null) {
            tvName.setText(mySignInfoBean.getUser_info().getNickname());
            tvTotalPoint.setText(String.valueOf(mySignInfoBean.getScore()));
            tvTotalDay.setText(String.valueOf(mySignInfoBean.getContinue_days()));
            return view;
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the share popup first, for share flows started from it, and then
        // to the default handling.
        if (shareImageUtil.getSharePopupWindow() != null) {
            shareImageUtil.getSharePopupWindow().onShareActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads check-in info. On success the bean is stored and updateUI renders it. All three
     * failure callbacks do the same thing: the button shows the refresh text in the accent colour
     * and stays disabled, so recovery is through pull-to-refresh.
     */
    private void getSignInfo() {
        ExternalFactory.getInstance().createStudyStatusReq().getSign(
                UserUtils.getAccessTokenHeader(),
                swipeLayout,
                new AbsStudyStatusReqData() {
                    @Override
                    public void getSignInfo(MySignInfoBean signInfoBean) {
                        // Every callback is wrapped in runOnUiThread, so view changes and the bean
                        // assignment happen on the main thread whichever thread the request layer
                        // calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mySignInfoBean = signInfoBean;
                                updateUI();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errNum, String msg, String httpStatusMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvClockPoint.setText(getResources().getString(R.string.clock_refresh));
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_EA574E));
                                mTvClockPoint.setEnabled(false);
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errNum, String msg, String httpStatusMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvClockPoint.setText(getResources().getString(R.string.clock_refresh));
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_EA574E));
                                mTvClockPoint.setEnabled(false);
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int exceptionNum, String exceptionMsg, String exceptionCause) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvClockPoint.setText(getResources().getString(R.string.clock_refresh));
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_EA574E));
                                mTvClockPoint.setEnabled(false);
                            }
                        });
                    }
                });
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        // With no bean, only the share button is touched (hidden); all other views keep their
        // previous state.
        if (mySignInfoBean != null) {
            // Flag 0 selects one oval background, and any other value selects the other;
            // refreshCircleAnimal uses the same flag to choose its point-to-angle table.
            if (mySignInfoBean.getFlag() == 0) {
                mRlOval.setBackgroundResource(R.mipmap.iv_sign_old);
            } else {
                mRlOval.setBackgroundResource(R.mipmap.oval_sign);
            }
            shareTv.setVisibility(View.VISIBLE);
            shareTv.setBackgroundResource(R.mipmap.iv_share_plan);
            if (mySignInfoBean.getUser_info() != null) {
                // headerBitmap is set only in onLoadingComplete, so a failed or cancelled load
                // leaves sharing unavailable.
                ImageLoader.getInstance().displayImage(mySignInfoBean.getUser_info().getAvatar(), mIvIcon, BaseOptions.getInstance().getAvatarOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        headerBitmap = loadedImage;
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            }
            if (mySignInfoBean.getCheckins() != null) {
                adapter.setDataList(mySignInfoBean.getCheckins());
                adapter.notifyDataSetChanged();
                // Auto-scroll runs only with more than two entries: three entries start the timer,
                // two do not. The old timer is cancelled first so that repeated refreshes do not
                // stack timers.
                if (mySignInfoBean.getCheckins().size() > 2) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    startTimer();
                }
            }
            // The server's has_checkin flag alone decides whether the button is enabled.
            if (mySignInfoBean.isHas_checkin()) {
                mTvClockPoint.setText(getResources().getString(R.string.clock_finish));
                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_EA574E));
                mTvClockPoint.setEnabled(false);
            } else {
                mTvClockPoint.setText(getResources().getString(R.string.clock));
                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                mTvClockPoint.setEnabled(true);
            }
            setTvSpan();
            // Slot seven is today and slot one is six days ago, labelled "MM.dd" by getDay.
            mTvTimeSeven.setText(getDay(0));
            mTvTimeSix.setText(getDay(-1));
            mTvTimeFive.setText(getDay(-2));
            mTvTimeFour.setText(getDay(-3));
            mTvTimeThree.setText(getDay(-4));
            mTvTimeTwo.setText(getDay(-5));
            mTvTimeOne.setText(getDay(-6));
            ArrayList<Long> listDay = mySignInfoBean.getDays_list();
            // mDayList is initialised at declaration, so in practice it is simply cleared here.
            if (mDayList != null) {
                mDayList.clear();
            } else {
                mDayList = new ArrayList<>();
            }
            if (listDay != null && listDay.size() > 0) {
                for (int i = 0; i < listDay.size(); i++) {
                    // Timestamps arrive in seconds and are multiplied by 1000 for milliseconds.
                    // They are formatted "yyyy.MM.dd" so they compare equal to getYearDay strings;
                    // changing either pattern alone would stop every dot from matching.
                    mDayList.add(DateUtil.timeToString(listDay.get(i) * 1000, "yyyy.MM.dd"));
                }
            }
            // An empty day list resets all dots and lines to plain through setImageIcon.
            if (mDayList != null && mDayList.size() > 0) {
                if (getSingStatus(getYearDay(-6))) {
                    mIvOvalOne.setBackgroundResource(R.mipmap.iv_oval_red);
                } else {
                    mIvOvalOne.setBackgroundResource(R.mipmap.iv_oval_normal);
                }
                // Each dot turns red if its day is in the list, and the line to its left is lit
                // only when both that day and the previous day are checked. Example: today and
                // yesterday checked, two days ago not: dots seven and six are red, line six is
                // lit, line five is plain.
                if (getSingStatus(getYearDay(-5))) {
                    mIvOvalTwo.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-6))) {
                        mIvLineOne.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineOne.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalTwo.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineOne.setBackgroundResource(R.drawable.iv_sign_line);
                }
                if (getSingStatus(getYearDay(-4))) {
                    mIvOvalThree.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-5))) {
                        mIvLineTwo.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineTwo.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalThree.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineTwo.setBackgroundResource(R.drawable.iv_sign_line);
                }
                if (getSingStatus(getYearDay(-3))) {
                    mIvOvalFour.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-4))) {
                        mIvLineThree.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineThree.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalFour.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineThree.setBackgroundResource(R.drawable.iv_sign_line);
                }
                if (getSingStatus(getYearDay(-2))) {
                    mIvOvalFive.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-3))) {
                        mIvLineFour.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineFour.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalFive.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineFour.setBackgroundResource(R.drawable.iv_sign_line);
                }
                if (getSingStatus(getYearDay(-1))) {
                    mIvOvalSix.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-2))) {
                        mIvLineFive.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineFive.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalSix.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineFive.setBackgroundResource(R.drawable.iv_sign_line);
                }
                if (getSingStatus(getYearDay(0))) {
                    mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_red);
                    if (getSingStatus(getYearDay(-1))) {
                        mIvLineSix.setBackgroundResource(R.drawable.iv_sign_light_line);
                    } else {
                        mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                    }
                } else {
                    mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                    mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                }
            } else {
                setImageIcon();
            }
        } else {
            shareTv.setVisibility(View.GONE);
        }
    }

    /**
     * Linear string comparison against at most the first seven list entries. With ten entries only
     * indices 0–6 are examined, so a matching date stored later in the list reports false.
     */
    private boolean getSingStatus(String date) {
        int i, size = mDayList.size() <= 7 ? mDayList.size() : 7;
        for (i = 0; i < size; i++) {
            if (mDayList.get(i).equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts all seven dots and six lines in the not-checked state.
     */
    private void setImageIcon() {
        mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
        mIvLineFive.setBackgroundResource(R.drawable.iv_sign_line);
        mIvLineFour.setBackgroundResource(R.drawable.iv_sign_line);
        mIvLineThree.setBackgroundResource(R.drawable.iv_sign_line);
        mIvLineTwo.setBackgroundResource(R.drawable.iv_sign_line);
        mIvLineOne.setBackgroundResource(R.drawable.iv_sign_line);
        mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalSix.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalFive.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalFour.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalThree.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalTwo.setBackgroundResource(R.mipmap.iv_oval_normal);
        mIvOvalOne.setBackgroundResource(R.mipmap.iv_oval_normal);
    }

    /**
     * 时间计算
     */
    private String getDay(int day) {
        // Returns today shifted by the given number of days, as "MM.dd". Calendar.add rolls across
        // month and year boundaries, so offset -1 on the first of a month gives the last day of
        // the previous month.
        String mDay = "";
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        Calendar theCa = Calendar.getInstance();
        theCa.setTime(new Date());
        theCa.add(theCa.DATE, day);
        Date date = theCa.getTime();
        mDay = format.format(date);
        return mDay;
    }

    /**
     * Same shift as getDay but with the year included, matching the format mDayList entries are
     * built with.
     */
    private String getYearDay(int day) {
        String mDay = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Calendar theCa = Calendar.getInstance();
        theCa.setTime(new Date());
        theCa.add(theCa.DATE, day);
        Date date = theCa.getTime();
        mDay = format.format(date);
        return mDay;
    }

    /**
     * 设置TextView不同颜色字体
     */
    private void setTvSpan() {
        //今日积分TextView
        String strCurrentScore = String.format(this.getResources().getString(R.string.sign_current_score), this.mySignInfoBean.getScore());
        // Spans depend on the resource's fixed text around the number: the first 5 characters and
        // the last 3 are grey at 14 sp, and everything between is the 60 sp number. Example: a
        // 12-character result puts the number at indices 5–9. A formatted string shorter than 8
        // characters would give an end before its start, which setSpan rejects.
        SpannableString spannableStringOne = new SpannableString(strCurrentScore);
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_9)),
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOne.setSpan(new AbsoluteSizeSpan(sp2px(14)),
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3)),
                5, strCurrentScore.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOne.setSpan(new AbsoluteSizeSpan(sp2px(60)),
                5, strCurrentScore.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_9)),
                strCurrentScore.length() - 3, strCurrentScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringOne.setSpan(new AbsoluteSizeSpan(sp2px(14)),
                strCurrentScore.length() - 3, strCurrentScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCurrentScore.setText(spannableStringOne);
        //连续天数TextView
        String continuityDay = String.format(this.getResources().getString(R.string.sign_continuity_day), this.mySignInfoBean.getContinue_days());
        // Streak line: a 6-character prefix and a 2-character suffix at 14 sp, with the days
        // between in blue at 20 sp. Editing the resource's wording changes these offsets.
        SpannableString spannableStringTwo = new SpannableString(continuityDay);
        spannableStringTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6)),
                0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTwo.setSpan(new AbsoluteSizeSpan(sp2px(14)),
                0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1982FF)),
                6, continuityDay.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTwo.setSpan(new AbsoluteSizeSpan(sp2px(20)),
                6, continuityDay.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTwo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6)),
                continuityDay.length() - 2, continuityDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTwo.setSpan(new AbsoluteSizeSpan(sp2px(14)),
                continuityDay.length() - 2, continuityDay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContinuitySign.setText(spannableStringTwo);
        //今日XX人签到了TextView
        String signPeople = String.format(this.getResources().getString(R.string.sign_people_count), this.mySignInfoBean.getToday_checkin_count());
        // Today-count line: a 4-character prefix and a 7-character suffix at 15 sp, with the count
        // between in blue at 20 sp.
        SpannableString spannableStringThree = new SpannableString(signPeople);
        spannableStringThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3)),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringThree.setSpan(new AbsoluteSizeSpan(sp2px(15)),
                0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1982FF)),
                4, signPeople.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringThree.setSpan(new AbsoluteSizeSpan(sp2px(20)),
                4, signPeople.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringThree.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3)),
                signPeople.length() - 7, signPeople.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringThree.setSpan(new AbsoluteSizeSpan(sp2px(15)),
                signPeople.length() - 7, signPeople.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSignPeopleNum.setText(spannableStringThree);
    }

    /**
     * Rounds to the nearest pixel. Example: 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5,
     * truncated to 42.
     */
    private int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Posts today's check-in, passing null where getSignInfo passes the refresh layout. On a
     * successful response, today's dot is lit, the bean is updated locally and the spin is
     * stopped; the popup or dialog follows. On a failed response, null response or any error
     * callback, the spin is undone and the button re-enabled so the user can retry.
     */
    private void postSign() {
        ExternalFactory.getInstance().createStudyStatusReq().postSign(
                UserUtils.getAccessTokenHeader(),
                null,
                new AbsStudyStatusReqData() {
                    @Override
                    public void postSign(MySignBean postSignBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (postSignBean != null) {
                                    // The server message is toasted whether or not the check-in
                                    // succeeded.
                                    ToastUtils.toast(MySignActivity.this, postSignBean.getMsg());
                                    if (postSignBean.isSuccess()) {
                                        mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_red);
                                        // Line six is lit only if yesterday is also in the day
                                        // list.
                                        if (getSingStatus(getYearDay(-1))) {
                                            mIvLineSix.setBackgroundResource(R.drawable.iv_sign_light_line);
                                        } else {
                                            mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                                        }
                                        // Stays 0 when the bean is null; 0 is not a milestone, so
                                        // showPop then takes the score-dialog branch.
                                        int continueDay = 0;
                                        if (mySignInfoBean != null) {
                                            continueDay = mySignInfoBean.getContinue_days() + 1;
                                            mySignInfoBean.setContinue_days(continueDay);
                                            // The stored score gains the random score plus the
                                            // extra score only. Example: score 100, random 5,
                                            // extra 2 gives 107.
                                            int extraScoreCount = postSignBean.getRandom_score() + postSignBean.getExtra_score();
                                            int currentScore = mySignInfoBean.getScore() + extraScoreCount;
                                            mySignInfoBean.setScore(currentScore);
                                            mySignInfoBean.setToday_checkin_count(1 + mySignInfoBean.getToday_checkin_count());
                                            MySignInfoBean.CheckBean bean = new MySignInfoBean.CheckBean();
                                            bean.setExtra_score(postSignBean.getExtra_score());
                                            bean.setRandom_score(postSignBean.getRandom_score());
                                            bean.setUser_name(mySignInfoBean.getUser_info().getNickname());
                                            if (mySignInfoBean.getCheckins() == null) {
                                                mySignInfoBean.setCheckins(new ArrayList<MySignInfoBean.CheckBean>());
                                            }
                                            // The new entry is appended at the end of the list;
                                            // the adapter picks it up in showPop's delayed render.
                                            mySignInfoBean.getCheckins().add(bean);
                                        }
                                        refreshCircleAnimal(postSignBean.getRandom_score());
                                        showPop(continueDay, postSignBean);
                                    } else {
                                        // Undo path, repeated in every failure callback: stop and
                                        // clear the spin, re-enable the button with its normal
                                        // text and colour, and return today's dot and line six to
                                        // plain.
                                        animation.cancel();
                                        mRlOval.clearAnimation();
                                        mRlOval.invalidate();
                                        mTvClockPoint.setEnabled(true);
                                        mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                                        mTvClockPoint.setText(getResources().getString(R.string.clock));
                                        mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                                        mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                                    }
                                } else {
                                    animation.cancel();
                                    mRlOval.clearAnimation();
                                    mRlOval.invalidate();
                                    mTvClockPoint.setEnabled(true);
                                    mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                                    mTvClockPoint.setText(getResources().getString(R.string.clock));
                                    mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                                    mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                                }
                            }
                        });

                    }

                    // Same undo as an unsuccessful response, so the user can tap again.
                    @Override
                    public void getErrData(int errNum, String msg, String httpStatusMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animation.cancel();
                                mRlOval.clearAnimation();
                                mRlOval.invalidate();
                                mTvClockPoint.setEnabled(true);
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                                mTvClockPoint.setText(getResources().getString(R.string.clock));
                                mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                                mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int exceptionNum, String exceptionMsg, String exceptionCause) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animation.cancel();
                                mRlOval.clearAnimation();
                                mRlOval.invalidate();
                                mTvClockPoint.setEnabled(true);
                                mTvClockPoint.setText(getResources().getString(R.string.clock));
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                                mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                                mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errNum, String msg, String httpStatusMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animation.cancel();
                                mRlOval.clearAnimation();
                                mRlOval.invalidate();
                                mTvClockPoint.setEnabled(true);
                                mTvClockPoint.setTextColor(getResources().getColor(R.color.color_F));
                                mTvClockPoint.setText(getResources().getString(R.string.clock));
                                mIvOvalSeven.setBackgroundResource(R.mipmap.iv_oval_normal);
                                mIvLineSix.setBackgroundResource(R.drawable.iv_sign_line);
                            }
                        });
                    }
                });
    }

    /**
     * Leaves the oval resting at an angle chosen by the random score. With flag 0, scores 5, 10,
     * 15 and 20 map to 90, 0, 270 and 180 degrees; with any other flag, scores 1, 4, 7 and 10 map
     * to the same angles. Example: flag 1 and a random score of 7 give 270 degrees. Any other
     * score keeps the current rotation.
     */
    private void refreshCircleAnimal(int currentPoint) {
        if (mySignInfoBean.getFlag() == 0) {
            switch (currentPoint) {
                case 5:
                    mRlOval.setRotation(90);
                    break;
                case 10:
                    mRlOval.setRotation(0);
                    break;
                case 15:
                    mRlOval.setRotation(270);
                    break;
                case 20:
                    mRlOval.setRotation(180);
                    break;
            }
        } else {
            switch (currentPoint) {
                case 1:
                    mRlOval.setRotation(90);
                    break;
                case 4:
                    mRlOval.setRotation(0);
                    break;
                case 7:
                    mRlOval.setRotation(270);
                    break;
                case 10:
                    mRlOval.setRotation(180);
                    break;
            }
        }
        // setRotation is a view property separate from the running Animation, so clearing the
        // animation, including its fillAfter transform, leaves only this static rotation visible.
        animation.cancel();
        mRlOval.clearAnimation();
        mRlOval.invalidate();
        // The button is then locked in the finished state for the rest of the day.
        mTvClockPoint.setText(getResources().getString(R.string.clock_finish));
        mTvClockPoint.setTextColor(getResources().getColor(R.color.color_EA574E));
        mTvClockPoint.setEnabled(false);
    }

    /**
     * After 200 ms, re-renders the locally updated score, streak, count and list, restarts
     * auto-scroll when there are more than two entries, and then chooses between the medal popup
     * and the score dialog.
     */
    private void showPop(final int continueDay, final MySignBean postSignBean) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTvSpan();
                adapter.setDataList(mySignInfoBean.getCheckins());
                adapter.notifyDataSetChanged();
                if (mySignInfoBean.getCheckins().size() > 2) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    startTimer();
                }
                // Milestone streaks are 3, 5, 7, 14, 21, 30, 50, 100, 200, 500 and 1000. On one of
                // these, the medal popup appears only if the response carries a non-empty medal
                // image URL; otherwise nothing is shown. Example: streak 7 with an image shows the
                // medal, streak 8 shows the score dialog.
                if (continueDay == 3 || continueDay == 5 || continueDay == 7 ||
                        continueDay == 14 || continueDay == 21 ||
                        continueDay == 30 || continueDay == 50 ||
                        continueDay == 100 || continueDay == 200 ||
                        continueDay == 500 || continueDay == 1000) {
                    if (!TextUtils.isEmpty(postSignBean.getCheckin_medal_img())) {
                        // Both popups are skipped once the activity is finishing.
                        if (!isFinishing()) {
                            ShowMedalStudyPop showCentreStudyPop = new ShowMedalStudyPop(MySignActivity.this, ivLeft);
                            showCentreStudyPop.setImageUrl(postSignBean.getCheckin_medal_img());
                            // Registers this activity as the popup's ShowSignPop, whose
                            // showSignPop() fetches the member list.
                            showCentreStudyPop.setShowSignPop(MySignActivity.this);
                            showCentreStudyPop.show();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        showScoreDialog(postSignBean);
                    }
                }
            }
        }, 200);
    }

    /**
     * Builds the result dialog title from the response scores; its right button fetches the member
     * list. The title stays empty unless the random score is positive. Example: random 5, extra 2
     * and special 3 give a total of 10, with an extra text combining the extra and special parts.
     */
    private void showScoreDialog(MySignBean bean) {
        MoreButtonDialog dialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onRight() {
                getMembers();
            }

            @Override
            public void onLeft() {
            }
        });
        String title = "";
        String strExtra = "";
        String strSpecial = "";
        if (bean != null) {
            if (bean.getSpecial_score() > 0) {
                strSpecial = String.format(getString(R.string.sign_special_str_score), bean.getSpecial_score());
            }
            if (bean.getExtra_score() > 0) {
                // With both extra and special scores, the comma format is joined with the special
                // text. With extra only, the plain extra format is used; with special only, the
                // "among" format is used.
                if (bean.getSpecial_score() > 0) {
                    strExtra = String.format(getString(R.string.extra_comma_score), bean.getExtra_score()) + strSpecial;
                } else {
                    strExtra = String.format(getString(R.string.extra_str_score), bean.getExtra_score());
                }
            } else {
                if (bean.getSpecial_score() > 0) {
                    strExtra = String.format(getString(R.string.sign_special_among_str_score), bean.getSpecial_score());
                }
            }
            if (bean.getRandom_score() > 0) {
                int score = bean.getRandom_score() + bean.getExtra_score() + bean.getSpecial_score();
                title = String.format(getString(R.string.sign_str_score), score, strExtra);
            }
        }

        dialog.setStrRight(getResources().getString(R.string.text_ok));
        dialog.setDialogTitle(title);
        dialog.show();
    }

    /**
     * Last member list received; assigned on the callback thread before the popup is posted to the
     * main thread.
     */
    SignMembersBean signMembersBean;

    /**
     * Fetches check-in members with the loading dialog field. Only the success callback is
     * overridden; other outcomes fall back to AbsStudyStatusReqData's own handling.
     */
    private void getMembers() {
        ExternalFactory.getInstance().createStudyStatusReq().getSignMembers(
                UserUtils.getAccessTokenHeader(),
                dialog,
                new AbsStudyStatusReqData() {
                    @Override
                    public void getSignMemberSuc(SignMembersBean signMembersBean2) {
                        signMembersBean = signMembersBean2;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSignMembersPop(signMembersBean);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Most recently shown members popup; onResume and onDestroy register and clear it as
     * XiMaUtile's status listener.
     */
    SignMembersPop signMembersPop;

    /**
     * A null response or an empty data list shows nothing and keeps any previous popup reference.
     */
    private void showSignMembersPop(SignMembersBean membersBean) {
        if (membersBean != null) {
            if (membersBean.getData() != null && membersBean.getData().size() != 0) {
                signMembersPop = new SignMembersPop(this, ivLeft, membersBean);
                signMembersPop.show();
            }
        }
    }

    /**
     * When offline, the spinner is stopped here and a toast is shown; when online, getSignInfo
     * runs with the refresh layout passed along.
     */
    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            getSignInfo();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback from the medal popup; it leads to the same member fetch as the score dialog's right
     * button.
     */
    @Override
    public void showSignPop() {
        getMembers();
    }

}
