/*
 * Shows up to four mixed recommendation entries, one per row, in item_home_type_six.
 * onBindViewHolder takes the entry at the row's position and passes it to initHolderWithType,
 * which clears the shared text fields and then fills them according to the entry's numeric type.
 * It then loads the cover image with the shared ImageLoader and wires a row tap that reports
 * position, type and entry to the listener. The list and the listener come from the caller through
 * the setters and are read at bind time.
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
import com.peldavan.net.bean.RecommendContentBean;

import java.util.List;

/**
 * 首页推荐列表适配器
 */

public class RecommendItemTagSixAdapter extends RecyclerView.Adapter<RecommendItemTagSixAdapter.ViewHolder> {

    /**
     * Stored by reference as given, and nothing here copies it or notifies, so the caller
     * refreshes the adapter after setting or changing it.
     */
    private List<RecommendContentBean.DataBean> listRecommend;
    /**
     * Null until setOnItemClickListener is called, and until then row taps do nothing.
     */
    private RecommendHomeAdapter.OnItemClickListener mListener;
    private Context mContext;

    /**
     * Package-private, so only code in this package creates it. The context inflates rows and, for
     * albums, supplies the format string.
     */
    RecommendItemTagSixAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }


    public void setListRecommend(List<RecommendContentBean.DataBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    /**
     * 设置监听事件
     */
    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type_six, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        List<RecommendContentBean.DataBean> recommendBeans = listRecommend;
        if (recommendBeans != null && recommendBeans.size() > 0) {
            // getItemCount never exceeds the list size, so position is a valid index here. The
            // entry itself must be non-null, because its type is read right away.
            final RecommendContentBean.DataBean dataBean = listRecommend.get(position);
            initHolderWithType(dataBean.getType(), holder, dataBean);
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The listener gets the entry's own type code rather than a fixed
                        // constant, so it can branch on the kind of content tapped. position and
                        // dataBean are captured per bind, so each listener refers to the entry
                        // bound at that time.
                        mListener.OnItemClick(position, dataBean.getType(), dataBean);
                    }
                }
            });
            // The small image URL is loaded into the cover on every bind, using the shared
            // rectangle display options.
            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), holder.cover, BaseOptions.getInstance().getRectangleImgOptions());
        }
    }

    /**
     * 通过type来设置类型
     *
     * @param type   type
     * @param holder ViewHolder
     * @param bean   RecommendContentBean.DataBean
     */
    @SuppressLint("SetTextI18n")
    private void initHolderWithType(int type, ViewHolder holder, RecommendContentBean.DataBean bean) {
        // Holders are reused across rows of different types, so the identity tag and the optional
        // text lines are cleared first. Any line that a case below does not set stays hidden or
        // empty.
        holder.tvIdentify.setVisibility(View.GONE);
        holder.tvOrg.setText("");
        holder.tvSource.setText("");
        holder.tvNumber.setText("");
        holder.tvStaff.setText("");
        holder.tvPeople.setText("");
        // The reason line does not depend on type, so it is set before the switch for every entry.
        setRecommendReason(holder, bean);
        // Each case sets the identity tag, the title and its own set of lines. A type code without
        // a case gets only its title, and its other lines stay blank from the reset above.
        switch (type) {
            //课程
            case 2:
                //课程
                holder.tvIdentify.setVisibility(View.VISIBLE);
                // Type labels come from string resources read through the row view, while prefix
                // labels such as the platform line are literal strings.
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_course));
                //标题
                holder.tvTitle.setText(bean.getTitle());
                holder.tvOrg.setVisibility(View.VISIBLE);
                holder.tvOrg.setText("开课单位：" + bean.getOrg());
                holder.tvSource.setText("平台：" + bean.getSource());
                break;
            //电子书籍
            case 5:
                //电子书籍
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_e_book));
                //作者
                holder.tvOrg.setVisibility(View.VISIBLE);

                //标题
                holder.tvTitle.setText(bean.getTitle());
                holder.tvOrg.setText("作者：" + bean.getStaff());
                holder.tvSource.setText("平台：" + bean.getSource());
                break;
            //活动、任务
            case 9:
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_move));
                holder.tvOrg.setVisibility(View.VISIBLE);
                //标题
                holder.tvTitle.setText(bean.getTitle());
                // Activity entries put their about text and publish time in the org and number
                // lines and set no platform line.
                holder.tvOrg.setText(bean.getAbout());
                holder.tvNumber.setText(bean.getPublish_time());
                break;
            //百科
            case 10:
                //百科
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_bai));
                //标题
                holder.tvTitle.setText(bean.getTitle());
                break;
            //期刊
            case 11:
                //期刊
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_periodical));

                holder.tvOrg.setVisibility(View.VISIBLE);
                //标题
                holder.tvTitle.setText(bean.getTitle());
                //作者
                holder.tvOrg.setText("作者：" + bean.getStaff());
                holder.tvSource.setText("平台：" + bean.getSource());
                break;
            //知识
            case 12:
                //知识
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_know));

                //标题
                holder.tvTitle.setText(bean.getTitle());
                // Knowledge entries hide the org line explicitly and show only the platform.
                holder.tvOrg.setVisibility(View.GONE);

                holder.tvSource.setText("平台：" + bean.getSource());
                break;
            // Codes 14 and 18 fall through to the same article layout.
            case 14:
            case 18:
                //文章
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_article));
                holder.tvOrg.setVisibility(View.VISIBLE);
                //标题
                holder.tvTitle.setText(bean.getTitle());

                //作者
                holder.tvOrg.setText("作者：" + bean.getStaff());
                holder.tvSource.setText("平台：" + bean.getSource());
                break;
            //专题
            case 15:
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_special));
                //标题
                holder.tvTitle.setText(bean.getTitle());
                break;
            //专栏
            case 17:
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_column));
                holder.tvOrg.setVisibility(View.VISIBLE);
                //标题
                holder.tvTitle.setText(bean.getTitle());

                holder.tvOrg.setText(bean.getAbout());

                // Column entries spread their fields over the org, number and staff lines: about
                // text, description and update time.
                holder.tvNumber.setText(bean.getDesc());
                holder.tvStaff.setText(bean.getUpdate_time());
                break;

            //学习单元
            case 19:
                //学习单元
                holder.tvIdentify.setVisibility(View.GONE);
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 20:
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_study));
                holder.tvTitle.setText(bean.getTitle());
                holder.tvOrg.setVisibility(View.VISIBLE);
                holder.tvOrg.setText(bean.getAbout());
                // This replaces the about text set just above, so for type 20 tvOrg shows only the
                // staff line.
                holder.tvOrg.setText("发起人：" + bean.getStaff());
                holder.tvSource.setText(bean.getStart_time());
                // The student count is joined to a unit suffix by string concatenation, so 12
                // becomes 12人.
                holder.tvPeople.setText(bean.getStudent_num() + "人");
                break;
            //专辑
            case 21:
                // album_data is read without a null check, so it must be present for type 21.
                Album album_data = bean.getAlbum_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_album));
                holder.tvOrg.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                // The album's track count is turned into a string and placed into the
                // recommend_album_count format.
                String albumTrackCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));
                holder.tvOrg.setText(albumTrackCount);
                break;
            case 22:
                // track_data must be non-null for type 22. Only its album is checked, and without
                // an album the org line is left empty.
                Track track_data = bean.getTrack_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_track));
                holder.tvOrg.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                if (track_data.getAlbum() != null) {
                    holder.tvOrg.setText(track_data.getAlbum().getAlbumTitle());
                }
                holder.tvSource.setText(Utils.timeParse(track_data.getDuration()));
                break;
            //线下活动\任务
            case 24:
                //线下活动\任务
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_activity_task));
                holder.tvOrg.setVisibility(View.VISIBLE);
                //标题
                holder.tvTitle.setText(bean.getTitle());
                holder.tvOrg.setText(bean.getAbout());
                holder.tvNumber.setText(bean.getPublish_time());
                break;
            //试卷
            case 27:
                //试卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_test_volume));
                holder.tvTitle.setText(bean.getTitle());
                break;
            case 31:
                // Without audio_data only the title shows. A play count that is missing or not a
                // number counts as 0. An empty duration is not parsed.
                MusicBean audio_data = bean.getAudio_data();
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.text_music_oneself));
                holder.tvOrg.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getTitle());
                if (audio_data == null) {
                    // Leaving here keeps the org line visible but empty, since the reset above
                    // cleared its text.
                    break;
                }
                holder.tvOrg.setText("播放次数：" + Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num())));
                if (!TextUtils.isEmpty(audio_data.getAudio_time())) {
                    holder.tvSource.setText("时长：" + Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                }
                break;
            //问卷
            case 32:
                //问卷
                holder.tvIdentify.setVisibility(View.VISIBLE);
                holder.tvIdentify.setText(holder.parent.getResources().getString(R.string.recommend_list_questionnaire));
                holder.tvTitle.setText(bean.getTitle());
                break;
            //   默认
            default:
                //标题
                holder.tvTitle.setText(bean.getTitle());
                break;
        }

    }

    /**
     * 设置推荐原因
     *
     * @param holder Item的 ViewHolder
     * @param bean   RecommendContentBean.DataBean
     */
    private void setRecommendReason(ViewHolder holder, RecommendContentBean.DataBean bean) {
        // TextUtils.isEmpty treats null and "" alike, so a missing reason hides the line. GONE is
        // used, so the hidden line takes no space.
        if (!TextUtils.isEmpty(bean.getRecommend_reason())) {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(bean.getRecommend_reason());
        } else {
            holder.tvReason.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        List<RecommendContentBean.DataBean> recommendBeans = listRecommend;
        if (recommendBeans != null && recommendBeans.size() > 0) {
            count += listRecommend.size();
        }
        // At most four entries are shown: 7 items give 4 rows, 3 items give 3, and a null or empty
        // list gives 0.
        return count <= 4 ? count : 4;
    }


    /**
     * Looks up every view of the row once, so binding only sets content. parent is the whole row
     * and is used for taps and for reading resources.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView cover;
        // 标题
        TextView tvTitle;
        TextView tvOrg;
        TextView tvName;
        TextView tvSource;

        TextView tvStaff;

        TextView tvTotal;

        TextView tvNumber;
        TextView tvIdentify;

        //推荐原因
        TextView tvReason;

        //人数
        TextView tvPeople;


        public ViewHolder(View view) {
            super(view);
            parent = view;
            cover = view.findViewById(R.id.img_cover);
            // 标题
            tvTitle = view.findViewById(R.id.tv_title);
            tvOrg = view.findViewById(R.id.tv_org);
            tvName = view.findViewById(R.id.tv_name);
            tvSource = view.findViewById(R.id.tv_source);
            tvStaff = view.findViewById(R.id.tv_staff);
            tvTotal = view.findViewById(R.id.tv_total);
            tvNumber = view.findViewById(R.id.tv_number);

            tvIdentify = view.findViewById(R.id.tv_identify);

            tvReason = view.findViewById(R.id.tv_reason);

            tvPeople = view.findViewById(R.id.tv_people_num);
        }
    }


}
