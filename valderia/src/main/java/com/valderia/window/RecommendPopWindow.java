/*
 * Shows a full-screen popup that loads the user's recommendation settings from the network, lets
 * the user reorder them by dragging after a long press, and sends the new order back when the user
 * confirms. The constructor runs initView, initData, initListener and initPopup in that order,
 * because the later steps use the views, adapter and loading dialog that initView creates.
 * dataList backs the adapter, and each drag step also hands it to recommendSettingsBean, so
 * updateData sends the order the user sees. If the server reports success and a listener is
 * registered, the popup closes and the listener's updateSelectedUI is called. A tip view slides in
 * 400 ms after construction unless the "show_resource_tips" preference is already true, and a
 * touch on the list or the container hides it.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.RecommendLeftAdapter;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.ui.HomeActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.bean.UpdateRecommendSettingsBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gallanix.utils.PreferenceUtils;

public class RecommendPopWindow implements View.OnClickListener, RecommendLeftAdapter.OnItemClickListener {
	private PopupWindow mPopup;
	private Context mContext;
	private View parent;
	private TextView mTvOk;
	private RecyclerView mRecyclerView;
	private RecommendLeftAdapter adapter;
	private ItemTouchHelper mItemTouchHelper;
	protected CustomProgressDialog dialog;
	private OnLeftPopWListener onLeftPopWListener;

	/**
	 * Starts empty and is filled once, when the settings load succeeds; drags swap its entries in
	 * place and item clicks replace entries by position.
	 */
	private List<RecommendSettingsBean.SettingsItem> dataList;
	/**
	 * Stays null until the load returns a non-null bean; onClick treats null as nothing loaded and
	 * simply closes the popup.
	 */
	private RecommendSettingsBean recommendSettingsBean;

	private View showTipsView;
	private RelativeLayout container;

	/**
	 * Bound to the looper of the thread that builds this window; used only for the delayed tip.
	 */
	Handler handler = new Handler();

	/**
	 * Makes the tip visible and runs a 600 ms slide up from 80 px below together with a fade-in;
	 * setFillAfter keeps the tip fully opaque once the fade ends.
	 */
	private void setTipsViewAnimation() {
		showTipsView.setVisibility(View.VISIBLE);
		AnimationSet set = new AnimationSet(true);
		TranslateAnimation animation = new TranslateAnimation(0, 0, 80, 0);
		animation.setDuration(600);
		set.addAnimation(animation);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(600);
		alphaAnimation.setFillAfter(true);
		set.addAnimation(alphaAnimation);

		showTipsView.setAnimation(set);
	}

	public RecommendPopWindow(Context mContext, View parent) {
		this.mContext = mContext;
		this.parent = parent;

		initView();
		initData();
		initListener();
		initPopup();

		// The flag is written to true only when the delayed runnable has run and the tip has
		// appeared, so later windows skip the tip.
		if (!PreferenceUtils.getPrefBoolean(mContext, "show_resource_tips", false)) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					setTipsViewAnimation();

					PreferenceUtils.setPrefBoolean(mContext, "show_resource_tips", true);
				}
			}, 400);
		}
	}

	/**
	 * Returns false before any popup exists as well as when it is hidden.
	 */
	public boolean isShow() {
		if (mPopup != null) {
			return mPopup.isShowing();
		}
		return false;
	}

	public void Dismiss() {
		if (mPopup != null) {
			mPopup.dismiss();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initListener() {
		// Swallows clicks so they don't reach the container and close the popup
		showTipsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopup != null) {
					mPopup.dismiss();
				}
			}
		});
		mTvOk.setOnClickListener(this);

		// While the tip is showing, the first touch on the list only hides it and is consumed by
		// returning true, so it doesn't scroll or select; after that, touches pass through.
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (showTipsView != null && showTipsView.isShown()) {
					showTipsView.setVisibility(View.GONE);
					return true;
				}
				return false;
			}
		});

		// Returns false so the container's click listener still runs, and the same tap both hides
		// the tip and closes the popup.
		container.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (showTipsView != null && showTipsView.isShown()) {
					showTipsView.setVisibility(View.GONE);
				}
				return false;
			}
		});
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// Inflated with no parent because the PopupWindow hosts it; the cast needs the layout's
		// root to be a RelativeLayout.
		container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_left, null);
		showTipsView = container.findViewById(R.id.fl_show_tips);
		showTipsView.setVisibility(View.GONE);
		mTvOk = container.findViewById(R.id.tv_ok_left);
		mRecyclerView = container.findViewById(R.id.rv_left);
		LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
		mRecyclerView.setLayoutManager(manager);
		adapter = new RecommendLeftAdapter(mContext);
		mRecyclerView.setAdapter(adapter);
		// Must exist before initData runs, since getData passes it to the request.
		dialog = CustomProgressDialog.createLoadingDialog(mContext);
	}

	private void initPopup() {
		// Focusable and full-screen, so the container itself fills the area around the content,
		// and its click listener acts as the outside tap.
		mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopup.setContentView(container);
		// A background drawable is set alongside setOutsideTouchable, because PopupWindow on older
		// platform versions handles outside touches and the back key only when it has one.
		mPopup.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.color_0)));
		mPopup.setOutsideTouchable(true);
	}

	/**
	 * getData is asynchronous, so the click listener and the drag helper are attached before any
	 * data arrives.
	 */
	private void initData() {
		dataList = new ArrayList<>();
		getData();
		adapter.setItemClickListener(this);
		setHelp();
	}

	public void show() {
		if (null == mPopup) {
			initPopup();
		}

		// Anchored to the top of the parent's window with no offset; parent only supplies the
		// window.
		mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
	}

	private void setHelp() {
		mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
			@Override
			public boolean isLongPressDragEnabled() {
				return false;
			}

			@Override
			public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
				int dragFlag;
				// initView installs a LinearLayoutManager, so only UP and DOWN apply here; the 0
				// passed as the second argument gives no swipe directions.
				if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
					dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN |ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
				} else {
					dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
				}
				return makeMovementFlags(dragFlag, 0);
			}

			@Override
			public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
				// 得到开始的位置
				int fromPosition = viewHolder.getAdapterPosition();
				// 得到结束的位置
				int toPosition = target.getAdapterPosition();
				// Bubbles the item one slot at a time: moving from 1 to 3 swaps (1,2) then (2,3),
				// so the dragged item lands at 3 and the two items between shift up by one.
				if (fromPosition < toPosition) {
					for (int i = fromPosition; i < toPosition; i++) {
						Collections.swap(dataList, i, i + 1);
						// Gives the bean the same list object, so its settings follow the
						// reordered list for updateData.
						if (recommendSettingsBean != null) {
							recommendSettingsBean.setRecommend_settings(dataList);
						}
					}
				} else {
					for (int i = fromPosition; i > toPosition; i--) {
						Collections.swap(dataList, i, i - 1);
						if (recommendSettingsBean != null) {
							recommendSettingsBean.setRecommend_settings(dataList);
						}
					}
				}
				// Reports one move from the original position to the target, which matches the net
				// effect of the swaps.
				adapter.notifyItemMoved(fromPosition, toPosition);
				return true;
			}

			@Override
			public void onSwiped(ViewHolder viewHolder, int direction) {
				int position = viewHolder.getAdapterPosition();
				adapter.notifyItemRemoved(position);
				dataList.remove(position);
			}

			@Override
			public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
				// Highlights the row while it is dragged; clearView sets it back to transparent
				// when it is released.
				if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
					viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_B2F));
				}
				super.onSelectedChanged(viewHolder, actionState);
			}

			@Override
			public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
				super.clearView(recyclerView, viewHolder);
				viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
			}

		});
		mItemTouchHelper.attachToRecyclerView(mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_ok_left) {
			if (showTipsView != null && showTipsView.isShown()) {
				showTipsView.setVisibility(View.GONE);
			}
			// With loaded settings, the popup stays open until the server confirms the update;
			// with none, it closes at once.
			if (recommendSettingsBean != null) {
				updateData();
			} else {
				mPopup.dismiss();
			}
		}
	}

	@Override
	public void onLongItemClick(Object object, int position, RecommendLeftAdapter.ItemViewHolder holder) {
		// The drag starts from this holder; the 70 ms vibration needs the VIBRATE permission.
		mItemTouchHelper.startDrag(holder);
		Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(70);
	}

	@Override
	public void onItemClick(Object object, int position) {
		if (showTipsView != null && showTipsView.isShown()) {
			showTipsView.setVisibility(View.GONE);
		}
		if (dataList != null) {
			// Stores the object the adapter passes at the given position; the cast expects a
			// SettingsItem.
			dataList.set(position, (RecommendSettingsBean.SettingsItem)object);
		}
	}

	public void setOnLeftPopWListener(OnLeftPopWListener onLeftPopWListener) {
		this.onLeftPopWListener = onLeftPopWListener;
	}

	/**
	 * The loading dialog goes to the request, and both error callbacks only dismiss it. On
	 * success, the result is moved to the UI thread through the static HomeActivity.instance,
	 * which must be set at that point.
	 */
	private void getData() {
		(ExternalFactory.getInstance().createRecommendReq())
				.getRecommendSettings(UserUtils.getRequestTokenHeader(), dialog, new AbsRecommendReqData() {
					@Override
					public void getErrData(int code, String errMsg, String data) {
						super.getErrData(code, errMsg, data);
						if (dialog != null) {
							dialog.dismiss();
						}
					}

					@Override
					public void getParserErrData(int code, String errMsg, String data) {
						super.getParserErrData(code, errMsg, data);
						if (dialog != null) {
							dialog.dismiss();
						}
					}

					@Override
					public void getRecommentSettingsSucc(final RecommendSettingsBean contentBean, String msg) {
						super.getRecommentSettingsSucc(contentBean, msg);
						HomeActivity.instance.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (null != contentBean) {
									RecommendPopWindow.this.recommendSettingsBean = contentBean;
									// A null or empty list leaves dataList and the adapter
									// unchanged, but the bean is still kept, so confirming still
									// sends an update.
									if (contentBean.getRecommend_settings() != null && contentBean.getRecommend_settings().size()> 0) {
										// Appends to the list, which is still empty because
										// getData runs only once, from the constructor.
										dataList.addAll(contentBean.getRecommend_settings());
										adapter.setDataList(dataList);
										adapter.notifyDataSetChanged();
									}
								}
							}
						});
					}

				});
	}

	private void updateData() {
		(ExternalFactory.getInstance().createRecommendReq())
				.updateRecommendSettings(UserUtils.getRequestTokenHeader(), recommendSettingsBean, dialog, new AbsRecommendReqData() {
					@Override
					public void getErrData(int code, String errMsg, String data) {
						super.getErrData(code, errMsg, data);
						if (dialog != null) {
							dialog.dismiss();
						}
					}

					@Override
					public void getParserErrData(int code, String errMsg, String data) {
						super.getParserErrData(code, errMsg, data);
						if (dialog != null) {
							dialog.dismiss();
						}
					}

					@Override
					public void updateRecommentSettingsSucc(final UpdateRecommendSettingsBean contentBean, String msg) {
						super.updateRecommentSettingsSucc(contentBean, msg);
						HomeActivity.instance.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (null != contentBean) {
									// Closes the popup only when the server reports success and a
									// listener is set; error callbacks only dismiss the loading
									// dialog, so the popup stays open.
									if (contentBean.isSuccess() && onLeftPopWListener != null) {
										if (mPopup != null) {
											mPopup.dismiss();
										}
										onLeftPopWListener.updateSelectedUI();
									}
								}
							}
						});
					}

				});
	}

	/**
	 * Lets the owner refresh its own views after the settings are saved.
	 */
	public interface OnLeftPopWListener {
		void updateSelectedUI();
	}
}
