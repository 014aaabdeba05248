package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavan.net.bean.StudyPlan;
import com.peldavan.net.bean.StudyPlanSource;
import com.valderia.R;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A study plan's sources: each one's title, kind and points, and a check-in button for a member
 * while the plan runs. A tap on a row opens the source.
 */
public class StudySourceAdapter extends RecyclerView.Adapter<StudySourceAdapter.ViewHolder> {

    public interface OnSourceClickListener {
        void onSignClick(int position, Object data);

        default void onItemClick(int position, Object data) {
        }
    }

    private final Context mContext;
    private List<StudyPlanSource> dataList = new ArrayList<>();
    private OnSourceClickListener listener;
    private int join;
    private long planStart;
    private long planEnd;

    public StudySourceAdapter(Context context) {
        mContext = context;
    }

    public void setSourceListener(OnSourceClickListener listener) {
        this.listener = listener;
    }

    public void setStudyDataList(List<StudyPlanSource> list) {
        dataList = list == null ? new ArrayList<StudyPlanSource>() : list;
    }

    /** Puts back one source after a change (a check-in) and redraws its row. */
    public void setStudyData(StudyPlanSource source, int position) {
        dataList.set(position, source);
        notifyItemChanged(position);
    }

    /** 1 when the viewer joined the plan. */
    public void setJoin(int join) {
        this.join = join;
    }

    /** The plan's start and end (milliseconds): check-ins are open between them. */
    public void setPlanStartEnd(long start, long end) {
        planStart = start;
        planEnd = end;
    }

    /** Whether check-ins are reviewed; the review happens on the server, the rows look the same. */
    public void setAudit(String isReviewCheckin) {
    }

    public void setStudyPlanData(StudyPlan studyPlan) {
    }

    /** The plan's master mode; the rows look the same in it. */
    public void setDaShiMode(boolean daShiMode) {
    }

    private boolean isRunning() {
        long now = System.currentTimeMillis();
        return now >= planStart && (planEnd == 0 || now <= planEnd);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_va_study_source, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final StudyPlanSource source = dataList.get(position);
        holder.tvTitle.setText(source.getSource_title());
        holder.tvInfo.setText(mContext.getString(R.string.va_source_info, Utils.getTypeString(source.getSource_type()),
                source.getNeed_score()));
        holder.tvSign.setVisibility(join == 1 ? View.VISIBLE : View.GONE);
        holder.tvSign.setEnabled(isRunning());
        holder.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSignClick(holder.getAdapterPosition(), source);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), source);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvInfo;
        final TextView tvSign;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_va_source_title);
            tvInfo = view.findViewById(R.id.tv_va_source_info);
            tvSign = view.findViewById(R.id.tv_va_sign);
        }
    }
}
