/*
 * Binds each InteractionMsgBean to a row showing its text and sender, and routes gestures from it.
 * onBindViewHolder captures the row's bean in both handlers. The tap handler calls open, which
 * picks the destination from the bean's others. The long-press handler hands the bean to the
 * listener. setListData replaces the list without notifying the view, so callers refresh it
 * themselves.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavan.net.bean.InteractionMsgBean;
import com.peldavan.net.bean.InteractionOtherBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.StudyDynamic;
import com.valderia.R;
import com.valderia.ui.StudyPlanActivity;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The interaction messages (likes, comments, follows): who sent each and what it says; a tap opens
 * what it is about (a plan's post its plan, other resources by their type, event_name), a long
 * press hands a message to the listener (to delete it).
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
        // Null becomes an empty list, so getItemCount and bind never meet null. A non-null list is
        // kept as given, not copied.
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_va_interaction_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final InteractionMsgBean bean = listData.get(position);
        holder.tvMsg.setText(bean.getContent());
        // The sender stays empty when the message carries no others.
        holder.tvSender.setText(bean.getOthers() == null ? "" : bean.getOthers().getSender_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(bean);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongItemClick(bean);
                }
                // Returning true consumes the long press, so the tap handler does not also open
                // the target.
                return true;
            }
        });
    }

    private void open(InteractionMsgBean bean) {
        InteractionOtherBean others = bean.getOthers();
        // Without others there is nothing to open, so the tap does nothing.
        if (others == null) {
            return;
        }
        // A post of a study plan opens StudyPlanActivity with the plan id under
        // intent_study_plan_id, and no further target is tried.
        if (others.getExtra_dict() instanceof StudyDynamic) {
            Intent intent = new Intent(mContext, StudyPlanActivity.class);
            intent.putExtra("intent_study_plan_id", ((StudyDynamic) others.getExtra_dict()).getStudy_plan());
            mContext.startActivity(intent);
            return;
        }
        // Any other target becomes a DataBean: type_id as resource id in text form (42 becomes
        // "42"), the message content as title and the url as link. toPageWithTypeId then picks the
        // page by event_name.
        RecommendContentBean.DataBean target = new RecommendContentBean.DataBean();
        target.setResource_id(String.valueOf(others.getType_id()));
        target.setTitle(bean.getContent());
        target.setLink(others.getUrl());
        Utils.toPageWithTypeId(mContext, target, others.getEvent_name());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMsg;
        final TextView tvSender;

        ViewHolder(View view) {
            super(view);
            tvMsg = view.findViewById(R.id.tv_va_msg);
            tvSender = view.findViewById(R.id.tv_va_msg_sender);
        }
    }
}
