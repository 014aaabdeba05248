/*
 * Shows the signed-in user's study plans in a pull-to-refresh list and lets a long press leave a
 * plan. The list loads once when the view is created, and again on each refresh that finds a
 * network. A non-empty result is copied into mStudyItemBeenList and handed to
 * StudyPlanListAdapter; errors and empty results switch the adapter's state through setEmpty
 * instead. A long press opens a confirm dialog, and confirming posts the exit request; a success
 * with join status 0 removes the bean from the same list and redraws. Every network callback
 * touches views only through activity.runOnUiThread.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.StudyPlanListAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyMyPlanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, StudyPlanListAdapter.OnItemLongClickListener {
    public CustomSwipeRefreshLayout swipeLayout;
    private Activity activity;
    private RecyclerView recyclerView;
    private StudyPlanListAdapter adapter;
    /**
     * Loading dialog built in initView and handed to the exit request. Each of that request's
     * callbacks dismisses it, so it must exist before exitStudyPlan runs.
     */
    protected CustomProgressDialog dialog;
    /**
     * Null until the first non-empty load. After that the adapter is given this same list after
     * each change, and exitStudyPlan removes items from it.
     */
    ArrayList<StudyPlanListBean.StudyItemBean> mStudyItemBeenList;

    /**
     * Both overloads keep the host. The Context one casts, so the fragment must be attached to an
     * Activity. Later callbacks use this reference for resources, toasts and runOnUiThread.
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

    public static StudyMyPlanFragment newInstance() {
        return new StudyMyPlanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_plan, container, false);
        // Order matters here: initView creates the adapter that initData's callbacks and
        // initListener both use.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends analytics page timing with the same label that onResume passes to onPageStart, so
        // the two calls pair up.
        StatService.onPageEnd(activity, "我的订阅界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, "我的订阅界面");
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rcv_plan_list);
        swipeLayout = view.findViewById(R.id.swipe_layout_plan);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new StudyPlanListAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Initial empty state 0 stays until the first response replaces it.
        adapter.setEmpty(0);
    }

    @Override
    public void onRefresh() {
        // With no network no request is sent, so the spinner is stopped here. With a network the
        // request itself is handed swipeLayout.
        if (SystemUtils.checkAllNet(activity)) {
            getDataFromNet();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(activity,R.string.net_error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void initListener() {
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void getDataFromNet() {
        // Sends the current access-token header. The three failure callbacks behave the same way:
        // empty state 2 and a redraw.
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanList(UserUtils.getAccessTokenHeader(), swipeLayout, new AbsStudyPlanReqResultData() {
            @Override
            public void getExceptionData(int code, String errmsg, String calltime) {
                super.getExceptionData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getErrData(int code, String errmsg, String calltime) {
                super.getErrData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getParserErrData(int code, String errmsg, String calltime) {
                super.getParserErrData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getStudyPlanSucc(StudyPlanListBean studyPlanListBean, String calltime) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty result replaces the list contents in place with clear then
                        // addAll, so one list instance survives reloads. A null or empty result
                        // switches to empty state 1 and leaves mStudyItemBeenList as it was.
                        List<StudyPlanListBean.StudyItemBean> list = studyPlanListBean.getResults();
                        if (list != null && list.size() > 0) {
                            if (mStudyItemBeenList == null) {
                                mStudyItemBeenList = new ArrayList<>();
                            } else {
                                mStudyItemBeenList.clear();
                            }
                            mStudyItemBeenList.addAll(list);
                            adapter.setListStudyPlan(mStudyItemBeenList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setEmpty(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private void exitStudyPlanDialog(final StudyPlanListBean.StudyItemBean dataBean) {
        // This local dialog shadows the progress-dialog field for the rest of the method. The left
        // button confirms the exit; the right one does nothing here.
        MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onLeft() {
                exitStudyPlan(dataBean);
            }

            @Override
            public void onRight() {
            }

            @Override
            public void show() {

            }
        });
        String exitTitle = getResources().getString(R.string.study_exit_dialog_title);
        SpannableString spStr=new SpannableString(exitTitle);
        // The spans use fixed character offsets into the title resource, alternating color_2 and
        // color_F8935D. For a 60-character title they cover 0–23, 23–28, 28–42, 42–51 and 51–60.
        // The text must be at least 51 characters long or setSpan throws, and any edit or
        // translation of the string needs new offsets.
        spStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2)), 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F8935D)), 23, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2)), 28, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F8935D)), 42, exitTitle.length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_2)), exitTitle.length() - 9, exitTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setStrSpan(spStr);
        dialog.setStrLeft(getString(R.string.text_confirm_exit));
        dialog.setColorLeft(activity.getResources().getColor(R.color.color_9B9B9B));
        dialog.setStrRight(getString(R.string.text_cancel));
        dialog.setColorRight(activity.getResources().getColor(R.color.color_10955B));
        dialog.show();
    }

    private void exitStudyPlan(final StudyPlanListBean.StudyItemBean dataBean) {
        // Sends the plan id as a string together with the stored user id, and hands the request
        // the progress-dialog field.
        ExternalFactory.getInstance().createStudyPlanRequest().postOutStudyPlan(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()), SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {
            @Override
            public void getErrData(int code, String errmsg, String calltime) {
                super.getErrData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                    }
                });
            }

            @Override
            public void getParserErrData(int code, String errmsg, String calltime) {
                super.getParserErrData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                    }
                });
            }

            @Override
            public void getExceptionData(int code, String errmsg, String calltime) {
                super.getExceptionData(code, errmsg, calltime);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                    }
                });
            }

            @Override
            public void postOutStudyPlanSucc(final StudyPlanAddBean studyPlanAddBean) {
                super.postOutStudyPlanSucc(studyPlanAddBean);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                        if (studyPlanAddBean != null) {
                            // Response code 10002 shows the server's message as a toast and keeps
                            // the item. Any other code removes the item only when join status is
                            // 0.
                            if (studyPlanAddBean.getCode() == 10002) {
                                DefaultToast.makeText(activity, studyPlanAddBean.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (studyPlanAddBean.getJoin_status() == 0) {
                                    if (mStudyItemBeenList != null && mStudyItemBeenList.size() > 0) {
                                        // remove finds, via equals, the bean that came from the
                                        // long press. This works while the adapter holds the same
                                        // instances that were loaded into this list.
                                        mStudyItemBeenList.remove(dataBean);
                                        adapter.setListStudyPlan(mStudyItemBeenList);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Checked after the removal: if the last plan was removed
                                    // (size 1 becomes 0), the adapter switches to empty state 3.
                                    if (mStudyItemBeenList == null || mStudyItemBeenList.size() <= 0) {
                                        adapter.setEmpty(3);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void OnItemLongClick(int position, int type, Object data, View view) {
        // Only data is used, and it must be a StudyItemBean or the cast throws ClassCastException.
        exitStudyPlanDialog((StudyPlanListBean.StudyItemBean) data);
    }
}
