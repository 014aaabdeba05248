/*
 * Shows the track section of a search result page as a short list: a heading row, at most two
 * tracks, and a row that opens the full track list. getItemCount, getItemViewType and
 * onBindViewHolder each work out the same row layout from trackList's size, so the three must
 * change together. Binding a track row wires the play, add-study and download clicks. Play and
 * add-study check login first, and play also checks the network and the study-join state before
 * opening the player. Download status is read from XmDownloadManager on every bind through
 * refreshDownLoadView. None of the setters notify the RecyclerView, so callers refresh it after
 * changing data.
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
import com.valderia.ui.SearchResultActivity;
import com.valderia.ui.SearchTrackListActivity;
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

public class SearchResultTrackAdapter extends RecyclerView.Adapter<SearchResultTrackAdapter.ViewHolder> {
    /**
     * View-type codes. getItemViewType returns 0 for any position outside the section, and 0
     * matches none of these codes.
     */
    public static final int TYPE_ALBUM=4;
    public static final int TYPE_TITLE=5;
    public static final int TYPE_LOOK_MORE=6;
    private Activity mContext;
    /**
     * Starts as an empty list so the one-argument setTrackList can clear it. The three-argument
     * setter replaces it with the caller's own list.
     */
    private List<Track> trackList=new ArrayList();
    /**
     * Number of matching tracks, shown in the look-more row and used to decide whether that row is
     * visible. It can be larger than trackList's size.
     */
    private int total=0;
    private String keyword;
    /**
     * Passed on unchanged to the full track list under the intent_key_search_precise key.
     */
    private boolean isVague;
    public SearchResultTrackAdapter(Activity context) {
        this.mContext = context;
    }
    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * Keeps a reference to list rather than copying it, so later changes the caller makes to that
     * list show up here after a refresh.
     */
    public void setTrackList(List<Track> list, int total, String keyword) {
        this.trackList = list;
        this.total = total;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Copies list into the held list and sets total to its size, so with two tracks or fewer the
     * look-more row collapses. After the three-argument setter has run, this clears the caller's
     * list, because that list is the one held.
     */
    public void setTrackList(List<Track> list) {
        this.trackList.clear();
        this.trackList.addAll(list);
        this.total = trackList.size();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        // A non-empty list gives a heading, min(size, 2) tracks, then the look-more row. For 5
        // tracks that is 3 + 1 = 4 rows, and for 1 track 2 + 1 = 3 rows. A null or empty list
        // gives 0.
        int count=0;
        if(trackList!=null&&trackList.size()>0){
            count+=trackList.size()>2?3:trackList.size()+1;
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(trackList!=null&&trackList.size()>0) {
            if (1 > position) {
                return TYPE_TITLE;
            }
            // count is one past the last track position: tracks sit at positions 1 to count-1 and
            // look-more sits at count.
            int count=trackList.size() >2?3:trackList.size()+1;
            if (count > position) {
                return TYPE_ALBUM;
            }
            if (count+1 > position) {
                return TYPE_LOOK_MORE;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(trackList!=null&&trackList.size()>0) {
            if (1 > position) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_track));
                return;
            }
            int count=trackList.size() >2?3:trackList.size()+1;
            if (count > position) {
                // Row 1 shows the first track, so positions are shifted by one for the heading.
                final Track track = trackList.get(position - 1);
                // Falls back to the announcer's nickname when the track has no title.
                if(TextUtils.isEmpty(track.getTrackTitle())){
                    holder.tvTitle.setText(track.getAnnouncer().getNickname());
                }else {
                    holder.tvTitle.setText(track.getTrackTitle());
                }
                holder.tvAlbumName.setText("所属音频专辑："+track.getAlbum().getAlbumTitle());
                holder.tvPlayCount.setText("播放次数："+ Utils.formatPlayCount(track.getPlayCount()));
                holder.tvDuration.setText("时长："+ Utils.timeParse(track.getDuration()));
                refreshDownLoadView(holder,track);
                //添加上课学习按钮
                holder.llAddStudy.setVisibility(View.GONE);
                // A track with a sample gets the disabled styling, otherwise the button stays
                // enabled. Both branches set the same four properties, so a recycled holder keeps
                // nothing from its last track.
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
                    public void onClick(View v) {
                        // Forwards the row position, the type code 22 and the track to the
                        // listener. Without login it opens the login flow instead and the listener
                        // is not called.
                        if(UserUtils.isLogin()) {
                            if (mListener != null)
                                mListener.onRightClick(position, 22, track);
                        }else {
                            UserUtils.toLogin(mContext);
                        }
                    }
                });
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Needs network first, then login. The click is logged with the search
                        // keyword before the join-state check runs.
                        if(SystemUtils.checkAllNet(mContext)){
                            if(UserUtils.isLogin()) {
                                LogBeanUtil.getInstance().addClickLog("SEARCH#"+SearchResultActivity.strKeyword,""+position,"LIST#AUDIO",
                                        "SEARCH_RESULT","AUDIOALBUM#" + track.getDataId(), true);
                                // Uses the same type code 22 with the track's data id. Only the
                                // noJoinStudyCallBack path is handled here: it plays the track on
                                // its own by putting a one-item list into XiMaUtile at index 0,
                                // then starts TrackPlayActivity.
                                Utils.getStudyJoinState(mContext, 22, String.valueOf(track.getDataId()),
                                        track, new JoinStudyCallBack() {
                                            @Override
                                            public void noJoinStudyCallBack() {
                                                Intent intent=new Intent(mContext, TrackPlayActivity.class);
                                                List<Track> list=new ArrayList<>();
                                                list.add(track);
                                                XiMaUtile.getInstance().setList(list,0);
                                                mContext.startActivity(intent);
                                            }
                                        });
                            }else {
                                UserUtils.toLogin(mContext);
                            }
                        }else {
                            DefaultToast.makeText(mContext,mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (count+1 > position) {
                // A look-more holder may have been collapsed on an earlier bind, so its height is
                // set again on every bind.
                ViewGroup.LayoutParams params = holder.parent.getLayoutParams();
                // Two tracks or fewer are already all shown, so the row is shrunk to zero height
                // and gets no new click listener. For example, a total of 2 gives height 0.
                if (total <= 2) {
                    params.height = 0;
                    holder.parent.setLayoutParams(params);
                    return;
                }
                // Restores the height saved when the holder was created, and skips setLayoutParams
                // when the height already matches.
                if (params.height != holder.lookMoreHeight) {
                    params.height = holder.lookMoreHeight;
                    holder.parent.setLayoutParams(params);
                }
                holder.tvLookMore.setText(String.format("查看更多音频（ %s ）",total));
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the click, then opens the full track list with the total, keyword
                        // and isVague flag as extras.
                        LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#"+SearchResultActivity.strKeyword,""+position,"LIST#AUDIOALBUM",
                                "SEARCH_RESULT",null,true);
                        Intent mIntent=new Intent(mContext, SearchTrackListActivity.class);
                        mIntent.putExtra("intent_key_periodical_total", total);
                        mIntent.putExtra("intent_key_search_keyword", keyword);
                        mIntent.putExtra("intent_key_search_precise", isVague);
                        mContext.startActivity(mIntent);
                    }
                });
            }
        }
    }

    public void refreshDownLoadView(ViewHolder holder, final Track data) {
        // Status is read at bind time and captured by the click listener below, so a click acts on
        // this snapshot rather than on a fresh lookup.
        final DownloadState state=XmDownloadManager.getInstance().getSingleTrackDownloadStatus(data.getDataId());
        // FINISHED maps to wheel state 5 with the label shown. Any state whose value() is below
        // FINISHED's maps to state 1, with the loading animation on and the label hidden. NOADD
        // maps to state 0. A state that matches none of these leaves the holder's previous look in
        // place.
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
        holder.llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtils.isLogin()) {
                    // A false result from checkOnlyWifi stops the click here.
                    if (!Utils.checkOnlyWifi(mContext, false, true)) {
                        return;
                    }
                    if (state != DownloadState.FINISHED) {
                        // The progress callbacks are empty, so the row's look changes only when it
                        // is bound again.
                        XmDownloadManager.getInstance().downloadSingleTrack(data.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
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
                        // A track that was already finished at bind time only gets a toast.
                        ToastUtils.toast(mContext, mContext.getString(R.string.toast_has_download));
                    }
                }else {
                    UserUtils.toLogin(mContext);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type to its layout. The holder is given the type so it looks up only that
        // layout's views.
        int layout=0;
        switch (viewType){
            case TYPE_ALBUM:
                layout=R.layout.item_search_track;
                break;
            case TYPE_TITLE:
                layout=R.layout.item_search_head;
                break;
            case TYPE_LOOK_MORE:
                layout=R.layout.item_search_more;
                break;
        }
        View itemView= LayoutInflater.from(mContext).inflate(layout,parent,false);
        return new ViewHolder(itemView,viewType);
    }

    /**
     * Fields that do not belong to the holder's view type stay null, so binding code must touch
     * only the fields of the row type it handles.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvTotal;
        TextView tvDuration;
        TextView tvAlbumName;
        TextView tvDownLoad;
        ProgressWheel progressWheel;
        TextView tvPlayCount;
        LinearLayout llDownload;
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;
        TextView tvHeadView;
        TextView tvLookMore;
        /**
         * Height taken from the inflated layout params. It is kept so that a row collapsed to 0
         * can get its own height back when reused.
         */
        int lookMoreHeight;

        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.parent=itemView;
            if(viewType==TYPE_ALBUM){
                cover= itemView.findViewById(R.id.cover);
                tvTitle= itemView.findViewById(R.id.title);
                tvPlayCount= itemView.findViewById(R.id.tv_track_play_count);
                tvTotal= itemView.findViewById(R.id.album_total);
                tvDuration= itemView.findViewById(R.id.play_duration);
                tvAlbumName=itemView.findViewById(R.id.album_name);
                tvDownLoad=itemView.findViewById(R.id.tv_download);
                progressWheel= itemView.findViewById(R.id.itemDownloadPWStatus);
                llDownload= itemView.findViewById(R.id.ll_down_load);
                llAddStudy=itemView.findViewById(R.id.llAddStudy);
                ivAdd=itemView.findViewById(R.id.ivAddStudy);
                tvAddStudy=itemView.findViewById(R.id.tvAddStudy);
            }
            if(viewType==TYPE_TITLE){
                tvHeadView= itemView.findViewById(R.id.tv_head);
            }
            if(viewType==TYPE_LOOK_MORE){
                tvLookMore= itemView.findViewById(R.id.tv_head_more);
                lookMoreHeight= itemView.getLayoutParams().height;
            }
        }
    }

    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mListener=itemClickListener;
    }
    /**
     * Of these methods, this adapter calls only onRightClick, from the add-study button.
     */
    public interface OnItemClickListener {
        void downLoadFail(Track data, int type);
        void downloadSuc(Track data, int type);
        void downloadBegin(Track data ,int type);
        void onRightClick(int position, int type, Object data);
    }
}
