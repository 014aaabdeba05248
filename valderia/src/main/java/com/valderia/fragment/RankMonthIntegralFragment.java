/*
 * Shows the "month" ranking list in a RecyclerView, as one page of the parent tabbed ranking
 * screen, following the same steps as the day page. The root view is inflated and wired once per
 * instance and kept in the view field, so the pager gets the same view and rows back each time it
 * recreates this page. initData sends the first request through getActivityRank, and onRefresh
 * sends it again from offset zero when the parent forwards a pull-to-refresh. setSwipeLayout must
 * be called before the view is created, since every request passes along the swipeLayout held at
 * that moment. Answers are moved onto the UI thread before the list or adapter is touched.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.RankIntegralAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseFragment;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.TopUserScore;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class RankMonthIntegralFragment extends BaseFragment {

    private Activity activity;
    /**
     * Null until the first onCreateView; once set, it also shows that the init methods have
     * already run for this instance.
     */
    private View view; // 缓存View
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RankIntegralAdapter adapter;
    private CustomSwipeRefreshLayout swipeLayout;
    /**
     * Rows currently given to the adapter; each non-empty answer swaps in the returned list by
     * reference.
     */
    private ArrayList<TopUserScore> dataList;
    /**
     * Offset sent with each request; only onRefresh writes it, always resetting it to 0.
     */
    private int offset = 0;
    private int total = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public static RankMonthIntegralFragment newInstance() {
        return new RankMonthIntegralFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // On a later call the cached view is removed from the container so it can be returned
        // without already having a parent, and the adapter redraws the rows it still holds; no
        // request is sent on this path.
        if (null != view) {
            container.removeView(view);
            adapter.notifyDataSetChanged();
        } else {
            view = inflater.inflate(R.layout.frg_total_integral, container, false);
            initView(view);
            initData();
            initListener();
        }
        return view;
    }

    @Override
    public void initView(View v) {
        recyclerView = v.findViewById(R.id.rcy_integral_rank);
        ((BaseActivity) activity).setScrollFolating(recyclerView);
    }

    @Override
    public void initData() {
        dataList = new ArrayList<TopUserScore>();
        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankIntegralAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The request is sent only after the adapter is attached, so its answer can be shown at
        // once.
        getActivityRank();
    }

    @Override
    public void initListener() {

    }

    public void setSwipeLayout(CustomSwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public void onRefresh() {
        // With no connection, only a toast is shown, and offset and rows are left unchanged.
        if (SystemUtils.checkAllNet(activity)) {
            offset = 0;
            getActivityRank();
        } else {
            DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void getActivityRank() {
        // Requests the "month" ranking with the literal 1000 and the current offset, passing the
        // parent's shared swipe layout; every callback below posts to the UI thread.
        ExternalFactory.getInstance().createStudyStatusReq()
                .getStudyUserRank(UserUtils.getAccessTokenHeader(), "month", 1000, offset,
                        swipeLayout,
                        new AbsStudyStatusReqData() {

                            @Override
                            public void getErrData(int errorCode, String alrt, String errData) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            public void getParserErrData(int errorCode, String alrt,
                                    String errData) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            public void getExceptionData(int errorCode, String alrt,
                                    String errData) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });

                            }

                            @Override
                            public void getStudyUserRank(final int total,
                                    final ArrayList<TopUserScore> rankList) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Guards against a null list so the adapter is never
                                        // handed null.
                                        if (dataList == null) {
                                            dataList = new ArrayList<TopUserScore>();
                                        }
                                        // 返回为空时保留原列表
                                        if (null != rankList && rankList.size() > 0) {
                                            // Example: a first answer of 30 rows replaces the
                                            // empty list from initData; a refresh that later
                                            // returns null or no rows leaves those 30 rows in
                                            // place.
                                            dataList = rankList;
                                        }

                                        // The adapter is given the list after every successful
                                        // answer, so an empty first answer shows an empty list.
                                        adapter.setDataList(dataList);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }

                        });
    }

}
