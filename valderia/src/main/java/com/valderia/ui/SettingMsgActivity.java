/*
 * Shows the user's message notification settings in a pull-to-refresh list, with per-course
 * entries and one interaction entry, and lets each switch be toggled on the server. The lifecycle
 * runs the shared init steps in order, and each full load or refresh sends two independent
 * requests, one for course settings and one for the interaction setting. Each response is applied
 * on the UI thread by handing data to the single SettingMsgAdapter and refreshing it. Switch taps
 * come back from the adapter as listener calls, post the change, and update the bean the adapter
 * already holds once the server answers.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.SettingMsgAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.SettingInteractionMsgBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class SettingMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,SettingMsgAdapter.onSwitchClickListener{

    private View ivLeft;
    private RecyclerView rcvMsg;
    private CustomSwipeRefreshLayout swipeLayout;
    /**
     * Each course response replaces this reference, and the same list object is then handed to the
     * adapter, so the adapter and the activity share it.
     */
    private ArrayList<SettingCourseMsgBean> CourseMsgList;
    /**
     * Holds at most one bean, because the interaction response is a single object that is wrapped
     * into this list for the adapter.
     */
    private ArrayList<SettingInteractionMsgBean> interactionMsgList;
    private SettingMsgAdapter adapter;
    /**
     * Reassigned on every switch tap and passed into the request call, so it only refers to the
     * dialog of the latest toggle.
     */
    protected CustomProgressDialog dialog;
    private View rlEmpty;
    private TextView tvEmptyTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_setting_msg);
        // initView must run first because initData uses rcvMsg, and initListener must run last
        // because it calls adapter.setListener on the adapter that initData creates.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page-statistics interval that onResume starts with the same page name, so both
        // calls must use an identical string.
        StatService.onPageEnd(this, "消息界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "消息界面");
    }
    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        // This screen uses the shared title bar but has no right-hand action, so the right text
        // stays hidden while still taking its space.
        tvRight.setVisibility(View.INVISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_9));
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getResources().getString(R.string.text_setting_msg));
        ivLeft = findViewById(R.id.ll_public_left);
        rcvMsg = findViewById(R.id.rcv_setting_msg);
        rlEmpty = findViewById(R.id.rl_setting_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);
    }

    @Override
    public void initData() {
        swipeLayout = findViewById(R.id.swipe_setting_msg);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // The pull distance is given in pixels, so 160 px must be dragged before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
        CourseMsgList = new ArrayList<SettingCourseMsgBean>();
        interactionMsgList = new ArrayList<SettingInteractionMsgBean>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rcvMsg.setLayoutManager(mLayoutManager);
        adapter = new SettingMsgAdapter(this);
        rcvMsg.setAdapter(adapter);
        // Without any network neither request is sent, so the list keeps its initial state and
        // only a toast is shown.
        if (SystemUtils.checkAllNet(SettingMsgActivity.this)) {
            getCourseList();
            getInteractionList();
        } else {
            DefaultToast.makeText(SettingMsgActivity.this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }

    }


    private void getCourseList() {
        // swipeLayout is passed along with the token header so the request call receives the
        // refresh view together with the callback.
        ExternalFactory.getInstance().createMessageReq().getSettingCourseMsg(UserUtils.getAccessTokenHeader(), swipeLayout, new AbsMessageReqData() {
            @Override
            public void getSettingCourseMsgData(final ArrayList<SettingCourseMsgBean> messageList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (CourseMsgList == null) {
                            CourseMsgList = new ArrayList<SettingCourseMsgBean>();
                        }
                        // The received list replaces the old one outright, so the null check above
                        // has no effect on the final value.
                        CourseMsgList = messageList;
                        // An empty or null result changes nothing here: the empty view and the
                        // list keep whatever visibility they had before.
                        if (CourseMsgList != null && CourseMsgList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            rcvMsg.setVisibility(View.VISIBLE);
                            adapter.setCourseListData(CourseMsgList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setListener(this);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingMsgActivity.this.finish();
            }
        });

    }
    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            getCourseList();
            getInteractionList();
        } else {
            // No request is sent on this path, so the refresh spinner must be stopped here or it
            // would keep spinning.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(SettingMsgActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void postSettingCourse(final int position, final SettingCourseMsgBean data) {
        dialog = CustomProgressDialog.createLoadingDialog(SettingMsgActivity.this);
        ExternalFactory.getInstance().createMessageReq().postSettingCourseMsg(UserUtils.getAccessTokenHeader(), String.valueOf(data.getCourse_id()), dialog, new AbsMessageReqData() {
            @Override
            public void postSettingCourseMsg(final SettingCourseMsgBean successBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the notice status from the response is copied into the bean the
                        // adapter already displays, so a notify is enough to redraw the switch.
                        data.setNotice_status(successBean.getNotice_status());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void getInteractionList() {
        ExternalFactory.getInstance().createMessageReq().getSettingInteractionMsg(UserUtils.getAccessTokenHeader(), swipeLayout,new AbsMessageReqData(){
            @Override
            public void getSettingInteractionMsg(final SettingInteractionMsgBean msgBean) {
                SettingMsgActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response is ignored, leaving the previously shown interaction
                        // entry in place.
                        if (msgBean!=null) {
                            if (interactionMsgList != null){
                                interactionMsgList.clear();
                            } else {
                                interactionMsgList = new ArrayList<SettingInteractionMsgBean>();
                            }
                            // After the clear, the list holds exactly this one bean, so repeated
                            // refreshes never duplicate the entry.
                            interactionMsgList.add(msgBean);
                            adapter.setInteractionList(interactionMsgList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCourseSwitchClick(Object object,int position) {
        // The adapter must pass a SettingCourseMsgBean here, since the object is cast without a
        // type check.
        postSettingCourse(position,(SettingCourseMsgBean)object);
    }

    @Override
    public void onInteractionSwitchClick(Object object,int position) {
        postSettingInteraction(position,(SettingInteractionMsgBean)object);
    }

    private void postSettingInteraction(final int position, final SettingInteractionMsgBean data) {
        dialog = CustomProgressDialog.createLoadingDialog(SettingMsgActivity.this);
        // The value is read before the request so the request sends its inverse and a success can
        // flip the local bean to the same inverse.
        final boolean isAllow = data.isAllow_interaction();
        ExternalFactory.getInstance().createMessageReq().postSettingInteractionMsg(UserUtils.getAccessTokenHeader(), !isAllow, dialog,new AbsMessageReqData(){
            @Override
            public void parserStatus(final int status, final String msg) {
                SettingMsgActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local switch changes only when the server reports status 202; any
                        // other status leaves the bean and the display as they were.
                        if (status == 202){
                            data.setAllow_interaction(!isAllow);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

}
