/*
 * Shows a list of followed members in a RecyclerView, one row per FollowMemberBean, with avatar,
 * name, introduction text and a follow-state button. The caller hands in the list with
 * setCurrentDataList and registers an OnItemClickListener. Binding then reads each bean, the
 * logged-in user from UserUtils and app resources. A tap on the state button goes back to the
 * listener with the row position and bean, while a tap on the row itself opens UserInfoActivity
 * for that member. Every position uses the single view type TYPE_LIST, so every row is an
 * ItemViewHolder.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.peldavan.net.bean.FollowMemberBean;
import com.peldavan.net.bean.UserBean;

import java.util.ArrayList;

public class UserFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns it for every position, which is what lets
     * onCreateViewHolder and onBindViewHolder rely on the TYPE_LIST branch.
     */
    private static final int TYPE_LIST = 1;

    private Context mContext;
    /**
     * Starts empty rather than null, and setCurrentDataList never replaces it with null, so the
     * size checks below only meet an empty list.
     */
    private ArrayList<FollowMemberBean> currentDataList = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called; state-button taps are ignored while it is
     * null.
     */
    private OnItemClickListener listener;

    /**
     * Receives taps on the follow-state button; object is that row's FollowMemberBean passed as
     * Object, so the receiver casts it back.
     */
    public interface OnItemClickListener {
        void onFollowClick(int position, Object object);
    }

    public UserFollowAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, and a null argument leaves
     * the current list in place. No notify call is made here, so the caller refreshes the adapter
     * after changing data.
     */
    public void setCurrentDataList(ArrayList<FollowMemberBean> currentDataList) {
        if (currentDataList != null) {
            this.currentDataList = currentDataList;
        }
    }

    @Override
    public int getItemCount() {
        if (null != currentDataList && currentDataList.size() > 0) {
            return currentDataList.size();
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_LIST: {
                // Inflated against the parent but not attached, so the row gets the RecyclerView's
                // layout params while RecyclerView stays in charge of adding it.
                View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_follow_list, viewGroup, false);
                viewHolder = new UserFollowAdapter.ItemViewHolder(root);
            }
            break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LIST: {
                // The cast holds because onCreateViewHolder builds an ItemViewHolder for
                // TYPE_LIST.
                UserFollowAdapter.ItemViewHolder itemViewHolder = (UserFollowAdapter.ItemViewHolder) viewHolder;
                setItemView(position, itemViewHolder);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Fills one row from the bean at position: avatar, name, introduction, the follow-state button
     * and the two click handlers. A null bean leaves the row's views as they were.
     */
    private void setItemView(int position, final UserFollowAdapter.ItemViewHolder itemViewHolder) {
        if (null != currentDataList && currentDataList.size() > 0) {
            final FollowMemberBean dataBean = currentDataList.get(position);

            if (null != dataBean) {
                // With an avatar URL the image loader decides which circle view shows: ivIconMu
                // stays up while loading and after a failure or cancel, and ivIcon replaces it
                // only once the bitmap arrives. An empty URL shows ivIconMu at once.
                if (!TextUtils.isEmpty(dataBean.getAvatar())) {
                    ImageLoader.getInstance().displayImage(dataBean.getAvatar(), itemViewHolder.ivIcon,
                            BaseOptions.getInstance().getAvatarOptions(), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    super.onLoadingStarted(imageUri, view);
                                    itemViewHolder.ivIconMu.setVisibility(View.VISIBLE);
                                    itemViewHolder.ivIcon.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    super.onLoadingFailed(imageUri, view, failReason);
                                    itemViewHolder.ivIconMu.setVisibility(View.VISIBLE);
                                    itemViewHolder.ivIcon.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    super.onLoadingCancelled(imageUri, view);
                                    itemViewHolder.ivIconMu.setVisibility(View.VISIBLE);
                                    itemViewHolder.ivIcon.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    itemViewHolder.ivIconMu.setVisibility(View.GONE);
                                    itemViewHolder.ivIcon.setVisibility(View.VISIBLE);
                                }
                            });
                } else {
                    itemViewHolder.ivIconMu.setVisibility(View.VISIBLE);
                    itemViewHolder.ivIcon.setVisibility(View.GONE);
                }

                // Non-empty names pass through Utils.getStrUserName before display. An empty name
                // clears the text so a reused holder doesn't keep the previous member's name.
                if (!TextUtils.isEmpty(dataBean.getName())) {
                    itemViewHolder.tvName.setText(Utils.getStrUserName(dataBean.getName()));
                } else {
                    itemViewHolder.tvName.setText("");
                }

                itemViewHolder.tvDesc.setVisibility(View.GONE);

                // Cleared when empty for the same reason as the name: holders are reused across
                // rows.
                if (!TextUtils.isEmpty(dataBean.getIntroduction())) {
                    itemViewHolder.tvDesc.setText(dataBean.getIntroduction());
                } else {
                    itemViewHolder.tvDesc.setText("");
                }

                // The state button is hidden on the logged-in user's own row and whenever no user
                // ID is stored. The match is by string, e.g. a stored ID "42" and getUser_id() 42
                // give String.valueOf 42 = "42", so the button is hidden.
                UserBean userBean = UserUtils.getUserInfo(mContext);
                if (null != userBean && !TextUtils.isEmpty(userBean.getUserID())) {
                    if (userBean.getUserID().equals(String.valueOf(dataBean.getUser_id()))) {
                        itemViewHolder.tvStatus.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.tvStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.tvStatus.setVisibility(View.GONE);
                }

                Drawable drawable;
                // States 0 and 1 get their own icon, label and colours; any other value, negatives
                // included, falls to the last branch.
                if (dataBean.getState() == 0) {//个人关注
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_follow);
                    itemViewHolder.tvStatus.setText(mContext.getResources().getString(R.string.text_my_add_follow));
                    itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_E43C31));
                    itemViewHolder.tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_follow_shape));
                } else if (dataBean.getState() == 1) {//互相关注
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_follow_each_other);
                    itemViewHolder.tvStatus.setText(mContext.getResources().getString(R.string.text_my_each_follow));
                    itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_6F6F6F));
                    itemViewHolder.tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_follow_gray_shape));
                } else {  //已关注
                    drawable = mContext.getResources().getDrawable(R.mipmap.iv_followed);
                    itemViewHolder.tvStatus.setText(mContext.getResources().getString(R.string.text_my_followed));
                    itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_6F6F6F));
                    itemViewHolder.tvStatus.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_follow_gray_shape));
                }
                // setCompoundDrawables draws nothing for a drawable without bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemViewHolder.tvStatus.setCompoundDrawables(drawable, null, null, null);
                // A new listener is set on each bind, replacing the one left by the holder's
                // previous row.
                itemViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFollowClick(position, dataBean);
                        }
                    }
                });

                // Opens the member's profile, passing user_id as a string under intent_user_id;
                // this path does not go through the listener.
                itemViewHolder.llUserFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("intent_user_id",  String.valueOf(dataBean.getUser_id()));
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the row's views once per holder so rebinding doesn't repeat findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivIconMu;
        XTCircleImageView ivIcon;
        TextView tvName; //用户名
        TextView tvDesc; //用户描述信息
        TextView tvStatus; //关注状态
        LinearLayout llUserFollow; //关注用户信息item

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            ivIconMu = parent.findViewById(R.id.iv_icon_mu_follow);
            ivIcon = parent.findViewById(R.id.iv_icon_follow);
            tvName = parent.findViewById(R.id.tv_name_follow);
            tvDesc = parent.findViewById(R.id.tv_desc_follow);
            tvStatus = parent.findViewById(R.id.tv_follow);
            llUserFollow = parent.findViewById(R.id.ll_user_follow);
        }
    }

    /**
     * Always TYPE_LIST, whatever the position.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }
}
