/*
 * Shows a list of users with an avatar and a name, and tapping a row opens UserInfoActivity for
 * that user. There is a single view type, so onCreateViewHolder and onBindViewHolder each handle
 * only TYPE_USER. mData starts as an empty list and is replaced only when setStudyDataList
 * receives a non-empty list. Null or empty input keeps the previous data, and an empty adapter
 * shows no rows. The caller must notify the adapter after setting data.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.DynamicUser;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list rather than null, so the size checks in getItemCount and setItemView
     * are safe before any data is set.
     */
    private List<DynamicUser> mData = new ArrayList<>();

    private static final int TYPE_USER = 1;

    public StudyPlanUserAdapter(Context context) {
        mContext = context;
    }

    /**
     * 传入接口数据
     */
    public void setStudyDataList(List<DynamicUser> data) {
        // Null or empty input is ignored and the existing data is kept, so this method can never
        // clear the list.
        if(data != null && data.size() > 0)
            mData = data;
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0)
            return mData.size();
        // Returns zero when there is no data, so unlike the plan list there is no placeholder row.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Stays null only for an unknown type, and getItemViewType never returns one.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_USER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_user_study, parent, false);
                holder = new ItemViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_USER:
                setItemView(position,(ItemViewHolder) holder);
                break;
            default:
                break;
        }
    }

    private void setItemView(int i, ItemViewHolder holder) {
        if (mData.size() > 0) {
            final DynamicUser dataBean = mData.get(i);
            // ImageLoader loads the avatar URL into the circular view with the shared avatar
            // display options.
            ImageLoader.getInstance().displayImage(dataBean.getAvatar(), holder.ivUser,
                    BaseOptions.getInstance().getAvatarOptions());
            holder.tvName.setText(Utils.getStrUserName(dataBean.getName()));

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentPerson = new Intent();
                    intentPerson.setClass(mContext, UserInfoActivity.class);
                    // The id is turned into a String with String.valueOf, so the receiving screen
                    // must read intent_user_id as a string extra.
                    intentPerson.putExtra("intent_user_id",String.valueOf(dataBean.getId()));
                    mContext.startActivity(intentPerson);
                }
            });
        }
    }

    /**
     * Every position uses the one user row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_USER;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        XTCircleImageView ivUser;
        TextView tvName;

        private ItemViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            ivUser = parent.findViewById(R.id.iv_icon_user);
            tvName = parent.findViewById(R.id.tv_name_plan_user);
        }
    }
}
