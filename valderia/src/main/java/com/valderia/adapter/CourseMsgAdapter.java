package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.CourseMsgDetailActivity;
import com.peldavan.net.bean.CourseMsgBean;

import java.util.ArrayList;

/**
 * Lists course messages with a title and an unread dot. A tap opens the detail screen only for
 * message_type 5.
 */
public class CourseMsgAdapter extends RecyclerView.Adapter<CourseMsgAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<CourseMsgBean> listData = new ArrayList<>();

    /**
     * Keeps the passed list itself rather than a copy. Null or empty input leaves the old data in
     * place. The caller must notify.
     */
    public void setListData(ArrayList<CourseMsgBean> listData) {
        if (listData != null && listData.size() > 0) {
            this.listData = listData;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        View parent;
        ImageView ivMsg, ivMsgRemind;

        public ViewHolder(View view) {
            super(view);
            parent = view;
            tvTitle = view.findViewById(R.id.tv_course_msg);
            ivMsg = view.findViewById(R.id.iv_course_msg);
            ivMsgRemind = view.findViewById(R.id.iv_course_oval_remind);
        }
    }

    public CourseMsgAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (listData != null && listData.size() > 0) {
            final CourseMsgBean data = listData.get(position);
            holder.tvTitle.setText(data.getTitle());
            // Only type-5 rows set the icon. Other rows keep whatever background the layout or a
            // recycled view already has.
            if (data.getMessage_type() == 5) {
                holder.ivMsg.setBackgroundResource(R.mipmap.iv_course_msg);
            }
            if (data.getUnread_num() > 0) {
                holder.ivMsgRemind.setVisibility(View.VISIBLE);
            } else {
                holder.ivMsgRemind.setVisibility(View.GONE);
            }

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears unread in both the view and the bean, so a later rebind keeps the dot
                    // hidden.
                    holder.ivMsgRemind.setVisibility(View.GONE);
                    data.setUnread_num(0);

                    if (data.getMessage_type() == 5) {
                        Intent intent = new Intent(mContext, CourseMsgDetailActivity.class);
                        // sender_id is sent as a String under the course-id key.
                        intent.putExtra("intent_key_course_id", String.valueOf(data.getSender_id()));
                        intent.putExtra("intent_key_title", data.getTitle());
                        mContext.startActivity(intent);
                    }

                }
            });

            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onLongItemClick(data);
                        return true;
                    }
                    // Without a long-press listener the long press is not consumed, so the tap
                    // handler above still runs when the finger lifts.
                    return false;
                }
            });
        }
    }


    private OnLongItemClickListener listener;

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(Object info);
    }
}
