/*
 * Shows an activity ranking list in a vertical RecyclerView with pull-to-refresh. onCreateView
 * runs initView, initData and initListener in that order, and initData makes the first request.
 * Each load goes through the study-status request from ExternalFactory. Callbacks return to the UI
 * thread, and only the success callback changes the list. Outside code can call scrollRefresh to
 * reload while the fragment is attached.
 */
package com.valderia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.ActivityRankAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.ActivityRankBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class RankActivityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private ActivityRankAdapter adapter;
    private CustomSwipeRefreshLayout swipeLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.frg_rank_activity, container, false);
        // Order matters: initView assigns recyclerView and swipeLayout, which initData and the
        // request need.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rcy_activity_rank);
        swipeLayout = view.findViewById(R.id.swipe_activity_rank);
        // Pull gestures call this fragment's onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B,
                R.color.color_D13B3B,
                R.color.color_D13B3B);
        // The user must drag 160 pixels before a refresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);//创建布局管理
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is set before the first request, so the success callback always has a
        // target.
        adapter = new ActivityRankAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        getActivityRank();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {
        // With no network the request is skipped, so the spinner from the pull gesture must be
        // cleared here or it would keep spinning.
        if (SystemUtils.checkAllNet(getActivity())) {
            getActivityRank();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void getActivityRank() {
        // The access-token header and swipeLayout go to the request, and results come back through
        // the AbsStudyStatusReqData callbacks below.
        ExternalFactory.getInstance().createStudyStatusReq().getActivityRank(UserUtils.getAccessTokenHeader(), swipeLayout, new AbsStudyStatusReqData() {
            @Override
            public void getErrData(int errCode, String errMsg, String url) {
                // getActivity() returns null once the fragment is detached; returning early avoids
                // calling runOnUiThread on null.
                if (getActivity() == null) {
                    return;
                }
                // Each callback posts to the UI thread, because views may only be touched there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void getParserErrData(final int resultCode, String message, String url) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void getExceptionData(int apiName, String message, String url) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void getActivityRank(final ArrayList<ActivityRankBean> rankList, int resultCode) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list keeps the rows already shown. A non-null list replaces the
                        // whole data set, and a full notify redraws every row.
                        if (rankList != null) {
                            adapter.setCurrentDataList(rankList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    public void scrollRefresh() {
        // Refreshing only while added keeps calls made before the view exists or after detach away
        // from swipeLayout and getActivity().
        if (isAdded()) {
            onRefresh();
        }
    }
}
