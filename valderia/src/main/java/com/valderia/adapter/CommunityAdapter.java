/*
 * Lists community comments in a RecyclerView, one row per CommunityBean: an avatar loaded through
 * ImageLoader, the nickname, the trimmed comment text, the creation time and a five-star rating.
 * setCommunityList stores the list by reference, and the count and bind methods read it directly.
 * Nothing here rebinds the rows, so the caller has to notify the adapter after setting or changing
 * the list.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.CommunityBean;

import java.util.ArrayList;

import gallanix.utils.SubstringUtils;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CommunityBean> communityList;

    public void setCommunityList(ArrayList<CommunityBean> communityList) {
        this.communityList = communityList;
    }

    public CommunityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is not reached in that case.
        if (communityList != null && communityList.size() > 0) {
            return communityList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (communityList != null && communityList.size() > 0) {
            CommunityBean courseInfo = communityList.get(position);
            ImageLoader.getInstance().displayImage(courseInfo.getAvatar(), holder.ivAuthorImg, BaseOptions.getInstance().getCourseImgOptions());
            holder.tvAuthorName.setText(courseInfo.getNickname());
            // getContent must not return null here, because trim is called on its result directly.
            holder.tvCommunityDesc.setText(courseInfo.getContent().trim());
            String createTime = courseInfo.getCreated_time();
            createTime = SubstringUtils.substringBefore(createTime, " ");
            holder.tvCommunityTime.setText(createTime);
            // The rate is halved after the cast to float, so odd rates keep their half. Rate 7
            // gives 3.5, which fills stars 1 to 3, since star 4 needs more than 3.5. Rate 8 gives
            // 4.0 and fills four stars. Rate 1 gives 0.5 and fills only the first, since star 1
            // needs anything above 0.
            float score=(float)courseInfo.getOverall_rate()/2;
            holder.ivStar1.setBackgroundResource( score > 0 ? R.mipmap.ic_star_fill : R.mipmap.ic_star_gray);
            holder.ivStar2.setBackgroundResource( score > 1.5 ? R.mipmap.ic_star_fill : R.mipmap.ic_star_gray );
            holder.ivStar3.setBackgroundResource( score > 2.5 ? R.mipmap.ic_star_fill : R.mipmap.ic_star_gray);
            holder.ivStar4.setBackgroundResource( score > 3.5 ? R.mipmap.ic_star_fill : R.mipmap.ic_star_gray);
            holder.ivStar5.setBackgroundResource( score > 4.5 ? R.mipmap.ic_star_fill : R.mipmap.ic_star_gray);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses item_course_community whatever the view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_community, viewGroup, false);
        return new ViewHolder(view, viewType);

    }

    /**
     * Holds the five star ImageViews whose backgrounds onBindViewHolder switches between filled
     * and gray; viewType is passed in but not used, since all rows share one layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivAuthorImg;
        TextView tvAuthorName, tvCommunityTime, tvCommunityDesc;
        ImageView ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            ivAuthorImg = itemView.findViewById(R.id.iv_community_avater);
            tvAuthorName = itemView.findViewById(R.id.tv_author_name);
            tvCommunityTime = itemView.findViewById(R.id.tv_community_time);
            tvCommunityDesc = itemView.findViewById(R.id.tv_community_desc);
            ivStar1 = itemView.findViewById(R.id.iv_star_1);
            ivStar2 = itemView.findViewById(R.id.iv_star_2);
            ivStar3 = itemView.findViewById(R.id.iv_star_3);
            ivStar4 = itemView.findViewById(R.id.iv_star_4);
            ivStar5 = itemView.findViewById(R.id.iv_star_5);

        }
    }
}
