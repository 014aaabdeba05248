/*
 * Shows a course's exam list under a header of scores and grading rules, loaded from the network.
 * onCreateView inflates once and caches the root, so setup runs only on first creation. onResume
 * and pull-to-refresh both call getDataFromNet, which requests data for courseId; the success
 * callback moves to the UI thread, rebuilds the header and swaps the adapter's list. setRefresh
 * drives the swipe spinner, and setCourseId has to be called before the first resume because
 * courseId goes into the request as it stands.
 */
package com.valderia.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;
import com.valderia.adapter.ZHSExamAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.databinding.FragmentZhsExamBinding;
import com.valderia.databinding.HeaderZhsExamBinding;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.bean.ZHSExamBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.List;

/**
 * 成绩页面
 */
public class ZHSExamFragment extends BaseFragment {

    FragmentZhsExamBinding binding;
    /**
     * Null until the first successful load; needRefresh treats null or empty as nothing loaded
     * yet.
     */
    List<ZHSExamBean.DataBean.ExamListBean> listBeans;
    ZHSExamAdapter adapter;
    /**
     * Passed unchanged into the exam request; stays null if setCourseId was never called.
     */
    String courseId;
    /**
     * Root view kept across onCreateView calls so the binding, adapter and listener are built only
     * once.
     */
    View view;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view is detached from container and returned without inflation or setup,
        // because a view can have only one parent when the framework attaches it again.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zhs_exam, container, false);
        view = binding.getRoot();
        // initView has to run before any data arrives because getZHSExamSuc calls methods on
        // adapter; nothing is fetched here, onResume does that.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // listBeans is still null on first creation, so the list starts empty until a response
        // arrives.
        adapter = new ZHSExamAdapter(listBeans);
        binding.rcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rcy.setAdapter(adapter);
    }

    /**
     * Builds a new header for each response; missing score or rule blocks are replaced by
     * zero-valued ones so every getter below has an object to read.
     */
    private View initHeaderView(ZHSExamBean data) {
        HeaderZhsExamBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.header_zhs_exam, null, false);
        ZHSExamBean.DataBean.UserCourseScoreBean userCourseScore = data.getData().getUser_course_score();
        ZHSExamBean.DataBean.CourseScoreRuleBean scoreRule = data.getData().getCourse_score_rule();

        if (userCourseScore == null) {
            userCourseScore = new ZHSExamBean.DataBean.UserCourseScoreBean();
            userCourseScore.setVideoAccessScore(0); // 课程学习成绩
            userCourseScore.setTestAccessScore(0); // 随堂测验
            userCourseScore.setExamAccessScore(0); // 期末考试
            userCourseScore.setTotalAccessScore(0); // 总成绩
        }
        headerBinding.videoScore.setText(String.valueOf(userCourseScore.getVideoAccessScore()));
        headerBinding.videoScore2.setText(String.valueOf(userCourseScore.getTestAccessScore()));
        headerBinding.videoScore3.setText(String.valueOf(userCourseScore.getExamAccessScore()));
        headerBinding.videoScore4.setText(String.valueOf(userCourseScore.getTotalAccessScore()));

        if (scoreRule == null) {
            scoreRule = new ZHSExamBean.DataBean.CourseScoreRuleBean();
            scoreRule.setPassScore(0); // 通过分数线
            scoreRule.setClassRoomTestPercent("0");
            scoreRule.setFinalExamPercent("0");
            scoreRule.setVideoViewProPercent("0");
        }

        // Each of the first three scores is green when it reaches the pass line and color_D77762
        // below it; with passScore 60, a score of 60 is green and 59 is not. The total is colored
        // inside the description instead.
        int passScore = scoreRule.getPassScore();
        if (userCourseScore.getVideoAccessScore() >= passScore) {
            headerBinding.videoScore.setTextColor(getResources().getColor(R.color.green));
        } else {
            headerBinding.videoScore.setTextColor(getResources().getColor(R.color.color_D77762));
        }

        if (userCourseScore.getTestAccessScore() >= passScore) {
            headerBinding.videoScore2.setTextColor(getResources().getColor(R.color.green));
        } else {
            headerBinding.videoScore2.setTextColor(getResources().getColor(R.color.color_D77762));
        }

        if (userCourseScore.getExamAccessScore() >= passScore) {
            headerBinding.videoScore3.setTextColor(getResources().getColor(R.color.green));
        } else {
            headerBinding.videoScore3.setTextColor(getResources().getColor(R.color.color_D77762));
        }

        // Assembles the rule sentence around five inserted values, recording index before each
        // append so only the value turns green; for a total of 85 the text so far is 总分85 and the
        // span covers positions 2 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder("总分");
        builder.append(userCourseScore.getTotalAccessScore()+"");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("分，");
        int index = builder.length();
        builder.append(passScore +"");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("分过关，其中视频观看进度占");
        index = builder.length();
        // The percentages are strings, and the appended percent sign falls inside the green span.
        builder.append(scoreRule.getVideoViewProPercent() +"%");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("(每章节视频需至少持续看完80%才显示进度)、随堂测试占");
        index = builder.length();
        builder.append(scoreRule.getClassRoomTestPercent()+"%");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，期末考试成绩占");
        index = builder.length();
        builder.append(scoreRule.getFinalExamPercent()+"%");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("。");

        headerBinding.desTv.setText(builder);
        return headerBinding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // The spinner goes on before the request; the success callback and all three failure
        // callbacks turn it off.
        setRefresh(true);
        ExternalFactory.getInstance().createCourseDetail().getZHSExam(UserUtils.getAccessTokenHeader(), false, courseId, new AbsCourseDetailData() {
            @Override
            public void getZHSExamSuc(ZHSExamBean data) {
                // A response may arrive after the fragment has lost its activity; it is then
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                setRefresh(false);
                // Adapter and header changes are posted to the UI thread, and the activity is
                // checked again because it can go away before the runnable runs.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        adapter.setLink(data.getData().getExam_page_link());
                        // The old header is removed first so repeated refreshes don't stack one
                        // header per load.
                        adapter.removeAllHeaderView();
                        adapter.addHeaderView(initHeaderView(data));
                        listBeans = data.getData().getExam_list();
                        adapter.setNewData(listBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getExceptionData(int status, String msg, String url) {
                // Failures only stop the spinner; the list and header already shown stay.
                setRefresh(false);
            }

            @Override
            public void getErrData(int status, String msg, String url) {
                setRefresh(false);
            }

            @Override
            public void getParserErrData(int status, String msg, String url) {
                setRefresh(false);
            }
        });
    }

    /**
     * Callable from the network callback's thread: the change is posted to the UI thread, and
     * skipped entirely when there's no activity.
     */
    private void setRefresh(final boolean refresh) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.swipeLayout == null) {
                    return;
                }
                binding.swipeLayout.setRefreshing(refresh);
            }
        });
    }

    @Override
    public void initListener() {
        // A pull runs the same full reload as onResume.
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
    }

    /**
     * Fetches only when nothing is shown yet; an empty exam list counts as nothing, so a course
     * with no exams is requested again on each call.
     */
    public void needRefresh(){
        if(listBeans==null||listBeans.size()==0){
            getDataFromNet();
        }
    }
}
