/*
 * Binds up to six recommended content entries into RecyclerView rows inflated from the
 * item_home_type_three layout. A caller stores the entry list with setListRecommend and a click
 * callback with setOnItemClickListener. RecyclerView then calls onCreateViewHolder, which builds a
 * ViewHolder that looks up each row view once, and onBindViewHolder, which hands off to
 * setViewItem. setViewItem picks the entry, lets initHolderWithType fill the text views by the
 * entry's numeric type, attaches a click listener and loads the small image into the cover. The
 * list, the context and the listener are the state these methods share, and the listener type is
 * borrowed from RecommendHomeAdapter.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class RecommendItemTagThreeAdapter extends RecyclerView.Adapter<RecommendItemTagThreeAdapter.ViewHolder> {

    /**
     * Entries to show, held by reference; null or empty means no rows. Only the first six are ever
     * bound, because getItemCount caps the count.
     */
    private List<RecommendContentBean.DataBean> listRecommend;

    /**
     * Used to inflate rows and, in the album case, to read the count format string.
     */
    private Context mContext;
    /**
     * May stay null, in which case taps on a row do nothing.
     */
    private RecommendHomeAdapter.OnItemClickListener mListener;

    /**
     * Package-private, so only code in this package can create the adapter; the list and listener
     * start unset.
     */
    RecommendItemTagThreeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is neither copied nor announced to RecyclerView, so rows already shown keep their
     * old content until an adapter notify method is called.
     */
    public void setListRecommend(List<RecommendContentBean.DataBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecommendItemTagThreeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params for the row's root.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type_three, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendItemTagThreeAdapter.ViewHolder holder, int position) {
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
            // Each bind replaces the listener from the holder's previous bind. It captures the
            // position and bean as they were at bind time, so if the list changes without a
            // rebind, a tap reports the old values.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.OnItemClick(position, dataBean.getType(), dataBean);
                    }
                }
            });
            // The request targets this holder's cover, so a recycled row is given the new entry's
            // image URL on every bind.
            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), holder.cover, BaseOptions.getInstance().getVerticalOptions());
        }
    }

    /**
     * tvIdentify, tvReason, tvName, tvSource and tvTime are reset before the switch. Any other view
     * that a case does not set keeps what the holder's previous bind put there.
     */
    private void initHolderWithType(int type, @NonNull ViewHolder holder, @NonNull RecommendContentBean.DataBean bean) {
        // 一些公共组件的处理
        holder.tvIdentify.setVisibility(View.GONE);
        holder.tvName.setText("");
        holder.tvSource.setText("");
        holder.tvTime.setVisibility(View.GONE);
        setRecommendReason(holder, bean);
        // A type not listed falls to default and shows only the title, with tvIdentify and tvTime
        // hidden and tvName and tvSource cleared by the reset above.
        switch (type) {
            case 19:// 话题
                holder.tvIdentify.setVisibility(View.GONE);
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 10:// 百科条目
                holder.tvIdentify.setVisibility(View.VISIBLE);
                // Labels are read through the row view's resources, so they follow the current
                // configuration's strings.
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 12:// 知天下
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_know));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getSource());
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
                holder.tvName.setText(bean.getOrg());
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
                // missing or not a number counts as 0; an empty duration leaves tvSource empty.
                MusicBean musicBean = bean.getAudio_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_music_oneself));
                holder.tvTitle.setText(bean.getTitle());
                if (musicBean == null) {
                    break;
                }
                holder.tvName.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(musicBean.getAudio_play_num()))));
                if (!TextUtils.isEmpty(musicBean.getAudio_time())) {
                    holder.tvSource.setText(String.format("时长：%s", Utils.timeParse(Utils.parseInteger(musicBean.getAudio_time()))));
                }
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
                holder.tvSource.setText(bean.getPublish_time());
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
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getStaff());
                holder.tvSource.setText(bean.getPublish_time());
                break;
            case 9:// 视频
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_move));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getAbout());
                holder.tvSource.setText(bean.getPublish_time());
                break;
            case 21:// 喜马拉雅专辑
                Album album = bean.getAlbum_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_album));
                holder.tvTitle.setText(bean.getTitle());
                // The album's track count, turned into a string, fills the recommend_album_count
                // format and goes into tvName; tvSource stays cleared.
                String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album.getIncludeTrackCount()));
                holder.tvName.setText(albumCount);
                break;
            case 22:
                Track track = bean.getTrack_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_track));
                holder.tvTitle.setText(bean.getTitle());
                // With no album, tvName stays empty from the reset above.
                if (track.getAlbum() != null) {
                    holder.tvName.setText(track.getAlbum().getAlbumTitle());
                }
                // The track's duration is turned into display text by Utils.timeParse and shown in
                // tvSource.
                holder.tvSource.setText(Utils.timeParse(track.getDuration()));
                break;
            case 17:// 专栏
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_column));
                // tvTime is made visible only here; the reset above hides it on every other
                // bind.
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                holder.tvName.setText(bean.getAbout());
                holder.tvSource.setText(bean.getDesc());
                holder.tvTime.setText(bean.getUpdate_time());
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
            default:
                holder.tvTitle.setText(bean.getTitle());
                break;
        }
    }


    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both hide tvReason. Hiding is
     * needed because a recycled holder may still show an earlier entry's reason.
     */
    private void setRecommendReason(@NonNull RecommendItemTagThreeAdapter.ViewHolder vh, @NonNull RecommendContentBean.DataBean dataBean) {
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
        // The row count is capped at six: 9 entries give 6 rows, 4 entries give 4, and a null or
        // empty list gives 0.
        int count = 0;
        if (listRecommend != null && listRecommend.size() > 0) {
            count += listRecommend.size();
        }
        return (count <= 6) ? count : 6;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so each bind only sets
     * values. As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        TextView tvTitle;
        TextView tvName;
        TextView tvSource;
        TextView tvTime;
        TextView tvIdentify;
        TextView tvReason;

        public ViewHolder(View itemView) {
            super(itemView);
            // parent is the whole row, used both as the click target and to reach resources for
            // the label strings.
            parent = itemView;

            cover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvIdentify = itemView.findViewById(R.id.tv_identify);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }

}
