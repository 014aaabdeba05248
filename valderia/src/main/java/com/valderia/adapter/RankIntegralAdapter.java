/*
 * A leaderboard adapter with two row layouts, chosen by each entry's rank value (sorte_count)
 * rather than by its position. Ranks 1 to 3 use a podium row with a medal image, and all other
 * ranks use a list row showing the rank number. Both row kinds load the avatar through Universal
 * Image Loader and switch between the loaded image view and a placeholder view as loading
 * proceeds. Tapping a row opens UserInfoActivity for entries with a positive user id. setDataList
 * only swaps the list, so the caller must notify the adapter afterwards.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.peldavan.net.bean.TopUserScore;

import java.util.ArrayList;

public class RankIntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, and setDataList never stores null, so the size checks below only
     * guard against an empty list.
     */
    private ArrayList<TopUserScore> mTopScoreList = new ArrayList<>();
    private Context mContext;
    //两种布局
    private final static int TYPE_FIRST_THREE = 0;
    private final static int TYPE_LIST = 1;


    public RankIntegralAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument is ignored and the previous data stays. Otherwise the caller's list itself
     * is kept, not a copy.
     */
    public void setDataList(ArrayList<TopUserScore> scoreList) {
        if (scoreList != null) {
            mTopScoreList = scoreList;
        }
    }

    @Override
    public int getItemCount() {
        if (mTopScoreList != null && mTopScoreList.size() > 0) {
            return mTopScoreList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the entry's rank, not its index. For example, an entry with rank 2 gets
        // the podium layout wherever it sits, and one with rank 4 gets the list layout even at
        // position 0.
        if (mTopScoreList != null && mTopScoreList.size() > 0) {
            if (mTopScoreList.get(position).getSorte_count() == 1 ||
                    mTopScoreList.get(position).getSorte_count() == 2 ||
                    mTopScoreList.get(position).getSorte_count() == 3) {
                return TYPE_FIRST_THREE;
            } else {
                return TYPE_LIST;
            }
        }
        return TYPE_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the two handled types, so one case always sets the holder.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_FIRST_THREE:
                View itemFirstThree = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_integral_rank, parent, false);
                viewHolder = new ItemViewHolder(itemFirstThree);
                break;
            case TYPE_LIST:
                View itemList = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_integral_rank_list, parent, false);
                viewHolder = new ItemViewHolderList(itemList);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the data. The cast is valid only if the entry's rank
        // still maps to the same type used when this holder was created.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_FIRST_THREE:
                setItemView(position, (ItemViewHolder) holder);
                break;
            case TYPE_LIST:
                setItemViewList(position, (ItemViewHolderList) holder);
                break;
        }
    }

    /**
     * Binds a list-style row: avatar, rank number, name, total score, a trailing stub on the last
     * row, and a tap that opens the user's profile.
     */
    private void setItemViewList(int position, final ItemViewHolderList itemViewHolder) {
        if (mTopScoreList == null) {
            return;
        }
        if (mTopScoreList.size() > 0) {
            final TopUserScore dataBean = mTopScoreList.get(position);
            if (!TextUtils.isEmpty(dataBean.getAvatar())) {

                ImageLoader.getInstance()
                        .displayImage(dataBean.getAvatar(), itemViewHolder.ivUserIcon,
                                BaseOptions.getInstance().getAvatarOptions(), new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        super.onLoadingStarted(imageUri, view);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        super.onLoadingFailed(imageUri, view, failReason);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                        super.onLoadingCancelled(imageUri, view);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        super.onLoadingComplete(imageUri, view, loadedImage);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.GONE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.VISIBLE);
                                    }
                                });
            } else {
                // Cancels any load still pending for this recycled image view, so an avatar meant
                // for a row previously bound here cannot appear later over the placeholder.
                ImageLoader.getInstance().cancelDisplayTask(itemViewHolder.ivUserIcon);
                itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                itemViewHolder.ivUserIcon.setVisibility(View.GONE);
            }

            // The stub shows only on the final row. With 10 entries it is visible at position 9
            // and hidden everywhere else.
            if (position + 1 == mTopScoreList.size()) {
                itemViewHolder.stub.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.stub.setVisibility(View.GONE);
            }
            // Two-digit and longer ranks get less right padding than single digits. Rank 7 gets
            // 10dp and rank 12 gets 2dp, both converted to pixels by dip2px.
            if(dataBean.getSorte_count() > 9){
                itemViewHolder.tvScoreRank.setPadding(0,0,dip2px(mContext,2),0);
            }else{
                itemViewHolder.tvScoreRank.setPadding(0,0,dip2px(mContext,10),0);
            }
            itemViewHolder.tvScoreRank.setText(String.valueOf(dataBean.getSorte_count()));
            itemViewHolder.tvUserName.setText(Utils.getStrUserName(dataBean.getNickname()));
            itemViewHolder.tvTotalScore.setText(String.valueOf(dataBean.getTotal_score()));

            itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries whose user id is 0 or negative ignore taps. Otherwise the id is
                    // passed to the profile screen as a String under "intent_user_id".
                    if (dataBean.getUser_id() > 0) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("intent_user_id", String.valueOf(dataBean.getUser_id()));
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 before truncation so positive
     * results round to the nearest pixel. At density 3.0, 10dp becomes 30.5, which gives 30. At
     * density 1.5, 3dp becomes 5.0, which gives 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics()
                .density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Binds a podium row: avatar, medal image, name, total score and a profile tap. Unlike the
     * list row, it sets no rank text or stub.
     */
    private void setItemView(int position, final ItemViewHolder itemViewHolder) {
        if (mTopScoreList == null) {
            return;
        }
        if (mTopScoreList.size() > 0) {
            final TopUserScore dataBean = mTopScoreList.get(position);
            // The same avatar and placeholder switching as in the list row applies here.
            if (!TextUtils.isEmpty(dataBean.getAvatar())) {

                ImageLoader.getInstance()
                        .displayImage(dataBean.getAvatar(), itemViewHolder.ivUserIcon,
                                BaseOptions.getInstance().getAvatarOptions(), new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        super.onLoadingStarted(imageUri, view);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        super.onLoadingFailed(imageUri, view, failReason);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                        super.onLoadingCancelled(imageUri, view);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        super.onLoadingComplete(imageUri, view, loadedImage);
                                        itemViewHolder.ivUserMuIcon.setVisibility(View.GONE);
                                        itemViewHolder.ivUserIcon.setVisibility(View.VISIBLE);
                                    }
                                });
            } else {
                itemViewHolder.ivUserMuIcon.setVisibility(View.VISIBLE);
                itemViewHolder.ivUserIcon.setVisibility(View.GONE);
            }
            // Only ranks 1 to 3 reach this method through getItemViewType, so exactly one of these
            // branches sets the medal.
            if (dataBean.getSorte_count() == 1) {
                itemViewHolder.ivScoreRank.setBackgroundResource(R.mipmap.iv_one_rank);
            } else if (dataBean.getSorte_count() == 2) {
                itemViewHolder.ivScoreRank.setBackgroundResource(R.mipmap.iv_two_rank);
            } else if (dataBean.getSorte_count() == 3) {
                itemViewHolder.ivScoreRank.setBackgroundResource(R.mipmap.iv_three_rank);
            }
            itemViewHolder.tvUserName.setText(Utils.getStrUserName(dataBean.getNickname()));
            itemViewHolder.tvTotalScore.setText(String.valueOf(dataBean.getTotal_score()));

            // As in the list row, only a positive user id opens the profile screen.
            itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataBean.getUser_id() > 0) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("intent_user_id", String.valueOf(dataBean.getUser_id()));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Holds the podium row's views. parent is the whole item view, so the full row responds to
     * taps.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivUserIcon;
        XTCircleImageView ivUserMuIcon;
        TextView tvUserName;
        TextView tvTotalScore;
        ImageView ivScoreRank;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            this.ivUserIcon = itemView.findViewById(R.id.iv_icon_score);
            this.ivUserMuIcon = itemView.findViewById(R.id.iv_icon_mu_score);
            this.ivScoreRank = itemView.findViewById(R.id.iv_score_top);
            this.tvUserName = itemView.findViewById(R.id.tv_name_score);
            this.tvTotalScore = itemView.findViewById(R.id.tv_num_score);
        }
    }

    /**
     * Holds the list row's views, including the rank text and the stub shown only under the last
     * entry.
     */
    private class ItemViewHolderList extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivUserIcon;
        XTCircleImageView ivUserMuIcon;
        TextView tvUserName;
        TextView tvTotalScore;
        TextView tvScoreRank;
        View stub;

        private ItemViewHolderList(View itemView) {
            super(itemView);
            this.parent = itemView;
            this.ivUserIcon = itemView.findViewById(R.id.iv_icon_integral);
            this.ivUserMuIcon = itemView.findViewById(R.id.iv_icon_mu_integral);
            this.tvUserName = itemView.findViewById(R.id.tv_name_integral);
            this.tvTotalScore = itemView.findViewById(R.id.tv_num_integral);
            this.tvScoreRank = itemView.findViewById(R.id.tv_integral_rank);
            this.stub = itemView.findViewById(R.id.last_stub);
        }
    }
}
