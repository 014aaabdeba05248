/*
 * Shows the user's interaction messages in a paged list with pull-to-refresh, endless scrolling
 * and long-press deletion. onCreateView builds the view once and reuses it afterwards, and
 * initData fetches the first page. getMsg2Net is the single loader that both refresh and load-more
 * call, and they share the offset and total fields with it. Each response is applied on the UI
 * thread: offset 0 replaces the list, any other offset appends, and the empty placeholder is
 * toggled by list size. Deleting asks for confirmation in a dialog, then on code 200 removes the
 * item locally and moves offset and total down by one.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.InteractionMsgAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.InteractionMsgBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class InteractionMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        InteractionMsgAdapter.OnLongItemClickListener {

    public CustomSwipeRefreshLayout swipeLayout;
    /**
     * Set in both onAttach overloads and used as the Context for requests and for runOnUiThread in
     * the network callbacks.
     */
    private Activity activity;
    private View view;

    private RecyclerView rcvMsg;
    private View rlEmpty;

    /**
     * Holds every loaded page in order and is handed to the adapter after each response; delMsg
     * removes items from this same list.
     */
    private ArrayList<InteractionMsgBean> msgList;
    private InteractionMsgAdapter adapter;
    private TextView tvEmptyTips;
    private LinearLayoutManager layoutManager;

    /**
     * Paging offset sent with each request: advanced by 10 after each response, reset to 0 on
     * refresh, and lowered by 1 per successful delete because the server then holds one fewer item
     * before the next page.
     */
    private int offset = 0;
    /**
     * Item count reported by the last response; load-more only fires while fewer items than this
     * are loaded, so it stays 0 until the first response arrives.
     */
    private int total = 0;

    public InteractionMsgFragment() {

    }


    public static InteractionMsgFragment newInstance() {
        return new InteractionMsgFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is kept across view re-creation: a previous instance is detached from its old
        // parent and returned as is, so init runs once and the loaded list survives.
        if (this.view != null) {
            container.removeView(this.view);
            return this.view;
        }
        this.view = inflater.inflate(R.layout.frg_interaction_msg, container, false);
        initView(this.view);
        initData();
        initListener();
        return this.view;
    }

    @Override
    public void initView(View view) {
        rcvMsg = view.findViewById(R.id.rcv_interaction_msg);
        rlEmpty = view.findViewById(R.id.rl_interaction_empty);
        tvEmptyTips = view.findViewById(R.id.tv_empty_tips);
        swipeLayout = view.findViewById(R.id.swipe_interaction_msg);
    }

    @Override
    public void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);

        msgList = new ArrayList<>();
        // Kept in a field because the endless scroll listener built in initListener needs the same
        // layout manager.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcvMsg.setLayoutManager(layoutManager);
        adapter = new InteractionMsgAdapter(activity);
        rcvMsg.setAdapter(adapter);
        // Without network no request is made, so the list stays as it is until the user pulls to
        // refresh.
        if (SystemUtils.checkAllNet(activity)) {
            getMsg2Net();
        } else {
            DefaultToast.makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Requests a page of 10 at the current offset; this page size must match the +10 step applied
     * to offset in the callback.
     */
    private void getMsg2Net() {
        ExternalFactory.getInstance().createMessageReq()
                .getInteractionMsg(UserUtils.getAccessTokenHeader(), 10, offset, swipeLayout, new AbsMessageReqData() {

                    @Override
                    public void getInteractionMsgData(final ArrayList<InteractionMsgBean> messageList,
                                                      final int totalCount) {
                        // The callback may arrive off the main thread, so all list and view
                        // changes are posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (msgList == null) {
                                    msgList = new ArrayList<InteractionMsgBean>();
                                }
                                // Offset 0 means a first load or a refresh, so old items are
                                // dropped; e.g. after refreshing with 30 items loaded, the
                                // response replaces all 30 instead of appending.
                                if (offset == 0) {
                                    msgList.clear();
                                }
                                if (messageList != null && messageList.size() > 0) {
                                    msgList.addAll(messageList);
                                }
                                total = totalCount;
                                // Advances by the page size whatever the page held; e.g. after two
                                // responses offset is 20 even if the second page had only 5 items.
                                offset = offset + 10;
                                // Shows the list when it has items, otherwise the placeholder with
                                // the no-message text.
                                if (msgList != null && msgList.size() > 0) {
                                    rlEmpty.setVisibility(View.GONE);
                                    rcvMsg.setVisibility(View.VISIBLE);
                                    adapter.setListData(msgList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                    rcvMsg.setVisibility(View.GONE);
                                    tvEmptyTips.setText(activity.getResources().getString(R.string
                                            .text_no_msg));
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void initListener() {
        adapter.setOnLongItemClickListener(this);
        // The listener calls onLoadMore near the list end; e.g. with total 25 and 20 loaded a page
        // is fetched, but at 25 loaded nothing more is requested.
        rcvMsg.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalItemsCount < total) {
                    getMsg2Net();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(activity)) {
            // Resetting total as well blocks load-more until the fresh response sets it again.
            offset = 0;
            total = 0;
            getMsg2Net();
        } else {
            // No request will run, so the spinner the user started is stopped here.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLongItemClick(Object o) {
        // The cast assumes the adapter reports InteractionMsgBean items.
        final InteractionMsgBean data = (InteractionMsgBean) o;
        delMsgDialog(data);
    }

    private void delMsgDialog(final InteractionMsgBean data) {
        // Only the right (OK) button acts; the left button and show callbacks do nothing.
        MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog,
                new MoreButtonDialog.InfoCallback() {
                    @Override
                    public void onRight() {
                        delMsg(data);
                    }

                    @Override
                    public void onLeft() {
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

    private void delMsg(final InteractionMsgBean data) {
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createMessageReq()
                .delInteractionMsg(UserUtils.getAccessTokenHeader(), String
                        .valueOf(data.getId()), dialog, new AbsMessageReqData() {
                    @Override
                    public void delMsg(final int code, final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only code 200 changes state; any other code leaves the list
                                // untouched without notice.
                                if (code == 200) {
                                    // Both counters drop by one but never below 0; e.g. total 25
                                    // and offset 20 become 24 and 19, so the next page starts at
                                    // 19 and load-more compares against 24.
                                    if (total > 0) {
                                        total = total - 1;
                                    }
                                    if (offset > 0) {
                                        offset = offset - 1;
                                    }
                                    // Removes the bean received from the long click, then toggles
                                    // the placeholder by the remaining size.
                                    msgList.remove(data);
                                    if (msgList != null && msgList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        rcvMsg.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        rcvMsg.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string
                                                .text_no_msg));
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }
}
