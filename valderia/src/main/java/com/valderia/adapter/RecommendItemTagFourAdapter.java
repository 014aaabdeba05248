/*
 * Binds recommended items as tiles, each showing a title and a square cover image, and forwards
 * taps to a RecommendHomeAdapter listener with the position, type and item. At most four tiles are
 * shown, whatever the list size. The isEnd flag decides the tile height, 180dp when set and 120dp
 * otherwise. Set the flag before binding, because it affects only tiles bound after it changes.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class RecommendItemTagFourAdapter extends RecyclerView.Adapter<RecommendItemTagFourAdapter.ViewHolder> {

    private RecommendHomeAdapter.OnItemClickListener mListener;
    private List<DataBean> listRecommend;
    /**
     * Package-visible and also exposed through accessors. Changing it does not refresh tiles
     * already on screen.
     */
    boolean isEnd = false;
    private Context mContext;

    RecommendItemTagFourAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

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
                .inflate(R.layout.item_home_type_four, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        // With no data, the method returns before any view is changed.
        if (listRecommend == null || listRecommend.size() <= 0) {
            return;
        }


        DataBean dataBean = listRecommend.get(position);

        holder.tvTitle.setText(dataBean.getTitle());

        // The layout params are replaced on every bind, so a recycled tile takes the current
        // height. Width wraps content, and dip2px converts the dp height to pixels for the device.
        if (isEnd) {
            holder.parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(mContext, 180)));
        } else {
            holder.parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(mContext, 120)));
        }

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while no listener is set.
                if (mListener != null) {
                    mListener.OnItemClick(position, dataBean.getType(), dataBean);
                }
            }
        });

        // Square image options fit the tile cover.
        ImageLoader.getInstance().displayImage(dataBean.getSmall_image(),
                holder.cover, BaseOptions.getInstance().getSquareOptions());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (listRecommend != null && listRecommend.size() > 0) {
            count += listRecommend.size();
        }
        // Caps the count at four, so only the first four positions are ever bound. A list of 6
        // shows 4 tiles, and a list of 3 shows 3.
        if (count <= 4)
            return count;
        else return 4;
    }

    /**
     * Caches the title and cover views of one tile.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;
        ImageView cover;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            cover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
