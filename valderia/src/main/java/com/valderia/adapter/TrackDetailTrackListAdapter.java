/*
 * Lists audio Track titles. Tracks whose getExtra flag is true get the selected background and
 * green text, and the rest get the unselected look. Tracks come from setTracks. A row tap passes
 * the track and its bound position to the switchTrack callback, if one is set.
 */
package com.valderia.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class TrackDetailTrackListAdapter extends RecyclerView.Adapter<TrackDetailTrackListAdapter.ViewHolder> {

    List<Track> tracks;
    private Context mContext;

    onTrackItemClick onTrackItemClick;

    public TrackDetailTrackListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnTrackItemClick(TrackDetailTrackListAdapter.onTrackItemClick onTrackItemClick) {
        this.onTrackItemClick = onTrackItemClick;
    }

    /**
     * This only replaces the reference, so the caller must notify the adapter for the rows to
     * refresh.
     */
    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_track_detail_track_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setViewItem(holder, position);
    }

    private void setViewItem(ViewHolder holder, final int position) {
        final Track track = tracks.get(position);
        holder.tvTitle.setText(track.getTrackTitle());
        // Both branches set the text color, so a recycled row never keeps the other state's color.
        if (track.getExtra()) {
            // View.setBackground exists only from API 16, so on older devices only the text color
            // changes here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.bg_track_detail_list_selected));
            }
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.bg_track_detail_list_unselected));
            }
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_9));
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTrackItemClick != null) {
                    // The position passed here is the one captured when the row was bound, not one
                    // read at click time.
                    onTrackItemClick.switchTrack(track, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is never reached before setTracks.
        return tracks != null ? tracks.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;
        boolean isSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvTitle = itemView.findViewById(R.id.track_title);
        }
    }

    public interface onTrackItemClick {
        public void switchTrack(Track track, int postion);
    }
}
