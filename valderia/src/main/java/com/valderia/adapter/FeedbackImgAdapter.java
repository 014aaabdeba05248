/*
 * Shows image paths or URLs as square cells in a RecyclerView, each with a delete icon, sized so
 * that four fit across the screen after margins. setListData copies the given strings into the
 * adapter's own list and refreshes the view. A tap on an image is reported as onItemClick and a
 * tap on its delete icon as onLongClick, both with the cell position and its string. An empty
 * string still gets a cell but no delete icon.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {
    private List<String> listData;
    private Activity mContext;
    private OnItemClickListener mListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView imageView;
        ImageView delImg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            imageView = itemView.findViewById(R.id.imageView);
            delImg = itemView.findViewById(R.id.img_del);
        }
    }

    /**
     * 初始化构造
     *
     * @param context
     */
    public FeedbackImgAdapter(Activity context) {
        this.mContext = context;
        this.listData = new ArrayList<>();
    }

    /**
     * The old entries are cleared first, so a null argument leaves the grid empty; the argument is
     * copied, so later changes to it do not reach the adapter.
     */
    public void setListData(List<String> listData) {
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (listData != null && listData.size() > 0) {
            // An empty entry hides the delete icon but is still passed to ImageLoader, so the cell
            // still shows whatever the display options draw for it.
            if (TextUtils.isEmpty(listData.get(position))) {
                holder.delImg.setVisibility(View.GONE);
            } else {
                holder.delImg.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().displayImage(listData.get(position), holder.imageView, BaseOptions.getInstance().getPublishDynamicImgOptions());
            ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
            // Width and height are set to the same computed size, so every cell is square.
            lp.height = getImgWidth();
            lp.width = getImgWidth();
            holder.imageView.setLayoutParams(lp);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, listData.get(position));
                    }
                }
            });

            holder.delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // A plain click on the delete icon is reported through onLongClick.
                        mListener.onLongClick(position, listData.get(position));
                    }
                }
            });
        }
    }

    /**
     * Screen width minus two dp_8 and eight dp_10, divided by four: on a 1080 px screen where dp_8
     * is 24 px and dp_10 is 30 px, (1080 − 48 − 240) / 4 = 198 px.
     */
    private int getImgWidth() {
        return (int) ((mContext.getWindowManager().getDefaultDisplay().getWidth() - mContext.getResources().getDimension(R.dimen.dp_8) * 2 - mContext.getResources().getDimension(R.dimen.dp_10) * 8) / 4);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object object);

        void onLongClick(int position, Object object);
    }
}
