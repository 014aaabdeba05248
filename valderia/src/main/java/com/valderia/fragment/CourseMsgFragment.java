/*
 * Shows a paged list of course messages fetched 10 at a time, with pull-to-refresh, loading of
 * more pages on scroll, and deletion by long press. onCreateView builds the view once and runs
 * initView, initData and initListener in that order, because initData creates the adapter that
 * initListener registers on. Every load goes through getMsg2Net, whose callback runs on the UI
 * thread, merges the page into msgList, advances offset by 10 and stores the server's count in
 * total. onRefresh resets offset and total to start again from the first page, and a confirmed
 * delete removes the item locally and shrinks both counters.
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
import com.valderia.adapter.CourseMsgAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class CourseMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CourseMsgAdapter.OnLongItemClickListener {

    /**
     * Cached root view, kept so that later onCreateView calls return the same view and state
     * instead of inflating again.
     */
    private View view;
    private Activity activity;
    private RecyclerView rcvMsg;
    private View rlEmpty;
    private TextView tvEmptyTips;
    public CustomSwipeRefreshLayout swipeLayout;

    private CourseMsgAdapter adapter;
    private ArrayList<CourseMsgBean> msgList;
    private LinearLayoutManager layoutManager;
    /**
     * Start index of the next page to request: grows by 10 per response, is reset to 0 on refresh
     * and drops by 1 per successful delete.
     */
    private int offset = 0;
    /**
     * Item count reported by the server; the scroll listener compares it with the number of items
     * shown to decide whether another page exists.
     */
    private int total = 0;

    public static CourseMsgFragment newInstance() {
        return new CourseMsgFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity. Setting the field in both onAttach
        // overloads fills it whichever one the platform calls.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On re-creation the cached view is detached from the container and returned, so the list,
        // counters and listeners from the first build are kept and no new load starts. This path
        // calls container directly, so it needs a non-null container.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_course_msg, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView(View v) {
        rcvMsg = v.findViewById(R.id.rcv_course_msg);
        rlEmpty = v.findViewById(R.id.rl_course_empty);
        tvEmptyTips = v.findViewById(R.id.tv_empty_tips);
        swipeLayout = v.findViewById(R.id.swipe_course_msg);
    }

    @Override
    public void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Sets how far the user must pull before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);

        msgList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rcvMsg.setLayoutManager(layoutManager);
        adapter = new CourseMsgAdapter(activity);
        rcvMsg.setAdapter(adapter);
        // The first page is requested only when a network is available; otherwise a toast is shown
        // and nothing loads until the user pulls to refresh.
        if (SystemUtils.checkAllNet(activity)) {
            getMsg2Net();
        } else {
            DefaultToast.makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void getMsg2Net() {
        // Requests a page of size 10 starting at the current offset. The swipe layout is passed to
        // the request together with the callback.
        ExternalFactory.getInstance().createMessageReq().getCourseMsg(UserUtils.getAccessTokenHeader(), 10, offset, swipeLayout, new AbsMessageReqData() {
            @Override
            public void getCourseMsgData(final ArrayList<CourseMsgBean> list, final int count) {
                // The callback's list and count are applied on the UI thread, since they change
                // views and the shared msgList.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgList == null) {
                            msgList = new ArrayList<>();
                        }
                        // Offset 0 means a first load or a refresh, so old items are dropped
                        // before the new page is added; later pages are appended.
                        if (offset == 0) {
                            msgList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            msgList.addAll(list);
                        }
                        total = count;
                        // For example, the first response moves offset from 0 to 10, so the next
                        // scroll load asks for items from index 10. Offset advances even when the
                        // page came back empty.
                        offset = offset + 10;
                        // A non-empty list shows the recycler and hands this same list instance to
                        // the adapter; an empty one shows the empty-tips panel instead.
                        if (msgList != null && msgList.size() > 0) {
                            rlEmpty.setVisibility(View.GONE);
                            rcvMsg.setVisibility(View.VISIBLE);
                            adapter.setListData(msgList);
                            adapter.notifyDataSetChanged();
                        } else {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rcvMsg.setVisibility(View.GONE);
                            tvEmptyTips.setText(activity.getString(R.string.text_no_msg));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnLongItemClickListener(this);
        rcvMsg.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with total 25, a load at 20 shown items fetches from offset 20, and
                // at 25 items no further request is made. Before the first response total is 0, so
                // scrolling requests nothing.
                if (totalItemsCount < total) {
                    getMsg2Net();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(activity)) {
            // Resetting both makes getMsg2Net ask from index 0, and its callback then clears
            // msgList before adding the fresh page.
            offset = 0;
            total = 0;
            getMsg2Net();
        } else {
            // No request is made, so the spinner is stopped here.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLongItemClick(Object object) {
        // The adapter reports the item as Object; the cast assumes it is a CourseMsgBean.
        delMsgDialog((CourseMsgBean) object);
    }

    private void delMsgDialog(final CourseMsgBean data) {
        // Only the right (OK) button deletes; the cancel and show callbacks do nothing here.
        MoreButtonDialog moreButtonDialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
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
        moreButtonDialog.setDialogTitle(getString(R.string.del_str_msg));
        moreButtonDialog.setStrRight(getString(R.string.text_ok));
        moreButtonDialog.setStrLeft(getString(R.string.text_cancel));
        moreButtonDialog.show();
    }

    private void delMsg(final CourseMsgBean data) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(activity);
        // The message id is sent as a string, and the progress dialog is handed to the request.
        ExternalFactory.getInstance().createMessageReq().delMyMsg(UserUtils.getAccessTokenHeader(),
                String.valueOf(data.getId()), progressDialog, new AbsMessageReqData() {
                    @Override
                    public void delMsg(final int code, String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only code 202 counts as a successful delete; any other code
                                // leaves the list and counters unchanged.
                                if (code == 202) {
                                    if (total > 0) {
                                        total = total - 1;
                                    }
                                    if (offset > 0) {
                                        // One fewer item on the server shifts later items down by
                                        // one. For example, offset 20 becomes 19, so the next page
                                        // starts at the item that moved into index 19.
                                        offset = offset - 1;
                                    }
                                    // Removes the exact instance passed from the long press.
                                    msgList.remove(data);
                                    if (msgList != null && msgList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        rcvMsg.setVisibility(View.VISIBLE);
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        rcvMsg.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.text_no_msg));
                                    }
                                    // The adapter already holds this list instance from
                                    // getMsg2Net, so a notify is enough to redraw it.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }
}
