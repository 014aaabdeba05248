/*
 * Lists an album's tracks with title, play count, time, a download control and an add button, and
 * a row tap either plays a track or toggles its selection. setTracks appends pages into one tracks
 * list, which the adapter hands to XiMaUtile before starting TrackPlayActivity, so the player
 * receives the whole list plus the tapped index. While isShowAllCheck is on, rows show a checkbox
 * whose state is kept in each Track's paid flag, and taps flip that flag instead of opening the
 * player. Each bind reads the download state from XmDownloadManager and passes it to
 * refreshDownLoadView, which sets the progress wheel and the download click handler. Add-button
 * taps and selection changes are reported through onTrackItemClick.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.util.LogBeanUtil;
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

import log.loghandler.Log;

/**
 * 专辑详情中声音列表适配器
 */
public class AlbumDetailTrackListAdapter extends RecyclerView.Adapter<AlbumDetailTrackListAdapter.ViewHolder> {


    /**
     * Grows across setTracks calls and is returned by reference from getTracks and passed to
     * XiMaUtile, so changes made here, such as toggled paid flags, are seen by those holders too.
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    private Context mContext;
    private onTrackItemClick mOnTrackItemClick;
    private int screenWidth = 0;
    /**
     * Selection mode switch; setting it does not notify, so callers must refresh the list
     * afterwards.
     */
    boolean isShowAllCheck = false;

    public AlbumDetailTrackListAdapter(Context mContext) {
        this.mContext = mContext;
        screenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isShowAllCheck() {
        return isShowAllCheck;
    }

    public void setShowAllCheck(boolean showAllCheck) {
        isShowAllCheck = showAllCheck;
    }

    public void setOnTrackItemClick(onTrackItemClick onTrackItemClick) {
        this.mOnTrackItemClick = onTrackItemClick;
    }

    /**
     * Appends rather than replaces, so each loaded page is added at the end; an empty page leaves
     * the list as is.
     */
    public void setTracks(ArrayList<Track> dataList) {
        if (dataList.size() > 0) {
            tracks.addAll(dataList);
        }
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView player;
        TextView tvTitle;
        TextView tvPlayeCount;
        TextView tvTime;
        TextView tvAdd;
        TextView tvDownLoad;
        LinearLayout llDownLoad;
        ProgressWheel progressWheel;
        LinearLayout llCheck;
        CheckBox checkBox;
        TextView tvHasDown;

        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            player = itemView.findViewById(R.id.img_play);
            tvTitle = itemView.findViewById(R.id.tv_track_title);
            tvPlayeCount = itemView.findViewById(R.id.tv_track_play_count);
            tvTime = itemView.findViewById(R.id.tv_track_play_time);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDownLoad = itemView.findViewById(R.id.tv_download);
            llDownLoad = itemView.findViewById(R.id.ll_down_load);
            progressWheel = itemView.findViewById(R.id.itemDownloadPWStatus);
            llCheck = itemView.findViewById(R.id.ll_check);
            checkBox = itemView.findViewById(R.id.check_box);
            tvHasDown = itemView.findViewById(R.id.tip_has_down);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_track, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Track track = tracks.get(position);

        holder.tvTitle.setText(track.getTrackTitle());
        // A nonzero liveRoomId picks color_9; the row-tap handler below turns 0 into 1, so a track
        // that has been opened is drawn in color_9 on later binds.
        if (track.getLiveRoomId() != 0l) {
            //直播正在播放时设置颜色
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_9));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }
        // Read once per bind; the click handlers below test this captured value, not a fresh one.
        final DownloadState state = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(track.getDataId());

        // The paid flag doubles as the checkbox state in selection mode.
        if (track.isPaid()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        if (isShowAllCheck) {
            holder.llCheck.setVisibility(View.VISIBLE);
            // Already downloaded tracks show the downloaded tip instead of a checkbox and cannot
            // be selected.
            if (state == DownloadState.FINISHED) {
                holder.checkBox.setVisibility(View.GONE);
                holder.tvHasDown.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.tvHasDown.setVisibility(View.GONE);
            }
        } else {
            holder.llCheck.setVisibility(View.GONE);
        }


        holder.tvPlayeCount.setText(Utils.formatPlayCount(track.getPlayCount()) + "次");
        //如果是直播显示时间占位 -》 时间格式化 /总时长
        holder.tvTime.setText(Utils.timeParse(track.getLiveRoomId()) + "/" + Utils.timeParse(track.getDuration()));
        refreshDownLoadView(holder, track, state);

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state read at bind time: finished tracks ignore taps, others flip the
                // paid flag, tell the listener, and rebind this row so the checkbox redraws.
                if (isShowAllCheck) {
                    if (state == DownloadState.FINISHED) {
                        return;
                    }
                    tracks.get(position).setPaid(!tracks.get(position).isPaid());
                    if (mOnTrackItemClick != null) {
                        mOnTrackItemClick.onCheckClick(position);
                    }
                    notifyItemChanged(position);
                } else {
                    // Records a click log keyed by the track's data id and its position before
                    // opening the player.
                    LogBeanUtil.getInstance().addClickLog("TRACK#" + tracks.get(position).getDataId(), position + "", "LIST", "AUDIOALBULM", "AUDIOALBUM", true);
                    Intent intent = new Intent(mContext, TrackPlayActivity.class);
                    //如果时直播则 设置liveTime 为 1
                    if (tracks.get(position).getLiveRoomId() == 0) {
                        tracks.get(position).setLiveRoomId(1L);
                    }
                    // The player gets the whole tracks list and the tapped position through
                    // XiMaUtile rather than through intent extras, so this must run before
                    // startActivity.
                    XiMaUtile.getInstance().setList(tracks, position);
                    mContext.startActivity(intent);
                }

            }
        });


        // hasSample selects the added icon and disables the button, so touches no longer reach its
        // click listener; otherwise the add icon is shown and the button is enabled. setBounds is
        // needed because setCompoundDrawables draws with the bounds already set on the drawable.
        if (track.isHasSample()) {
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.iv_right_added);
            holder.tvAdd.setEnabled(false);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.tvAdd.setCompoundDrawables(drawableRight, null, null, null);
        } else {
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.iv_right_add);
            holder.tvAdd.setEnabled(true);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.tvAdd.setCompoundDrawables(drawableRight, null, null, null);
        }

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTrackItemClick != null) {
                    // Reports AlbumListAdapter.TYPE_ALBUM as the type, together with the Track
                    // itself.
                    mOnTrackItemClick.onRightClick(position, AlbumListAdapter.TYPE_ALBUM, track);
                }
            }
        });
    }

    private void setViewItem() {
    }

    /**
     * FINISHED is tested first; any other state whose value is below FINISHED's shows the loading
     * animation, and NOADD reaches its own branch only when its value is not below FINISHED's.
     */
    public void refreshDownLoadView(ViewHolder holder, final Track track, final DownloadState state) {
        Log.i("TAG", "state:" + state);
        if (state == DownloadState.FINISHED) {//下载完成
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(5);
        } else if (state.value() < DownloadState.FINISHED.value()) {//下载开始却未完成
            holder.progressWheel.setStartLoadingAni(true);
            holder.progressWheel.setDownloadState(1);
        } else if (state == DownloadState.NOADD) {//未开始
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(0);
        }
        holder.llDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early whenever the Wi-Fi-only check fails, so no download is queued and
                // no toast is shown.
                if (!Utils.checkOnlyWifi(mContext, false, true)) {//仅wifi开关检查
                    return;
                }
                if (state != DownloadState.FINISHED) {
                    // Queues the track by its data id; the callbacks are empty, so nothing here
                    // reacts to the outcome.
                    XmDownloadManager.getInstance().downloadSingleTrack(track.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                        @Override
                        public void begin() {
                        }

                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(AddDownloadException e) {
                        }
                    });
                } else {
                    // A track that was already finished at bind time gets a toast instead of a
                    // second download.
                    ToastUtils.toast(mContext, mContext.getString(R.string.toast_has_download));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks != null ? tracks.size() : 0;
    }

    /**
     * Implemented by the owner of the list; onRightClick receives the position, a type constant
     * and the track, and onCheckClick the position whose selection was flipped.
     */
    public interface onTrackItemClick {
        public void onRightClick(int positon, int type, Object ojb);

        public void onCheckClick(int positon);

        public void setList(ArrayList<Track> tracks);
    }
}
