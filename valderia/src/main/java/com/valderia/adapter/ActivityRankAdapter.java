/*
 * Shows a list of ranking activities, each as a title and an image, and opens the activity's web
 * page in RankWebActivity when a row that has a URL is tapped. Callers hand in the data with
 * setCurrentDataList and then refresh the view themselves, because the setter does not notify the
 * RecyclerView. Every position reports TYPE_LIST, so onCreateViewHolder always inflates
 * item_activity_rank and onBindViewHolder always routes to setItemView.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.RankWebActivity;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.ActivityRankBean;

import java.util.ArrayList;

public class ActivityRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private ArrayList<ActivityRankBean> currentDataList = new ArrayList<>();
    private static final int TYPE_LIST = 0x64;
    private Context mContext;

    public ActivityRankAdapter(Context context) {
        mContext = context;
    }


    /**
     * Takes the caller's list by reference; a null argument keeps the previous list instead of
     * clearing it.
     */
    public void setCurrentDataList(ArrayList<ActivityRankBean> dataList) {
        if (dataList != null) {
            currentDataList = dataList;
        }
    }

    @Override
    public int getItemCount() {
        return (currentDataList != null && currentDataList.size() > 0) ? currentDataList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than TYPE_LIST, but getItemViewType never returns
        // another type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_LIST:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_rank, parent, false);
                holder = new ItemViewHolder(inflate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_LIST:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    private void setItemView(final int position, final ItemViewHolder holder) {
        if (currentDataList != null && currentDataList.size() > 0) {
            final ActivityRankBean data = currentDataList.get(position);
            holder.tvTitle.setText(data.getName());
            // A recycled row may still have a pending load from an earlier position, so that task
            // is cancelled and the drawable cleared before the default background is set;
            // otherwise the old image could still land on this row.
            if (TextUtils.isEmpty(data.getImg())) {
                ImageLoader.getInstance().cancelDisplayTask(holder.ivImage);
                holder.ivImage.setImageDrawable(null);
                holder.ivImage.setBackgroundResource(R.mipmap.iv_rank_default);
            } else {
                ImageLoader.getInstance().displayImage(data.getImg(), holder.ivImage, BaseOptions.getInstance().getRankOptions());
            }

            // The listener is replaced on every bind so it captures this row's bean; rows with an
            // empty activity URL do nothing when tapped.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(data.getActivity_url())) {
                        Intent intentWeb = new Intent(mContext, RankWebActivity.class);
                        // RankWebActivity reads the page address from this extra key.
                        intentWeb.putExtra("intent_key_webview_url", data.getActivity_url());
                        mContext.startActivity(intentWeb);
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(final int position) {
        return TYPE_LIST;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;
        View parent;

        private ItemViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            tvTitle = itemView.findViewById(R.id.tv_activity_title);
            ivImage = itemView.findViewById(R.id.iv_activity_img);
        }
    }
}
