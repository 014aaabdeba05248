/*
 * Lists course message settings, one row per SettingCourseMsgBean, with a switch icon that shows
 * each course's notice status. Taps are handed to the listener along with the bean and its
 * position. The adapter never changes the status itself, so the icon flips only after the caller
 * updates the bean and refreshes the list.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.SettingCourseMsgBean;

import java.util.ArrayList;

public class SettingCourseMsgAdapter extends RecyclerView.Adapter<SettingCourseMsgAdapter.ViewHolder> {

    private ArrayList<SettingCourseMsgBean> listData=new ArrayList<>();
    private Context mContext;

    public SettingCourseMsgAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null or empty input is ignored, so an empty list cannot clear rows already held. A non-empty
     * list is kept by reference, and no refresh is triggered.
     */
    public void setListData(ArrayList<SettingCourseMsgBean> listData) {
        if(listData!=null&&listData.size()>0)
        this.listData = listData;
    }

    @Override
    public int getItemCount() {
        // Starts at 0, because listData begins as an empty list.
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setItemView(holder,position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_setting_course_msg,parent,false);
        return new ViewHolder(view);
    }

    private void setItemView(ViewHolder holder, final int position) {
        if(listData!=null&& listData.size()>0){
            final SettingCourseMsgBean data=listData.get(position);
            holder.tvTitle.setText(data.getCourse_title());
            holder.ivMsg.setBackgroundResource(R.mipmap.iv_course_msg);
            // notice_status 0 shows the open switch; any other value shows it closed.
            if(data.getNotice_status()==0){
                holder.ivSwitch.setBackgroundResource(R.mipmap.iv_switch_open);
            }else {
                holder.ivSwitch.setBackgroundResource(R.mipmap.iv_switch_close);
            }
            // With no listener set, taps do nothing.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onSwitchClick(data,position);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivSwitch;
        ImageView ivMsg;
        View parent;
        public ViewHolder(View parent) {
            super(parent);
            this.parent=parent;
            tvTitle= parent.findViewById(R.id.tv_setting_msg);
            ivSwitch= parent.findViewById(R.id.sw_setting_msg);
            ivMsg= parent.findViewById(R.id.iv_setting_msg);
        }
    }

    private onSwitchClickListener listener;
    public void setListener(onSwitchClickListener listener){
        this.listener=listener;
    }
    public interface onSwitchClickListener{
        void onSwitchClick(Object object,int pos);
    }
}
