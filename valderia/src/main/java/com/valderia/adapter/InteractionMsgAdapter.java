package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavan.net.bean.InteractionMsgBean;
import com.valderia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The interaction messages (likes, comments, follows); a long press hands a message to the
 * listener (to delete it).
 */
public class InteractionMsgAdapter extends RecyclerView.Adapter<InteractionMsgAdapter.ViewHolder> {

    public interface OnLongItemClickListener {
        void onLongItemClick(Object data);
    }

    private final Activity mContext;
    private List<InteractionMsgBean> listData = new ArrayList<>();
    private OnLongItemClickListener listener;

    public InteractionMsgAdapter(Activity context) {
        mContext = context;
    }

    public void setListData(List<InteractionMsgBean> listData) {
        this.listData = listData == null ? new ArrayList<InteractionMsgBean>() : listData;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_va_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InteractionMsgBean bean = listData.get(position);
        holder.tvMsg.setText(bean.getContent());
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongItemClick(bean);
                }
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMsg;

        ViewHolder(View view) {
            super(view);
            tvMsg = (TextView) view.findViewById(R.id.tv_va_msg);
        }
    }
}
