/*
 * Shows one row per interaction message setting, with the message text, a fixed icon and a switch
 * image that reflects whether interaction is allowed. The list is handed in through setListData
 * and indexed directly by adapter position. A click anywhere on a row goes to the
 * onSwitchClickListener with that row's bean and position. The adapter does not flip the switch
 * itself, so the receiver must update the data.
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
import com.peldavan.net.bean.SettingInteractionMsgBean;

import java.util.ArrayList;

public class SettingInteractionMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private ArrayList<SettingInteractionMsgBean> listData=new ArrayList<>();

    public SettingInteractionMsgAdapter(Context context){
        this.mContext=context;
    }

    /**
     * Null or empty input is ignored and the previous list stays. Otherwise the caller's list is
     * stored by reference, so later changes to it show up on the next bind.
     */
    public void setListData(ArrayList<SettingInteractionMsgBean> list){
        if (list!=null &&list.size()>0){
            this.listData=list;
        }
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_setting_interaction_msg,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setItemView((ViewHolder)holder,position);
    }

    /**
     * The guard skips binding when there is no data. Otherwise position must be a valid index into
     * listData.
     */
    private void setItemView(ViewHolder holder, final int position) {
        if (listData!=null &&listData.size()>0){
            final SettingInteractionMsgBean data=listData.get(position);
            holder.tvTitle.setText(data.getMsg());
            holder.ivMsg.setBackgroundResource(R.mipmap.iv_interaction_msg);
            // The open or closed switch image comes only from allow_interaction. Every bind sets
            // one of the two images explicitly, so a recycled row never keeps the previous row's
            // state.
            if (data.isAllow_interaction()){
                holder.ivSwitch.setBackgroundResource(R.mipmap.iv_switch_open);
            }else {
                holder.ivSwitch.setBackgroundResource(R.mipmap.iv_switch_close);
            }

            // data and position are captured at bind time. The listener field is read at click
            // time, so a listener set after binding still receives clicks.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onSwitchClick(data,position);
                    }
                }
            });
        }
    }
    private onSwitchClickListener listener;

    public void setListener(onSwitchClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View parent;
        TextView tvTitle;
        ImageView ivSwitch,ivMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            parent=itemView;
            tvTitle=itemView.findViewById(R.id.tv_interaction_setting_msg);
            ivSwitch=itemView.findViewById(R.id.sw_interaction_setting_msg);
            ivMsg=itemView.findViewById(R.id.iv_interaction_setting_msg);
        }
    }


    /**
     * The bean is passed as a plain Object, so receivers must cast it back to
     * SettingInteractionMsgBean.
     */
    public interface onSwitchClickListener{
        void onSwitchClick(Object object,int position);
    }
}
