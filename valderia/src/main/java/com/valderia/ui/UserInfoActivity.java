/*
 * Shows a school circle user's page: the user's info and shared items in one list, plus a follow
 * button. The page is loaded once on creation and again after every follow request. showUser fills
 * the adapter and decides whether the button shows and what it says. follow sends the opposite of
 * the current follow state, or sends the user to log in first.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SchoolCircleBean;
import com.peldavan.net.bean.SchoolUserBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.UserInfoAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

/**
 * A user's page in the school circle (extra "intent_user_id"): what the user shared, and a
 * follow / unfollow button for another user's page.
 */
public class UserInfoActivity extends BaseActivity {

    private String userId;
    /**
     * This holds the last loaded user info; follow reads it to choose follow or unfollow.
     */
    private SchoolUserBean userBean;
    private UserInfoAdapter adapter;
    private TextView tvBack;
    private TextView tvFollow;
    private RecyclerView rcyUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_user_info);
        // This may be null; it goes to both requests as is.
        userId = getIntent().getStringExtra("intent_user_id");
        initView();
        initData();
        initListener();
        // This runs after the views and adapter exist, because showUser uses both.
        getDataFromNet();
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.tv_va_back);
        tvFollow = findViewById(R.id.tv_va_follow);
        rcyUserInfo = findViewById(R.id.rcy_va_user_info);
    }

    @Override
    public void initData() {
        adapter = new UserInfoAdapter(this);
        rcyUserInfo.setLayoutManager(new LinearLayoutManager(this));
        rcyUserInfo.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createSchoolCircle().getUserSchoolCircle(UserUtils.getAccessTokenHeader(), userId,
                null, new AbSchoolCircleData() {
                    @Override
                    public void getUserSchoolCircle(final SchoolCircleBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // showUser changes views, so it has to run on the UI thread.
                                showUser(bean);
                            }
                        });
                    }
                });
    }

    private void showUser(SchoolCircleBean bean) {
        userBean = bean.getUser_info();
        // The adapter gets the user info and the shared list, then redraws all rows at once.
        adapter.setSchoolUserBean(userBean);
        adapter.setListData(bean.getShare_list());
        adapter.setEmpty(1);
        adapter.notifyDataSetChanged();
        // A null userId never counts as the user's own page.
        boolean isSelf = userId != null && userId.equals(UserUtils.getUid());
        // The button is hidden on the user's own page or when the response has no user info.
        tvFollow.setVisibility(isSelf || userBean == null ? View.GONE : View.VISIBLE);
        if (userBean != null) {
            // The label shows the action a tap would take: "unfollow" while following, "follow"
            // otherwise.
            tvFollow.setText(userBean.isUser_is_follow() ? R.string.va_unfollow : R.string.va_follow);
        }
    }

    /** Follows the user (type 1), or stops following (type 0); then the page is read again. */
    private void follow() {
        // Without a login no request is sent; the login screen opens instead.
        if (!UserUtils.isLogin()) {
            UserUtils.toLogin(this);
            return;
        }
        // For example, while following the type is 0, which stops following. When not following,
        // or before the user info loads, it is 1, which follows.
        int followType = userBean != null && userBean.isUser_is_follow() ? 0 : 1;
        ExternalFactory.getInstance().createSchoolCircle().postFollowUser(UserUtils.getAccessTokenHeader(), userId,
                followType, null, new AbSchoolCircleData() {
                    @Override
                    public void parserStatus(ParserStatusBean parserStatusBean) {
                        // The page is reloaded on any status reply, so the label follows the
                        // server's state. getDataFromNet moves its own callback to the UI thread,
                        // so this call needs no thread switch.
                        getDataFromNet();
                    }
                });
    }
}
