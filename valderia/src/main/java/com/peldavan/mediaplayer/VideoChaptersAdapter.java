/*
 * List adapter that shows chapter names and gives the row at the current position a highlighted
 * background. setListData swaps in a new list and selection, but neither setter notifies the
 * adapter, so callers must do that themselves. Rows reuse an inflated view and keep its TextView
 * in the view's tag.
 */
package com.peldavan.mediaplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavan.mediaplayer.bean.SubChapterBean;

import java.util.ArrayList;
import java.util.List;

public class VideoChaptersAdapter<T> extends BaseAdapter {
	private List<T> list;
	private Context context;
	private int currentPosition = 0;
	
	
	public VideoChaptersAdapter(Context context){
		this.context = context;
		list = new ArrayList<T>();
	}
	
	/**
	 * Keeps the given list reference rather than a copy; a null list would make getCount fail.
	 */
	public void setListData(List<T> list, int currentPosition){
		this.list = list;
		this.currentPosition = currentPosition;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T t = list.get(position);
		TextView tvNum;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_videoplayer_chapters, null);
			tvNum = convertView
					.findViewById(R.id.item_videoplayer_chapters_content);
			convertView.setTag(tvNum);
		} else {
			tvNum = (TextView) convertView.getTag();
		}
		// Items that are not SubChapterBean leave the recycled row's earlier text and background
		// unchanged.
		if (t instanceof SubChapterBean) {
			tvNum.setText(((SubChapterBean) t).getName());
			// For example, with currentPosition 2, only row 2 gets the chapter background and
			// every other row gets the transparent one.
			if (position == currentPosition) {
				tvNum
						.setBackgroundResource(R.drawable.videoplayer_chapter_background);
			} else {
				tvNum
						.setBackgroundResource(R.drawable.videoplayer_alpha_background);
			}
		}

		return convertView;
	}

}
