/*
 * Lists timer choices from TrackTimerBean items: each bean's state selects how the row looks, and
 * isCheck colors the time text. Row taps are forwarded with the bean and position to a
 * TrackTimerItemClick. The adapter owns its list: setList copies the given items into it, and
 * getList returns that same internal list, so edits made through it change the rows after the next
 * refresh.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.TrackTimerBean;

import java.util.ArrayList;
import java.util.List;

public class TrackTimerAdapter extends RecyclerView.Adapter<TrackTimerAdapter.ViewHolder> {

    List<TrackTimerBean> list = new ArrayList<>();
    Context mContext;

    public TrackTimerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter. A
     * null argument makes addAll throw after the old items are already cleared. No refresh is
     * triggered here.
     */
    public void setList(List<TrackTimerBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public List<TrackTimerBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_track_timer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setViewItem(holder, position);
    }


    private void setViewItem(ViewHolder holder, int position) {
        final TrackTimerBean bean = list.get(position);
        // State 0 shows the raw time with the check image, state 1 shows only the shut text, and
        // state 3 shows the time formatted through the track_str_time string resource. Any other
        // state changes no visibility, so the row keeps whatever a recycled holder had.
        if (bean.getState() == 0) {
            holder.tvShut.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.check.setVisibility(View.VISIBLE);
            holder.tvTime.setText(bean.getTime());
        } else if (bean.getState() == 1) {
            holder.tvShut.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);
        }else if(bean.getState()==3){
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.check.setVisibility(View.VISIBLE);
            holder.tvShut.setVisibility(View.GONE);
            holder.tvTime.setText(String.format(mContext.getString(R.string.track_str_time),bean.getTime()));
        }

        // Checked beans get color_E5472D time text and others get color_3. Both cases are set, so
        // recycled rows are reset. The check image's visibility does not depend on isCheck here.
        if (bean.isCheck()) {
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_E5472D));
        } else {
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trackTimerItemClick != null) {
                    // position is the one captured at bind time.
                    trackTimerItemClick.OnTrackTrimerItemClick(bean, position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }


    TrackTimerItemClick trackTimerItemClick;

    public TrackTimerItemClick getTrackTimerItemClick() {
        return trackTimerItemClick;
    }

    public void setTrackTimerItemClick(TrackTimerItemClick trackTimerItemClick) {
        this.trackTimerItemClick = trackTimerItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView check;
        TextView tvTime;
        TextView tvShut;

        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            check = parent.findViewById(R.id.check_img);
            tvTime = parent.findViewById(R.id.tv_name);
            tvShut = parent.findViewById(R.id.shut);
        }
    }


    /**
     * Called only when a listener is set. It receives the same bean object held in the adapter's
     * list, so changes made to it show after a refresh.
     */
    public interface TrackTimerItemClick {
        void OnTrackTrimerItemClick(TrackTimerBean timerBean, int position);
    }
}
