/*
 * Binds DataBean items as list cards that show a title and a small image. Before display, each
 * item's share data is rebuilt from its own fields, so the page opened through
 * Utils.toPageWithTypeId on a tap gets a share description, link, picture and title. The list set
 * by setDataList is modified in place during binding.
 */
package com.valderia.adapter;

import android.app.Activity;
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
import com.peldavan.net.bean.RecommendContentBean.DataBean;
import com.peldavan.net.bean.ShareDataBean;

import java.util.List;

public class RecommendItemListAdapter extends RecyclerView.Adapter<RecommendItemListAdapter.ViewHolder> {
    private RecommendHomeAdapter.OnItemClickListener mListener;

    /**
     * Keeps the caller's list reference. The share data written during binding lands in the
     * caller's own objects.
     */
    public void setDataList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int type, Object o);
    }

    private List<DataBean> dataBeanList;

    private Activity mContext;

    public RecommendItemListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            DataBean dataBean = dataBeanList.get(position);

            // Each bind replaces the item's share data with a new ShareDataBean, so share data the
            // item arrived with is overwritten, and a rebind rebuilds it.
            dataBean.setShare_data(new ShareDataBean());

            // The share description falls back to the title when the description is null or empty.
            dataBean.getShare_data().setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
            dataBean.getShare_data().setShare_link(dataBean.getLink());
            // The share picture is chosen in order: big image, then small image, then a fixed
            // default. For example, an empty big image and a non-empty small image give the small
            // image.
            dataBean.getShare_data().setShare_picture(TextUtils.isEmpty(dataBean.getBig_image())
                    ? (TextUtils.isEmpty(dataBean.getSmall_image())
                    ? "http://assets.example/app-logo-big@3x.png" : dataBean.getSmall_image())
                    : dataBean.getBig_image());
            dataBean.getShare_data().setShare_title(dataBean.getTitle());

            holder.tvSubTitle.setText(dataBean.getTitle());

            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), holder.ivRecommendBG, BaseOptions.getInstance().getCourseImgOptions());

            // The type label text is filled from Utils.getTypeString but the view is then set to
            // GONE, so the row shows only the title and image.
            holder.tvType.setText(Utils.getTypeString(dataBean.getType()));
            holder.tvType.setVisibility(View.GONE);

            // The tap passes the bound item, which now carries the share data filled above.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }

    }

    @Override
    public RecommendItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_list_item, parent, false);

        return new ViewHolder(view, viewType);
    }

    /**
     * Holds the label, title and image views of one list row. The viewType argument is not read.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvType, tvSubTitle;
        ImageView ivRecommendBG;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;

            tvType = itemView.findViewById(R.id.tv_type);

            tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
            ivRecommendBG = itemView.findViewById(R.id.iv_recommend);
        }
    }

    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        mListener = listener;
    }
}
