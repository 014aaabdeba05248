/*
 * A horizontal RecyclerView adapter that shows one numbered marker per problem and highlights the
 * marker at the stored current position. The first item uses a left-edge layout, the last a
 * right-edge layout, and all others a centre layout. Each marker's icon depends on whether the
 * problem is done and whether it is the current one. Taps are passed to an OnItemSelectListener
 * with the bound position. setProblemList and setCurrentPosition only store values, so the caller
 * must notify the adapter afterwards for the change to show.
 */
package com.valderia.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;
import com.peldavan.net.bean.GetProblemBean;

import java.util.ArrayList;
import java.util.List;

public class ProblemHeaderAdapter extends RecyclerView.Adapter<ProblemHeaderAdapter.ViewHolder> {

    private List<GetProblemBean> listProblem;
    private Context mContext;
    private int mPosition;
    private final static int LEFT = -1;
    private final static int CENTER = 0;
    private final static int RIGHT = 1;
    private OnItemSelectListener listener;

    public ProblemHeaderAdapter(Context context, int height) {
        this.mContext = context;
        // Starts with an empty list so getItemCount returns 0 before any data arrives.
        listProblem = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later changes to it are seen here. It must not be null,
     * because getItemCount calls size() on it.
     */
    public void setProblemList(List<GetProblemBean> dataList, int position) {
        this.listProblem = dataList;
        this.mPosition = position;
    }

    public void setCurrentPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public int getItemCount() {
        return listProblem.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The align value mirrors the view type (-1, 0, 1) and is handed to the holder along with
        // the inflated row.
        int res;
        int align = 0;
        if (viewType == LEFT) {
            res = R.layout.item_problem_header_left;
            align = -1;
        } else if (viewType == RIGHT) {
            res = R.layout.item_problem_header_right;
            align = 1;
        } else {
            res = R.layout.item_problem_header;
            align = 0;
        }
        View view = LayoutInflater.from(mContext).inflate(res, parent, false);
        return new ViewHolder(view, align);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetProblemBean problemBean = listProblem.get(position);
        // The label is built from the 1-based position, so item 0 is labelled from 1.
        holder.tvNumber.setText(Utils.num2Char(position + 1));
        setImageIcon(problemBean, holder, position);

        // The position is captured at bind time, so the listener receives the index as it was when
        // this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelect(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a single-item list gets the left layout rather than the
        // right one. For 5 items: 0 is LEFT, 4 is RIGHT, and 1 to 3 are CENTER.
        if (position == 0) {
            return LEFT;
        } else if (position == listProblem.size() - 1) {
            return RIGHT;
        } else {
            return CENTER;
        }
    }

    /**
     * Both branches set the icon, background, text size, colour and padding, so a recycled holder
     * never keeps the styling of the row it showed before. A done count above 0 picks the
     * "complete" icon.
     */
    private void setImageIcon(GetProblemBean problemBean, ViewHolder holder, int position) {
        if (position == mPosition) {
            if (problemBean.getIntProblemDone() > 0) {
                holder.ivIcon.setImageResource(R.mipmap.ic_complete_select);
            } else {
                holder.ivIcon.setImageResource(R.mipmap.ic_uncomplete_select);
            }
            holder.ivIcon.setBackgroundResource(R.mipmap.bg_problem_item_header);
            holder.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.text_problem_purple));
            holder.tvNumber.setPadding(0,0,0,0);

        } else {
            if (problemBean.getIntProblemDone() > 0) {
                holder.ivIcon.setImageResource(R.mipmap.ic_complete_unselect);
            } else {
                holder.ivIcon.setImageResource(R.mipmap.ic_uncomplete_unselect);
            }
            // View.setBackground exists only from API 16 (JELLY_BEAN); older versions need the
            // deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.ivIcon.setBackground(null);
            } else {
                holder.ivIcon.setBackgroundDrawable(null);
            }
            holder.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.text_problem_gray));
            // Unselected numbers are smaller and shifted down by 2.5dp of top padding, while the
            // selected one has none.
            holder.tvNumber.setPadding(0,Utils.dip2px(mContext,2.5f),0,0);
        }
    }

    public void setOnSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvNumber;
        private RelativeLayout layout;
        private View viewLeft, viewRight;
        /**
         * Only the icon and number views are looked up, so all three layouts must contain the
         * problem_icon and problem_number ids.
         */
        public ViewHolder(View itemView, int align) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.problem_icon);
            tvNumber = itemView.findViewById(R.id.problem_number);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
