/*
 * Binds a list of search-result audio tracks to rows of one shared item layout, and shows a single
 * placeholder row when the list is empty. The owning screen supplies data through the setters and
 * must refresh the RecyclerView itself, because none of them notify it. Each bound row reads the
 * track's download state from XmDownloadManager to draw the download wheel. Its clicks check
 * network and login, then hand off to the registered listener, to the download manager, or to a
 * study-state check that starts TrackPlayActivity with a one-track queue. The refreshing and
 * isMooc flags only decide which empty placeholder, if any, is visible.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.interf.JoinStudyCallBack;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.SearchResultActivity;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.util.LogBeanUtil;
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

/**
 * 搜索资源音频列表adapter
 */

public class ResourceSearchTrackAdapter extends RecyclerView.Adapter<ResourceSearchTrackAdapter.ViewHolder> {

    private Activity mContext;
    private int total = 0;
    private Track trackInfo;
    private List<Track> trackList = new ArrayList<>();
    private String keyword;
    /**
     * While true, every bind hides both empty placeholders, so no empty message shows during a
     * reload even when the list is empty.
     */
    boolean refreshing = false;
    /**
     * Receives add-study clicks as onRightClick(position, 22, track). It may stay null, and then
     * such clicks do nothing for a logged-in user.
     */
    private SearchResultTrackAdapter.OnItemClickListener mListener;
    /**
     * Picks which empty placeholder shows: rl_empty_army when true, rl_empty otherwise.
     */
    boolean isMooc = false;

    /**
     * Keeps the caller's list object rather than copying it. Later changes to that list, including
     * the clear and addAll done by the other setTrackList overload, therefore act on the caller's
     * list too. The caller must notify the adapter afterwards.
     */
    public void setTrackList(List<Track> trackList, int total, String keyword) {
        this.trackList = trackList;
        this.total = total;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Copies the given elements into the current list and sets total to the new size. Passing an
     * empty list leaves one placeholder row.
     */
    public void setTrackList(List<Track> list) {
        trackList.clear();
        trackList.addAll(list);
        total = trackList.size();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setMooc(boolean mooc) {
        isMooc = mooc;
    }

    /**
     * Same effect as clearTracks. Once the adapter is notified, getItemCount reports one row, the
     * empty placeholder.
     */
    public void clearTrackList() {
        if (trackList != null && trackList.size() > 0)
            trackList.clear();
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change what the next bind shows.
     */
    public List<Track> getTrackList() {
        return trackList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void clearTracks() {
        if (trackList != null && trackList.size() > 0)
            trackList.clear();
    }

    public ResourceSearchTrackAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Reports one row for an empty list so that onBindViewHolder can draw the empty placeholder in
     * its place; otherwise reports one row per track.
     */
    @Override
    public int getItemCount() {
        return trackList.size() == 0 ? 1 : trackList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Non-empty list: show the track content and hide both placeholders, since a recycled
        // holder may still have one of them visible.
        if (trackList != null && trackList.size() > 0) {
            final Track track = trackList.get(position);
            holder.rlContainer.setVisibility(View.VISIBLE);
            holder.rl_empty.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
            // Falls back to the announcer's nickname when the track has no title.
            if (TextUtils.isEmpty(track.getTrackTitle())) {
                holder.tvTitle.setText(track.getAnnouncer().getNickname());
            } else {
                holder.tvTitle.setText(track.getTrackTitle());
            }
            // Clears the album line when there is no album, so a recycled row does not keep the
            // previous track's album text.
            if (track.getAlbum() != null) {
                holder.tvAlbumName.setText("所属音频专辑：" + track.getAlbum().getAlbumTitle());
            } else {
                holder.tvAlbumName.setText("");
            }
            holder.tvPlayCount.setText("播放次数：" + Utils.formatPlayCount(track.getPlayCount()));
            holder.tvDuration.setText("时长：" + Utils.timeParse(track.getDuration()));
            refreshDownLoadView(holder, track);
            // The add-study row is hidden here, but its style and click handler are still set
            // below from isHasSample. A track that has a sample gets the disabled, already-added
            // style.
            holder.llAddStudy.setVisibility(View.GONE);
            // 设置是否已经添加过学习
            if (track.isHasSample()) {
                holder.llAddStudy.setEnabled(false);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
            } else {
                holder.llAddStudy.setEnabled(true);
                holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
            }
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users forward the click to the listener with type code 22;
                    // everyone else is sent to login.
                    if (UserUtils.isLogin()) {
                        if (mListener != null)
                            mListener.onRightClick(position, 22, track);
                    } else {
                        UserUtils.toLogin(mContext);
                    }
                }
            });

            // Row click order is network check, then login, then a click log, then the study
            // join-state check. A failed step stops the chain with a toast or a login prompt.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {
                            // The log uses the static SearchResultActivity.strKeyword, not this
                            // adapter's keyword field.
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#AUDIO", "SEARCH_RESULT", "AUDIOALBUM#" + track.getDataId(), true);
                            // Only the noJoinStudyCallBack path is handled here, and it opens the
                            // player for this track.
                            Utils.getStudyJoinState(mContext, 22, String.valueOf(track.getDataId()), track, new JoinStudyCallBack() {
                                @Override
                                public void noJoinStudyCallBack() {
                                    Intent intent = new Intent(mContext, TrackPlayActivity.class);
                                    // Queues just this track at index 0 in XiMaUtile before
                                    // starting the player. This local list shadows the adapter's
                                    // trackList.
                                    List<Track> trackList = new ArrayList<>();
                                    trackList.add(track);
                                    XiMaUtile.getInstance().setList(trackList, 0);
                                    Utils.postSelectedResource(mContext, String.valueOf(22), String.valueOf(track.getDataId()), track.getTrackTitle());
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


        } else {
            // Empty list: drop the row click left on a recycled holder, show the placeholder
            // chosen by isMooc and hide the track content.
            holder.parent.setOnClickListener(null);
            if (isMooc) {
                holder.rl_empty_army.setVisibility(View.VISIBLE);
                holder.rl_empty.setVisibility(View.GONE);
            } else {
                holder.rl_empty.setVisibility(View.VISIBLE);
                holder.rl_empty_army.setVisibility(View.GONE);
            }
            holder.rlContainer.setVisibility(View.GONE);
        }

        // Applied last so that it overrides the placeholder chosen above.
        if (refreshing) {
            holder.rl_empty.setVisibility(View.GONE);
            holder.rl_empty_army.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the track's download state to the label and wheel. FINISHED shows the label with wheel
     * state 5. Any state whose value is below FINISHED's shows the loading animation with state 1.
     * NOADD shows the label with state 0, and that branch is reached only when its value is not
     * below FINISHED's. Any other state leaves the views as the recycled holder had them.
     */
    public void refreshDownLoadView(ViewHolder holder, Track track) {
        DownloadState state = XmDownloadManager.getInstance().getSingleTrackDownloadStatus(track.getDataId());
        if (state == DownloadState.FINISHED) { // 下载成功
            holder.tvDownLoad.setVisibility(View.VISIBLE);
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(5);
        } else if (state.value() < DownloadState.FINISHED.value()) { // 小于下载成功
            holder.tvDownLoad.setVisibility(View.INVISIBLE);
            holder.progressWheel.setStartLoadingAni(true);
            holder.progressWheel.setDownloadState(1);
        } else if (state == DownloadState.NOADD) { // 还没下载
            holder.tvDownLoad.setVisibility(View.VISIBLE);
            holder.progressWheel.setStartLoadingAni(false);
            holder.progressWheel.setDownloadState(0);
        }

        // The click uses the state read at bind time, not a fresh one. It needs login and a
        // passing Utils.checkOnlyWifi. It then starts a download for any state other than
        // FINISHED, or shows the already-downloaded toast.
        holder.llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    if (!Utils.checkOnlyWifi(mContext, false, true)) {
                        return;
                    }
                    if (state != DownloadState.FINISHED) {
                        // The progress callbacks are empty, so the row's wheel changes only when
                        // the row is bound again.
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
                        ToastUtils.toast(mContext, mContext.getString(R.string.toast_has_download));
                    }
                } else {
                    UserUtils.toLogin(mContext);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whether content or placeholder, is inflated from the same layout.
        View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.item_resource_search_track, parent, false);
        return new ViewHolder(itemLayout, viewType);
    }

    /**
     * 设置单个条目点击 事件
     */
    public void setOnItemClickListener(SearchResultTrackAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Caches the views of item_resource_search_track. rlContainer holds the track content, and
     * rl_empty and rl_empty_army are the two placeholders toggled in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvAlbumName;
        TextView tvPlayCount;
        TextView tvTotal;
        TextView tvDuration;
        View llAddStudy;
        TextView tvAddStudy;
        ImageView ivAdd;
        LinearLayout llDownload;
        TextView tvDownLoad;
        ProgressWheel progressWheel;
        RelativeLayout rlContainer;
        TextView tvHeadView, tvLookMore;
        View rl_empty, rl_empty_army;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // 音频item节点
            parent = itemView;
            cover = itemView.findViewById(R.id.cover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPlayCount = itemView.findViewById(R.id.tv_track_play_count);
            tvTotal = itemView.findViewById(R.id.album_total);
            tvDuration = itemView.findViewById(R.id.play_duration);
            tvAlbumName = itemView.findViewById(R.id.album_name);
            llAddStudy = itemView.findViewById(R.id.llAddStudy);
            ivAdd = itemView.findViewById(R.id.ivAddStudy);
            tvAddStudy = itemView.findViewById(R.id.tvAddStudy);
            tvDownLoad = itemView.findViewById(R.id.tv_download);
            progressWheel = itemView.findViewById(R.id.itemDownloadPWStatus);
            llDownload = itemView.findViewById(R.id.ll_down_load);
            rlContainer = itemView.findViewById(R.id.rl_container);
            rl_empty = itemView.findViewById(R.id.rl_empty);
            rl_empty_army = itemView.findViewById(R.id.rl_empty_army);
        }
    }
}
