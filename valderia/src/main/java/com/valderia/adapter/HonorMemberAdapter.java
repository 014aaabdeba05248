/*
 * Shows members as a circular avatar with a name in a RecyclerView. setMembers copies the given
 * beans into the adapter's own list and does not notify the RecyclerView. Tapping a member with a
 * positive user id opens UserInfoActivity with that id as a string extra under "intent_user_id";
 * other ids do nothing.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valderia.R;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.Utils;
import com.peldavan.net.bean.SortHonorBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class HonorMemberAdapter extends RecyclerView.Adapter<HonorMemberAdapter.ViewHolder> {

    private Context mContext;
    private List<SortHonorBean.ResultsBean.UserComplateInfoBean> members = new ArrayList<>();

    public HonorMemberAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The argument must not be null, since addAll throws on null; because the beans are copied,
     * later changes to the caller's list do not reach the adapter.
     */
    public void setMembers(List<SortHonorBean.ResultsBean.UserComplateInfoBean> members) {
        this.members.clear();
        this.members.addAll(members);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_honor_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SortHonorBean.ResultsBean.UserComplateInfoBean dataBean = members.get(position);
        holder.nameTv.setText(Utils.getStrUserName(dataBean.getName()));
        // The default head image is both placeholder and error image, and CropCircleTransformation
        // crops the loaded avatar to a circle.
        Glide.with(mContext).load(dataBean.getAvatar()).error(R.mipmap.ic_user_head_normal).placeholder(R.mipmap.ic_user_head_normal)
                .bitmapTransform(new CropCircleTransformation(mContext)).into(holder.headerImg);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids of 0 or less open nothing; the id is sent as a String, so the receiver must
                // read it as a string extra.
                if (dataBean.getUser_id() > 0) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("intent_user_id", String.valueOf(dataBean.getUser_id()));
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        ImageView headerImg;
        TextView nameTv;

        public ViewHolder(View inflate) {
            super(inflate);
            this.parent = inflate;
            headerImg = inflate.findViewById(R.id.header);
            nameTv = inflate.findViewById(R.id.name);
        }
    }
}
