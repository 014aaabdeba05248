/*
 * Binds track rows showing title, album, play count, duration and a per-track download indicator,
 * and routes taps. A row tap checks network and login, asks Utils.getStudyJoinState about the
 * track and, on its no-join callback, hands a one-track list to XiMaUtile and opens
 * TrackPlayActivity. The download area reads the track's state from XmDownloadManager at bind time
 * and, on tap, starts a single-track download unless that state was FINISHED. The add-study area
 * forwards taps to the OnItemClickListener when logged in and otherwise sends the user to log in.
 * Every row uses the TYPE_TRACK layout.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.ProgressWheel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.ViewHolder> {

    /**
     * Starts empty, and setTrackList ignores null, so this class's own setters never leave it
     * null.
     */
    private List<Track> trackList = new ArrayList<>();
    private Activity mContext;
    private SearchResultTrackAdapter.OnItemClickListener trackItemClickListener;
    private TrackListAdapter.OnItemClickListener mListener;

    public static final int TYPE_TRACK = 23;

    public TrackListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    /**
     * A null argument is ignored and the previous list is kept. The given list is held itself, not
     * copied, and the RecyclerView is not notified here.
     */
    public void setTrackList(List<Track> trackList) {
        if (trackList != null) {
            this.trackList = trackList;
        }
    }

    public void setTrackItemClickListener(SearchResultTrackAdapter.OnItemClickListener trackItemClickListener) {
        this.trackItemClickListener = trackItemClickListener;
    }

    @Override
    public int getItemCount() {
        return trackList == null ? 0 : trackList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setViewItem(holder, position);

    }


    private void setViewItem(ViewHolder holder, int position) {
        final Track track = trackList.get(position);
        // An empty or null title falls back to the announcer's nickname.
        if (TextUtils.isEmpty(track.getTrackTitle())) {
            holder.tvTitle.setText(track.getAnnouncer().getNickname());
        } else {
            holder.tvTitle.setText(track.getTrackTitle());
        }
        // Each text gets a fixed Chinese label prefix; counts go through Utils.formatPlayCount and
        // durations through Utils.timeParse.
        holder.tvAlbumName.setText("所属音频专辑：" + track.getAlbum().getAlbumTitle());
        holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(track.getPlayCount()));
        holder.tvDuration.setText("时长：" + Utils.timeParse(track.getDuration()));
        setDownLoadClick(holder, track);

        // The add-study area is hidden, yet it is still styled and given a click handler below, so
        // making it visible needs no further binding.
        holder.llAddStudy.setVisibility(View.GONE);
        // Tracks reporting isHasSample get a disabled area with the "true" icon, background and
        // color_2 text. All others get an enabled area with the "false" variants and color_F text.
        // Both branches set every property, so a recycled holder keeps no leftovers.
        if (track.isHasSample()) {
            holder.llAddStudy.setEnabled(false);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
        } else {
            holder.llAddStudy.setEnabled(true);
            holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
            holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
            holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));

        }

        holder.llAddStudy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UserUtils.isLogin()) {
                    if (mListener != null) {
                        // Type 22 and the track are passed as they are; the same 22 is sent to
                        // Utils.getStudyJoinState for row taps.
                        mListener.onRightClick(position, 22, track);
                    }
                } else {
                    UserUtils.toLogin(mContext);
                }
            }
        });

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: network first, with a toast on failure, then login,
                // then the join state. Only the noJoinStudyCallBack path opens playback.
                if (SystemUtils.checkAllNet(mContext)) {
                    if (UserUtils.isLogin()) {
                        Utils.getStudyJoinState(mContext, 22, String.valueOf(track.getDataId()), track, new JoinStudyCallBack() {
                            @Override
                            public void noJoinStudyCallBack() {
                                Intent intent = new Intent(mContext, TrackPlayActivity.class);
                                List<Track> list = new ArrayList<>();
                                list.add(track);
                                // A new one-item list with start index 0 is given to the XiMaUtile
                                // singleton before the activity starts, so the list handed over
                                // holds only this track.
                                XiMaUtile.getInstance().setList(list, 0);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                } else {
                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Sets both the download indicator and the click handler from a single status lookup by track
     * id.
     */
    public void setDownLoadClick(TrackListAdapter.ViewHolder holder, final Track track) {
        DownloadState state = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(track.getDataId());

        // FINISHED shows the download text with wheel state 5. Any state whose value() is below
        // FINISHED's hides the text and animates the wheel in state 1. NOADD shows the text with a
        // still wheel in state 0. A state matching none of these leaves the views as a recycled
        // holder left them.
        if (state == DownloadState.FINISHED) {
            holder.tvDownLoad.setVisibility(View.VISIBLE);
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(5);
        } else if (state.value() < DownloadState.FINISHED.value()) {
            holder.tvDownLoad.setVisibility(View.INVISIBLE);
            holder.progressWheel.setStartLoadingAni(true);
            holder.progressWheel.setDownloadState(1);
        } else if (state == DownloadState.NOADD) {
            holder.tvDownLoad.setVisibility(View.VISIBLE);
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(0);
        }

        holder.llDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.checkOnlyWifi decides whether the download may go ahead on the current
                // network; when it returns false, the tap does nothing more.
                if (!Utils.checkOnlyWifi(mContext, false, true)) {
                    return;
                }
                // state is the value captured at bind time and is not queried again on tap. The
                // progress callbacks are empty, so the row updates only when it is rebound.
                if (state != DownloadState.FINISHED) {
                    XmDownloadManager.getInstance().downloadSingleTrack(track.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                        @Override
                        public void begin() {

                        }

                        @Override
                        public void fail(AddDownloadException e) {

                        }

                        @Override
                        public void success() {

                        }
                    });
                } else {
                    ToastUtils.toast(mContext, mContext.getString(R.string.toast_has_download));
                }

            }
        });


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays 0 for any viewType other than TYPE_TRACK, but getItemViewType returns TYPE_TRACK
        // for every position, so the switch always picks item_search_track.
        int layoutId = 0;
        switch (viewType) {
            case TYPE_TRACK:
                layoutId = R.layout.item_search_track;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new TrackListAdapter.ViewHolder(view, viewType);
    }

    public void setOnItemClickListener(TrackListAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_TRACK;
    }


    /**
     * Receives the row position, a type code (22 from the add-study tap) and the bound object,
     * which here is the Track.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;//播放数量
        TextView tvDuration;//播放时长
        TextView tvAlbumName;//所属专辑

        ImageView ivAdd;
        TextView tvAddStudy;

        TextView tvTotal;

        TextView tvHeadView;
        TextView tvLookMore;
        ProgressWheel progressWheel;
        TextView tvDownLoad;
        LinearLayout llDownLoad;
        View llAddStudy;


        public ViewHolder(View itemView, int type) {
            super(itemView);
            this.parent = itemView;
            // Views are looked up only for TYPE_TRACK; for any other type every field stays null.
            if (type == TYPE_TRACK) {
                cover = itemView.findViewById(R.id.cover);
                tvTitle = itemView.findViewById(R.id.title);
                tvPlayCount = itemView.findViewById(R.id.tv_track_play_count);
                tvTotal = itemView.findViewById(R.id.album_total);
                tvDuration = itemView.findViewById(R.id.play_duration);
                tvAlbumName = itemView.findViewById(R.id.album_name);
                progressWheel = itemView.findViewById(R.id.itemDownloadPWStatus);
                tvDownLoad = itemView.findViewById(R.id.tv_download);
                llDownLoad = itemView.findViewById(R.id.ll_down_load);


                llAddStudy = itemView.findViewById(R.id.llAddStudy);
                ivAdd = itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            }

        }
    }


}
