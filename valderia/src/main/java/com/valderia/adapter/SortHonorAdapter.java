/*
 * Lists honor board entries. Each row has a plan title, a count of successful members followed by
 * "人", and a three-column staggered grid of members filled by a nested HonorMemberAdapter. The
 * hint line is shown only on the first row. A "more" link appears on the last row while fewer rows
 * are loaded than the total given through setCount. Clicks on the title area or on "more" go to
 * OnItemClickListener.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.SortHonorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:排行榜荣誉榜adapter
 */

public class SortHonorAdapter extends RecyclerView.Adapter<SortHonorAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private List<SortHonorBean.ResultsBean> resultsBeans = new ArrayList<>();

    /**
     * Total number of results available. 0 means unknown and keeps the "more" link hidden.
     */
    int count = 0;

    public SortHonorAdapter(Context context) {
        mContext = context;

    }


    /**
     * Stores the list by reference and accepts null. With null, getItemCount reports one row, and
     * onBindViewHolder leaves that row unbound.
     */
    public void setResultsBeans(List<SortHonorBean.ResultsBean> resultsBeans) {
        this.resultsBeans = resultsBeans;
    }

    /**
     * Appends to the current list for paging. Null or empty pages are ignored.
     */
    public void addBeans(List<SortHonorBean.ResultsBean> resultsBeans) {
        if (resultsBeans == null || resultsBeans.size() == 0)
            return;
        this.resultsBeans.addAll(resultsBeans);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }


    @NonNull
    @Override
    public SortHonorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_honor_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortHonorAdapter.ViewHolder holder, final int position) {
        if (resultsBeans != null) {
            final SortHonorBean.ResultsBean bean = resultsBeans.get(position);
            holder.tvTitle.setText(bean.getPlan_name());
            // The number is turned into text before setText, so it is not taken as a string
            // resource id.
            holder.tvNumber.setText(bean.getSuccess_nums() + "人");

            holder.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // position is fixed at bind time, but the bean is read from the list as it
                        // is at click time.
                        mListener.onTitleClick(position, resultsBeans.get(position));
                    }
                }
            });

            // A new member adapter and grid layout manager are created on every bind.
            HonorMemberAdapter memberAdapter = new HonorMemberAdapter(mContext);
            memberAdapter.setMembers(bean.getUser_complate_info());
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            holder.rcyMember.setLayoutManager(manager);
            holder.rcyMember.setAdapter(memberAdapter);
            holder.rcyMember.setNestedScrollingEnabled(false);

            // For example, with count 25 and 10 rows loaded, only row 9 shows "more". Once 25 rows
            // are loaded, or when count is 0, it stays hidden.
            if (position == resultsBeans.size() - 1 && count != 0 && resultsBeans.size() < count) {
                holder.tvMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvMore.setVisibility(View.GONE);
            }
            if (position == 0) {
                holder.tvHint.setVisibility(View.VISIBLE);
            } else {
                holder.tvHint.setVisibility(View.GONE);
            }
            // Set on every row, but it only matters where "more" is visible.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onMoreClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return resultsBeans == null ? 1 : resultsBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvNumber, tvTitle, tvDivider, tvMore, tvHint;
        RecyclerView rcyMember;
        RelativeLayout rlTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            tvNumber = parent.findViewById(R.id.number);
            tvTitle = parent.findViewById(R.id.title);
            rcyMember = parent.findViewById(R.id.rcy_honor);
            rlTitle = parent.findViewById(R.id.rl_honor);
            tvDivider = parent.findViewById(R.id.diver);
            tvMore = parent.findViewById(R.id.more);
            tvHint = parent.findViewById(R.id.tv_honor_list_hint);

        }
    }

    /**
     * onTitleClick receives a ResultsBean as a plain Object.
     */
    public interface OnItemClickListener {
        void onTitleClick(int position, Object object);

        void onMoreClick();
    }
}
