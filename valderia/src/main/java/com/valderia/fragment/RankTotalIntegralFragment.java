/*
 * Shows an all-time ("total") leaderboard of TopUserScore rows in a vertical RecyclerView.
 * onCreateView inflates the layout only once and then runs initView, initData and initListener in
 * that order. initData builds the adapter and sends the first rank request, and onRefresh sends it
 * again. Each response arrives in a callback that moves to the UI thread and swaps the adapter's
 * list.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public class RankTotalIntegralFragment extends BaseFragment{
	/**
	 * Kept after the first inflation, so later onCreateView calls return the same view, adapter
	 * and rows.
	 */
	private View view;
	private Activity activity;
	private RecyclerView recyclerView;
	private RankIntegralAdapter adapter;
	private LinearLayoutManager layoutManager;
	private ArrayList<TopUserScore> dataList;
	/**
	 * Paging offset sent with every request; onRefresh sets it back to 0 before asking again.
	 */
	private int offset = 0;
	private int total = 0;
	/**
	 * Null until setSwipeLayout is called, and passed as-is to each rank request.
	 */
	private CustomSwipeRefreshLayout swipeLayout;

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		//在Android 6.0之上时弃用的
		super.onAttach(activity);
		this.activity=activity;

	}
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be an Activity, and initView further casts it to
		// BaseActivity.
		this.activity=(Activity) context;
	}

	public static RankTotalIntegralFragment newInstance(){

		return new RankTotalIntegralFragment();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuse the view that was already inflated
		if (this.view != null) {
			// Detaches the kept view from container so it can be returned and attached again,
			// since a view may have only one parent.
			container.removeView(view);
			adapter.notifyDataSetChanged();
			return view ;
		}
		this.view = inflater.inflate(R.layout.frg_total_integral,container,false);
		// Order matters: initData uses recyclerView, which initView sets.
		initView(view);
		initData();
		initListener();
		return view;
	}
	@Override
	public void initView(View view) {
		recyclerView = view.findViewById(R.id.rcy_integral_rank);
		((BaseActivity)activity).setScrollFolating(recyclerView);

	}

	@Override
	public void initData() {
		dataList = new ArrayList<>();
		layoutManager= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);

		adapter=new RankIntegralAdapter(activity);
		recyclerView.setAdapter(adapter);
		// The first request goes out here, during onCreateView, so a swipe layout set after this
		// point only reaches later refresh requests.
		getActivityRank();

	}

	@Override
	public void initListener() {

	}
	public void setSwipeLayout(CustomSwipeRefreshLayout srl){
		this.swipeLayout=srl;
	}
	public void onRefresh() {
		// Without a network connection no request is sent, and the current rows stay on screen.
		if (SystemUtils.checkAllNet(activity)) {
			offset=0;
			getActivityRank();
		} else {
			DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
		}
	}
	private void getActivityRank() {
		// Asks for up to 1000 entries of the "total" ranking, starting at offset.
		ExternalFactory.getInstance().createStudyStatusReq().getStudyUserRank(UserUtils.getAccessTokenHeader(),"total", 1000, offset, swipeLayout, new AbsStudyStatusReqData() {

			@Override
			public void getErrData(int statusCode, String errorMessage,
								   String headers) {
				// The three error callbacks post empty runnables, so a failure leaves the list
				// unchanged.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void getParserErrData(int code, String message, String errData) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void getExceptionData(int code, String message, String headers) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}

			@Override
			public void getStudyUserRank(final int total,final ArrayList<TopUserScore> rankScoreBeans) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dataList==null){
							dataList=new ArrayList<TopUserScore>();
						}
						// Stores the server's total count on the fragment field, which the
						// callback parameter of the same name hides.
						RankTotalIntegralFragment.this.total=total;
						// Only a non-empty result replaces the list. If 20 rows are shown and a
						// refresh returns none, the 20 remain.
						if (rankScoreBeans != null && rankScoreBeans.size() > 0){
							dataList = rankScoreBeans;
						}
						adapter.setDataList(dataList);
						adapter.notifyDataSetChanged();

					}
				});
			}

		});
	}

}
