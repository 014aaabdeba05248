/*
 * Shows the paged list of messages for one course, named by the course id and title extras in the
 * starting Intent. onCreate reads those extras, binds the views, builds the adapter and asks for
 * the first page. Each response is applied on the UI thread: it merges into msgList, replaces
 * total and moves offset forward. Pulling to refresh resets offset and the scroll listener, and
 * scrolling near the end asks for the next page while fewer than total items are loaded. A long
 * press offers deletion, and a successful delete shrinks msgList, total and offset together.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.CourseMsgDetailAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.CourseMsgDetailBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class CourseMsgDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,CourseMsgDetailAdapter.OnLongItemClickListener {

    private RecyclerView rcvMsg;
    private View rlEmpty;
    private TextView tvEmptyTips;
    private LinearLayoutManager layoutManager;
    private CourseMsgDetailAdapter adapter;
    private ArrayList<CourseMsgDetailBean> msgList;
    public CustomSwipeRefreshLayout swipeLayout;
    private View ivLeft;
    private String courseId;

    /**
     * offset is where the next page starts. It goes up by 10 after every response, down by 1 after
     * a delete, and back to 0 on refresh. total is the server's count and stops load-more.
     */
    private int offset = 0;
    /**
     * Replaced by the count in each response, and lowered by one after each successful delete but
     * never below 0.
     */
    private int total = 0;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_course_detail_msg);
        getBundleData();
        initView();
        initData();
        initListener();
    }

    /**
     * With no Intent, courseId and title stay null, so the title view gets null and the first
     * request is sent without a course id.
     */
    private void getBundleData(){
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("intent_key_course_id");
            title=intent.getStringExtra("intent_key_title");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts, using the same page name string so the two
        // calls match.
        StatService.onPageEnd(this,"系统消息界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"系统消息界面");
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_public_right).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_public_title)).setText(title);
        ivLeft=findViewById(R.id.ll_public_left);
        rcvMsg=findViewById(R.id.rcv_system_msg);
        rlEmpty =findViewById(R.id.rl_system_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);
    }

    @Override
    public void initData() {
        swipeLayout = findViewById(R.id.swipe_system_msg);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        msgList = new ArrayList<>();
        layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rcvMsg.setLayoutManager(layoutManager);
        adapter=new CourseMsgDetailAdapter(this);
        rcvMsg.setAdapter(adapter);
        // At start only the first page is requested; with no network a toast appears and no
        // request is made.
        if (SystemUtils.checkAllNet(this)) {
            getMsg2Net();
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void getMsg2Net(){
        // Asks for 10 messages from offset; this page size has to match the step of 10 added to
        // offset in the callback. The swipe layout is handed to the request along with the
        // callback.
        ExternalFactory.getInstance().createMessageReq().getCourseDetailMsg(UserUtils.getAccessTokenHeader(), courseId, 10, offset, swipeLayout, new AbsMessageReqData() {
            @Override
            public void getCourseDetailMsgData(final ArrayList<CourseMsgDetailBean> messageList, final int totalCount) {
                // List and view changes run through runOnUiThread, so the callback may arrive on
                // any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(msgList==null){
                            msgList=new ArrayList<>();
                        }
                        // Offset 0 means first load or refresh, so old items are replaced rather
                        // than appended.
                        if(offset==0){
                            msgList.clear();
                        }
                        if(messageList!=null&&messageList.size()>0){
                            msgList.addAll(messageList);
                        }
                        total=totalCount;
                        // Offset moves by the page size, not by how many items came back. For
                        // example, a last page of 3 items fetched at offset 20 still leaves offset
                        // at 30.
                        offset = offset + 10;
                        // The empty view is chosen on the whole merged list, not on this page
                        // alone.
                        if (msgList != null && msgList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            rcvMsg.setVisibility(View.VISIBLE);
                            adapter.setListData(msgList);
                            adapter.notifyDataSetChanged();
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rcvMsg.setVisibility(View.GONE);
                            tvEmptyTips.setText(getResources().getString(R.string.text_no_msg));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnLongItemClickListener(this);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcvMsg.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only while fewer items are loaded than the server total. For example,
                // with total 25 and 20 items loaded, the next page is requested from offset 20;
                // once 25 are loaded, nothing more is fetched.
                if(totalItemsCount<total){
                    getMsg2Net();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            offset = 0;
            // Removes every scroll listener on the list; initListener then adds a new
            // endless-scroll listener and sets the long-click and back listeners again before the
            // first page is re-requested.
            rcvMsg.clearOnScrollListeners();
            initListener();
            getMsg2Net();
        } else {
            // No request is made here, so the refresh spinner is stopped at once.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLongItemClick(Object object) {
        //长按item删除事件
        delMsgDialog((CourseMsgDetailBean)object);
    }

    //删除消息弹窗
    private void delMsgDialog(final CourseMsgDetailBean data){
        // Only the right button deletes; show and onLeft do nothing.
        MoreButtonDialog dialog=new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                delMsg(data);
            }

        });
        dialog.setDialogTitle(getString(R.string.del_str_msg));
        dialog.setStrRight(getString(R.string.text_ok));
        dialog.setStrLeft(getString(R.string.text_cancel));
        dialog.show();
    }

    //删除消息操作
    private void delMsg(final CourseMsgDetailBean data){
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(CourseMsgDetailActivity.this);
        // Deletes by the message id as a string, under the type "course"; the loading dialog is
        // handed to the request.
        ExternalFactory.getInstance().createMessageReq().delMsg(UserUtils.getAccessTokenHeader(), "course", String.valueOf(data.getId()), dialog, new AbsMessageReqData() {
            @Override
            public void delMsg(final int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 202 counts as success; any other code leaves the list, counts
                        // and views unchanged.
                        if (code == 202) {
                            if(total>0){
                                total -= 1;
                            }
                            // The deleted item is gone from the server list, so the next page
                            // starts one earlier. For example, after two pages offset is 20; a
                            // delete makes it 19, so the item that moved up into position 19 is
                            // still fetched.
                            if(offset>0){
                                offset -= 1;
                            }
                            // The bean is removed from the same list the adapter was given, and
                            // notifyDataSetChanged then redraws it.
                            msgList.remove(data);
                            if(msgList!=null&&msgList.size()>0){
                                rlEmpty.setVisibility(View.GONE);
                                rcvMsg.setVisibility(View.VISIBLE);
                            }else{
                                rlEmpty.setVisibility(View.VISIBLE);
                                rcvMsg.setVisibility(View.GONE);
                                tvEmptyTips.setText(getResources().getString(R.string.text_no_msg));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

}
