/*
 * Lists audio search results in a RecyclerView and starts playback of a chosen item. setMusicList
 * stores the beans and builds a parallel list of Track objects with produceTracks, so index i in
 * both lists refers to the same audio. Binding shows the cover, title, play count and duration of
 * each bean. Tapping a row while online and logged in logs the click, hands a copy of all tracks
 * with the start index to XiMaUtile and opens MusicPlayActivity. The add-to-study control reports
 * through OnItemClickListener.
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
import com.valderia.toast.DefaultToast;
import com.valderia.ui.MusicPlayActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.ProgressWheel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/*
 * 音频列表Adapter
 * */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    /**
     * 音频
     */
    private static final int TYPE_MUSIC = 1;//音频
    /**
     * 事件监听
     */
    private OnItemClickListener mListener;
    /**
     * Kept aligned by index with tracks; setMusicList replaces both together.
     */
    private ArrayList<MusicBean> musicList = new ArrayList<>();
    private ArrayList<Track> tracks = new ArrayList<>();
    private Activity mContext;

    public MusicListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * A null list is ignored, leaving the previous items and tracks as they were.
     */
    public void setMusicList(ArrayList<MusicBean> musicList) {
        if (null != musicList) {
            this.musicList = musicList;
            produceTracks(musicList);
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise the list size.
        return null != musicList && musicList.size() > 0 ? musicList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        setItemView(holder, i);
    }

    private void setItemView(@NonNull final ViewHolder holder, final int position) {
        if (null != musicList && musicList.size() > 0) {
            final MusicBean musicBean = musicList.get(position);
            if (!TextUtils.isEmpty(musicBean.getAudio_bg_img()))
                ImageLoader.getInstance().displayImage(musicBean.getAudio_bg_img(), holder.cover, BaseOptions.getInstance().getXimaOptions());
            else
                ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_music_bg, holder.cover, BaseOptions.getInstance().getXimaOptions());


            if (!TextUtils.isEmpty(musicBean.getAudio_name())) {
                holder.tvTitle.setText(musicBean.getAudio_name());
            } else holder.tvTitle.setText("");
            // An empty play count is written back to the bean as "0" before parsing; a non-numeric
            // value makes Integer.parseInt throw.
            if (TextUtils.isEmpty(musicBean.getAudio_play_num()))
                musicBean.setAudio_play_num("0");
            holder.tvPlayCount
                    .setText("播放次数：" + Utils.formatPlayCount(Integer.parseInt(musicBean.getAudio_play_num())));
            // Same rule for the duration, which is parsed as a long.
            if (TextUtils.isEmpty(musicBean.getAudio_time()))
                musicBean.setAudio_time("0");
            holder.tvTime.setText("时长：" + Utils.timeParse(Long.parseLong(musicBean.getAudio_time())));
            // The add-to-study control is hidden on every bind. Its enabled state and look below
            // still follow isEnrolled: once the item is enrolled, the control is disabled and
            // shown as added.
            holder.llAddStudy.setVisibility(View.GONE);
            if (musicBean.isEnrolled()) {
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

            // Sends type 31 with the bean; produceTracks stores the same code as each track's
            // program id. A logged-out user is sent to login instead.
            holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //添加到学习室
                    if (UserUtils.isLogin()) {
                        if (null != mListener)
                            mListener.onRightClick(position, 31, musicBean);
                    } else {
                        //登录
                        UserUtils.toLogin(mContext);
                    }
                }
            });

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Network is checked before login, so an offline user gets the error toast
                    // even when logged out.
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {
                            // The click log takes its keyword from a static field of
                            // SearchResultActivity and records the row position as text.
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "",
                                    "LIST#AUDIO", "SEARCH_RESULT", "AUDIOALBUM#" + musicBean.getId(),
                                    true);
                            Intent intent = new Intent(mContext, MusicPlayActivity.class);
                            // The player gets its own copy of the track list. position is valid in
                            // it only because tracks and musicList share the same order.
                            ArrayList<Track> list = new ArrayList<>(tracks);
                            XiMaUtile.getInstance().setList(list, position);
                            intent.putExtra("resource_id", musicBean.getId());
                            mContext.startActivity(intent);
                        } else {
                            //登录
                            UserUtils.toLogin(mContext);
                        }
                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    private void produceTracks(ArrayList<MusicBean> musicList) {

        // Cleared first so that repeated calls don't append to tracks built from an earlier list.
        tracks.clear();
        if (null != musicList && musicList.size() > 0) {
            for (int i = 0; i < musicList.size(); i++) {
                MusicBean musicBean = musicList.get(i);
                Track trackBean = new Track();
                SubordinatedAlbum album = new SubordinatedAlbum();
                album.setCoverUrlMiddle(musicBean.getAudio_bg_img());
                trackBean.setKind("track");
                // The single resource link fills the download path and every play URL field.
                String resource_link = musicBean.getResource_link();
                trackBean.setDownloadedSaveFilePath(resource_link);
                trackBean.setPlayUrl32(resource_link);
                trackBean.setPlayUrlAmr(resource_link);
                trackBean.setPlayPathHq(resource_link);
                // Size is parsed as a double and floored, e.g. "123.7" gives 123. A null or empty
                // size becomes 0, and a non-numeric size throws
                // NumberFormatException.
                trackBean.setPlaySize32(TextUtils.isEmpty(musicBean.getAudio_size()) ? 0 : (int) Math.floor(Double.valueOf(musicBean.getAudio_size())));//音频大小
                trackBean.setTrackIntro(musicBean.getAudio_content());
                trackBean.setProgramId(31L);//音频
                trackBean.setCoverUrlLarge(musicBean.getAudio_bg_img());
                trackBean.setCoverUrlMiddle(musicBean.getAudio_bg_img());
                trackBean.setCoverUrlSmall(musicBean.getAudio_bg_img());
                trackBean.setTrackTitle(musicBean.getAudio_name());
                // Play count and duration use Integer.parseInt, so empty text becomes 0 and
                // non-numeric text throws. Unlike binding, this leaves the bean unchanged.
                trackBean.setPlayCount(TextUtils.isEmpty(musicBean.getAudio_play_num()) ? 0 : Integer.parseInt(musicBean.getAudio_play_num()));
                trackBean.setDuration(TextUtils.isEmpty(musicBean.getAudio_time()) ? 0 : Integer.parseInt(musicBean.getAudio_time()));
                trackBean.setDownloadedSaveFilePath(musicBean.getResource_link());
                trackBean.setAlbum(album);
                // The id must be numeric, since Long.parseLong throws otherwise; the same id is
                // also stored as the string sequence id.
                trackBean.setDataId(Long.parseLong(musicBean.getId()));
                trackBean.setSequenceId(musicBean.getId());
                // Enrollment is carried in the track's hasSample flag.
                trackBean.setHasSample(musicBean.isEnrolled());
                tracks.add(trackBean);
            }
        }
    }

    @Override
    @NonNull
    public MusicListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewType) {
        View view;
        int layout = 0;
        // Only TYPE_MUSIC has a layout, and getItemViewType always returns it, so every row uses
        // item_search_music.
        switch (viewType) {
            case TYPE_MUSIC:
                layout = R.layout.item_search_music;
                break;
        }
        view = LayoutInflater.from(mContext).inflate(layout, viewGroup, false);
        return new ViewHolder(view, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_MUSIC;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover, ivAdd;
        TextView tvTitle, tvPlayCount, tvTime, tvDownLoad, tvAddStudy, tvHeadView, tvLookMore;
        ProgressWheel progressWheel;
        LinearLayout llDownload;
        View llAddStudy;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            parent = itemView;
            // Views are looked up only for the music type, which is the only type this adapter
            // produces.
            if (viewType == TYPE_MUSIC) {//音频
                cover = parent.findViewById(R.id.cover);
                tvTitle = parent.findViewById(R.id.title);
                tvPlayCount = parent.findViewById(R.id.playCount);
                tvTime = parent.findViewById(R.id.time);
                tvDownLoad = parent.findViewById(R.id.tv_download);
                progressWheel = parent.findViewById(R.id.itemDownloadPWStatus);
                llDownload = parent.findViewById(R.id.ll_down_load);
                llAddStudy = parent.findViewById(R.id.llAddStudy);
                ivAdd = parent.findViewById(R.id.ivAddStudy);
                tvAddStudy = parent.findViewById(R.id.tvAddStudy);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件回调
         */
        void onRightClick(int position, int type, Object object);
    }
}
