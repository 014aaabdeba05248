/*
 * Shows a list of DataBean items as column cards and opens a page when one is tapped. Each card
 * shows a title, the about text, the update time, a description and a small image loaded through
 * the shared ImageLoader. A tap goes through Utils.toPageWithTypeId. The owner supplies the list
 * with setDataList; the adapter keeps that reference and raises no change notification itself.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

public class RecommendItemColumnAdapter extends RecyclerView.Adapter<RecommendItemColumnAdapter.ViewHolder> {
    private OnItemClickListener mListener;

    /**
     * Stores the caller's list reference as given. A null list yields zero rows, and callers must
     * notify the RecyclerView themselves after replacing it.
     */
    public void setDataList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int type, Object o);
    }

    private List<DataBean> dataBeanList;

    private Activity mContext;

    public RecommendItemColumnAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows until data arrives.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Leaves the recycled views untouched when there is no data, so get(position) is never
        // called on an empty list.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            DataBean dataBean = dataBeanList.get(position);

            holder.tvTitle.setText(dataBean.getTitle());

            holder.tvSubTitle.setText(dataBean.getAbout());

            holder.tvUpdateTime.setText(dataBean.getUpdate_time());

            holder.tvContent.setText(dataBean.getDesc());

            // Starts a fresh image request on every bind, so a recycled view does not keep showing
            // the previous item's picture once loading starts.
            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), holder.ivRecommendBG, BaseOptions.getInstance().getCourseImgOptions());

            // A new listener is attached on each bind and replaces the one from the holder's
            // earlier item, so a tap always refers to the item bound here.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For type 14, a new DataBean is built that copies only the title, link, type
                    // and resource id, with article type set to 1, and that copy is passed on.
                    // Every other type passes the bound item itself.
                    if (dataBean.getType() == 14) {
                        //需要重新生成一个DataBean
                        DataBean bean = new DataBean();
                        bean.setTitle(dataBean.getTitle());
                        bean.setLink(dataBean.getLink());
                        bean.setArticle_type(1);
                        bean.setType(dataBean.getType());
                        bean.setResource_id(dataBean.getResource_id());

                        Utils.toPageWithTypeId(mContext, bean, dataBean.getType());
                    } else {
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                    }
                }
            });
        }

    }

    @Override
    public RecommendItemColumnAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row to its parent
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_column_item, parent, false);

        return new ViewHolder(view, viewType);
    }

    /**
     * Caches the view lookups for one row so binding does not search the layout again. The
     * viewType argument is accepted but not read.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle, tvSubTitle,tvUpdateTime,tvContent;
        ImageView ivRecommendBG;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_subtitle);
            tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivRecommendBG = itemView.findViewById(R.id.iv_recommend);
        }
    }

    /**
     * Only stores the listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
