/*
 * Binds at most one recommended content entry into a RecyclerView row inflated from the
 * item_home_type_two layout. The flow matches the six-row adapter: setListRecommend and
 * setOnItemClickListener store state, onCreateViewHolder builds a ViewHolder, and onBindViewHolder
 * passes to setViewItem. setViewItem then fills the text by type through initHolderWithType, sets
 * the reason, attaches the click listener and loads the cover image. This layout has extra views,
 * tvSubTitle, tvNumber and tvStatus, that some types use to show subtitles, durations, update
 * times and start times.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.RecommendContentBean;

import java.util.List;

public class RecommendItemTagTwoAdapter extends RecyclerView.Adapter<RecommendItemTagTwoAdapter.ViewHolder> {

    /**
     * Entries to show, held by reference; only the first is ever bound, since getItemCount caps
     * rows at one.
     */
    private List<RecommendContentBean.DataBean> listRecommend;

    /**
     * Used to inflate the row and to read the count format strings for albums and tracks.
     */
    private Context mContext;
    /**
     * May stay null, in which case taps on the row do nothing.
     */
    private RecommendHomeAdapter.OnItemClickListener mListener;

    /**
     * Package-private, so only code in this package can create the adapter; the list and listener
     * start unset.
     */
    RecommendItemTagTwoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is neither copied nor announced to RecyclerView, so a shown row keeps its old
     * content until an adapter notify method is called.
     */
    public void setListRecommend(List<RecommendContentBean.DataBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecommendItemTagTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type_two, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendItemTagTwoAdapter.ViewHolder holder, int position) {
        setViewItem(holder, position);
    }

    /**
     * The null and empty check matches getItemCount, which reports 0 rows in that case, so get is
     * never reached on an empty list.
     */
    private void setViewItem(@NonNull ViewHolder holder, final int position) {
        if (listRecommend != null && listRecommend.size() > 0) {
            final RecommendContentBean.DataBean dataBean = listRecommend.get(position);
            initHolderWithType(dataBean.getType(), holder, dataBean);
            // Replaces the previous bind's listener and captures the bind-time position and bean,
            // so a list change without a rebind reports the old values.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnItemClick(position, dataBean.getType(), dataBean);
                    }
                }
            });
            // The cover is loaded with the self-paced display options from BaseOptions rather than
            // the vertical ones used by the six-row adapter.
            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), holder.cover, BaseOptions.getInstance().getSelfPacedOptions());
        }
    }

    /**
     * SetTextI18n is suppressed because the course case passes concatenated text to setText, which
     * Android lint flags. Before the switch, only tvSubTitle, tvNumber and tvIdentify are reset.
     * tvName, tvSource and tvStatus are not cleared, so a type that leaves one of them unset keeps
     * the text from the holder's previous bind.
     */
    @SuppressLint("SetTextI18n")
    private void initHolderWithType(int type, @NonNull ViewHolder holder, @NonNull RecommendContentBean.DataBean bean) {
        // 一些公共组件的处理
        holder.tvSubTitle.setVisibility(View.GONE);
        holder.tvNumber.setVisibility(View.GONE);
        holder.tvIdentify.setVisibility(View.GONE);
        setRecommendReason(holder, bean);
        switch (type) {
            case 19:// 话题
                holder.tvIdentify.setVisibility(View.GONE);
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 10:// 百科条目
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 12:// 知天下
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_know));
                holder.tvTitle.setText(bean.getTitle());
                // For this type the source goes into tvStatus, not tvName.
                holder.tvStatus.setText(bean.getSource());
                break;
            case 11:// 期刊
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_periodical));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getStaff());
                holder.tvSource.setText(bean.getSource());
                break;
            case 2:// 课程
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_course));
                holder.tvTitle.setText(bean.getTitle());
                // The course start time goes into tvStatus, and tvName joins staff and org with
                // two spaces, e.g. staff "A" and org "B" give "A  B".
                holder.tvStatus.setText(bean.getStart_time());
                holder.tvName.setText(bean.getStaff() + "  " + bean.getOrg());
                holder.tvSource.setText(bean.getSource());
                break;
            case 5:// 电子书
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_e_book));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getStaff());
                holder.tvSource.setText(bean.getSource());
                break;
            case 31:// 音乐
                // Without audio data only the title shows. A play count or duration that is
                // missing or not a number counts as 0.
                MusicBean musicBean = bean.getAudio_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_music_oneself));
                holder.tvSubTitle.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                if (musicBean == null) {
                    break;
                }
                // Html.fromHtml renders the markup in the audio content into styled text for
                // tvSubTitle.
                holder.tvSubTitle.setText(Html.fromHtml(musicBean.getAudio_content()));
                holder.tvName.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(musicBean.getAudio_play_num()))));
                // The duration goes into tvNumber, which this case makes visible. Unlike the
                // six-row adapter, it is written without first checking that the duration text is
                // non-empty.
                holder.tvNumber.setText(String.format("时长：%s", Utils.timeParse(Utils.parseInteger(musicBean.getAudio_time()))));
                break;
            case 32:// 调查问卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_questionnaire));
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 24:// 实践活动任务
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_activity_task));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getAbout());
                holder.tvSource.setText(bean.getUpdate_time());
                break;
            case 14:
            case 18:// 文章
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_article));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getStaff());
                holder.tvSource.setText(bean.getSource());
                break;
            case 20:// 学习路径
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_study));
                // Learning paths show both extra views; the subtitle is hidden again below when
                // about is empty, while tvSource carries the start time.
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getStaff());
                holder.tvSource.setText(bean.getStart_time());
                if (TextUtils.isEmpty(bean.getAbout())) {
                    holder.tvSubTitle.setVisibility(View.GONE);
                } else {
                    holder.tvSubTitle.setText(bean.getAbout());
                }
                break;
            case 21:// 喜马拉雅专辑
                Album album = bean.getAlbum_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_album));
                holder.tvTitle.setText(bean.getTitle());
                // tvName gets the album's play count, formatted by Utils.formatPlayCount, inside
                // the recommend_track_num format. tvSource gets the included track count inside
                // recommend_album_count.
                String trackCount = String.format(mContext.getResources().getString(R.string.recommend_track_num), Utils.formatPlayCount(album.getPlayCount()));
                holder.tvName.setText(trackCount);
                String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album.getIncludeTrackCount()));
                holder.tvSource.setText(albumCount);
                break;
            case 22:// 音频
                Track track = bean.getTrack_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_track));
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                // The album title becomes the subtitle only when the track has an album.
                if (track.getAlbum() != null) {
                    holder.tvSubTitle.setText(track.getAlbum().getAlbumTitle());
                }
                holder.tvNumber.setText(Utils.timeParse(track.getDuration()));
                // The track's play count fills the same recommend_track_num format used for
                // albums, and the result goes into tvName.
                String trackNum = String.format(mContext.getResources().getString(R.string.recommend_track_num), Utils.formatPlayCount(track.getPlayCount()));
                holder.tvName.setText(trackNum);
                break;
            case 17:// 专栏
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_column));
                // Columns show about as the subtitle, the update time in tvNumber and the
                // description in tvName.
                holder.tvSubTitle.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvSubTitle.setText(bean.getAbout());
                holder.tvNumber.setText(bean.getUpdate_time());
                holder.tvName.setText(bean.getDesc());
                break;
            case 27:// 测试卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_test_volume));
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 15:// 专题
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_special));
                holder.tvTitle.setText(bean.getTitle());
                break;
            // A type not listed shows only the title, with tvSubTitle, tvNumber and tvIdentify
            // left hidden by the reset above.
            default:
                holder.tvTitle.setText(bean.getTitle());
                break;
        }
    }


    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both hide tvReason. Hiding is
     * needed because the recycled holder may still show an earlier entry's reason.
     */
    private void setRecommendReason(@NonNull RecommendItemTagTwoAdapter.ViewHolder vh, @NonNull RecommendContentBean.DataBean dataBean) {
        String reason = dataBean.getRecommend_reason();
        if (!TextUtils.isEmpty(reason)) {
            vh.tvReason.setVisibility(View.VISIBLE);
            vh.tvReason.setText(reason);
        } else {
            vh.tvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is capped at one: 5 entries give 1 row, and a null or empty list gives 0.
        int count = 0;
        if (listRecommend != null && listRecommend.size() > 0) {
            count += listRecommend.size();
        }
        return (count <= 1) ? count : 1;
    }

    /**
     * Holds the row's views, looked up once at inflation, so each bind only sets values. As a
     * non-static inner class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvName;
        TextView tvStatus;
        TextView tvOrganizition;
        TextView tvSource;
        TextView tvSubTitle;
        TextView tvNumber;
        TextView tvIdentify;
        TextView tvReason;

        public ViewHolder(View itemView) {
            super(itemView);
            // parent is the whole row, used both as the click target and to reach resources for
            // the label strings.
            parent = itemView;

            // The cover and source views use ids of their own, img_type_two and
            // tv_source_type_two; the other views share their ids with the six-row layout.
            cover = itemView.findViewById(R.id.img_type_two);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvOrganizition = itemView.findViewById(R.id.tv_organization);
            tvSource = itemView.findViewById(R.id.tv_source_type_two);
            tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvIdentify = itemView.findViewById(R.id.tv_identify);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }

}
