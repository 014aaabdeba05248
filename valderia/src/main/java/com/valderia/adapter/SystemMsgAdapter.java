/*
 * Binds each SystemMsgBean to a single text line built from its title and content. Both the tap
 * handler and the long-press handler act on the bean bound to that row. setListData replaces the
 * list without notifying, so callers must refresh the view themselves.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavan.net.bean.SystemMsgBean;
import com.valderia.R;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages: a tap opens the page a message links to, a long press hands the message
 * to the listener (to delete it).
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.ViewHolder> {

    public interface OnLongItemClickListener {
        void onLongItemClick(Object data);
    }

    private final Activity mContext;
    private List<SystemMsgBean> listData = new ArrayList<>();
    private OnLongItemClickListener listener;

    public SystemMsgAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Null becomes an empty list. Otherwise the caller's own list is used, so later changes to it
     * appear after a refresh.
     */
    public void setListData(List<SystemMsgBean> listData) {
        this.listData = listData == null ? new ArrayList<SystemMsgBean>() : listData;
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
        final SystemMsgBean bean = listData.get(position);
        // Title and content fill the va_msg_system format string in that order.
        holder.tvMsg.setText(mContext.getString(R.string.va_msg_system, bean.getTitle(), bean.getContent()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty link opens the web view; a message without others or without a
                // link ignores the tap.
                if (bean.getOthers() != null && !TextUtils.isEmpty(bean.getOthers().getLink())) {
                    Utils.toWebViewActivity(mContext, "", 0, "", bean.getOthers().getLink());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongItemClick(bean);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMsg;

        ViewHolder(View view) {
            super(view);
            tvMsg = view.findViewById(R.id.tv_va_msg);
        }
    }
}
