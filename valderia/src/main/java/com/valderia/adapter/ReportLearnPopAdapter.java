/*
 * Shows report reasons as single-choice rows in a RecyclerView, each row a checkbox with a detail
 * text. The selection is kept in each ReportBean's selected flag. A row tap toggles its own bean,
 * clears every other bean, requests a full rebind so all checkboxes follow the flags, and then
 * passes the resulting report id to the listener. setDataList does not notify the view, so the
 * caller refreshes it after swapping data.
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

public class ReportLearnPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ReportBean> currentDataList = new ArrayList<>();

    private static final int TYPE_LEFT = 1;

    private OnItemClickListener itemClickListener;

    private Context mContext;

    /**
     * Id of the selected reason, or -1 for none. Both binding and tapping overwrite it, and a tap
     * passes its current value to the listener.
     */
    private int reportId = -1;


    public ReportLearnPopAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * A null or empty list is ignored and the previous list is kept. Otherwise the caller's list
     * itself is stored, so later selection changes write into the caller's beans.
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
        // Both branches give TYPE_LEFT, so every row uses the one layout.
        if (currentDataList != null && currentDataList.size() > 0) {
            return TYPE_LEFT;
        } else {
            return TYPE_LEFT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a type other than TYPE_LEFT, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_LEFT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_learn_pop, parent, false);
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

        // The checkbox and its drawable are set from the bean's flag on every bind, because a
        // recycled holder still shows the state of its previous row.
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

                // The tap reads the checkbox, not the bean, to pick the new state. With three rows
                // and row 1 selected, tapping row 2 checks it and sets reportId to row 2's id. The
                // loop below clears rows 0 and 1, and the rebind shows only row 2 checked. Tapping
                // row 2 again leaves no row selected and reports -1.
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
                // The rebind runs on a later layout pass, so reportId still holds this tap's value
                // when the listener is called below.
                notifyDataSetChanged();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(reportId, position);
                }

            }
        });

    }


    /**
     * Holds the row root, which receives the taps, plus the row's checkbox and detail text.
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
     * object is the selected report id boxed as an Integer, or -1 when the tap cleared the
     * selection.
     */
    public interface OnItemClickListener {
        void onItemClick(Object object, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
