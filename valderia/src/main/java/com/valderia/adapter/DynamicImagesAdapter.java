/*
 * Shows a list of image URLs as square tiles, sized so three fit across the screen width. A tap
 * opens ShowWebImageActivity with every URL and the tapped index. setListData copies the given
 * list into the adapter's own list, so the caller's later changes are not seen until it is called
 * again.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valderia.R;
import com.valderia.ui.ShowWebImageActivity;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DynamicImagesAdapter extends RecyclerView.Adapter<DynamicImagesAdapter.ViewHolder> {
    private Activity mContext;
    private List<String> listData;

    /**
     * Takes an Activity because its window manager is used to size the tiles.
     */
    DynamicImagesAdapter(Activity context) {
        this.mContext = context;
        listData = new ArrayList<>();

    }

    public void setListData(List<String> listData) {
        // Clears first, so a null argument empties the list.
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
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (listData != null && listData.size() > 0) {
            // Empty entries and non-empty URLs are loaded with different display options.
            if (TextUtils.isEmpty(listData.get(position))) {
                ImageLoader.getInstance().displayImage(listData.get(position), holder.imageView,
                        BaseOptions.getInstance().getPublishDynamicImgOptions());
            } else {
                ImageLoader.getInstance().displayImage(listData.get(position), holder.imageView,
                        BaseOptions.getInstance().getVerticalOptions());
            }


            // Width and height are set to the same value on every bind, because recycled views
            // keep their earlier layout params.
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.height = getImgWidth();
            params.width = getImgWidth();
            holder.imageView.setLayoutParams(params);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listData != null && listData.size() > 0) {
                        Intent intent = new Intent(mContext, ShowWebImageActivity.class);
                        // The array is sized to the list, so toArray fills it. The activity gets
                        // all URLs plus the index to start from, not just this image.
                        String[] temp = new String[listData.size()];
                        intent.putExtra("images", listData.toArray(temp));
                        intent.putExtra("position", position);
                        intent.putExtra("url", "");

                        mContext.startActivity(intent);
                    }
                }
            });


        }
    }


    // Side length of a square image when three fit in a row, minus margins and gaps
    private int getImgWidth() {
        WindowManager wm = mContext.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // For example, a width of 1080 with dp_8 at 24 and dp_1 at 3 gives (1080 - 48 - 18) / 3 =
        // 338.
        int imgWidth = (int) ((width - mContext.getResources().getDimension(R.dimen.dp_8) * 2 - mContext.getResources().getDimension(R.dimen.dp_1) * 6) / 3);

        return imgWidth;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_img, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            imageView = itemView.findViewById(R.id.imageView);
        }
    }


}
