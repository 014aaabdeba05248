/*
 * Binds recommended DataBean items into rows, each with a cover image, a kind label, a title, two
 * secondary text lines and an optional recommendation reason. initHolderWithType resets the
 * recycled row and then, based on the item's numeric type, chooses the label and the fields that
 * fill the two secondary lines. Taps go to a RecommendHomeAdapter listener with the position, type
 * and item. The list comes from setListRecommend; the constructor is package-private, so the
 * adapter is created from within this package.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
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
import com.peldavan.net.bean.RecommendContentBean.DataBean;

import java.util.List;

public class RecommendItemTagFiveAdapter extends RecyclerView.Adapter<RecommendItemTagFiveAdapter.ViewHolder> {

    /**
     * May stay null. Taps are then ignored.
     */
    private RecommendHomeAdapter.OnItemClickListener mListener;
    private List<DataBean> listRecommend;
    private Context mContext;

    RecommendItemTagFiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference. A null list yields zero rows.
     */
    public void setListRecommend(List<DataBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_type_five, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        // With no data, the method returns before touching the holder.
        if (listRecommend == null || listRecommend.size() <= 0) {
            return;
        }

        DataBean dataBean = listRecommend.get(position);

        // Text fields are reset and filled before the cover request starts.
        initHolderWithType(dataBean.getType(), holder, dataBean);

        // The listener captures the position and item from this bind and passes both unchanged
        // with the item's type.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnItemClick(position, dataBean.getType(), dataBean);
                }
            }
        });

        // Uses the rectangle image options, unlike the square options in the four-item grid.
        ImageLoader.getInstance().displayImage(dataBean.getSmall_image(),
                holder.cover, BaseOptions.getInstance().getRectangleImgOptions());
    }

    /**
     * The reset lines come first because holders are recycled. Without them, a row could keep the
     * label, org or source text of an earlier item of another type. For example, a holder that
     * last showed a course and is reused for type 10 shows empty org and source, because case 10
     * sets only the title.
     */
    private void initHolderWithType(int type, ViewHolder holder, DataBean dataBean) {
        holder.tvIdentify.setVisibility(View.GONE);
        holder.tvOrg.setText("");
        holder.tvSource.setText("");
        holder.tvSource.setVisibility(View.VISIBLE);

        //如果有推荐理由则显示，没有则隐藏
        setRecommendReason(holder, dataBean);

        // Every branch sets the title. The label becomes visible only in the listed cases, so type
        // 19 and unlisted types keep the hidden label from the reset.
        switch (type) {
            case 2:
                //课程
                holder.tvIdentify.setVisibility(View.VISIBLE);
                // Label strings are read through the row view's resources, so the holder needs no
                // stored context.
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_course));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getOrg());
                holder.tvSource.setText(dataBean.getSource());
                break;

            case 5:
                //电子书
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_e_book));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getStaff());
                holder.tvSource.setText(dataBean.getSource());
                break;

            case 11:
                //期刊
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_periodical));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getStaff());
                holder.tvSource.setText(dataBean.getSource());
                break;

            // Types 14 and 18 share the article display: staff in the org line and source below
            // it.
            case 14:
            case 18:
                //文章
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_article));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getStaff());
                holder.tvSource.setText(dataBean.getSource());
                break;

            // Film items put the about text in the org line and the publish time in the source
            // line.
            case 9:
                //影视
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_move));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getAbout());
                holder.tvSource.setText(dataBean.getPublish_time());
                break;

            case 20:
                //案例研究
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_study));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getStaff());
                holder.tvSource.setText(dataBean.getPublish_time());
                break;

            case 24:
                //活动任务
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_activity_task));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getAbout());
                holder.tvSource.setText(dataBean.getPublish_time());
                break;

            // Only the title is set. The org and source lines stay empty from the reset, though
            // the source line remains visible.
            case 10:
                //百科
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_bai));
                holder.tvTitle.setText(dataBean.getTitle());
                break;

            // Here the source field is shown in the org line, and the source line stays empty.
            case 12:
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_know));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getSource());
                break;

            case 15:
                //专题
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_special));
                holder.tvTitle.setText(dataBean.getTitle());
                break;

            case 17:
                //专栏
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_column));
                holder.tvTitle.setText(dataBean.getTitle());
                holder.tvOrg.setText(dataBean.getAbout());
                break;

            case 27:
                //测试卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_test_volume));
                holder.tvTitle.setText(dataBean.getTitle());
                break;

            case 32:
                //问卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_questionnaire));
                holder.tvTitle.setText(dataBean.getTitle());
                break;

            // Type 21 items must carry album data, because the track count is read from it without
            // a null check.
            case 21:
                //专辑
                Album album = dataBean.getAlbum_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_album));
                holder.tvTitle.setText(dataBean.getTitle());
                // The track count is turned into text and placed in the string resource. For
                // example, a count of 12 is passed as "12".
                String size = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album.getIncludeTrackCount()));
                holder.tvOrg.setText(size);
                break;

            case 22:
                //声音
                Track track = dataBean.getTrack_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_track));
                holder.tvTitle.setText(dataBean.getTitle());
                if (track.getAlbum() != null)
                    holder.tvOrg.setText(track.getAlbum().getAlbumTitle());
                holder.tvSource.setText(Utils.timeParse(track.getDuration()));
                break;
            // Both audio fields arrive as strings. Without audio data only the title shows; a play
            // count that is missing or not a number counts as 0. An empty duration is not parsed.
            case 31:
                MusicBean musicBean = dataBean.getAudio_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvSource.setVisibility(View.GONE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_music_oneself));
                holder.tvTitle.setText(dataBean.getTitle());
                if (musicBean == null) {
                    break;
                }
                holder.tvOrg.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(musicBean.getAudio_play_num()))));
                if (!TextUtils.isEmpty(musicBean.getAudio_time())) {
                    holder.tvSource.setText(String.format("时长：%s", Utils.timeParse(Utils.parseInteger(musicBean.getAudio_time()))));
                }
                break;
            // Type 19 shows only the title, with the label hidden.
            case 19:
                holder.tvIdentify.setVisibility(View.GONE);
                holder.tvTitle.setText(dataBean.getTitle());
                break;
            // Unlisted types show only the title. The label stays hidden from the reset, and org
            // and source stay empty.
            default:
                holder.tvTitle.setText(dataBean.getTitle());
                break;
        }
    }

    //设置推荐原因
    private void setRecommendReason(ViewHolder holder, DataBean dataBean) {
        // TextUtils.isEmpty treats null as empty, so both a missing reason and an empty reason
        // hide the line.
        if (!TextUtils.isEmpty(dataBean.getRecommend_reason())) {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(dataBean.getRecommend_reason());
        } else {
            holder.tvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size, with no upper limit.
        int count = 0;
        if (listRecommend != null && listRecommend.size() > 0) {
            count += listRecommend.size();
        }
        return count;
    }

    /**
     * Caches the cover, label, title, org, source and reason views of one row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvIdentify, tvTitle, tvOrg, tvSource, tvReason;
        ImageView cover;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            cover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOrg = itemView.findViewById(R.id.tv_org);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvIdentify = itemView.findViewById(R.id.tv_identify);
            tvReason = itemView.findViewById(R.id.tv_reason);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int type, Object o);
    }
}
