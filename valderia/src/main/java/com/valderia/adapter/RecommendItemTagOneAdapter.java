/*
 * Lays out recommended courses two per row and shows at most two rows, so at most four courses
 * appear. getItemCount turns the list size into a row count, and onBindViewHolder maps row n to
 * list entries 2n and 2n+1, handing each one to a CourseHolder. A tap on either half reports that
 * entry's list index to the listener set through setOnItemClickListener. The list and the listener
 * come from the caller and are read on every bind, so the list must be set before the adapter is
 * attached or refreshed.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.RecommendContentBean;

import java.util.List;

/**
 * 课程Adapter
 */
public class RecommendItemTagOneAdapter extends RecyclerView.Adapter<RecommendItemTagOneAdapter.ViewHolder> {

    /**
     * View type for every row: getItemViewType returns it on every path, so onCreateViewHolder
     * always inflates item_home_type_one.
     */
    private static final int TYPE_GRID_COURSE = 0;

    public static final int TYPE_TITLE = 2;

    /**
     * Stored by reference from setListRecommend, and the setter does not notify, so the caller
     * must refresh the adapter after setting or changing the list.
     */
    private List<RecommendContentBean.DataBean> listRecommend;
    /**
     * Can stay null, and then taps on a course do nothing.
     */
    private RecommendHomeAdapter.OnItemClickListener mListener;

    private Context mContext;

    RecommendItemTagOneAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public List<RecommendContentBean.DataBean> getListRecommend() {
        return listRecommend;
    }

    public void setListRecommend(List<RecommendContentBean.DataBean> listRecommend) {
        this.listRecommend = listRecommend;
    }

    public void setOnItemClickListener(RecommendHomeAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resId = 0;
        switch (viewType) {
            case TYPE_GRID_COURSE:
                resId = R.layout.item_home_type_one;
                break;

        }
        View layoutView = LayoutInflater.from(mContext).inflate(resId, parent, false);
        return new ViewHolder(layoutView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        List<RecommendContentBean.DataBean> recommendBeans = listRecommend;
        if (recommendBeans != null && recommendBeans.size() > 0) {
            // Rows needed to show the whole list two at a time, rounded up: 5 items give ceil(2.5)
            // = 3 rows.
            int rowCount = (int) Math.ceil((double) listRecommend.size() / 2d);
            if (rowCount > position) {
                // 每行显示两门课程
                final int firstPosition = 2 * (position - rowCount + (int) Math.ceil((double) listRecommend.size() / 2d));
                final RecommendContentBean.DataBean dataBean = listRecommend.get(firstPosition);
                if (dataBean != null) {
                    holder.leftCourse.buildData(dataBean);
                    holder.leftCourse.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.OnItemClick(firstPosition, TYPE_GRID_COURSE, listRecommend.get(firstPosition));
                            }
                        }
                    });
                }
                final int secondPosition = firstPosition + 1;
                // An odd-length list leaves the last row without a partner: with 3 items, row 1
                // has firstPosition 2 and secondPosition 3, which fails this check and hides the
                // right slot.
                if (secondPosition < listRecommend.size()) {
                    final RecommendContentBean.DataBean rightCourseBean = listRecommend.get(secondPosition);
                    if (rightCourseBean != null) {
                        // Set back to VISIBLE because a recycled holder may have had its right
                        // slot hidden by an earlier short row.
                        holder.rightCourse.setVisible(View.VISIBLE);
                        holder.rightCourse.buildData(rightCourseBean);
                        holder.rightCourse.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null && listRecommend.size() > firstPosition) {
                                    mListener.OnItemClick(secondPosition, TYPE_GRID_COURSE, listRecommend.get(secondPosition));
                                }
                            }
                        });
                    } else {
                        holder.rightCourse.setVisible(View.INVISIBLE);
                    }
                } else {
                    // INVISIBLE keeps the slot's layout space instead of collapsing it as GONE
                    // would.
                    holder.rightCourse.setVisible(View.INVISIBLE);
                }
            } else {
                if (rowCount + 1 > position) {

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        List<RecommendContentBean.DataBean> recommendBeans = listRecommend;
        if (recommendBeans != null && recommendBeans.size() > 0) {
            count += (int) Math.ceil((double) listRecommend.size() / 2d);
        }
        // The row count is capped at two: a list of 7 gives ceil(3.5) = 4 rows, but only 2 are
        // shown, which covers entries 0 to 3.
        return count <= 2 ? count : 2;
    }

    @Override
    public int getItemViewType(int position) {
        List<RecommendContentBean.DataBean> recommendBeans = listRecommend;
        if (recommendBeans != null && recommendBeans.size() > 0) {
            int rowCount = (int) Math.ceil((double) listRecommend.size() / 2d);
            if (rowCount > position) {
                return TYPE_GRID_COURSE;
            } else {
                return TYPE_GRID_COURSE;
            }
        }
        return TYPE_GRID_COURSE;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        CourseHolder leftCourse;
        CourseHolder rightCourse;

        TextView tvTitle;

        public ViewHolder(View view, int viewType) {
            super(view);
            switch (viewType) {
                case TYPE_GRID_COURSE:
                    // The two course slots wrap the left_course and right_course views inside the
                    // inflated row.
                    leftCourse = new CourseHolder(view.findViewById(R.id.left_course));
                    rightCourse = new CourseHolder(view.findViewById(R.id.right_course));
                    break;
                case TYPE_TITLE:

                    break;
            }
        }
    }


    /**
     * 设置item的监听事件的接口
     */
    public interface OnItemClickListener {
        /**
         * 接口中的点击每一项的实现方法，参数自己定义
         *
         * @param data 点击的每一项的数据
         */
        void onItemClick(int position, int type, Object data);
    }

}
