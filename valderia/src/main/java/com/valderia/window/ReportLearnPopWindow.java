/*
 * Shows a full-screen popup at the bottom of the parent's window that loads a list of report
 * reasons, lets the user pick one, and posts the chosen reason for the resourceId given at
 * construction. The constructor starts the reason request at once, and each callback hands its
 * work to the UI thread through runOnUiThread on the Context, which must therefore be an Activity.
 * show dims the activity window to alpha 0.5, and the dismiss listener restores 1. Sending is
 * refused with a toast until an item has been clicked; when the post returns, every callback
 * closes the popup and all but one also show a message.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.ReportLearnPopAdapter;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsReportReqData;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ReportBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;

public class ReportLearnPopWindow implements PopupWindow.OnDismissListener, ReportLearnPopAdapter.OnItemClickListener {
	private PopupWindow mPopup;
	private Context mContext;
	private View parent;
	private RelativeLayout container;
	private String resourceId;
	private ReportLearnPopAdapter adapter;
	private TextView mTvSend;
	/**
	 * -1 means no reason has been chosen; onItemClick replaces it with the value the adapter
	 * passes.
	 */
	private int reportId = -1;

	public ReportLearnPopWindow(Context mContext, View parent, String resourceId) {
		this.mContext = mContext;
		this.parent = parent;
		this.resourceId = resourceId;

		initView();
		initData();
		initListener();
		initPopup();
	}

	private void initListener() {
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopup != null) {
					mPopup.dismiss();
				}
			}
		});
		adapter.setItemClickListener(this);
		mTvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until a reason is clicked, reportId stays -1 and a prompt toast appears instead
				// of a request.
				if (reportId != -1) {
					postReport();
				} else {
					ToastUtils.toast(mContext, mContext.getString(R.string.report_str_pop));
				}
			}
		});
	}

	@SuppressLint("InflateParams")
	private void initView() {
		container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_learn_report, null);

		mTvSend = container.findViewById(R.id.tv_report_send);
		RecyclerView recyclerView = container.findViewById(R.id.rv_report);
		LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		adapter = new ReportLearnPopAdapter(mContext);
		recyclerView.setAdapter(adapter);
	}

	private void initPopup() {
		mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopup.setContentView(container);
		// A fully transparent color drawable is set so the outside-touch setting takes effect
		// while nothing is drawn.
		mPopup.setBackgroundDrawable(new ColorDrawable(0));
		mPopup.setOutsideTouchable(true);
		// Registered here so every way of closing, including outside taps and the back key,
		// restores the window alpha.
		mPopup.setOnDismissListener(this);
	}

	private void initData() {
		getData();
	}

	public void show() {
		if (null == mPopup) {
			initPopup();
		}
		// Dims before showing; onDismiss restores alpha 1.
		setBackgroundAlpha(0.5f);
		mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	private void setBackgroundAlpha(float alpha) {
		WindowManager.LayoutParams lp;
		// The cast needs the Context to be an Activity; other contexts throw ClassCastException.
		lp = ((Activity)mContext).getWindow().getAttributes();
		lp.alpha = alpha;
		((Activity)mContext).getWindow().setAttributes(lp);
	}

	@Override
	public void onDismiss() {
		setBackgroundAlpha(1f);
	}

	@Override
	public void onItemClick(Object object, int position) {
		// Unboxing cast: the adapter must pass an Integer here.
		reportId = (int) object;
	}

	/**
	 * Fetches the reasons once, when the popup is built. The three error callbacks do nothing, so
	 * a failed load leaves the list empty with no message.
	 */
	private void getData() {
		(ExternalFactory.getInstance().createReportReq())
				.getReportLearnData(UserUtils.getRequestTokenHeader(), null, new AbsReportReqData() {
					@Override
					public void getReportData(final ArrayList<ReportBean> reportList) {
						((Activity)mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.setDataList(reportList);
								adapter.notifyDataSetChanged();
							}
						});
					}

					@Override
					public void getErrData(int code, String errMsg, String data) {
					}

					@Override
					public void getExceptionData(int code, String errMsg, String data) {
					}

					@Override
					public void getParserErrData(int code, String errMsg, String data) {
					}
				});
	}

	private void postReport() {
		(ExternalFactory.getInstance().createReportReq()).postReportLearnData(UserUtils.getRequestTokenHeader(), reportId, resourceId, null, new AbsReportReqData() {
			@Override
			public void getErrData(int code, final String errMsg, String data) {
				((Activity)mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(mContext, errMsg);
						if (mPopup != null) {
							mPopup.dismiss();
						}
					}
				});
			}

			@Override
			public void getParserErrData(int code, final String errMsg, String data) {
				((Activity)mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(mContext, errMsg);
						if (mPopup != null) {
							mPopup.dismiss();
						}
					}
				});
			}

			@Override
			public void getExceptionData(int code, final String errMsg, String data) {
				((Activity)mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.toast(mContext, errMsg);
						if (mPopup != null) {
							mPopup.dismiss();
						}
					}
				});
			}

			@Override
			public void parserStatus(final ParserStatusBean bean) {
				((Activity)mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bean != null) {
							ToastUtils.toast(mContext, bean.getMessage());
						}
						if (mPopup != null) {
							mPopup.dismiss();
						}
					}
				});
			}
		});
	}
}
