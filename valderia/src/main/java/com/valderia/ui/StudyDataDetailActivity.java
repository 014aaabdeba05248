/*
 * Shows a signed-in user's study statistics in a collapsing header with pull-to-refresh, and lets
 * the user share a chosen subset of them as a web page. onCreate builds the views, fetches the
 * statistics once and wires the listeners. Each fetch keeps the result in mStatusBean and hands it
 * to setHeadView, which formats most of the numbers through setSpanTextView. The share button
 * reads the same mStatusBean, builds the share text and URL from it, and a completed share calls
 * getShareScore. That call may show a reward popup and, for one result code, fetches the
 * statistics again.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.ShareChooseDialog;
import com.valderia.share.SharePlatform;
import com.valderia.share.SharePopupWindow;
import com.valderia.toast.DefaultToast;
import com.valderia.util.AppBarStateChangeListener;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.ShowMedalStudyPop;
import com.valderia.window.ShowShareScorePop;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.StudyStatusBean;
import com.peldavan.net.factory.ExternalFactory;

import global.Urls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import sdk.bean.SHARE_MEDIA;
import sdk.share.ShareType;

import gallanix.utils.SystemUtils;

/**
 * Also acts as the refresh listener for its own swipe layout, so onRefresh below is what a pull
 * gesture triggers.
 */
public class StudyDataDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Toolbar mToolbar;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private TextView tvTime;//学习时间
    private TextView tvTodayScore;//今日积分
    private TextView tvTotalScore;//总积分
    private TextView tvRank;//学习排名
    private TextView tvSignCount;//签到记录
    private TextView tvMedalCount;//勋章记录
    private TextView tvContinuousLearn;//连续学习天数
    private TextView tvAccumulatingLearn;//累计学习天数
    private TextView tvAppToday;//app今日时长
    private TextView tvAppContinue;//App连续时长
    private TextView tvCourseNum;//课程数量
    private TextView tvCourseMin;//课程分钟数
    private TextView tvPeriodical;//期刊学习
    private TextView tvArticle;//文章学习
    private TextView tvKnow;//知识学习
    private TextView tvBai;//百科学习
    private TextView tvTrack;//专辑学习
    private TextView tvBook;//电子书学习

    private TextView tvScoreDetail;
    private TextView tvScoreRule;

    /**
     * Pull-to-refresh container. It is also handed to the status request, and the app bar listener
     * turns it on or off as the header expands or collapses.
     */
    private CustomSwipeRefreshLayout swipeLayout;

    /**
     * Latest statistics from the server. It stays null until the first fetch returns a non-null
     * bean, and a later null result keeps the old value. Both share and setHeadView read it.
     */
    private StudyStatusBean mStatusBean;
    private TextView tvMore;
    private AppBarLayout appBarLayout;
    /**
     * Back area of the title bar. Besides closing the screen, it serves as the anchor view for the
     * medal and score popups.
     */
    private View viewLeft;
    /**
     * Kept after share builds it so that onActivityResult can pass results from share screens back
     * to it. It stays null until the user first shares with data loaded.
     */
    private SharePopupWindow mShare;
    /**
     * Title bar container whose background the app bar listener repaints on every state change.
     */
    private View rlTitleData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour and mode are set before the layout is inflated.
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_0));
        setStatusBarMode(this, 1);
        // The layout must be inflated before initView, because each findViewById call there
        // depends on it.
        setContentView(R.layout.activity_study_data_detail);
        // initView has to run before initData, because setActionBar needs mToolbar and
        // getStudyScore passes swipeLayout to the request.
        initView();
        initData();
        // Records a page-load event under the "DATA" tag. The four null arguments leave the
        // optional fields empty.
        LogBeanUtil.getInstance().addOnLoadLog("DATA",null,null,null,null, true);
        // Listeners are attached after the first fetch has started but possibly before it returns,
        // so handlers that read mStatusBean have to allow for null.
        initListener();
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.tb_study_data);
        appBarLayout = findViewById(R.id.al_study_data);
        tvTime = findViewById(R.id.tv_study_time);
        tvTodayScore = findViewById(R.id.tv_today_score);
        tvTotalScore = findViewById(R.id.tv_total_score);
        tvRank = findViewById(R.id.tv_study_rank);
        tvSignCount = findViewById(R.id.tv_sign_count);
        tvMedalCount = findViewById(R.id.tv_medal_count);
        tvContinuousLearn = findViewById(R.id.tv_continuous_learn);
        tvAccumulatingLearn = findViewById(R.id.tv_accumulating_learn);
        tvAppToday = findViewById(R.id.tv_app_today);
        tvAppContinue = findViewById(R.id.tv_app_continue);
        tvCourseNum = findViewById(R.id.tv_course_num);
        tvCourseMin = findViewById(R.id.tv_course_min);
        tvPeriodical = findViewById(R.id.tv_periodical_study);
        tvArticle = findViewById(R.id.tv_article_study);
        tvKnow = findViewById(R.id.tv_know_study);
        tvBai = findViewById(R.id.tv_bai_study);
        tvTrack = findViewById(R.id.tv_track_study);
        tvBook = findViewById(R.id.tv_book_study);
        tvScoreDetail = findViewById(R.id.tv_score_detail);
        tvScoreRule = findViewById(R.id.tv_head_score_rule);
        swipeLayout = findViewById(R.id.swipe_study_data);
        // Registers this activity as the refresh listener, which routes pull gestures to
        // onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B);
        // The value is in pixels, so the pull distance needed to start a refresh does not scale
        // with screen density.
        swipeLayout.setDistanceToTriggerSync(160);
        tvMore = findViewById(R.id.tv_right_data);
        mTvTitle = findViewById(R.id.tv_title_data);
        mTvLeft = findViewById(R.id.tv_left_data);
        // Looks up the same view id as the field assigned two lines above, so the title text set
        // below lands on the same widget.
        TextView mTvTitle = findViewById(R.id.tv_title_data);
        viewLeft = findViewById(R.id.ll_left_data);
        rlTitleData = findViewById(R.id.rl_title_data);
        mTvTitle.setText(R.string.study_data_detail);
    }

    /**
     * Installs the toolbar as the support action bar and hides the title, logo and up arrow, so
     * that only the custom title views in the layout show.
     */
    private void setActionBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is only non-null after setSupportActionBar above, so these calls
        // must stay in this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        //        去logo
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void initData() {
        setActionBar();
        // First load of the statistics. Later loads come from onRefresh and from a successful
        // share reward.
        getStudyScore();
    }

    @Override
    public void initListener() {
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous one in the back stack.
                finish();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users are sent to the login screen instead of the share dialog, and
                // no data is shared.
                if (!UserUtils.isLogin()) {
                    Intent intent = new Intent(StudyDataDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ShareChooseDialog shareChooseDialog = new ShareChooseDialog(StudyDataDetailActivity.this, R.style.DefaultDialog);
                    shareChooseDialog.setOnInfoCallback(new ShareChooseDialog.InfoCallback() {
                        @Override
                        public void toShare(boolean[] isChecks) {
                            share(isChecks);
                        }
                    });
                    shareChooseDialog.show();
                }
            }
        });
        tvScoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Opens the score detail screen. No extras are passed, so that screen has to load
                // its own data.
                intent = new Intent(StudyDataDetailActivity.this, StudyScoreDetailActivity.class);
                startActivity(intent);
            }
        });

        tvScoreRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap on the score rule entry before the rule screen opens.
                LogBeanUtil.getInstance().addClickLog("DATA","1","TAB","DATA","INTEGRALRULE",true);
                Intent intent = new Intent(StudyDataDetailActivity.this, ScoreRuleActivity.class);
                startActivity(intent);
            }
        });
        // All three states give the title bar the same colours and icons. They differ only in the
        // swipe layout: it is enabled when the header is fully expanded and disabled otherwise, so
        // a pull starts a refresh only from the top.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        initStatusBar(getResources().getColor(R.color.color_F));
                        mTvTitle.setTextColor(getResources().getColor(R.color.color_2));
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_plan);
                        tvMore.setBackgroundResource(R.mipmap.ic_share);
                        rlTitleData.setBackgroundColor(getResources().getColor(R.color.color_F));
                        // This branch alone checks swipeLayout for null. The other two branches
                        // call it directly and rely on initView having run.
                        if (swipeLayout != null) {
                            swipeLayout.setEnabled(true);
                        }
                        break;
                    case COLLAPSED:
                        //折叠状态
                        initStatusBar(getResources().getColor(R.color.color_F));
                        mTvTitle.setTextColor(getResources().getColor(R.color.color_2));
                        rlTitleData.setBackgroundColor(getResources().getColor(R.color.color_F));
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_plan);
                        tvMore.setBackgroundResource(R.mipmap.ic_share);
                        // Disabled while collapsed, so a downward scroll of the content is not
                        // taken as a refresh pull.
                        swipeLayout.setEnabled(false);
                        break;
                    default://中间状态
                        initStatusBar(getResources().getColor(R.color.color_F));
                        mTvTitle.setTextColor(getResources().getColor(R.color.color_2));
                        rlTitleData.setBackgroundColor(getResources().getColor(R.color.color_F));
                        mTvLeft.setBackgroundResource(R.mipmap.iv_back_plan);
                        tvMore.setBackgroundResource(R.mipmap.ic_share);
                        swipeLayout.setEnabled(false);
                        break;
                }
            }
        });
    }

    /**
     * Builds and shows the share popup from the loaded statistics. If no statistics have arrived
     * yet, nothing happens and the user gets no feedback.
     */
    private void share(boolean[] isChecks) {
        if(mStatusBean != null){
            mShare = new SharePopupWindow(this,tvMore);
            // The query string from getShareKeyValue is joined straight onto the base URL with no
            // separator, so the base must already end where parameters can start.
            String shareUrl = Urls.STUDY_DATA_SHARE_URL + getShareKeyValue(mStatusBean,isChecks);
            String needContent = "";
            // Each checked box adds one formatted fragment, in the fixed order today's score,
            // total score, rank, medals. For example, checking only boxes 1 and 3 gives the
            // total-score fragment followed by the medal fragment.
            if(isChecks[0]){
                needContent += String.format(getString(R.string.study_share_content_today_score),mStatusBean.getToday_score());
            }
            if(isChecks[1]){
                needContent += String.format(getString(R.string.study_share_content_total_score),mStatusBean.getTotal_score());
            }
            // A rank is shared only when the server sent one. It is cut at the first "/", so
            // "12/340" contributes "12". With no "/", the whole string is used.
            if(isChecks[2] && !TextUtils.isEmpty(mStatusBean.getRanking())){
                String ranking = mStatusBean.getRanking();
                String[] split = ranking.split("/");
                needContent += String.format(getString(R.string.study_share_content_rank),split[0]);
            }
            if(isChecks[3]){
                // The medal total shared is the sum of the three medal counters, the same sum that
                // getShareKeyValue puts in medal_count.
                int medalCount = mStatusBean.getCheck_medal_count() + mStatusBean.getShare_medal_count() + mStatusBean.getSpecail_medal_count();
                needContent += String.format(getString(R.string.study_share_content_medal),medalCount);
            }
            // The joined fragments are placed into one outer template. If no box is checked, the
            // template gets an empty string.
            String shareContent = String.format(getString(R.string.study_share_content),needContent);
            String shareTitle = getString(R.string.share_study_title);
            mShare.initShareContent(ShareType.WEBPAGE, shareUrl,shareContent,"http://static.example/app-logo-big@3x.png",shareTitle,true,true);
            mShare.setTypeSource(1);
            // Only completion is acted on. Start, error and the circle callback are left empty, so
            // a failed share gives no reward request and no message.
            mShare.setOnShareListener(new SharePopupWindow.OnShareListener() {
                @Override
                public void onShareStart(SharePlatform platform) {

                }

                @Override
                public void onShareComplete(SHARE_MEDIA platform, int eCode) {
                    // Each completed share asks the server for a share reward, so sharing again
                    // triggers another request.
                    getShareScore();
                }

                @Override
                public void onShareError(SHARE_MEDIA platform, int eCode) {

                }

                @Override
                public void onSchoolCircleCick() {

                }
            });
            // mShare is assigned before show, which keeps onActivityResult able to route results
            // while the popup is open.
            mShare.show();
        }
    }

    /**
     * Builds the query string for the share page from every field of the bean, whatever boxes were
     * checked, and adds three fixed flags at the end. isChecks is not used here. The result has no
     * leading separator.
     */
    private String getShareKeyValue(StudyStatusBean bean, boolean[] isChecks) {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("course_cnt="+bean.getCourse_cnt());
        // Only the name is URL-encoded. The other values, including a ranking such as "12/340",
        // are appended as their plain string forms.
        try {
            sBuffer.append("&name="+ URLEncoder.encode(bean.getName(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported by every Java platform, so this branch does not run in
            // practice. If it did, the whole name pair would be missing, because the append sits
            // inside the try.
            e.printStackTrace();
        }
        sBuffer.append("&today="+bean.getToday());
        sBuffer.append("&today_duration="+bean.getToday_duration());
        sBuffer.append("&article="+bean.getArticle());
        sBuffer.append("&baike="+bean.getBaike());
        sBuffer.append("&course_duration="+bean.getCourse_duration());
        sBuffer.append("&knowledge="+bean.getKnowledge());
        sBuffer.append("&periodical="+bean.getPeriodical());
        sBuffer.append("&track_count="+bean.getTrack_count());
        sBuffer.append("&ebook="+bean.getEbook());
        sBuffer.append("&user_check_count="+bean.getUser_check_count());
        sBuffer.append("&study_total_count="+bean.getStudy_total_count());
        sBuffer.append("&study_continue_count="+bean.getStudy_continue_count());
        sBuffer.append("&learn_today_time="+bean.getLearn_today_time());
        sBuffer.append("&learn_all_time="+bean.getLearn_all_time());
        sBuffer.append("&today_score="+bean.getToday_score());
        sBuffer.append("&total_score="+bean.getTotal_score());
        sBuffer.append("&ranking="+bean.getRanking());
        // Same sum of three medal counters as the share text. For example, 2 + 1 + 0 gives
        // medal_count=3.
        sBuffer.append("&medal_count="+(bean.getCheck_medal_count() + bean.getShare_medal_count() + bean.getSpecail_medal_count()));
        sBuffer.append("&is_share="+1);
        sBuffer.append("&is_master="+0);
        sBuffer.append("&resource_type="+205);
        return sBuffer.toString();
    }

    @Override
    public void onRefresh() {
        // Refreshes only when a network is available. Otherwise the spinner is stopped here and a
        // short network error toast is shown.
        if (SystemUtils.checkAllNet(this)) {
            getStudyScore();
        } else {
            // The spinner must be cleared here, because no request runs on this path to end it.
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享加分
     */
    private void getShareScore() {
        // Asks the server to credit a share, identified by the "share_data" key, and answers on
        // the UI thread because the callback views and popups need it.
        ExternalFactory.getInstance().createStudyStatusReq().getShareScore(UserUtils.getAccessTokenHeader(), "share_data",
                null, new AbsStudyStatusReqData() {
                    @Override
                    public void getShareScore(final int code, final int score,final int medalCode, final String message, final String imageUrl) {
                        // The callback can arrive off the main thread, and the toast, popups and
                        // refetch below all touch views, so the work is posted to the UI thread.
                        StudyDataDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A code of 0 shows the server message and, for a listed medal
                                // code with an image, a medal popup. It does not refresh the data
                                // or show a score popup.
                                if(code == 0){
                                    Toast.makeText(StudyDataDetailActivity.this,message,Toast.LENGTH_SHORT).show();
                                    // The same fifteen medal codes are checked here and in the
                                    // code 1 branch. A popup also needs a non-empty image URL,
                                    // since the popup only shows that image.
                                    if ((medalCode == 2
                                            || medalCode == 10
                                            || medalCode == 50
                                            || medalCode == 100
                                            || medalCode == 200
                                            || medalCode == 300
                                            || medalCode == 400
                                            || medalCode == 500
                                            || medalCode == 600
                                            || medalCode == 700
                                            || medalCode == 800
                                            || medalCode == 900
                                            || medalCode == 1000
                                            || medalCode == 2000
                                            || medalCode == 3000)
                                            && !TextUtils.isEmpty(imageUrl)) {
                                        ShowMedalStudyPop pop = new ShowMedalStudyPop(StudyDataDetailActivity.this,viewLeft);
                                        pop.setImageUrl(imageUrl);
                                        pop.show();
                                    }
                                }else if(code == 1){
                                    // With code 1, a listed medal code takes priority. In that
                                    // case no score popup appears and no refresh happens, even if
                                    // score is positive. Codes other than 0 and 1 are ignored.
                                    if(medalCode == 2
                                            || medalCode == 10
                                            || medalCode == 50
                                            || medalCode == 100
                                            || medalCode == 200
                                            || medalCode == 300
                                            || medalCode == 400
                                            || medalCode == 500
                                            || medalCode == 600
                                            || medalCode == 700
                                            || medalCode == 800
                                            || medalCode == 900
                                            || medalCode == 1000
                                            || medalCode == 2000
                                            || medalCode == 3000){
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            ShowMedalStudyPop pop = new ShowMedalStudyPop(StudyDataDetailActivity.this,viewLeft);
                                            pop.setImageUrl(imageUrl);
                                            pop.show();
                                        }
                                    }else{
                                        // A score of zero or less ends here silently. A positive
                                        // score, such as 5, refreshes the statistics and shows a
                                        // popup with that score.
                                        if (score > 0) {
                                            // The refetch runs at the same time as the popup, so
                                            // the header totals update behind it.
                                            getStudyScore();
                                            ShowShareScorePop pop = new ShowShareScorePop(StudyDataDetailActivity.this, viewLeft,score,0);
                                            pop.show();
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 获取学习数据统计状态数据
     */
    private void getStudyScore() {
        // Fetches the statistics with the user's access token and also passes the swipe layout to
        // the request. This method does not clear the refresh spinner itself.
        ExternalFactory.getInstance().createStudyStatusReq().getStudyStatusData(UserUtils.getAccessTokenHeader(), swipeLayout,
                new AbsStudyStatusReqData() {
                    @Override
                    public void getStudyStatusData(final StudyStatusBean statusBean) {
                        StudyDataDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null bean leaves both mStatusBean and the header as they were,
                                // so a failed refresh keeps the older figures on screen.
                                if (statusBean != null) {
                                    mStatusBean = statusBean;
                                    setHeadView();
                                }
                            }
                        });
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts page-duration tracking. It pairs with onPageEnd in onPause through the same page
        // label, so the two strings must stay identical.
        StatService.onPageStart(this, "个人数据详情界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "个人数据详情界面");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results from share screens to the popup that started them. Before the first
        // share mShare is null and only the default handling runs.
        if (mShare != null) {
            mShare.onShareActivityResult(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes every header and grid value from mStatusBean. The field is reset in full on each
     * call, except tvRank, which keeps its previous text when no ranking is sent.
     */
    private void setHeadView() {
        if (mStatusBean != null) {
            tvTime.setText(mStatusBean.getToday());
            setSpanTextView(tvTodayScore, mStatusBean.getToday_score(), 1);
            String total = String.format(getResources().getString(R.string.study_all_integral), mStatusBean.getTotal_score());
            tvTotalScore.setText(total);
            // With an empty ranking, tvRank is not updated, so it shows whatever it held before or
            // the layout default.
            if (!TextUtils.isEmpty(mStatusBean.getRanking())) {
                String rank = String.format(getResources().getString(R.string.study_detail_rank), mStatusBean.getRanking());
                tvRank.setText(rank);
            }
            String sign = String.format(getResources().getString(R.string.study_sign_count), mStatusBean.getUser_check_count());
            tvSignCount.setText(sign);
            // The header medal line formats getCheck_medal_count alone, not the three-counter sum
            // used for sharing.
            String medal = String.format(getResources().getString(R.string.study_medal_count), mStatusBean.getCheck_medal_count());
            tvMedalCount.setText(medal);
            // The third argument picks the template and span layout in setSpanTextView. Each value
            // from 2 to 13 is used for exactly one view here.
            setSpanTextView(tvCourseNum, mStatusBean.getCourse_cnt(), 2);
            setSpanTextView(tvCourseMin, mStatusBean.getCourse_duration(), 3);
            setSpanTextView(tvPeriodical, mStatusBean.getPeriodical(), 4);
            setSpanTextView(tvArticle, mStatusBean.getArticle(), 5);
            setSpanTextView(tvKnow, mStatusBean.getKnowledge(), 6);
            setSpanTextView(tvBai, mStatusBean.getBaike(), 7);
            setSpanTextView(tvTrack, mStatusBean.getTrack_count(), 8);
            setSpanTextView(tvBook, mStatusBean.getEbook(), 9);
            setSpanTextView(tvContinuousLearn, mStatusBean.getStudy_continue_count(), 10);
            setSpanTextView(tvAccumulatingLearn, mStatusBean.getStudy_total_count(), 11);
            setSpanTextView(tvAppToday, mStatusBean.getLearn_today_time(), 12);
            setSpanTextView(tvAppContinue, mStatusBean.getLearn_all_time(), 13);
        }
    }

    /**
     * 设置字体大小
     */
    private void setSpanTextView(TextView textView, int score, int tapy) {
        // Each case formats a localized template with the value and styles fixed character ranges.
        // This means every template's prefix and suffix lengths must match the offsets used. If a
        // formatted string is shorter than its offsets, setSpan throws and the screen fails while
        // rendering.
        switch (tapy) {
            case 1:
                String todayScore = String.format(getResources().getString(R.string.study_today_integral), score);
                SpannableString ss = new SpannableString(todayScore);
                AbsoluteSizeSpan twoStote = new AbsoluteSizeSpan(sp2px(14.0f));
                AbsoluteSizeSpan score_span = new AbsoluteSizeSpan(sp2px(60.0f));
                // The first 5 and last 3 characters are small (14sp) and everything between is
                // large (60sp). For a 10-character result, the ranges are [0,5), [5,7) and [7,10).
                ss.setSpan(twoStote, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The large range covers all digits whatever their count, because the end is
                // measured back from the string's length.
                ss.setSpan(score_span, 5, todayScore.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(sp2px(14.0f)), todayScore.length() - 3, todayScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
                break;
            case 2:
                String courseNum = String.format(getResources().getString(R.string.study_course_num), score);
                SpannableString ssNum = new SpannableString(courseNum);
                ForegroundColorSpan course_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan course_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                // The label is the first 3 characters in the grey colour and the rest is in the
                // accent colour. The sizes below use the same 3-character split.
                ssNum.setSpan(course_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssNum.setSpan(course_blue_color, 3, courseNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan course_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan course_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssNum.setSpan(course_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The last character is set back to 12sp, so only the digits between the label and
                // that one trailing character show at 25sp.
                ssNum.setSpan(course_two_show, 3, courseNum.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssNum.setSpan(new AbsoluteSizeSpan(sp2px(12)), courseNum.length() - 1, courseNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssNum);
                break;
            case 3:
                // The minutes are split into a display number and a unit string. Both go into the
                // template, and the unit's length sets where the large span ends.
                String min_unit = Utils.formatUnitWithMin(score);
                String min_time = Utils.formatTimeWithMin(score);
                String courseMin = String.format(getResources().getString(R.string.study_course_min), min_time, min_unit);
                SpannableString ssMin = new SpannableString(courseMin);
                ForegroundColorSpan course_min_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan course_min_blue__color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssMin.setSpan(course_min_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMin.setSpan(course_min_blue__color, 3, courseMin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan course_min_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan course_min_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssMin.setSpan(course_min_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The large range stops before the unit, whatever its length. For a 9-character
                // string with a 2-character unit, the ranges are [3,7) at 25sp and [7,9) at 12sp.
                ssMin.setSpan(course_min_two_show, 3, courseMin.length() - min_unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMin.setSpan(new AbsoluteSizeSpan(sp2px(12)), courseMin.length() - min_unit.length(), courseMin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssMin);
                break;
            case 4:
                String periodical = String.format(getResources().getString(R.string.study_periodical_count), score);
                SpannableString ssPeriodical = new SpannableString(periodical);
                ForegroundColorSpan periodical_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan periodical_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                // Cases 4 to 9 use only two ranges, a 3- or 4-character label and a 23sp
                // remainder. Any suffix in their templates therefore renders large along with the
                // number.
                ssPeriodical.setSpan(periodical_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssPeriodical.setSpan(periodical_blue_color, 3, periodical.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan periodical_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan periodical_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssPeriodical.setSpan(periodical_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This span runs to the end of the string, unlike cases 2 and 3, which give the
                // final characters a smaller size.
                ssPeriodical.setSpan(periodical_two_show, 3, periodical.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssPeriodical);
                break;
            case 5:
                String article = String.format(getResources().getString(R.string.study_article_count), score);
                SpannableString ssArticle = new SpannableString(article);
                ForegroundColorSpan article_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan article_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssArticle.setSpan(article_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssArticle.setSpan(article_blue_color, 3, article.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan article_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan article_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssArticle.setSpan(article_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssArticle.setSpan(article_two_show, 3, article.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssArticle);
                break;
            case 6:
                String knowCount = String.format(getResources().getString(R.string.study_know_count), score);
                SpannableString ssKnowCount = new SpannableString(knowCount);
                ForegroundColorSpan knowCount_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan knowCount_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                // This template's label is 4 characters long, not the 3 used by the neighbouring
                // cases, so both the colour split and the size split start at index 4.
                ssKnowCount.setSpan(knowCount_color, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssKnowCount.setSpan(knowCount_blue_color, 4, knowCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan knowCount_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan knowCount_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssKnowCount.setSpan(knowCount_one_show, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssKnowCount.setSpan(knowCount_two_show, 4, knowCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(ssKnowCount);
                break;
            case 7:
                String baiCount = String.format(getResources().getString(R.string.study_bai_count), score);
                SpannableString ssBaiCount = new SpannableString(baiCount);
                ForegroundColorSpan baiCount_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan baiCount_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssBaiCount.setSpan(baiCount_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssBaiCount.setSpan(baiCount_blue_color, 3, baiCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan baiCount_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan baiCount_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssBaiCount.setSpan(baiCount_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssBaiCount.setSpan(baiCount_two_show, 3, baiCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(ssBaiCount);
                break;
            case 8:
                String trackCount = String.format(getResources().getString(R.string.study_track_count), score);
                SpannableString ssTrackCount = new SpannableString(trackCount);
                ForegroundColorSpan trackCount_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan trackCount_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssTrackCount.setSpan(trackCount_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssTrackCount.setSpan(trackCount_blue_color, 3, trackCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan trackCount_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan trackCount_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssTrackCount.setSpan(trackCount_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssTrackCount.setSpan(trackCount_two_show, 3, trackCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(ssTrackCount);
                break;
            case 9:
                String bookCount = String.format(getResources().getString(R.string.study_book_count), score);
                SpannableString ssBookCount = new SpannableString(bookCount);
                ForegroundColorSpan bookCount_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan bookCount_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssBookCount.setSpan(bookCount_color, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssBookCount.setSpan(bookCount_blue_color, 3, bookCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan bookCount_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan bookCount_two_show = new AbsoluteSizeSpan(sp2px(23));
                ssBookCount.setSpan(bookCount_one_show, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssBookCount.setSpan(bookCount_two_show, 3, bookCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssBookCount);
                break;
            case 10:
                String continuous = String.format(getResources().getString(R.string.text_continuous_learn), score);
                SpannableString ssContinuous = new SpannableString(continuous);
                ForegroundColorSpan continuous_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan continuous_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                // Cases 10 to 13 use a 5-character label. For a 9-character result, the ranges are
                // [0,5) small, [5,8) large and [8,9) small.
                ssContinuous.setSpan(continuous_color, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssContinuous.setSpan(continuous_blue_color, 5, continuous.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan continuous_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan continuous_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssContinuous.setSpan(continuous_one_show, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // As in case 2, the single trailing character is excluded from the 25sp range so
                // that it renders at 12sp.
                ssContinuous.setSpan(continuous_two_show, 5, continuous.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssContinuous.setSpan(new AbsoluteSizeSpan(sp2px(12)), continuous.length() - 1, continuous.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssContinuous);
                break;
            case 11:
                String accumulating = String.format(getResources().getString(R.string.text_accumulating_learn), score);
                SpannableString ssaccumulatingLearn = new SpannableString(accumulating);
                ForegroundColorSpan accumulating_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan accumulating_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssaccumulatingLearn.setSpan(accumulating_color, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssaccumulatingLearn.setSpan(accumulating_blue_color, 5, accumulating.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan accumulating_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan accumulating_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssaccumulatingLearn.setSpan(accumulating_one_show, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssaccumulatingLearn.setSpan(accumulating_two_show, 5, accumulating.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssaccumulatingLearn.setSpan(new AbsoluteSizeSpan(sp2px(12)), accumulating.length() - 1, accumulating.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssaccumulatingLearn);
                break;
            case 12:
                String minus_unit = Utils.formatUnitWithMin(score);
                String minus_time = Utils.formatTimeWithMin(score);
                String minusTime = String.format(getResources().getString(R.string.app_today_time), minus_time, minus_unit);
                SpannableString ssMinusTime = new SpannableString(minusTime);
                ForegroundColorSpan minusTime_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan minusTime_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssMinusTime.setSpan(minusTime_color, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMinusTime.setSpan(minusTime_blue_color, 5, minusTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan minusTime_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan minusTime_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssMinusTime.setSpan(minusTime_one_show, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Same layout as case 3 but with a 5-character label. The large span runs from
                // index 5 to the start of the unit.
                ssMinusTime.setSpan(minusTime_two_show, 5, minusTime.length() - minus_unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMinusTime.setSpan(new AbsoluteSizeSpan(sp2px(12)), minusTime.length() - minus_unit.length(), minusTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssMinusTime);
                break;
            case 13:
                String minus_continue_unit = Utils.formatUnitWithMin(score);
                String minus_continue_time = Utils.formatTimeWithMin(score);
                String minusContinueTime = String.format(getResources().getString(R.string.app_continue_time), minus_continue_time, minus_continue_unit);
                SpannableString ssMinusContinueTime = new SpannableString(minusContinueTime);
                ForegroundColorSpan minuscontinueTime_color = new ForegroundColorSpan(getResources().getColor(R.color.color_3));
                ForegroundColorSpan minuscontinueTime_blue_color = new ForegroundColorSpan(getResources().getColor(R.color.color_28A_FFF));
                ssMinusContinueTime.setSpan(minuscontinueTime_color, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMinusContinueTime.setSpan(minuscontinueTime_blue_color, 5, minusContinueTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan minuscontinueTime_one_show = new AbsoluteSizeSpan(sp2px(12));
                AbsoluteSizeSpan minuscontinueTime_two_show = new AbsoluteSizeSpan(sp2px(25));
                ssMinusContinueTime.setSpan(minuscontinueTime_one_show, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMinusContinueTime.setSpan(minuscontinueTime_two_show, 5, minusContinueTime.length() - minus_continue_unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssMinusContinueTime.setSpan(new AbsoluteSizeSpan(sp2px(12)), minusContinueTime.length() - minus_continue_unit.length(), minusContinueTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ssMinusContinueTime);
                break;
            // An unknown type leaves the view's text unchanged.
            default:
                break;
        }
    }

    /**
     * Converts scale-independent pixels to whole pixels using the screen's font scaling, for use
     * by AbsoluteSizeSpan, which takes pixels here.
     */
    private int sp2px( float sp) {
        final float scale = this.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 14sp at a
        // scaledDensity of 3.0 gives 42.5, which becomes 42, and 60sp at 2.75 gives 165.5, which
        // becomes 165.
        return (int) (sp * scale + 0.5f);
    }

}
