/*
 * Shows the reading history as a list of images, one per EverydayReadSync record, each loaded from
 * that record's image URL. setReadList swaps in the list and refreshes the whole view at once.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valderia.R;
import com.valderia.table.EverydayReadSync;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyReadHistoryAdapter extends RecyclerView.Adapter<MyReadHistoryAdapter.ViewHolder> {
    private static final int CARD_TOTAL_PAGE = 7;
    private Context mContext;
    private List<EverydayReadSync> readList;

    public List<EverydayReadSync> getReadList() {
        return readList;
    }

    public void setReadList(List<EverydayReadSync> readList) {
        this.readList = readList;
        // Notifying here means callers need no separate refresh after handing over new data.
        notifyDataSetChanged();
    }

    public MyReadHistoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than throwing.
        return readList == null ? 0 : readList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (readList != null && readList.size() > 0) {
            EverydayReadSync everydayRead = readList.get(position);
            // The image loader fetches asynchronously by URL using the shared everyday-read
            // display options, so binding returns before the image appears.
            ImageLoader.getInstance().displayImage(everydayRead.getImage_url(), holder.mIcon, BaseOptions.getInstance().getEverydayReadOption());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout params of
        // item_read_history.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_read_history, parent, false);
        return new ViewHolder(itemView, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView mIcon;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.parent = itemView;
            mIcon = parent.findViewById(R.id.iv_read);
        }
    }
}
