/*
 * Lists platform names from FilterCategoryBean in a RecyclerView. Each bean's own selected flag
 * decides its text colour. Each row also shows either its left or its right view, by whether its
 * position is even. Taps on a name are reported by position to a PlatFormItemClick listener. The
 * caller owns the list and must notify the adapter after setData or after changing a bean's
 * selection.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.FilterCategoryBean;

import java.util.List;

public class PlatFormAdapter extends RecyclerView.Adapter<PlatFormAdapter.ViewHolder> {

    private List<FilterCategoryBean.PlatformBean> list;
    private Context mContext;

    public PlatFormAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Stores the caller's list itself; nothing is redrawn until the caller notifies the adapter.
     */
    public void setData(List<FilterCategoryBean.PlatformBean> l) {
        this.list = l;
    }

    public List<FilterCategoryBean.PlatformBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plat_form, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        setViewItem(holder, position);
    }

    private void setViewItem(final ViewHolder holder, final int position) {
        FilterCategoryBean.PlatformBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Selection is read from the bean on every bind, so toggling it and rebinding updates the
        // colour.
        if (bean.isSelected()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_E5472D));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }

        // Even positions (0, 2, 4) show only the left view and odd ones show only the right view.
        if (position % 2 == 0) {
            holder.right.setVisibility(View.GONE);
            holder.left.setVisibility(View.VISIBLE);
        } else {
            holder.right.setVisibility(View.VISIBLE);
            holder.left.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platFormItemClick != null) {
                    platFormItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null and counts as empty.
        if (list == null) return 0;
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View left;
        View right;

        public ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_tag);
            left = v.findViewById(R.id.left);
            right = v.findViewById(R.id.right);
        }
    }


    public interface PlatFormItemClick {
        void onItemClick(int position);
    }

    /**
     * When null, taps on a name do nothing.
     */
    PlatFormItemClick platFormItemClick;

    public PlatFormItemClick getPlatFormItemClick() {
        return platFormItemClick;
    }

    public void setPlatFormItemClick(PlatFormItemClick platFormItemClick) {
        this.platFormItemClick = platFormItemClick;
    }
}
