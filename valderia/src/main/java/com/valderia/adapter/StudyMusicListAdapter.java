/*
 * Shows the user's audio items in a RecyclerView as one header row followed by one row per
 * MusicBean, and keeps a parallel list of player Track objects built from the same beans.
 * setMusicList replaces the beans and rebuilds the tracks with produceTracks, so bean and track
 * indices line up and the adapter position minus one maps to both. onBindViewHolder dispatches by
 * view type, and setViewItem fills an audio row and wires its click handler. A click checks
 * network and login, hands the whole track list with the tapped index to XiMaUtile, and starts
 * MusicPlayActivity. Long presses go to the registered listener.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.MusicPlayActivity;
import com.valderia.ui.SearchResultActivity;
import com.valderia.util.AdapterItemUtil;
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

public class StudyMusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty rather than null, and setMusicList ignores null, so the size checks below are
     * what guard an empty list.
     */
    private ArrayList<MusicBean> musicList = new ArrayList<>();
    /**
     * Rebuilt from the beans by produceTracks; index k holds the Track for musicList.get(k).
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    private Activity mContext;
    /**
     * Must be set before any audio row binds, because setViewItem calls it without a null check.
     */
    AdapterItemUtil adapterItemUtil;
    private static final int TYPE_MUSIC = 1;
    private static final int TYPE_TITLE = 0;
    private OnItemClickListener mListener;


    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    StudyMusicListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the previous beans and tracks are kept; no refresh is triggered
     * here, so the caller must notify the adapter.
     */
    void setMusicList(ArrayList<MusicBean> list) {
        if (list != null) {
            musicList = list;
            produceTracks(list);
        }
    }

    public void setAdapterItemUtil(AdapterItemUtil adapterItemUtil) {
        this.adapterItemUtil = adapterItemUtil;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per bean: 5 beans give 6 rows, and no beans give 0.
        int size = 0;
        if (musicList != null && musicList.size() > 0) {
            size += musicList.size() + 1;
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;     //0:不显示
        if (musicList != null && musicList.size() > 0) {
            // Every position after 0 is an audio row; getItemCount keeps positions within 1 to
            // size.
            if (position == 0) {
                type = TYPE_TITLE;
            } else {
                type = TYPE_MUSIC;
            }
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TITLE:
                View vLine = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_head, parent, false);
                viewHolder = new TitleViewHolder(vLine);
                break;

            case TYPE_MUSIC:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_music, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on getItemViewType matches each cast to the holder class that
        // onCreateViewHolder built for the same type.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.tvHeadView.setText(mContext.getResources().getString(R.string.text_music_oneself));
                break;

            case TYPE_MUSIC:
                setViewItem((ItemViewHolder) holder, position);
                break;
        }
    }

    private void setViewItem(@NonNull ItemViewHolder holder, int i) {
        if (musicList != null && musicList.size() > 0) {
            final int position = i;
            // Row 0 is the header, so position 3 shows musicList.get(2).
            final MusicBean musicBean = musicList.get(i - 1);
            // 31 is the resource type code for audio in this adapter, reused in the long-press
            // callback and as the track program id.
            adapterItemUtil.setCourseItemView(position, 31, holder.ll_delete, holder.checkBox, this);
            if (!TextUtils.isEmpty(musicBean.getAudio_bg_img())) {
                ImageLoader.getInstance().displayImage(musicBean.getAudio_bg_img(), holder.cover, BaseOptions.getInstance().getXimaOptions());
            } else {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.img_default_music, holder.cover, BaseOptions.getInstance().getXimaOptions());
            }
            if (!TextUtils.isEmpty(musicBean.getAudio_name())) {
                holder.tvTitle.setText(musicBean.getAudio_name());
            } else holder.tvTitle.setText("");


            // An empty play count is written back into the bean as "0" so that Integer.parseInt
            // gets a number; any other non-numeric text throws NumberFormatException.
            if (TextUtils.isEmpty(musicBean.getAudio_play_num())) {
                musicBean.setAudio_play_num("0");
            }
            holder.tvPlayCount.setText(String.format("播放次数：%s", Utils.formatPlayCount(Integer.parseInt(musicBean.getAudio_play_num()))));

            // Duration gets the same treatment: an empty value is stored as "0", then the value is
            // parsed as a long for Utils.timeParse.
            if (TextUtils.isEmpty(musicBean.getAudio_time())) {
                musicBean.setAudio_time("0");
            }
            holder.tvTime.setText(String.format("时长：%s", Utils.timeParse(Long.parseLong(musicBean.getAudio_time()))));

            // The add icon is hidden on every audio row in this adapter.
            holder.ivRight.setVisibility(View.GONE);
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Network is checked before login, so offline users see the network error
                    // toast even when they are logged out.
                    if (SystemUtils.checkAllNet(mContext)) {
                        if (UserUtils.isLogin()) {
                            /**
                             * ADD LOG
                             */
                            LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, "" + position,
                                    "LIST#AUDIO", "SEARCH_RESULT", "AUDIOALBUM#" + musicBean.getId(), true);
                            Intent intent = new Intent(mContext, MusicPlayActivity.class);
                            // The player gets a new ArrayList holding the current tracks, so a
                            // later rebuild by produceTracks leaves the handed-over list intact;
                            // position - 1 selects the tapped track.
                            ArrayList<Track> list = new ArrayList<Track>(tracks);
                            XiMaUtile.getInstance().setList(list, position - 1);
                            // resource_id carries the bean's id to MusicPlayActivity.
                            intent.putExtra("resource_id", musicBean.getId());
                            mContext.startActivity(intent);
                        } else {
                            UserUtils.toLogin(mContext);
                        }
                    } else {
                        DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        // Reports the bean index and the bean itself; true is returned even
                        // without a listener, which consumes the long press so no click follows.
                        mListener.onItemLongClick(position - 1, 31, musicBean, v);
                    }

                    return true;
                }
            });
        }

    }

    /**
     * Builds one Track per MusicBean in list order; clearing first means the track list reflects
     * only the latest beans.
     */
    private void produceTracks(ArrayList<MusicBean> list) {

        tracks.clear();

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {

                MusicBean bean = list.get(i);

                Track track = new Track();
                SubordinatedAlbum album = new SubordinatedAlbum();
                // The album carries only the cover, set as its middle-size image.
                album.setCoverUrlMiddle(bean.getAudio_bg_img());

                /**
                 * Ximalaya
                 */

                track.setKind("track");

                /**
                 *   DownLoad
                 */

                String url = bean.getResource_link();
                // The resource link is used as the download path and for each play URL field set
                // here.
                track.setDownloadedSaveFilePath(url);
                track.setPlayUrl32(url);
                track.setPlayUrlAmr(url);
                track.setPlayPathHq(url);

                /**
                 *    Item Information
                 */

                track.setPlaySize32((int) Math.floor(Double.valueOf(bean.getAudio_size())));
                track.setTrackIntro(bean.getAudio_content());
                // Program id 31 matches the audio resource type code used in setViewItem.
                track.setProgramId(31L);
                track.setCoverUrlLarge(bean.getAudio_bg_img());
                track.setCoverUrlMiddle(bean.getAudio_bg_img());
                track.setCoverUrlSmall(bean.getAudio_bg_img());
                track.setTrackTitle(bean.getAudio_name());
                // Empty play count and duration default to 0 here without changing the bean; other
                // non-numeric text throws NumberFormatException.
                track.setPlayCount(TextUtils.isEmpty(bean.getAudio_play_num()) ? 0 : Integer.parseInt(bean.getAudio_play_num()));
                track.setDuration(TextUtils.isEmpty(bean.getAudio_time()) ? 0 : Integer.parseInt(bean.getAudio_time()));
                track.setDownloadedSaveFilePath(bean.getResource_link());
                track.setAlbum(album);
                // The bean id must be numeric for Long.parseLong, and the same id is also kept as
                // the sequence id string.
                track.setDataId(Long.parseLong(bean.getId()));
                track.setSequenceId(bean.getId());
                // The bean's enrolled flag is stored in the track's sample flag.
                track.setHasSample(bean.isEnrolled());


                /**
                 * add to Track List
                 */

                tracks.add(track);

            }

        }


    }



    /**
     * Header row holder; its text is set from a string resource on each bind.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvHeadView;

        TitleViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            tvHeadView = itemView.findViewById(R.id.tv_study_head);
        }
    }


    /**
     * Holds the views of an audio row, looked up once when the row is inflated.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;
        TextView tvTime;
        ImageView ivRight;
        TextView tvDownLoad;
        ProgressWheel progressWheel;
        LinearLayout llDownload;
        TextView tvHeadView;
        TextView tvLookMore;
        LinearLayout ll_delete;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);

            parent = itemView;

            cover = itemView.findViewById(R.id.cover);
            tvTitle = itemView.findViewById(R.id.title);
            tvPlayCount = itemView.findViewById(R.id.playCount);
            tvTime = itemView.findViewById(R.id.time);
            ivRight = itemView.findViewById(R.id.iv_right_add);
            tvDownLoad = itemView.findViewById(R.id.tv_download);
            progressWheel = itemView.findViewById(R.id.itemDownloadPWStatus);
            llDownload = itemView.findViewById(R.id.ll_down_load);
            ll_delete = parent.findViewById(R.id.ll_delete);
            checkBox = parent.findViewById(R.id.cb_adapter_item);
        }

    }




    /**
     * Replaces any earlier listener; passing null stops long presses from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Despite its name, its only callback is for long presses, with the bean index, type 31, the
     * MusicBean and the pressed view.
     */
    public interface OnItemClickListener {
        void onItemLongClick(int position, int resourceType, Object object, View view);
    }

}
