/*
 * Draws a row of page-indicator dots, one per EverydayReadSync entry, with the dot at
 * currentPosition in the selected image and all others in the normal one. setReadList stores the
 * list and redraws, but setCurrentPosition only records the index, so the caller must notify the
 * adapter for the highlighted dot to move.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.table.EverydayReadSync;

import java.util.List;

public class EverydayReadPointAdapter extends RecyclerView.Adapter<EverydayReadPointAdapter.ViewHolder> {

    private Context mContext;

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView ivPoint;

        public ViewHolder(View parent, int type) {
            super(parent);
            this.parent = parent;
            ivPoint = parent.findViewById(R.id.iv_read_point);
        }
    }

    /**
     * Zero-based index of the highlighted dot. It is not checked against the list size, and an
     * out-of-range value leaves every dot normal.
     */
    private int currentPosition = 0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private List<EverydayReadSync> readList;

    public EverydayReadPointAdapter(Context context) {
        this.mContext = context;
    }

    public void setReadList(List<EverydayReadSync> readList) {
        // Keeps the caller's list reference instead of a copy, so later changes to that list show
        // up only after the next notify.
        this.readList = readList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list yields no dots.
        return readList == null ? 0 : readList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set the image because recycled holders keep whichever image they last
        // showed.
        if (position != currentPosition) {
            holder.ivPoint.setBackgroundResource(R.mipmap.ic_everyday_point_normal);
        } else {
            holder.ivPoint.setBackgroundResource(R.mipmap.ic_everyday_point_selected);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_read_history_point, parent, false);
        return new ViewHolder(view, viewType);

    }

}
