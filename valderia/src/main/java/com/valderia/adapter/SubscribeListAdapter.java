/*
 * Shows subscribed content items, or a single placeholder row when there are none. Data arrives
 * through setDataList, which appends, and leaves through either clearList; none of these notify
 * the RecyclerView, so the caller does. Each bound item gets share data built and stored on its
 * bean, plus an image, text, an unread marker and handlers: a tap marks the item read and opens it
 * by type through Utils.toPageWithTypeId, and a long press goes to OnLongItemClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	//RecyclerView的count设置为1，然后当count==1的时候，我们将唯一的item布局设置为空布局即可
	private static final int TYPE_EMPTY = 0;
	//正常的item项
	private static final int TYPE_SUBSCRIBE = 1;
	private Context mContext;
	/**
	 * Controls the empty case: 0 keeps TYPE_SUBSCRIBE for the lone row, which then binds nothing
	 * and stays blank, while any other value shows the empty layout.
	 */
	private int empty;
	private List<RecommendContentBean.DataBean> currentDataList = new ArrayList<>();

	public void setEmpty(int types) {
		this.empty = types;
	}


	public SubscribeListAdapter(Context context) {
		mContext = context;
	}

	/**
	 * 传递数据
	 *
	 * @param dataBeanList
	 */
	public void setDataList(List<RecommendContentBean.DataBean> dataBeanList) {
		// Null or empty input is ignored; otherwise items go after the existing ones, so repeated
		// calls accumulate, duplicates included.
		if (null != dataBeanList && dataBeanList.size() > 0) {
			currentDataList.addAll(dataBeanList);
		}
	}

	public void clearList() {
		if (currentDataList != null && currentDataList.size() > 0) {
			currentDataList.clear();
		}
	}

	/**
	 * Removes the first element equal to dataBean by equals; nothing changes if it is absent.
	 */
	public void clearList(RecommendContentBean.DataBean dataBean){
		if (currentDataList != null && currentDataList.size() > 0) {
			currentDataList.remove(dataBean);
		}
	}

	@Override
	public int getItemCount() {
		// Never returns zero, because an empty list still needs one row for the placeholder.
		// Example: 5 items give 5, 0 items give 1.
		int count = 1;
		if (currentDataList != null && currentDataList.size() > 0) {
			count = currentDataList.size();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int type;
		// The type depends only on the list and the empty flag, not on position, so all rows share
		// one type at any moment.
		if (currentDataList != null && currentDataList.size() > 0) {
			type = TYPE_SUBSCRIBE;
		} else if (empty == 0) {
			type = TYPE_SUBSCRIBE;
		} else {
			type = TYPE_EMPTY;
		}
		return type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder itemHolder = null;
		switch (viewType) {
			case TYPE_EMPTY:
				View view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.layout_empty_subscribe,parent,false);
				itemHolder = new EmptyViewHolder(view);
				break;
			case TYPE_SUBSCRIBE:
				View dataView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_subscribe_list, parent, false);
				itemHolder = new ItemViewHolder(dataView);
				break;
			default:
				break;
		}
		return itemHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {
			case TYPE_SUBSCRIBE:
				setItemView(position, (ItemViewHolder) holder);
				break;
			case TYPE_EMPTY:
				setEmptyView((EmptyViewHolder) holder);
				break;
			default:
				break;
		}
	}

	private class EmptyViewHolder extends RecyclerView.ViewHolder {
		private TextView tvEmpty;

		EmptyViewHolder(View itemView) {
			super(itemView);
			tvEmpty = itemView.findViewById(R.id.tv_empty_subscribe);
		}
	}

	private void setEmptyView(EmptyViewHolder holder) {
		if (empty != 2) {
			holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));

		} else {
			holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
		}
	}

	private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
		// Guards the blank row produced when the list is empty and empty is 0; no data is bound in
		// that case.
		if (currentDataList.size() > 0) {
			final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
			ShareDataBean shareDataBean = new ShareDataBean();
			// The share description falls back to the title when the description is empty.
			shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc())?dataBean.getTitle():dataBean.getDesc());
			shareDataBean.setShare_link(dataBean.getLink());
			String share_picture = "http://images.example/logo-big@3x.png";
			// The share picture prefers the big image, then the small one, and keeps the fixed
			// default only when both are empty. Example: empty big image with a small image set
			// gives the small image.
			if(TextUtils.isEmpty(dataBean.getBig_image())){
				if(!TextUtils.isEmpty(dataBean.getSmall_image())){
					share_picture = dataBean.getSmall_image();
				}
			}else{
				share_picture = dataBean.getBig_image();
			}
			shareDataBean.setShare_picture(share_picture);
			shareDataBean.setShare_title(dataBean.getTitle());
			dataBean.setShare_data(shareDataBean);

			//  绑定图片
			String url = dataBean.getBig_image();
			ImageLoader.getInstance().displayImage(url,
					itemViewHolder.ivRecommend, BaseOptions.getInstance().getCourseImgOptions());
			// Subtitle and time views are hidden when their text is empty.
			setViewVisibility(itemViewHolder.columnSubTitle, dataBean.getDesc());
			setViewVisibility(itemViewHolder.columnTime, dataBean.getUpdate_time());

			// Both branches set visibility because a recycled holder keeps the previous row's
			// marker state.
			if (dataBean.is_read()) {
				itemViewHolder.columnUpdate.setVisibility(View.GONE);
			} else {
				itemViewHolder.columnUpdate.setVisibility(View.VISIBLE);
			}
			itemViewHolder.columnTitle.setText(dataBean.getTitle());
			itemViewHolder.columnSubTitle.setText(dataBean.getDesc());
			itemViewHolder.columnTime.setText(dataBean.getUpdate_time());
			itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Marks the bean read and hides the marker at once, so the row is right
					// immediately and stays right on the next bind without a notify.
					dataBean.setIs_read(true);
					itemViewHolder.columnUpdate.setVisibility(View.GONE);
					Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
				}
			});

			itemViewHolder.parent.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mOnLongItemClickListener != null) {
						mOnLongItemClickListener.onLongItemClick(dataBean);
						return true;
					}
					// Without a long-press listener the long press is not consumed, so the click
					// listener can still run when the finger lifts.
					return false;
				}
			});
		}
	}

	/**
	 * Shows the view only for non-empty text; null counts as empty.
	 */
	private void setViewVisibility(TextView textView, String text) {
		if (!TextUtils.isEmpty(text)) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	private class ItemViewHolder extends RecyclerView.ViewHolder {
		ImageView ivRecommend;
		TextView columnTitle, columnSubTitle, columnTime, columnUpdate;
		View parent;

		private ItemViewHolder(View itemView) {
			super(itemView);
			parent = itemView;
			ivRecommend = itemView.findViewById(R.id.iv_subscribe_list);
			columnTitle = itemView.findViewById(R.id.tv_title_subscribe);
			columnSubTitle = itemView.findViewById(R.id.tv_subtitle_subscribe);
			columnUpdate = itemView.findViewById(R.id.tv_update_subscribe);
			columnTime = itemView.findViewById(R.id.tv_time_subscribe);
		}
	}

	private OnLongItemClickListener mOnLongItemClickListener;

	public interface OnLongItemClickListener {
		void onLongItemClick(Object object);
	}

	public void setOnLongItemClickListener(OnLongItemClickListener listener) {
		mOnLongItemClickListener = listener;
	}
}
