/*
 * Shows tracks with title and duration and lets the user tick tracks for download, keeping each
 * row's selection in the track's own priceTypeId field: 12 when checked, 10 when unchecked, while
 * rows holding 11 show no checkbox. Binding reads the list directly, so setTracks must be called
 * before the adapter is bound. Tapping a row bound as 10 or 12 toggles its checkbox and value,
 * then reports through DownLoadItemClick.allSelected whether no track holds 10 or 11. Tapping a
 * row holding any other value passes the track and position to downLoadItemClick instead.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class TrackDownLoadListAdapter  extends RecyclerView.Adapter<TrackDownLoadListAdapter.ViewHolder> {
    private List<Track> tracks;

    private Context mContext;
    boolean isEdite= false;
    public TrackDownLoadListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isEdite() {
        return isEdite;
    }

    public void setEdite(boolean edite) {
        isEdite = edite;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * Holds the caller's list itself rather than a copy, so the priceTypeId changes the rows make
     * are visible through that list. It does not notify the RecyclerView, so the caller must
     * refresh it.
     */
    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_track_list_down_load, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is the adapter position at bind time, and the click handler below captures it
        // as bound.
        final Track track = tracks.get(position);
        holder.tvTitle.setText(track.getTrackTitle());
        holder.tvTime.setText(Utils.timeParse(track.getDuration()));
        // Read once per bind. The click handler branches on this captured value, not on the
        // track's current one, so a row bound as 10 or 12 keeps toggling after its value changes.
        int state = track.getPriceTypeId();
        if (state == 11) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (state == 10) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The listener is replaced before setChecked is called, so a recycled holder's old
            // listener cannot write into the previous row's track when the box changes.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        track.setPriceTypeId(12);
                    } else {
                        track.setPriceTypeId(10);
                    }
                }
            });

            // setChecked fires the new listener only if the box was left checked from earlier use,
            // and then it writes 10, which matches the current value.
            holder.checkBox.setChecked(false);
        } else if (state == 12) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        track.setPriceTypeId(12);
                    } else {
                        track.setPriceTypeId(10);
                    }
                }
            });
            // Setting true fires the listener if the recycled box was unchecked, and it writes 12,
            // which again matches the value already held.
            holder.checkBox.setChecked(true);
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state==12||state==10){
                    // The value is written first and then the box; setChecked also triggers the
                    // checkbox listener, which writes the same value again. Example: a row bound
                    // as 10 and unchecked becomes 12 and checked on the first tap, then 10 and
                    // unchecked on the second.
                    if (holder.checkBox.isChecked()){
                        track.setPriceTypeId(10);
                        holder.checkBox.setChecked(false);
                    }else {
                        track.setPriceTypeId(12);
                        holder.checkBox.setChecked(true);
                    }
                    if (downLoadItemClick!=null){
                        // Reported after each toggle, with the result of a full scan of the list.
                        downLoadItemClick.allSelected(isAllSellected());
                    }
                }else {
                    if (downLoadItemClick!=null){
                        downLoadItemClick.downLoadItemClick(track,position);
                    }
                }
            }
        });
    }


    /**
     * Returns false as soon as any track holds 10 or 11, and true otherwise, including for an
     * empty list; other values such as 12 are skipped. Example: values [12, 12] give true and [12,
     * 11] give false. The loop reads the list without a null check, so setTracks must have been
     * called.
     */
    public boolean isAllSellected(){
        for (Track track1:tracks){
            int state = track1.getPriceTypeId();
            if (state!=11&&state!=10){
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }

    /**
     * Caches the row views once per inflated layout so binding does not repeat the lookups; parent
     * is the whole row and receives the row click.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        TextView tvTitle;
        TextView tvTime;
        CheckBox checkBox;




        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvTitle = itemView.findViewById(R.id.title);
            tvTime = itemView.findViewById(R.id.time);
            checkBox = itemView.findViewById(R.id.itemDownloadChxSelect);

        }
    }

    DownLoadItemClick downLoadItemClick;

    public void setDownLoadItemClick(DownLoadItemClick downLoadItemClick) {
        this.downLoadItemClick = downLoadItemClick;
    }

    /**
     * Both methods are called only when a listener has been set through setDownLoadItemClick.
     */
    public interface DownLoadItemClick {
        void downLoadItemClick(Track track, int position);
        void allSelected(boolean isAllSelected);
    }
    private void setViewItem() {

    }

}
