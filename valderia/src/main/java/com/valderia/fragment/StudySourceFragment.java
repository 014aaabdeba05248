/*
 * Shows the lessons of one study plan as a paged list and handles the check-in flow for a tapped
 * lesson. initData reads the plan passed through newInstance, binds the adapter and fetches the
 * first page; a scroll listener fetches later pages. A sign click records studyPlanSource and
 * signPosition, posts the click to the server, and the reply code picks a dialog whose confirm
 * button leads to publishing a dynamic, either directly or through PublishingDynamicsActivity.
 * Both routes end in updateSourceItem and getMembers, which patch the signed lesson and the next
 * one in place and pop up the lesson's members.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;
import com.valderia.adapter.StudySourceAdapter;
import com.valderia.api.RequestUtil;
import com.valderia.base.BaseFragment;
import com.valderia.bean.ResourceStatusBean;
import com.valderia.bean.ResultMsgBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.PublicDialog;
import com.valderia.dialog.PublicOneDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.ui.PublishingDynamicsActivity;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.LearnPlanMembersPop;
import com.net.util.RxUtils;
import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.BeforeResourceInfo;
import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.MemberListBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.SourceAfterBean;
import com.peldavan.net.bean.SourceCurrentBean;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyPlan;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StudySourceFragment extends BaseFragment implements StudySourceAdapter.OnSourceClickListener {
    private View view;
    private StudySourceAdapter adapterStudy;
    private Activity activity;
    private RecyclerView mRecyclerViewStudy;
    /**
     * The list the adapter shows. Load-more appends to it, and a refresh swaps in the server's
     * list object.
     */
    private ArrayList<StudyPlanSource> sourceArrayList;
    private CustomProgressDialog dialog;
    /**
     * The lesson and row from the latest sign click. The dialog callbacks, the publish step and
     * updateSourceItem all read these two fields, so they must stay unchanged until the flow ends.
     */
    private StudyPlanSource studyPlanSource;
    private int signPosition;
    private StudyPlanDetailBean mStudyPlanDetailBean;
    /**
     * The last page the server returned. The scroll listener loads another page only when this one
     * was full.
     */
    private ArrayList<StudyPlanSource> currentArrayList;
    private StudyPlan mStudyPlanData;
    private int planId;
    private LinearLayoutManager layoutManager;
    /**
     * Matched in onActivityResult to pick out the result from PublishingDynamicsActivity.
     */
    private int REQUEST_CODE_SIGN_DYNAMIC = 103;
    /**
     * Row last opened through onItemClick. onResume scrolls back to it.
     */
    private int mPosition = 0;
    public boolean isDaShiMode() {
        return isDaShiMode;
    }

    /**
     * Only stores the flag. The adapter gets it once in initData, so this must be called before
     * the view is created to have any effect.
     */
    public void setDaShiMode(boolean daShiMode) {
        isDaShiMode = daShiMode;
    }

    public boolean isDaShiMode = false;

    /**
     * The plan is passed as a Serializable argument under "data" so that initData can read it back
     * from getArguments.
     */
    public static StudySourceFragment newInstance(StudyPlanDetailBean data) {
        final StudySourceFragment fragment = new StudySourceFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host so that callbacks can post to its UI thread and
        // build dialogs from it.
        activity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view already exists it is detached from its old parent and returned as it is,
        // so the list, adapter and paging state are kept instead of being inflated and loaded
        // again.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_source_list, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
        // This shared loading dialog is passed to the publish and member requests. getDataResource
        // creates its own.
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        sourceArrayList = new ArrayList<>();
        currentArrayList = new ArrayList<>();
        if (getArguments() != null) {
            mStudyPlanDetailBean = (StudyPlanDetailBean) getArguments().getSerializable("data");
            if (mStudyPlanDetailBean != null) {
                mStudyPlanData = mStudyPlanDetailBean.getStudy_plan();
                if (mStudyPlanData != null) {
                    // planId stays 0 when the arguments or the plan are missing, and every request
                    // then sends "0".
                    planId = mStudyPlanData.getId();
                }
            }
        }
        // The adapter gets the same list object as sourceArrayList, so appended pages show up
        // after notifyDataSetChanged.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewStudy.setLayoutManager(layoutManager);
        adapterStudy = new StudySourceAdapter(activity);
        adapterStudy.setDaShiMode(isDaShiMode);
        adapterStudy.setStudyDataList(sourceArrayList);
        adapterStudy.setStudyPlanData(mStudyPlanData);
        mRecyclerViewStudy.setAdapter(adapterStudy);
        this.getDataResource();
    }

    /**
     * Clears the load-more flag so that getDataResource restarts at offset 0 and replaces the list
     * rather than appending to it.
     */
    public void onRefresh() {
        isLoadMore = false;
        getDataResource();
    }

    @Override
    public void initListener() {
        if (adapterStudy != null) {
            adapterStudy.setSourceListener(this);
        }
        mRecyclerViewStudy.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page shorter than limit (10) means the server has no more rows, so paging
                // stops. A page of exactly 10 still triggers one more request.
                if (currentArrayList != null && currentArrayList.size() >= limit) {
                    //上拉加载更多
                    isLoadMore = true;
                    getDataResource();
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        mRecyclerViewStudy = view.findViewById(R.id.rc_study);
    }

    /**
     * Paging state for getDataResource. offset advances by limit on each load-more and resets to 0
     * on refresh.
     */
    int limit = 10;
    int offset = 0;
    boolean isLoadMore = false;

    /**
     * Works out the offset and requests one page of lessons for planId. Example: the first call
     * uses offset 0, then two load-mores use 10 and 20, and a refresh goes back to 0.
     */
    private void getDataResource() {
        if (isLoadMore) {
            offset = limit + offset;
        } else {
            offset = 0;
        }
        // This is a local dialog for this request only. It hides the field of the same name.
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(getActivity());
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanDetailResource(UserUtils.getAccessTokenHeader(), String.valueOf(planId), limit, offset, dialog, new AbsStudyPlanReqResultData() {
            @Override
            public void getStudyPlanDetailResource(ArrayList<StudyPlanSource> arrayList) {
                // The callback may arrive off the main thread, and the list and adapter must only
                // be touched on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentArrayList = arrayList;
                        // A null or empty page leaves sourceArrayList as it was, even on a
                        // refresh. The adapter is still rebound below.
                        if (currentArrayList != null && currentArrayList.size() > 0) {
                            if (isLoadMore) {
                                sourceArrayList.addAll(currentArrayList);
                            } else {
                                sourceArrayList = (currentArrayList);
                            }
                        }
                        updateAdapterData();
                    }
                });
            }

            @Override
            public void getErrData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getParserErrData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getExceptionData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    /**
     * Passes the join state, the review flag and the plan's time window to the adapter along with
     * the list, then redraws every row. It needs mStudyPlanDetailBean and mStudyPlanData to be
     * non-null.
     */
    private void updateAdapterData() {
        mRecyclerViewStudy.setVisibility(View.VISIBLE);
        adapterStudy.setJoin(mStudyPlanDetailBean.getIs_join());
        adapterStudy.setAudit(mStudyPlanData.getIs_review_checkin());
        adapterStudy.setPlanStartEnd(mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime());
        adapterStudy.setStudyDataList(sourceArrayList);
        adapterStudy.setStudyPlanData(mStudyPlanData);
        adapterStudy.notifyDataSetChanged();
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Entry point of the check-in flow. It stores the row and lesson for the later steps, refuses
     * a plan whose end time has passed, and otherwise asks the server whether this lesson may be
     * signed.
     */
    @Override
    public void onSignClick(int position, Object data) {
        signPosition = position;
        studyPlanSource = (StudyPlanSource) data;
        // isUnStartOrStop returns 2 only when the current time is after the plan end. A plan that
        // has not started yet falls through to the server request.
        if (isUnStartOrStop(getCurrentTime(), mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime()) == 2) {
            ToastUtils.toast(activity, activity.getResources().getString(R.string.study_plan_finish));
            return;
        }
        if (mStudyPlanData != null) {
            // An empty status is stored back as "0" on the shared lesson object, so later reads
            // see "0".
            if (TextUtils.isEmpty(studyPlanSource.getBefore_resource_check_status())) {
                studyPlanSource.setBefore_resource_check_status("0");
            }
            String before_status = studyPlanSource.getBefore_resource_check_status();//课次是否可点击
            postResourceClickStatus();
        }
    }

    /**
     * Opens a lesson's content. A lesson whose status is "0" (or empty, which is stored as "0")
     * opens at once. Any other status opens only when isBeforeSuccess accepts the lesson's
     * before_resource_info; otherwise the tap does nothing.
     */
    @Override
    public void onItemClick(int position, Object data) {
        mPosition = position;
        StudyPlanSource source = (StudyPlanSource) data;
        if (source != null) {
            if (TextUtils.isEmpty(source.getBefore_resource_check_status())) {
                source.setBefore_resource_check_status("0");
            }
            String before_status = source.getBefore_resource_check_status();//课次是否可点击

            if (before_status.equals("0")) {
                toResourceItem(source);
            } else {
                boolean isCanClick = isBeforeSuccess(source); //前置是否成功
                if (isCanClick) {
                    toResourceItem(source);
                }
            }
        }
    }

    /**
     * Copies the lesson into a RecommendContentBean.DataBean and hands it to
     * Utils.toPageWithTypeId, which picks the target page from the lesson's source type.
     */
    private void toResourceItem(StudyPlanSource source) {
        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
        dataBean.setId(source.getId());
        dataBean.setType(source.getSource_type());
        dataBean.setLink(source.getSource_select_id());
        dataBean.setTitle(source.getSource_title());
        // Source type 2 takes its resource id from source_select_id, and every other type takes it
        // from source_other_id.
        if (source.getSource_type() == 2) {
            dataBean.setResource_id(source.getSource_select_id());
        } else {
            dataBean.setResource_id(source.getSource_other_id());
        }
        if (source.getAlbum_data() != null) {
            dataBean.setAlbum_data(source.getAlbum_data());
        }
        if (source.getTrack_data() != null) {
            dataBean.setTrack_data(source.getTrack_data());
        }
        if (!TextUtils.isEmpty(source.getSource_textsummary())) {
            dataBean.setDetail(source.getSource_textsummary());
        }
        // The enrolled flag is set both on the bean and on its audio data, when audio data is
        // present.
        dataBean.setEnrolled(source.isEnrolled());
        dataBean.setAudio_data(source.getAudio_data());
        if (dataBean.getAudio_data() != null) {
            dataBean.getAudio_data().setEnrolled(source.isEnrolled());
        }

        if (mStudyPlanData != null) {
            ShareDataBean share_data = new ShareDataBean();
            // The share text is built from the plan name and the lesson title. The picture is the
            // plan's share_picture if set, then plan_img, then the fixed default.
            String share_desc = String.format(getResources().getString(R.string.share_study_plan_source_desc), mStudyPlanData.getPlan_name(), source.getSource_title());
            String share_picture = "http://static.example/app-logo-big@3x.png";
            if (!TextUtils.isEmpty(mStudyPlanData.getShare_picture())) {
                share_picture = mStudyPlanData.getShare_picture();
            } else if (!TextUtils.isEmpty(mStudyPlanData.getPlan_img())) {
                share_picture = mStudyPlanData.getPlan_img();
            }
            String share_title = String.format(getResources().getString(R.string.share_study_plan_source_title), source.getSource_title(), mStudyPlanData.getPlan_name());
            share_data.setShare_desc(share_desc);
            share_data.setShare_picture(share_picture);
            share_data.setShare_title(share_title);
            share_data.setShare_link(source.getSource_select_id());
            dataBean.setShare_data(share_data);
        }
        // A lesson with id 57 is logged as "COURSE#57". The same id fills both id arguments of the
        // click log.
        String reportId = "COURSE#" + source.getId();
        LogBeanUtil.getInstance().addClickLog(reportId, "TO_LEARN", null, null, reportId, true);

        Utils.toPageWithTypeId(activity, dataBean, source.getSource_type(), true);
    }

    /**
     * Decides whether a locked lesson may open. Example: status "1" with info code "3" returns
     * true; status "1" with code "2", an empty code or no info returns false; an empty status or
     * "0" returns true.
     */
    private boolean isBeforeSuccess(StudyPlanSource source) {
        if (!TextUtils.isEmpty(source.getBefore_resource_check_status())) {
            String before_resource_check_status = source.getBefore_resource_check_status();
            BeforeResourceInfo info = source.getBefore_resource_info();
            if (before_resource_check_status.equals("0")) { //可点击
                return true;
            }
            if (info != null) {
                if (!TextUtils.isEmpty(info.getCode())) {
                    if (info.getCode().equals("3")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Sends {"study_plan": planId, "checkin_source": lesson id} as JSON. The reply code chooses
     * the next dialog: 10009 goes straight to the re-sign dialog, 10011 gets the two-button tip,
     * and any other code or an empty code gets a single OK dialog with the server's message.
     */
    private void postResourceClickStatus() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put.
        try {
            jsonObject.put("study_plan", planId);
            jsonObject.put("checkin_source", studyPlanSource.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), (jsonObject.toString())
                );
        RequestUtil.getUserApi().postResourceClickStatus(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<ResultMsgBean>(activity, true) {
                    @Override
                    public void onSuccess(ResultMsgBean bean) {
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getCode())) {
                                if (bean.getCode().equals("10009")) {
                                    reDynamicDialog();
                                } else if (bean.getCode().equals("10011")) {
                                    tipDialog(bean);
                                } else {
                                    dialogOne(bean);
                                }
                            } else {
                                dialogOne(bean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        super.onFailure(errCode, msg);
                        // The observer's own failure handling runs first, and then the message is
                        // toasted as well.
                        ToastUtils.toast(activity, msg);
                    }
                });
    }

    /**
     * Two-button dialog for a server reply. For code 10011 the left button ("continue checking
     * in") leads on to reDynamicDialog and the right one only closes. Other codes get OK and
     * Cancel, and neither button leads anywhere further.
     */
    private void tipDialog(ResultMsgBean bean) {
        PublicDialog dialog = new PublicDialog(activity, R.style.DefaultDialog, new PublicDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onLeft() {
                if (bean != null && bean.getCode().equals("10011")) {
                    reDynamicDialog();
                }
            }

            @Override
            public void onRight() {
            }
        });
        String msg = bean.getMessage();
        if (bean.getCode().equals("10011")) {
            // Only messages that contain this marker get coloured spans. Any other text is shown
            // plain.
            if (msg.contains("温馨提示")) {
                SpannableString spanStr = new SpannableString(msg);
                ForegroundColorSpan foreConfigBlue = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2));
                ForegroundColorSpan foreCongfigOrange = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F8935D));
                ForegroundColorSpan foreConfigBlueEnd = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2));
                // The text is coloured in three ranges: [0,27), [27,length-5) and the last five
                // characters. A 40-character message gets color_2 for 0–27, orange for 27–35 and
                // color_2 for 35–40.
                spanStr.setSpan(foreConfigBlue, 0, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(foreCongfigOrange, 27, (msg.length() - 5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(foreConfigBlueEnd, (msg.length() - 5), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.setStrSpan(spanStr);
            } else {
                dialog.setStrMsg(msg);
            }
            dialog.setStrLeft(getString(R.string.text_continue_clock_in)); //继续打卡
            dialog.setBgLeft(R.mipmap.bg_cancel_gray);
            dialog.setTvLeftColor(activity.getResources().getColor(R.color.color_787878));
            dialog.setStrRight(getString(R.string.text_back_listen));//回去收听
            dialog.setBgRight(R.mipmap.bg_ok_green);
            dialog.setTvRightColor(activity.getResources().getColor(R.color.color_F));
        } else { //其他提醒
            dialog.setStrMsg(msg);
            dialog.setStrLeft(getString(R.string.text_ok));
            dialog.setStrRight(getString(R.string.text_cancel));
        }
        dialog.show();
    }

    /**
     * Shows the server's message with one OK button. Pressing it only closes the dialog.
     */
    private void dialogOne(ResultMsgBean bean) {
        PublicOneDialog oneDialog = new PublicOneDialog(activity, R.style.DefaultDialog, new PublicOneDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onButtonClick() {

            }
        });
        oneDialog.setStrMsg(bean.getMessage());
        oneDialog.setStrButton(getString(R.string.text_ok));
        oneDialog.show();
    }

    /**
     * Confirmation before publishing the check-in. For a lesson with is_re_chick set, it proceeds
     * only when need_score is no more than the user's total score. Example: need 5 with a total of
     * 8 proceeds; need 10 with a total of 8 shows the shortfall message, and OK does nothing.
     */
    private void reDynamicDialog() {
        PublicDialog dialog = new PublicDialog(activity, R.style.DefaultDialog, new PublicDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onLeft() {
                if (studyPlanSource.is_re_chick()) {
                    if (studyPlanSource.getNeed_score() <= mStudyPlanData.getUser_all_score()) {
                        resourceOrMusicDynamic();
                    }
                } else {
                    resourceOrMusicDynamic();
                }
            }

            @Override
            public void onRight() {
            }
        });
        // The message repeats the test in onLeft, so the text always matches what confirming will
        // do. Both score texts take need_score and then the user's total.
        dialog.setStrMsg(studyPlanSource.is_re_chick() ?
                (studyPlanSource.getNeed_score() <= mStudyPlanData.getUser_all_score() ? String.format(activity.getResources().getString(R.string.study_can_re_score), studyPlanSource.getNeed_score(), mStudyPlanData.getUser_all_score())
                        : String.format(activity.getResources().getString(R.string.study_re_score), studyPlanSource.getNeed_score(), mStudyPlanData.getUser_all_score()))
                : activity.getResources().getString(R.string.study_source_sign));
        dialog.setStrLeft(getString(R.string.text_ok));
        dialog.setStrRight(getString(R.string.text_cancel));
        dialog.show();
    }


    /**
     * Source type 31 first asks for the lesson's completion status before publishing. All other
     * types publish directly.
     */
    private void resourceOrMusicDynamic() {
        if (studyPlanSource.getSource_type() == 31) {
            getResourceStatus();
        } else {
            toPublicDynamic();
        }
    }

    /**
     * Publishes the check-in without a form when review_checkin_status is "2". Otherwise it opens
     * PublishingDynamicsActivity and waits for onActivityResult.
     */
    private void toPublicDynamic() {
        if (TextUtils.isEmpty(studyPlanSource.getReview_checkin_status())) {
            studyPlanSource.setReview_checkin_status("0");
        }
        String sign_status = studyPlanSource.getReview_checkin_status();
        if (sign_status.equals("2")) { //直接发布
            publishDynamicsToNet();
        } else {
            Intent intent = new Intent(activity, PublishingDynamicsActivity.class);
            // With planId 0 the activity starts without the plan id, the lesson or the word limit.
            if (planId > 0) {
                intent.putExtra("intent_study_plan_id", planId);
                intent.putExtra("intent_study_plan_resource", studyPlanSource);
                intent.putExtra("intent_study_dynamic_word_limit", mStudyPlanData.getNum_activity_limit());
            }
            startActivityForResult(intent, REQUEST_CODE_SIGN_DYNAMIC);
        }
    }

    /**
     * Stores the returned is_complate on the lesson, so the publish step carries it, and then
     * continues to toPublicDynamic.
     */
    private void getResourceStatus() {
        RequestUtil.getInstance().getResourceStatus(studyPlanSource.getSource_other_id(), new BaseObserver<ResourceStatusBean>(activity) {
            @Override
            public void onSuccess(ResourceStatusBean bean) {
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getIs_complate())) {
                        studyPlanSource.setAudio_is_complate(bean.getIs_complate());
                    }
                    toPublicDynamic();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                // A failed status lookup still continues the flow, just without an updated
                // completion flag. A success with a null bean stops the flow.
                toPublicDynamic();
            }
        });
    }

    /**
     * Publishes a check-in dynamic for the signed lesson with empty text and empty fields. The
     * reply updates the same rows as the form-based path in onActivityResult.
     */
    private void publishDynamicsToNet() {
        ExternalFactory.getInstance().createFeedback().publishDynamics(UserUtils.getRequestTokenHeader(), studyPlanSource, "", "", String.valueOf(planId), "1", "0", "", SPUserUtils.getInstance().getUserId(), dialog, new AbsFeedbackData() {
            @Override
            public void pulishDynamicsSuc(boolean suc, final DynamicsBean bean) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null) {
                            ToastUtils.toast(activity, bean.getMsg());
                            // Every reply message is toasted, but code 10004 skips the row update
                            // and member pop-up.
                            if (bean.getCode() != 10004) {
                                if (TextUtils.isEmpty(studyPlanSource.getReview_checkin_status())) {
                                    studyPlanSource.setReview_checkin_status("0");
                                }
                                String sign_status = studyPlanSource.getReview_checkin_status();
                                updateSourceItem(bean);
                                getMembers();
                            }

                        }
                    }
                });
            }

            // Each of the three error callbacks shows the same publish-failed toast on the UI
            // thread.
            @Override
            public void getErrData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, R.string.publish_dynamtics_fail);
                    }
                });
            }

            @Override
            public void getParserErrData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, R.string.publish_dynamtics_fail);
                    }
                });
            }

            @Override
            public void getExceptionData(int error, String message, String url) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(activity, R.string.publish_dynamtics_fail);
                    }
                });
            }
        });
    }

    /**
     * Handles only RESULT_OK for the sign request code. The publish activity returns the created
     * DynamicsBean under "intent_study_plan_dynamic", and a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SIGN_DYNAMIC) {
            if (data != null) {
                DynamicsBean bean = (DynamicsBean) data.getSerializableExtra("intent_study_plan_dynamic");
                updateSourceItem(bean);
                getMembers();
            }

        }
    }

    /**
     * Patches the signed row and the row after it from the publish reply without reloading the
     * page. It relies on signPosition and studyPlanSource from the latest sign click and on a
     * non-null bean.
     */
    private void updateSourceItem(DynamicsBean bean) {
        StudyDynamic studyDynamic = bean.getActivity();//动态详情
        SourceCurrentBean current_resource_status = bean.getCurrent_resource_status();
        SourceAfterBean after_resource_status = bean.getAfter_resource_status();

        // Posted as sticky, so a subscriber that registers later still receives the new dynamic.
        EventBus.getDefault().postSticky(studyDynamic);

        adapterStudy.setJoin(mStudyPlanDetailBean.getIs_join());
        adapterStudy.setAudit(mStudyPlanData.getIs_review_checkin());
        adapterStudy.setPlanStartEnd(mStudyPlanData.getPlan_starttime(), mStudyPlanData.getPlan_endtime());

        //当前课次检查
        if (current_resource_status != null) {
            // Without a current status in the reply, the row is marked with check-in status 0 and
            // has_checkin_activity 1.
            studyPlanSource.setCheckin_activity_status(current_resource_status.getCheckin_activity_status());
            studyPlanSource.setHas_checkin_activity(current_resource_status.getHas_checkin_activity());
        } else {
            studyPlanSource.setCheckin_activity_status(0);
            studyPlanSource.setHas_checkin_activity(1);
        }
        // Only the signed row is redrawn, passing the lesson as the change payload.
        sourceArrayList.set(signPosition, studyPlanSource);
        adapterStudy.notifyItemChanged(signPosition, studyPlanSource);

        //后置课次检查
        if (after_resource_status != null) {
            // Only a row that is not last has a following lesson to update. Example: with 5 rows,
            // signing row 3 updates row 4, while signing row 4 changes nothing more.
            if (signPosition < sourceArrayList.size() - 1) {
                StudyPlanSource afterSource = sourceArrayList.get(signPosition + 1);
                BeforeResourceInfo afterResourceInfo = afterSource.getBefore_resource_info();
                // Writing the after-status into the next lesson's before_resource_info changes the
                // result of isBeforeSuccess for that lesson, for example to code "3", which lets
                // onItemClick open it.
                afterResourceInfo.setCode(after_resource_status.getCode());
                afterResourceInfo.setMsg(after_resource_status.getMsg());
                afterSource.setBefore_resource_info(afterResourceInfo);
                sourceArrayList.set(signPosition + 1, afterSource);
                adapterStudy.notifyItemChanged(signPosition + 1, afterSource);
            }
        }
    }

    /**
     * Called by the host with a newer plan detail. It replaces both plan fields and then either
     * reloads from offset 0 or only rebinds the current list.
     */
    public void updateData(StudyPlanDetailBean data) {
        mStudyPlanDetailBean = data;
        mStudyPlanData = data.getStudy_plan();
        if (data.isRefresh()) {
            isLoadMore = false;
            getDataResource();
        } else {
            updateAdapterData();
        }
    }

    /**
     * Requests the members of the signed lesson and, if there are any, shows them in a pop-up
     * anchored to the list. An empty or null list shows nothing.
     */
    private void getMembers() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudySourceMembers(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), String.valueOf(studyPlanSource.getId()),
                dialog, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getStudySourceMember(final ArrayList<MemberListBean> memberList) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (memberList != null && memberList.size() > 0) {
                                    LearnPlanMembersPop pop = new LearnPlanMembersPop(activity, mRecyclerViewStudy, memberList);
                                    pop.show();
                                }
                            }
                        });

                    }
                });
    }

    @Override
    public void onResume() {
        // Brings back the row last opened through onItemClick when the user returns, for example
        // from the content page. The view can be null if onResume runs before onCreateView.
        if(mRecyclerViewStudy !=null){
            mRecyclerViewStudy.smoothScrollToPosition(mPosition);
        }
        super.onResume();
    }

    /**
     * 返回当前时间相对指定时间范围的状态
     *
     * @param nowTime   当前时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 周期内返回1， 未开始返回0，结束返回2
     */
    private int isUnStartOrStop(long nowTime, long startTime, long endTime) {
        long nowStr = nowTime;
        long startTimeStr = startTime;
        long endTimeStr = endTime;
        // Both bounds are inclusive, so a time equal to the start or the end counts as within the
        // plan (1). The comparison only makes sense if the plan times use the same millisecond
        // epoch as System.currentTimeMillis.
        if (nowStr < startTimeStr) {
            return 0;
        } else if (nowStr > endTimeStr) {
            return 2;
        }
        return 1;
    }
}
