/*
 * Shows at most one row: a fixed reminder line that opens MyMsgActivity when tapped. It appears
 * only when a non-empty message list has been supplied. Only the presence of messages matters, not
 * how many there are or what they contain.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.MyMsgActivity;
import com.peldavan.net.bean.RemindMsgBean;

import java.util.ArrayList;

public class RemindMsgAdapter extends RecyclerView.Adapter<RemindMsgAdapter.ViewHolder> {
    private ArrayList<RemindMsgBean> listData = new ArrayList<>();
    private Context mContext;
    private int itemWidth = 0;

    public RemindMsgAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Null or empty input is ignored, so once messages are set they cannot be cleared through this
     * method.
     */
    public void setListData(ArrayList<RemindMsgBean> list) {
        if (list != null && list.size() > 0) {
            this.listData = list;
        }
    }

    @Override
    public int getItemCount() {
        // At most one row, however many messages are held, so binding always uses position 0.
        if (listData != null && listData.size() > 0) {
            return 1;
        }
        return 0;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    /**
     * Only position 0 is ever bound, because getItemCount returns at most 1.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        setItemView(holder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remind_msg, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * The title is the same fixed string whether one or several messages are held.
     */
    private void setItemView(ViewHolder itemViewHolder, final int i) {
        if (listData != null && listData.size() > 0) {
            final RemindMsgBean remindMsgBean = listData.get(i);
            if (listData.size() > 1) {
                itemViewHolder.tvTitle.setText(mContext.getString(R.string.remind_str_more));
            } else {
                itemViewHolder.tvTitle.setText(mContext.getString(R.string.remind_str_more));
            }

            // A tap opens the message screen from the context passed to the constructor.
            itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyMsgActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the row root, which receives the click listener, and the reminder text view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvTitle = itemView.findViewById(R.id.tv_remind_msg);
        }
    }
}
