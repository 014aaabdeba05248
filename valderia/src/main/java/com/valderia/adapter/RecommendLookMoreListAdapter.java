/*
 * Shows pages of recommended content, followed by one extra footer row whose loading text is
 * visible only while fewer rows are loaded than the total the caller reports. setLookMoreList
 * appends each page and setTotalCount sets that total, so the two must be kept in step for the
 * footer to hide once everything is loaded. Binding a content row also builds share data
 * (description, link, picture, title) and stores it on the item. It then fills the title, subtitle
 * and big image, and a tap opens the item through Utils.toPageWithTypeId using its type.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.valderia.view.MoocRoundRectImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendLookMoreListAdapter extends RecyclerView.Adapter<RecommendLookMoreListAdapter.ViewHolder> {
    /**
     * Expected number of content items. onBindViewHolder compares it with the footer position to
     * decide whether the loading text shows.
     */
    private int totalCount=0;
    private int total = 0;
    public static final int TYPE_RECOMMEND_LOOK_MORE = 4;
    public static final int TYPE_LOADDING = 2;
    private List<RecommendContentBean.DataBean> currentDataList = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener mListener;

    public RecommendLookMoreListAdapter( Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends a page to the items already held. Null or empty input changes nothing.
     */
    public void setLookMoreList(List<RecommendContentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            currentDataList.addAll(list);
        }
    }

    /**
     * Sets the total the footer is measured against. While it stays 0 the footer is always hidden,
     * because a position is never below 0.
     */
    public void setTotalCount(int total){
        totalCount=total;
    }

    @Override
    public int getItemCount() {
        // One row more than the items, for the footer. An empty list still yields a single footer
        // row.
        return currentDataList != null ? currentDataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are content rows and position size is the footer. With 10 items,
        // positions 0–9 are content and 10 is the footer.
        if (currentDataList != null) {
            if (position < currentDataList.size()) {
                return (TYPE_RECOMMEND_LOOK_MORE);
            } else {
                return TYPE_LOADDING;
            }
        }
        return TYPE_LOADDING;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final int type = getItemViewType(i);
        if (type == TYPE_LOADDING) {
            // The footer sits at position size. Example: 10 loaded of totalCount 25 gives 10 < 25,
            // so it is shown. With 25 of 25 loaded, 25 < 25 is false, so it is hidden.
            viewHolder.tvLoading.setVisibility(i<totalCount?View.VISIBLE:View.GONE);
        } else if (currentDataList.size() > 0) {
            // The share data is rebuilt and stored on the item on every bind, so code that later
            // reads it off the item gets current values. An empty description falls back to the
            // title.
            final RecommendContentBean.DataBean dataBean = currentDataList.get(i);
            ShareDataBean shareDataBean = new ShareDataBean();
            shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
            shareDataBean.setShare_link(dataBean.getLink());

            // Share picture: big image, else small image, else the default logo
            String url = "http://images.example/logo-big@3x.png";
            // Example: an empty big image and a small image "s.png" give "s.png". A non-empty big
            // image always wins, whatever the small one holds.
            if (TextUtils.isEmpty(dataBean.getBig_image())) {
                if (!TextUtils.isEmpty(dataBean.getSmall_image())) {
                    url = dataBean.getSmall_image();
                }
            } else {
                url = dataBean.getBig_image();
            }
            shareDataBean.setShare_picture(url);
            shareDataBean.setShare_title(dataBean.getTitle());
            dataBean.setShare_data(shareDataBean);

            viewHolder.tvTitle.setText(dataBean.getTitle());
            viewHolder.tvSubTitle.setText(dataBean.getAbout());
            // The row always loads the big image, even when the share picture fell back to the
            // small image or the default.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), viewHolder.ivRecommend, BaseOptions.getInstance().getCourseImgOptions());
            viewHolder.tvType.setText(Utils.getTypeString(dataBean.getType()));
            // The type label is filled in but then hidden, so it does not appear on screen.
            viewHolder.tvType.setVisibility(View.GONE);
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is an Activity, which lets the tap start a new page directly from
                    // it.
                    Utils.toPageWithTypeId(mContext,dataBean,dataBean.getType());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType only returns TYPE_LOADDING or TYPE_RECOMMEND_LOOK_MORE, so one of the
        // two layouts is always chosen.
        int layout = 0;
        switch (i) {
            case TYPE_LOADDING:
                layout = R.layout.item_loading;
                break;
            case TYPE_RECOMMEND_LOOK_MORE:
                layout = R.layout.item_recommend_look_more;
                break;
        }
        View view = LayoutInflater.from(mContext).inflate(layout, viewGroup, false);
        // The type is passed on so the holder looks up only the views that layout contains.
        return new ViewHolder(view, i);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * The content fields stay null in a footer holder, and tvLoading stays null in a content
     * holder. onBindViewHolder touches each set only for its own type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View Itemview, int type) {
            super(Itemview);
            this.parent = Itemview;

            if (type == TYPE_RECOMMEND_LOOK_MORE) {
                tvSubTitle = Itemview.findViewById(R.id.tv_sub_title);
                tvTitle=Itemview.findViewById(R.id.tv_title);
                tvType=Itemview.findViewById(R.id.tv_type);
                ivRecommend=Itemview.findViewById(R.id.iv_recommend);
            } else {
                tvLoading = Itemview.findViewById(R.id.loading);
            }
        }

        TextView tvSubTitle;
        TextView tvTitle;
        TextView tvType;
        private TextView tvLoading;
        View parent;
        MoocRoundRectImageView ivRecommend;
    }

    public interface OnItemClickListener {
        void onItemClick(int type, int position, Object object);
    }

}
