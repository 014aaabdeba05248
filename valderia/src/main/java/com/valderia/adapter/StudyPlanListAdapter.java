/*
 * Fills a RecyclerView with study plan rows, or with a single placeholder row when no plan data is
 * set. getItemCount and getItemViewType use the same emptiness test on list, so they always agree
 * on whether the adapter is in content or placeholder mode. onBindViewHolder sends content rows to
 * setItemView, which sets the text, a status tip, the spacers after the last row and the click
 * handlers. A long press or a tap on the exit view reports to the registered
 * OnItemLongClickListener only while the plan's end time is still ahead. setListStudyPlan and
 * setEmpty only store values, so the caller must notify the adapter afterwards for the change to
 * show.
 */
package com.valderia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.StudyPlanActivity;
import com.valderia.util.DateUtil;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.utils.ToastUtils;

import java.util.List;

/**
 * 学习计划列表
 */
public class StudyPlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null or empty list switches the adapter to placeholder mode; the reference passed to
     * setListStudyPlan is stored directly.
     */
    private List<StudyPlanListBean.StudyItemBean> list;
    private Context mContext;

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_EMPTY_DEFAULT = 2;
    /**
     * Picks the placeholder layout: 0, the default, gives the initial layout, and any other value
     * gives the subscribe layout.
     */
    private int empty;

    public StudyPlanListAdapter(Context context) {
        mContext = context;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public void setListStudyPlan(List<StudyPlanListBean.StudyItemBean> data) {
        list = data;
    }

    @Override
    public int getItemCount() {
        // Reports one row when there is no data, so the placeholder has a position to occupy.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            return TYPE_CONTENT;
        } else {
            // The field keeps its default of 0 until setEmpty is called, so the initial
            // placeholder is used unless told otherwise.
            if (empty == 0) {
                return TYPE_EMPTY_DEFAULT;
            } else {
                return TYPE_EMPTY;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The holder stays null only for an unknown type, and getItemViewType returns only the
        // three constants handled here.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_study_room_study_plan,
                        parent, false);
                holder = new ItemViewHolder(view);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_subscribe, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case TYPE_EMPTY_DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_initial, parent, false);
                holder = new EmptyInitialViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position with the same test as getItemViewType;
        // TYPE_EMPTY_DEFAULT falls through to default because its layout has nothing to fill.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_CONTENT:
                setItemView(position, (ItemViewHolder) holder);
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                setEmptyView(emptyViewHolder);
                break;
            default:
                break;
        }
    }

    /**
     * Holds no view references, because the initial placeholder is shown exactly as it was
     * inflated.
     */
    private class EmptyInitialViewHolder extends RecyclerView.ViewHolder {

        EmptyInitialViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEmpty;

        EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_empty_subscribe);
        }
    }

    private void setEmptyView(EmptyViewHolder emptyViewHolder) {
        if(empty != 2){
            emptyViewHolder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        } else {
            emptyViewHolder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        }
    }

    private void setItemView(final int position, ItemViewHolder holder) {

        // Guards the list.get below, since this is only reached for TYPE_CONTENT, which implies a
        // non-empty list.
        if (list != null && list.size() > 0) {
            // 获取接口数据
            final StudyPlanListBean.StudyItemBean dataBean = list.get(position);

            // 学习目标
            holder.tvTitle.setText(dataBean.getPlan_name());

            // 学习时间
            String time =
                    String.format(mContext.getResources().getString(R.string.text_learn_time),dataBean.getPlan_starttime(),dataBean.getPlan_endtime());
            holder.tvTime.setText(time);

            // Status codes: 1 success, 2 failure, 3 in progress; any other value leaves tvTip as
            // it is.
            int isSuccess = dataBean.getIs_success();

            // 学习成功
            if (isSuccess == 1) {
                holder.tvTip.setTextColor(mContext.getResources().getColor(R.color.color_6C88BE));
                holder.tvTip.setText(R.string.text_learn_success);
            }

            // 学习失败
            if (isSuccess == 2) {
                holder.tvTip.setTextColor(mContext.getResources().getColor(R.color.color_9));
                holder.tvTip.setText(R.string.text_learn_fail);
            }

            // 正在进行中
            if (isSuccess == 3) {
                // user_do_num/source_num
                String learnStage = String.format(mContext.getResources().getString(R.string.text_learn_tip), dataBean.getUser_do_num(), dataBean.getSource_num());
                // The first four characters get color_9 and the rest get color_6C88BE, so for a
                // 10-character text the spans cover 0 to 4 and 4 to 10; the formatted text must be
                // at least four characters long or setSpan throws IndexOutOfBoundsException.
                SpannableString spannableString = new SpannableString(learnStage);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9)),
                        0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6C88BE)),
                        4,learnStage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTip.setText(spannableString);
            }

            // Both branches are needed because holders are recycled: a holder that once showed the
            // last row must hide the spacers again when it is reused for another row.
            if (position == list.size() - 1) {// 最后一个数据高度处理
                holder.tvBlock.setVisibility(View.VISIBLE);
                holder.tvBlockGray.setVisibility(View.VISIBLE);
            } else {
                holder.tvBlock.setVisibility(View.GONE);
                holder.tvBlockGray.setVisibility(View.GONE);
            }

            // The stored timestamp is multiplied by 1000 (1500 becomes 1500000), and a null value
            // becomes 0, which makes every current time count as past the end, so both actions
            // below only show the toast.
            final long endTime;
            if (dataBean.getPlan_endtime_ts() != null)
                endTime = dataBean.getPlan_endtime_ts() * 1000;
            else
                endTime = 0L;

            // 跳转到学习计划详情
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the plan detail screen, passing the plan id under the key
                    // intent_study_plan_id.
                    Intent intent = new Intent(mContext, StudyPlanActivity.class);
                    intent.putExtra("intent_study_plan_id",dataBean.getId());
                    mContext.startActivity(intent);
                }
            });

            // Returning true consumes the press, so the detail page does not also open after the
            // long-press action or the toast.
            holder.parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // While the plan is still running, the listener gets type 20 with the row's
                    // bean and the pressed view; with no listener registered the press is still
                    // consumed and nothing else happens.
                    if (DateUtil.getCurrentTime() < endTime) { //学习未过期
                        if (mListener != null)
                            mListener.OnItemLongClick(position, 20, dataBean, v);
                        return true;
                    } else {
                        ToastUtils.toast(mContext, mContext.getString(R.string.text_str_exit_learn));
                        return true;
                    }
                }
            });

            // Uses the same end-time check and the same callback as the long press, so tapping the
            // exit view and long-pressing the row lead to the same action.
            holder.tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DateUtil.getCurrentTime() < endTime) { //学习未过期
                        if (mListener != null)
                            mListener.OnItemLongClick(position, 20, dataBean, v);
                    } else {
                        ToastUtils.toast(mContext, mContext.getString(R.string.text_str_exit_learn));
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no findViewById
     * calls.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvExit;
        TextView tvTip;
        TextView tvBlock;
        TextView tvBlockGray;
        View parent;

        public ItemViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            tvTitle = parent.findViewById(R.id.title);
            tvTime = parent.findViewById(R.id.time);
            tvExit = parent.findViewById(R.id.tv_learn_exit);
            tvBlock = parent.findViewById(R.id.block_white);
            tvBlockGray = parent.findViewById(R.id.block_gray);
            tvTip = parent.findViewById(R.id.tip);
        }
    }

    /**
     * Called for both the long press and the exit tap; object is the row's StudyItemBean and view
     * is the view that was pressed.
     */
    public interface OnItemLongClickListener {
        /**
         * 条目长按或退出回调
         *
         * @param position 点击位置
         * @param type     20 退出学习
         */
        void OnItemLongClick(int position, int type, Object object, View view);
    }

    /**
     * Stays null until setOnItemLongClickListener is called, and both callers check for null
     * before using it.
     */
    private OnItemLongClickListener mListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mListener = listener;
    }
}
