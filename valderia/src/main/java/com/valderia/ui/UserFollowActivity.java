/*
 * Shows a paged list of the users that one user follows, or of that user's followers, and lets the
 * viewer follow or unfollow any entry. onCreate builds the views, reads the target user and the
 * list kind from the launching Intent, fires the first request, and only then wires the scroll and
 * click listeners. Pages are fetched by offset, and each reply is handled on the main thread: at
 * offset 0 it replaces the accumulated list, otherwise it appends to it, and then it advances the
 * offset. Pull-to-refresh resets the offset to 0, and a reply whose captured offset no longer
 * matches the shared offset field is discarded. Tapping an entry opens a confirm dialog whose
 * confirm button posts the follow change and patches that one row in place.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.UserFollowAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.bean.FollowMemberBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.bean.UserFollowBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * Acts as its own refresh listener for the swipe layout and as the adapter's item-click listener,
 * so onRefresh and onFollowClick are entry points called by those widgets rather than by this
 * class.
 */
public class UserFollowActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, UserFollowAdapter.OnItemClickListener {
    private TextView tvTitle, tvEmptyTips;
    private View ivLeft, rlEmpty;
    private LinearLayoutManager layoutManager;

    private CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;

    /**
     * Id of the user whose list is shown, read from the "intent_user_id" extra. It is sent with
     * every list request and compared with the signed-in user's id to pick the title.
     */
    private String userId;

    /**
     * True when the list is the users this person follows and false when it is their fans. It is
     * read from "intent_from_follow", defaults to false, and selects the request method everywhere
     * a page is loaded.
     */
    private boolean isFromFollow;
    private UserFollowAdapter adapter;

    /**
     * All rows loaded so far, handed to the adapter. A reply for offset 0 clears it, and a reply
     * for any other offset appends to it.
     */
    private ArrayList<FollowMemberBean> dataList;
    /**
     * The most recent page returned by the server, or null if the reply carried no data.
     * onLoadMore uses its size to decide whether another page can exist.
     */
    private ArrayList<FollowMemberBean> currentList;

    /**
     * Position of the next page to request. It is set to 0 by onRefresh, advanced by 10 after each
     * accepted reply, and captured by each request so that stale replies can be recognised.
     */
    private int offset = 0;
    /**
     * Page size sent with each request. Each accepted reply also advances the offset by 10, which
     * matches this value, so consecutive pages do not overlap.
     */
    private int limit = 10;
    /**
     * Loading dialog that is passed to the follow/unfollow request.
     */
    private CustomProgressDialog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(UserFollowActivity.this, 1);

        // The layout must be set before initView, because every findViewById call depends on it.
        setContentView(R.layout.activity_user_follow);

        // The order matters: initData uses recyclerView and tvTitle, which initView looks up, and
        // initListener uses the layoutManager and adapter, which initData creates. Calling
        // initListener earlier would build the endless-scroll listener around a null layout
        // manager.
        initView();
        initData();

        // pageID is assigned just before the load log so that the log entry is recorded under this
        // page id.
        pageID = "ABOUT";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle = findViewById(R.id.tv_public_title);
        ivLeft = findViewById(R.id.ll_public_left);

        rlEmpty = findViewById(R.id.rl_empty_user_follow);
        tvEmptyTips = findViewById(R.id.tv_empty_subscribe);

        swipeLayout = findViewById(R.id.swipe_user_follow);
        recyclerView = findViewById(R.id.rc_user_follow);

        swipeLayout.setOnRefreshListener(this);
        // 设置主题颜色
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        //滑动高度
        swipeLayout.setDistanceToTriggerSync(160);

    }

    /**
     * Creates the list state and the adapter and immediately requests the first page, using offset
     * 0 because the field starts at 0.
     */
    @Override
    public void initData() {

        dialog = CustomProgressDialog.createLoadingDialog(this);
        Intent intent = getIntent();
        // Without an Intent, userId stays null and isFromFollow stays false. The title is then
        // left as set in the layout, and the fans request is sent with a null id.
        if (null != intent) {
            userId = intent.getStringExtra("intent_user_id");
            isFromFollow = intent.getBooleanExtra("intent_from_follow", false);
        }

        setTitle();

        dataList = new ArrayList<>();
        currentList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new UserFollowAdapter(UserFollowActivity.this);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same dataList instance that the reply handlers later fill.
        // Later calls to setCurrentDataList pass this same list back.
        adapter.setCurrentDataList(dataList);
        recyclerView.setAdapter(adapter);

        if(isFromFollow){
            getUserFollow();
        }else{
            getUsrFans();
        }
    }

    /**
     * Sets a title only when both a target id and stored user info exist. If either is missing,
     * the title keeps whatever the layout defines. If the stored user's id equals userId, the "my"
     * strings are used; otherwise the "other" strings are used, and in each case the follow or
     * fans variant is chosen by isFromFollow.
     */
    private void setTitle(){
        UserBean userInfo = UserUtils.getUserInfo(UserFollowActivity.this);
        if(!TextUtils.isEmpty(userId) && null != userInfo){
            if(userInfo.getUserID().equals(userId)){
                if(isFromFollow){
                    tvTitle.setText(getString(R.string.text_user_follow_my));
                }else{
                    tvTitle.setText(getString(R.string.text_user_fans_my));
                }
            }else{
                if(isFromFollow){
                    tvTitle.setText(getString(R.string.text_user_follow_other));
                }else{
                    tvTitle.setText(getString(R.string.text_user_fans_other));
                }
            }
        }
    }



    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // adapter is created in initData, so it is non-null here when onCreate calls initData
        // first.
        if (null != adapter) {
            adapter.setOnItemClickListener(this);
        }

        //滑动加载更多
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Another page is requested only when the last page was full. For example, 10 rows
                // means there may be more, while 7 rows, an empty page or a null page stops
                // further loading. A refresh restores loading because its first reply replaces
                // currentList.
                if(null == currentList || currentList.size() < limit){
                    return;
                }
                if(isFromFollow){
                    getUserFollow();
                }else{
                    getUsrFans();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {

        // With no network, the spinner is stopped at once and a toast is shown. The offset and the
        // loaded rows are left untouched.
        if (!SystemUtils.checkAllNet(UserFollowActivity.this)) {
            swipeLayout.setRefreshing(false);
            ToastUtils.toast(UserFollowActivity.this, R.string.net_error);
            return;
        }

        // Resetting the offset to 0 makes the next accepted reply clear dataList instead of
        // appending. It also makes any page request still pending at a non-zero offset mismatch
        // and be discarded.
        offset = 0;

        if(isFromFollow){
            getUserFollow();
        }else{
            getUsrFans();
        }
    }

    @Override
    public void onFollowClick(int position, Object data) {
        followUserDialog(position, (FollowMemberBean) data);
    }

    /**
     * 获取用户关注列表
     */
    private void getUserFollow(){

        // The offset is captured at request time. For example, if a load-more is sent at 20 and
        // the user then refreshes, the offset becomes 0, so the late reply for 20 fails the check
        // below and is ignored. Likewise, if two load-mores are sent at 20, the first reply moves
        // the offset to 30 and the second reply is dropped instead of adding the same page again.
        final int requestOffset = offset;
        ExternalFactory.getInstance().createSchoolCircle().getFollowList(
                UserUtils.getAccessTokenHeader(), userId, limit, offset, swipeLayout, new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getUserFollow(final UserFollowBean userFollowBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply for an offset that is no longer current is dropped.
                                if (requestOffset != offset) {
                                    return;
                                }
                                if (null != userFollowBean) {

                                    if (null != currentList) {
                                        // This empties the previous page list before the field is
                                        // repointed to the new page. The earlier rows are
                                        // unaffected, because addAll copied them into dataList.
                                        currentList.clear();
                                    } else {
                                        currentList = new ArrayList<>();
                                    }

                                    currentList = userFollowBean.getData();

                                    if (null == dataList) {
                                        dataList = new ArrayList<>();
                                    }

                                    // A first-page reply, whether from the initial load or from a
                                    // refresh, replaces everything shown so far rather than adding
                                    // to it.
                                    if (0 == offset) {
                                        dataList.clear();
                                    }

                                    if (null != currentList && currentList.size() > 0) {
                                        dataList.addAll(currentList);
                                    }

                                    // The offset advances even when the page is empty. That case
                                    // is harmless, because currentList is then smaller than limit
                                    // and onLoadMore stops requesting.
                                    offset += 10;

                                    // If the rows are non-empty, the list is shown and redrawn;
                                    // otherwise the list is hidden and the empty view with its
                                    // text is shown.
                                    if (null != dataList && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setCurrentDataList(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                } else {
                                    // A reply without a body leaves currentList, dataList and
                                    // offset unchanged and only refreshes what is visible. Because
                                    // the offset does not move, the next load-more retries the
                                    // same page.
                                    if (null != dataList && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setCurrentDataList(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 获取用户粉丝列表
     */
    private void getUsrFans(){

        // This guard works the same way as in getUserFollow: a reply is applied only if the shared
        // offset still equals the offset this request was sent with.
        final int requestOffset = offset;
        ExternalFactory.getInstance().createSchoolCircle().getFansList(
                UserUtils.getAccessTokenHeader(), userId, limit, offset, swipeLayout, new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        setError();
                    }

                    @Override
                    public void getUserFollow(final UserFollowBean userFollowBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (requestOffset != offset) {
                                    return;
                                }
                                if (null != userFollowBean) {

                                    if (null != currentList) {
                                        currentList.clear();
                                    } else {
                                        currentList = new ArrayList<>();
                                    }

                                    currentList = userFollowBean.getData();

                                    if (null == dataList) {
                                        dataList = new ArrayList<>();
                                    }

                                    if (0 == offset) {
                                        dataList.clear();
                                    }

                                    if (null != currentList && currentList.size() > 0) {
                                        dataList.addAll(currentList);
                                    }

                                    // Kept equal to the step in getUserFollow, so that paging
                                    // behaves the same for both list kinds.
                                    offset += 10;

                                    if (null != dataList && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setCurrentDataList(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                } else {
                                    if (null != dataList && dataList.size() > 0) {
                                        rlEmpty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setCurrentDataList(dataList);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        rlEmpty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                                    }
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Used for network, parse and exception failures. It keeps the rows already loaded and shows
     * the empty view only when nothing has loaded. The offset is not advanced, so a later
     * load-more asks for the same page again.
     */
    private void setError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != dataList && dataList.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setCurrentDataList(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    tvEmptyTips.setText(getResources().getString(R.string.subscribe_str_empty));
                }
            }
        });
    }


    /**
     * 取关/关注的对话框
     */
    private void followUserDialog(final int position, final FollowMemberBean data) {


        MoreButtonDialog moreDialog = new MoreButtonDialog(UserFollowActivity.this,
                R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                followUser(position, data);
            }
        });

        // State 0 is shown as the follow prompt, and any other state, including 2, is shown as the
        // unfollow prompt.
        moreDialog.setDialogTitle(0 == data.getState() ?
                getResources().getString(R.string.text_follow_user) : getResources().getString(R.string.text_cancel_follow_user));
        moreDialog.setStrRight(getString(R.string.text_ok));
        moreDialog.setStrLeft(getString(R.string.text_cancel));
        moreDialog.show();
    }

    /**
     * 关注/取关 用户
     */
    private void followUser(final int position, final FollowMemberBean data) {

        // The request type is the inverse of the row's state. For example, state 0 sends type 1
        // (follow), while state 1 or 2 sends type 0 (unfollow).
        int followType = 0 == data.getState() ? 1 : 0;

        ExternalFactory.getInstance().createSchoolCircle().postFollowUser(
                UserUtils.getAccessTokenHeader(), String.valueOf(data.getUser_id()), followType, dialog,
                new AbSchoolCircleData() {
                    @Override
                    public void getErrData(int i, String s, String s1) {
                        // The three failure callbacks post empty runnables, so on failure the row
                        // keeps its state and no message is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void parserStatus(final ParserStatusBean statusBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (statusBean != null) {

                                    // The server message is shown for every status reply, whatever
                                    // its code.
                                    ToastUtils.toast(UserFollowActivity.this, statusBean.getMessage());

                                    if (!TextUtils.isEmpty(statusBean.getCode())) {

                                        // The code string is parsed as a decimal integer. Only 2,
                                        // 3 and 6 change the row; any other value leaves it
                                        // untouched.
                                        int errorCode = Integer.parseInt(statusBean.getCode());

                                        switch (errorCode) {
                                            case 2:
                                                // Code 2 marks the row with state 2.
                                                // followUserDialog shows that state with the
                                                // unfollow prompt, and followUser would then send
                                                // type 0.
                                                data.setState(2);
                                                if (null != adapter) {
                                                    // The row object was already changed through the
                                                    // data reference. The set call and notifyItemChanged
                                                    // with data as payload redraw only this one position
                                                    // instead of the whole list.
                                                    dataList.set(position, data);
                                                    if (null != dataList && dataList.size() > 0) {
                                                        adapter.setCurrentDataList(dataList);
                                                    }
                                                    adapter.notifyItemChanged(position, data);
                                                }

                                                break;
                                            case 3: // 取关成功
                                                data.setState(0);
                                                if (null != adapter) {
                                                    dataList.set(position, data);
                                                    if (null != dataList && dataList.size() > 0) {
                                                        adapter.setCurrentDataList(dataList);
                                                    }
                                                    adapter.notifyItemChanged(position, data);
                                                }

                                                break;

                                            case 6: // 关注成功
                                                data.setState(1);
                                                if (null != adapter) {
                                                    dataList.set(position, data);
                                                    if (null != dataList && dataList.size() > 0) {
                                                        adapter.setCurrentDataList(dataList);
                                                    }
                                                    adapter.notifyItemChanged(position, data);
                                                }

                                                break;

                                            default:
                                                break;
                                        }
                                    }

                                }
                            }
                        });

                    }
                });
    }


}
