/*
 * Shows StudyFolderBean names in a RecyclerView, one row per folder, using a single view type. A
 * long press on a row is passed to OnItemClickListener.onLongItemClick with the bean, its position
 * and the holder, and the event is always consumed. setFolderList keeps the caller's list as
 * given, accepts null and does not notify the RecyclerView, so the caller must refresh after
 * setting data.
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
import com.peldavan.net.bean.StudyFolderBean;

import java.util.ArrayList;

public class FolderSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener itemClickListener;

    public FolderSortAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is accepted; getItemCount then reports 0 and no rows are bound.
     */
    public void setFolderList(ArrayList<StudyFolderBean> folderList) {
        this.folderList = folderList;
    }

    /**
     * View Type
     */
    private static final int TYPE_LEFT = 1;

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so onCreateViewHolder always inflates
        // item_folder_sort.
        return TYPE_LEFT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_LEFT:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_sort, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LEFT:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
        if (folderList == null || folderList.size() <= 0) {
            return;
        }
        final StudyFolderBean data = folderList.get(position);
        // An empty name clears the text, so a recycled row does not keep the name it showed before.
        if (!TextUtils.isEmpty(data.getName())) {
            itemViewHolder.tvName.setText(data.getName());
        } else {
            itemViewHolder.tvName.setText("");
        }

        // Returning true consumes the long press even when no listener is set, so no plain click
        // follows it.
        itemViewHolder.parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    // The position is the one captured at bind time; it goes stale if rows move
                    // without a rebind.
                    itemClickListener.onLongItemClick(data, position, itemViewHolder);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        return folderList != null && folderList.size() > 0 ? folderList.size() : 0;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvName;
        ImageView ivSort;

        /**
         * The views are looked up once per holder, so each bind only sets text and listeners.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvName = itemView.findViewById(R.id.tv_folder_sort_name);
            ivSort = itemView.findViewById(R.id.iv_folder_sort);
        }
    }

    public interface OnItemClickListener {
        void onLongItemClick(Object data, int position, ItemViewHolder holder);
    }
}
