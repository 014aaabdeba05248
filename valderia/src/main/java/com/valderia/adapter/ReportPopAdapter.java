/*
 * Lists report reasons as single-choice rows, each a checkbox and a detail text, using the
 * item_report_pop layout. Each ReportBean's selected flag is the source of truth. Binding copies
 * that flag into the checkbox. A tap flips the tapped bean, unselects all the others, asks
 * RecyclerView to rebind every row, and then hands the listener the chosen id. Because setDataList
 * never notifies, the caller refreshes the list after new data arrives.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.ReportBean;

import java.util.ArrayList;

public class ReportPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ReportBean> currentDataList = new ArrayList<>();

    private static final int TYPE_LEFT = 1;

    private OnItemClickListener itemClickListener;

    private Context mContext;

    /**
     * Selected report id, or -1 when nothing is selected. Binding and tapping both rewrite it, and
     * the listener receives its value after a tap.
     */
    private int reportId = -1;


    public ReportPopAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Ignores a null or empty list, which keeps the old one. Any other list is stored by
     * reference, so selection flags end up changed in the caller's own beans.
     */
    public void setDataList(ArrayList<ReportBean> reportBeans) {

        if (reportBeans == null || reportBeans.size() < 1) return;
        this.currentDataList = reportBeans;

    }

    @Override
    public int getItemCount() {
        if (currentDataList != null && currentDataList.size() > 0) {
            return currentDataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Either way the type is TYPE_LEFT, so all rows share the one layout.
        if (currentDataList != null && currentDataList.size() > 0) {
            return TYPE_LEFT;
        } else {
            return TYPE_LEFT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remains null only for a view type other than TYPE_LEFT, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_LEFT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_pop, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LEFT:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }


    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {

        if (currentDataList.size() <= 0) return;

        final ReportBean dataBean = currentDataList.get(position);

        if (!TextUtils.isEmpty(dataBean.getDetail())) {
            itemViewHolder.tvDetail.setText(dataBean.getDetail().trim());
        }

        // Each bind resets the checkbox and drawable from the bean, because a recycled holder
        // would otherwise keep its previous row's look.
        if (!dataBean.isSelected()) {
            itemViewHolder.checkBox.setChecked(false);
            reportId = -1;
            itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.ic_popw_item_normal));
        } else {
            itemViewHolder.checkBox.setChecked(true);
            reportId = dataBean.getReport_id();
            itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_select_resource));
        }

        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new state is chosen from the checkbox, not the bean. Given four rows with
                // row 0 selected, tapping row 3 checks it and stores row 3's id. The loop then
                // unselects rows 0 to 2, and the rebind leaves only row 3 checked. A second tap on
                // row 3 unchecks it and the listener gets -1.
                if (itemViewHolder.checkBox.isChecked()) {
                    itemViewHolder.checkBox.setChecked(false);
                    dataBean.setSelected(false);
                    reportId = -1;
                    itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.ic_popw_item_normal));

                } else {
                    itemViewHolder.checkBox.setChecked(true);
                    dataBean.setSelected(true);
                    reportId = dataBean.getReport_id();
                    itemViewHolder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_select_resource));

                }


                for (int i = 0; i < currentDataList.size(); i++) {
                    if (i != position) {
                        currentDataList.get(i).setSelected(false);
                    }
                }
                // The requested rebind happens on a later layout pass, so the listener call below
                // still sees the id set by this tap.
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(reportId, position);
                }

            }
        });

    }


    /**
     * Keeps the tappable row root and the row's checkbox and detail text found in the inflated
     * layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;
        CheckBox checkBox;
        TextView tvDetail;

        private ItemViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            checkBox = parent.findViewById(R.id.cb_report);
            tvDetail = parent.findViewById(R.id.tv_detail_report);

        }
    }


    /**
     * object carries the chosen report id as an Integer, or -1 when no reason remains selected.
     */
    public interface OnItemClickListener {
        void onItemClick(Object object, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
