/*
 * Shows a user's learning history, grouped by day. Each row shows a date header only when its day
 * differs from the row above, plus a label chosen from the record's numeric type and the record's
 * title. setDataList keeps the caller's list object itself rather than a copy, so clearList
 * empties that same list. Taps are passed to the listener with the row position and its record.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.DateUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.LearnRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RECORD = 1;
    private List<LearnRecordBean> currentDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Activity mContext;

    public RecordListAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored and the previous list stays. Otherwise the adapter shares the
     * caller's list object.
     */
    public void setDataList(List<LearnRecordBean> list) {
        if (list != null) {
            this.currentDataList = list;
        }
    }

    /**
     * Clears in place, so the list that setDataList handed over is emptied as well.
     */
    public void clearList(){
        if (currentDataList != null && currentDataList.size() > 0) {
            currentDataList.clear();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The null check covers no real case here, because setDataList never stores null.
        return currentDataList == null ? 0 : currentDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case TYPE_RECORD:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_list, viewGroup, false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        switch (type) {
            case TYPE_RECORD:
                setItemView(i, (ItemViewHolder) viewHolder);
                break;
        }

    }

    /**
     * Header rule: row 0 always shows its date. A later row hides its header when its formatted
     * day equals the previous row's, so two records on the same day show one header. learn_date is
     * multiplied by 1000 before formatting.
     */
    private void setItemView(final int position, ItemViewHolder itemViewHolder) {
        final LearnRecordBean learnRecordBean = currentDataList.get(position);
        // A record whose learn_date is 0 or less formats as "". Two such rows in a row therefore
        // share one header. If the row above has a real date, the header shows with empty text.
        if(position>0){
            String currentTime="";
            if(learnRecordBean.getLearn_date()>0){
                currentTime= DateUtil.timeToString(learnRecordBean.getLearn_date()*1000,"yyyy-MM-dd");
            }
            String formtTime="";
            if(currentDataList.get(position-1).getLearn_date()>0){
                formtTime= DateUtil.timeToString(currentDataList.get(position-1).getLearn_date()*1000,"yyyy-MM-dd");
            }
            if(currentTime.equals(formtTime)){
                itemViewHolder.tvTime.setVisibility(View.GONE);
            }else{
                itemViewHolder.tvTime.setVisibility(View.VISIBLE);
                itemViewHolder.tvTime.setText(currentTime);
            }
        }
        // The first row has nothing before it to compare with, so its header is always visible,
        // even if the date text is empty.
        if(position==0){
            String time="";
            if(learnRecordBean.getLearn_date()>0){
                time= DateUtil.timeToString(learnRecordBean.getLearn_date()*1000,"yyyy-MM-dd");
            }
            itemViewHolder.tvTime.setVisibility(View.VISIBLE);
            itemViewHolder.tvTime.setText(time);
        }
        // Maps type codes to label strings. Codes 14 and 18 share the same label, and any code not
        // listed gets the "other" label.
        int type = learnRecordBean.getType();
        switch (type) {
            case 2:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                break;
            case 5:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_e_book));
                break;
            case 9:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_move));
                break;
            case 10:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                break;
            case 11:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                break;
            case 12:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                break;
            case 14:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                break;
            case 17:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                break;
            case 18:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                break;
            case 19:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_link));
                break;
            case 20:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_study));
                break;
            case 22:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.text_track));
                break;
            case 31:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.text_music_oneself));
                break;
            default:
                itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_other));
                break;
        }

        // Type 22 shows a title only when the attached track exists and has a non-empty track
        // title. The record's own title then replaces it if non-empty. Example: track "A" with
        // record "B" shows "B". An empty track title hides the title even if the record has one.
        if(type==22){
            Track track=learnRecordBean.getTrack_data();
            if(track!=null){
                String title=track.getTrackTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (!TextUtils.isEmpty(learnRecordBean.getTitle())) {
                        title = learnRecordBean.getTitle();
                    }
                    itemViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders markup in the title, so tags in the stored text are
                    // shown as formatting rather than as literal text.
                    itemViewHolder.tvTitle.setText(Html.fromHtml(title));
                } else {
                    itemViewHolder.tvTitle.setVisibility(View.GONE);
                }
            }else {
                itemViewHolder.tvTitle.setVisibility(View.GONE);
            }
        }else{
            if (!TextUtils.isEmpty(learnRecordBean.getTitle())) {
                itemViewHolder.tvTitle.setVisibility(View.VISIBLE);
                itemViewHolder.tvTitle.setText(Html.fromHtml(learnRecordBean.getTitle()));
            } else {
                itemViewHolder.tvTitle.setVisibility(View.GONE);
            }
        }

        // The position and record are captured at bind time and passed to the listener on tap.
        // Nothing happens when no listener is set.
        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(position,learnRecordBean);
                }
            }
        });
    }

    /**
     * Every row uses the same layout, so onCreateViewHolder and onBindViewHolder take only the
     * TYPE_RECORD branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_RECORD;
    }

    /**
     * Holds the date header, type label and title found by id in item_record_list, plus the row
     * root that receives the click listener.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvType;
        TextView tvTitle;
        View parent;

        private ItemViewHolder(View view) {
            super(view);
            parent = view;
            tvTime = view.findViewById(R.id.tv_time_record);
            tvType = view.findViewById(R.id.tv_type_record);
            tvTitle = view.findViewById(R.id.tv_title_record);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position,LearnRecordBean recordBean);
    }


}
