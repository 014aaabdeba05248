/*
 * Shows the self-built audio section of a search result page in a RecyclerView. The section has a
 * header row, at most the first two audio items, and a "look more" row. Besides the displayed
 * MusicBean list, it keeps a parallel list of Ximalaya open SDK Track objects that setMusicList
 * rebuilds through produceTracks. Tapping item n can then hand the whole track list to the player,
 * starting at index n. getItemCount, getItemViewType and onBindViewHolder share one position
 * layout and must change together. Tapping an item checks network and login and opens the player
 * through a study-join check; the add control reports to OnItemClickListener; look-more opens the
 * full audio list screen.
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
import com.valderia.ui.MusicPlayActivity;
import com.valderia.ui.SearchMusicListActivity;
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

public class SearchResultMusicAdapter extends RecyclerView.Adapter<SearchResultMusicAdapter.ViewHolder> {
    /**
     * Type codes. TYPE_TITLE is 0, the same value getItemViewType returns for a position outside
     * the section.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_MUSIC = 1;
    private static final int TYPE_LOOK_MORE = 2;
    private Activity mContext;

    /**
     * Starts empty. setMusicList fills it in place, while setTrackList replaces it with the
     * caller's list.
     */
    private ArrayList<MusicBean> musicList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Hit count shown in and forwarded by the look-more row. setMusicList resets it to the list
     * size, and setTotal overrides it.
     */
    private int total = 0;
    /**
     * Tracks built from musicList in the same order, so index i here matches musicList index i.
     * Only setMusicList rebuilds this list.
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    private String keyword;
    private boolean isVague;

    public SearchResultMusicAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setVague(boolean vague) {
        isVague = vague;
    }

    /**
     * Swaps in the caller's list by reference and sets total and keyword, but leaves tracks as
     * they were. Playback therefore still uses the tracks from the last setMusicList call. No
     * refresh is triggered.
     */
    public void setTrackList(ArrayList<MusicBean> musicList, int total, String keyword) {
        this.musicList = musicList;
        this.total = total;
        this.keyword = keyword;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Copies the beans into the adapter's own list, sets total to the copied count and rebuilds
     * tracks. Because total is overwritten here, a larger search total must be set with setTotal
     * after this call.
     */
    public void setMusicList(ArrayList<MusicBean> musicList) {
        this.musicList.clear();
        this.musicList.addAll(musicList);
        this.total = this.musicList.size();

        //每次对tracks集合进行塞值
        produceTracks(musicList);
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public int getItemCount() {
        // A non-empty list gives 1 header + min(size, 2) items + 1 look-more row. So 3 beans give
        // 4 rows and 1 bean gives 3.
        int item_count = 0;

        if (musicList != null && musicList.size() > 0) {

            int i = 0;

            //标题栏
            item_count = item_count + 1;

            if (musicList.size() > 2)
                i = 2;
            else
                i = musicList.size();


            //list数量 列表
            item_count = item_count + (i + 1);
        }
        return item_count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        // Position 0 is the header, 1 to min(size, 2) are audio items, and the next one is
        // look-more. With 2 beans i becomes 3, so positions 1 and 2 are items and 3 is look-more.
        if (musicList != null && musicList.size() > 0) {
            int i = 0;

            //标题栏
            if (position < i + 1) {
                type = TYPE_TITLE;
                return type;
            }
            i = 1;

            if (musicList.size() > 2)
                i = 3;
            else
                i = musicList.size() + 1;

            //list 音频显示前两个
            if (i > position) {
                type = TYPE_MUSIC;
                return type;
            }
            i = i + 1;

            if (i > position) {
                type = TYPE_LOOK_MORE;
                return type;
            }
        }

        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position 包括标题或更多的位置 如果有标题，则position需要减一。
        if (musicList != null && musicList.size() > 0) {
            int i = 0;

            //标题栏
            if (position < i + 1) {
                holder.tvHeadView.setText(mContext.getString(R.string.text_music_oneself));
                return;
            }
            i = 1;

            if (musicList.size() > 2)
                i = 3;
            else
                i = musicList.size() + 1;

            //list 音频显示前两个
            if (i > position) {

                // The header takes position 0, so the bean index is position - 1.
                final MusicBean musicBean = musicList.get(position - 1);

                if (!TextUtils.isEmpty(musicBean.getAudio_bg_img())) {
                    ImageLoader.getInstance().displayImage(musicBean.getAudio_bg_img(), holder.cover, BaseOptions.getInstance().getXimaOptions());
                } else {
                    ImageLoader.getInstance().displayImage("drawable://" + R.mipmap.ic_default_music_bg, holder.cover, BaseOptions.getInstance().getXimaOptions());
                }

                if (!TextUtils.isEmpty(musicBean.getAudio_name())) {
                    holder.tvTitle.setText(musicBean.getAudio_name());
                } else {
                    // Clears the title explicitly, because holders are recycled and would
                    // otherwise keep a previous bean's name.
                    holder.tvTitle.setText("");
                }

                //播放次数
                if (TextUtils.isEmpty(musicBean.getAudio_play_num()))
                    musicBean.setAudio_play_num("0");
                // An empty play count is written back to the bean as "0" before parsing. A
                // non-numeric value makes Integer.parseInt throw.
                holder.tvPlayCount.setText(String.format("播放次数：%s", Utils.formatPlayCount(Integer.parseInt(musicBean.getAudio_play_num()))));

                //时间
                if (TextUtils.isEmpty(musicBean.getAudio_time()))
                    musicBean.setAudio_time("0");
                // Duration follows the same rule: empty becomes "0" in the bean, and the value is
                // parsed as a long before Utils.timeParse formats it.
                holder.tvTime.setText(String.format("时长：%s", Utils.timeParse(Long.parseLong(musicBean.getAudio_time()))));

                //是否添加
                holder.llAddStudy.setVisibility(View.GONE);

                // The add control is hidden just above, but its enabled state and style still
                // follow isEnrolled.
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

                // Only a logged-in user reaches the listener, with type 31 and the bean; otherwise
                // the login screen opens.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             if (UserUtils.isLogin()) {
                                                                 if (mListener != null)
                                                                     mListener.onRightClick(position, 31, musicBean);
                                                             } else {
                                                                 UserUtils.toLogin(mContext);
                                                             }
                                                         }
                                                     }
                );


                holder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This click checks the network first and login second. Without a network
                        // connection only an error toast is shown.
                        if (SystemUtils.checkAllNet(mContext)) {

                            if (UserUtils.isLogin()) {


                                // Logs the click under the static search keyword, with the bean id
                                // as the AUDIOALBUM target.
                                LogBeanUtil.getInstance().addClickLog("SEARCH#" + SearchResultActivity.strKeyword, position + "", "LIST#AUDIO", "SEARCH_RESULT", ("AUDIOALBUM#" + musicBean.getId()), true);


                                // The player is opened only from the noJoinStudyCallBack of the
                                // study-join check for type 31.
                                Utils.getStudyJoinState(mContext, 31, musicBean.getId(), musicBean, new JoinStudyCallBack() {
                                    @Override
                                    public void noJoinStudyCallBack() {

                                        Intent intent = new Intent(mContext, MusicPlayActivity.class);
                                        // Hands the player helper a new list holding the current
                                        // tracks, so a later setMusicList rebuild does not alter
                                        // the list passed here. Index position - 1 selects the
                                        // tapped track, because tracks follows musicList order.
                                        ArrayList<Track> tracks_place = new ArrayList<>(tracks);
                                        XiMaUtile.getInstance().setList(tracks_place, position - 1);
                                        intent.putExtra("resource_id", musicBean.getId());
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

                return;
            }


            i = i + 1;

            if (i > position) {

                // With at most 2 hits every item is already shown, so the row is collapsed to zero
                // height.
                if (total <= 2) {
                    // 当总数小于3个，隐藏更多View
                    ViewGroup.LayoutParams mParams = holder.parent.getLayoutParams();
                    mParams.height = 0;
                    holder.parent.setLayoutParams(mParams);

                } else {
                    // Restores wrap-content height, because a recycled holder may have been
                    // collapsed by the branch above.
                    ViewGroup.LayoutParams mParams = holder.parent.getLayoutParams();
                    mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.parent.setLayoutParams(mParams);
                    // For example, a total of 12 reads 查看更多自建音频（ 12 ）.
                    holder.tvLookMore.setText(String.format("查看更多自建音频（ %s ）", total));

                    // 设置点击事件
                    holder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No target id is logged, since this click opens a list rather than
                            // one audio item.
                            LogBeanUtil.getInstance().addClickLog("SEARCHSINGLETYPE#" + SearchResultActivity.strKeyword, position + "", "LIST#AUDIOALBUM", "SEARCH_RESULT", null, true);

                            //点击事件，跳转更多页面
                            Intent intent = new Intent(mContext, SearchMusicListActivity.class);
                            // The full list screen receives the same total, keyword and vague flag
                            // that this section holds.
                            intent.putExtra("intent_key_periodical_total", total);
                            intent.putExtra("intent_key_search_keyword", keyword);
                            intent.putExtra("intent_key_search_precise", isVague);
                            mContext.startActivity(intent);
                        }
                    });
                }

                return;
            }

        }
    }


    /**
     * Rebuilds tracks from beanList in order, one Track per bean. A null or empty list leaves
     * tracks empty.
     */
    private void produceTracks(ArrayList<MusicBean> beanList) {

        tracks.clear();

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                MusicBean musicBean = beanList.get(i);

                Track track = new Track();
                SubordinatedAlbum album = new SubordinatedAlbum();
                album.setCoverUrlMiddle(musicBean.getAudio_bg_img());

                track.setKind("track");
                // The resource link serves as every play URL and as the saved file path; the path
                // is set again below with the same value.
                String previewPlay = musicBean.getResource_link();
                track.setDownloadedSaveFilePath(previewPlay);
                track.setPlayUrl32(previewPlay);
                track.setPlayUrlAmr(previewPlay);
                track.setPlayPathHq(previewPlay);
                // audio_size may hold a decimal string and is truncated, so "1024.9" gives 1024. A
                // null or empty size becomes 0, and a non-numeric size throws.
                track.setPlaySize32(TextUtils.isEmpty(musicBean.getAudio_size()) ? 0 : (int) Math.floor(Double.valueOf(musicBean.getAudio_size())));
                track.setTrackIntro(musicBean.getAudio_content());
                // Program id 31 matches the type code this adapter uses for audio in its listener
                // and join-state calls.
                track.setProgramId(31);

                track.setCoverUrlLarge(musicBean.getAudio_bg_img());
                track.setCoverUrlMiddle(musicBean.getAudio_bg_img());
                track.setCoverUrlSmall(musicBean.getAudio_bg_img());
                track.setTrackTitle(musicBean.getAudio_name());
                // An empty play count or duration becomes 0. A non-numeric value makes
                // Integer.parseInt throw, ending the loop partway, with musicList already updated
                // by setMusicList.
                track.setPlayCount(TextUtils.isEmpty(musicBean.getAudio_play_num()) ? 0 : Integer.parseInt(musicBean.getAudio_play_num()));
                track.setDuration(TextUtils.isEmpty(musicBean.getAudio_time()) ? 0 : Integer.parseInt(musicBean.getAudio_time()));
                track.setDownloadedSaveFilePath(musicBean.getResource_link());
                track.setAlbum(album);

                // The bean id must be numeric, since Long.parseLong throws otherwise; the same id
                // is also kept as the sequence id string.
                track.setDataId(Long.parseLong(musicBean.getId()));
                track.setSequenceId(musicBean.getId());
                // The enrolled flag is carried in the Track's hasSample field.
                track.setHasSample(musicBean.isEnrolled());

                this.tracks.add(track);
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type to its layout. TYPE_TITLE is 0, so the default type from
        // getItemViewType inflates the header layout.
        int layout = 0;

        switch (viewType) {
            case TYPE_TITLE:
                layout = R.layout.item_search_head;
                break;
            case TYPE_MUSIC:
                layout = R.layout.item_search_music;
                break;
            case TYPE_LOOK_MORE:
                layout = R.layout.item_search_more;
                break;
        }

        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);

        return new ViewHolder(view, viewType);
    }


    /**
     * Keeps the row view as parent and looks up only the views of its own type. The rest remain
     * null, so binding must follow the same position split as getItemViewType.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        View parent;

        ImageView cover;
        TextView tvTitle;
        TextView tvPlayCount;
        TextView tvTime;

        //下载数据
        TextView tvDownLoad;
        ProgressWheel progressWheel;
        LinearLayout llDownload;

        TextView tvHeadView;

        //更多
        TextView tvLookMore;

        //添加学习
        View llAddStudy;
        ImageView ivAdd;
        TextView tvAddStudy;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.parent = view;

            if (viewType == TYPE_MUSIC) {
                cover = view.findViewById(R.id.cover);
                tvTitle = view.findViewById(R.id.title);
                tvPlayCount = view.findViewById(R.id.playCount);
                tvTime = view.findViewById(R.id.time);

                tvDownLoad = view.findViewById(R.id.tv_download);
                progressWheel = view.findViewById(R.id.itemDownloadPWStatus);
                llDownload = view.findViewById(R.id.ll_down_load);

                //添加学习
                llAddStudy = view.findViewById(R.id.llAddStudy);
                ivAdd = view.findViewById(R.id.ivAddStudy);
                tvAddStudy = view.findViewById(R.id.tvAddStudy);


            }


            if (viewType == TYPE_TITLE)
                tvHeadView = view.findViewById(R.id.tv_head);

            if (viewType == TYPE_LOOK_MORE)
                tvLookMore = view.findViewById(R.id.tv_head_more);
        }
    }


    /**
     * Receives add-to-study taps with the adapter position, type code 31 and the MusicBean.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object obj);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
