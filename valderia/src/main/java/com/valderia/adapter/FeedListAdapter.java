/*
 * Shows a list of feedback entries in a RecyclerView as one header row at position 0 followed by
 * one row per FeedUserBean. getItemCount adds the header only when the list has items, so an empty
 * list shows no rows at all, not even the header. getItemViewType sends position 0 to the header
 * layout and every other position to a list row, and onBindViewHolder routes each to its own bind
 * method, which shifts the position by one to reach the data. Clicks go to one
 * OnItemClickListener: the header's submit view calls onSub and a row calls onItemClick.
 * setCurrentDataList does not notify the RecyclerView, so the caller must refresh after setting
 * data.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.DateUtil;
import com.peldavan.net.bean.FeedUserBean;

import java.util.ArrayList;

public class FeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FeedUserBean> currentDataList = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener listener;

    public FeedListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored and the previous list stays; otherwise the caller's list object
     * itself is kept, so later changes to it appear after the next refresh.
     */
    public void setCurrentDataList(ArrayList<FeedUserBean> currentDataList) {
        if (currentDataList != null) {
            this.currentDataList = currentDataList;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Three beans give four rows: the header plus three entries.
        if (currentDataList != null && currentDataList.size() > 0) {
            return currentDataList.size() + 1;
        }
        return 0;
    }


    /**
     * View Type
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_LIST = 1;

    @Override
    public int getItemViewType(int position) {
        // Position 0 can be treated as the header only because getItemCount adds exactly one extra
        // row for it.
        switch (position) {
            case 0:
                return TYPE_TOP;
            default:
                return TYPE_LIST;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_TOP:
                View viewTop = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feed_top, parent, false);
                viewHolder = new ItemViewTopHolder(viewTop);
                break;

            case TYPE_LIST:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_list, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                setItemTopView((ItemViewTopHolder) holder);
                break;
            case TYPE_LIST:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    private void setItemTopView(ItemViewTopHolder itemViewTopHolder) {
        // tvPast is shown only when there is at least one entry.
        if (currentDataList != null && currentDataList.size() > 0) {
            itemViewTopHolder.tvPast.setVisibility(View.VISIBLE);
        } else {
            itemViewTopHolder.tvPast.setVisibility(View.GONE);
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // receives onSub.
        itemViewTopHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSub();
                }
            }
        });
    }

    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
        if (currentDataList == null || currentDataList.size() <= 0) {
            return;
        }
        // The header takes position 0, so adapter position 1 reads element 0 and the last position
        // reads the last element.
        final FeedUserBean data = currentDataList.get(position - 1);
        // A value of 0 hides ivRead; any other value shows it.
        if (data.getIs_read_message() == 0) {
            itemViewHolder.ivRead.setVisibility(View.GONE);
        } else {
            itemViewHolder.ivRead.setVisibility(View.VISIBLE);
        }

        String feedbackType = data.getFeedback_type_content();

        // An empty type clears the text, so a recycled row does not keep the type it showed
        // before.
        if (!TextUtils.isEmpty(feedbackType)) {
            itemViewHolder.tvType.setText(String.format(mContext.getString(R.string.text_feed_type), feedbackType));
        } else {
            itemViewHolder.tvType.setText("");
        }

        if (!TextUtils.isEmpty(data.getDescription())) {
            itemViewHolder.tvContent.setVisibility(View.VISIBLE);
            itemViewHolder.tvContent.setText(data.getDescription());
        } else {
            itemViewHolder.tvContent.setVisibility(View.GONE);
        }

        // feedback_time is used when positive, otherwise local_time, otherwise the time view is
        // hidden; either value is multiplied by 1000 before formatting, so 1,500,000,000 becomes
        // 1,500,000,000,000 passed to DateUtil.timeToString.
        if (data.getFeedback_time() > 0) {
            itemViewHolder.tvTime.setVisibility(View.VISIBLE);
            String timeStr = DateUtil.timeToString(data.getFeedback_time() * 1000, "yyyy年MM月dd日 HH:mm");
            itemViewHolder.tvTime.setText(timeStr);
        } else if (data.getLocal_time() > 0) {
            itemViewHolder.tvTime.setVisibility(View.VISIBLE);
            String timeStr = DateUtil.timeToString(data.getLocal_time() * 1000, "yyyy年MM月dd日 HH:mm");
            itemViewHolder.tvTime.setText(timeStr);
        } else {
            itemViewHolder.tvTime.setVisibility(View.GONE);
        }

        // The listener gets the adapter position, which counts the header, not the index into the
        // list; subtract one to reach the bean.
        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, data, itemViewHolder);
                }
            }
        });
    }

    class ItemViewTopHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvSubmit, tvPast;

        private ItemViewTopHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            tvSubmit = itemView.findViewById(R.id.tv_feed_top_sub);
            tvPast = itemView.findViewById(R.id.tv_feed_past);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvType, tvContent, tvTime;
        ImageView ivRead;

        private ItemViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            ivRead = itemView.findViewById(R.id.iv_feed_read);
            tvType = itemView.findViewById(R.id.tv_feed_list_type);
            tvContent = itemView.findViewById(R.id.tv_feed_list_content);
            tvTime = itemView.findViewById(R.id.tv_feed_list_time);
        }
    }

    public interface OnItemClickListener {
        /**
         * data is the FeedUserBean of the clicked row, passed as Object.
         */
        void onItemClick(int position, Object data, ItemViewHolder itemViewHolder);

        void onSub();
    }
}
