/*
 * Shows a course's exam progress: the list of chapters and their graded sections, a score header
 * and a certificate button. onCreateView finds the views, reads the course id from the host
 * activity's intent, wires the listeners and then sends two independent requests, one for exam
 * data and one for certificate status. Exam data is kept in mData and drawn by refreshData, both
 * when it arrives and again on every onResume. refreshData also posts the course point back to the
 * server. It builds the header from the host's grade policy when there is one, or from the
 * response's own point fields when there is not. The certificate-status reply sets canApplyVerify,
 * which gates the button that opens another app through a custom URI, with a fallback to the
 * browser.
 */
package com.valderia.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.CourseExamsAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseFragment;
import com.valderia.bean.PostCourseProcessBean;
import com.valderia.databinding.FragmentExamBinding;
import com.valderia.observer.BaseObserver;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.CourseWareActivity;
import com.valderia.ui.ProblemDetailActivity;
import com.valderia.util.NetUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.ExamsExpandableListView;
import com.valderia.view.RoundProgressBar;
import com.net.util.RxUtils;
import com.peldavan.net.abs.AbsGetCourseDetailData;
import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.CourseVerifyStatus;
import com.peldavan.net.bean.GetCourseExamsDataBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import global.Urls;

import java.util.List;

import log.loghandler.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import gallanix.utils.SystemUtils;

/**
 * Expects a host activity whose intent carries the course id; refreshData further requires the
 * host to be a CourseWareActivity.
 */
public class ExamFragment extends BaseFragment {


    private RoundProgressBar mProgressBar;
    private TextView mTvAssignmentScore;
    private TextView mTvExamScore;
    private TextView mTvExamPass;
    private ExamsExpandableListView mExplistviewExams;
    private LinearLayout mErrorHint, mContentLayout;
    private ImageView mImErrorHint;
    private TextView mTvErrorHint;
    private TextView mTvListEmpty;
    private TextView mTvTextEmpty;
    private CourseExamsAdapter mAdapter;
    /**
     * Last exam response received, null until the first one; it is reassigned on every success
     * callback, including a null body, so onResume redraws only real data.
     */
    private GetCourseExamsDataBean mData;
    /**
     * Null or empty when the intent lacks the extra, in which case getDataFromNet sends no
     * requests.
     */
    private String strCourseID;
    private TextView mTvApplyVerify;
    /**
     * Set from outside through setTitle; applyVerfy shortens it in place before putting it into
     * the certificate URI.
     */
    private String title;
    FragmentExamBinding examBinding;
    /**
     * Read from the host activity on each refreshData and decides which of the two header layouts
     * is shown.
     */
    CourseDetailBean.GradePolicy gradePolicy;
    /**
     * Stays false until the certificate-status reply reports an applicable status, so taps on the
     * button before then do nothing.
     */
    private boolean canApplyVerify = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned root itself; the
       // binding is kept for initExamHeader.
       examBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_exam,container,false);
        initView(examBinding.getRoot());
        initData();
        initListener();
        // Must run after initData, which is where strCourseID and the adapter are set up.
        getDataFromNet();
        return examBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        mContentLayout = view.findViewById(R.id.content_layout);
        mProgressBar = view.findViewById(R.id.rpb_exam_progressbar);
        mTvAssignmentScore = view.findViewById(R.id.tv_assignment_score);
        mTvExamPass = view.findViewById(R.id.tv_exam_pass);
        mTvExamScore = view.findViewById(R.id.tv_exam_score);
        mExplistviewExams = view.findViewById(R.id.explistview_exams);
        mTvListEmpty = view.findViewById(R.id.tv_list_empty);
        mErrorHint = view.findViewById(R.id.error_hint);
        mTvErrorHint = view.findViewById(R.id.error_hint_tv);
        mImErrorHint = view.findViewById(R.id.error_hint_iv);
        mTvTextEmpty = view.findViewById(R.id.text_empty);
        mTvApplyVerify = view.findViewById(R.id.apply_verify);
    }

    @Override
    public void initData() {
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        strCourseID = getActivity().getIntent().getStringExtra("intent_key_course_id");
        mAdapter = new CourseExamsAdapter(getContext());
        // Removes the default expand arrow, since groups are always shown expanded.
        mExplistviewExams.setGroupIndicator(null);
        mExplistviewExams.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        mExplistviewExams.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming the group click keeps chapters from collapsing; together with
                // expandList, every child stays visible.
                return true;
            }
        });
        mExplistviewExams.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The adapter's group and child objects are cast to the chapter and sequential
                // beans that setData was given.
                startProblemActivity((GetCourseExamsDataBean.ChaptersBean) mAdapter.getGroup(groupPosition),
                        (GetCourseExamsDataBean.ChaptersBean.SequentialsBean) mAdapter.getChild(groupPosition, childPosition));
                return true;
            }
        });

        mTvApplyVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label stays clickable in every state; only the flag set by the status reply
                // decides whether a tap does anything.
                if (canApplyVerify) {
                    applyVerfy();
                }
            }
        });
    }


    private void startProblemActivityOnUIThread(final GetCourseExamsDataBean.ChaptersBean chapter, final GetCourseExamsDataBean.ChaptersBean.SequentialsBean sequential) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startProblemActivity(chapter, sequential);
            }
        });
    }


    private void startProblemActivity(GetCourseExamsDataBean.ChaptersBean chapter, GetCourseExamsDataBean.ChaptersBean.SequentialsBean sequential) {
        if (getActivity() == null) {
            return;
        }
        // Only sequentials that contain problems open the detail screen; all others show a toast
        // for an unsupported type.
        if (sequential.isHas_problem()) {
            Intent intent;
            intent = new Intent(getActivity(), ProblemDetailActivity.class);
            intent.putExtra("course_id", strCourseID);
            intent.putExtra("sequence_name", sequential.getDisplay_name());
            intent.putExtra("sequence_id", sequential.getId());
            intent.putExtra("chapter_id", chapter.getId());
            // The boolean "from" extra is always true on this path.
            intent.putExtra("from", true);
            getActivity().startActivity(intent);
        } else {
            DefaultToast.makeText(getActivity(), NetUtils.getErrorToast(getActivity(), getString(R.string.toast_not_support_type)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws cached data after returning from the problem screen, which also posts the course
        // point again on each resume.
        if (mData != null) {
            refreshData(mData);
        }
    }

    /**
     * Builds a JSON body {course_point, course_id} and posts it; the response is ignored by the
     * empty onSuccess.
     */
    private void postCourseScore(int progress){
        JSONObject jsonObject = new JSONObject();
        int id = 0;
        // course_id stays 0 unless the host is a CourseWareActivity.
        if (getActivity() instanceof CourseWareActivity) {
            id = ((CourseWareActivity) getActivity()).getId();
        }
        try {
            jsonObject.put("course_point",progress);
            jsonObject.put("course_id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON text with a UTF-8 JSON media type, as the server API call expects a raw
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RequestUtil.getUserApi().postCourseScore(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<PostCourseProcessBean>(getActivity()) {
                    @Override
                    public void onSuccess(PostCourseProcessBean bean) {

                    }
                });

    }

    @Override
    public void getDataFromNet() {
        // Without network, shows the icon-and-text error (isTile true) and skips both requests.
        if (!SystemUtils.checkAllNet(getActivity())) {
            showErrLayout(true, true, getActivity().getString(R.string.net_error));
            return;
        }
        // Without a course id there is nothing to request, and the layout is left as inflated.
        if (TextUtils.isEmpty(strCourseID)) {
            return;
        }

        // Exam data request; its callbacks may arrive after the fragment is detached, so each one
        // checks getActivity before touching views.
        ExternalFactory.getInstance().createGetCourseDetail().getCourseExams(UserUtils.getXTAccessTokenHeader(), null, strCourseID, new AbsGetCourseDetailData() {
            @Override
            public void getSuccData(final GetCourseExamsDataBean data, String actionResult) {
                if (getActivity() != null) {
                    // Assigned before the null check, so a null reply clears any earlier cache as
                    // well as showing the empty message.
                    mData = data;
                    if (data == null) {
                        showErrLayout(true, false, getActivity().getString(R.string.empty_no_exams));
                    } else {
                        // Drawing is posted to the UI thread because views are changed inside
                        // refreshData.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshData(data);
                            }
                        });
                    }
                }
            }

            @Override
            public void getErrData(int errorCode, String actionName, String errorMsg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrLayout(true, false, getActivity().getString(R.string.empty_no_exams));
                        }
                    });
                }
            }

            @Override
            public void getParserErrData(int errorCode, String actionName, String errorMsg) {
                //数据解析失败
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrLayout(true, false, getActivity().getString(R.string.empty_no_exams));
                        }
                    });
                }
            }

            @Override
            public void getExceptionData(int errorCode, String actionName, String errorMsg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrLayout(true, false, getActivity().getString(R.string.empty_no_exams));
                        }
                    });
                }
            }

        });



        // Certificate status is fetched in parallel with the exam data; the two replies can arrive
        // in either order and touch different views.
        ExternalFactory.getInstance().createGetCourseDetail().getCourseVerifyStatus(UserUtils.getXTAccessTokenHeader(), null, strCourseID, new AbsGetCourseDetailData() {
            @Override
            public void getCourseVerifySuccData(final CourseVerifyStatus data, String actionResult) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing payload or an empty status hides the button entirely.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getCert_status())) {
                            mTvApplyVerify.setVisibility(View.VISIBLE);
                            String cert_status = data.getData().getCert_status();
                            mTvApplyVerify.setVisibility(View.VISIBLE);
                            // "ready" and "verified" are the only statuses that enable applying,
                            // shown in blue.
                            if (cert_status.equals("ready") || cert_status.equals("verified")) {// 可申请
                                canApplyVerify = true;
                                mTvApplyVerify.setText("申请证书");
                                mTvApplyVerify.setBackgroundResource(R.drawable.bg_shape_blue);
                                mTvApplyVerify.setTextColor(getResources().getColor(R.color.color_4A90E2));
                            } else if (cert_status.equals("finish") || cert_status.equals("finished") || cert_status.equals("paper")) {//已申请
                                canApplyVerify = false;
                                mTvApplyVerify.setText("已申请");
                                mTvApplyVerify.setBackgroundResource(R.drawable.bg_shape_e);
                                mTvApplyVerify.setTextColor(getResources().getColor(R.color.color_D8D8D8));
                            } else if (cert_status.equals("processing") || cert_status.equals("notpassing")) {
                                canApplyVerify = false;
                                mTvApplyVerify.setText("不可申请证书");
                                mTvApplyVerify.setBackgroundResource(R.drawable.bg_shape_e);
                                mTvApplyVerify.setTextColor(getResources().getColor(R.color.color_D8D8D8));
                            } else {
                                canApplyVerify = false;
                                mTvApplyVerify.setText("不可申请证书");
                                mTvApplyVerify.setBackgroundResource(R.drawable.bg_shape_e);
                                mTvApplyVerify.setTextColor(getResources().getColor(R.color.color_D8D8D8));
                            }
                        } else {
                            mTvApplyVerify.setVisibility(View.GONE);
                        }
                    }
                });
            }

        });
    }

    /**
     * Bails out if the fragment has lost its activity, since every view and resource call below
     * needs it.
     */
    private void refreshData(final GetCourseExamsDataBean data) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Posts the score on each draw, so the server is updated on the first load and on every
        // resume.
        postCourseScore(data.getCourse_point());
        // The cast requires the host to be a CourseWareActivity at this point.
        gradePolicy = ((CourseWareActivity)getActivity()).getGradePolicy();
        // With a grade policy, the chapter list is filled and initExamHeader builds the header;
        // the early return skips the default header below.
        if (gradePolicy!=null){
            showErrLayout(false, false, null);
            if (data.getChapters() == null || data.getChapters().size() == 0) {
                mTvListEmpty.setVisibility(View.VISIBLE);
                mTvListEmpty.setText(getActivity().getString(R.string.empty_no_exams));
            } else {
                mTvListEmpty.setVisibility(View.GONE);
                mAdapter.setData(data.getChapters());
                mAdapter.notifyDataSetChanged();
                expandList(data.getChapters());
            }
            initExamHeader(data,gradePolicy);
            return;
        }else{
            showErrLayout(false, false, null);

            // The progress bar runs from 0 to 100, so a course point of 75 fills three quarters of
            // the ring.
            mProgressBar.setMax(100);
            mProgressBar.setProgress(data.getCourse_point());
            // A homework total of 0 hides the assignment line, which avoids showing a meaningless
            // 0/0.
            if (data.getHomework_total_point() == 0) {
                mTvAssignmentScore.setVisibility(View.GONE);
            } else {
                // Html.fromHtml turns the font tags into coloured spans; gained 8 of total 10
                // renders as the label followed by a green 8 and a grey /10.
                String assignmentText = "<font color='#666666'>" + "作业完成&nbsp;&nbsp;" + "</>" + " " + "<font color='#1EAA50'>" + data.getHomework_gained_point() + "</>" + "<font color='#666666'>" + "/" + data.getHomework_total_point() + "</>";
                mTvAssignmentScore.setText(Html.fromHtml(assignmentText));
                mTvAssignmentScore.setVisibility(View.VISIBLE);
            }

            // Same condition as the block above, so it sets the assignment text again with the
            // gained points in red; the text from this later block is what stays on screen.
            if (data.getHomework_total_point() == 0) {
                mTvAssignmentScore.setVisibility(View.GONE);
            } else {
                String assignmentText = "<font color='#666666'>" + "作业完成&nbsp;&nbsp;" + "</>" + " " + "<font color='#E5472D'>" + data.getHomework_gained_point() + "</>" + "<font color='#666666'>" + "/" + data.getHomework_total_point() + "</>";
                mTvAssignmentScore.setText(Html.fromHtml(assignmentText));
                mTvAssignmentScore.setVisibility(View.VISIBLE);
            }

            // An exam total of 0 hides the exam score line; otherwise gained/total is shown the
            // same way, with the gained points in red.
            if (data.getExam_total_point() == 0) {
                mTvExamScore.setVisibility(View.GONE);
            } else {
                String examText = "<font color='#666666'>" + "考试得分&nbsp;&nbsp;" + "</>" + " " + "<font color='#E5472D'>" + data.getExam_gained_point() + "</>" + "<font color='#666666'>" + "/" + data.getExam_total_point() + "</>";
                mTvExamScore.setText(Html.fromHtml(examText));
                mTvExamScore.setVisibility(View.VISIBLE);
            }

            // The badge background and text switch on the pass flag; the fail text formats the
            // passing point into the string resource.
            if (data.isIs_passed()) {
                mTvExamPass.setBackgroundResource(R.mipmap.bg_exam_pass);
                mTvExamPass.setText(getActivity().getString(R.string.text_course_exams_pass));
            } else {
                mTvExamPass.setBackgroundResource(R.mipmap.bg_exam_unpass);
                mTvExamPass.setText(String.format(getActivity().getString(R.string.text_course_exams_unpass), data.getPassed_point()));
            }
            // An empty or null chapter list shows the empty text instead of the list.
            if (data.getChapters() == null || data.getChapters().size() == 0) {
                mTvListEmpty.setVisibility(View.VISIBLE);
                mTvListEmpty.setText(getActivity().getString(R.string.empty_no_exams));
            } else {
                mTvListEmpty.setVisibility(View.GONE);
                mAdapter.setData(data.getChapters());
                mAdapter.notifyDataSetChanged();
                // Expansion must follow setData and notifyDataSetChanged so the group indexes
                // already exist in the adapter.
                expandList(data.getChapters());
            }
        }
    }

    /**
     * Fills the bound header with the course point and a description built from the grade policy:
     * a cutoff sentence, then one "type takes weight%" part for each grader.
     */
    private void initExamHeader(final GetCourseExamsDataBean data, CourseDetailBean.GradePolicy policy){
        examBinding.moocExam.videoScore4.setText(""+data.getCourse_point());
        examBinding.moocExam.getRoot().setVisibility(View.VISIBLE);
        Log.i("TAG","policyStr:  "+policy.toString());
        // Without graders the description is blanked and only the course point is shown.
        if (policy.getRAW_GRADER()==null || policy.getRAW_GRADER().size() == 0){
            examBinding.moocExam.desTv.setText("");
            return;
        }
        StringBuffer allStr = new StringBuffer();
        // Opens the sentence with the full score of 100 and the cutoff's min_value in green as the
        // passing point.
        allStr.append("<font color='#666666'>"+"总分100分，"+"</>"+" "+"<font color='#10955B'>"+policy.getGRADE_CUTOFFS().getMin_value()+"</>"
                +" "+"<font color='#666666'>"+"分过关，其中"+"</>");
        for (int i = 0; i <policy.getRAW_GRADER().size() ; i++) {
            CourseDetailBean.GradePolicy.RAWGRADERBean rawgraderBean = policy.getRAW_GRADER().get(i);
            // Known English grader types are replaced by Chinese labels on the bean itself;
            // because the policy object comes from the activity, later calls see the translated
            // type and these checks no longer match.
            if (rawgraderBean.getType().equals("Homework")){
                rawgraderBean.setType("家庭作业");
            }
            if (rawgraderBean.getType().equals("Final Exam")){
                rawgraderBean.setType("最终考试");
            }
            if (rawgraderBean.getType().equals("Assignment")){
                rawgraderBean.setType("任务分配");
            }
            if (rawgraderBean.getType().equals("Course Paper")){
                rawgraderBean.setType("课程作业");
            }
            String str1;
            try {
                str1 = decode(rawgraderBean.getType().toCharArray());
                if (str1.contains("\\u")){
                    str1 = decode2(rawgraderBean.getType(), rawgraderBean.getType().toCharArray());
                }

            } catch (Exception e) {
                str1 = rawgraderBean.getType();

            }

            // The weight is a fraction, so 0.25 prints as 25.0%; each part ends with a comma.
            allStr.append("<font color='#666666'>"+str1+"占"+"</>"+" "+"<font color='#10955B'>"+rawgraderBean.getWeight()*100.0+"%"+"</>"+",");
        }
        String percent_str = allStr.toString();
        // The loop ran at least once, so the text always ends with a comma, which is replaced by a
        // full stop.
        String xiugaiStr = percent_str.substring(0,percent_str.length()-1)+"。";


        examBinding.moocExam.desTv.setText(Html.fromHtml(xiugaiStr));

    }
    // 展开全部章节
    private void expandList(List<GetCourseExamsDataBean.ChaptersBean> chapters) {
        // A null or empty list leaves the view unchanged.
        if (chapters == null || chapters.size() <= 0) {
            return;
        }
        for (int i = 0; i < chapters.size(); i++) {
            // Group i is assumed to match chapter i, which holds because setData received this
            // same list just before.
            mExplistviewExams.expandGroup(i);
        }
    }

    /**
     * 显示或隐藏错误/空数据布局
     */
    private void showErrLayout(boolean isShow, boolean isTile, String errorString) {
        // Showing the hint hides the content layout and the reverse; errorString is ignored when
        // isShow is false.
        if (isShow) {
            mErrorHint.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
            // isTile chooses between the icon-and-hint pair (used for network errors) and the
            // single plain text (used for empty results); the unused pair is made INVISIBLE rather
            // than GONE.
            if (isTile) {
                mImErrorHint.setVisibility(View.VISIBLE);
                mTvErrorHint.setVisibility(View.VISIBLE);
                mTvTextEmpty.setVisibility(View.GONE);
                mTvErrorHint.setText(errorString);
            } else {
                mImErrorHint.setVisibility(View.INVISIBLE);
                mTvErrorHint.setVisibility(View.INVISIBLE);
                mTvTextEmpty.setVisibility(View.VISIBLE);
                mTvTextEmpty.setText(errorString);
            }
        } else {
            mErrorHint.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void applyVerfy() {
        // Cuts the title at the first left-parenthesis resource string and trims it, storing the
        // result back so later calls see the short form.
        if (!TextUtils.isEmpty(title) && title.contains(getString(R.string.left_parenthese))) {
            title = title.split(getString(R.string.left_parenthese))[0].trim();
        }
        // Passes the encoded title, the access token and a type marker in a custom-scheme URI for
        // a handler app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("junzhimessage://" + "coursecerti://" + "&course_title=" + Uri.encode(title) + "&xuetangtoken=" + UserUtils.getXTAccessToken() + "&type=jw"));
        // Limits the intent to a single named package, so startActivity throws if that app is not
        // installed.
        intent.setPackage("com.peldavan.mobile");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to launch falls back to the browser page.
            toInstallXT();
        }
    }


    private void toInstallXT() {
        // Shows a toast, then opens the root URL plus "/mobile" in whatever app handles web links.
        ToastUtils.toast(getActivity(), "请在浏览器中打开");
        Uri uri = Uri.parse(Urls.XT_ROOT_URL + "/mobile");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private String decode(String code, char[] in) throws Exception {
        StringBuffer strBuff = new StringBuffer();
        int beginIndex = 0;
        while (beginIndex > -1) {
            // Searching from beginIndex + 2 skips the current marker, and -1 ends the loop after
            // the last group.
            int endIndex = code.indexOf("\\u", beginIndex + 2);
            // Any non-hex text inside a group throws NumberFormatException out to the caller.
            int k = endIndex == -1 ? Integer.parseInt(code.substring(beginIndex + 2,
                    code.length()), 16) : Integer.parseInt(code.substring(beginIndex + 2, endIndex), 16);
            beginIndex = endIndex;
            strBuff.append(new Character((char) k).toString());
        }
        return strBuff.toString();
    }


    private String decode(char[] in) throws Exception {
        char aChar;
        int len = in.length;
        StringBuffer out = new StringBuffer();
        for (int x = 0; x < len; ) {
            aChar = in[x++];
            if (aChar == '\\') {
                // A backslash as the last character has nothing after it and is copied as is.
                if (x >= len) {
                    // 末尾单独的反斜杠原样保留
                    out.append('\\');
                    break;
                }
                aChar = in[x++];
                if (aChar == 'u') {
                    if (len < x + 4) {
                        out.append('\\').append('u');
                        continue;
                    }
                    // Read the xxxx
                    int value = 0;
                    boolean isDecode = true;
                    for (int i = 0; i < 4; i++) {
                        aChar = in[x++];
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each hex digit shifts four bits in, so "0041" builds 0x41, which
                                // is 65, the letter A.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // A non-hex digit does not stop the loop; the flag is checked only
                                // after all four characters are read.
                                isDecode = false;
                        }
                    }
                    if (isDecode) {
                        out.append((char) value);
                    } else {
                        x -= 4;
                        out.append('\\').append('u');
                        out.append(in[x]);
                        x++;
                    }
                } else if (aChar == 't')
                    out.append('\t');
                else if (aChar == 'r')
                    out.append('\r');
                else if (aChar == 'n')
                    out.append('\n');
                else if (aChar == 'f')
                    out.append('\f');
                else {
                    out.append('\\').append(aChar);
                }
            } else
                out.append(aChar);
        }
        return out.toString();
    }

    /**
     * 将 \\uXXXX 形式的转义串还原为字符
     * @param theString
     *            要还原的字符串
     * @return 还原后的字符串
     * @exception Exception
     *                如果含有非法的十六进制值
     */
    private String decode2(String theString, char[] in) throws Exception {
        StringBuffer strBuff = new StringBuffer();
        int beginIndex = 0;
        while (beginIndex > -1) {
            int endIndex = theString.indexOf("\\u", beginIndex + 2);
            int k = endIndex == -1 ? Integer.parseInt(theString.substring(beginIndex + 2,
                    theString.length()), 16) : Integer.parseInt(theString.substring(beginIndex + 2, endIndex), 16);
            beginIndex = endIndex;
            strBuff.append(new Character((char) k).toString());
        }
        return strBuff.toString();
    }
}
