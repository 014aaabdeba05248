/*
 * Shows the user's system messages ten at a time, with pull-to-refresh, load-more on scroll and
 * delete on long press. getMsg2Net requests a page at offset, drops some entries with
 * moveMasterMsg, appends the rest to msgList and moves offset on by 10. total holds the server's
 * count, which stops load-more. onRefresh resets the paging state and bumps refreshGen, so
 * responses to older requests are dropped. A delete that returns code 202 removes the item locally
 * and lowers total and offset by one, so the next page does not skip an item.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.SystemMsgAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.SystemMsgBean;
import com.peldavan.net.bean.SystemResourceBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class SystemMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,SystemMsgAdapter.OnLongItemClickListener{
    public CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView rcvMsg;
    private SystemMsgAdapter systemMsgAdapter;
    private ArrayList<SystemMsgBean> msgList;
    private LinearLayoutManager layoutManager;
    /**
     * Cached root view. Once it is set, onCreateView returns it without running the init steps
     * again.
     */
    private View view;
    private View rlEmpty;
    private TextView tvEmptyTips;
    private Activity activity;
    private int offset=0;//请求消息列表起始位置
    private int total=0;//systemMsgFragment当前总条数
    private int refreshGen=0;//每次下拉刷新递增,用于丢弃刷新前发出的请求结果

    public static SystemMsgFragment newInstance(){
        SystemMsgFragment fragment=new SystemMsgFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity=(Activity)context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later call returns the cached view, so msgList, the adapter and the paging state
        // survive, and the init steps run only once.
        if (view!=null){
            container.removeView(view);
            return  view;
        }
        view=inflater.inflate(R.layout.frg_system_msg,container,false);
        initView(view);
        // initData creates the layout manager and adapter that initListener then uses, so this
        // order must stay.
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView(View view) {
        rcvMsg=view.findViewById(R.id.rcv_system_msg);
        rlEmpty=view.findViewById(R.id.rl_system_empty);
        tvEmptyTips=view.findViewById(R.id.tv_empty_tips);
        swipeLayout=view.findViewById(R.id.swipe_system_msg);
    }

    @Override
    public void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        msgList=new ArrayList<>();
        layoutManager=new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        rcvMsg.setLayoutManager(layoutManager);
        systemMsgAdapter=new SystemMsgAdapter(activity);
        rcvMsg.setAdapter(systemMsgAdapter);
        // The first page is requested only when a network is found. Otherwise only a toast is
        // shown and the list stays empty until a refresh.
        if (SystemUtils.checkAllNet(activity)) {
            getMsg2Net();
        } else {
            com.peldavan.mediaplayer.view.DefaultToast.makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从网络获取消息
     */
    private void getMsg2Net() {
        // Captures the generation at send time. If it no longer matches refreshGen when the
        // response arrives, a refresh happened in between and the result is discarded.
        final int gen = refreshGen;
        // The page size of 10 here must match the step by which offset advances below.
        ExternalFactory.getInstance().createMessageReq().getSystemMessage(UserUtils.getAccessTokenHeader(), 10, offset, swipeLayout, new AbsMessageReqData() {
            @Override
            public void getMessageData(final ArrayList<SystemMsgBean> list, final int count) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != refreshGen) {
                            return;
                        }
                        if (msgList == null) {
                            msgList = new ArrayList<SystemMsgBean>();
                        }
                        // offset still holds the value used for this request, so 0 means a first
                        // page or a refresh, and the old items are cleared.
                        if (offset == 0) {
                            msgList.clear();
                        }
                        if (list != null && list.size() > 0){
                            // Filtering runs before addAll, but offset still advances by a full 10
                            // because it counts server positions, not shown rows. For example, a
                            // page of 10 with 2 dropped adds 8 rows and moves offset from 0 to 10.
                            moveMasterMsg(list);
                            msgList.addAll(list);
                        }
                        // total is the server's count, and the load-more listener in initListener
                        // compares against it.
                        total = count;
                        offset = offset + 10;
                        if (msgList != null && msgList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            rcvMsg.setVisibility(View.VISIBLE);
                            systemMsgAdapter.setListData(msgList);
                            systemMsgAdapter.notifyDataSetChanged();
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

    /**
     * 移除后台管理消息
     */
    private void moveMasterMsg(ArrayList<SystemMsgBean> msgList){
        // Works on the page list passed in, which shadows the field. After remove(i), i--
        // re-checks the element that shifted into slot i, so two adjacent matches are both
        // removed.
        for (int i=0;i<msgList.size();i++){
            SystemMsgBean data=msgList.get(i);
            if (data != null){
                SystemResourceBean resoure=data.getOthers();
                if (!isNull(resoure)){
                    int resourceWay=resoure.getResource_way();
                    String type=resoure.getType();
                    if (resourceWay == 0 && !TextUtils.isEmpty(type) && type.equals("25")){//资源方式为学堂资源且为后台管理消息,移除
                        msgList.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the resource is null, when resource_way is 0 with an empty type, or when
     * resource_way is non-zero with an empty link. moveMasterMsg skips messages for which this
     * returns true. For example, way 0 with type "25" gives false, and moveMasterMsg then removes
     * that message.
     */
    private boolean isNull(SystemResourceBean resoure){
        if (resoure != null){
            int resourceWay=resoure.getResource_way();
            String type=resoure.getType();
            if (resourceWay == 0) {
                if (!TextUtils.isEmpty(type)) {
                    return false;
                } else {
                    return true;
                }
            }else{
                 if (!TextUtils.isEmpty(resoure.getLink())){
                     return false;
                 }else{
                     return true;
                 }
            }
        }else {
            return true;
        }
    }

    @Override
    public void initListener() {
        systemMsgAdapter.setOnLongItemClickListener(this);
        rcvMsg.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // totalItemsCount is the count the scroll listener reports. No request is sent
                // once it reaches total.
                if (totalItemsCount < total){
                    getMsg2Net();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(activity)) {
            // Setting offset to 0 makes the next response clear msgList. Incrementing refreshGen
            // makes any load-more request still in flight drop its result.
            offset = 0;
            total = 0;
            refreshGen++;
            getMsg2Net();
        } else {
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLongItemClick(Object data) {
        // The cast requires the adapter to pass a SystemMsgBean.
        delMsgDialog((SystemMsgBean) data);
    }

    /**
     * 删除对话框
     */
    private void delMsgDialog(final SystemMsgBean data) {
        // In this dialog the right button confirms the delete; the left one does nothing here.
        final MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                delMsg(data);
            }

            @Override
            public void show() {

            }
        });
        dialog.setDialogTitle(getString(R.string.del_str_msg));
        dialog.setStrRight(getString(R.string.text_ok));
        dialog.setStrLeft(getString(R.string.text_cancel));
        dialog.show();
    }

    private void delMsg(final SystemMsgBean data) {
        // A new loading dialog is created for each delete and handed to the request. This code
        // never dismisses it itself.
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createMessageReq().delMsg(UserUtils.getAccessTokenHeader(), "system", String.valueOf(data.getId()), dialog, new AbsMessageReqData() {
            @Override
            public void delMsg(final int code, String errmsg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 202 changes the list; any other code leaves it as is. Lowering
                        // offset keeps paging aligned: with 20 loaded (offset 20), deleting one
                        // moves the server's former item 20 to index 19, and offset 19 fetches it
                        // next. Both counters are kept from going below zero.
                        if (code == 202) {
                            if (total>0){
                                total=total-1;
                            }
                            if (offset>0){
                                offset=offset-1;
                            }
                            msgList.remove(data);
                            if (msgList != null && msgList.size() > 0) {
                                rlEmpty.setVisibility(View.GONE);
                                rcvMsg.setVisibility(View.VISIBLE);
                            }else {
                                rlEmpty.setVisibility(View.VISIBLE);
                                rcvMsg.setVisibility(View.GONE);
                                tvEmptyTips.setText(getResources().getString(R.string.text_no_msg));
                            }
                            systemMsgAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }
}
