/*
 * Lists a user's score records, with a month header above the first record of each month, or shows
 * one placeholder row when there is no data. getItemViewType chooses among three holders. Record
 * rows are used when the list has items. Without data, the empty-initial layout is used when empty
 * is 0, and the subscribe-style empty layout for any other value of empty. Record times are
 * seconds since the epoch, converted to milliseconds and formatted in the device's default time
 * zone.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.peldavan.net.bean.StudyScoreDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ScoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setDataList receives a non-null list.
     */
    private ArrayList<StudyScoreDetailBean.ScoreDetail> mDataList;
    private Context mContext;

    /**
     * Chooses the empty layout: 0, the default, gives TYPE_EMPTY_DEFAULT, and any other value
     * gives TYPE_EMPTY.
     */
    private int empty;
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_LIST = 1;
    private static final int TYPE_EMPTY_DEFAULT = 2;


    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public ScoreDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored and the previous data is kept. The caller must notify the adapter
     * after a change.
     */
    public void setDataList(ArrayList<StudyScoreDetailBean.ScoreDetail> list) {
        if (list != null)
            this.mDataList = list;
    }

    @Override
    public int getItemCount() {
        // One row when there is no data, so that the placeholder can be shown.
        return (mDataList != null && mDataList.size() > 0) ? mDataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 0, which equals TYPE_EMPTY. With no data and empty set to, say, 3, the check
        // below fails and the subscribe-style empty view is used. With empty at 0, the type
        // becomes TYPE_EMPTY_DEFAULT.
        int type = 0;
        if (mDataList != null && mDataList.size() > 0) {
            type = TYPE_LIST;
        } else {
            if (empty == TYPE_EMPTY) {
                type = TYPE_EMPTY_DEFAULT;
            }
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_LIST:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_detail_list, parent, false));
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_subscribe, parent, false));
                break;
            case TYPE_EMPTY_DEFAULT:
                holder = new EmptyInitialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_initial, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // TYPE_EMPTY_DEFAULT rows need no binding, since their holder has no views to fill.
        switch (getItemViewType(position)) {
            case TYPE_LIST:
                setItemView(position, (ItemViewHolder) holder);
                break;
            case TYPE_EMPTY:
                setEmptyView((EmptyViewHolder) holder);
                break;
        }
    }

    private void setItemView(int position, ItemViewHolder holder) {
        if (mDataList != null && mDataList.size() > 0) {
            StudyScoreDetailBean.ScoreDetail bean = mDataList.get(position);
            String formatTimeYMS = fromTimeToDate(bean.getAdd_time());
            String dataCurrent = fromLongToDate(bean.getAdd_time());

            // Header rule: the first row always shows its month, and a later row shows it only if
            // its year-month text differs from the row before. Records of one month share a single
            // header only when they sit next to each other in the list.
            if (position == 0) {
                //首个
                holder.tvCategory.setVisibility(View.VISIBLE);
                holder.tvCategory.setText(fromLongToDate(bean.getAdd_time()));
            } else {
                //第二个开始判断向前是否年月一致
                String dateTo = fromLongToDate(mDataList.get(position - 1).getAdd_time());
                if (dataCurrent.equals(dateTo)) {
                    //一致无需处理分组
                    holder.tvCategory.setVisibility(View.GONE);
                } else {
                    //不一致要添加分组
                    holder.tvCategory.setVisibility(View.VISIBLE);
                    holder.tvCategory.setText(fromLongToDate(bean.getAdd_time()));
                }
            }
            holder.tvTime.setText(formatTimeYMS);
            holder.tvSource.setText(bean.getSource());
            // Sign text: a positive score gets a "+" (5 gives "+5"), zero is shown as "-0", and a
            // negative score already carries its "-" (-3 gives "-3"). The text therefore always
            // has at least two characters.
            String totalScore;
            if (bean.getTotal_score() > 0) {
                totalScore = "+" + bean.getTotal_score();
            } else if (bean.getTotal_score() == 0) {
                totalScore = "-" + bean.getTotal_score();
            } else {
                totalScore = bean.getTotal_score() + "";
            }
            // The running total line is hidden when the record carries no total, so a recycled row
            // does not show an old value.
            if (!TextUtils.isEmpty(bean.getUser_total_score())) {
                holder.tvAllScore.setVisibility(View.VISIBLE);
                holder.tvAllScore.setText(String.format("总积分：%s", bean.getUser_total_score()));
            } else {
                holder.tvAllScore.setVisibility(View.GONE);
            }

            // Enlarges only the first character, the sign, to 20sp. The range 0 to 1 always fits,
            // because the score text is at least two characters long.
            SpannableString spannableString = new SpannableString(totalScore);
            AbsoluteSizeSpan fontSize = new AbsoluteSizeSpan(sp2px(20));
            spannableString.setSpan(fontSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvNum.setText(spannableString);

        }
    }


    /**
     * Converts sp to pixels with the font scale and rounds to the nearest pixel. At scaledDensity
     * 2.0, 20sp gives 20 × 2.0 + 0.5 = 40.5, which the cast truncates to 40.
     */
    private int sp2px(float spValue) {
        final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Formats a seconds timestamp as full date and time. Multiplying by 1000L turns seconds into
     * the milliseconds the formatter expects, and creating a new formatter per call means no
     * formatter state is shared between calls.
     */
    @SuppressLint("SimpleDateFormat")
    private String fromTimeToDate(long time) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateformat1.format(time * 1000L);
    }

    /**
     * Formats a seconds timestamp as year and month. The result is used both as the header text
     * and to compare neighbouring rows.
     */
    @SuppressLint("SimpleDateFormat")
    private String fromLongToDate(long time) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月");
        return dateformat1.format(time * 1000L);
    }

    /**
     * Both empty settings show the same subscribe_str_empty text.
     */
    private void setEmptyView(EmptyViewHolder holder) {
        if (empty == TYPE_EMPTY_DEFAULT) {
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        } else {
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        }
    }


    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmpty;

        EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_empty_subscribe);
        }
    }

    /**
     * Holds the empty-initial layout, which has no views to bind.
     */
    private class EmptyInitialViewHolder extends RecyclerView.ViewHolder {
        EmptyInitialViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Caches the views of one score record row. tvCategory is the month header that is shown or
     * hidden per row.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategory;
        TextView tvSource;
        TextView tvTime;
        TextView tvNum;
        TextView tvAllScore;
        View parent;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView;
            tvCategory = itemView.findViewById(R.id.tv_category_score);
            tvSource = itemView.findViewById(R.id.tv_source_detail);
            tvTime = itemView.findViewById(R.id.tv_time_detail);
            tvNum = itemView.findViewById(R.id.tv_num_detail);
            tvAllScore = itemView.findViewById(R.id.tvAllScore);
        }
    }

}
